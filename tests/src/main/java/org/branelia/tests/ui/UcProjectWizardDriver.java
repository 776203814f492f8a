package org.branelia.tests.ui;

import static org.junit.Assert.assertNotNull;

import org.branelia.model.project.UCProject;
import org.branelia.util.ResourceUtils;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.wizard.IWizard;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Spinner;
import org.eclipse.ui.INewWizard;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.wizards.IWizardDescriptor;

/**
 * Creates a use-case project the way a user does: File > New > Use Case Project, pages filled in
 * through their controls, Finish. Accounts: admin/secret (Administrator), anna/anna1
 * (Administrator) and bob/bob1 (Reader, a role without permissions declared by the test bundle).
 */
public class UcProjectWizardDriver {

	public static final String NEW_WIZARD_ID = "org.branelia.ui.newUCWProjectWizard";

	/** Opens the new-project wizard (not blocking) on its first page. */
	public static WizardDialog open() throws Exception {
		IWizardDescriptor descriptor = PlatformUI.getWorkbench().getNewWizardRegistry().findWizard(NEW_WIZARD_ID);
		assertNotNull("new wizard registered", descriptor);
		IWizard wizard = descriptor.createWizard();
		((INewWizard) wizard).init(PlatformUI.getWorkbench(), StructuredSelection.EMPTY);
		WizardDialog dialog = new WizardDialog(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell(), wizard);
		// Non-blocking, so open() returns at once and the caller can drive the controls.
		dialog.setBlockOnOpen(false);
		dialog.open();
		return dialog;
	}

	public static void next(WizardDialog dialog) {
		UiRobot.press(dialog, IDialogConstants.NEXT_ID);
	}

	/** Fills every page and presses Finish; returns the new project's model. */
	public static UCProject create(String name) throws Exception {
		WizardDialog dialog = open();
		// page 1: project name, then display name, description, developer, customer
		UiRobot.type(dialog.getCurrentPage().getControl(), name);
		UiRobot.field(dialog.getCurrentPage().getControl(), "Display name:", "Project " + name);
		UiRobot.field(dialog.getCurrentPage().getControl(), "Developer:", "Dev Team");
		UiRobot.field(dialog.getCurrentPage().getControl(), "Customer:", "ACME");
		next(dialog);
		// page 2: administrator id, password twice, full name, initials, e-mail, phone, description
		UiRobot.type(dialog.getCurrentPage().getControl(), "admin", "secret", "secret", "Ada Admin", "AA",
				"ada@example.org", "555-0100", "The administrator");
		next(dialog);
		// page 3: two more users
		Spinner spinner = UiRobot.all(dialog.getCurrentPage().getControl(), Spinner.class).get(0);
		// 2 adds one page per user: the next two Next presses lead to anna's page, then bob's.
		spinner.setSelection(2);
		// Modify is sent explicitly so the page reacts as it would to a user's change.
		spinner.notifyListeners(SWT.Modify, new Event());
		next(dialog);
		UiRobot.type(dialog.getCurrentPage().getControl(), "anna", "anna1", "anna1", "Anna Analyst", "AN",
				"anna@example.org", "555-0101", "Analyst");
		UiRobot.tick(dialog.getCurrentPage().getControl(), "Administrator", true);
		next(dialog);
		UiRobot.type(dialog.getCurrentPage().getControl(), "bob", "bob1", "bob1", "Bob Reader", "BR",
				"bob@example.org", "555-0102", "Reader");
		UiRobot.tick(dialog.getCurrentPage().getControl(), "Reader", true);
		UiRobot.press(dialog, IDialogConstants.FINISH_ID);
		// The project is looked up as soon as Finish returns, so its creation must be complete by
		// then.
		return ResourceUtils.getUCProjectForObject(ResourcesPlugin.getWorkspace().getRoot().getProject(name));
	}
}
