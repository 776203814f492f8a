/*
 * Wizard page that extends the inherited user-account form with a grid of role checkboxes and
 * fills the form from an existing user when one is given. userRoles starts with the user's current
 * roles, is kept in step with the checkboxes by the selection listener, and replaces the user's
 * roles in fillUser. validatePage adds an id-uniqueness check against the project's Security and
 * lets an edited user keep an empty password.
 */
package org.branelia.ui.wizards;

import java.util.HashSet;
import java.util.Set;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Widget;
import org.branelia.model.project.UCProject;
import org.branelia.model.user.Role;
import org.branelia.model.user.User;
import org.branelia.ui.Activator;
import org.branelia.ui.util.DisposalObligedResourcesManager;

public class EditUserAccountPage extends UserAccountPage {
	
	private UCProject project;
	private User user = null;
	/**
	 * Roles currently checked; being a set, re-adding a role already present creates no duplicate.
	 */
	private Set<Role> userRoles = new HashSet<Role>();
	
	/**
	 * Each checkbox carries its Role as widget data, so the listener adds or removes exactly the
	 * role that was toggled.
	 */
	private SelectionListener listener = new SelectionListener() {
		
		public void widgetSelected(SelectionEvent e) {
			Button b = (Button) e.widget;
			if (b.getSelection()) {
				userRoles.add((Role) b.getData());
			} else {
				userRoles.remove(b.getData());
			}
		}
		
		public void widgetDefaultSelected(SelectionEvent e) {
			widgetSelected(e);		
		}
	};
	
	public EditUserAccountPage(String pageName, UCProject project, User user){
		super(pageName);
		
		if (user != null) {
			setTitle(Messages.EditUserAccountPage_edit + user.getId() + " (" + user.getFullName() + ")"); 
			this.user = user;
		} else {
			setTitle(Messages.UserAccountPage_NewUserAccount);
		}
		
		setDescription(Messages.NewUserAccountPage_newUserDescription);
		this.project = project;
	}
	
	public void fillUser(User user){
		// An empty password field leaves the stored password unchanged, matching the edit-mode
		// hint shown by validatePage.
		if (passwordField.getText().length() > 0) {
			user.setPassword(passwordField.getText());
		}
		user.setId(userIdField.getText());
		user.setFullName(fullNameField.getText());
		user.setInitials(initialsField.getText());
		user.setEmail(emailField.getText());
		user.setPhoneNumber(phoneNumberField.getText());
		user.setDescription(descriptionField.getText());
	
		// Roles are replaced wholesale by the checked set, so a role unchecked on the page is
		// removed from the user.
		user.getRoles().clear();
		user.getRoles().addAll(userRoles);
	}
	
	protected boolean validatePage(Widget widget) {
		setMessage(null);
		boolean validated = super.validatePage(widget);
		// The uniqueness error overrides the inherited result and marks the page incomplete; the
		// user being edited may keep its own id in any letter case.
		if (getUserId().length() > 0 && project.getSecurity().getUserByID(getUserId()) != null
				&& (user == null || !user.getId().equalsIgnoreCase(getUserId()))) {
			setErrorMessage(Messages.UserAccountPage_UserIdIsNotUniqueError);
			isPageComplete = false;
			return false;
		}
		
		// an empty password while editing keeps the current one
		if (user != null && passwordField.getText().length() == 0) {
			// The inherited result is replaced and its error cleared. Completeness is recomputed
			// from id, full name and initials only, so editing with id jd, full name Jane and
			// empty initials leaves the page incomplete.
			validated = true;
			 
			setErrorMessage(null);
			setMessage(Messages.EditUserAccountPage_passwordEmptyEdit);
			
			isPageComplete = true;
			isPageComplete = isPageComplete && userIdField.getText().trim().length() != 0;
			isPageComplete = isPageComplete && fullNameField.getText().trim().length() != 0;
			isPageComplete = isPageComplete && initialsField.getText().trim().length() != 0;
		}
		
		return validated;
	}
	
	public void createControl(Composite parent){
		
		super.createControl(parent);
		
		// Role controls are appended to the container the superclass built, after its fields, so
		// super.createControl must run first.
		Composite container = (Composite) getControl();
		Label label = new Label(container, SWT.NONE);
		
		label.setText(Messages.UserAccountPage_Roles);
		
		showRolesCheckbox(container);
		
		if (user != null) {
			initFieldsValues();	
		}	
		setControl(container);
	}
	
	private void initFieldsValues() {
		userIdField.setText(user.getId());
		initialsField.setText(user.getInitials());
		phoneNumberField.setText(user.getPhoneNumber());
		fullNameField.setText(user.getFullName());
		emailField.setText(user.getEmail());
		descriptionField.setText(user.getDescription());
		
		// The password field is left empty, and its tooltip is switched to the edit-mode hint.
		passwordField.setToolTipText(Messages.EditUserAccountPage_passwordEmptyEditTooltip);
	}
	
	private void showRolesCheckbox(Composite container) {
		Composite composite = new Composite(container, SWT.NONE);
		GridLayout gridLayout = new GridLayout();
		gridLayout.numColumns = 3;
		composite.setLayout(gridLayout);
		
		// One checkbox per role in the project's Security, in list order, three per row.
		for (int index = 0; index < project.getSecurity().getRoles().size(); index++) {
			Button button = new Button(composite, SWT.CHECK);
			Role role = project.getSecurity().getRoles().get(index);
			button.setText(role.getName());
			button.setData(role);
			button.setToolTipText(role.getDescription());
			// Roles the user already has are checked and seeded into userRoles here, because the
			// listener only reacts to later clicks.
			if (user != null && user.hasRoleWithId(role.getId()) ) {
				button.setSelection(true);
				userRoles.add(role);
			}
			button.addSelectionListener(listener);
			// Without the manageUsers permission, the current user sees the roles but cannot
			// toggle them, so fillUser writes back the roles seeded above unchanged.
			if(!project.getCurrentUser().hasPermissionWithId("org.branelia.permissions.manageUsers"))
				button.setEnabled(false);
		}
		
		composite.layout();
	}
	
	public Image getImage() {
		return DisposalObligedResourcesManager.getImage(Activator.getDefault(), "org.branelia.ui", "icons/wizban/editUser.gif", false);
	}
	
}
