package org.branelia.model.user;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Security</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * <ul>
 *   <li>{@link org.branelia.model.user.Security#getUsers <em>Users</em>}</li>
 *   <li>{@link org.branelia.model.user.Security#getRoles <em>Roles</em>}</li>
 *   <li>{@link org.branelia.model.user.Security#getPermissions <em>Permissions</em>}</li>
 *   <li>{@link org.branelia.model.user.Security#getLoggedUser <em>Logged User</em>}</li>
 * </ul>
 * </p>
 *
 * @see org.branelia.model.user.UserPackage#getSecurity()
 * @extends org.eclipse.emf.ecore.EObject
 * @generated
 */
public interface Security extends EObject
{
	// codes for the login and logout events
	int USER_LOGGED_IN = 100;

	int USER_LOGGED_OUT = 101;

	/**
	 * Returns the value of the '<em><b>Users</b></em>' containment reference list.
	 * The list contents are of type {@link org.branelia.model.user.User}.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Users</em>' containment reference list isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Users</em>' containment reference list.
	 * @see org.branelia.model.user.UserPackage#getSecurity_Users()
	 * @generated
	 */
	EList<User> getUsers();

	/**
	 * Returns the value of the '<em><b>Roles</b></em>' containment reference list.
	 * The list contents are of type {@link org.branelia.model.user.Role}.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Roles</em>' containment reference list isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Roles</em>' containment reference list.
	 * @see org.branelia.model.user.UserPackage#getSecurity_Roles()
	 * @generated
	 */
	EList<Role> getRoles();

	/**
	 * Returns the value of the '<em><b>Permissions</b></em>' containment reference list.
	 * The list contents are of type {@link org.branelia.model.user.Permission}.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Permissions</em>' containment reference list isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Permissions</em>' containment reference list.
	 * @see org.branelia.model.user.UserPackage#getSecurity_Permissions()
	 * @generated
	 */
	EList<Permission> getPermissions();

	/**
	 * Returns the value of the '<em><b>Logged User</b></em>' reference.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Logged User</em>' reference isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Logged User</em>' reference.
	 * @see org.branelia.model.user.UserPackage#getSecurity_LoggedUser()
	 * @generated
	 */
	User getLoggedUser();

	User getUserByID(String id);

	Permission getPermissionById(String id);

	boolean loginUser(String id, String password);

	void logoutUser();

	Role getRoleById(String id);

} // Security
