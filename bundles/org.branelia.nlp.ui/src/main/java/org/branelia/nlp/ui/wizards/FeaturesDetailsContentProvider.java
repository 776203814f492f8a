package org.branelia.nlp.ui.wizards;

import java.util.Map;

import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.Viewer;

/**
 * Rows of the features table: the entries of the features map given as input.
 */
public class FeaturesDetailsContentProvider implements IStructuredContentProvider {

	public Object[] getElements(Object inputElement) {
		// Each map entry becomes one row; any other input, null included, gives an empty table.
		if (inputElement instanceof Map) {
			return ((Map<?, ?>) inputElement).entrySet().toArray();
		}
		return new Object[0];
	}

	public void dispose() {
	}

	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
	}
}
