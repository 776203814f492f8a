package org.branelia.tests.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.branelia.model.usecase.Extension;
import org.branelia.tests.ui.UiRobot;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.dialogs.ListSelectionDialog;
import org.eclipse.ui.handlers.IHandlerService;
import org.junit.After;
import org.junit.Test;

/** Add an extension (command, icon), move it to other steps (arrows icon), remove it (Delete in its empty text). */
public class ExtensionsTest {

	private UseCaseEditorFixture fx;

	@After
	public void close() throws Exception {
		fx.close();
	}

	/** A left click on the character at the offset (an icon), as the mouse gives it. */
	private void click(int offset) {
		// The 3-pixel offset puts the click inside the icon's glyph, not on its left edge.
		Point p = fx.text().getLocationAtOffset(offset);
		for (int type : new int[] { SWT.MouseDown, SWT.MouseUp }) {
			Event e = new Event();
			e.x = p.x + 3;
			e.y = p.y + 3;
			e.button = 1;
			fx.text().notifyListeners(type, e);
		}
		UseCaseEditorFixture.flush();
	}

	private String extensions() {
		String text = fx.text().getText();
		// 12 is the length of "Extensions:\n", so the result starts at the first extension line.
		return text.substring(text.indexOf("Extensions:\n") + 12, text.indexOf("Notes:"));
	}

	@Test
	public void addMoveAndRemoveExtensions() throws Exception {
		fx = new UseCaseEditorFixture("EditorExtensions");
		fx.open(fx.useCase);

		// the Add Extension command (its key binding) on the step under the caret
		fx.caretInto(fx.step1, 3);
		PlatformUI.getWorkbench().getService(IHandlerService.class).executeCommand("org.branelia.ui.texteditor.addextension", null);
		UseCaseEditorFixture.flush();
		Extension first = fx.useCase.getExtensions().get(0);
		assertEquals(Arrays.asList(fx.step1), first.getExtendedSteps());
		// A new extension is a line with empty text and one icon, then its first step 1.A.1 with
		// empty text and two icons.
		assertEquals("\t1.A  \ufffc\n\t1.A.1  \ufffc\ufffc\n", extensions());
		// "\t1.A " is 5 characters long, so the caret sits in the extension's empty text.
		assertEquals(fx.offsetOf("\t1.A ") + 5, fx.text().getCaretOffset());

		// the add-extension icon of step 2 (the second icon after its text)
		click(fx.offsetOf("System stores the invoice \ufffc") + 27);
		assertEquals(2, fx.useCase.getExtensions().size());
		assertEquals("\t1.A  \ufffc\n\t1.A.1  \ufffc\ufffc\n\t2.A  \ufffc\n\t2.A.1  \ufffc\ufffc\n", extensions());

		// the arrows icon of 1.A: the dialog ticks step 1; the user ticks step 2 instead
		java.util.List<String> listed = new java.util.ArrayList<String>();
		// The dialog is modal and blocks inside the click, so the robot answers it when it shows;
		// finally closes it even if finding the table fails.
		UiRobot robot = new UiRobot().whenShown(ListSelectionDialog.class, w -> {
			try {
				Table table = UiRobot.find(w.getShell(), Table.class, t -> true);
				for (TableItem item : table.getItems()) {
					listed.add((item.getChecked() ? "[x] " : "[ ] ") + item.getText());
					item.setChecked(item.getText().startsWith("2 "));
				}
				UiRobot.press(w, IDialogConstants.OK_ID);
			} finally {
				w.close();
			}
		});
		// "\t1.A  " is 6 characters, so +6 is the arrows icon after the empty text.
		click(fx.offsetOf("\t1.A  ") + 6);
		assertTrue(robot.done());
		assertEquals("[[x] 1 Clerk enters the invoice, [ ] 2 System stores the invoice]", listed.toString());
		assertEquals(Arrays.asList(fx.step2), first.getExtendedSteps());
		// The moved extension goes after step 2's existing one, so it is numbered 2.B though it is
		// listed first in the section.
		assertEquals(Arrays.asList(fx.step2.getExtensions().get(0), first), fx.step2.getExtensions());
		assertEquals("\t2.B  \ufffc\n\t2.B.1  \ufffc\ufffc\n\t2.A  \ufffc\n\t2.A.1  \ufffc\ufffc\n", extensions());

		// Delete in the empty text of 2.B removes it
		fx.type(fx.offsetOf("\t2.B  ") + 5, 1, "");
		assertEquals(1, fx.useCase.getExtensions().size());
		assertTrue(fx.step2.getExtensions().size() == 1 && !fx.step2.getExtensions().contains(first));
		assertEquals("\t2.A  \ufffc\n\t2.A.1  \ufffc\ufffc\n", extensions());
	}
}
