package org.branelia.tests.ui;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.function.Consumer;

import org.eclipse.jface.window.Window;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

/**
 * Drives SWT controls as a user would (set text, tick, press) and answers modal dialogs that the
 * code under test opens: handlers queued with {@link #whenShown} run, in order, on the UI thread
 * inside the dialog's own event loop as soon as a shell of the expected window type is visible.
 * A dialog nobody answers is closed after a timeout, so a test can never hang on it.
 */
public class UiRobot {

	private static class Handler {
		final Class<? extends Window> type;
		final Consumer<Window> action;

		Handler(Class<? extends Window> type, Consumer<Window> action) {
			this.type = type;
			this.action = action;
		}
	}

	private final LinkedList<Handler> handlers = new LinkedList<>();
	private final List<String> seen = new ArrayList<>();
	/**
	 * Reset only when the first handler of an empty queue is added. The whole queue therefore
	 * shares one budget, not one per dialog.
	 */
	private int idleTicks;

	/** Queues an answer for the next visible window of the given type. */
	public UiRobot whenShown(Class<? extends Window> type, Consumer<Window> action) {
		handlers.add(new Handler(type, action));
		// Only the first handler starts the poll chain; later ones join it. Must run on the UI
		// thread.
		if (handlers.size() == 1) {
			idleTicks = 0;
			// A display timer runs inside whichever event loop is active, including a modal
			// dialog's.
			Display.getCurrent().timerExec(50, this::poll);
		}
		return this;
	}

	/** Titles of the dialogs answered so far. */
	public List<String> seen() {
		return seen;
	}

	public boolean done() {
		return handlers.isEmpty();
	}

	private void poll() {
		if (handlers.isEmpty()) {
			return;
		}
		Handler next = handlers.getFirst();
		for (Shell shell : Display.getCurrent().getShells()) {
			Object data = shell.getData();
			// A JFace Window stores itself as its shell's data. Only the head handler is
			// considered, so answers go strictly in queue order.
			if (shell.isVisible() && next.type.isInstance(data)) {
				handlers.removeFirst();
				// The title is read before the action runs, as the action may close and dispose
				// the shell.
				seen.add(shell.getText());
				next.action.accept((Window) data);
				break;
			}
		}
		if (!handlers.isEmpty()) {
			// 200 polls of 50 ms each are 10 s.
			if (++idleTicks > 200) { // 10 s without the expected window: give up, close strays
				handlers.clear();
				for (Shell shell : Display.getCurrent().getShells()) {
					// Only windows with a parent shell are closed, i.e. dialogs, never the
					// top-level workbench window.
					if (shell.getData() instanceof Window && shell.getParent() != null) {
						((Window) shell.getData()).close();
					}
				}
				return;
			}
			Display.getCurrent().timerExec(50, this::poll);
		}
	}

	/** Presses the dialog button with the given id (IDialogConstants.*_ID). */
	public static void press(Window window, int buttonId) {
		// Dialog buttons carry their id as an Integer in their data.
		Button button = find(window.getShell(), Button.class, b -> Integer.valueOf(buttonId).equals(b.getData()));
		if (button == null) {
			throw new IllegalStateException("no button " + buttonId + " in " + window.getShell().getText());
		}
		// A disabled button is refused, as a user could not press it.
		if (!button.isEnabled()) {
			throw new IllegalStateException("button " + button.getText() + " is disabled");
		}
		button.notifyListeners(SWT.Selection, new Event());
	}

	public static boolean isEnabled(Window window, int buttonId) {
		Button button = find(window.getShell(), Button.class, b -> Integer.valueOf(buttonId).equals(b.getData()));
		return button != null && button.isEnabled();
	}

	/** Types the values into the Text fields under root, in tree order (null leaves a field). */
	public static void type(Control root, String... values) {
		List<Text> texts = all(root, Text.class);
		// More values than Text fields throws IndexOutOfBoundsException. Fields beyond the values
		// are left as they are.
		for (int i = 0; i < values.length; i++) {
			if (values[i] != null) {
				texts.get(i).setText(values[i]);
			}
		}
	}

	/** Types the value into the Text that follows the label with the given text. */
	public static void field(Control root, String label, String value) {
		org.eclipse.swt.widgets.Label l = find(root, org.eclipse.swt.widgets.Label.class, x -> label.equals(x.getText()));
		if (l == null) {
			throw new IllegalStateException("no label " + label);
		}
		Control[] siblings = l.getParent().getChildren();
		// The Text must be the label's next sibling. A label that is the last child sets nothing,
		// and a next sibling that is not a Text throws ClassCastException.
		for (int i = 0; i < siblings.length - 1; i++) {
			if (siblings[i] == l) {
				((Text) siblings[i + 1]).setText(value);
				return;
			}
		}
	}

	/** Ticks (or clears) the check box with the given label under root. */
	public static void tick(Control root, String label, boolean selected) {
		Button box = find(root, Button.class, b -> (b.getStyle() & SWT.CHECK) != 0 && label.equals(b.getText()));
		if (box == null) {
			throw new IllegalStateException("no check box " + label);
		}
		box.setSelection(selected);
		// setSelection sends no event, so the listeners are notified explicitly.
		box.notifyListeners(SWT.Selection, new Event());
	}

	public static <T extends Control> List<T> all(Control root, Class<T> type) {
		List<T> result = new ArrayList<>();
		collect(root, type, result);
		return result;
	}

	public static <T extends Control> T find(Control root, Class<T> type, java.util.function.Predicate<T> test) {
		for (T control : all(root, type)) {
			if (test.test(control)) {
				return control;
			}
		}
		return null;
	}

	/**
	 * Depth-first, parent before its children; this is the "tree order" that type() relies on.
	 */
	private static <T extends Control> void collect(Control control, Class<T> type, List<T> result) {
		if (type.isInstance(control)) {
			result.add(type.cast(control));
		}
		if (control instanceof Composite) {
			for (Control child : ((Composite) control).getChildren()) {
				collect(child, type, result);
			}
		}
	}

	/** Lets pending UI events (async label updates, decorator jobs) run. */
	public static void flush() {
		Display display = Display.getCurrent();
		// Always spends the full 300 ms, even when nothing is pending.
		long end = System.currentTimeMillis() + 300;
		while (System.currentTimeMillis() < end) {
			if (!display.readAndDispatch()) {
				// A no-op timer wakes sleep() within 20 ms, so the deadline is checked even with
				// no events.
				display.timerExec(20, () -> { });
				display.sleep();
			}
		}
	}
}
