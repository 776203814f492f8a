/*
 * Checks "Clear Annotations" of the NLP menu. The first test processes the whole specification
 * with TraceTool recording, so each step text gets one NlpTestUtl annotation. It then clears UC1
 * and afterwards the project. Because clearing finishes later, each time the event loop runs until
 * the annotation is gone and no "Processing affected" job remains. The second test uses
 * TransactionsTestModel, marks its t1 as IN, clears UC1 and checks that t1 lost its actions and
 * that the project still saves.
 */
package org.branelia.tests.nlpui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Collections;

import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.StructuredSelection;
import org.branelia.model.annotation.InOutEnum;
import org.branelia.model.text.AnnotatedText;
import org.branelia.nlp.core.change.FullScopeOfChange;
import org.branelia.nlp.core.tools.ProcessingController;
import org.branelia.tests.nlp.NlpTestModel;
import org.branelia.tests.nlp.TraceTool;
import org.branelia.tests.navigator.NavigatorFixture;
import org.branelia.tests.transactions.TransactionsTestModel;
import org.junit.AfterClass;
import org.junit.Test;

/**
 * The NLP menu's "Clear Annotations" (action set org.branelia.nlp.ui.clearAnnotationsSet)
 * removes the annotations made by processing from an element, then from a whole project; the
 * element's language (an IN annotation) stays.
 */
public class ClearAnnotationsActionTest {

	/**
	 * The tests switch to the NLP perspective, so the earlier perspective is restored once after
	 * the class.
	 */
	@AfterClass
	public static void restorePerspective() {
		NlpUi.restorePerspective();
	}


	@Test
	public void clearElementThenProject() throws Exception {
		NlpTestModel m = new NlpTestModel("nlpUiClear");
		TraceTool.trace = new ArrayList<String>();
		try {
			// The full scope covers both use cases. trace is set only so TraceTool writes its
			// annotations, and it is reset in finally.
			ProcessingController.getInstance().process(new FullScopeOfChange(m.spec), null);
		} finally {
			TraceTool.trace = null;
		}
		AnnotatedText text1 = m.step1.getDescription();
		AnnotatedText text3 = m.step3.getDescription();
		assertEquals(1, text1.getTextAnnotations("NlpTestUtl").size());
		assertEquals(1, text3.getTextAnnotations("NlpTestUtl").size());

		NlpUi.openPerspective();
		IAction clear = NlpUi.action("org.branelia.nlp.ui.actions.clearAnnotations");
		NlpUi.select(clear, new StructuredSelection(m.uc1));
		assertTrue(clear.isEnabled());
		clear.run();
		// The loop waits up to 10 s for the annotation to go and for no "Processing affected" job
		// to remain.
		assertTrue(NlpUi.waitFor(() -> text1.getTextAnnotations("NlpTestUtl").size() == 0 && NavigatorFixture.noJob("Processing affected"), 10000));
		// Clearing UC1 must leave step3 of UC2 untouched.
		assertEquals("other use case kept", 1, text3.getTextAnnotations("NlpTestUtl").size());

		// Selecting the IProject widens clearing to every element of the project, UC2 included.
		NlpUi.select(clear, new StructuredSelection(m.project.getIProject()));
		assertTrue(clear.isEnabled());
		clear.run();
		assertTrue(NlpUi.waitFor(() -> text3.getTextAnnotations("NlpTestUtl").size() == 0 && NavigatorFixture.noJob("Processing affected"), 10000));
	}

	/** A user's (IN) transaction keeps none of the actions cleared: the project saves, nothing dangles. */
	@Test
	public void clearDropsTheClearedActionsFromAUsersTransaction() throws Exception {
		TransactionsTestModel m = new TransactionsTestModel("nlpUiClearTransaction");
		// The IN value marks t1 as entered by a user. This is the case where clearing must still
		// drop the cleared actions from it.
		m.run(() -> m.t1.setIn_outType(InOutEnum.IN));
		NlpUi.openPerspective();
		IAction clear = NlpUi.action("org.branelia.nlp.ui.actions.clearAnnotations");
		NlpUi.select(clear, new StructuredSelection(m.uc1));
		clear.run();
		assertTrue(NlpUi.waitFor(() -> m.step1.getDescription().getTextAnnotations("Action").size() == 0 && NavigatorFixture.noJob("Processing affected"), 10000));
		// t1 must keep no action in its main list or in either request or response list.
		assertEquals(Collections.emptyList(), m.t1.getActions());
		assertTrue(m.t1.getMainActorRequestActions().isEmpty() && m.t1.getSystemResponseActions().isEmpty());
		// Saving must succeed once t1 no longer holds the cleared actions.
		m.project.getEMFStorage().saveAll();
	}
}
