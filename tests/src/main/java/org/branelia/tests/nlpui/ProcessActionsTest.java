/*
 * Drives the NLP process actions against an NlpTestModel, whose uc1 is set to the nlptest language
 * before each test. After each run it waits for processing to finish, then counts annotations of
 * each type on the steps' descriptions. One test follows a result into the Annotations view's text
 * list and type table. One reprocesses a mixed selection and then a whole project. One processes
 * while the use case editor is open and the UI thread reads the model inside runExclusive.
 * TraceTool.trace is a fresh list during each test and null after it.
 */
package org.branelia.tests.nlpui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ListViewer;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.SWT;
import org.eclipse.ui.ISelectionListener;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.emf.transaction.RunnableWithResult;
import org.branelia.model.text.AnnotatedText;
import org.branelia.nlp.core.languages.LanguagesManager;
import org.branelia.tests.nlp.NlpTestModel;
import org.branelia.tests.nlp.TraceTool;
import org.branelia.ui.texteditor.editor.TextEditor;
import org.junit.After;
import org.junit.Before;
import org.junit.AfterClass;
import org.junit.Test;

/**
 * The NLP menu's process actions (action set org.branelia.nlp.ui.processNLPActionSet of the
 * NLP perspective) run the test tools of tests/plugin.xml; the annotations show in the Annotations
 * view.
 */
public class ProcessActionsTest {

	@AfterClass
	public static void restorePerspective() {
		NlpUi.restorePerspective();
	}


	/**
	 * A new model is built for each test in setUp, so annotation counts never carry over between
	 * tests.
	 */
	private NlpTestModel m;

	@Before
	public void setUp() throws Exception {
		m = new NlpTestModel("nlpUiProcess");
		// Without the nlptest language on uc1, the actions would not pick the test tools.
		m.run(() -> LanguagesManager.getInstance().setElementLanguage(m.uc1,
				LanguagesManager.getInstance().getLanguage("nlptest")));
		TraceTool.trace = new ArrayList<String>();
	}

	@After
	public void tearDown() {
		TraceTool.trace = null;
	}

	/**
	 * Reads the annotation count directly, with no transaction on the editing domain, unlike
	 * readCount.
	 */
	static int count(AnnotatedText text, String type) {
		return text.getTextAnnotations(type).size();
	}

	@Test
	public void processModifiedUseCaseAndSeeAnnotationsInView() throws Exception {
		IViewPart view = NlpUi.view("org.branelia.nlp.ui.annotationsView");
		IAction process = NlpUi.action("org.branelia.nlp.ui.actions.processModified");
		// An empty selection must leave the action disabled; selecting uc1 enables it.
		NlpUi.select(process, StructuredSelection.EMPTY);
		assertFalse(process.isEnabled());
		NlpUi.select(process, new StructuredSelection(m.uc1));
		assertTrue(process.isEnabled());
		process.run();
		AnnotatedText text = m.step1.getDescription();
		// Processing finishes after run() returns. waitFor polls for the NlpTestAtl annotation for
		// up to 20000 ms, and waitForProcessing must succeed before the remaining counts are read.
		assertTrue(NlpUi.waitFor(() -> count(text, "NlpTestAtl") == 1, 20000));
		assertTrue(NlpUi.waitForProcessing(process));
		assertEquals(1, count(text, "NlpTestLtl"));
		// Processing uc1 as modified must leave step3 without an NlpTestUtl annotation.
		assertEquals("UC2 is not affected", 0, count(m.step3.getDescription(), "NlpTestUtl"));

		// the use case chosen elsewhere: its texts are listed; choosing the step shows its annotations
		IViewPart tools = NlpUi.view("org.branelia.nlp.ui.toolsChainsView");
		((ISelectionListener) view).selectionChanged(tools, new StructuredSelection(m.uc1));
		// The Tools view's selection of uc1 is passed straight to the Annotations view. Its text
		// list fills later, so the test waits up to 30000 ms for at least three items and lets the
		// view settle before reading them.
		ListViewer texts = NlpUi.field(view, "availableTextsViewer");
		assertTrue(NlpUi.waitFor(() -> texts.getList().getItemCount() >= 3, 30000));
		NlpUi.settle(view);
		assertTrue(Arrays.asList(texts.getList().getItems()).contains("The clerk enters the invoice."));
		// Selecting step1's text makes the view show that text's annotations in its details table.
		texts.setSelection(new StructuredSelection(text));
		// new types start hidden; "Select all" of the types list shows them
		Menu menu = NlpUi.call(view, "createAvailableAnnotationsTypesMenu", new Class<?>[] { Point.class }, new Point(0, 0));
		menu.getItem(0).notifyListeners(SWT.Selection, new Event());
		menu.dispose();
		TableViewer details = NlpUi.field(view, "annotationsDetails");
		List<String> types = new ArrayList<String>();
		// Column 0 of each details row holds the annotation type, and all three test types must be
		// present.
		for (TableItem item : details.getTable().getItems()) {
			types.add(item.getText(0));
		}
		assertTrue(types.toString(), types.containsAll(Arrays.asList("NlpTestLtl", "NlpTestUtl", "NlpTestAtl")));
	}

	@Test
	public void reprocessChosenElementsAndWholeProject() throws Exception {
		NlpUi.openPerspective();
		IAction reprocess = NlpUi.action("org.branelia.nlp.ui.actions.processAffected");
		// a selection with an element among other objects: the element is processed
		NlpUi.select(reprocess, new StructuredSelection(new Object[] { "not an element", m.uc2 }));
		// A selection that mixes a String with uc2 still enables the action. Only uc2 is
		// processed, so step3 gains NlpTestUtl while step1 stays without it.
		assertTrue(reprocess.isEnabled());
		reprocess.run();
		assertTrue(NlpUi.waitFor(() -> count(m.step3.getDescription(), "NlpTestUtl") == 1, 20000));
		assertTrue(NlpUi.waitForProcessing(reprocess));
		assertEquals(0, count(m.step1.getDescription(), "NlpTestUtl"));

		// the whole project
		NlpUi.select(reprocess, new StructuredSelection(m.project.getIProject()));
		// Selecting the workspace project behind m.project enables the action for the whole
		// project.
		assertTrue(reprocess.isEnabled());
		reprocess.run();
		assertTrue(NlpUi.waitFor(() -> count(m.step1.getDescription(), "NlpTestAtl") == 1, 20000));
		assertTrue(NlpUi.waitForProcessing(reprocess));
		// step3 is processed again with the project but must still hold exactly one NlpTestUtl,
		// not a second one.
		assertEquals("processed again, not twice", 1, count(m.step3.getDescription(), "NlpTestUtl"));
	}

	@Test
	public void processWithTheUseCaseEditorOpenWhileTheUiThreadReadsTheModel() throws Exception {
		IWorkbenchPage page = NlpUi.openPerspective();
		// The use case editor stays open during processing and is closed without saving in the
		// finally block.
		IEditorPart editor = page.openEditor(TextEditor.getEditorInputForArtifact(m.uc1), TextEditor.EDITOR_ID);
		try {
			IAction process = NlpUi.action("org.branelia.nlp.ui.actions.processModified");
			NlpUi.select(process, new StructuredSelection(m.uc1));
			// Time runs from run() until readCount sees the ATL annotation. The wait allows 60000
			// ms, but over 5000 ms fails the later assertion, so a slow run gives a timing message
			// rather than a bare timeout.
			long start = System.currentTimeMillis();
			process.run();
			// the UI thread reads in the domain, as the navigator's labels do, while the tools write and
			// the editor refreshes itself by syncExec
			assertTrue(NlpUi.waitFor(() -> readCount(m.step2.getDescription(), "NlpTestAtl") == 1, 60000));
			long took = System.currentTimeMillis() - start;
			assertTrue(NlpUi.waitForProcessing(process));
			assertTrue("processing took " + took + " ms", took < 5000);
		} finally {
			page.closeEditor(editor, false);
		}
	}

	/**
	 * Counts inside runExclusive on the model's editing domain, so the read waits for any write
	 * transaction of the tools. An interruption is rethrown unchecked as IllegalStateException.
	 */
	private int readCount(AnnotatedText text, String type) {
		try {
			return (Integer) m.domain.runExclusive(new RunnableWithResult.Impl<Integer>() {
				public void run() {
					setResult(count(text, type));
				}
			});
		} catch (InterruptedException e) {
			throw new IllegalStateException(e);
		}
	}
}
