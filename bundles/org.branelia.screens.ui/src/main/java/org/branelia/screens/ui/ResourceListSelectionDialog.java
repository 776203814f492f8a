package org.branelia.screens.ui;

import org.eclipse.core.resources.IResource;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.dialogs.ElementListSelectionDialog;
import org.eclipse.ui.model.WorkbenchLabelProvider;

/**
 * Lists the given resources (name and folder) with a filter field; the chosen resource is the
 * result.
 */
public class ResourceListSelectionDialog extends ElementListSelectionDialog {

	public ResourceListSelectionDialog(Shell parentShell, IResource[] resources) {
		super(parentShell, new WorkbenchLabelProvider() {
			@Override
			protected String decorateText(String input, Object element) {
				// Each row reads name, dash, parent folder path, e.g. "main.screens - /P/Screens",
				// so files with the same name in different folders can be told apart.
				return input + " - " + ((IResource) element).getParent().getFullPath().toString();
			}
		});
		setMessage("Select a resource (? = any character, * = any string):");
		setElements(resources);
	}
}
