/*
 * Runs the Measure Processing Time action three times on the same selection, once per report name,
 * answering its dialog and finished prompt through BenchmarkUi before each run. Afterwards it
 * checks that processing left the test tools' annotations and that the PDF, HTML and RTF files
 * hold their headings, tables and at least nine chart images. The field helper reads private
 * dialog members reflectively and is shared with the other benchmark tests.
 */
package org.branelia.tests.benchmark;

import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.ArrayList;

import org.eclipse.jface.action.IAction;
import org.eclipse.jface.preference.FileFieldEditor;
import org.eclipse.jface.viewers.CheckboxTreeViewer;
import org.branelia.nlp.core.languages.LanguagesManager;
import org.branelia.tests.nlp.NlpTestModel;
import org.branelia.tests.nlp.TraceTool;
import org.branelia.tests.nlpui.NlpUi;
import org.junit.After;
import org.junit.Test;
import org.eclipse.jface.dialogs.IDialogConstants;

/**
 * NLP > Measure Processing Times (action set org.branelia.nlp.benchmark.ui.benchmarkActionSet of
 * the NLP perspective): the two use cases of a project (and one of a second project, so two scopes
 * and gatherers) are processed by the test tools of tests/plugin.xml; the PDF, HTML and RTF reports
 * are written with their tables and charts.
 */
public class MeasureProcessingTimesTest {

	@After
	public void tearDown() {
		// Resets the static trace list set during the test.
		TraceTool.trace = null;
	}

	@Test
	public void reportsOfTwoUseCasesInPdfHtmlAndRtf() throws Exception {
		final NlpTestModel m = new NlpTestModel("benchTimes");
		final NlpTestModel other = new NlpTestModel("benchTimesOther");
		m.run(() -> LanguagesManager.getInstance().setElementLanguage(m.uc1, LanguagesManager.getInstance().getLanguage("nlptest")));
		TraceTool.trace = new ArrayList<String>();
		NlpUi.openPerspective();
		IAction measure = NlpUi.action("org.branelia.nlp.benchmark.ui.actions.measureTimes");
		File dir = BenchmarkUi.dir();

		// Each pass opens the dialog anew; the file field starts at time_report.pdf every time, as
		// asserted below, and only the name set here differs.
		for (String name : new String[] { "time_report.pdf", "time_report.html", "time_report.rtf" }) {
			final File report = new File(dir, name);
			BenchmarkUi.answer("Measure Processing Time", dialog -> {
				CheckboxTreeViewer tree = field(dialog, "modelElementsViewer");
				tree.expandAll();
				assertTrue(tree.setChecked(m.uc1, true));
				assertTrue(tree.setChecked(m.uc2, true));
				// A use case of the second project is checked too, so two projects are measured in
				// one run.
				assertTrue(tree.setChecked(other.uc2, true));
				FileFieldEditor file = field(dialog, "editor");
				assertTrue(file.getStringValue().endsWith("time_report.pdf"));
				file.setStringValue(report.getAbsolutePath());
				BenchmarkUi.press(dialog, IDialogConstants.OK_ID);
			});
			boolean[] asked = BenchmarkUi.cancelReportPrompt("Time measurement finished");
			measure.run();
			// check is called before and after the wait, since both the dialog answer and the
			// prompt answer can store a failure.
			BenchmarkUi.check();
			// The report name is the assertion message, showing which pass did not reach the
			// finished prompt.
			assertTrue(name, NlpUi.waitFor(() -> asked[0], 60000));
			BenchmarkUi.check();
		}
		// The annotations show the action itself ran the tools, in both projects.
		assertTrue(m.step1.getDescription().getTextAnnotations("NlpTestLtl").size() > 0);
		assertTrue(m.step3.getDescription().getTextAnnotations("NlpTestUtl").size() > 0);
		assertTrue(other.step3.getDescription().getTextAnnotations("NlpTestUtl").size() > 0);

		String pdf = BenchmarkUi.read(new File(dir, "time_report.pdf"));
		assertTrue(pdf.startsWith("%PDF-1.6"));
		// the nine charts (tools total/mean, elements total/mean, layers, languages, added, removed, memory)
		assertTrue(BenchmarkUi.count(pdf, "/Subtype/Image") >= 9);

		String html = BenchmarkUi.text(new File(dir, "time_report.html"));
		assertTrue(html.contains("Processing Time Report"));
		assertTrue(html.contains("2. Tools Details"));
		assertTrue(html.contains("3. Elements Details"));
		assertTrue(html.contains("LTL test") && html.contains("UTL test") && html.contains("The manager approves."));
		assertTrue(BenchmarkUi.read(new File(dir, "time_report.html")).contains("<table"));
		// The HTML report keeps its images in a folder named img_ plus the report file name; at
		// least nine files are expected.
		assertTrue(new File(dir, "img_time_report.html").list().length >= 9);

		String rtf = BenchmarkUi.read(new File(dir, "time_report.rtf"));
		assertTrue(rtf.startsWith("{\\rtf1"));
		assertTrue(rtf.contains("Elements Details"));
		assertTrue(BenchmarkUi.count(rtf, "\\pngblip") >= 9);
	}

	/**
	 * Wraps reflective failures in a RuntimeException so the helper can be called inside the
	 * Consumer lambdas, which cannot throw checked exceptions.
	 */
	static <T> T field(Object target, String name) {
		try {
			return NlpUi.field(target, name);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
}
