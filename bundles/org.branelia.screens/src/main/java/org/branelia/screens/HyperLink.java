/*
 * Declares a component that carries a single text string attribute.
 */
package org.branelia.screens;

public interface HyperLink extends Component {
	String getText();
	void setText(String value);
}
