package org.branelia.tests.texteditor;

import static org.junit.Assert.assertEquals;

import org.eclipse.ui.texteditor.ITextEditorActionConstants;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * A structured document built from an EMF model through BaseEMFStructureProvider shows
 * the model's text; typing into a name changes the model (EMF SetCommand) and Undo restores it
 * (EMFUndoManager on the domain's command stack); text outside editable fields is refused.
 */
public class StructuredEMFDocumentTest {

	private EcoreEditorFixture fx;

	@Before
	public void open() throws Exception {
		fx = new EcoreEditorFixture().open();
	}

	@After
	public void close() {
		fx.close();
	}

	@Test
	public void typingChangesTheModelAndUndoRestoresIt() {
		assertEquals(EcoreEditorFixture.TEXT, fx.text().getText());

		// The first "Book" in the text is the class name. Its end is inside that name field.
		int end = fx.text().getText().indexOf("Book") + "Book".length();
		fx.type(end, 0, "s");
		assertEquals("Books", fx.book.getName());
		assertEquals(EcoreEditorFixture.TEXT.replace("Book", "Books"), fx.text().getText());

		// a static label is not editable: the keystroke is dropped
		fx.type(0, 0, "x");
		assertEquals(EcoreEditorFixture.TEXT.replace("Book", "Books"), fx.text().getText());

		// One undo reverts the rename. The dropped keystroke left nothing on the command stack.
		fx.editor.getAction(ITextEditorActionConstants.UNDO).run();
		EcoreEditorFixture.flush();
		assertEquals("Book", fx.book.getName());
		assertEquals(EcoreEditorFixture.TEXT, fx.text().getText());
	}
}
