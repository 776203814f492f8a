package org.branelia.ui.navigator.actions;

import org.eclipse.jface.action.IMenuManager;
import org.eclipse.ui.IActionBars;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.navigator.CommonActionProvider;
import org.eclipse.ui.navigator.ICommonActionConstants;
import org.eclipse.ui.navigator.ICommonActionExtensionSite;
import org.eclipse.ui.navigator.ICommonMenuConstants;
import org.eclipse.ui.navigator.ICommonViewerWorkbenchSite;

/**
 * Gives the navigator's Open (double click, Enter, pop-up menu) on an artifact: an OpenAction on
 * the navigator's viewer, declared as the action provider of the requirements content.
 */
public class OpenActionProvider extends CommonActionProvider {

	private OpenAction openAction;

	@Override
	public void init(ICommonActionExtensionSite site) {
		// Only a common viewer site gives a view part; on any other site openAction stays null and
		// no Open is contributed.
		if (site.getViewSite() instanceof ICommonViewerWorkbenchSite) {
			IViewPart view = (IViewPart) ((ICommonViewerWorkbenchSite) site.getViewSite()).getPart();
			openAction = new OpenAction(view, site.getStructuredViewer());
		}
	}

	@Override
	public void fillActionBars(IActionBars actionBars) {
		// The navigator fills its action bars in its own selection listener, which runs before the
		// OpenEditorAction's: the enabled state is taken from the context's selection.
		if (openAction != null) {
			openAction.calculateEnabled(getContext().getSelection());
		}
		if (openAction != null && openAction.isEnabled()) {
			// Open is bound to the global handler only while it is enabled.
			actionBars.setGlobalActionHandler(ICommonActionConstants.OPEN, openAction);
		}
	}

	@Override
	public void fillContextMenu(IMenuManager menu) {
		if (openAction != null && openAction.isEnabled()) {
			// The context menu offers Open only when a single artifact is selected.
			menu.appendToGroup(ICommonMenuConstants.GROUP_OPEN, openAction);
		}
	}

	@Override
	public void dispose() {
		if (openAction != null) {
			// Also removes the handler's selection listener from the viewer.
			openAction.dispose();
		}
		super.dispose();
	}
}
