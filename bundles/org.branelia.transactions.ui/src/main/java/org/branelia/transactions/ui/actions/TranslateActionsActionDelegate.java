/*
 * Lets the user pick a language and shows the actions of the TransactionsView in that language.
 */
package org.branelia.transactions.ui.actions;

import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.window.Window;
import org.eclipse.ui.IViewActionDelegate;
import org.eclipse.ui.IViewPart;
import org.branelia.nlp.core.languages.Language;
import org.branelia.nlp.ui.actions.ChooseLanguageDialog;
import org.branelia.transactions.ui.views.TransactionsView;

/**
 * Opens a language selection dialog to translate the actions
 *
 */
public class TranslateActionsActionDelegate implements IViewActionDelegate {
	protected TransactionsView view;

	@Override
	public void init(IViewPart view) {
		// The cast requires this delegate to be contributed to a TransactionsView; any other view
		// causes a ClassCastException here.
		this.view = (TransactionsView)view;
	}

	@Override
	public void run(IAction action) {
		ChooseLanguageDialog dialog = new ChooseLanguageDialog(view.getSite().getShell(), null);
		// Cancelling the dialog leaves the view unchanged.
		if (dialog.open() == Window.OK) {
			Language lang = dialog.getChosenLanguage();
			view.showActionsTranslated(lang);
		}
	}

	@Override
	public void selectionChanged(IAction action, ISelection selection) {
	}
}
