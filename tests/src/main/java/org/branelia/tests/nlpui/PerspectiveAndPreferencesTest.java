/*
 * Checks that opening the NLP perspective shows its three views and four actions, and that the NLP
 * preference pages write entries into the core plugin's preference store, which processing then
 * honours. The preference test saves both list values first and puts them back in a finally block,
 * so later tests see the store as it was. addToList drives a non-blocking preference dialog. It
 * answers the InputDialog raised by the list editor's Add button through a UiRobot callback, then
 * presses OK to commit. The perspective is handed back once after all tests through
 * NlpUi.restorePerspective.
 */
package org.branelia.tests.nlpui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.InputDialog;
import org.eclipse.jface.preference.FieldEditor;
import org.eclipse.jface.preference.FieldEditorPreferencePage;
import org.eclipse.jface.preference.IPreferenceNode;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.preference.PreferenceDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.dialogs.PreferencesUtil;
import org.branelia.nlp.core.Activator;
import org.branelia.nlp.core.languages.LanguagesManager;
import org.branelia.nlp.core.tools.ProcessingController;
import org.branelia.tests.nlp.NlpTestModel;
import org.branelia.tests.nlp.TraceTool;
import org.branelia.tests.ui.UiRobot;
import org.junit.AfterClass;
import org.junit.Test;

/**
 * The NLP perspective opens with its views and action sets; the NLP preference pages
 * (under "NLP") store the temporary annotation types and the default-disabled tools in the NLP
 * core's store, and processing removes the temporary types.
 */
public class PerspectiveAndPreferencesTest {

	/**
	 * Runs once after every test of the class, because a test here opens the NLP perspective.
	 */
	@AfterClass
	public static void restorePerspective() {
		NlpUi.restorePerspective();
	}


	/**
	 * Id of the NLP root preference page; its sub-pages are looked up in the preference manager by
	 * the path MAIN + "/" + page id.
	 */
	private static final String MAIN = "org.branelia.nlp.ui.preferences.NLPMainPreferencePage";

	@Test
	public void perspectiveOpensWithViewsAndActions() throws Exception {
		// The views are checked through findViewReference, which returns null for a view that is
		// not on the page.
		IWorkbenchPage page = NlpUi.openPerspective();
		assertEquals(NlpUi.PERSPECTIVE, page.getPerspective().getId());
		for (String id : new String[] { "org.branelia.nlp.ui.annotationsView", "org.branelia.nlp.ui.toolsChainsView",
				"org.branelia.nlp.ui.translationView" }) {
			assertNotNull(id, page.findViewReference(id));
		}
		for (String id : new String[] { "processModified", "processAffected", "clearAnnotations", "chooseLanguage" }) {
			// Each action id is the common prefix plus a short name, e.g. processModified becomes
			// org.branelia.nlp.ui.actions.processModified.
			assertNotNull(NlpUi.action("org.branelia.nlp.ui.actions." + id));
		}
	}

	/** Adds the value to the list of the given NLP preference page and presses OK. */
	private static void addToList(String pageId, final String value) throws Exception {
		// The dialog is opened on the given sub-page. The page's node is then selected in the
		// tree, so getSelectedPage returns that page and not the root.
		PreferenceDialog dialog = PreferencesUtil.createPreferenceDialogOn(
				PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell(), pageId, null, null);
		// Without this, open() would run the dialog's own event loop and block the test until
		// someone closed it.
		dialog.setBlockOnOpen(false);
		dialog.open();
		try {
			IPreferenceNode node = PlatformUI.getWorkbench().getPreferenceManager().find(MAIN + "/" + pageId);
			assertNotNull(pageId, node);
			dialog.getTreeViewer().setSelection(new StructuredSelection(node), true);
			Object page = dialog.getSelectedPage();
			// The list editor is expected to be the first field editor of the page, so
			// fields.get(0) is the one whose Add button is pressed.
			assertTrue(String.valueOf(page), page instanceof FieldEditorPreferencePage);
			List<FieldEditor> fields = NlpUi.field(page, "fields");
			Button add = NlpUi.field(fields.get(0), "addButton");
			// When the InputDialog appears, the callback types the value into its first enabled,
			// editable Text and presses OK. If that throws a RuntimeException, it closes the
			// dialog so the Add handler returns instead of leaving a dialog open.
			UiRobot robot = new UiRobot().whenShown(InputDialog.class, input -> {
				try {
					UiRobot.find(input.getShell(), Text.class, t -> t.isEnabled() && (t.getStyle() & SWT.READ_ONLY) == 0)
							.setText(value);
					UiRobot.press(input, IDialogConstants.OK_ID);
				} catch (RuntimeException e) {
					input.close();
				}
			});
			// Firing Selection on Add opens the InputDialog that the robot's callback answers.
			add.notifyListeners(SWT.Selection, new Event());
			assertTrue(robot.done());
			// OK on the preference dialog makes the page store its values, which is what puts the
			// new entry into the preference store.
			UiRobot.press(dialog, IDialogConstants.OK_ID);
		} finally {
			// After a failed assertion the dialog is still open. It is closed only when its shell
			// exists and is not disposed, since pressing OK has already closed it on success.
			if (dialog.getShell() != null && !dialog.getShell().isDisposed()) {
				dialog.close();
			}
		}
	}

	@Test
	public void preferencePagesStoreListsThatProcessingHonours() throws Exception {
		assertNotNull(PlatformUI.getWorkbench().getPreferenceManager()
				.find(MAIN + "/org.branelia.nlp.ui.preferences.AnnotationsManagementPreferencePage"));
		// Both lists are read before any change, so the finally block can write back exactly these
		// values.
		IPreferenceStore store = Activator.getDefault().getPreferenceStore();
		String temporary = store.getString("listTemporaryAnnotations");
		String disabled = store.getString("listToolsDisabled");
		try {
			addToList("org.branelia.nlp.ui.preferences.AnnotationsManagementPreferencePage", "NlpTestLtl");
			// Entries are joined by '|'. Wrapping the value in '|' makes the check match a whole
			// entry: "A|NlpTestLtl" becomes "|A|NlpTestLtl|", which contains "|NlpTestLtl|".
			assertTrue(store.getString("listTemporaryAnnotations"), ("|" + store.getString("listTemporaryAnnotations") + "|").contains("|NlpTestLtl|"));
			addToList("org.branelia.nlp.ui.preferences.DefaultDisabledToolsPreferencePage", "org.branelia.tests.nlp.atlTest");
			// The new id must follow a '|' at the end, and the saved value must remain the prefix.
			assertTrue(store.getString("listToolsDisabled").endsWith("|org.branelia.tests.nlp.atlTest"));
			assertTrue(store.getString("listToolsDisabled").startsWith(disabled));

			// processing removes the temporary type, keeps the others
			final NlpTestModel m = new NlpTestModel("nlpUiPrefs");
			// uc1 is given the nlptest language, so processing runs that language's tools.
			m.run(() -> LanguagesManager.getInstance().setElementLanguage(m.uc1,
					LanguagesManager.getInstance().getLanguage("nlptest")));
			// TraceTool.trace holds a list only for this processing run and is reset to null
			// afterwards, even if processing throws.
			TraceTool.trace = new ArrayList<String>();
			try {
				ProcessingController.getInstance().process(m.uc1, null);
			} finally {
				TraceTool.trace = null;
			}
			// NlpTestLtl, now listed as temporary, has no annotation left on step1, while
			// NlpTestUtl keeps its one.
			assertEquals(0, m.step1.getDescription().getTextAnnotations("NlpTestLtl").size());
			assertEquals(1, m.step1.getDescription().getTextAnnotations("NlpTestUtl").size());
		} finally {
			// Runs even when an assertion fails, so the other tests start with the original
			// preference lists.
			store.setValue("listTemporaryAnnotations", temporary);
			store.setValue("listToolsDisabled", disabled);
		}
	}
}
