/*
 * Retargetable action with an id and label given by the caller; what it does comes from the
 * handler set on it.
 */
package org.branelia.ui.navigator.actions;

import org.eclipse.ui.actions.RetargetAction;

public class SaveAllAction extends RetargetAction {

	public SaveAllAction(String actionID, String text) {
		super(actionID, text);
	}

}
