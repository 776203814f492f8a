/*
 * Declares a component holding a boolean checked state and a text.
 */
package org.branelia.screens;

public interface CheckBox extends Component {
	boolean isChcecked();
	void setChcecked(boolean value);

	String getText();
	void setText(String value);
}
