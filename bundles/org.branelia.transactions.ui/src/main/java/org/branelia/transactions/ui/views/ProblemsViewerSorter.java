/*
 * Sorts problems-table entries by the criterion fixed at construction: MESSAGE compares them with
 * the inherited collator, while any other value returns 0 and keeps their order.
 */
package org.branelia.transactions.ui.views;

import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerSorter;

public class ProblemsViewerSorter extends ViewerSorter {
	public static final int MESSAGE = 0;

	private final int criteria;

	public ProblemsViewerSorter(int criteria) {
		this.criteria = criteria;
	}
	
	@Override
	public int compare(Viewer viewer, Object o1, Object o2) {
		// Every element must be a String, or the cast throws ClassCastException.
		String entry1 = (String) o1;
		String entry2 = (String) o2;
		
		switch (criteria) {
		case ProblemsViewerSorter.MESSAGE:
			return compareStrings(entry1, entry2);
		}
		
		return 0;
	}

	private int compareStrings(String message1, String message2) {
		return collator.compare(message1, message2);
		
	}

	public int getCriteria() {
		return criteria;
	}
}
