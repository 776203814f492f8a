/*
 * Checks rules held in the model classes themselves, without a workspace: which way a step may
 * shift in the outline and how it is numbered, ids that the factory makes unique across a project,
 * and security lookups. It also checks password hashing and the notifications sent on login and
 * logout. Objects are built in memory, and the security test attaches its own adapter to record
 * events.
 */
package org.branelia.tests.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.branelia.model.Factory;
import org.branelia.model.Project;
import org.branelia.model.actor.Actor;
import org.branelia.model.module.Module;
import org.branelia.model.usecase.Step;
import org.branelia.model.usecase.UseCase;
import org.branelia.model.user.Permission;
import org.branelia.model.user.Role;
import org.branelia.model.user.Security;
import org.branelia.model.user.User;
import org.branelia.model.user.UserFactory;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.impl.AdapterImpl;
import org.junit.Test;

/** Rules the requirements model carries, where they can fail. */
public class ModelRulesTest {

	@Test
	public void stepShiftsOnlyWhereTheOutlineAllows() {
		Factory f = Factory.eINSTANCE;
		// With a null level the use case still gets a main scenario with one step.
		UseCase uc = f.createUseCase(f.createProject().getRequirementSpecification().getModuleMain(), null);
		Step first = uc.getMainScenario().getSteps().get(0);
		Step second = f.createStep();
		uc.getMainScenario().getSteps().add(second);
		Step child = f.createStep();
		// first.getScenario() is the scenario nested under the first step, as the number 1.1 below
		// shows.
		first.getScenario().getSteps().add(child);

		// Shifting with true indents and needs a preceding sibling; shifting with false outdents
		// and needs a parent step.
		assertFalse("first step has no preceding sibling", first.canShift(true));
		assertTrue(second.canShift(true));
		assertFalse("top-level step cannot be outdented", second.canShift(false));
		assertTrue("nested step can be outdented", child.canShift(false));
		// The child is the only step of its nested scenario, so it has no sibling to indent under.
		assertFalse(child.canShift(true));
		assertEquals("1.1", child.getNumber());
		// Two tabs for a step at the second level.
		assertEquals("\t\t", child.getIndent());
	}

	@Test
	public void factoryGivesProjectWideUniqueIds() {
		Factory f = Factory.eINSTANCE;
		Project project = f.createProject();
		Module main = project.getRequirementSpecification().getModuleMain();
		Module sub = f.createModule(main);
		Actor a = f.createActor(main);
		Actor b = f.createActor(sub);
		// Ids differ even though the actors sit in different modules.
		assertFalse(a.getId().equals(b.getId()));
		// Lookup by id finds artifacts in nested modules too.
		assertSame(b, project.getArtifactById(b.getId()));
		assertSame(sub, b.getModule());
		// Counts actors across all modules: a in the main module and b in the sub-module.
		assertEquals(2, project.getAllActors().size());
	}

	@Test
	public void securityLooksUpRolesAndChecksPasswordsAndPermissions() {
		Security security = UserFactory.eINSTANCE.createSecurity();
		Permission manage = UserFactory.eINSTANCE.createPermission();
		manage.setId("manageUsers");
		manage.setName("Manage users");
		security.getPermissions().add(manage);
		Role admin = UserFactory.eINSTANCE.createRole();
		admin.setId("admin");
		admin.getPermissions().add(manage);
		Role guest = UserFactory.eINSTANCE.createRole();
		guest.setId("guest");
		security.getRoles().add(admin);
		security.getRoles().add(guest);
		User bob = Factory.eINSTANCE.createUser();
		bob.setId("bob");
		bob.setPassword("pw1");
		bob.getRoles().add(guest);
		security.getUsers().add(bob);

		assertSame(guest, security.getRoleById("guest"));
		// An unknown id gives null rather than an exception.
		assertNull(security.getRoleById("nobody"));
		assertSame(manage, security.getPermissionById("manageUsers"));
		// Permissions come only through roles, and the guest role has none.
		assertFalse(bob.hasPermissionWithId("manageUsers"));
		bob.getRoles().add(admin);
		assertTrue(bob.hasPermissionWithId("manageUsers"));
		assertTrue(bob.hasPermissionWithName("Manage users"));
		assertTrue(bob.hasRoleWithId("admin"));
		// The link between users and roles is kept on both sides.
		assertTrue(admin.getUsers().contains(bob));

		// The password is kept as its 16-byte MD5 digest.
		assertEquals(16, bob.getPasswordMD5().size());
		assertTrue(bob.isPasswordEqual("pw1"));
		assertFalse(bob.isPasswordEqual("pw2"));
		// A null password compares false instead of throwing.
		assertFalse(bob.isPasswordEqual(null));

		final List<Integer> events = new ArrayList<Integer>();
		security.eAdapters().add(new AdapterImpl() {
			@Override
			public void notifyChanged(Notification msg) {
				events.add(msg.getEventType());
			}
		});
		// Failed logins leave no logged user and send no notification, as the event list at the
		// end shows.
		assertFalse("wrong password", security.loginUser("bob", "pw2"));
		assertFalse("unknown user", security.loginUser("eve", "pw1"));
		assertNull(security.getLoggedUser());
		assertTrue(security.loginUser("bob", "pw1"));
		assertSame(bob, security.getLoggedUser());
		security.logoutUser();
		assertNull(security.getLoggedUser());
		// Only the successful login and the logout were notified, in that order.
		assertEquals("[" + Security.USER_LOGGED_IN + ", " + Security.USER_LOGGED_OUT + "]", events.toString());
	}
}
