package org.branelia.tests.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.nio.file.Files;

import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.texteditor.ITextEditorActionConstants;
import org.junit.After;
import org.junit.Test;

/** Typing edits the name and a step in place; Save writes project.storage; Undo restores; nothing to save after Close Project. */
public class EditSaveUndoTest {

	private UseCaseEditorFixture fx;

	@After
	public void close() throws Exception {
		fx.close();
	}

	@Test
	public void typingEditsTheModelSaveWritesAndUndoRestores() throws Exception {
		fx = new UseCaseEditorFixture("EditorEdit");
		fx.open(fx.useCase);
		// Clean on opening, so the dirty state checked below comes only from the typing.
		assertFalse(fx.editor.isDirty());
		// the "*" shows while typing: PROP_DIRTY fires once the editor is dirty
		final boolean[] dirtyShown = { false };
		fx.editor.addPropertyListener((source, id) -> dirtyShown[0] |= id == IEditorPart.PROP_DIRTY && fx.editor.isDirty());

		// Inserts " paper" after "Register" (length 0), giving "Register paper invoice".
		fx.type(fx.offsetOf("Register invoice") + "Register".length(), 0, " paper");
		// Replaces the 7 characters of " enters" after "Clerk" with " scans".
		fx.type(fx.offsetOf("Clerk enters") + "Clerk".length(), " enters".length(), " scans");
		// a label refuses keystrokes
		fx.type(fx.offsetOf("Main Scenario:"), 0, "x");
		assertEquals("Register paper invoice", fx.useCase.getName().getContents());
		assertEquals("Clerk scans the invoice", fx.step1.getDescription().getContents());
		assertTrue(fx.text().getText().contains("\nRegister paper invoice\n"));
		// A step line is a tab, the number, the text, a space and the step's two icons.
		assertTrue(fx.text().getText().contains("\n\t1 Clerk scans the invoice \ufffc\ufffc\n"));
		assertTrue(fx.text().getText().contains("\nMain Scenario:\n"));

		assertTrue(fx.editor.isDirty());
		assertTrue(dirtyShown[0]);
		fx.editor.doSave(null);
		// Flushes so that events queued by the save have run before the dirty flag is read.
		UseCaseEditorFixture.flush();
		assertFalse(fx.editor.isDirty());
		String saved = new String(Files.readAllBytes(fx.project.getIProject().getFile("project.storage").getLocation().toFile().toPath()), "UTF-8");
		assertTrue(saved, saved.contains("Register paper invoice") && saved.contains("Clerk scans the invoice"));

		fx.editor.getAction(ITextEditorActionConstants.UNDO).run();
		UseCaseEditorFixture.flush();
		// Undo takes back the last edit only, the step text; the state now differs from what was
		// saved, so the editor is dirty.
		assertEquals("Clerk enters the invoice", fx.step1.getDescription().getContents());
		assertTrue(fx.text().getText().contains("\n\t1 Clerk enters the invoice \ufffc\ufffc\n"));
		assertTrue(fx.editor.isDirty());

		// left open on the project after Close and Open Project, it has nothing to save: a Save
		// would write the closed model over the reopened project's file
		fx.project.getIProject().close(null);
		fx.project.getIProject().open(null);
		assertFalse(fx.editor.isDirty());
		// Saves without asking; the file must still equal what was saved before the close.
		fx.editor.getSite().getPage().saveEditor(fx.editor, false);
		assertEquals(saved, new String(Files.readAllBytes(fx.project.getIProject().getFile("project.storage").getLocation().toFile().toPath()), "UTF-8"));
	}
}
