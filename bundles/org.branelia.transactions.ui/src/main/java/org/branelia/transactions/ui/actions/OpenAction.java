/*
 * Retargetable Open With Transactions action whose handler is an OpenEditorAction listening to the
 * given selection provider.
 */
package org.branelia.transactions.ui.actions;

import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.actions.RetargetAction;

public class OpenAction extends RetargetAction {

	private final static String ACTION_ID = "org.branelia.transactions.ui.OpenAction";

	private final ISelectionProvider provider;

	private final OpenEditorAction action;

	@Override
	public boolean isEnabled() {
		return action.isEnabled();
	}

	public OpenAction(IViewPart viewPart, ISelectionProvider provider) {
		super(ACTION_ID, "Open With Transactions");
		this.provider = provider;
		action = new OpenEditorAction(viewPart.getSite());
		// Sets enablement from the current selection, since the listener only reacts to later
		// changes.
		action.calculateEnabled(provider.getSelection());
		provider.addSelectionChangedListener(action);
		setActionHandler(action);
	}

	@Override
	public void dispose() {
		super.dispose();
		if (provider != null) {
			// Unregisters the handler so the provider stops notifying it after disposal.
			provider.removeSelectionChangedListener(action);
		}
	}
}
