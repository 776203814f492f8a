package org.branelia.model.user.impl;

import java.util.Collection;

import org.branelia.model.user.Permission;
import org.branelia.model.user.Role;
import org.branelia.model.user.User;
import org.branelia.model.user.Security;
import org.branelia.model.user.UserPackage;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Security</b></em>'.
 * The logged user is transient: a login lasts for the session only.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link org.branelia.model.user.impl.SecurityImpl#getUsers <em>Users</em>}</li>
 *   <li>{@link org.branelia.model.user.impl.SecurityImpl#getRoles <em>Roles</em>}</li>
 *   <li>{@link org.branelia.model.user.impl.SecurityImpl#getPermissions <em>Permissions</em>}</li>
 *   <li>{@link org.branelia.model.user.impl.SecurityImpl#getLoggedUser <em>Logged User</em>}</li>
 * </ul>
 * </p>
 *
 * @generated
 */
public class SecurityImpl extends EObjectImpl implements Security {
	/**
	 * The cached value of the '{@link #getUsers() <em>Users</em>}' list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getUsers()
	 * @generated
	 * @ordered
	 */
	protected EList<User> users;

	/**
	 * The cached value of the '{@link #getRoles() <em>Roles</em>}' list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getRoles()
	 * @generated
	 * @ordered
	 */
	protected EList<Role> roles;

	/**
	 * The cached value of the '{@link #getPermissions() <em>Permissions</em>}' list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getPermissions()
	 * @generated
	 * @ordered
	 */
	protected EList<Permission> permissions;

	/**
	 * The cached value of the '{@link #getLoggedUser() <em>Logged User</em>}' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getLoggedUser()
	 * @generated
	 * @ordered
	 */
	protected User loggedUser;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected SecurityImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return UserPackage.Literals.SECURITY;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EList<User> getUsers() {
		if (users == null) {
			users = new EObjectContainmentEList<User>(User.class, this, UserPackage.SECURITY__USERS);
		}
		return users;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EList<Role> getRoles() {
		if (roles == null) {
			roles = new EObjectContainmentEList<Role>(Role.class, this, UserPackage.SECURITY__ROLES);
		}
		return roles;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EList<Permission> getPermissions() {
		if (permissions == null) {
			permissions = new EObjectContainmentEList<Permission>(Permission.class, this, UserPackage.SECURITY__PERMISSIONS);
		}
		return permissions;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public User getLoggedUser() {
		if (loggedUser != null && loggedUser.eIsProxy()) {
			InternalEObject oldLoggedUser = (InternalEObject)loggedUser;
			loggedUser = (User)eResolveProxy(oldLoggedUser);
			if (loggedUser != oldLoggedUser) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, UserPackage.SECURITY__LOGGED_USER, oldLoggedUser, loggedUser));
			}
		}
		return loggedUser;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public User basicGetLoggedUser() {
		return loggedUser;
	}

	/**
	 * <!-- begin-user-doc -->
	 * The user with the given id, or null.
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public User getUserByID(String id) {
		for (User user : getUsers()) {
			if (user.getId() != null && user.getId().equals(id)) {
				return user;
			}
		}
		return null;
	}

	/**
	 * <!-- begin-user-doc -->
	 * The role with the given id, or null.
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public Role getRoleById(String id) {
		for (Role role : getRoles()) {
			if (role.getId() != null && role.getId().equals(id)) {
				return role;
			}
		}
		return null;
	}

	/**
	 * <!-- begin-user-doc -->
	 * The permission with the given id, or null.
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public Permission getPermissionById(String id) {
		for (Permission permission : getPermissions()) {
			if (permission.getId() != null && permission.getId().equals(id)) {
				return permission;
			}
		}
		return null;
	}

	/**
	 * <!-- begin-user-doc -->
	 * Logs in the user with the given id when the password matches and tells the listeners with
	 * a {@link Security#USER_LOGGED_IN} notification; otherwise nothing changes and false is
	 * returned.
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public boolean loginUser(String id, String password) {
		User user = getUserByID(id);
		if (user == null || !user.isPasswordEqual(password)) {
			return false;
		}
		User oldLoggedUser = loggedUser;
		loggedUser = user;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, USER_LOGGED_IN, UserPackage.SECURITY__LOGGED_USER, oldLoggedUser, loggedUser));
		return true;
	}

	/**
	 * <!-- begin-user-doc -->
	 * Clears the logged user and tells the listeners with a {@link Security#USER_LOGGED_OUT}
	 * notification.
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public void logoutUser() {
		User oldLoggedUser = loggedUser;
		loggedUser = null;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, USER_LOGGED_OUT, UserPackage.SECURITY__LOGGED_USER, oldLoggedUser, null));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case UserPackage.SECURITY__USERS:
				return ((InternalEList<?>)getUsers()).basicRemove(otherEnd, msgs);
			case UserPackage.SECURITY__ROLES:
				return ((InternalEList<?>)getRoles()).basicRemove(otherEnd, msgs);
			case UserPackage.SECURITY__PERMISSIONS:
				return ((InternalEList<?>)getPermissions()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case UserPackage.SECURITY__USERS:
				return getUsers();
			case UserPackage.SECURITY__ROLES:
				return getRoles();
			case UserPackage.SECURITY__PERMISSIONS:
				return getPermissions();
			case UserPackage.SECURITY__LOGGED_USER:
				if (resolve) return getLoggedUser();
				return basicGetLoggedUser();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case UserPackage.SECURITY__USERS:
				getUsers().clear();
				getUsers().addAll((Collection<? extends User>)newValue);
				return;
			case UserPackage.SECURITY__ROLES:
				getRoles().clear();
				getRoles().addAll((Collection<? extends Role>)newValue);
				return;
			case UserPackage.SECURITY__PERMISSIONS:
				getPermissions().clear();
				getPermissions().addAll((Collection<? extends Permission>)newValue);
				return;
			case UserPackage.SECURITY__LOGGED_USER:
				loggedUser = (User)newValue;
				return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case UserPackage.SECURITY__USERS:
				getUsers().clear();
				return;
			case UserPackage.SECURITY__ROLES:
				getRoles().clear();
				return;
			case UserPackage.SECURITY__PERMISSIONS:
				getPermissions().clear();
				return;
			case UserPackage.SECURITY__LOGGED_USER:
				loggedUser = null;
				return;
		}
		super.eUnset(featureID);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case UserPackage.SECURITY__USERS:
				return users != null && !users.isEmpty();
			case UserPackage.SECURITY__ROLES:
				return roles != null && !roles.isEmpty();
			case UserPackage.SECURITY__PERMISSIONS:
				return permissions != null && !permissions.isEmpty();
			case UserPackage.SECURITY__LOGGED_USER:
				return loggedUser != null;
		}
		return super.eIsSet(featureID);
	}

} //SecurityImpl
