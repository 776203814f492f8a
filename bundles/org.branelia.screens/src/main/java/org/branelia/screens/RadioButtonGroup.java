/*
 * Declares a component whose live EMF list holds its radio buttons.
 */
package org.branelia.screens;

import org.eclipse.emf.common.util.EList;

public interface RadioButtonGroup extends Component {
	EList getRadioButtons();
}
