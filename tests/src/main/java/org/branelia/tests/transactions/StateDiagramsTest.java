/*
 * Drives the Generate State Diagrams action twice on one selected use case. The first run has the
 * GraphViz path preference emptied and catches whatever dialog appears. The second run has the
 * default path back and waits for the generated files. The first run must show a dialog carrying
 * the missing-tool message and leave no StateDiagrams folder. The second must leave a PDF for both
 * use cases and a UC1.dot matching an exact expected graph. The preference and
 * ErrorDialog.AUTOMATED_MODE are global, so both are put back in a finally block before any
 * assertion runs.
 */
package org.branelia.tests.transactions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IFolder;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.ErrorDialog;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.branelia.transactions.ui.Activator;
import org.branelia.tests.navigator.NavigatorFixture;
import org.branelia.tests.nlpui.NlpUi;
import org.branelia.tests.ui.UiRobot;
import org.junit.Test;

/**
 * Transactions > Generate State Diagrams writes StateDiagrams/<UC>.dot for each use case of
 * the selected project and, through GraphViz dot (the preference, by default /usr/bin/dot),
 * StateDiagrams/pdf/<UC>.pdf; without a dot path it shows the error instead.
 */
public class StateDiagramsTest {

	/**
	 * Reads the whole content of a workspace file and decodes it with the file's own charset, so
	 * the comparisons do not depend on the platform default encoding; TransactionsCsvTest uses it
	 * too.
	 */
	static String read(IFile file) throws Exception {
		try (InputStream in = file.getContents()) {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			in.transferTo(out);
			return out.toString(file.getCharset());
		}
	}

	@Test
	public void generateDiagramsWithDotOrShowTheError() throws Exception {
		final TransactionsTestModel m = new TransactionsTestModel("trDiagrams");
		IPreferenceStore store = Activator.getDefault().getPreferenceStore();
		// The second run relies on this default, which setToDefault below puts back, naming an
		// installed dot.
		assertEquals("/usr/bin/dot", store.getDefaultString("graphVizPath"));
		NlpUi.openPerspective();
		IAction generate = NlpUi.action("org.branelia.transactions.ui.actions.generateStateDiagrams");
		// Only UC2 is selected, yet files for UC1 are expected as well, so the action covers the
		// use cases of the selection's project and not just the selected one.
		NlpUi.select(generate, new StructuredSelection(m.uc2));
		IFolder folder = m.project.getIProject().getFolder("StateDiagrams");

		// no dot path: the error dialog, no diagrams
		store.setValue("graphVizPath", "");
		// Gathers the shell title and the text of every label and text field, so the message can
		// be found wherever the dialog shows it.
		final List<String> texts = new ArrayList<String>();
		UiRobot robot = new UiRobot().whenShown(Dialog.class, dialog -> {
			texts.add(dialog.getShell().getText());
			for (Control c : UiRobot.all(dialog.getShell(), Control.class)) {
				if (c instanceof Label)
					texts.add(((Label) c).getText());
				if (c instanceof Text)
					texts.add(((Text) c).getText());
			}
			// Closes each dialog once its texts are recorded.
			dialog.close();
		});
		// the test harness runs with ErrorDialog.AUTOMATED_MODE, which keeps status dialogs from showing
		boolean automated = ErrorDialog.AUTOMATED_MODE;
		ErrorDialog.AUTOMATED_MODE = false;
		try {
			generate.run();
			// The wait sits inside the try, so the flag and the preference are put back only after
			// the dialog has been handled or 15 seconds have passed.
			NlpUi.waitFor(robot::done, 15000);
		} finally {
			ErrorDialog.AUTOMATED_MODE = automated;
			// Runs even if the first run throws, so the second run always starts from the default
			// path.
			store.setToDefault("graphVizPath");
		}
		assertTrue("the error dialog", NlpUi.waitFor(robot::done, 15000));
		assertTrue(texts.toString(), texts.toString().contains("GraphViz dot tool cannot be found"));
		// Generation runs as a job named Generating Diagrams; the folder check below only means
		// something once that job has ended.
		assertTrue(NlpUi.waitFor(() -> NavigatorFixture.noJob("Generating Diagrams"), 10000));
		assertFalse(folder.exists());

		// with dot: one .dot per use case and its PDF, both in the workspace
		generate.run();
		final IFile pdf = folder.getFolder("pdf").getFile("UC1.pdf");
		// The PDFs come from the external dot tool, so the wait is longer and covers both use
		// cases.
		assertTrue("UC1.pdf in the workspace", NlpUi.waitFor(() -> pdf.exists() && folder.getFolder("pdf").getFile("UC2.pdf").exists(), 30000));
		byte[] bytes = Files.readAllBytes(pdf.getLocation().toFile().toPath());
		// Only the first four bytes are checked, because a PDF file starts with the %PDF
		// signature.
		assertEquals("%PDF", new String(bytes, 0, 4, StandardCharsets.US_ASCII));
		// The expected graph follows TransactionsTestModel. In t1, a1 is the request and a2 the
		// response, so the edge S0 -> S1 is labelled "enters the invoice / saves the data".
		// Extension 3.A's condition in brackets, with t2's action, labels a dashed edge from S0 to
		// E3.A/1.
		assertEquals("digraph \"UC1\" {\n"
				+ "\tlabel=\"UC1: Enter invoice\";\n"
				+ "\tlabelloc=t;\n"
				+ "\tnode [shape=box, style=rounded];\n"
				+ "\t\"start\" [shape=circle, style=filled, fillcolor=black, label=\"\", width=0.25];\n"
				+ "\t\"end\" [shape=doublecircle, style=filled, fillcolor=black, label=\"\", width=0.15];\n"
				+ "\t\"S0\";\n"
				+ "\t\"start\" -> \"S0\";\n"
				+ "\t\"S1\";\n"
				+ "\t\"S0\" -> \"S1\" [label=\"T1: enters the invoice / saves the data\"];\n"
				+ "\t\"S1\" -> \"end\";\n"
				+ "\t\"E3.A/1\";\n"
				+ "\t\"S0\" -> \"E3.A/1\" [label=\"[The data is invalid]\\nT2: displays an error message\", style=dashed];\n"
				+ "\t\"E3.A/1\" -> \"end\";\n"
				+ "}\n", read(folder.getFile("UC1.dot")));
		// UC2 has no transaction: straight from the start to the end
		assertTrue(read(folder.getFile("UC2.dot")).contains("\t\"S0\" -> \"end\";\n"));
	}
}
