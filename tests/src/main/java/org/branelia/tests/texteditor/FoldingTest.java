package org.branelia.tests.texteditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import java.util.Iterator;

import org.eclipse.jface.text.source.CompositeRuler;
import org.eclipse.jface.text.source.IVerticalRulerColumn;
import org.eclipse.jface.text.source.IVerticalRulerInfo;
import org.eclipse.jface.text.source.LineRange;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import texteditor.spike1.editor.FoldingAnnotationHover;
import texteditor.spike1.editor.FoldingRulerColumn;
import texteditor.spike1.editor.StructuredDocument;

/**
 * A click on a class's fold arrow in the folding ruler collapses the class (its features leave
 * the text), the hover on the folded line previews the folded content, and a second click expands it.
 */
public class FoldingTest {

	private EcoreEditorFixture fx;

	@Before
	public void open() throws Exception {
		fx = new EcoreEditorFixture().open();
	}

	@After
	public void close() {
		fx.close();
	}

	private void clickFoldingRuler(int line) {
		FoldingRulerColumn column = null;
		// When several folding columns are present, the last one in the iteration is the one
		// clicked.
		for (Iterator<?> it = ((CompositeRuler) fx.editor.getAdapter(IVerticalRulerInfo.class)).getDecoratorIterator(); it.hasNext();) {
			IVerticalRulerColumn c = (IVerticalRulerColumn) it.next();
			if (c instanceof FoldingRulerColumn) {
				column = (FoldingRulerColumn) c;
			}
		}
		assertNotNull("folding ruler column installed", column);
		Control control = column.getControl();
		Event e = new Event();
		e.button = 1;
		// x = 2 and y two pixels below the top of the line, from getLinePixel, place the click
		// inside that line's row of the ruler.
		e.x = 2;
		e.y = fx.text().getLinePixel(line) + 2;
		// Down and up together make a full click, and the flush afterwards lets the resulting text
		// update run.
		control.notifyListeners(SWT.MouseDown, e);
		control.notifyListeners(SWT.MouseUp, e);
		EcoreEditorFixture.flush();
	}

	@Test
	public void collapsingAndExpandingAClassChangesTheShownText() {
		clickFoldingRuler(1); // "Class Book"
		// Book's two feature lines are gone while every other line stays.
		assertEquals("Package library\nClass Book\nClass Writer\n  - name\n", fx.text().getText());

		Object preview = new FoldingAnnotationHover().getHoverInfo(fx.viewer(), new LineRange(1, 1), 1);
		assertEquals("Class Book\n  - title\n  - pages\n", ((StructuredDocument) preview).get());

		// A second click on the same line restores the full text.
		clickFoldingRuler(1);
		assertEquals(EcoreEditorFixture.TEXT, fx.text().getText());
	}
}
