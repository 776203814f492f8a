/*
 * Exercises user and role management through the contributed pop-up action delegates, logged in as
 * different accounts of a wizard-made project. LoginLogoutTest.enabled checks whether an action is
 * enabled, and runPopup runs it. UiRobot handlers queued beforehand answer the wizards and
 * confirmation dialogs that the actions open. The project, its Security model and the Users and
 * Roles nodes are static fields set once before the class. login and logout act on whatever
 * project ucp holds, and useProject lets other tests change it. Both tests log out in a finally
 * block, so the next one starts with nobody logged in.
 */
package org.branelia.tests.ui;

import static org.branelia.tests.ui.LoginLogoutTest.enabled;
import static org.branelia.tests.ui.LoginLogoutTest.runPopup;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.nio.file.Files;
import java.nio.file.Paths;

import org.branelia.model.project.UCProject;
import org.branelia.model.user.Role;
import org.branelia.model.user.Security;
import org.branelia.model.user.User;
import org.branelia.notification.NotificationActivator;
import org.branelia.notification.NotificationService;
import org.branelia.tests.navigator.NavigatorFixture;
import org.branelia.ui.navigator.view.UCNavigatorView;
import org.branelia.ui.views.providers.UsersManagementContentProvider;
import org.eclipse.core.commands.Command;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.widgets.Table;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.commands.ICommandService;
import org.eclipse.ui.handlers.IHandlerService;
import org.junit.BeforeClass;
import org.junit.Test;

/** Users and roles are managed only by a user holding org.branelia.permissions.manageUsers. */
public class UsersAndRolesTest {

	/**
	 * These are the delegate class names that identify each pop-up action under test. They are
	 * passed to enabled and runPopup.
	 */
	private static final String ADD_USER = "org.velneza.ui.actions.AddUserActionDelegate";
	private static final String EDIT_USER = "org.velneza.ui.actions.EditUserActionDelegate";
	private static final String EDIT_OWN = "org.velneza.ui.actions.EditUserOwnAccountActionDelegate";
	private static final String REMOVE_USER = "org.velneza.ui.actions.RemoveUserActionDelegate";
	private static final String ADD_ROLE = "org.velneza.ui.actions.AddRoleActionDelegate";
	private static final String EDIT_ROLE = "org.velneza.ui.actions.EditRoleActionDelegate";
	private static final String REMOVE_ROLE = "org.velneza.ui.actions.RemoveRoleActionDelegate";

	private static UCProject ucp;
	private static Security security;
	private static Object usersNode;
	private static Object rolesNode;

	@BeforeClass
	public static void createProject() throws Exception {
		PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage()
				.showView("org.eclipse.ui.navigator.ProjectExplorer");
		ucp = UcProjectWizardDriver.create("usersProject");
		security = ucp.getSecurity();
		// The nodes are taken by position: index 0 is used as the Users node and index 1 as the
		// Roles node.
		Object[] nodes = new UsersManagementContentProvider().getChildren(security);
		usersNode = nodes[0];
		rolesNode = nodes[1];
	}

	@Test
	public void withoutManageUsersEveryActionIsRefused() throws Exception {
		// bob holds only the Reader role, which has no permissions. Every management action must
		// therefore be disabled, including editing his own account from the project.
		login("bob", "bob1");
		try {
			assertFalse(enabled(ADD_USER, usersNode));
			assertFalse(enabled(ADD_ROLE, rolesNode));
			assertFalse(enabled(EDIT_USER, security.getUserByID("anna")));
			assertFalse(enabled(REMOVE_USER, security.getUserByID("anna")));
			assertFalse(enabled(EDIT_OWN, ucp.getIProject()));
			assertFalse(enabled(EDIT_ROLE, security.getRoleById("org.branelia.Administrator")));
			assertFalse(enabled(REMOVE_ROLE, security.getRoleById("org.branelia.Administrator")));
		} finally {
			logout();
		}
		// With no current user at all, adding a user must stay disabled as well.
		assertFalse("nobody logged in", enabled(ADD_USER, usersNode));
	}

	@Test
	public void administratorManagesUsersAndRoles() throws Exception {
		login("admin", "secret");
		try {
			NotificationService changes = NotificationActivator.getDefault().getNotificationService();
			// This sets the baseline: creating the project and logging in must not mark it
			// changed, so any later dirty state comes from the added user.
			assertFalse("a new project and a login leave nothing to save", changes.isChanged(ucp.getIProject()));
			UCNavigatorView view = NavigatorFixture.show();
			// The navigator is shown and expanded to the project because its view's dirty state
			// and its Save All command are used below.
			NavigatorFixture.expand(view.getCommonViewer(), ucp.getIProject());
			// users are added on the Users node, roles on the Roles node
			assertFalse(enabled(ADD_USER, rolesNode));
			assertFalse(enabled(ADD_ROLE, usersNode));

			// An array lets the handler lambda report whether Finish was enabled. It starts true
			// so the assertion fails if the handler never set it.
			boolean[] finishForTakenId = { true };
			UiRobot robot = new UiRobot().whenShown(WizardDialog.class, d -> {
				WizardDialog w = (WizardDialog) d;
				// The handler first types the taken id anna and reads Finish's state. It then
				// overwrites only the id with carl, ticks Reader and finishes.
				UiRobot.type(w.getCurrentPage().getControl(), "anna", "carl1", "carl1", "Carl Clerk", "CC",
						"carl@example.org", "555-0103", "Clerk");
				finishForTakenId[0] = UiRobot.isEnabled(w, IDialogConstants.FINISH_ID);
				UiRobot.type(w.getCurrentPage().getControl(), "carl");
				UiRobot.tick(w.getCurrentPage().getControl(), "Reader", true);
				UiRobot.press(w, IDialogConstants.FINISH_ID);
			});
			runPopup(ADD_USER, usersNode);
			assertTrue(robot.done());
			assertFalse("no Finish while the user id is taken", finishForTakenId[0]);
			User carl = security.getUserByID("carl");
			assertTrue(carl.isPasswordEqual("carl1"));
			assertTrue(carl.hasRoleWithId("org.branelia.tests.Reader"));
			Command saveAll = view.getSite().getService(ICommandService.class).getCommand("org.eclipse.ui.file.saveAll");
			// waitFor polls until the view is dirty and Save All is enabled at the same time.
			assertTrue("an added user is a change to save", NavigatorFixture.waitFor(() -> view.isDirty() && saveAll.isEnabled()));
			view.getSite().getService(IHandlerService.class).executeCommand(saveAll.getId(), null);
			// The file is read straight from disk, and the saved text must contain id="carl".
			assertTrue("saved in project.storage", new String(Files.readAllBytes(Paths.get(
					ucp.getIProject().getFile("project.storage").getLocationURI()))).contains("id=\"carl\""));
			// After Save All, the notification service must no longer report the project as
			// changed.
			assertFalse(changes.isChanged(ucp.getIProject()));

			robot = new UiRobot().whenShown(WizardDialog.class, d -> {
				WizardDialog w = (WizardDialog) d;
				// The nulls leave id, password and confirmation untouched, and the fourth Text is
				// the full name.
				UiRobot.type(w.getCurrentPage().getControl(), null, null, null, "Carl C. Clerk");
				UiRobot.press(w, IDialogConstants.FINISH_ID);
			});
			runPopup(EDIT_USER, carl);
			assertTrue(robot.done());
			assertEquals("Carl C. Clerk", carl.getFullName());
			assertTrue("empty password keeps the old one", carl.isPasswordEqual("carl1"));

			robot = new UiRobot().whenShown(WizardDialog.class, d -> {
				WizardDialog w = (WizardDialog) d;
				// Only the sixth field, the e-mail, changes in the own-account wizard, which is
				// started from the project element while admin is logged in.
				UiRobot.type(w.getCurrentPage().getControl(), null, null, null, null, null, "ada@example.com");
				UiRobot.press(w, IDialogConstants.FINISH_ID);
			});
			runPopup(EDIT_OWN, ucp.getIProject());
			assertTrue(robot.done());
			assertEquals("ada@example.com", security.getUserByID("admin").getEmail());

			// Removing a user asks for confirmation in a MessageDialog, which is answered with OK.
			robot = new UiRobot().whenShown(MessageDialog.class, d -> UiRobot.press(d, IDialogConstants.OK_ID));
			runPopup(REMOVE_USER, carl);
			assertTrue(robot.done());
			assertNull(security.getUserByID("carl"));
			ucp.getEMFStorage().saveAll(); // no dangling reference to the removed user

			robot = new UiRobot().whenShown(WizardDialog.class, d -> {
				WizardDialog w = (WizardDialog) d;
				// The role wizard's Text fields are id, name and description in that order. Then
				// the first row of its permission table is checked.
				UiRobot.type(w.getCurrentPage().getControl(), "org.branelia.tests.Auditor", "Auditor", "Audits");
				UiRobot.all(w.getCurrentPage().getControl(), Table.class).get(0).getItem(0).setChecked(true);
				UiRobot.press(w, IDialogConstants.FINISH_ID);
			});
			runPopup(ADD_ROLE, rolesNode);
			assertTrue(robot.done());
			Role auditor = security.getRoleById("org.branelia.tests.Auditor");
			assertEquals("Audits", auditor.getDescription());
			// The checked first table row must map to the manageUsers permission.
			assertEquals("org.branelia.permissions.manageUsers", auditor.getPermissions().get(0).getId());

			robot = new UiRobot().whenShown(WizardDialog.class, d -> {
				WizardDialog w = (WizardDialog) d;
				// The null keeps the role id, and the second Text is the role name.
				UiRobot.type(w.getCurrentPage().getControl(), null, "Chief Auditor");
				UiRobot.press(w, IDialogConstants.FINISH_ID);
			});
			runPopup(EDIT_ROLE, auditor);
			assertTrue(robot.done());
			assertEquals("Chief Auditor", auditor.getName());

			robot = new UiRobot().whenShown(MessageDialog.class, d -> UiRobot.press(d, IDialogConstants.OK_ID));
			runPopup(REMOVE_ROLE, auditor);
			assertTrue(robot.done());
			assertNull(security.getRoleById("org.branelia.tests.Auditor"));
			// Saving again writes the storage without the removed role.
			ucp.getEMFStorage().saveAll();
		} finally {
			logout();
		}
	}

	/** Lets other tests log in and out of their own project with {@link #login} / {@link #logout}. */
	static void useProject(UCProject project) {
		// This overwrites the static ucp that login and logout read. Only createProject sets it
		// back.
		ucp = project;
	}

	static void login(String id, String password) throws Exception {
		// Two handlers run in order: the login dialog gets the id and password in its first two
		// Text fields and OK, then the MessageDialog that follows is confirmed.
		UiRobot robot = new UiRobot().whenShown(org.branelia.ui.dialogs.LoginDialog.class, d -> {
			UiRobot.type(d.getShell(), id, password);
			UiRobot.press(d, IDialogConstants.OK_ID);
		}).whenShown(MessageDialog.class, d -> UiRobot.press(d, IDialogConstants.OK_ID));
		runPopup("org.velneza.ui.actions.LoginActionDelegate", ucp.getIProject());
		assertTrue(robot.done());
		// The login is proven by comparing the project's current user id with the one typed.
		assertEquals(id, ucp.getCurrentUser().getId());
	}

	static void logout() throws Exception {
		// Logout opens a MessageDialog, which is confirmed with OK.
		UiRobot robot = new UiRobot().whenShown(MessageDialog.class, d -> UiRobot.press(d, IDialogConstants.OK_ID));
		runPopup("org.velneza.ui.actions.LogoutActionDelegate", ucp.getIProject());
		assertTrue(robot.done());
	}
}
