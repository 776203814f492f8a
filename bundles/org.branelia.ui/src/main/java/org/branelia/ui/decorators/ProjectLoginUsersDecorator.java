package org.branelia.ui.decorators;

import org.eclipse.jface.viewers.IDecoration;
import org.eclipse.jface.viewers.ILightweightLabelDecorator;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.LabelProviderChangedEvent;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IDecoratorManager;
import org.branelia.model.project.UCProject;
import org.branelia.model.user.User;
import org.branelia.ui.Activator;
import org.branelia.util.ResourceUtils;

/**
 * Allows decoration (prefixes) of UC-Workbench projects with the login user name.
 * 
 */
public class ProjectLoginUsersDecorator extends LabelProvider implements ILightweightLabelDecorator {

    /**
     * Retrieve decorator.
     * 
     * @return
     */
    public static ProjectLoginUsersDecorator getDecorator() {
        // Returns the instance the workbench registered under this ID, or null when the user has
        // disabled the decorator; refresh then does nothing.
        final IDecoratorManager decoratorManager = Activator.getDefault().getWorkbench().getDecoratorManager();
        if (decoratorManager.getEnabled("org.branelia.ui.ProjectLoginUserDecorator")) //$NON-NLS-1$
        	return (ProjectLoginUsersDecorator) decoratorManager.getBaseLabelProvider("org.branelia.ui.ProjectLoginUserDecorator"); //$NON-NLS-1$
        else
        	return null;
    }

	@Override
	public void decorate(final Object element, final IDecoration decoration) {
		// display project user name
		
		final UCProject project = ResourceUtils.getUCProjectForObject(element);
		// The user is read once: decorations run in a job, and the project may be deleted meanwhile.
		final User user = project != null && project.getSecurity() != null ? project.getCurrentUser() : null;
		// A prefix is always added; no project, no security or no current user all show the
		// not-logged text.
		if (user != null)
			decoration.addPrefix(" (" + user.getId() + ") "); //$NON-NLS-1$ //$NON-NLS-2$
		else
			decoration.addPrefix(" (" + Messages.ProjectLoginUsersDecorator_notLogged + ") "); //$NON-NLS-1$ //$NON-NLS-2$
	}

	public void refresh() {
	    final ProjectLoginUsersDecorator decorator = getDecorator();
	    if (decorator == null)
	        return;
		
		// The event's source is the registered decorator instance, which need not be this object.
		final LabelProviderChangedEvent event = new LabelProviderChangedEvent(decorator);
		// refresh must run in UI thread to avoid SWTExceptions
		fireLabelEvent(event);
	}

	// notifies label listeners asynchronously on the UI thread
	private void fireLabelEvent(final LabelProviderChangedEvent event) {
		// asyncExec returns at once, so refresh may return before listeners run on the UI thread
		// and labels change.
		Display.getDefault().asyncExec(new Runnable() {
			public void run() {
				fireLabelProviderChanged(event);
			}
		});
	}
	
}
