package org.branelia.nlp.core.preferences;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.dialogs.InputDialog;
import org.eclipse.jface.preference.ListEditor;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.widgets.Composite;

/**
 * A list of strings kept in one preference value, the items separated by '|'. New items are
 * asked for in an input dialog.
 */
public class BaseListEditor extends ListEditor {

	/**
	 * parseValueToArray splits on this character as the regex "\\|", so changing it means changing
	 * that split too.
	 */
	public static final String SEPARATOR = "|";

	private final String addDialogMessage;

	public BaseListEditor(String name, String labelText, Composite parent, String addDialogMessage) {
		super(name, labelText, parent);
		this.addDialogMessage = addDialogMessage;
	}

	/** The items of a preference value; none for an empty or null value. */
	public static String[] parseValueToArray(String value) {
		List<String> result = new ArrayList<String>();
		if (value != null) {
			// Empty items from leading, trailing or doubled separators are dropped: "a||b|" gives
			// [a, b].
			for (String item : value.split("\\|")) {
				if (item.length() > 0) {
					result.add(item);
				}
			}
		}
		return result.toArray(new String[result.size()]);
	}

	@Override
	protected String createList(String[] items) {
		StringBuilder result = new StringBuilder();
		// Joins items with the separator: [a, b] gives "a|b". An item holding '|' would be read
		// back as two items.
		for (int i = 0; i < items.length; i++) {
			if (i > 0) {
				result.append(SEPARATOR);
			}
			result.append(items[i]);
		}
		return result.toString();
	}

	@Override
	protected String getNewInputObject() {
		InputDialog dialog = new InputDialog(getShell(), getLabelText(), addDialogMessage, "", null);
		// Cancel and an empty entry both return null, so no item is added.
		if (dialog.open() == Window.OK && dialog.getValue().length() > 0) {
			return dialog.getValue();
		}
		return null;
	}

	@Override
	protected String[] parseString(String stringList) {
		return parseValueToArray(stringList);
	}
}
