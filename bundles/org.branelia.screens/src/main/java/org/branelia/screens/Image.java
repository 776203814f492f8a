/*
 * Declares a component holding an image file path and alternative text.
 */
package org.branelia.screens;

public interface Image extends Component {
	String getFilePath();
	void setFilePath(String value);

	String getAlternativeText();
	void setAlternativeText(String value);

}
