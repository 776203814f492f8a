/*
 * Declares a screen component type holding one editable text string.
 */
package org.branelia.screens;

public interface Button extends Component {

	String getText();
	void setText(String value);
}
