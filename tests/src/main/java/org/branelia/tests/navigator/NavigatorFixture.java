/*
 * Static helpers for UI tests that run on the SWT display thread. Every wait runs the event loop
 * with readAndDispatch instead of blocking, so jobs, viewer refreshes and menu updates posted to
 * the UI thread can finish. Tests create a project, change its model through edit, open the view
 * with show, and then use expand, item and popup on the view's CommonViewer. They poll with
 * waitFor and noJob for background work. Because spin and waitFor use Display.getCurrent(), they
 * and every helper that calls them must run on the UI thread.
 */
package org.branelia.tests.navigator;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.branelia.model.project.ProjectFactory;
import org.branelia.model.project.UCProject;
import org.branelia.ui.navigator.view.UCNavigatorView;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.emf.transaction.RecordingCommand;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.MenuItem;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.swt.widgets.Widget;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.navigator.CommonViewer;

/** Opens the UC Navigator, expands its tree and presses its pop-up menu items as a user does. */
public class NavigatorFixture {

	public static final String VIEW_ID = "org.branelia.ui.navigator.views.UCNavigator";

	public static UCNavigatorView show() throws Exception {
		// Opens or activates the view in the active page, so it needs an active workbench window.
		UCNavigatorView view = (UCNavigatorView) PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage()
				.showView(VIEW_ID);
		// Lets the view load and paint its first content before the caller looks up tree items.
		spin(200);
		return view;
	}

	public static UCProject project(String name) throws Exception {
		return ProjectFactory.createUCProject(name);
	}

	/** Changes the model in a write transaction on the project's command stack. */
	public static void edit(UCProject ucp, Runnable change) {
		TransactionalEditingDomain domain = ucp.getEMFStorage().getEditingDomain();
		// RecordingCommand records the changes made in doExecute, so they can be undone as one
		// command.
		domain.getCommandStack().execute(new RecordingCommand(domain) {
			@Override
			protected void doExecute() {
				change.run();
			}
		});
	}

	/** Expands the element's tree item and returns the labels of its children. */
	public static List<String> expand(CommonViewer viewer, Object element) {
		// Level 1 creates only the element's direct children; their own children stay collapsed.
		viewer.expandToLevel(element, 1);
		// Viewer content can arrive through asynchronous updates, so the event loop runs briefly
		// before the items are read.
		spin(100);
		TreeItem item = (TreeItem) viewer.testFindItem(element);
		assertNotNull("tree item of " + element, item);
		List<String> labels = new ArrayList<>();
		for (TreeItem child : item.getItems()) {
			labels.add(child.getText());
		}
		return labels;
	}

	public static TreeItem item(CommonViewer viewer, Object element) {
		Widget w = viewer.testFindItem(element);
		// Returns null instead of failing when the element has no item, so tests can assert that
		// it is absent.
		return w instanceof TreeItem ? (TreeItem) w : null;
	}

	/** Selects the element, opens the viewer's context menu and presses the item at the label path. */
	public static void popup(CommonViewer viewer, Object element, String... labels) {
		// A pending refresh may still have to create the item, so this waits up to 30 s before
		// selecting it.
		assertTrue("tree item of " + element, waitFor(() -> viewer.testFindItem(element) != null));
		viewer.setSelection(new StructuredSelection(element), true);
		spin(50);
		Menu root = viewer.getTree().getMenu();
		Menu menu = root;
		try {
			for (int i = 0; i < labels.length; i++) {
				// Sending SWT.Show lets menu managers fill in dynamic items; without it, getItems
				// may return nothing yet.
				menu.notifyListeners(SWT.Show, new Event());
				MenuItem found = null;
				List<String> seen = new ArrayList<>();
				for (MenuItem mi : menu.getItems()) {
					// Removes mnemonic markers and any accelerator text after a tab, so
					// "&Open\tF3" compares as "Open".
					String text = mi.getText().replace("&", "").split("\t")[0];
					seen.add(text);
					if (text.equals(labels[i])) {
						found = mi;
					}
				}
				// The failure message lists every label seen, which tells a missing item apart
				// from a misspelled path.
				assertNotNull("menu item " + labels[i] + " among " + seen, found);
				if (i < labels.length - 1) {
					// Each label except the last names a cascade item, and its submenu is searched
					// next.
					menu = found.getMenu();
				} else {
					found.notifyListeners(SWT.Selection, new Event());
				}
			}
		} finally {
			// Hides the root menu even when an assertion fails, so an open menu does not block the
			// next test.
			root.notifyListeners(SWT.Hide, new Event());
		}
		spin(100);
	}

	public static void spin(long millis) {
		Display display = Display.getCurrent();
		long end = System.currentTimeMillis() + millis;
		while (System.currentTimeMillis() < end) {
			// readAndDispatch returns false when no event is waiting, and sleeping then avoids a
			// busy loop.
			if (!display.readAndDispatch()) {
				sleep();
			}
		}
	}

	/** Runs the event loop until the condition holds (at most 30 s). */
	public static boolean waitFor(BooleanSupplier condition) {
		Display display = Display.getCurrent();
		long end = System.currentTimeMillis() + 30000;
		// The condition is checked before each dispatch, so a condition that is already true
		// returns at once without running the loop.
		while (!condition.getAsBoolean()) {
			if (System.currentTimeMillis() > end) {
				return false;
			}
			if (!display.readAndDispatch()) {
				sleep();
			}
		}
		return true;
	}

	/** Whether no job of this name is waiting, sleeping or running. */
	public static boolean noJob(String name) {
		// find(null) returns the manager's jobs of every family, and names are compared exactly.
		return Arrays.stream(Job.getJobManager().find(null)).noneMatch(job -> name.equals(job.getName()));
	}

	private static void sleep() {
		try {
			Thread.sleep(10);
		} catch (InterruptedException e) {
			// Restores the interrupt flag so callers can still see it; the loop around this call
			// keeps waiting.
			Thread.currentThread().interrupt();
		}
	}
}
