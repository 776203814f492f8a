/*
 * Declares a component holding an editable text value plus a label.
 */
package org.branelia.screens;

public interface Edit extends Component {
	String getText();
	void setText(String value);

	String getLabel();
	void setLabel(String value);
}
