package org.branelia.screens;

import org.eclipse.emf.common.util.EList;

/**
 * A group of components.
 */
public interface Group extends Component {
	/**
	 * A containment list, so adding a component moves it from its previous container.
	 */
	EList getComponents();
}
