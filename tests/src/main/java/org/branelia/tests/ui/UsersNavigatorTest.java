/*
 * UI tests of the Project Explorer. A once-per-class setup opens the Project Explorer, creates a
 * project through the wizard driver and passes it to UsersAndRolesTest.useProject for the login
 * helpers. One test checks the Security node before login, after login, after adding a user and
 * after logout. It then calls the UC Navigator's shutdown listener directly to check that Yes
 * saves project.storage and No leaves it as it is. Another test checks the MockUp folder's image
 * and tooltip text. The static helpers find tree items by their data in the shared viewer, so
 * createProject must run before any of them.
 */
package org.branelia.tests.ui;

import static org.branelia.tests.ui.LoginLogoutTest.runPopup;
import static org.branelia.tests.ui.UsersAndRolesTest.login;
import static org.branelia.tests.ui.UsersAndRolesTest.logout;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import org.branelia.model.project.UCProject;
import org.branelia.model.user.Security;
import org.branelia.notification.NotificationActivator;
import org.branelia.tests.navigator.NavigatorFixture;
import org.branelia.ui.navigator.NavigatorActivator;
import org.branelia.ui.navigator.view.UCNavigatorView;
import org.branelia.ui.views.providers.VirtualSecurityWrapper;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.runtime.ListenerList;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.ui.IWorkbenchListener;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.navigator.CommonNavigator;
import org.eclipse.ui.navigator.CommonViewer;
import org.junit.BeforeClass;
import org.junit.Test;

/** Security > Users / Roles and the obligatory folders in the Project Explorer. */
public class UsersNavigatorTest {

	/**
	 * Project created once for the class; both tests and the login and logout helpers work on it,
	 * so state left by one test is seen by the next.
	 */
	private static UCProject ucp;
	/**
	 * Project Explorer viewer whose tree item, children and child search; it is null until
	 * createProject has run.
	 */
	private static CommonViewer viewer;

	@BeforeClass
	public static void createProject() throws Exception {
		// showView opens or activates the Project Explorer; the cast to CommonNavigator gives
		// access to its CommonViewer.
		viewer = ((CommonNavigator) PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage()
				.showView("org.eclipse.ui.navigator.ProjectExplorer")).getCommonViewer();
		ucp = UcProjectWizardDriver.create("navigatorProject");
		UsersAndRolesTest.useProject(ucp);
	}

	@Test
	public void securityShowsUsersAndRolesToAUserManager() throws Exception {
		// a closed UC Navigator's users content no longer listens (its disposed tree threw at login)
		UCNavigatorView navigator = NavigatorFixture.show();
		NavigatorFixture.expand(navigator.getCommonViewer(), ucp.getIProject());
		PlatformUI.getWorkbench().saveAllEditors(false); // the navigator closes without asking to save
		navigator.getSite().getPage().hideView(navigator);
		TreeItem security = child(item(ucp.getIProject()), ucp.getSecurity());
		assertTrue(security.getText().endsWith("(insufficient privileges)"));
		// Before login the Security node shows no children, so the viewer has nothing to expand.
		assertEquals("not expandable before login", 0, security.getItemCount());
		login("admin", "secret");
		try {
			// Lets the label and tree refreshes queued by login run before the item is read.
			UiRobot.flush();
			assertFalse(security.getText().endsWith("(insufficient privileges)"));
			assertTrue("expandable after login", security.getItemCount() > 0);
			// the navigator sorts by label: Roles, Users
			List<TreeItem> nodes = children(security);
			assertEquals(List.of("Roles", "Users"), texts(nodes));
			// Index 1 is Users because the sorted order is Roles, Users.
			TreeItem usersNode = nodes.get(1);
			assertTrue(usersNode.getData() instanceof VirtualSecurityWrapper);
			assertNotNull(usersNode.getImage());
			assertEquals(List.of("admin", "anna", "bob"), texts(children(usersNode)));
			assertTrue(texts(children(nodes.get(0))).contains("Role: Administrator"));
			// The first user child is admin, since the users are ordered admin, anna, bob.
			TreeItem admin = children(usersNode).get(0);
			assertEquals("Role: Administrator", children(admin).get(0).getText());
			TreeItem adminRole = children(admin).get(0);
			assertEquals("Permission: Manage users", children(adminRole).get(0).getText());

			// an added user: Exit with the UC Navigator closed asks to save it (below)
			UiRobot robot = new UiRobot().whenShown(WizardDialog.class, d -> {
				UiRobot.type(((WizardDialog) d).getCurrentPage().getControl(), "dora", "d1", "d1", "Dora", "DD");
				UiRobot.press(d, IDialogConstants.FINISH_ID);
			});
			// Runs the add-user popup action on the Users node's element, the
			// VirtualSecurityWrapper checked above.
			runPopup("org.velneza.ui.actions.AddUserActionDelegate", usersNode.getData());
			assertTrue(robot.done());
			assertEquals(List.of("admin", "anna", "bob", "dora"), texts(children(usersNode)));
		} finally {
			// Logging out in finally keeps a failed assertion from leaving admin logged in for
			// later tests.
			logout();
		}
		UiRobot.flush();
		assertTrue(security.getText().endsWith("(insufficient privileges)"));
		assertEquals("collapsed and closed after logout", 0, security.getItemCount());

		// Exit asks to save the added user, Yes writes project.storage
		UiRobot robot = new UiRobot().whenShown(MessageDialog.class, d -> UiRobot.press(d, 0)); // Yes
		// Calling preShutdown with forced set to false asks the listener as Exit would, without
		// closing the workbench; true means shutdown may go on.
		assertTrue("shutdown allowed", shutdownListener().preShutdown(PlatformUI.getWorkbench(), false));
		assertEquals(List.of("Save resource"), robot.seen());
		assertTrue(new String(Files.readAllBytes(Paths.get(ucp.getIProject().getFile("project.storage")
				.getLocationURI()))).contains("id=\"dora\""));
		// saved: the UC Navigator's saveable is clean, so the workbench does not ask again
		assertFalse(NotificationActivator.getDefault().getNotificationService().isChanged(ucp.getIProject()));
		// No leaves project.storage as it is, and the saveable clean too (asked once)
		NavigatorFixture.edit(ucp, () -> ucp.getSecurity().getUserByID("dora").setFullName("Dora Dee"));
		// Button index 1 is No.
		robot = new UiRobot().whenShown(MessageDialog.class, d -> UiRobot.press(d, 1)); // No
		assertTrue("shutdown allowed", shutdownListener().preShutdown(PlatformUI.getWorkbench(), false));
		assertTrue(robot.done());
		assertFalse(new String(Files.readAllBytes(Paths.get(ucp.getIProject().getFile("project.storage")
				.getLocationURI()))).contains("Dora Dee"));
		assertFalse(NotificationActivator.getDefault().getNotificationService().isChanged(ucp.getIProject()));
	}

	@Test
	public void obligatoryFoldersHaveTheirIconsAndDescriptions() throws Exception {
		IFolder mockUp = ucp.getIProject().getFolder("MockUp");
		TreeItem folder = child(item(ucp.getIProject()), mockUp);
		assertSame(JFaceResources.getImage("org.eclipse.jface.MockUpFolderIcon"), folder.getImage());
		assertNotNull(folder.getImage());
		assertEquals("Generated mock-up of the application.",
				org.branelia.ui.tooltips.providers.ToolTipsProvidersUtils.getDefault().getProviderFor(mockUp).getText(mockUp));
	}

	/** The UC Navigator's listener, which the workbench asks before it shuts down. */
	@SuppressWarnings("unchecked")
	static IWorkbenchListener shutdownListener() throws Exception {
		// The listener is found by reading the workbench implementation's workbenchListeners field
		// through reflection.
		Field listeners = PlatformUI.getWorkbench().getClass().getDeclaredField("workbenchListeners");
		listeners.setAccessible(true);
		for (IWorkbenchListener listener : (ListenerList<IWorkbenchListener>) listeners.get(PlatformUI.getWorkbench())) {
			// A prefix match also accepts nested and anonymous classes of NavigatorActivator, such
			// as NavigatorActivator$1; the first such listener is returned.
			if (listener.getClass().getName().startsWith(NavigatorActivator.class.getName())) {
				return listener;
			}
		}
		throw new AssertionError("no shutdown listener of the UC Navigator");
	}

	/**
	 * Searches only the top-level items and fails the test if none holds the element.
	 */
	static TreeItem item(Object element) {
		for (TreeItem item : viewer.getTree().getItems()) {
			if (element.equals(item.getData())) {
				return item;
			}
		}
		throw new AssertionError("not in the Project Explorer: " + element);
	}

	/**
	 * Returns the children that have data, after expanding the given item itself rather than the
	 * element.
	 */
	static List<TreeItem> children(TreeItem parent) {
		// as a click on the twistie of this very item (an element may show in several places)
		Event expand = new Event();
		expand.item = parent;
		// The Expand event makes the viewer create the children of a lazily filled item before it
		// is opened.
		viewer.getTree().notifyListeners(SWT.Expand, expand);
		parent.setExpanded(true);
		UiRobot.flush();
		List<TreeItem> result = new ArrayList<>();
		for (TreeItem child : parent.getItems()) {
			// Items with null data are skipped, because they are placeholders the viewer has not
			// filled in.
			if (child.getData() != null) {
				result.add(child);
			}
		}
		return result;
	}

	/**
	 * Expands the parent through children and returns the first child whose data equals the
	 * element, or fails the test.
	 */
	static TreeItem child(TreeItem parent, Object element) {
		for (TreeItem child : children(parent)) {
			if (element.equals(child.getData())) {
				return child;
			}
		}
		throw new AssertionError(element + " not under " + parent.getText());
	}

	/**
	 * Keeps the tree order, so a list can be compared with the expected labels.
	 */
	static List<String> texts(List<TreeItem> items) {
		List<String> result = new ArrayList<>();
		for (TreeItem item : items) {
			result.add(item.getText());
		}
		return result;
	}
}
