package org.branelia.tests.screensui;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.ImageData;
import org.eclipse.swt.graphics.ImageLoader;
import org.eclipse.swt.graphics.RGB;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;

/** Drives SWT widgets the way a user's clicks do, for the screens UI tests. */
final class Ui {

	private Ui() {
	}

	/** Runs the event loop until the condition holds or the time is up; returns the condition. */
	static boolean spinUntil(BooleanSupplier condition, long millis) throws InterruptedException {
		// Display.getCurrent() is null off the UI thread, so this must be called from the UI
		// thread.
		Display display = Display.getCurrent();
		long end = System.currentTimeMillis() + millis;
		while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
			// readAndDispatch returns false when the queue is empty. The short sleep keeps the
			// loop from busy-spinning until the deadline.
			if (!display.readAndDispatch()) {
				Thread.sleep(10);
			}
		}
		// The condition is checked once more after the loop, so a timeout that races with success
		// still reports true.
		return condition.getAsBoolean();
	}

	/**
	 * Depth-first search of the whole subtree, in child order. A matching Composite is added and
	 * then searched as well.
	 */
	static <T extends Control> List<T> find(Composite parent, Class<T> type) {
		List<T> found = new ArrayList<T>();
		for (Control child : parent.getChildren()) {
			if (type.isInstance(child)) {
				found.add(type.cast(child));
			}
			if (child instanceof Composite) {
				found.addAll(find((Composite) child, type));
			}
		}
		return found;
	}

	/** Clicks the push button with this label (mnemonics ignored). */
	static void press(Composite parent, String label) {
		for (Button button : find(parent, Button.class)) {
			// The mnemonic marker "&" is removed before comparing. The first match in search order
			// is clicked, even if several buttons share the label.
			if (button.getText().replace("&", "").equals(label)) {
				button.notifyListeners(SWT.Selection, new Event());
				return;
			}
		}
		throw new AssertionError("no button " + label);
	}

	/** Writes a one-colour PNG of the given size. */
	static void writePng(String path, int width, int height, RGB rgb) {
		Display display = Display.getCurrent();
		Image image = new Image(display, width, height);
		Color color = new Color(display, rgb);
		GC gc = new GC(image);
		gc.setBackground(color);
		gc.fillRectangle(0, 0, width, height);
		// The GC is released before the pixels are read back and saved.
		gc.dispose();
		ImageLoader loader = new ImageLoader();
		loader.data = new ImageData[] { image.getImageData() };
		loader.save(path, SWT.IMAGE_PNG);
		image.dispose();
		color.dispose();
	}
}
