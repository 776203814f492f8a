/*
 * Extends the platform's new-project page, which asks for the project name and location, with
 * extra fields for a user-friendly name, description, developer name and customer name.
 * createControl lets the superclass build its controls, then appends a two-column composite of
 * label and text pairs to the same container. fillProject copies the four texts into a Project
 * model object and needs createControl to have run, since the fields are created there.
 */
package org.branelia.ui.wizards;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.dialogs.WizardNewProjectCreationPage;
import org.branelia.model.Project;

public class ExtendedNewProjectPage extends WizardNewProjectCreationPage implements ModifyListener {

	/**
	 * Visible height of the description box, in text lines.
	 */
	private static final int DESCRIPTION_ROW_COUNT = 5;
	/**
	 * Preferred width in pixels for every added text field.
	 */
	private static final int WIDTH_HINT = 250;

	private Label userFriendlyLabel;
	private Label descriptionLabel;
	private Label developerNameLabel;
	private Label customerNameLabel;
	
	private Text userFriendlyNameField;
	private Text developerNameField;
	private Text customerNameField;
	private Text descriptionField;

	protected ExtendedNewProjectPage(String pageName) {
		super(pageName);
		setTitle(Messages.ExtendedNewProjectPage_NewPrjectTitle);
		setDescription(Messages.ExtendedNewProjectPage_NewProjectDescription);
	}

	public void createControl(Composite parent) {
		super.createControl(parent);
		Composite container = (Composite) super.getControl();

		// Rows appear in the order of these calls, because each one adds a label and then a field
		// to the two-column grid.
		Composite additionalInfoGroup = createExtendedInfoComposite(container);
		createUserFriendlyNameGroup(additionalInfoGroup);
		createDescriptionGroup(additionalInfoGroup);
		createDeveloperGroup(additionalInfoGroup);
		createCustomerGroup(additionalInfoGroup);

		setControl(container);
	}

	private Composite createExtendedInfoComposite(Composite container) {
		Composite additionalInfoGroup = new Composite(container, SWT.NONE);

		GridData groupData = new GridData(GridData.FILL_BOTH);
		// Spanning two columns lets the group take the full width of the parent grid instead of a
		// single cell.
		groupData.horizontalSpan = 2;
		additionalInfoGroup.setLayoutData(groupData);
		
		GridLayout groupLayout = new GridLayout();
		groupLayout.numColumns = 2;
		additionalInfoGroup.setLayout(groupLayout);
		return additionalInfoGroup;
	}

	private void createUserFriendlyNameGroup(Composite additionalInfoGroup) {

		userFriendlyLabel = new Label(additionalInfoGroup, SWT.NONE);
		userFriendlyLabel.setText(Messages.ExtendedNewProjectPage_UserFriendlyNameLabel);

		userFriendlyNameField = new Text(additionalInfoGroup, SWT.BORDER);
		// HORIZONTAL_ALIGN_FILL fills the cell width without grabbing extra space, unlike
		// FILL_HORIZONTAL used for the other single-line fields.
		GridData gridData = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
		gridData.widthHint = WIDTH_HINT;
		userFriendlyNameField.setLayoutData(gridData);
	}

	private void createCustomerGroup(Composite additionalInfoGroup) {

		customerNameLabel = new Label(additionalInfoGroup, SWT.NONE);
		customerNameLabel.setText(Messages.ExtendedNewProjectPage_CustomerNameLabel);

		customerNameField = new Text(additionalInfoGroup, SWT.BORDER);
		GridData gridData = new GridData(GridData.FILL_HORIZONTAL);
		gridData.widthHint = WIDTH_HINT;
		customerNameField.setLayoutData(gridData);
	}

	private void createDeveloperGroup(Composite additionalInfoGroup) {
		
		developerNameLabel = new Label(additionalInfoGroup, SWT.NONE);
		developerNameLabel.setText(Messages.ExtendedNewProjectPage_DeveloperNameLabel);

		developerNameField = new Text(additionalInfoGroup, SWT.BORDER);
		GridData gridData = new GridData(GridData.FILL_HORIZONTAL);
		gridData.widthHint = WIDTH_HINT;
		developerNameField.setLayoutData(gridData);
	}

	private void createDescriptionGroup(Composite additionalInfoGroup) {

		descriptionLabel = new Label(additionalInfoGroup, SWT.NONE);
		descriptionLabel.setText(Messages.ExtendedNewProjectPage_DescriptionLabel);

		descriptionField = new Text(additionalInfoGroup, SWT.BORDER | SWT.MULTI
				| SWT.WRAP | SWT.V_SCROLL);
		GridData gridData = new GridData(GridData.FILL_HORIZONTAL);
		gridData.widthHint = WIDTH_HINT;
		// Height follows the font: with a line height of 15 pixels, the box is 5 * 15 = 75 pixels
		// tall.
		gridData.heightHint = DESCRIPTION_ROW_COUNT * descriptionField.getLineHeight();
		descriptionField.setLayoutData(gridData);
	}

	public void modifyText(ModifyEvent e) {
	}
	
	/**
	 * Copies the texts without validation; an untouched field is stored as an empty string, since
	 * SWT Text.getText returns an empty string rather than null.
	 */
	public void fillProject(Project project){
		project.setName(userFriendlyNameField.getText());
		project.setDescription(descriptionField.getText());
		project.setDeveloperName(developerNameField.getText());
		project.setCustomerName(customerNameField.getText());
	}
}
