/*
 * Wizard page for entering a role's id, name, description and permissions, used both to create a
 * role and to edit one. createControl lays out label and field pairs in a two-column grid, then
 * adds a checkbox table listing every permission of the Security model. When a role was passed in,
 * it copies that role's values into the widgets. Every edit of the three text fields re-runs
 * validatePage, and its result sets page completeness. fillRole writes the widget contents into a
 * role and can only be called after createControl has built the widgets.
 */
package org.branelia.ui.wizards;

import java.util.Arrays;
import java.util.Collection;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.edit.ui.provider.AdapterFactoryLabelProvider;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.CheckboxTableViewer;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.branelia.model.user.Permission;
import org.branelia.model.user.Role;
import org.branelia.model.user.Security;
import org.branelia.model.user.provider.UserItemProviderAdapterFactory;
import org.branelia.ui.Activator;
import org.branelia.ui.util.DisposalObligedResourcesManager;

public class EditRolePage extends WizardPage {

	/**
	 * Role being edited, or null when the page adds a new role; null also removes the own-id
	 * exemption from the uniqueness check in validatePage.
	 */
	private Role role = null;
	private Security security = null;
	private Text roleIdField = null;
	private Text roleNameField = null;
	private Text roleDescriptionField = null;
	private CheckboxTableViewer listViewer = null;

	/**
	 * Shared by all three text fields, so any keystroke revalidates the whole page rather than
	 * only the changed field.
	 */
	private ModifyListener modifyListener = new ModifyListener() {
		public void modifyText(ModifyEvent e) {
			setPageComplete(validatePage());
		}
	};

	/**
	 * The title shows the current name and id, so for an edited role it reflects the values before
	 * editing. The page starts incomplete and only turns complete once a text change triggers
	 * validation.
	 */
	public EditRolePage(String pageName, Security security, final Role role) {
		super(pageName);
		this.security = security;
		if (role != null) {
			setTitle(Messages.EditRolePage_edit + role.getName() + " (" + role.getId() + ")");
			this.role = role;
		} else {
			setTitle(Messages.EditRolePage_addNewRole);
		}
		setDescription(Messages.EditRolePage_pageDescription);
		setPageComplete(false);
	}

	/**
	 * Checks run in order, and the first failure sets its error message and stops, so only one
	 * error is shown at a time; the message is cleared first so a now-valid page shows none.
	 */
	protected boolean validatePage() {
		setErrorMessage(null);
		if (roleIdField.getText().trim().length() == 0) {
			setErrorMessage(Messages.EditRolePage_errorId);
			return false;
		}
		// An existing role with the typed id is an error unless the page edits that very role:
		// editing id admin and typing ADMIN compares admin to ADMIN ignoring case and passes,
		// while a new role typing an id already present fails.
		if (security.getRoleById(roleIdField.getText()) != null
				&& (role == null || !role.getId().equalsIgnoreCase(roleIdField.getText()))) {
			setErrorMessage(Messages.EditRolePage_errorIdUnique);
			return false;
		}
		if (roleNameField.getText().trim().length() == 0) {
			setErrorMessage(Messages.EditRolePage_errorName);
			return false;
		}
		if (roleIdField.getText().trim().length() == 0 || roleNameField.getText().trim().length() == 0) {
			return false;
		}
		return true;
	}

	public void createControl(Composite parent) {

		Composite container = new Composite(parent, 1);
		GridLayout gridLayout = new GridLayout();
		gridLayout.numColumns = 2;
		GridData gridData = new GridData(GridData.FILL_BOTH);

		container.setLayout(gridLayout);
		container.setLayoutData(gridData);

		createTextControls(container);
		createPermissionsList(container);

		// Filling values must come after both create methods, since it writes into the text fields
		// and the check states of the widgets they create.
		if (role != null) {
			initFieldsValues();
		}

		setControl(container);
	}

	private void createPermissionsList(Composite container) {
		Label permissionsLabel = new Label(container, SWT.RIGHT);
		permissionsLabel.setText(Messages.EditRolePage_rolePermissions);

		listViewer = CheckboxTableViewer.newCheckList(container, SWT.BORDER);
		GridData gridData = new GridData(GridData.FILL_BOTH);
		listViewer.getTable().setLayoutData(gridData);
		listViewer.getTable().setToolTipText(Messages.EditRolePage_permissionsTooltip);

		listViewer.setLabelProvider(new LabelProvider() {

			@Override
			public String getText(Object element) {
				if (element instanceof Permission) {
					Permission permission = (Permission) element;
					return permission.getName();
				}
				return super.getText(element);
			}

			@Override
			public Image getImage(Object element) {
				if (element instanceof Permission) {

					AdapterFactory adapterFactory = new UserItemProviderAdapterFactory();

					// The icon comes from the user model's item provider for Permission, reached
					// through its adapter factory.
					return new AdapterFactoryLabelProvider(adapterFactory).getImage(element);
				}
				return super.getImage(element);
			}
		});

		listViewer.setContentProvider(new ArrayContentProvider());

		// The table's input is an array built from the model's permissions, so the elements later
		// reported as checked are these same Permission objects.
		listViewer.setInput(security.getPermissions().toArray());
	}

	private void initFieldsValues() {
		// Each setText fires the modify listener, so populating the fields also validates the page
		// and can mark it complete.
		roleIdField.setText(role.getId());
		roleNameField.setText(role.getName());
		// A null description is shown as an empty field, since SWT Text.setText rejects null.
		roleDescriptionField.setText(role.getDescription() != null ? role.getDescription() : "");

		for (Permission permission : role.getPermissions()) {
			// Only permissions present in the table's input get checked; setChecked returns false
			// instead of failing for an element it cannot find.
			listViewer.setChecked(permission, true);
		}
	}

	private void createTextControls(Composite container) {
		Label roleIdLabel = new Label(container, SWT.RIGHT);
		roleIdLabel.setText(Messages.EditRolePage_roleId);
		roleIdField = new Text(container, SWT.BORDER | SWT.SINGLE);
		// Initial text is set before the listener is attached, so creating the field does not
		// trigger validation.
		roleIdField.setText("");
		roleIdField.setToolTipText(Messages.EditRolePage_idTooltip);
		GridData gridData = new GridData(GridData.FILL_HORIZONTAL);
		roleIdField.setLayoutData(gridData);

		roleIdField.addModifyListener(modifyListener);

		Label roleNameLabel = new Label(container, SWT.RIGHT);
		roleNameLabel.setText(Messages.EditRolePage_name);
		roleNameField = new Text(container, SWT.BORDER | SWT.SINGLE);
		roleNameField.setText("");
		roleNameField.setToolTipText(Messages.EditRolePage_nameTooltip);
		gridData = new GridData(GridData.FILL_HORIZONTAL);
		roleNameField.setLayoutData(gridData);

		roleNameField.addModifyListener(modifyListener);

		Label roleDescriptionLabel = new Label(container, SWT.RIGHT);
		roleDescriptionLabel.setText(Messages.EditRolePage_description);
		roleDescriptionField = new Text(container, SWT.BORDER | SWT.MULTI | SWT.WRAP | SWT.V_SCROLL);
		roleDescriptionField.setText("");
		roleDescriptionField.setToolTipText(Messages.EditRolePage_descriptionTooltip);
		gridData = new GridData(GridData.FILL_BOTH);
		roleDescriptionField.setLayoutData(gridData);

		roleDescriptionField.addModifyListener(modifyListener);
	}

	/**
	 * Overwrites the id, name and description of roleToFill from the widgets. Permissions are
	 * replaced, not merged, so a permission unchecked here is removed from the role. The cast lets
	 * the Object array of checked elements be added to the typed permission list.
	 */
	public void fillRole(Role roleToFill) {
		roleToFill.setId(roleIdField.getText());
		roleToFill.setName(roleNameField.getText());
		roleToFill.setDescription(roleDescriptionField.getText());

		roleToFill.getPermissions().clear();
		roleToFill.getPermissions().addAll((Collection) Arrays.asList(listViewer.getCheckedElements()));
	}

	@Override
	public Image getImage() {
		// Supplies the wizard banner image from an icon inside this UI bundle.
		return DisposalObligedResourcesManager.getImage(Activator.getDefault(), "org.branelia.ui", "icons/wizban/editRole.gif", false);
	}

}
