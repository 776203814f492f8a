package org.branelia.tests.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.branelia.model.LevelEnum;
import org.branelia.model.RequirementSpecification;
import org.cyvaria.emf.utils.StructuralFeatureInstance;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Event;
import org.junit.After;
import org.junit.Test;

import texteditor.spike1.editor.widgets.ControlWidget;

/** J2b: the Level and Main Actor fields become combos that open on the current value and set the picked one. */
public class LevelAndMainActorCombosTest {

	private UseCaseEditorFixture fx;

	@After
	public void close() throws Exception {
		fx.close();
	}

	/** The combo of a field as the editor places it, opened (focus in) as a click does. */
	private Combo open(Object field) {
		ControlWidget widget = (ControlWidget) fx.doc().getWidget(field);
		Combo combo = (Combo) widget.getControl(fx.viewer());
		combo.notifyListeners(SWT.FocusIn, new Event());
		return combo;
	}

	private void pick(Combo combo, String item) {
		combo.select(combo.indexOf(item));
		combo.notifyListeners(SWT.FocusOut, new Event());
		UseCaseEditorFixture.flush();
	}

	@Test
	public void combosShowTheCurrentValueAndSetThePickedOne() throws Exception {
		fx = new UseCaseEditorFixture("EditorCombos");
		fx.open(fx.useCase);
		RequirementSpecification spec = fx.project.getProject().getRequirementSpecification();

		Combo actors = open(new StructuralFeatureInstance(8, fx.useCase));
		assertEquals("[, MAIN:Auditor, MAIN:Clerk]", java.util.Arrays.toString(actors.getItems()));
		assertEquals("MAIN:Clerk", actors.getText());
		pick(actors, "MAIN:Auditor");
		assertSame(fx.auditor, fx.useCase.getMainActor());
		assertTrue(fx.text().getText().contains("\t- Main Actor: MAIN:Auditor\n"));

		Combo levels = open(new StructuralFeatureInstance(0, fx.useCase.getLevel(), fx.useCase));
		assertEquals("USER", levels.getText());
		pick(levels, "BUSINESS");
		// the use case moves to the business level; the shared user level keeps its name
		assertSame(spec.getBusinessLevel(), fx.useCase.getLevel());
		assertEquals(LevelEnum.USER_LITERAL, spec.getUserLevel().getLevel());
		assertTrue(fx.text().getText().contains("\t- Level: BUSINESS\n"));
	}
}
