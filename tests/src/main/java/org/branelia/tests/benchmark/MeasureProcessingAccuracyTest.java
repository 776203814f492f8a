/*
 * Builds a pattern project whose step texts carry hand-set OUT annotations and a second project
 * run through the nlptest tools, then drives the Measure Processing Accuracy dialog to compare
 * them and reads the HTML report it writes. The dialog answer and the finished-prompt answer are
 * registered with BenchmarkUi before the action runs, so their timers are already polling when the
 * shells appear. A second test opens the Measurements preference page without showing it and
 * checks the list it holds. TraceTool.trace is set before processing and reset after each test.
 */
package org.branelia.tests.benchmark;

import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.ArrayList;

import org.eclipse.jface.action.IAction;
import org.eclipse.jface.preference.FileFieldEditor;
import org.eclipse.jface.viewers.CheckboxTableViewer;
import org.eclipse.jface.viewers.CheckboxTreeViewer;
import org.eclipse.jface.preference.ListEditor;
import org.eclipse.jface.preference.PreferenceDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.List;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.dialogs.PreferencesUtil;
import org.branelia.model.annotation.InOutEnum;
import org.branelia.model.text.AnnotatedText;
import org.branelia.model.text.TextAnnotation;
import org.branelia.model.text.TextFactory;
import org.branelia.nlp.core.languages.LanguagesManager;
import org.branelia.nlp.core.tools.ProcessingController;
import org.branelia.tests.nlp.NlpTestModel;
import org.branelia.tests.nlp.TraceTool;
import org.branelia.tests.nlpui.NlpUi;
import org.junit.After;
import org.junit.Test;
import org.eclipse.jface.dialogs.IDialogConstants;

/**
 * NLP > Measure Processing Accuracy: a project processed by the test tools is checked against
 * a pattern project whose annotations were set by hand; the report gives precision, recall and F
 * per annotation type.
 */
public class MeasureProcessingAccuracyTest {

	@After
	public void tearDown() {
		// The trace list is static, so it is reset here to keep one test's recorded calls out of
		// the next.
		TraceTool.trace = null;
	}

	/**
	 * Adds an OUT annotation spanning characters 0 to length; when length equals the text's length
	 * it covers the whole text, like the tools' own annotations.
	 */
	private static void annotate(AnnotatedText text, String type, int length) {
		TextAnnotation annotation = TextFactory.eINSTANCE.createTextAnnotation();
		annotation.setType(type);
		annotation.setIn_outType(InOutEnum.OUT);
		annotation.setOffset(0);
		annotation.setLength(length);
		text.addTextAnnotation(annotation);
	}

	@Test
	public void precisionRecallAndFPerAnnotationType() throws Exception {
		final NlpTestModel pattern = new NlpTestModel("benchPattern");
		pattern.run(() -> {
			// the tools annotate each whole text: NlpTestLtl as they do, NlpTestAtl elsewhere
			annotate(pattern.step1.getDescription(), "NlpTestLtl", pattern.step1.getDescription().getContents().length());
			annotate(pattern.step2.getDescription(), "NlpTestLtl", pattern.step2.getDescription().getContents().length());
			// A span of (0, 3) that differs from the whole-text annotation the tool makes, so this
			// pair does not match and becomes the one not-matching pair of the NlpTestAtl row.
			annotate(pattern.step1.getDescription(), "NlpTestAtl", 3);
		});
		final NlpTestModel checked = new NlpTestModel("benchChecked");
		// Only the checked project's uc1 gets the nlptest language; the pattern project is never
		// processed and keeps only the annotations set above.
		checked.run(() -> LanguagesManager.getInstance().setElementLanguage(checked.uc1, LanguagesManager.getInstance().getLanguage("nlptest")));
		TraceTool.trace = new ArrayList<String>();
		// Processing runs before the dialog opens, so checked.uc1 already carries the annotations
		// the report counts as retrieved.
		ProcessingController.getInstance().process(checked.uc1, null);

		NlpUi.openPerspective();
		IAction measure = NlpUi.action("org.branelia.nlp.benchmark.ui.actions.measureAccuracy");
		final File report = new File(BenchmarkUi.dir(), "accuracy.html");
		// Registered before measure.run; the answer selects one use case in each tree, checks all
		// types, points the report at an .html file and presses OK.
		BenchmarkUi.answer("Measure Processing Accuracy", dialog -> {
			CheckboxTreeViewer patterns = MeasureProcessingTimesTest.field(dialog, "modelPatternElementsViewer");
			patterns.expandAll();
			// setChecked returns false when the viewer holds no item for the element, which fails
			// the test here.
			assertTrue(patterns.setChecked(pattern.uc1, true));
			CheckboxTreeViewer toCheck = MeasureProcessingTimesTest.field(dialog, "modelToBeCheckedElementsViewer");
			toCheck.expandAll();
			assertTrue(toCheck.setChecked(checked.uc1, true));
			// the types of the tools' outputs and of the Measurements preferences; "Select all"
			CheckboxTableViewer types = MeasureProcessingTimesTest.field(dialog, "annotationsTypesViewer");
			assertTrue(types.getTable().getItemCount() > 0);
			// Fires the first entry of the table's context menu, the "Select all" named above, so
			// every listed type is measured.
			types.getTable().getMenu().getItem(0).notifyListeners(SWT.Selection, null);
			assertTrue(types.getChecked("NlpTestLtl") && types.getChecked("Action.actorId"));
			FileFieldEditor file = MeasureProcessingTimesTest.field(dialog, "editor");
			// The default path names a PDF; the .html path replaces it because the checks below
			// read the report as text.
			assertTrue(file.getStringValue().endsWith("accuracy_report.pdf"));
			file.setStringValue(report.getAbsolutePath());
			BenchmarkUi.press(dialog, IDialogConstants.OK_ID);
		});
		// A one-element array is returned so the lambda can flag, from the timer, that the prompt
		// was shown.
		boolean[] asked = BenchmarkUi.cancelReportPrompt("Accuracy measurement finished");
		measure.run();
		// check rethrows a failure caught while answering the dialog; it is called again after the
		// wait because the prompt answer can fail too.
		BenchmarkUi.check();
		assertTrue(NlpUi.waitFor(() -> asked[0], 60000));
		BenchmarkUi.check();

		// Tags are turned into spaces and runs of white space folded, so table cells read as
		// single-space-separated values in the contains checks.
		String html = BenchmarkUi.text(report);
		assertTrue(html.contains("Processing Accuracy Report"));
		// overall table: the header row first
		assertTrue(html.contains("Offset Tolerance: 0 Annotation Type Total Relevant"));
		String header = " Total Relevant Total Retrived Total Compared Pairs Precision Recall F (alfa=1.0) F (alfa=0.5) Matching Pairs Not-Matching Pairs ";
		// UC1 and its texts (name, the empty first step, two steps; paired by id and contents): the two
		// pattern annotations found, 4 retrieved: P 0.5, R 1, F 0.67 and 0.6
		assertTrue(html.contains("Annotation Type: NlpTestLtl" + header + "2 4 2 0.5 1 0.67 0.6 2 0 "));
		// the one at another offset not found
		assertTrue(html.contains("Annotation Type: NlpTestAtl" + header + "1 4 1 0 0 0 0 0 1 "));
	}

	@Test
	public void measurementsPreferencePageListsTheAdditionalAnnotations() throws Exception {
		String id = "org.branelia.nlp.benchmark.ui.preferences.MeasurementsPreferencePage";
		// create builds the page controls without opening the window, so they can be inspected;
		// close in finally disposes them.
		PreferenceDialog dialog = PreferencesUtil.createPreferenceDialogOn(
				PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell(), id, null, null);
		try {
			dialog.create();
			Object page = dialog.getSelectedPage();
			// The page's field editors are read from its private fields list; the first must be a
			// ListEditor.
			assertTrue(((java.util.List<?>) NlpUi.field(page, "fields")).get(0) instanceof ListEditor);
			List list = find(((org.eclipse.jface.preference.PreferencePage) page).getControl());
			// The three items are compared in order, so a reordering also fails.
			assertTrue(java.util.Arrays.asList(list.getItems()).equals(
					java.util.Arrays.asList("Action.isMainActor", "Action.actorId", "Action.useCaseId")));
		} finally {
			dialog.close();
		}
	}

	/**
	 * Depth-first over the control tree in child order; returns the first SWT List met, or null
	 * when the subtree has none.
	 */
	private static List find(org.eclipse.swt.widgets.Control control) {
		if (control instanceof List) {
			return (List) control;
		}
		if (control instanceof org.eclipse.swt.widgets.Composite) {
			for (org.eclipse.swt.widgets.Control child : ((org.eclipse.swt.widgets.Composite) control).getChildren()) {
				List found = find(child);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}
}
