package org.branelia.ui.wizards;

import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Spinner;

/**
 * Page for input number of new users to the new VelneZa project.
 */
public class NewUserAccountsPage extends WizardPage {
	
	@Override
	public void setVisible(boolean visible) {
		if (visible) {
			// Marks the page complete whenever it is shown. The spinner starts at 0 and fires
			// Modify only on a change, so an untouched page would otherwise stay incomplete from
			// the constructor.
			setPageComplete(true); //set page complete as it will have value 0 by default			
		}
		
		super.setVisible(visible);
	}

	/**
	 * Maximum value of users count in spinner.
	 */
	private static final int MAXIMUM_USER_COUNT = 100;

	/**
	 * Spinner width hint.
	 */
	private static final int SPINNER_WIDTH_HINT = 50;

	/**
	 * Label for spinner of users count.
	 */
	private Label label;

	/**
	 * Spinner for input number of new users.
	 */
	private Spinner spinner;
	
	private NewUCProjectWizard wizard;

	/**
	 * Wizard page with user account.
	 */ 
	private WizardPage nextPage = null;

	/**
	 * Number of users to be placed in the new project.
	 */
	private int numberOfUsers = 0;

	/**
	 * Listener to process input events from spinner widget.
	 */
	private Listener listener = new Listener()
	{
		@Override
		public void handleEvent(Event event)
		{			
			int newUsersCount = spinner.getSelection();
			
			// No minimum is set on the spinner, so this branch depends only on the spinner's own
			// range.
			if (newUsersCount >= 0)
			{	
				// Called on every spinner change, and its result replaces the next page, so the
				// page sequence always follows the latest count.
				nextPage = wizard.setNewUsers(newUsersCount);
				
				numberOfUsers = newUsersCount;

				setPageComplete(true);
				setErrorMessage(null);
			}
			else
			{
				setErrorMessage(Messages.NewUserAccountsPage_ValidNumberRequest);
				setPageComplete(false);
			}			
		}
	};

	/**
	 * Constructor.
	 * 
	 * @param pageName
	 *            Page name.
	 */
	protected NewUserAccountsPage(String pageName, NewUCProjectWizard wizard)
	{
		super(pageName);
		
		this.wizard = wizard;
		setTitle(Messages.NewVelneZaProject_UserAccountPageTitle);
		setDescription(Messages.NewVelneZaProject_UserAccountPageDescription);
		setPageComplete(false);
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.dialogs.IDialogPage#createControl(org.eclipse.swt.widgets.Composite)
	 */
	@Override
	public void createControl(Composite parent)
	{
		Composite composite = new Composite(parent, SWT.NONE);
		GridLayout layout = new GridLayout();
		layout.numColumns = 2;
		composite.setLayout(layout);

		createUserNumberGroup(composite);
		setControl(composite);
	}

	/**
	 * Creates controls to specify number of users to the new VelneZa
	 * project.
	 * 
	 * @param composite
	 *            Parent composite.
	 */
	private void createUserNumberGroup(Composite composite)
	{
		label = new Label(composite, SWT.NONE);
		label.setText(Messages.NewUserAccountsPage_NumberLabel);

		spinner = new Spinner(composite, SWT.BORDER);
		spinner.setSelection(numberOfUsers);
		// Caps the user count; values typed above 100 are limited by the spinner.
		spinner.setMaximum(MAXIMUM_USER_COUNT);
		GridData gd = new GridData();
		gd.widthHint = SPINNER_WIDTH_HINT;
		spinner.setLayoutData(gd);
		spinner.addListener(SWT.Modify, listener);		
	}

	/**
	 * Returns a wizard page with user account.
	 * 
	 * @return Wizard page with user account.
	 */
	@Override
	public IWizardPage getNextPage()
	{
		// Stays null until the spinner fires a Modify event, so with the default of 0 left
		// untouched there is no next page. Otherwise it is whatever wizard.setNewUsers returned
		// for the latest count.
		return nextPage;
	}	
	
	/**
	 * Returns number of users to be placed in the new project.
	 * 
	 * @return Number of users to be placed in the new project.
	 */
	public int getNumberOfUsers()
	{
		return numberOfUsers;
	}
}
