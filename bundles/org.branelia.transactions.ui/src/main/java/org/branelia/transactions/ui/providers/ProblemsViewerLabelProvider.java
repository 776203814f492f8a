package org.branelia.transactions.ui.providers;

import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

/**
 * Labels the rows of the transactions view's "Message" table: each row is one note (a String) of
 * the selected transaction.
 */
public class ProblemsViewerLabelProvider extends LabelProvider implements ITableLabelProvider {

	@Override
	public Image getColumnImage(Object element, int columnIndex) {
		// Rows carry no icon.
		return null;
	}

	@Override
	public String getColumnText(Object element, int columnIndex) {
		// Every column shows the same text: LabelProvider's getText, which is toString, or empty
		// for null.
		return getText(element);
	}
}
