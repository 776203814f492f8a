/*
 * Declares a component holding a boolean selected flag and a text.
 */
package org.branelia.screens;

public interface RadioButton extends Component {
	boolean isSelected();
	void setSelected(boolean value);

	String getText();
	void setText(String value);
}
