/*
 * Declares a component type holding a single text string attribute.
 */
package org.branelia.screens;

public interface StaticText extends Component {

	String getText();
	void setText(String value);
}
