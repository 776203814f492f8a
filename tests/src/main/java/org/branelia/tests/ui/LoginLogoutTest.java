/*
 * Runs the project's login and logout pop-up actions on one project created once for the class.
 * Dialogs are answered by UiRobot handlers registered before each action runs. The first test
 * checks that a wrong password is refused and a right one is accepted, along with the current
 * user, the decorator's prefix, and which action is enabled in each state. The second test ticks
 * Remember password, answers the secure storage's master password dialog, and checks that the next
 * login finds the password filled in. The helpers build delegates directly and hand them a plain
 * Action so that the enablement set by selectionChanged can be read back.
 */
package org.branelia.tests.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.branelia.model.project.UCProject;
import org.branelia.ui.decorators.ProjectLoginUsersDecorator;
import org.branelia.ui.dialogs.LoginDialog;
import org.branelia.tests.navigator.NavigatorFixture;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.QualifiedName;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.jface.viewers.DecorationContext;
import org.eclipse.jface.viewers.IDecoration;
import org.eclipse.jface.viewers.IDecorationContext;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.IActionDelegate;
import org.junit.BeforeClass;
import org.junit.Test;

/** Log in and out through the project's pop-up actions; the decorator shows the user. */
public class LoginLogoutTest {

	/**
	 * Shared by both tests. Each test ends logged out, which is the state the other starts from.
	 */
	private static UCProject ucp;

	@BeforeClass
	public static void createProject() throws Exception {
		ucp = UcProjectWizardDriver.create("loginProject");
	}

	@Test
	public void wrongPasswordRefusedRightOneAcceptedThenLogout() throws Exception {
		IProject project = ucp.getIProject();
		// The leading and trailing spaces are part of the prefix the decorator adds.
		assertEquals(" (not logged in) ", decoration(project));

		UiRobot robot = new UiRobot();
		robot.whenShown(LoginDialog.class, d -> {
			UiRobot.type(d.getShell(), "admin", "wrong");
			UiRobot.press(d, IDialogConstants.OK_ID);
		}).whenShown(MessageDialog.class, d -> UiRobot.press(d, IDialogConstants.OK_ID));
		IAction login = runPopup("org.velneza.ui.actions.LoginActionDelegate", project);
		assertTrue(robot.done());
		// Index 1 is the second dialog the robot recorded, the message shown after the login
		// dialog.
		assertEquals("Login failed", robot.seen().get(1));
		assertNull(ucp.getCurrentUser());

		robot = new UiRobot();
		robot.whenShown(LoginDialog.class, d -> {
			UiRobot.type(d.getShell(), "admin", "secret");
			UiRobot.press(d, IDialogConstants.OK_ID);
		}).whenShown(MessageDialog.class, d -> UiRobot.press(d, IDialogConstants.OK_ID));
		runPopup("org.velneza.ui.actions.LoginActionDelegate", project);
		assertTrue(robot.done());
		assertEquals("Login successful", robot.seen().get(1));
		assertEquals("admin", ucp.getCurrentUser().getId());
		assertEquals(" (admin) ", decoration(project));
		// logged in: login is no longer offered, logout is
		assertFalse(enabled("org.velneza.ui.actions.LoginActionDelegate", project));
		assertTrue(enabled("org.velneza.ui.actions.LogoutActionDelegate", project));

		robot = new UiRobot().whenShown(MessageDialog.class, d -> UiRobot.press(d, IDialogConstants.OK_ID));
		runPopup("org.velneza.ui.actions.LogoutActionDelegate", project);
		assertTrue(robot.done());
		assertNull(ucp.getCurrentUser());
		assertEquals(" (not logged in) ", decoration(project));
		assertFalse(enabled("org.velneza.ui.actions.LogoutActionDelegate", project));
	}

	@Test
	public void rememberedPasswordIsKeptInTheSecureStorageAndFilledIn() throws Exception {
		IProject project = ucp.getIProject();
		// the dialog finds the project in the workbench's selection, as after a right-click on it
		NavigatorFixture.show().getCommonViewer().setSelection(new StructuredSelection(project), true);
		UiRobot first = new UiRobot();
		first.whenShown(LoginDialog.class, d -> {
			UiRobot.type(d.getShell(), "admin", "secret");
			UiRobot.tick(d.getShell(), "Remember password", true);
			// pressed later: the secure storage's own dialog opens while this one handles OK
			d.getShell().getDisplay().asyncExec(() -> UiRobot.press(d, IDialogConstants.OK_ID));
		}).whenShown(TitleAreaDialog.class, d -> { // the secure storage's new master password
			UiRobot.type(d.getShell(), "master", "master");
			UiRobot.press(d, IDialogConstants.OK_ID);
		}).whenShown(MessageDialog.class, d -> d.getShell().close()) // login successful, and the password hint
				.whenShown(MessageDialog.class, d -> d.getShell().close()); // question closed: no hint
		runPopup("org.velneza.ui.actions.LoginActionDelegate", project);
		// Polled for all four dialogs (login, master password, two messages) instead of using
		// done(), because OK is pressed asynchronously.
		assertTrue(NavigatorFixture.waitFor(() -> first.seen().size() == 4));
		assertEquals("admin", ucp.getCurrentUser().getId());
		// The remembered password must not be kept as a persistent property on the project.
		assertNull("no clear text in the project's properties", project.getPersistentProperty(new QualifiedName("org.branelia.ui", "password")));
		UiRobot robot = new UiRobot().whenShown(MessageDialog.class, d -> UiRobot.press(d, IDialogConstants.OK_ID));
		runPopup("org.velneza.ui.actions.LogoutActionDelegate", project);

		// the next log-in finds the password filled in; unticked there, the stored one is removed again
		String[] filledIn = new String[1];
		robot = new UiRobot().whenShown(LoginDialog.class, d -> {
			// Index 1 is read as the password field, which follows the user name field.
			filledIn[0] = UiRobot.all(d.getShell(), Text.class).get(1).getText();
			UiRobot.tick(d.getShell(), "Remember password", false);
			UiRobot.press(d, IDialogConstants.OK_ID);
		}).whenShown(MessageDialog.class, d -> UiRobot.press(d, IDialogConstants.OK_ID));
		runPopup("org.velneza.ui.actions.LoginActionDelegate", project);
		assertTrue(robot.done());
		assertEquals("secret", filledIn[0]);
		assertEquals("admin", ucp.getCurrentUser().getId());
		robot = new UiRobot().whenShown(MessageDialog.class, d -> UiRobot.press(d, IDialogConstants.OK_ID));
		runPopup("org.velneza.ui.actions.LogoutActionDelegate", project);
		assertNull(ucp.getCurrentUser());
	}

	/** Decorates the project with the decorator the workbench registered under its id. */
	static String decoration(Object element) {
		// the workbench makes the decorator when it first decorates a project, in a job
		for (int i = 0; i < 50 && ProjectLoginUsersDecorator.getDecorator() == null; i++) {
			UiRobot.flush();
		}
		ProjectLoginUsersDecorator decorator = ProjectLoginUsersDecorator.getDecorator();
		assertNotNull("decorator registered and enabled", decorator);
		StringBuilder prefix = new StringBuilder();
		// A minimal IDecoration that records only prefixes and ignores every other decoration.
		decorator.decorate(element, new IDecoration() {
			public void addPrefix(String p) { prefix.append(p); }
			public void addSuffix(String s) { }
			public void addOverlay(ImageDescriptor o) { }
			public void addOverlay(ImageDescriptor o, int q) { }
			public void setForegroundColor(Color c) { }
			public void setBackgroundColor(Color c) { }
			public void setFont(Font f) { }
			public IDecorationContext getDecorationContext() { return DecorationContext.DEFAULT_CONTEXT; }
		});
		return prefix.toString();
	}

	/**
	 * Returns whether a new delegate enables the action for this single selection. Nothing is run.
	 */
	static boolean enabled(String delegateClass, Object selected) throws Exception {
		IAction action = new Action() { };
		PopupActions.create(delegateClass, selected).selectionChanged(action, new StructuredSelection(selected));
		return action.isEnabled();
	}

	static IAction runPopup(String delegateClass, Object selected) throws Exception {
		IAction action = new Action() { };
		IActionDelegate delegate = PopupActions.create(delegateClass, selected);
		delegate.selectionChanged(action, new StructuredSelection(selected));
		// A disabled action fails here with the delegate's name, rather than running quietly.
		assertTrue(delegateClass + " enabled", action.isEnabled());
		delegate.run(action);
		// Lets the dialogs and queued UI work started by run be processed before the caller checks
		// results.
		UiRobot.flush();
		return action;
	}
}
