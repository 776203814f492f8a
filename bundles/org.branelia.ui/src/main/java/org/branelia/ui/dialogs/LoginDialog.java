/*
 * Collects a user name and password for the project behind the workbench's current selection, and
 * remembers them per project. Each read and write resolves that project afresh through
 * getProjectFromSelection and does nothing when no project is found. The user name and a
 * storePassword flag live in the project's persistent properties. The password lives in the secure
 * preferences node "org.branelia.ui", keyed by the project's location URI. On OK the field values
 * are copied into fields that callers read through the getters after the dialog closes.
 */
package org.branelia.ui.dialogs;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.QualifiedName;
import org.eclipse.core.runtime.Status;
import org.eclipse.equinox.security.storage.SecurePreferencesFactory;
import org.eclipse.equinox.security.storage.StorageException;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.statushandlers.StatusManager;
import org.branelia.model.project.UCProject;
import org.branelia.util.ResourceUtils;

/**
 * Login dialog.
 * 
 */
public class LoginDialog extends Dialog {
	
	/**
	 * Button id for the extra reset button; buttonPressed intercepts it before the superclass sees
	 * it.
	 */
	private static final int RESET_ID = 22;

	// dialog fields
	private Text userNameField;
	private Text passwordField;
	
	private Button storePasswordButton;
	
	// login data
	private String userName = ""; //$NON-NLS-1$
	/**
	 * Copies of the entered values taken on OK; they stay empty strings if the dialog is cancelled
	 * or closed without OK.
	 */
	private String password = ""; //$NON-NLS-1$

	/**
	 * Default constructor.
	 * 
	 * @param parentShell
	 */
    public LoginDialog(final Shell parentShell) {
    	super(parentShell);
    }
	
	@Override
	protected Control createDialogArea(final Composite parent) {
	    // create main composite
		final Composite comp = (Composite) super.createDialogArea(parent);
		
		// The superclass dialog area uses a GridLayout, so this cast holds; two columns put each
		// label beside its field.
		final GridLayout layout = (GridLayout) comp.getLayout();
		layout.numColumns = 2;

		// create components
		Label usernameLabel = new Label(comp, SWT.RIGHT);
		usernameLabel.setText(Messages.LoginDialog_userName);
		userNameField = new Text(comp, SWT.BORDER | SWT.SINGLE);
		userNameField.setText(getStoredUserName());
		userNameField.setToolTipText(Messages.LoginDialog_userNameToolTip);
		GridData data = new GridData(GridData.FILL_HORIZONTAL);
		userNameField.setLayoutData(data);

		Label passwordLabel = new Label(comp, SWT.RIGHT);
		passwordLabel.setText(Messages.LoginDialog_password);
		passwordField = new Text(comp, SWT.BORDER | SWT.SINGLE | SWT.PASSWORD);
		passwordField.setToolTipText(Messages.LoginDialog_passwordToolTip);
		data = new GridData(GridData.FILL_HORIZONTAL);
		passwordField.setLayoutData(data);

		// The checkbox spans both columns, so it sits on its own row below the password row.
		data = new GridData(SWT.BEGINNING, SWT.CENTER, false, false);
		data.horizontalSpan = 2;

		storePasswordButton = new Button(comp, SWT.CHECK);
		storePasswordButton.setLayoutData(data);
		storePasswordButton.setText(Messages.LoginDialog_rememberPassword);
		storePasswordButton.setToolTipText(Messages.LoginDialog_storePasswordToolTIp);

		// update components according to state
		storePasswordButton.setSelection(getStorePasswordSelection());
		// The flag is loaded before the password, so a saved password is pre-filled only when the
		// project says it was stored.
		if (storePasswordButton.getSelection())
			passwordField.setText(getStoredPassword());
		
		getShell().setText(Messages.LoginDialog_pleaseLogin);
		userNameField.selectAll();
		
		return comp;
	}

	/**
	 * Retrieve currently selected item (assume it is a project) and read its password from the
	 * secure storage.
	 * 
	 * @return
	 */
	private String getStoredPassword() {
		String password = null;
		
		final IProject project = getProjectFromSelection();
		if (project != null) {
			try {
				password = SecurePreferencesFactory.getDefault().node("org.branelia.ui").get(project.getLocationURI().toString(), null); //$NON-NLS-1$
			} catch (StorageException e) {
				StatusManager.getManager().handle(new Status(IStatus.ERROR, "org.branelia.ui", e.getMessage(), e)); //$NON-NLS-1$
			}
		}
		
		// An absent entry, no project, or a storage error all yield an empty string, so the field
		// never receives null.
		return password == null ? "" : password; //$NON-NLS-1$
	}
	
	/**
	 * Load password selection from stored opject (if possible).
	 * 
	 * @return
	 */
	private boolean getStorePasswordSelection() {
		final IProject project = getProjectFromSelection();
		if (project != null) {
			try {
				final String isStored = project.getPersistentProperty(new QualifiedName("org.branelia.ui", "storePassword")); //$NON-NLS-1$ //$NON-NLS-2$
				// Any non-null value counts as stored; storePassword writes "yes" and
				// removeStoredPassword clears the property with null.
				return (isStored == null ? false : true);
			} catch (CoreException e) {
				StatusManager.getManager().handle(e.getStatus());
			}
		}

		return false;
	}

	private String getStoredUserName() {
		String userName = null;
		
		final IProject project = getProjectFromSelection();
		if (project != null) {
			try {
				userName = project.getPersistentProperty(new QualifiedName("org.branelia.ui", "userName")); //$NON-NLS-1$ //$NON-NLS-2$
			} catch (CoreException e) {
				StatusManager.getManager().handle(e.getStatus());
			}
		}
		
		return userName == null ? "" : userName; //$NON-NLS-1$
	}

	/**
	 * Store user name into project; next time user can skip that field :-)
	 * 
	 * @param userName user name (not encrypted)
	 */
	private void storeLastLogginUser(final String userName) {
		final IProject project = getProjectFromSelection();
		if (project != null) {
			try {
				// The name is written on every OK, even when empty, replacing the previous value.
				project.setPersistentProperty(new QualifiedName("org.branelia.ui", "userName"), userName); //$NON-NLS-1$ //$NON-NLS-2$
			} catch (CoreException e) {
				StatusManager.getManager().handle(e.getStatus());
			}
		}
	}

	@Override
    protected void createButtonsForButtonBar(Composite parent) {  
        super.createButtonsForButtonBar(parent);  
        // Added after the standard OK and Cancel buttons, so it appears after them in the bar.
        createButton(parent, RESET_ID, Messages.LoginDialog_resetAll, false);
	}
	
	@Override
	protected void buttonPressed(int buttonId) {
	    // Reset only clears the two text fields; the dialog stays open, the checkbox keeps its
	    // state and nothing stored changes.
	    if (buttonId == RESET_ID) {
	    	userNameField.setText(""); //$NON-NLS-1$
	    	passwordField.setText(""); //$NON-NLS-1$
	    } else {
	    	// Values are read before super.buttonPressed, which closes the dialog for OK and
	    	// Cancel, so the widgets are still usable here.
	    	if (buttonId == IDialogConstants.OK_ID) {
		    	// store data
		        userName = userNameField.getText();
		        password = passwordField.getText();
		        
		        storeLastLogginUser(userName);
	    		// An unchecked box on OK deletes any saved password, so unticking the box is how a
	    		// user forgets it.
	    		if (storePasswordButton.getSelection()) {
					storePassword();
				} else {
					removeStoredPassword();
				}
	    	}
	    	
	        super.buttonPressed(buttonId);	        
		}
	}
	
	private void removeStoredPassword() {
		final IProject project = getProjectFromSelection();
		if (project != null) {
			try {
				project.setPersistentProperty(new QualifiedName("org.branelia.ui", "password"), ""); //$NON-NLS-1$ //$NON-NLS-2$
				// Removes the secure entry under the same location-URI key that storePassword and
				// getStoredPassword use.
				SecurePreferencesFactory.getDefault().node("org.branelia.ui").remove(project.getLocationURI().toString()); //$NON-NLS-1$
				project.setPersistentProperty(new QualifiedName("org.branelia.ui", "storePassword"), null); //$NON-NLS-1$ //$NON-NLS-2$
			} catch (CoreException e) {
				StatusManager.getManager().handle(e.getStatus());
			}
		}
	}

	private void storePassword() {
		final IProject project = getProjectFromSelection();
		if (project != null) {
			try {
				// encrypted in the secure storage; the project's properties on disk keep no copy
				project.setPersistentProperty(new QualifiedName("org.branelia.ui", "password"), null); //$NON-NLS-1$ //$NON-NLS-2$
				// The third argument asks the secure storage to encrypt the value; a failure there
				// skips the flag write below, so the flag is not set.
				SecurePreferencesFactory.getDefault().node("org.branelia.ui").put(project.getLocationURI().toString(), password, true); //$NON-NLS-1$
				// The flag is written last, after the password write succeeds.
				project.setPersistentProperty(new QualifiedName("org.branelia.ui", "storePassword"), "yes"); //$NON-NLS-1$ //$NON-NLS-2$
			} catch (CoreException e) {
				StatusManager.getManager().handle(e.getStatus());
			} catch (StorageException e) {
				StatusManager.getManager().handle(new Status(IStatus.ERROR, "org.branelia.ui", e.getMessage(), e)); //$NON-NLS-1$
			}
		}
	}

	private IProject getProjectFromSelection() {
		// Reads the active page's selection when called, so all loads and stores follow whatever
		// is selected at that moment.
		final ISelection selection = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().getSelection();
		if (selection instanceof IStructuredSelection) {
			final Object selectedObj = ((IStructuredSelection) selection).getFirstElement();
			final UCProject ucp = ResourceUtils.getUCProjectForObject(selectedObj);
			// Any selected object that ResourceUtils can map to a UCProject is accepted; other
			// objects or a non-structured selection give null.
			if (ucp != null)
				return ucp.getIProject();
		}
		
		return null;
	}
	
	/**
	 * Both getters return empty strings unless OK was pressed.
	 */
	public String getUserName() { return userName; }
	public String getPassword() { return password; }
}
