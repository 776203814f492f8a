/*
 * Declares a component exposing its entries as a live EMF list.
 */
package org.branelia.screens;

import org.eclipse.emf.common.util.EList;

public interface ComboBox extends Component {
	EList getList();
}
