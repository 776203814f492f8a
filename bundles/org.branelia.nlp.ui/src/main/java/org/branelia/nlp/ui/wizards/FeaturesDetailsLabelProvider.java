/*
 * Gives the text for each row of the features table, whose rows are map entries; no column shows
 * an image.
 */
package org.branelia.nlp.ui.wizards;

import java.util.Map;

import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

/**
 * Labels of the features table: column 0 the feature name, column 1 its value.
 */
public class FeaturesDetailsLabelProvider extends LabelProvider implements ITableLabelProvider {

	public Image getColumnImage(Object element, int columnIndex) {
		return null;
	}

	public String getColumnText(Object element, int columnIndex) {
		// Each row must be a Map.Entry, as the content provider yields; String.valueOf shows a
		// null key or value as "null".
		Map.Entry<?, ?> entry = (Map.Entry<?, ?>) element;
		switch (columnIndex) {
		case 0:
			return String.valueOf(entry.getKey());
		case 1:
			return String.valueOf(entry.getValue());
		default:
			return "";
		}
	}
}
