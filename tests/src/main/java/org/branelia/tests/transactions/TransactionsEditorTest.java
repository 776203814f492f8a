package org.branelia.tests.transactions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Constructor;
import java.util.Arrays;

import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.StyledText;
import org.eclipse.swt.dnd.DND;
import org.eclipse.swt.dnd.DropTarget;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.MenuItem;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.navigator.CommonViewer;
import org.branelia.model.annotation.Annotation;
import org.branelia.model.annotation.InOutEnum;
import org.branelia.model.reference.ReferencedElement;
import org.branelia.model.text.ReferenceTextAnnotation;
import org.branelia.model.text.TextFactory;
import org.branelia.model.transactions.TransactionAnnotation;
import org.branelia.nlp.core.tools.ProcessingController;
import org.branelia.tests.navigator.NavigatorFixture;
import org.branelia.tests.nlpui.NlpUi;
import org.branelia.transactions.ui.editors.TransactionsEditor;
import org.branelia.ui.texteditor.editor.ModelReferenceHyperlink;
import org.junit.Test;

/**
 * "Open With Transactions" on a use case in the UC Navigator opens the transactions editor, also
 * beside the use case's text editor (which Open, Open in Editor and a reference link still show);
 * there a new transaction gets actions by menu and by drag and drop, and transactions and actions are
 * removed; a re-processing in the background shows in it.
 */
public class TransactionsEditorTest {

	/**
	 * The item must be enabled before it is fired. The menu is disposed because nothing else shows
	 * it. runQueued lets the asynchronous results arrive.
	 */
	private static void press(Menu menu, String label) {
		for (MenuItem item : menu.getItems()) {
			if (label.equals(item.getText())) {
				assertTrue(label + " enabled", item.isEnabled());
				item.notifyListeners(SWT.Selection, new Event());
				menu.dispose();
				NlpUi.runQueued();
				return;
			}
		}
		throw new AssertionError("no menu item " + label);
	}

	/**
	 * This returns the last transaction in annotation order, or null if the use case has none.
	 */
	private static TransactionAnnotation last(TransactionsTestModel m) {
		TransactionAnnotation result = null;
		for (Annotation a : m.uc1.getAnnotations()) {
			if (a instanceof TransactionAnnotation)
				result = (TransactionAnnotation) a;
		}
		return result;
	}

	/** What SWT sends to the drop listeners when the dragged actions are let go over the item. */
	private static void drop(TreeViewer viewer, TreeItem item) throws Exception {
		// SWT stores a control's DropTarget as widget data under DROP_TARGET_KEY.
		DropTarget target = (DropTarget) viewer.getTree().getData(DND.DROP_TARGET_KEY);
		// DNDEvent is not public. The drop listeners expect that event class, so it is built by
		// reflection.
		Constructor<?> c = Class.forName("org.eclipse.swt.dnd.DNDEvent").getDeclaredConstructor();
		c.setAccessible(true);
		// This is SWT's own order of drop events. It stops at the first listener that sets
		// DROP_NONE, as a refused drop does.
		for (int type : new int[] { DND.DragOver, DND.DropAccept, DND.Drop }) {
			Event e = (Event) c.newInstance();
			e.widget = target;
			e.item = item;
			e.detail = DND.DROP_COPY;
			target.notifyListeners(type, e);
			if (e.detail == DND.DROP_NONE)
				return;
		}
	}

	@Test
	public void newTransactionAddActionsAndRemove() throws Exception {
		final TransactionsTestModel m = new TransactionsTestModel("trEditor");
		IWorkbenchPage page = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage();
		CommonViewer navigator = NavigatorFixture.show().getCommonViewer();
		NavigatorFixture.expand(navigator, m.project.getIProject());
		NavigatorFixture.expand(navigator, m.spec);
		NavigatorFixture.popup(navigator, m.uc1, "Open");
		// The text editor is opened first, so the transactions editor opens beside it.
		IEditorPart text = page.getActiveEditor();
		NavigatorFixture.popup(navigator, m.uc1, "Open With Transactions");
		IEditorPart editor = page.getActiveEditor();
		try {
			assertTrue(String.valueOf(editor), editor instanceof TransactionsEditor);
			assertEquals("UC1", editor.getTitle());
			// Open and Open in Editor beside it show the use case's text editor
			for (String open : new String[] { "Open", "Open in Editor" }) {
				// The editor is closed each round, so the active editor afterwards is the one the
				// popup opened.
				page.closeEditor(text, false);
				NavigatorFixture.popup(navigator, m.uc1, open);
				text = page.getActiveEditor();
				assertEquals(open, "org.branelia.ui.texteditor.editor", text.getSite().getId());
			}
			// and so does a reference link to the use case or to one of its steps
			for (ReferencedElement target : new ReferencedElement[] { m.uc1, m.step1 }) {
				// The reference belongs to no document. The link opens its target at offset 0.
				ReferenceTextAnnotation ref = TextFactory.eINSTANCE.createReferenceTextAnnotation();
				m.run(() -> ref.setReference(target));
				page.closeEditor(text, false);
				new ModelReferenceHyperlink(ref, 0).open();
				text = page.getActiveEditor();
				assertEquals(String.valueOf(target), "org.branelia.ui.texteditor.editor", text.getSite().getId());
			}
			// These are private fields read by name. Renaming them in the editor breaks these
			// lookups.
			Object form = NlpUi.field(editor, "editPage");
			TableViewer actions = NlpUi.field(form, "actionsViewer");
			TreeViewer transactions = NlpUi.field(form, "transactionsViewer");
			// the actions of the steps and of the extension's step, in text order
			assertEquals(3, actions.getTable().getItemCount());
			assertEquals("System (supporting) -> DISPLAYS -> an error message", actions.getTable().getItem(2).getText());
			assertEquals(2, transactions.getTree().getItemCount());

			// New: a certain IN transaction of the use case
			press(NlpUi.call(form, "createTransactionsMenu", new Class<?>[] { Point.class }, new Point(0, 0)), "New");
			TransactionAnnotation created = last(m);
			assertEquals(3, transactions.getTree().getItemCount());
			assertEquals("Transaction (IN)", transactions.getTree().getItem(2).getText());
			assertTrue(created.isCertain() && "Transaction".equals(created.getType()));

			// Add (actions table menu): the selected action to the selected transaction
			transactions.setSelection(new StructuredSelection(created));
			actions.setSelection(new StructuredSelection(m.a3));
			press(NlpUi.call(form, "createActionsMenu", new Class<?>[] { Point.class }, new Point(0, 0)), "Add");
			// The created transaction now holds only a3.
			assertEquals(Arrays.asList(m.a3), created.getActions());

			// drag and drop: a1 and a2 onto the new transaction; a drop onto an action is refused
			actions.setSelection(new StructuredSelection(new Object[] { m.a1, m.a2 }));
			TreeItem createdItem = transactions.getTree().getItem(2);
			// The first child of the new transaction is an action item. The drop there is refused,
			// so the count stays at 1.
			drop(transactions, createdItem.getItem(0));
			assertEquals(1, created.getActions().size());
			// The drop onto the transaction itself adds a1 and a2 beside a3.
			drop(transactions, createdItem);
			// This lets the queued UI updates reach the tree before its children are counted.
			NlpUi.runQueued();
			assertEquals(3, created.getActions().size());
			assertEquals(3, transactions.getTree().getItem(2).getItemCount());

			// Remove: an action from t1 (out of its roles too), then the new transaction
			TreeItem a2InT1 = transactions.getTree().getItem(0).getItem(1);
			assertEquals(m.a2, a2InT1.getData());
			transactions.getTree().setSelection(a2InT1);
			press(NlpUi.call(form, "createTransactionsMenu", new Class<?>[] { Point.class }, new Point(0, 0)), "Remove");
			assertEquals(Arrays.asList(m.a1), m.t1.getActions());
			// Removing the action also takes it out of t1's system-response roles.
			assertTrue(m.t1.getSystemResponseActions().isEmpty());
			assertEquals(3, created.getActions().size());
			transactions.setSelection(new StructuredSelection(created));
			press(NlpUi.call(form, "createTransactionsMenu", new Class<?>[] { Point.class }, new Point(0, 0)), "Remove");
			// Once the new transaction is removed, t2 is the last transaction again.
			assertEquals(m.t2, last(m));
			assertEquals(2, transactions.getTree().getItemCount());
		} finally {
			// Both editors are closed without saving, even when an assert fails.
			page.closeEditor(editor, false);
			page.closeEditor(text, false);
		}
	}

	/** A re-processing run in a job, as the NLP menu runs it, shows in the open editor: the new actions, also in the user's transaction. */
	@Test
	public void reprocessingInTheBackgroundShows() throws Exception {
		final TransactionsTestModel m = new TransactionsTestModel("trEditorReprocess");
		// t1 is made an IN transaction before the editor opens.
		m.run(() -> m.t1.setIn_outType(InOutEnum.IN));
		IWorkbenchPage page = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage();
		CommonViewer navigator = NavigatorFixture.show().getCommonViewer();
		NavigatorFixture.expand(navigator, m.project.getIProject());
		NavigatorFixture.expand(navigator, m.spec);
		NavigatorFixture.popup(navigator, m.uc1, "Open With Transactions");
		IEditorPart editor = page.getActiveEditor();
		try {
			Object form = NlpUi.field(editor, "editPage");
			TableViewer actions = NlpUi.field(form, "actionsViewer");
			TreeViewer transactions = NlpUi.field(form, "transactionsViewer");
			// Processing runs in a job off the UI thread, so the editor's update arrives through
			// queued UI work.
			Job job = Job.create("Re-process", monitor -> {
				ProcessingController.getInstance().process(m.uc1, null);
			});
			job.schedule();
			// The wait is up to two minutes. Job.NONE means the job has finished.
			assertTrue(NlpUi.waitFor(() -> job.getState() == Job.NONE, 120000));
			NlpUi.runQueued();
			Object enters = m.step1.getDescription().getTextAnnotations("Action").getTextAnnotation(0);
			// Re-processing replaces the action annotations with new objects, and the editor must
			// show those.
			assertNotSame(m.a1, enters);
			assertSame(enters, actions.getTable().getItem(0).getData());
			// The user's transaction t1 now points to the new object too.
			assertSame(enters, transactions.getTree().getItem(0).getItem(0).getData());
			// selecting it highlights its text
			actions.setSelection(new StructuredSelection(enters));
			// Exactly one style range is the highlight of the selected action's text.
			assertEquals(1, ((StyledText) NlpUi.field(form, "useCaseText")).getStyleRanges().length);
		} finally {
			page.closeEditor(editor, false);
		}
	}
}
