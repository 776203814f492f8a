package org.branelia.nlp.benchmark.preferences;

import org.eclipse.swt.widgets.Composite;

/**
 * The list editor of the benchmark preferences: the NLP core's list editor (items kept in one
 * preference value, separated by '|'; parseValueToArray splits such a value).
 */
public class BaseListEditor extends org.branelia.nlp.core.preferences.BaseListEditor {

	/**
	 * Only forwards its arguments; all list handling lives in the core editor.
	 */
	public BaseListEditor(String name, String labelText, Composite parent, String addDialogMessage) {
		super(name, labelText, parent, addDialogMessage);
	}
}
