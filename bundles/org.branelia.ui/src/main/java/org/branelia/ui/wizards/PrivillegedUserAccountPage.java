package org.branelia.ui.wizards;

import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Widget;
import org.branelia.model.user.Role;
import org.branelia.model.user.Security;
import org.branelia.model.user.User;
import org.branelia.model.userImpl.RolesAndPermissionsExtensionPointUtils;

/**
 * A class to represent new user account creation page
 * for a user that is privieleged to assign users and roles.
 */
public class PrivillegedUserAccountPage extends UserAccountPage {

	private NewUCProjectWizard wizard;

	/**
	 * The current number of user. Remember that we start from 0, so that
	 * if we have one user and it is the first one we display this information 
	 * by showing that this is the 'first out of 1' user.
	 */
	private int totalUsersCount = 0;
	/**
	 * Zero-based; refreshDescription shows it plus one.
	 */
	private int currentUserNumber = 0;
	
	/**
	 * List of available roles.
	 */
	private List<Role> roles = new LinkedList<Role>();	
	
	/**
	 * Set of roles for this user.
	 */
	private Set<Role> userRoles = new HashSet<Role>();

	/* (non-Javadoc)
	 * @see org.branelia.ui.wizards.UserAccountPage#fillUser(org.branelia.model.user.User)
	 */
	@Override
	public void fillUser(User user) {
		// Roles are not copied here; they need the Security, so callers use fillUserWithRoles as a
		// separate step.
		super.fillUser(user);
	}

	public void fillUserWithRoles(User user, Security security) {
		for (Role userRole : userRoles) {
			// Selected roles come from the extension-point list, so each is mapped by id to the
			// Security's own Role instance. Ids with no match are skipped silently.
			Role realRole  = security.getRoleById(userRole.getId());
			if (realRole != null) {
				user.getRoles().add(realRole);
			}
		}

	}

	private SelectionListener listener = new SelectionListener()
	{
		@Override
		public void widgetDefaultSelected(SelectionEvent e)
		{
			// Default selection is handled like a normal toggle so both events keep userRoles in
			// sync.
			widgetSelected(e);
		}

		@Override
		public void widgetSelected(SelectionEvent e)
		{
			Button button = (Button) e.widget;

			if (button.getSelection())
			{
				// The set holds the Role objects stored as button data, so removal below finds the
				// same instance.
				userRoles.add((Role) button.getData());
			}
			else
			{
				userRoles.remove(button.getData());
			}
		}
	};

	/**
	 * Populates roles list.
	 */
	private void populateRoles()
	{
		// Clear roles list
		roles.clear();

		//and refresh it using the ExtentionPointUtils and EMF model
		roles.addAll(RolesAndPermissionsExtensionPointUtils.getDefault().getAvailableRoles());
	}

	/**
	 * Constructor.
	 * 
	 * @param pageName Page name.
	 */
	public PrivillegedUserAccountPage(String pageName, NewUCProjectWizard wizard) {
		super(pageName);

		setTitle(Messages.UserAccountPage_NewUserAccount);
		refreshDescription();

		this.wizard = wizard;

		// TODO: move this to the plugin initialization or
		// somewhere so it is read only once.
		// we should also consider listening from 
		// roles changes in the model as well
		populateRoles();
	}

	private void refreshDescription() {
		// Shows a one-based position, e.g. currentUserNumber 0 with totalUsersCount 3 gives "1"
		// and "3".
		setDescription(String.format(Messages.UserAccountPage_EnterNewUserData, (currentUserNumber+1) + "", totalUsersCount+""));
	}

	/**
	 * Sets the postion of this user.
	 * @param userPosition
	 */
	public void setUserPosition(int userPosition) {
		this.currentUserNumber = userPosition;
		refreshDescription();		
	}

	/**
	 * Sets the total number of users.
	 * @param newUsersCount
	 */
	public void setUserCount(int newUsersCount) {
		this.totalUsersCount = newUsersCount;
		refreshDescription();
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.wizard.WizardPage#getNextPage()
	 */
	@Override
	public IWizardPage getNextPage() {
		//we need to check if there are more users
		//needed to be added

		if (totalUsersCount == currentUserNumber+1) {
			// Last user reached: position 2 of 3 gives 2 + 1 == 3, so no page follows.
			return null;
		} else {
			return super.getNextPage();
		}
	}

	/* (non-Javadoc)
	 * @see org.branelia.ui.wizards.UserAccountPage#validatePage(org.eclipse.swt.widgets.Widget)
	 */
	@Override
	protected boolean validatePage(Widget widget)
	{
		boolean result = super.validatePage(widget);

		if (getUserId().length() > 0) {
			// The uniqueness check runs only for a non-empty id; an empty id is already reported
			// by the superclass. The current position is passed along with the id.
			boolean partResult = wizard.checkUniqueUserId(getUserId(), currentUserNumber);
			if (!partResult) {
				// Replaces any message the superclass set, so a duplicate id is reported even when
				// another field is also invalid.
				setErrorMessage(Messages.UserAccountPage_UserIdIsNotUniqueError);
			}	
			result = result && partResult;
		}

		return result;
	}

	/**
	 * Creates controls and layout.
	 * 
	 * @param parent
	 *            Parent composite of controls.
	 */
	@Override
	public void createControl(Composite parent) {
		// root will have all current controls it is
		super.createControl(parent);

		// Relies on the superclass having set a two-column Composite as the control. The label and
		// the roles composite below form one extra row.
		Composite control = (Composite) super.getControl();

		//now we add the roles		
		Label label = new Label(control, SWT.NONE);
		label.setText(Messages.UserAccountPage_Roles);

		showRolesCheckbox(control);		

		setControl(control);
	}

	private void showRolesCheckbox(Composite control)
	{

		Composite composite = new Composite(control, SWT.NONE);
		GridLayout layout = new GridLayout();
		layout.numColumns = 3;
		composite.setLayout(layout);

		Button button;

		for (int i = 0; i < roles.size(); i++)
		{
			button = new Button(composite, SWT.CHECK);
			button.setText(roles.get(i).getName());
			button.setData(roles.get(i));
			button.setToolTipText(roles.get(i).getDescription());
			// Each check box carries its Role as data; the listener reads it back from there.
			button.addSelectionListener(listener);
		}

		//refresh the layout for the wizard container
		composite.layout();
	}
}
