/*
 * Holds the localized strings of the wizard package as public static fields, which Eclipse NLS
 * fills from a properties bundle when the class is first loaded. Each field is matched by name to
 * a key of the bundle, so renaming a field requires renaming its key too. Callers read the fields
 * directly, such as Messages.EditRolePage_errorId.
 */
package org.branelia.ui.wizards;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
	/**
	 * Base name of the properties files; NLS resolves it to messages.properties in this package,
	 * plus locale-specific variants next to it.
	 */
	private static final String BUNDLE_NAME = "org.branelia.ui.wizards.messages"; //$NON-NLS-1$

	// titles and descriptions of the wizard and its pages
	public static String UserAccountPage_UserIdIsNotUniqueError;
	public static String AccountPage_AdministratorAccountTitle;
	public static String AccountPage_AdministratorAccountDescription;
	
	// messages for controls in the account page
	public static String AccountPage_UserIdLabel;
	/**
	 * Field names, including their spelling and case, must match the bundle keys exactly, or the
	 * lookup misses.
	 */
	public static String AccountPage_PasswordLAbel;
	public static String AccountPage_PasswordConfirmationLabel;
	
	public static String AccountPage_EmptyUserIdError;
	public static String AccountPage_EmptyPasswordError;
	public static String AccountPage_PasswordNotConfirmedError;
	
	// messages for fields in a user account page
	public static String AccountPage_FullNameLabel;
	public static String AccountPage_InitialsLabel;
	public static String AccountPage_EmailLabel;
	public static String AccountPage_PhoneNumberLabel;
	public static String AccountPage_DescriptionLabel;
	public static String AccountPage_ReenterPasswordRequest; 
	public static String AccountPage_FullNameRequest; 
	public static String AccountPage_InitialsRequest;
	
	// messages for new user account wizard
	public static String NewUserAccountsPage_ValidNumberRequest;
	public static String NewUserAccountsPage_NumberLabel;
	
	// messages for new UC project wizard
	public static String NewUCProjectWizard_errorCreatingProject;
	
	// titles and descriptions of the account page
	public static String NewVelneZaProject_UserAccountPageTitle;
	public static String NewVelneZaProject_UserAccountPageDescription;
	
	public static String NewUserWizard_newUserAccount;
	
	//tooltips
	public static String UserAccountPage_fullnameTooltip;
	public static String UserAccountPage_initialsTooltip;
	public static String UserAccountPage_descriptionTooltip;
	public static String UserAccountPage_emailTooltip;
	public static String UserAccountPage_phoneTooltip;
	public static String UserAccountPage_passwordConfirmTooltip;
	public static String UserAccountPage_passwordTooltip;
	public static String UserAccountPage_userAccountIdTooltip;
	public static String UserAccountPage_NewUserAccount;
	public static String UserAccountPage_EnterNewUserData;
	public static String NewUserAccountPage_newUserDescription;
	public static String UserAccountPage_Roles;
	
	public static String EditUserWizard_editUserAccount;
	
	/**
	 * EditUserAccountPage_edit is a title prefix followed by the user's id and the full name in
	 * parentheses.
	 */
	public static String EditUserAccountPage_edit;
	public static String EditUserAccountPage_passwordEmptyEdit;
	public static String EditUserAccountPage_passwordEmptyEditTooltip;
	
	// messages for roles wizard
	public static String EditRoleWizard_editRole;
	public static String EditRolePage_addNewRole;
	public static String EditRolePage_edit;
	public static String EditRolePage_pageDescription;
	public static String EditRolePage_roleId;
	public static String EditRolePage_rolePermissions;
	public static String EditRolePage_errorId;
	public static String EditRolePage_errorIdUnique;
	public static String EditRolePage_errorName;
	public static String EditRolePage_name;
	public static String EditRolePage_description;
	public static String EditRolePage_idTooltip;
	public static String EditRolePage_nameTooltip;
	public static String EditRolePage_descriptionTooltip;
	public static String EditRolePage_permissionsTooltip;
	
	/**
	 * Window title of the add-role wizard.
	 */
	public static String NewRoleWizard_addNewRole;

	/**
	 * Title, description and the four added field labels of ExtendedNewProjectPage.
	 */
	public static String ExtendedNewProjectPage_NewProjectDescription;
	public static String ExtendedNewProjectPage_NewPrjectTitle;
	public static String ExtendedNewProjectPage_UserFriendlyNameLabel;
	public static String ExtendedNewProjectPage_CustomerNameLabel;
	public static String ExtendedNewProjectPage_DeveloperNameLabel;
	public static String ExtendedNewProjectPage_DescriptionLabel;
	
	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	/**
	 * Private, so the class is used only through its static fields.
	 */
	private Messages() {
	}
}
