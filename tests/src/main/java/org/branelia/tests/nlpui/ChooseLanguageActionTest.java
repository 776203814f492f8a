/*
 * Runs "Choose Language..." from the window's menu on UC1. The action is found with NlpUi.action
 * and given selections with NlpUi.select, as the selection service would. A UiRobot records each
 * name the dialog offers, picks "Polish" and presses OK. The test then checks the language of the
 * use case and of its step, and how the action's icon and tooltip follow later selections.
 */
package org.branelia.tests.nlpui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.action.IAction;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;
import org.branelia.nlp.core.languages.Language;
import org.branelia.nlp.core.languages.LanguagesManager;
import org.branelia.nlp.ui.actions.ChooseLanguageDialog;
import org.branelia.tests.nlp.NlpTestModel;
import org.branelia.tests.ui.UiRobot;
import org.junit.AfterClass;
import org.junit.Test;

/**
 * The NLP menu's "Choose Language..." (action set org.branelia.nlp.ui.languagesActionSet) sets
 * the language of the selected element through its dialog; the action then shows the language's
 * flag and name.
 */
public class ChooseLanguageActionTest {

	@AfterClass
	public static void restorePerspective() {
		NlpUi.restorePerspective();
	}


	@Test
	public void chooseLanguageOfUseCase() throws Exception {
		NlpTestModel m = new NlpTestModel("nlpUiLanguage");
		// The perspective is opened first so its action sets have put the action in the window's
		// menu before the lookup.
		NlpUi.openPerspective();
		IAction choose = NlpUi.action("org.branelia.nlp.ui.actions.chooseLanguage");
		NlpUi.select(choose, new StructuredSelection(m.uc1));
		assertTrue(choose.isEnabled());
		// The action's own icon and tooltip are kept, to compare against when an element without a
		// language is selected.
		ImageDescriptor base = choose.getImageDescriptor();
		String baseTooltip = choose.getToolTipText();
		Language polish = LanguagesManager.getInstance().getLanguage("pl");
		assertNotNull("the Polish bundle contributes pl", polish);

		final List<String> offered = new ArrayList<String>();
		UiRobot robot = new UiRobot().whenShown(ChooseLanguageDialog.class, dialog -> {
			// The predicate accepts any Table, so the dialog's first one is used. Selection
			// listeners are notified by hand because a programmatic setSelection sends no event.
			Table table = UiRobot.find(dialog.getShell(), Table.class, t -> true);
			for (TableItem item : table.getItems()) {
				offered.add(item.getText());
				if (item.getText().equals("Polish")) {
					table.setSelection(item);
					table.notifyListeners(SWT.Selection, new Event());
				}
			}
			// OK is pressed after the loop, so offered holds every item even when Polish is not
			// last.
			UiRobot.press(dialog, IDialogConstants.OK_ID);
		});
		choose.run();
		assertTrue(robot.done());
		// the built-in none and uniform languages are not offered
		assertTrue(offered.toString(), offered.contains("Polish") && !offered.contains(Language.NONE_LANGUAGE.getName())
				&& !offered.contains(Language.UNIFORM_LANGUAGE.getName()));
		assertEquals(polish, LanguagesManager.getInstance().getLanguage(m.uc1));
		// step1 was never given a language, so this shows it takes UC1's.
		assertEquals(polish, LanguagesManager.getInstance().getLanguage(m.step1));
		assertEquals(polish.getImageDescriptor(), choose.getImageDescriptor());
		assertEquals("Polish", choose.getToolTipText());

		// an element without a language: the action's own icon again
		NlpUi.select(choose, new StructuredSelection(m.uc2));
		assertEquals(base, choose.getImageDescriptor());
		assertEquals(baseTooltip, choose.getToolTipText());
		// A text of step1 also shows "Polish", so the language is found through the text's step
		// and use case.
		NlpUi.select(choose, new StructuredSelection(m.step1.getDescription()));
		assertEquals("Polish", choose.getToolTipText());
	}
}
