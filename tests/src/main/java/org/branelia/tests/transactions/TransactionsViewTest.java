/*
 * Drives the Transactions view directly. The first test hands it a selection as if it came from
 * the tools chains view, reads its private viewers through NlpUi.field, and compares their
 * rendered rows. It then answers the language dialog through a UiRobot. The second test runs the
 * processing controller twice around an edit and saves the project. It then reloads the model file
 * into a fresh resource set to see what a user-defined IN transaction holds on disk. Each test
 * builds its own TransactionsTestModel under a distinct project name.
 */
package org.branelia.tests.transactions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.action.ActionContributionItem;
import org.eclipse.jface.action.IContributionItem;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.ui.ISelectionListener;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.IViewSite;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.branelia.model.annotation.Annotation;
import org.branelia.model.annotation.InOutEnum;
import org.branelia.model.Project;
import org.branelia.model.text.AnnotatedText;
import org.branelia.model.transactions.TransactionAnnotation;
import org.branelia.model.transactions.TransactionsFactory;
import org.branelia.model.usecase.UseCase;
import org.branelia.nlp.core.model.ActionTextAnnotation;
import org.branelia.nlp.core.tools.ProcessingController;
import org.branelia.nlp.ui.actions.ChooseLanguageDialog;
import org.branelia.tests.nlpui.NlpUi;
import org.branelia.tests.ui.UiRobot;
import org.junit.Test;

/**
 * The Transactions view of the NLP perspective shows the transactions of the use case of the
 * selected element, their actions and the notes of the selected transaction; its "Translate
 * Actions..." button shows the actions in another language.
 */
public class TransactionsViewTest {

	/**
	 * Flattens the tree two levels deep, one string per row: each top-level item, then its
	 * children indented by two spaces. A whole tree can then be compared as one list string.
	 */
	private static List<String> tree(TreeViewer viewer) {
		List<String> rows = new ArrayList<String>();
		for (TreeItem item : viewer.getTree().getItems()) {
			rows.add(item.getText());
			for (TreeItem child : item.getItems()) {
				rows.add("  " + child.getText());
			}
		}
		return rows;
	}

	@Test
	public void showTransactionsAndTranslateActions() throws Exception {
		final TransactionsTestModel m = new TransactionsTestModel("trView");
		IViewPart view = NlpUi.view("org.branelia.transactions.ui.transactionsView");
		IViewPart tools = NlpUi.view("org.branelia.nlp.ui.toolsChainsView");
		// a step of UC1 is selected: the view shows its use case
		((ISelectionListener) view).selectionChanged(tools, new StructuredSelection(m.step1));
		// The label names the use case of the selected step, not the step itself.
		assertEquals("Use case: UC1:Enter invoice", ((Label) NlpUi.field(view, "useCaseIdAndName")).getText());
		TreeViewer transactions = NlpUi.field(view, "transactionsViewer");
		// Both transactions of UC1 show as OUT, as TransactionsTestModel creates them, each
		// followed by its actions in the order they were added.
		assertEquals("[Transaction (OUT),"
				+ "   Clerk (main) -> ENTERS -> the invoice,   System (supporting) -> SAVES -> the data,"
				+ " Transaction (OUT),   System (supporting) -> DISPLAYS -> an error message]", tree(transactions).toString());

		// the notes of the selected transaction in the Message table
		transactions.setSelection(new StructuredSelection(m.t1));
		// The notes of the selected transaction fill the problems viewer. t1 has one note and t2
		// none, so switching to t2 must leave the table empty.
		Table messages = ((TableViewer) NlpUi.field(view, "problemsViewer")).getTable();
		assertEquals(1, messages.getItemCount());
		assertEquals("No system validation found", messages.getItem(0).getText());
		transactions.setSelection(new StructuredSelection(m.t2));
		assertEquals(0, messages.getItemCount());

		// Translate Actions... (the view's tool bar) into Polish
		IContributionItem translate = ((IViewSite) view.getSite()).getActionBars().getToolBarManager()
				.find("org.branelia.transactions.ui.actions.translateActions");
		// Checked before the cast below, printing what was found if the tool bar item is something
		// else.
		assertTrue(String.valueOf(translate), translate instanceof ActionContributionItem);
		// When the language dialog opens, the robot selects the row labelled Polish and presses
		// OK.
		UiRobot robot = new UiRobot().whenShown(ChooseLanguageDialog.class, dialog -> {
			Table table = UiRobot.find(dialog.getShell(), Table.class, t -> true);
			for (TableItem item : table.getItems()) {
				if (item.getText().equals("Polish")) {
					table.setSelection(item);
					// A selection set by code fires no SWT event, so the listeners are notified by
					// hand so the dialog sees the choice.
					table.notifyListeners(SWT.Selection, new Event());
				}
			}
			UiRobot.press(dialog, IDialogConstants.OK_ID);
		});
		((ActionContributionItem) translate).getAction().run();
		// There is no wait here: the dialog is expected to have been answered before run returned.
		assertTrue(robot.done());
		List<String> rows = tree(transactions);
		// enter -> one of "wprowadzać, wprowadzić, wchodzić"; the -> no entry (dropped); invoice -> faktura
		assertTrue(rows.toString(), rows.get(1).matches("  Clerk \\(main\\) -> (WPROWADZAĆ|WPROWADZIĆ|WCHODZIĆ) -> faktura "));
		// Rows 1 and 2 are the two actions of t1, at index 0 being the transaction row; each
		// pattern accepts any of the listed translations of the verb.
		assertTrue(rows.toString(), rows.get(2).matches("  System \\(supporting\\) -> (ZAPISYWAĆ|ZAPISAĆ|OSZCZĘDZAĆ) -> dane "));
	}

	/** A user's (IN) transaction keeps its actions, those of the current step text, through a re-process and a save. */
	@Test
	public void userTransactionKeepsItsActionsThroughReprocessing() throws Exception {
		final TransactionsTestModel m = new TransactionsTestModel("trReprocess");
		// Processes UC1 once so the step texts carry Action annotations from the processor; the
		// new IN transaction then takes the first Action of step 1 and of step 2.
		ProcessingController.getInstance().process(m.uc1, null);
		final TransactionAnnotation t = TransactionsFactory.eINSTANCE.createTransactionAnnotation();
		m.run(() -> {
			t.setType("Transaction");
			t.setIn_outType(InOutEnum.IN);
			m.uc1.getAnnotations().add(t);
			t.getActions().add((ActionTextAnnotation) m.step1.getDescription().getTextAnnotations("Action").getTextAnnotation(0));
			t.getActions().add((ActionTextAnnotation) m.step2.getDescription().getTextAnnotations("Action").getTextAnnotation(0));
			// Step 1's text changes after its action was taken, so the second run processes a
			// different sentence than the one the transaction pointed at.
			m.step1.getDescription().setContents("The clerk enters the payment.");
		});
		ProcessingController.getInstance().process(m.uc1, null);
		// Saving and then reloading through a new ResourceSetImpl checks the stored model rather
		// than the objects still in memory.
		m.project.getEMFStorage().saveAll();

		// Loads the specification's resource by its URI and casts its first root to Project.
		Project saved = (Project) new ResourceSetImpl().getResource(m.spec.eResource().getURI(), true).getContents().get(0);
		List<String> actions = new ArrayList<String>();
		for (Annotation a : ((UseCase) saved.getArtifactById(m.uc1.getId())).getAnnotations()) {
			if (a instanceof TransactionAnnotation) {
				for (ActionTextAnnotation action : ((TransactionAnnotation) a).getActions()) {
					// Each entry joins the step text, the action's string feature and its
					// predicate token's string, showing which text each kept action belongs to.
					actions.add(((AnnotatedText) action.getElement()).getContents() + " " + action.getFeatureAsString("string") + " "
							+ action.getPredicate().getUnderlyingToken().getFeatureAsString("string"));
				}
			}
		}
		// Step 1's action now covers the changed sentence about the payment, while step 2's action
		// is unchanged.
		assertEquals("[The clerk enters the payment. clerk enters the payment enters,"
				+ " The system saves the data. system saves the data saves]", actions.toString());
	}
}
