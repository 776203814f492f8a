package org.branelia.tests.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.branelia.model.usecase.Step;
import org.eclipse.jface.action.ActionContributionItem;
import org.eclipse.jface.action.IContributionItem;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Event;
import org.junit.After;
import org.junit.Test;

/** Enter and the Add Step action add steps, Tab / Shift+Tab indent and outdent, Delete and Backspace remove an empty step, Home / End stay in a step, a click past a step's icons puts the caret in it. */
public class StepsTest {

	private UseCaseEditorFixture fx;

	@After
	public void close() throws Exception {
		fx.close();
	}

	private String scenario() {
		String text = fx.text().getText();
		// "Main Scenario:\n" is 15 characters long. The result is the step lines up to the
		// "Extensions:" heading.
		return text.substring(text.indexOf("Main Scenario:\n") + 15, text.indexOf("Extensions:"));
	}

	private void key(int keyCode) {
		Event e = new Event();
		e.keyCode = keyCode;
		// Only the key code is set, which is enough for End and Home. Shift+Tab needs the state
		// mask, so it has its own helper.
		fx.text().notifyListeners(SWT.KeyDown, e);
		UseCaseEditorFixture.flush();
	}

	/** Shift+Tab as the text gets it: a key down with the Shift state, which the editor's Shift Left action takes as its activation code. */
	private void shiftTab() {
		Event e = new Event();
		e.keyCode = SWT.TAB;
		e.character = SWT.TAB;
		e.stateMask = SWT.SHIFT;
		fx.text().notifyListeners(SWT.KeyDown, e);
		UseCaseEditorFixture.flush();
	}

	/** A click on the text past the end of the line that holds the offset (past a step's icons), as the text gets it. */
	private void clickPastTheEndOfLine(int offset) {
		// The end is the first newline at or after the offset, so the line must end in '\n'.
		int end = offset + fx.text().getText().substring(offset).indexOf('\n');
		Point at = fx.text().getLocationAtOffset(end);
		// A single left-button click is a MouseDown followed by a MouseUp.
		for (int type : new int[] { SWT.MouseDown, SWT.MouseUp }) {
			Event e = new Event();
			// 40 pixels right of the line's end, at half the line height, so the click lands
			// within the line.
			e.x = at.x + 40;
			e.y = at.y + fx.text().getLineHeight(end) / 2;
			e.button = 1;
			e.count = 1;
			fx.text().notifyListeners(type, e);
		}
		UseCaseEditorFixture.flush();
	}

	@Test
	public void aClickPastTheIconsOfAStepPutsTheCaretInTheStep() throws Exception {
		fx = new UseCaseEditorFixture("EditorStepsClick");
		fx.open(fx.useCase);
		// "System stores the invoice" is 25 characters, so Enter at its end adds an empty step 3.
		fx.type(fx.offsetOf("System stores the invoice") + 25, 0, "\n");
		fx.text().setCaretOffset(fx.offsetOf("Register invoice"));
		// Move the caret away and tell the viewer, so the clicks below must move it back.
		fx.viewer().handleCursorPositionChange(true);
		// past the icons of the empty step 3, the caret goes into it; of step 1, to the end of its text
		clickPastTheEndOfLine(fx.offsetOf("\t3 "));
		// +3 skips "\t3 ", which puts the caret at the start of the empty step's text.
		assertEquals(fx.offsetOf("\t3 ") + 3, fx.text().getCaretOffset());
		clickPastTheEndOfLine(fx.offsetOf("\t1 "));
		// "Clerk enters the invoice" is 24 characters, so this is the end of step 1's text.
		assertEquals(fx.offsetOf("Clerk enters the invoice") + 24, fx.text().getCaretOffset());
		// on a line with nothing to edit (under the empty description), it goes back where it was
		clickPastTheEndOfLine(fx.offsetOf("Main Scenario:"));
		assertEquals(fx.offsetOf("Clerk enters the invoice") + 24, fx.text().getCaretOffset());
	}

	@Test
	public void addIndentOutdentAndDeleteSteps() throws Exception {
		fx = new UseCaseEditorFixture("EditorSteps");
		fx.open(fx.useCase);

		// Enter in step 1 adds an empty step after it, with the caret in it
		fx.type(fx.offsetOf("Clerk enters the invoice") + 5, 0, "\n");
		assertEquals(3, fx.useCase.getMainScenario().getSteps().size());
		Step added = fx.useCase.getMainScenario().getSteps().get(1);
		assertEquals("\t1 Clerk enters the invoice \ufffc\ufffc\n\t2  \ufffc\ufffc\n\t3 System stores the invoice \ufffc\ufffc\n", scenario());
		assertEquals(fx.offsetOf("\t2 ") + 3, fx.text().getCaretOffset());

		// Tab indents it under step 1; Shift+Tab brings it back
		fx.type(fx.text().getCaretOffset(), 0, "\t");
		// An indented step sits in a container owned by its parent step, hence two eContainer()
		// calls.
		assertSame(fx.step1, added.eContainer().eContainer());
		assertEquals("\t1 Clerk enters the invoice \ufffc\ufffc\n\t\t1.1  \ufffc\ufffc\n\t2 System stores the invoice \ufffc\ufffc\n", scenario());
		fx.caretInto(added, 0);
		shiftTab();
		assertSame(fx.useCase.getMainScenario(), added.eContainer());
		assertEquals(1, fx.useCase.getMainScenario().getSteps().indexOf(added));

		// Delete in the empty step removes it; the caret goes to the end of step 1
		fx.type(fx.offsetOf("\t2 ") + 3, 1, "");
		assertEquals(2, fx.useCase.getMainScenario().getSteps().size());
		assertEquals("\t1 Clerk enters the invoice \ufffc\ufffc\n\t2 System stores the invoice \ufffc\ufffc\n", scenario());
		assertEquals(fx.offsetOf("Clerk enters the invoice") + 24, fx.text().getCaretOffset());
		// in a step with text, Delete removes a character
		fx.type(fx.offsetOf("System"), 1, "");
		assertEquals("ystem stores the invoice", fx.step2.getDescription().getContents());
		// Backspace in an empty step (the caret at its start) removes it too
		fx.type(fx.offsetOf("Clerk enters the invoice") + 24, 0, "\n");
		// One character before the caret, replaced by nothing, acts as Backspace.
		fx.type(fx.text().getCaretOffset() - 1, 1, "");
		assertEquals(2, fx.useCase.getMainScenario().getSteps().size());
		// End and Home keep the caret in the step's text
		fx.caretInto(fx.step2, 3);
		key(SWT.END);
		assertEquals(fx.offsetOf("ystem stores the invoice") + 24, fx.text().getCaretOffset());
		key(SWT.HOME);
		assertEquals(fx.offsetOf("ystem stores the invoice"), fx.text().getCaretOffset());

		// the editor's Add Step action (its tool bar button) appends a step to the main scenario
		IContributionItem addStep = fx.editor.getEditorSite().getActionBars().getToolBarManager().find("org.branelia.ui.texteditor.addStep");
		((ActionContributionItem) addStep).getAction().run();
		UseCaseEditorFixture.flush();
		assertEquals(3, fx.useCase.getMainScenario().getSteps().size());
		// The appended step has empty text, so only the space after its number shows.
		assertTrue(scenario(), scenario().endsWith("\t3  \ufffc\ufffc\n"));

		// Tab at the end of a step's text indents the step
		fx.type(fx.offsetOf("ystem stores the invoice") + 24, 0, "\t");
		assertSame(fx.step1, fx.step2.eContainer().eContainer());
		assertEquals("ystem stores the invoice", fx.step2.getDescription().getContents());
		// the empty step 2 goes under it (1.1.1); Shift+Tab at the end of 1.1's text makes it 2 again, with its sub-step
		Step last = fx.useCase.getMainScenario().getSteps().get(1);
		fx.type(fx.offsetOf("\t2 ") + 3, 0, "\t");
		// +5 skips "\t1.2 ", which moves the empty step under 1.1 as 1.1.1.
		fx.type(fx.offsetOf("\t1.2 ") + 5, 0, "\t");
		assertSame(fx.step2, last.eContainer().eContainer());
		fx.caretInto(fx.step2, 24);
		shiftTab();
		assertEquals("\t1 Clerk enters the invoice \ufffc\ufffc\n\t2 ystem stores the invoice \ufffc\ufffc\n\t\t2.1  \ufffc\ufffc\n", scenario());
	}
}
