/*
 * Retargetable "Open" action whose handler is an OpenEditorAction bound to the view's site. The
 * constructor takes the handler's enabled state from the provider's current selection and
 * registers the handler as a selection listener, so its enablement follows the selection; dispose
 * removes that listener again.
 */
package org.branelia.ui.navigator.actions;

import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.actions.RetargetAction;

public class OpenAction extends RetargetAction {

	private static final String ACTION_ID = "org.branelia.ui.navigator.OpenAction";
	private ISelectionProvider provider;
	private OpenEditorAction action;

	/**
	 * Enablement mirrors the handler rather than the retarget action's own state.
	 */
	public boolean isEnabled() {
		return action.isEnabled();
	}
	
	public OpenAction(IViewPart viewPart, ISelectionProvider provider) {
		super(ACTION_ID, "Open");
		this.provider = provider;
		this.action = new OpenEditorAction(viewPart.getSite());
		this.action.calculateEnabled(provider.getSelection());
		provider.addSelectionChangedListener(this.action);
		setActionHandler(this.action);
	}
	
	/** Sets the enabled state from a selection the provider's listener has not seen yet. */
	public void calculateEnabled(ISelection selection) {
		action.calculateEnabled(selection);
	}

	public void dispose() {
		super.dispose();
		if (provider != null)
			provider.removeSelectionChangedListener(this.action);
	}
}
