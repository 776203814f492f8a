package org.branelia.tests.nlpui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.ILogListener;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Platform;
import org.eclipse.jface.action.ActionContributionItem;
import org.eclipse.jface.action.IContributionItem;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.IViewSite;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;
import org.branelia.nlp.core.tools.IProcessingTool;
import org.branelia.nlp.core.tools.ProcessingToolsManager;
import org.branelia.tests.ui.UiRobot;
import org.junit.AfterClass;
import org.junit.Test;

/**
 * The Tools view of the NLP perspective shows the tool chain of a layer and a language (the
 * test tools of tests/plugin.xml), each tool's description, input (with the tools providing it),
 * output and scopes; its menu disables, enables, initialises and disposes a tool.
 */
public class ToolsViewTest {

	/**
	 * Restores the NLP perspective once after all tests, since they leave views opened and combos
	 * changed.
	 */
	@AfterClass
	public static void restorePerspective() {
		NlpUi.restorePerspective();
	}


	/**
	 * Selecting in code fires no Selection event, so the listeners are notified by hand. An
	 * unknown item gives index -1, which Combo.select ignores, so the previous choice stays.
	 */
	private static void choose(Combo combo, String item) {
		combo.select(combo.indexOf(item));
		combo.notifyListeners(SWT.Selection, new Event());
	}

	/**
	 * Drops the memory suffix, so "ATL test (12.5KB)" compares as "ATL test" whatever the tool's
	 * current size.
	 */
	private static List<String> roots(TreeViewer viewer) {
		List<String> names = new ArrayList<String>();
		for (TreeItem item : viewer.getTree().getItems()) {
			names.add(item.getText().replaceAll(" \\([0-9.]+KB\\)$", ""));
		}
		return names;
	}

	/**
	 * Builds the context menu the view shows for the selected tool, then presses the item with
	 * this label. It fails if the item is missing or disabled, and the menu is disposed on every
	 * path.
	 */
	private static void menu(IViewPart view, String label) throws Exception {
		Menu menu = NlpUi.call(view, "createSelectedToolMenu", new Class<?>[] { Point.class }, new Point(0, 0));
		try {
			for (org.eclipse.swt.widgets.MenuItem item : menu.getItems()) {
				if (label.equals(item.getText())) {
					assertTrue(label + " enabled", item.isEnabled());
					item.notifyListeners(SWT.Selection, new Event());
					return;
				}
			}
			throw new AssertionError("no menu item " + label);
		} finally {
			menu.dispose();
		}
	}

	@Test
	public void toolTreePerLayerAndLanguageAndToolStates() throws Exception {
		IViewPart view = NlpUi.view("org.branelia.nlp.ui.toolsChainsView");
		Combo layer = NlpUi.field(view, "layerCombo");
		Combo language = NlpUi.field(view, "languageCombo");
		TreeViewer tree = NlpUi.field(view, "toolsViewer");
		choose(language, "nlptest");
		choose(layer, "Language Tools Layer (LTL)");
		assertEquals("[LTL test]", roots(tree).toString());
		choose(layer, "Analysis Tools Layer (ATL)");
		// the chain: the writer of NlpTestAtlIn before its reader
		List<String> chain = roots(tree);
		assertTrue(chain.toString(), chain.indexOf("ATL first test") >= 0
				&& chain.indexOf("ATL first test") < chain.indexOf("ATL test"));
		// Unticked, the tree lists every tool, the disabled one included. It must be ticked again
		// before the chain indices below are used on the tree.
		UiRobot.tick(tree.getTree().getParent(), "Show in processing chain", false);
		assertTrue(roots(tree).contains("Disabled test"));
		UiRobot.tick(tree.getTree().getParent(), "Show in processing chain", true);

		TreeItem atl = tree.getTree().getItem(chain.indexOf("ATL test"));
		IProcessingTool tool = (IProcessingTool) atl.getData();
		// Tree items below a root exist only once expanded. Level 2 reaches the groups and their
		// leaves.
		tree.expandToLevel(tool, 2);
		List<String> children = new ArrayList<String>();
		for (TreeItem child : atl.getItems()) {
			children.add(child.getText());
			for (TreeItem leaf : child.getItems()) {
				children.add(" " + leaf.getText());
			}
		}
		assertTrue(children.toString(), children.contains(" NlpTestAtlIn <- ATL first test"));
		assertTrue(children.toString(), children.contains(" NlpTestAtl"));
		assertTrue(children.toString(), children.contains("Scopes"));
		assertTrue(children.toString(), children.get(children.size() - 1).startsWith(" annotatedText ("));

		// The tool is shared by all tests, so its state is saved here and put back in the finally
		// block.
		boolean wasEnabled = tool.isEnabled();
		boolean wasDisposed = tool.isDisposed();
		try {
			tree.setSelection(new StructuredSelection(tool));
			menu(view, "Disable");
			assertFalse(tool.isEnabled());
			// the view's refresh, queued by asyncExec on a tool's state change
			NlpUi.runQueued();
			assertEquals(view.getSite().getShell().getDisplay().getSystemColor(SWT.COLOR_GRAY), atl.getForeground(0));
			menu(view, "Enable");
			assertTrue(tool.isEnabled());
			// Enable may leave the tool disposed. Initialising it first lets Dispose below start
			// from a live tool.
			if (tool.isDisposed()) {
				menu(view, "Initialize");
				assertFalse(tool.isDisposed());
			}
			menu(view, "Dispose");
			assertTrue(tool.isDisposed());
			menu(view, "Initialize");
			assertFalse(tool.isDisposed());
			// the view's refresh, queued by asyncExec on a tool's state change
			NlpUi.runQueued();
			assertTrue(atl.getText(), atl.getText().matches("ATL test \\([0-9.]+KB\\)"));
		} finally {
			ProcessingToolsManager.getInstance().setToolEnabled(tool, wasEnabled);
			if (wasDisposed) {
				ProcessingToolsManager.getInstance().disposeTool(tool);
			}
		}
		// the view's own refresh button (org.eclipse.ui.viewActions)
		IContributionItem refresh = ((IViewSite) view.getSite()).getActionBars().getToolBarManager()
				.find("org.branelia.nlp.ui.actions.toolsViewRefresh");
		assertTrue(String.valueOf(refresh), refresh instanceof ActionContributionItem);
		// Clearing the input makes the assertion show that the action reloads the tree rather than
		// leaving it as it was.
		tree.setInput(null);
		((ActionContributionItem) refresh).getAction().run();
		assertTrue(roots(tree).contains("ATL test"));
	}

	/**
	 * The memory usage refresh that the view's timer queued for the UI thread just before the view's
	 * window closed (as at Exit) runs after the view is disposed and its page is gone: it does nothing.
	 */
	@Test
	public void memoryRefreshQueuedBeforeTheWindowClosed() throws Exception {
		// A second window, so closing it leaves the main window for the other tests.
		IWorkbenchWindow window = PlatformUI.getWorkbench().openWorkbenchWindow(NlpUi.PERSPECTIVE,
				ResourcesPlugin.getWorkspace().getRoot());
		IViewPart view = window.getActivePage().showView("org.branelia.nlp.ui.toolsChainsView");
		// the timer runs its tasks in time order: this one comes after the view's next refresh
		CountDownLatch refreshQueued = new CountDownLatch(1);
		((Timer) NlpUi.field(view, "timer")).schedule(new TimerTask() {
			@Override
			public void run() {
				refreshQueued.countDown();
			}
		}, 2500);
		// The latch is counted down only after the view's timer has queued its refresh.
		assertTrue(refreshQueued.await(60, TimeUnit.SECONDS));
		List<IStatus> errors = new ArrayList<>();
		// Collects every status logged while the window closes; only errors are kept below.
		ILogListener log = (status, plugin) -> errors.add(status);
		Platform.addLogListener(log);
		try {
			// Closing disposes the view. runQueued then runs the refresh that was queued before
			// the close.
			window.close();
			NlpUi.runQueued();
		} finally {
			// Removed in finally so the listener never outlives this test.
			Platform.removeLogListener(log);
		}
		errors.removeIf(status -> status.getSeverity() != IStatus.ERROR);
		assertEquals(List.of(), errors);
	}
}
