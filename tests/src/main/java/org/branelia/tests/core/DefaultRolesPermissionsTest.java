/*
 * Creates two projects one after the other and checks that each one's security model resolves the
 * Administrator role and the manageUsers permission, with the role holding that permission. The
 * two roles must be distinct objects, so the defaults are not shared between projects. Both
 * projects are deleted in finally, even when an assertion fails.
 */
package org.branelia.tests.core;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import org.branelia.model.project.ProjectFactory;
import org.branelia.model.project.UCProject;
import org.branelia.model.user.Permission;
import org.branelia.model.user.Role;
import org.branelia.model.user.Security;
import org.junit.Test;

/** Every new project gets its own copy of the roles and permissions declared in defaultRolesPermissions. */
public class DefaultRolesPermissionsTest {

	@Test
	public void twoProjectsCreatedInTurnBothGetTheDefaults() throws Exception {
		UCProject first = ProjectFactory.createUCProject("coreRolesFirst");
		UCProject second = ProjectFactory.createUCProject("coreRolesSecond");
		try {
			Role firstAdmin = adminWithManageUsers(first.getSecurity());
			Role secondAdmin = adminWithManageUsers(second.getSecurity());
			// Same id, different instances: each project holds its own role.
			assertNotSame(firstAdmin, secondAdmin);
		} finally {
			first.getIProject().delete(true, true, null);
			second.getIProject().delete(true, true, null);
		}
	}

	/**
	 * Looks both ids up in the given Security and asserts the role's permissions contain that
	 * Security's permission object before returning the role.
	 */
	private Role adminWithManageUsers(Security security) {
		Role admin = security.getRoleById("org.branelia.Administrator");
		Permission manageUsers = security.getPermissionById("org.branelia.permissions.manageUsers");
		assertNotNull(admin);
		assertNotNull(manageUsers);
		assertTrue(admin.getPermissions().contains(manageUsers));
		return admin;
	}
}
