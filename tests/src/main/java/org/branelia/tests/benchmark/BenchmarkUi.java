package org.branelia.tests.benchmark;

import java.io.File;
import java.nio.file.Files;
import java.util.function.Consumer;

import org.eclipse.jface.window.Window;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.branelia.tests.nlpui.NlpUi;

/**
 * Answers the dialogs the benchmark actions open as a user would: waits for the shell of the given
 * title and hands its dialog to the answer, which must close it. The report prompt is answered
 * "Cancel" (the report is read by the test, not opened in an editor).
 */
public class BenchmarkUi {

	/** Failure seen while answering a dialog (thrown again by {@link #check()}). */
	static Throwable failure;

	/**
	 * Must be called on the UI thread before the action that opens the dialog, because the
	 * dialog's modal loop runs this timer. The timer looks every 50 ms and stops silently after 60
	 * s. Only the first visible shell with the title is answered, and only once.
	 */
	public static void answer(final String title, final Consumer<Window> answer) {
		final Display display = Display.getCurrent();
		final long end = System.currentTimeMillis() + 60000;
		display.timerExec(50, new Runnable() {
			@Override
			public void run() {
				for (Shell shell : display.getShells()) {
					// JFace keeps the Window as the shell's data.
					if (title.equals(shell.getText()) && shell.isVisible() && shell.getData() instanceof Window) {
						Window dialog = (Window) shell.getData();
						try {
							answer.accept(dialog);
						} catch (Throwable e) {
							// The failure is kept for check, and the dialog is closed so its modal
							// loop returns.
							failure = e;
							dialog.close();
						}
						return;
					}
				}
				if (System.currentTimeMillis() < end) {
					display.timerExec(50, this);
				}
			}
		});
	}

	/** Answers the prompt "... finished. Do you want to open the report?" with Cancel; true once it was asked. */
	public static boolean[] cancelReportPrompt(String title) {
		final boolean[] asked = new boolean[1];
		answer(title, dialog -> {
			asked[0] = true;
			// Button id 1 is IDialogConstants.CANCEL_ID.
			press(dialog, 1);
		});
		return asked;
	}

	public static void press(Window dialog, int buttonId) {
		try {
			// buttonPressed is protected, so it is called reflectively.
			NlpUi.call(dialog, "buttonPressed", new Class<?>[] { int.class }, buttonId);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	public static void check() throws Exception {
		// Cleared on read, so each failure is thrown once. Throwables that are not Exceptions are
		// wrapped in an AssertionError.
		Throwable e = failure;
		failure = null;
		if (e instanceof Exception) {
			throw (Exception) e;
		}
		if (e != null) {
			throw new AssertionError(e);
		}
	}

	public static File dir() throws Exception {
		// Creates a new temporary folder on every call.
		return Files.createTempDirectory("benchmark").toFile();
	}

	public static String read(File file) throws Exception {
		// ISO-8859-1 maps each byte to one character, so binary PDF and RTF content reads without
		// decoding errors.
		return new String(Files.readAllBytes(file.toPath()), "ISO-8859-1");
	}

	public static int count(String text, String part) {
		int result = 0;
		// Overlapping matches count: count("aaa", "aa") is 2.
		for (int i = text.indexOf(part); i >= 0; i = text.indexOf(part, i + 1)) {
			result++;
		}
		return result;
	}

	/** The text of an HTML report without tags, its white space folded. */
	public static String text(File html) throws Exception {
		// Each tag becomes a space before white space is folded, so table cells read like "Total
		// Relevant 2 4 ".
		return read(html).replaceAll("<[^>]*>", " ").replaceAll("&nbsp;", " ").replaceAll("\\s+", " ");
	}
}
