/*
 * Creates a UC project with two screen files, waits for the auto-build to finish, then opens
 * ScreenSelectionDialog modally while a display timer acts as the user. The timer runnable scans
 * the display's shells for the dialog by its title, records the table's item texts into a shared
 * list, selects the search entry, fires the Selection event and presses OK, which ends open().
 * Afterwards the test checks the recorded labels and their order, and that getResult gives the
 * screen stored in search.screens whose image path is Screens/search.png.
 */
package org.branelia.tests.screensui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import java.util.ArrayList;
import java.util.List;

import org.branelia.model.project.ProjectFactory;
import org.branelia.model.project.UCProject;
import org.branelia.screens.Screen;
import org.branelia.screens.ui.ScreenSelectionDialog;
import org.branelia.screens.ui.util.ScreenFileUtils;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.ui.PlatformUI;
import org.junit.Test;

/** The screen chooser the use-case editor opens lists the project's screens and returns the one picked. */
public class ScreenSelectionDialogTest {

	@Test
	public void listsProjectScreensAndReturnsTheChoice() throws Exception {
		UCProject project = ProjectFactory.createUCProject("screensPick");
		// Creating the folder only when it is missing avoids an error from create on an existing
		// folder.
		if (!project.getIProject().getFolder("Screens").exists()) {
			project.getIProject().getFolder("Screens").create(true, true, null);
		}
		ScreenFileUtils.createScreenFile(project.getIProject(), "Screens/login.screens", "Screens/login.png");
		ScreenFileUtils.createScreenFile(project.getIProject(), "Screens/search.screens", "Screens/search.png");

		// the screens builder renders the new screens in the auto-build job
		Ui.spinUntil(() -> org.eclipse.core.runtime.jobs.Job.getJobManager().find(org.eclipse.core.resources.ResourcesPlugin.FAMILY_AUTO_BUILD).length == 0, 30000);
		Shell parent = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell();
		ScreenSelectionDialog dialog = new ScreenSelectionDialog(parent, project);
		// Filled by the timer runnable on the UI thread and read after open() returns; it stays
		// empty if the dialog never shows two items before the deadline.
		List<String> listed = new ArrayList<String>();
		Display display = parent.getDisplay();
		// the dialog blocks in open(); a user looks at the list, clicks "search.screens" and OK
		display.timerExec(200, new Runnable() {
			// The deadline is fixed once, when the runnable is created, so every rescheduled run
			// shares the same 30-second limit.
			long end = System.currentTimeMillis() + 30000;

			// Each run scans all shells: if the dialog shows both items it acts and stops;
			// otherwise it re-arms itself every 100 ms until the deadline.
			public void run() {
				for (Shell shell : display.getShells()) {
					if ("Select a screen".equals(shell.getText()) && !shell.isDisposed()) {
						Table table = Ui.find(shell, Table.class).get(0);
						// Acting only at exactly two items means a table still being filled is
						// never selected from; earlier runs keep polling instead.
						if (table.getItemCount() == 2) {
							for (TableItem item : table.getItems()) {
								listed.add(item.getText());
							}
							// The index is looked up in the recorded labels, in the "name - folder
							// path" form, so the selection follows the table's own order rather
							// than assuming search is second.
							table.setSelection(listed.indexOf("search.screens - /screensPick/Screens"));
							// setSelection sends no event in SWT, so the Selection event is fired
							// by hand for the dialog's listeners to take the choice.
							table.notifyListeners(SWT.Selection, new Event());
							Ui.press(shell, "OK");
							return;
						}
						// Past the deadline, closing the dialog's shell ends the blocking open()
						// so the test finishes and its assertions decide the result.
						if (System.currentTimeMillis() > end) {
							shell.close();
							return;
						}
					}
				}
				// If no matching shell appears by the deadline, the runnable stops rescheduling
				// itself.
				if (System.currentTimeMillis() < end) {
					display.timerExec(100, this);
				}
			}
		});
		// open() runs a nested event loop, which is what lets the timer runnable above fire while
		// this call blocks.
		assertEquals(Window.OK, dialog.open());

		// The recorded order is the table's order: login comes before search.
		assertEquals("[login.screens - /screensPick/Screens, search.screens - /screensPick/Screens]", listed.toString());
		Screen chosen = dialog.getResult();
		assertNotNull(chosen);
		// The chosen screen is identified by its resource file name, since both screens were
		// created the same way apart from their paths.
		assertEquals("search.screens", chosen.eResource().getURI().lastSegment());
		assertEquals("Screens/search.png", chosen.getImagePath());
	}
}
