package org.branelia.tests.nlpui;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.function.BooleanSupplier;

import org.eclipse.jface.action.IAction;
import org.eclipse.jface.action.IContributionItem;
import org.eclipse.jface.action.IContributionManager;
import org.eclipse.jface.action.ActionContributionItem;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.SubContributionItem;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IPerspectiveDescriptor;
import org.eclipse.ui.ISelectionListener;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

/**
 * Drives the NLP user interface as a user reaches it: the NLP perspective of the workbench window,
 * the actions its action sets put in the window's NLP menu, its views.
 */
public class NlpUi {

	public static final String PERSPECTIVE = "org.branelia.nlp.ui.nlpPerspective";

	private static IPerspectiveDescriptor previous;

	public static IWorkbenchPage openPerspective() throws Exception {
		IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
		IPerspectiveDescriptor current = window.getActivePage().getPerspective();
		// Only a perspective other than NLP is remembered, so opening it twice never makes NLP its
		// own "previous".
		if (current != null && !PERSPECTIVE.equals(current.getId())) {
			previous = current;
		}
		PlatformUI.getWorkbench().showPerspective(PERSPECTIVE, window);
		// Lets the events the switch queued run before the page is used.
		flush(200);
		return window.getActivePage();
	}

	/** Goes back to the perspective that was active before the NLP perspective (for the tests after ours). */
	public static void restorePerspective() {
		if (previous != null) {
			PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().setPerspective(previous);
		}
	}

	public static IViewPart view(String id) throws Exception {
		// Opens the perspective on every call, so the view is shown in the NLP perspective.
		return openPerspective().showView(id);
	}

	/** The action of the NLP menu (contributed by an action set) with the given id. */
	public static IAction action(String id) throws Exception {
		IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
		// Reached by reflection because IWorkbenchWindow does not declare getMenuManager.
		Method getMenuManager = window.getClass().getMethod("getMenuManager");
		IAction action = find((IContributionManager) getMenuManager.invoke(window), id);
		if (action == null) {
			throw new AssertionError("no action " + id + " in the window's menus");
		}
		return action;
	}

	private static IAction find(IContributionManager manager, String id) {
		for (IContributionItem item : manager.getItems()) {
			// Action set items come wrapped, possibly more than once; unwrap before checking type
			// and id.
			while (item instanceof SubContributionItem) {
				item = ((SubContributionItem) item).getInnerItem();
			}
			if (item instanceof ActionContributionItem && id.equals(item.getId())) {
				return ((ActionContributionItem) item).getAction();
			}
			// Depth first through submenus; the first matching action wins.
			if (item instanceof IMenuManager) {
				IAction found = find((IMenuManager) item, id);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	/** Tells the action what the window's selection is now, as the selection service does. */
	public static void select(IAction action, ISelection selection) {
		((ISelectionListener) action).selectionChanged(
				PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().getActivePart(), selection);
	}

	/** Runs the UI event loop until the condition holds (or the time is up); returns the condition. */
	public static boolean waitFor(BooleanSupplier condition, long millis) {
		Display display = Display.getCurrent();
		long end = System.currentTimeMillis() + millis;
		while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
			// With no event pending, a 20 ms timer wakes sleep, so the condition and the deadline
			// are checked at least every 20 ms.
			if (!display.readAndDispatch()) {
				display.timerExec(20, () -> { });
				display.sleep();
			}
		}
		// Evaluated once more, so a condition met just at the deadline still counts.
		return condition.getAsBoolean();
	}

	/** Waits until the Annotations view's refresh job has run (and its follow-up, if any). */
	public static void settle(Object annotationsView) throws Exception {
		// Three rounds, because a refresh can start a follow-up job. The field is read again each
		// round since the job may have been replaced; a null job counts as idle.
		for (int i = 0; i < 3; i++) {
			flush(150);
			final org.eclipse.core.runtime.jobs.Job job = field(annotationsView, "uiJob");
			waitFor(() -> job == null || job.getState() == org.eclipse.core.runtime.jobs.Job.NONE, 30000);
		}
	}

	/**
	 * Runs the UI event loop until the processing job that the action (of the NLP menu) started has
	 * ended: its done event lets the action's delegate follow the selection again (at most 30 s).
	 */
	public static boolean waitForProcessing(IAction action) throws Exception {
		final Object delegate = field(action, "delegate");
		return waitFor(() -> {
			try {
				// The delegate is accessible again once the processing job's done event has run.
				return (Boolean) field(delegate, "isAccessible");
			} catch (Exception e) {
				throw new IllegalStateException(e);
			}
		}, 30000);
	}

	/** Runs the event loop until the UI thread has run what was queued for it before (by asyncExec). */
	public static void runQueued() {
		// An array, so the lambda can set it.
		final boolean[] ran = { false };
		Display.getCurrent().asyncExec(() -> ran[0] = true);
		if (!waitFor(() -> ran[0], 30000)) {
			throw new AssertionError("the UI thread did not run what was queued");
		}
	}

	public static void flush(long millis) {
		// The condition is never true, so the loop runs for the full time given.
		waitFor(() -> false, millis);
	}

	@SuppressWarnings("unchecked")
	public static <T> T field(Object target, String name) throws Exception {
		// Walks up the class hierarchy, since getDeclaredField sees only the fields the class
		// itself declares; a field in a subclass shadows one of the same name above it.
		for (Class<?> c = target.getClass(); c != null; c = c.getSuperclass()) {
			try {
				Field f = c.getDeclaredField(name);
				f.setAccessible(true);
				return (T) f.get(target);
			} catch (NoSuchFieldException e) {
				// look in the superclass
			}
		}
		throw new NoSuchFieldException(name);
	}

	@SuppressWarnings("unchecked")
	public static <T> T call(Object target, String name, Class<?>[] types, Object... args) throws Exception {
		for (Class<?> c = target.getClass(); c != null; c = c.getSuperclass()) {
			try {
				// The parameter types must match the declared ones exactly.
				Method m = c.getDeclaredMethod(name, types);
				m.setAccessible(true);
				return (T) m.invoke(target, args);
			} catch (NoSuchMethodException e) {
				// look in the superclass
			}
		}
		throw new NoSuchMethodException(name);
	}
}
