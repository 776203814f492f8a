/*
 * Drives the new use-case project wizard through its real pages and checks what it produces. One
 * test runs the full creation through UcProjectWizardDriver and inspects the workspace project,
 * its storage file, folders, display data, users, roles and login state. Another test leaves the
 * full name empty on the account page and checks that the page, Next and Finish stay blocked until
 * the name is entered. A third test unticks the default location and checks that the project lands
 * in a chosen folder. UiRobot.type fills Text fields by their position in the page's widget tree,
 * so the order of the values matters.
 */
package org.branelia.tests.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.branelia.model.project.UCProject;
import org.branelia.model.user.Security;
import org.branelia.model.user.User;
import org.branelia.nature.UCProjectNature;
import org.eclipse.core.resources.IProject;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.jface.wizard.WizardDialog;
import org.junit.Test;

/** File > New > Use Case Project with an administrator and two more users. */
public class NewUCProjectWizardTest {

	@Test
	public void createsProjectWithStorageUsersRolesAndFolders() throws Exception {
		// The whole wizard runs here: page 1 with display name and customer, then the admin
		// account, then the spinner set to two extra users, anna ticked Administrator and bob
		// ticked Reader. After Finish, the model is looked up from the workspace project.
		UCProject ucp = UcProjectWizardDriver.create("wizardProject");
		IProject project = ucp.getIProject();
		assertTrue(project.isOpen());
		assertTrue(project.hasNature(UCProjectNature.NATURE_ID));
		assertTrue("project.storage written", project.getFile("project.storage").exists());
		assertTrue(project.getFolder("MockUp").exists());
		assertTrue(project.getFolder("Screens").exists());
		// The driver types "Project " + name as the display name, so "wizardProject" becomes
		// "Project wizardProject".
		assertEquals("Project wizardProject", ucp.getProject().getName());
		assertEquals("ACME", ucp.getProject().getCustomerName());

		Security security = ucp.getSecurity();
		// There are three users: admin from the account page, plus anna and bob added through the
		// spinner.
		assertEquals(3, security.getUsers().size());
		User admin = security.getUserByID("admin");
		// Both a match and a mismatch are checked, so an isPasswordEqual that accepts anything
		// fails here.
		assertTrue(admin.isPasswordEqual("secret"));
		assertFalse(admin.isPasswordEqual("wrong"));
		assertEquals("Ada Admin", admin.getFullName());
		assertTrue(admin.hasPermissionWithId("org.branelia.permissions.manageUsers"));
		// anna is an Administrator only because her check box was ticked on her user page.
		assertTrue(security.getUserByID("anna").hasRoleWithId("org.branelia.Administrator"));
		User bob = security.getUserByID("bob");
		assertTrue(bob.hasRoleWithId("org.branelia.tests.Reader"));
		// Reader is declared without permissions, so bob must lack manageUsers even though the
		// same wizard run created him.
		assertFalse(bob.hasPermissionWithId("org.branelia.permissions.manageUsers"));
		// the roles are the project's own objects, not the shared defaults
		assertEquals(security, admin.getRoles().get(0).eContainer());
		assertNull("nobody is logged in after creation", ucp.getCurrentUser());
	}

	@Test
	public void emptyRequiredFieldIsRefused() throws Exception {
		WizardDialog dialog = UcProjectWizardDriver.open();
		try {
			// The first Text on page 1 is the project name. next goes through UiRobot.press, which
			// throws when Next is disabled, so the name alone must complete the first page.
			UiRobot.type(dialog.getCurrentPage().getControl(), "refusedProject");
			UcProjectWizardDriver.next(dialog);
			IWizardPage accountPage = dialog.getCurrentPage();
			// everything but the full name
			UiRobot.type(accountPage.getControl(), "admin", "secret", "secret", "", "AA");
			// The fourth value "" leaves the full name empty while the initials after it are
			// filled. The page must report that field's message, not any other.
			assertFalse(accountPage.isPageComplete());
			assertEquals("Please enter the full name", accountPage.getErrorMessage());
			// UiRobot.isEnabled also returns false for a missing button, so these checks only
			// prove that neither button is usable.
			assertFalse(UiRobot.isEnabled(dialog, IDialogConstants.NEXT_ID));
			assertFalse(UiRobot.isEnabled(dialog, IDialogConstants.FINISH_ID));
			// The nulls leave id, password and confirmation as typed, so only the full name
			// changes and the page must revalidate to complete with no error.
			UiRobot.type(accountPage.getControl(), null, null, null, "Ada Admin");
			assertTrue(accountPage.isPageComplete());
			assertNull(accountPage.getErrorMessage());
		} finally {
			// Closing in finally keeps this non-blocking dialog from staying open over later tests
			// when an assertion fails.
			dialog.close();
		}
	}

	@Test
	public void projectIsMadeAtTheChosenLocation() throws Exception {
		// The test makes a fresh temporary directory and names a child "located" inside it without
		// creating it, so the wizard is given a path that does not exist yet.
		java.io.File folder = new java.io.File(java.nio.file.Files.createTempDirectory("ucLocation").toFile(), "located");
		WizardDialog dialog = UcProjectWizardDriver.open();
		UiRobot.type(dialog.getCurrentPage().getControl(), "locatedProject");
		// Unticking default location comes before the path is typed. The null in the next call
		// keeps the project name, and the second Text receives folder.getPath().
		UiRobot.tick(dialog.getCurrentPage().getControl(), "Use &default location", false);
		UiRobot.type(dialog.getCurrentPage().getControl(), null, folder.getPath());
		UcProjectWizardDriver.next(dialog);
		// Only the five required account fields are filled. The second Next reaches the users
		// page, where Finish is pressed with no extra users.
		UiRobot.type(dialog.getCurrentPage().getControl(), "admin", "secret", "secret", "Ada Admin", "AA");
		UcProjectWizardDriver.next(dialog);
		UiRobot.press(dialog, IDialogConstants.FINISH_ID);
		IProject project = org.eclipse.core.resources.ResourcesPlugin.getWorkspace().getRoot().getProject("locatedProject");
		// The OS path strings are compared, so the location must be the chosen folder itself, not
		// a subfolder named after the project.
		assertEquals(folder.getAbsolutePath(), project.getLocation().toOSString());
		assertTrue(new java.io.File(folder, "project.storage").isFile());
		// Deleting with content removes the project and its files from the temporary folder.
		project.delete(true, true, null);
	}
}
