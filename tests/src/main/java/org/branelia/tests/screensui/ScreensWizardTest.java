/*
 * Drives the new-screens wizard from image files. It writes four one-colour PNGs to a temporary
 * directory, two of them both named plan.png in different folders. It then opens the wizard
 * non-blocking on a UC project with no Screens folder, injects the files into the first page's
 * private file set by reflection, selects the project in the second table and presses Finish. For
 * each expected screen it checks that the .screens file and PNG exist under Screens, that the
 * model's image path names that PNG, and that the PNG's width matches its source picture, which is
 * how the two plan screens are told apart.
 */
package org.branelia.tests.screensui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Set;

import org.branelia.model.project.ProjectFactory;
import org.branelia.screens.Screen;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.ImageData;
import org.eclipse.swt.graphics.RGB;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.ui.INewWizard;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.PlatformUI;
import org.junit.Test;

/** File > New > Screens from Image Files, two pictures into a UC project without a Screens folder. */
public class ScreensWizardTest {

	@Test
	public void twoImagesBecomeTwoScreensWithTheirImages() throws Exception {
		IProject project = ProjectFactory.createUCProject("screensWizard").getIProject();
		if (project.getFolder("Screens").exists()) {
			project.getFolder("Screens").delete(true, null); // the wizard must make it
		}
		File dir = Files.createTempDirectory("pictures").toFile();
		String login = new File(dir, "login.png").getPath();
		String search = new File(dir, "search.png").getPath();
		// Each picture has its own width; the final loop checks widths, not colours, so the two
		// green plan pictures must differ in width (60 and 70).
		Ui.writePng(login, 40, 30, new RGB(255, 0, 0));
		Ui.writePng(search, 50, 20, new RGB(0, 0, 255));
		// two pictures of one name, from two folders
		String plan = new File(dir, "plan.png").getPath();
		// The old subfolder must exist before writePng saves a picture into it.
		new File(dir, "old").mkdir();
		String oldPlan = new File(new File(dir, "old"), "plan.png").getPath();
		Ui.writePng(plan, 60, 10, new RGB(0, 255, 0));
		Ui.writePng(oldPlan, 70, 10, new RGB(0, 255, 0));

		IWorkbench workbench = PlatformUI.getWorkbench();
		INewWizard wizard = (INewWizard) workbench.getNewWizardRegistry()
				.findWizard("org.branelia.screens.ui.wizards.ScreensWithGraphicFilesWizzard").createWizard();
		wizard.init(workbench, StructuredSelection.EMPTY);
		WizardDialog dialog = new WizardDialog(workbench.getActiveWorkbenchWindow().getShell(), wizard);
		// A non-blocking open returns at once, so this thread can keep driving the dialog; the
		// finally block closes it if Finish did not.
		dialog.setBlockOnOpen(false);
		dialog.open();
		try {
			IWizardPage page = wizard.getPages()[0];
			// Before any input the first page reports incomplete, so the later completion can be
			// credited to the steps below.
			assertFalse(page.isPageComplete());
			// "Add files..." opens the native file dialog; its result goes into the page's file set.
			Field files = page.getClass().getDeclaredField("selectedFilesSet");
			// The page's private set is reached by its field name; a different field name makes
			// getDeclaredField throw NoSuchFieldException.
			files.setAccessible(true);
			((Set<String>) files.get(page)).addAll(Arrays.asList(login, search, plan, oldPlan));
			// pick the project in "Select target project"
			Table projects = Ui.find(dialog.getShell(), Table.class).get(1);
			// An item matches only when its data is this very IProject object; if none matches,
			// item stays null.
			TableItem item = null;
			for (TableItem each : projects.getItems()) {
				if (each.getData() == project) {
					item = each;
				}
			}
			projects.setSelection(item);
			// The Selection event carries the item, as a real click would, for listeners that read
			// event.item.
			Event select = new Event();
			select.item = item;
			projects.notifyListeners(SWT.Selection, select);
			// The event loop is spun for up to 5 s so that any queued updates can mark the page
			// complete.
			assertTrue(Ui.spinUntil(page::isPageComplete, 5000));
			Ui.press(dialog.getShell(), "Finish");
		} finally {
			// getShell is null once the dialog has closed, for example after Finish succeeded, so
			// close is called only on a dialog still open.
			if (dialog.getShell() != null) {
				dialog.close();
			}
		}

		// the screens of one name are numbered in the order of the pictures' paths: old/plan.png first
		String[] names = { "login", "search", "plan_0", "plan_1" };
		// Widths follow the order of names: comparing the two paths, the first character after the
		// shared directory is 'o' in old/plan.png and 'p' in plan.png, so plan_0 is the 70-wide
		// old picture and plan_1 the 60-wide one.
		int[] widths = { 40, 50, 70, 60 };
		for (int i = 0; i < names.length; i++) {
			String name = names[i];
			IFile screenFile = project.getFile("Screens/" + name + ".screens");
			assertTrue(screenFile.exists());
			assertTrue(project.getFile("Screens/" + name + ".png").exists());
			// A new resource set for each screen reads the model fresh from its workspace file.
			Screen screen = (Screen) new ResourceSetImpl().getResource(
					URI.createPlatformResourceURI(screenFile.getFullPath().toString(), true), true).getContents().get(0);
			assertEquals("Screens/" + name + ".png", screen.getImagePath());
			// The PNG is found through the model's own image path, so this also checks that the
			// path resolves inside the project.
			ImageData image = new ImageData(project.getFile(screen.getImagePath()).getLocation().toOSString());
			assertEquals(widths[i], image.width);
		}
	}
}
