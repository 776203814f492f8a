package org.branelia.tests.benchmark;

import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.ArrayList;

import org.eclipse.jface.action.IAction;
import org.eclipse.jface.preference.FileFieldEditor;
import org.eclipse.jface.resource.ImageDescriptor;
import org.branelia.nlp.core.change.CompoundScopeOfChange;
import org.branelia.nlp.core.languages.LanguagesManager;
import org.branelia.nlp.core.tools.ProcessingController;
import org.branelia.tests.nlp.NlpTestModel;
import org.branelia.tests.nlp.TraceTool;
import org.branelia.tests.navigator.NavigatorFixture;
import org.branelia.tests.nlpui.NlpUi;
import org.junit.After;
import org.junit.Test;
import org.eclipse.jface.dialogs.IDialogConstants;

/**
 * NLP > Record Processing Times (a toggle of the benchmark action set): while it is on, the
 * processing runs made (a modified step, an affected use case) are recorded; turning it off
 * writes the report of those runs.
 */
public class RecordProcessingTimesTest {

	@After
	public void tearDown() {
		// trace is static; it is cleared after each test.
		TraceTool.trace = null;
	}

	@Test
	public void reportCoversTheRunsMadeWhileRecording() throws Exception {
		final NlpTestModel m = new NlpTestModel("benchRecord");
		m.run(() -> LanguagesManager.getInstance().setElementLanguage(m.uc1, LanguagesManager.getInstance().getLanguage("nlptest")));
		TraceTool.trace = new ArrayList<String>();
		NlpUi.openPerspective();
		final IAction record = NlpUi.action("org.branelia.nlp.benchmark.ui.actions.recordTimes");
		// Clicking a checkbox action flips its checked state before run, so the test sets that
		// state itself before each run.
		assertTrue((record.getStyle() & IAction.AS_CHECK_BOX) != 0);
		// The start icon, which must come back once recording stops.
		ImageDescriptor play = record.getImageDescriptor();
		final File report = new File(BenchmarkUi.dir(), "record.html");

		// on: the report file is asked for, then recording starts in a job
		BenchmarkUi.answer("Recording NLP Processing Time", dialog -> {
			FileFieldEditor file = MeasureProcessingTimesTest.field(dialog, "editor");
			file.setStringValue(report.getAbsolutePath());
			BenchmarkUi.press(dialog, IDialogConstants.OK_ID);
		});
		record.setChecked(true);
		record.run();
		BenchmarkUi.check();
		assertNotSame("the stop icon", play, record.getImageDescriptor());
		// Runs made before the start job ends and the gatherer is set would be missed, so the test
		// waits for both.
		final Object delegate = NlpUi.field(record, "delegate");
		// the job sets the gatherer, then registers it as log handler and project listener
		assertTrue(NlpUi.waitFor(() -> NavigatorFixture.noJob("Starting recording processing time")
				&& MeasureProcessingTimesTest.field(delegate, "gatherer") != null, 30000));

		// runs made meanwhile
		ProcessingController.getInstance().process(m.step1, null);
		// A change scope with uc2 as its affected object, processed as a second run.
		CompoundScopeOfChange scope = new CompoundScopeOfChange(m.spec);
		scope.addAffectedObject(m.uc2);
		ProcessingController.getInstance().process(scope, null);
		NlpUi.flush(300);

		// off: the report is written and offered
		boolean[] asked = BenchmarkUi.cancelReportPrompt("Time measurement finished");
		// The prompt answer must be set up before this run, which writes the report.
		record.setChecked(false);
		record.run();
		// The icon switches back at once, before the report is written.
		assertSame(play, record.getImageDescriptor());
		assertTrue(NlpUi.waitFor(() -> asked[0], 60000));
		BenchmarkUi.check();

		String html = BenchmarkUi.text(report);
		assertTrue(html.contains("Processing Time Report"));
		assertTrue(html.contains("The clerk enters the invoice.") && html.contains("The manager approves."));
		assertTrue(html.contains("LTL test") && html.contains("ATL test") && html.contains("UTL test"));
		// 5 scenario items and 11 texts processed, each counted once
		assertTrue(html.contains("Annotated Text 0 0 0 5 11 ") && html.contains("( 16 elements processed)"));
	}
}
