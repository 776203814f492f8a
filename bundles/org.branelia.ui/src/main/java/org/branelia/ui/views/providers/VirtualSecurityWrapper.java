/*
 * Pairs a Security with a localized group name, Users or Roles, to form the tree's virtual
 * grouping nodes, which have no model object behind them.
 */
package org.branelia.ui.views.providers;

import org.branelia.model.user.Security;

public class VirtualSecurityWrapper {

	public static final String USERS = Messages.VirtualSecurityWrapper_users;
	public static final String ROLES = Messages.VirtualSecurityWrapper_roles;

	private Security security = null;
	private String name = null;

	public VirtualSecurityWrapper(String name, Security security) {
		this.security = security;
		this.name = name;
	}

	public Security getSecurity() {
		return security;
	}

	public String getName() {
		return name;
	}

	/**
	 * Two wrappers are equal when they hold the same Security instance and equal names. This lets
	 * freshly made wrappers match the ones the viewer already shows.
	 */
	@Override
	public boolean equals(Object obj) {
		if (obj instanceof VirtualSecurityWrapper) {
			VirtualSecurityWrapper node = (VirtualSecurityWrapper) obj;
			if(node.getSecurity() == this.getSecurity() && node.getName().equals(this.getName()))
				return true;
			else
				return false;
		}
		else
			return super.equals(obj);
	}

}
