package org.branelia.transactions.ui.actions;

import org.eclipse.jface.action.IMenuManager;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.navigator.CommonActionProvider;
import org.eclipse.ui.navigator.ICommonActionExtensionSite;
import org.eclipse.ui.navigator.ICommonMenuConstants;
import org.eclipse.ui.navigator.ICommonViewerWorkbenchSite;

/**
 * Puts "Open With Transactions" (an OpenAction on the navigator's viewer) in the UC Navigator's
 * pop-up menu on a use case; bound to the navigator in plugin.xml.
 */
public class TransactionsOpenActionProvider extends CommonActionProvider {

	private OpenAction openAction;

	@Override
	public void init(ICommonActionExtensionSite site) {
		// Outside a common navigator site no part is available, so openAction stays null and both
		// the menu and dispose steps skip it.
		if (site.getViewSite() instanceof ICommonViewerWorkbenchSite) {
			IViewPart view = (IViewPart) ((ICommonViewerWorkbenchSite) site.getViewSite()).getPart();
			openAction = new OpenAction(view, site.getStructuredViewer());
		}
	}

	@Override
	public void fillContextMenu(IMenuManager menu) {
		// Added only while the action is enabled for the current selection.
		if (openAction != null && openAction.isEnabled()) {
			menu.appendToGroup(ICommonMenuConstants.GROUP_OPEN_WITH, openAction);
		}
	}

	@Override
	public void dispose() {
		if (openAction != null) {
			openAction.dispose();
		}
		super.dispose();
	}
}
