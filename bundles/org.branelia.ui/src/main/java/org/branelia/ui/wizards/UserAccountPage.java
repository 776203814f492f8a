package org.branelia.ui.wizards;

import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.Widget;
import org.branelia.model.user.User;

/**
 * Page for input of user account data for the first user of 
 * the new VelneZa project. This is also to be used
 * as the configuration wizard/dialog when the user changes
 * his/her password etc.
 */
public class UserAccountPage extends WizardPage
{	
	@Override
	public boolean isPageComplete() {
		// Completeness comes from this field, which validatePage sets, not from the value passed
		// to setPageComplete. The setPageComplete call in the listener still makes the container
		// refresh its buttons.
		return isPageComplete ;
	}
	/**
	 * Number of description text box lines.
	 */
	private static final int DESCIPTION_FIELD_ROW_NUMBER = 5;	

	/**
	 * Label for user id.
	 */
	private Label userIDLabel;

	/**
	 * User id text field.
	 */
	protected Text userIdField;

	/**
	 * Label for password id.
	 */
	private Label passwordLabel;

	/**
	 * Password text field.
	 */
	protected Text passwordField;

	/**
	 * Label for password confirmation.
	 */
	private Label repeatedPasswordLabel;

	/**
	 * Repeated password text field.
	 */
	protected Text repeatedPasswordField;

	/**
	 * Initials label.
	 */
	private Label initialsLabel;

	/**
	 * Initials text field.
	 */
	protected Text initialsField;

	/**
	 * Phone number label.
	 */
	private Label phoneNumberLabel;

	/**
	 * Phone number input field.
	 */
	protected Text phoneNumberField;

	/**
	 * User full name label.
	 */
	private Label fullNameLabel;

	/**
	 * User full name field.
	 */
	protected Text fullNameField;

	/**
	 * User email label.
	 */
	private Label emailLabel;

	/**
	 * User email field.
	 */
	protected Text emailField;

	/**
	 * Description label.
	 */
	private Label descriptionLabel;

	/**
	 * Description input field.
	 */
	protected Text descriptionField;
	
	/**
	 * Keeps if this wizard page is complete
	 */
	protected boolean isPageComplete = false;

	/**
	 * Listener to run validation procedure when control
	 * selection changed.
	 */
	private Listener generalListener = new Listener()
	{
		@Override
		public void handleEvent(Event event)
		{
			// Every Modify on a watched field re-runs the full validation, so the error shown
			// always matches the current field contents.
			setPageComplete(validatePage(event.widget));
		}
	};

	/**
	 * Constructor.
	 * 
	 * @param pageName
	 *            Page name.
	 */
	protected UserAccountPage(String pageName)
	{
		super(pageName);
		
		setTitle(Messages.AccountPage_AdministratorAccountTitle);
		setDescription(Messages.AccountPage_AdministratorAccountDescription);		
		setPageComplete(false);
	}	

	/**
	 * Validate the page.
	 */
	@SuppressWarnings("nls")
	protected boolean validatePage(Widget widget)
	{
		// Computed before any check so it is set even when an early return follows. Email, phone
		// and description are not required.
		isPageComplete = userIdField.getText().trim().length() != 0
		&& passwordField.getText().length() != 0
		&& passwordField.getText().equals(repeatedPasswordField.getText())
		&& fullNameField.getText().trim().length() != 0
		&& initialsField.getText().trim().length() != 0;
				
		//we show the first error we discover
		if (userIdField.getText().trim().length() == 0)
		{
			// Only the first failing check sets a message, so the order of these checks decides
			// which error the user sees.
			setErrorMessage(Messages.AccountPage_EmptyUserIdError);
			return false;
		}

		// The password is not trimmed, unlike the id, full name and initials, so a password made
		// only of spaces passes.
		if (passwordField.getText().length() == 0)
		{
			setErrorMessage(Messages.AccountPage_EmptyPasswordError);
			return false;
		}

		if (!passwordField.getText().equals(repeatedPasswordField.getText()))
		{
			setErrorMessage(Messages.AccountPage_PasswordNotConfirmedError);
			return false;
		}

		// Check repeated password
		if (repeatedPasswordField.getText().length() == 0)
		{
			setErrorMessage(Messages.AccountPage_ReenterPasswordRequest);
			return false;
		}

		// Validate password confirmation
		if (!passwordField.getText().equals(repeatedPasswordField.getText()))
		{
			setErrorMessage(Messages.AccountPage_PasswordNotConfirmedError);
			return false;
		}

		// Validate fullname
		if (fullNameField.getText().trim().length() == 0)
		{
			setErrorMessage(Messages.AccountPage_FullNameRequest);
			return false;
		}

		// Validate Initials
		if (initialsField.getText().trim().length() == 0)
		{
			setErrorMessage(Messages.AccountPage_InitialsRequest );
			return false;
		}

		setErrorMessage(null);

		return true;
	}

	/**
	 * Creates controls and layout.
	 * 
	 * @param parent
	 *            Parent composite of controls.
	 */
	@Override
	public void createControl(Composite parent)
	{
		Composite composite = new Composite(parent, 1);
		GridLayout layout = new GridLayout();
		layout.numColumns = 2;

		GridData gd = new GridData(GridData.FILL_BOTH);

		composite.setLayout(layout);
		composite.setLayoutData(gd);

		createUserIdGroup(parent, composite);
		createPasswordGroup(composite);
		createFullNameGroup(composite);
		createInitialsGroup(composite);		
		createEmailGroup(composite);
		createPhoneNumberGroup(composite);
		createDescriptionGroup(composite);		

		// Subclasses fetch this composite with getControl and add rows to it. Each group adds a
		// label and then a field, which fills one row of the two-column grid.
		setControl(composite);
	}

	/**
	 * Creates input control to specify user ID. 
	 * 
	 * @param composite Parent composite.
	 */
	private void createUserIdGroup(Composite parent, Composite composite){
		userIDLabel = new Label(composite, SWT.NONE);
		userIDLabel.setText(Messages.AccountPage_UserIdLabel);

		userIdField = new Text(composite, SWT.BORDER);
		GridData userIdGD = new GridData(GridData.FILL_HORIZONTAL);		
		userIdField.setToolTipText(Messages.UserAccountPage_userAccountIdTooltip);
		userIdField.setLayoutData(userIdGD);		
		// Only the id, both password fields, full name and initials listen for changes. Edits to
		// email, phone or description never re-validate the page.
		userIdField.addListener(SWT.Modify, generalListener);
	}

	/**
	 * Creates controls to specify password. 
	 * 
	 * @param composite Parent composite.
	 */
	private void createPasswordGroup(Composite composite){
		passwordLabel = new Label(composite, SWT.NONE);
		passwordLabel.setText(Messages.AccountPage_PasswordLAbel);

		passwordField = new Text(composite, SWT.PASSWORD | SWT.BORDER);
		GridData passwordGD = new GridData(GridData.FILL_HORIZONTAL);
		passwordField.setToolTipText(Messages.UserAccountPage_passwordTooltip);		
		passwordField.setLayoutData(passwordGD);		
		passwordField.addListener(SWT.Modify, generalListener);

		//repeated password
		repeatedPasswordLabel = new Label(composite, SWT.NONE);
		repeatedPasswordLabel.setText(Messages.AccountPage_PasswordConfirmationLabel);

		repeatedPasswordField = new Text(composite, SWT.PASSWORD | SWT.BORDER);
		GridData rpasswordGD = new GridData(GridData.FILL_HORIZONTAL);
		repeatedPasswordField.setToolTipText(Messages.UserAccountPage_passwordConfirmTooltip);		
		repeatedPasswordField.setLayoutData(rpasswordGD);		
		repeatedPasswordField.addListener(SWT.Modify, generalListener);	
	}

	/**
	 * Creates full name input control. 
	 * 
	 * @param composite Parent composite.
	 */
	private void createFullNameGroup(Composite composite){
		fullNameLabel = new Label(composite, SWT.NONE);
		fullNameLabel.setText(Messages.AccountPage_FullNameLabel);		

		fullNameField = new Text(composite, SWT.BORDER);
		GridData fullNameGD = new GridData(GridData.FILL_HORIZONTAL);
		fullNameField.setToolTipText(Messages.UserAccountPage_fullnameTooltip);
		fullNameField.setLayoutData(fullNameGD);		
		fullNameField.addListener(SWT.Modify, generalListener);
	}

	/**
	 * Creates initials input control. 
	 * 
	 * @param composite Parent composite.
	 */
	private void createInitialsGroup(Composite composite){
		initialsLabel = new Label(composite, SWT.NONE);
		initialsLabel.setText(Messages.AccountPage_InitialsLabel);

		initialsField = new Text(composite, SWT.BORDER);
		GridData initialsGD = new GridData(GridData.FILL_HORIZONTAL);		
		initialsField.setToolTipText(Messages.UserAccountPage_initialsTooltip);
		initialsField.setLayoutData(initialsGD);		
		initialsField.addListener(SWT.Modify, generalListener);
	}	

	/**
	 * Creates email input control. 
	 * 
	 * @param composite Parent composite.
	 */
	private void createEmailGroup(Composite composite){
		emailLabel = new Label(composite, SWT.NONE);
		emailLabel.setText(Messages.AccountPage_EmailLabel);

		emailField = new Text(composite, SWT.BORDER);
		GridData emailGD = new GridData(GridData.FILL_HORIZONTAL);
		emailField.setToolTipText(Messages.UserAccountPage_emailTooltip);
		emailField.setLayoutData(emailGD);		
	}

	/**
	 * Creates a phone number input control. 
	 * 
	 * @param composite Parent composite.
	 */
	private void createPhoneNumberGroup(Composite composite){
		phoneNumberLabel = new Label(composite, SWT.NONE);
		phoneNumberLabel.setText(Messages.AccountPage_PhoneNumberLabel);			

		phoneNumberField = new Text(composite, SWT.BORDER);
		GridData phoneNumberGD = new GridData(GridData.FILL_HORIZONTAL);
		phoneNumberField.setToolTipText(Messages.UserAccountPage_phoneTooltip);
		phoneNumberField.setLayoutData(phoneNumberGD);		
	}

	/**
	 * Creates a description input control. 
	 * 
	 * @param composite Parent composite.
	 */
	private void createDescriptionGroup(Composite composite){
		descriptionLabel = new Label(composite, SWT.NONE);		
		descriptionLabel.setText(Messages.AccountPage_DescriptionLabel);

		descriptionField = new Text(composite, SWT.BORDER | SWT.MULTI | SWT.V_SCROLL | SWT.WRAP);
		GridData descriptionGD = new GridData(GridData.FILL_HORIZONTAL);
		// Sized for five text rows, e.g. a line height of 15 pixels gives a hint of 75 pixels.
		descriptionGD .heightHint = DESCIPTION_FIELD_ROW_NUMBER *
		descriptionField.getLineHeight();
		descriptionGD .widthHint = 400;
		descriptionField.setToolTipText(Messages.UserAccountPage_descriptionTooltip);
		descriptionField.setLayoutData(descriptionGD );		
	}

	/**
	 * Returns user id.
	 * 
	 * @return User id.
	 */
	public String getUserId()
	{
		// Returns the raw text, while validation checks the trimmed text. A value with surrounding
		// spaces passes validation and is returned unchanged.
		return userIdField.getText();
	}

	/**
	 * Fills a user with page data.
	 * 
	 * @param user
	 *            User.
	 */
	public void fillUser(User user)
	{
		// Copies every field except the id; callers set the id themselves. createControl must have
		// run first, or the fields are null.
		user.setPassword(passwordField.getText());
		user.setFullName(fullNameField.getText());
		user.setInitials(initialsField.getText());
		user.setEmail(emailField.getText());
		user.setPhoneNumber(phoneNumberField.getText());
		user.setDescription(descriptionField.getText());
	}
}
