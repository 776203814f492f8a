package org.branelia.tests.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.branelia.model.LevelEnum;
import org.branelia.model.RequirementSpecification;
import org.branelia.tests.navigator.NavigatorFixture;
import org.branelia.tests.ui.UiRobot;
import org.branelia.ui.texteditor.editor.TextEditor;
import org.cyvaria.emf.utils.StructuralFeatureInstance;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Event;
import org.junit.After;
import org.junit.Test;

import texteditor.spike1.editor.widgets.ControlWidget;
import org.branelia.model.usecase.UsecasePackage;

/** The Level and Main Actor fields become combos that open on the current value and set the picked one. */
public class LevelAndMainActorCombosTest {

	private UseCaseEditorFixture fx;

	@After
	public void close() throws Exception {
		fx.close();
	}

	/** The combo of a field as the editor places it, opened (focus in) as a click does. */
	private Combo open(Object field) {
		// The field's combo as the document placed it; FocusIn is what a click gives it.
		ControlWidget widget = (ControlWidget) fx.doc().getWidget(field);
		Combo combo = (Combo) widget.getControl(fx.viewer());
		combo.notifyListeners(SWT.FocusIn, new Event());
		return combo;
	}

	/** The document's part for the Level field. */
	private Object levelField() throws Exception {
		return fx.doc().getElementAt(fx.offsetOf("Level: ") + 7);
	}

	private void pick(Combo combo, String item) {
		// The pick is only stored on FocusOut, as when the user leaves the combo.
		combo.select(combo.indexOf(item));
		combo.notifyListeners(SWT.FocusOut, new Event());
		UseCaseEditorFixture.flush();
	}

	/** A click as a user makes it: the pointer goes over the text at the offset (real motion); the button goes down and up there, to the text's listeners. */
	private void clickOn(int target) {
		Point at = fx.text().getLocationAtOffset(target);
		// One pixel in and half a line down puts the point inside the character, not on its edges.
		at = new Point(at.x + 1, at.y + fx.text().getLineHeight(target) / 2);
		Point onScreen = fx.text().toDisplay(at);
		Event move = new Event();
		move.type = SWT.MouseMove;
		move.x = onScreen.x;
		move.y = onScreen.y;
		// A real posted move, waited for until the text is under the pointer, before the button
		// events go to its listeners.
		fx.text().getDisplay().post(move);
		assertTrue(NavigatorFixture.waitFor(() -> fx.text().getDisplay().getCursorControl() == fx.text()));
		for (int type : new int[] { SWT.MouseDown, SWT.MouseUp }) {
			Event e = new Event();
			e.x = at.x;
			e.y = at.y;
			e.button = 1;
			e.count = 1;
			fx.text().notifyListeners(type, e);
		}
	}

	/** The field's combo shown in its line, with the focus, as the caret put at the offset shows it. */
	private Combo comboInLine(int offset, Object field) throws Exception {
		fx.text().getShell().forceActive(); // a window an earlier test opened may still be the active one
		fx.text().setFocus();
		fx.text().setCaretOffset(offset);
		// With true, the field under the caret is turned into its combo.
		fx.viewer().handleCursorPositionChange(true);
		UiRobot.flush();
		Combo combo = (Combo) ((ControlWidget) fx.doc().getWidget(field)).getControl(fx.viewer());
		assertTrue(combo.isVisible() && combo.isFocusControl());
		return combo;
	}

	@Test
	public void combosShowTheCurrentValueAndSetThePickedOne() throws Exception {
		fx = new UseCaseEditorFixture("EditorCombos");
		fx.open(fx.useCase);
		RequirementSpecification spec = fx.project.getProject().getRequirementSpecification();

		Combo actors = open(new StructuralFeatureInstance(UsecasePackage.USE_CASE__MAIN_ACTOR, fx.useCase));
		// The empty first item stands for no main actor.
		assertEquals("[, MAIN:Auditor, MAIN:Clerk]", java.util.Arrays.toString(actors.getItems()));
		assertEquals("MAIN:Clerk", actors.getText());
		pick(actors, "MAIN:Auditor");
		assertSame(fx.auditor, fx.useCase.getMainActor());
		assertTrue(fx.text().getText().contains("\t- Main Actor: MAIN:Auditor\n"));

		Combo levels = open(levelField());
		assertEquals("USER", levels.getText());
		pick(levels, "BUSINESS");
		// the use case moves to the business level; the shared user level keeps its name
		assertSame(spec.getBusinessLevel(), fx.useCase.getLevel());
		assertEquals(LevelEnum.USER_LITERAL, spec.getUserLevel().getLevel());
		assertTrue(fx.text().getText().contains("\t- Level: BUSINESS\n"));
	}

	/** As a user: the caret put into the field shows its combo in the line, with the focus; a pick in its list is saved on leaving. */
	@Test
	public void theComboShowsInTheLineAndSavesThePickFromItsList() throws Exception {
		fx = new UseCaseEditorFixture("EditorCombosInLine");
		fx.open(fx.useCase);
		// Level: USER plus 8 is inside the value, one character past its start.
		Combo levels = comboInLine(fx.offsetOf("Level: USER") + 8, levelField());
		assertTrue(levels.getSize().y > 0);
		assertEquals(fx.text().getLocationAtOffset(fx.offsetOf("Level: \ufffc") + 7).x, levels.getLocation().x);
		levels.setListVisible(true);
		UiRobot.flush();
		levels.select(levels.indexOf("BUSINESS"));
		levels.setListVisible(false);
		UiRobot.flush();
		// Taking the focus back to the text is what makes the combo store the pick.
		fx.text().forceFocus();
		UiRobot.flush();
		assertSame(fx.project.getProject().getRequirementSpecification().getBusinessLevel(), fx.useCase.getLevel());
		assertTrue(fx.text().getText().contains("\t- Level: BUSINESS\n"));
	}

	/** As a user: after a pick in the Main Actor combo, a click on a step's text puts the caret where the click was (the combo's line, taller than the label's, keeps its height under the click). */
	@Test
	public void aClickOnAStepAfterAPickPutsTheCaretThere() throws Exception {
		fx = new UseCaseEditorFixture("EditorCombosClick");
		fx.open(fx.useCase);
		Combo actors = comboInLine(fx.offsetOf("MAIN:Clerk"), new StructuralFeatureInstance(UsecasePackage.USE_CASE__MAIN_ACTOR, fx.useCase));
		actors.select(actors.indexOf("MAIN:Auditor"));
		clickOn(fx.offsetOf("enters the invoice") + 2);
		assertTrue(NavigatorFixture.waitFor(() -> fx.useCase.getMainActor() == fx.auditor && fx.text().getText().contains("Main Actor: MAIN:Auditor\n")));
		UseCaseEditorFixture.flush();
		assertEquals(fx.offsetOf("enters the invoice") + 2, fx.text().getCaretOffset());
		assertTrue(fx.text().isFocusControl() && !actors.isVisible());
	}

	/** handleCursorPositionChange ends when moveToNearestEditable cannot take the caret off a part that cannot be edited. */
	@Test
	public void aCaretThatCannotBeMovedToAnEditablePartDoesNotRecurseWithoutEnd() throws Exception {
		fx = new UseCaseEditorFixture("EditorCombosStale");
		fx.open(fx.useCase);
		TextEditor useCaseEditor = fx.editor;
		// while another structured editor is the active one (as after a switch of editor tabs), the
		// Main Actor field switches to its combo, but the text does not follow: the events that make
		// it follow go to the active editor
		fx.open(fx.clerk);
		// fx.editor is set back so text() and viewer() refer to the use case editor, not the
		// clerk's.
		fx.editor = useCaseEditor;
		fx.text().setCaretOffset(fx.offsetOf("MAIN:Clerk"));
		fx.viewer().handleCursorPositionChange(true);
		UseCaseEditorFixture.flush();
		fx.text().setCaretOffset(fx.offsetOf("Description:"));
		// The test passes only if the call returns, and returns true, when the caret cannot be
		// moved off the label.
		assertTrue(fx.viewer().handleCursorPositionChange(false));
	}

	/** As a user: after the Level really changes in its combo, a click on a step's text puts the caret where the click was, and Right leaves the combo for the Main Actor line, as without a change. */
	@Test
	public void afterALevelChangeAClickAndRightGoWhereTheyDoWithoutOne() throws Exception {
		fx = new UseCaseEditorFixture("EditorCombosLevelChange");
		fx.open(fx.useCase);
		RequirementSpecification spec = fx.project.getProject().getRequirementSpecification();
		Combo levels = comboInLine(fx.offsetOf("Level: ") + 8, levelField());
		levels.select(levels.indexOf("BUSINESS"));
		clickOn(fx.offsetOf("enters the invoice") + 2);
		assertTrue(NavigatorFixture.waitFor(() -> fx.useCase.getLevel() == spec.getBusinessLevel() && fx.text().getText().contains("Level: BUSINESS\n")));
		UseCaseEditorFixture.flush();
		assertEquals(fx.offsetOf("enters the invoice") + 2, fx.text().getCaretOffset());

		// Right, after a change back to USER, leaves the combo for the Main Actor combo
		levels = comboInLine(fx.offsetOf("Level: ") + 8, levelField());
		levels.select(levels.indexOf("USER"));
		Event right = new Event();
		right.keyCode = SWT.ARROW_RIGHT;
		right.detail = SWT.TRAVERSE_ARROW_NEXT;
		// A Right key reaches the combo as a Traverse event and the text as a KeyUp, so both are
		// sent.
		levels.notifyListeners(SWT.Traverse, right);
		fx.text().notifyListeners(SWT.KeyUp, right);
		UiRobot.flush();
		assertSame(spec.getUserLevel(), fx.useCase.getLevel());
		Combo actors = (Combo) ((ControlWidget) fx.doc().getWidget(new StructuralFeatureInstance(UsecasePackage.USE_CASE__MAIN_ACTOR, fx.useCase))).getControl(fx.viewer());
		assertTrue(fx.text().getCaretOffset() + " " + fx.text().getText(), actors.isVisible() && actors.isFocusControl());
	}
}
