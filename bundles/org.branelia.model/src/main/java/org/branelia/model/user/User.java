package org.branelia.model.user;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>User</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * <ul>
 *   <li>{@link org.branelia.model.user.User#getId <em>Id</em>}</li>
 *   <li>{@link org.branelia.model.user.User#getFullName <em>Full Name</em>}</li>
 *   <li>{@link org.branelia.model.user.User#getInitials <em>Initials</em>}</li>
 *   <li>{@link org.branelia.model.user.User#getDescription <em>Description</em>}</li>
 *   <li>{@link org.branelia.model.user.User#getPasswordMD5 <em>Password MD5</em>}</li>
 *   <li>{@link org.branelia.model.user.User#getEmail <em>Email</em>}</li>
 *   <li>{@link org.branelia.model.user.User#getPhoneNumber <em>Phone Number</em>}</li>
 *   <li>{@link org.branelia.model.user.User#getRoles <em>Roles</em>}</li>
 * </ul>
 * </p>
 *
 * @see org.branelia.model.user.UserPackage#getUser()
 * @extends org.eclipse.emf.ecore.EObject
 * @generated
 */
public interface User extends EObject
{
	/**
	 * Returns the value of the '<em><b>Id</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Id</em>' attribute isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Id</em>' attribute.
	 * @see #setId(String)
	 * @see org.branelia.model.user.UserPackage#getUser_Id()
	 * @generated
	 */
	String getId();

	/**
	 * Sets the value of the '{@link org.branelia.model.user.User#getId <em>Id</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Id</em>' attribute.
	 * @see #getId()
	 * @generated
	 */
	void setId(String value);

	/**
	 * Returns the value of the '<em><b>Full Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Full Name</em>' attribute isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Full Name</em>' attribute.
	 * @see #setFullName(String)
	 * @see org.branelia.model.user.UserPackage#getUser_FullName()
	 * @generated
	 */
	String getFullName();

	/**
	 * Sets the value of the '{@link org.branelia.model.user.User#getFullName <em>Full Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Full Name</em>' attribute.
	 * @see #getFullName()
	 * @generated
	 */
	void setFullName(String value);

	/**
	 * Returns the value of the '<em><b>Initials</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Initials</em>' attribute isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Initials</em>' attribute.
	 * @see #setInitials(String)
	 * @see org.branelia.model.user.UserPackage#getUser_Initials()
	 * @generated
	 */
	String getInitials();

	/**
	 * Sets the value of the '{@link org.branelia.model.user.User#getInitials <em>Initials</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Initials</em>' attribute.
	 * @see #getInitials()
	 * @generated
	 */
	void setInitials(String value);

	/**
	 * Returns the value of the '<em><b>Description</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Description</em>' attribute isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Description</em>' attribute.
	 * @see #setDescription(String)
	 * @see org.branelia.model.user.UserPackage#getUser_Description()
	 * @generated
	 */
	String getDescription();

	/**
	 * Sets the value of the '{@link org.branelia.model.user.User#getDescription <em>Description</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Description</em>' attribute.
	 * @see #getDescription()
	 * @generated
	 */
	void setDescription(String value);

	/**
	 * Returns the value of the '<em><b>Password MD5</b></em>' attribute list.
	 * The list contents are of type {@link java.lang.Byte}.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Password MD5</em>' attribute list isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Password MD5</em>' attribute list.
	 * @see org.branelia.model.user.UserPackage#getUser_PasswordMD5()
	 * @generated
	 */
	EList<Byte> getPasswordMD5();

	/**
	 * Returns the value of the '<em><b>Email</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Email</em>' attribute isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Email</em>' attribute.
	 * @see #setEmail(String)
	 * @see org.branelia.model.user.UserPackage#getUser_Email()
	 * @generated
	 */
	String getEmail();

	/**
	 * Sets the value of the '{@link org.branelia.model.user.User#getEmail <em>Email</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Email</em>' attribute.
	 * @see #getEmail()
	 * @generated
	 */
	void setEmail(String value);

	/**
	 * Returns the value of the '<em><b>Phone Number</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Phone Number</em>' attribute isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Phone Number</em>' attribute.
	 * @see #setPhoneNumber(String)
	 * @see org.branelia.model.user.UserPackage#getUser_PhoneNumber()
	 * @generated
	 */
	String getPhoneNumber();

	/**
	 * Sets the value of the '{@link org.branelia.model.user.User#getPhoneNumber <em>Phone Number</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Phone Number</em>' attribute.
	 * @see #getPhoneNumber()
	 * @generated
	 */
	void setPhoneNumber(String value);

	/**
	 * Returns the value of the '<em><b>Roles</b></em>' reference list.
	 * The list contents are of type {@link org.branelia.model.user.Role}.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Roles</em>' reference list isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Roles</em>' reference list.
	 * @see org.branelia.model.user.UserPackage#getUser_Roles()
	 * @generated
	 */
	EList<Role> getRoles();

	void setPassword(String value);

	boolean isPasswordEqual(String password);

	boolean hasPermissionWithId(String id);

	boolean hasRoleWithId(String id);

	boolean hasPermissionWithName(String name);

	boolean hasRoleWithName(String name);

} // User
