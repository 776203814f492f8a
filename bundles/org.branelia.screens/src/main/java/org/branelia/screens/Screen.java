/*
 * Declares a top-level EMF model object with a name, image path and component list.
 */
package org.branelia.screens;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

public interface Screen extends EObject {

	String getImagePath();
	void setImagePath(String value);

	String getName();
	void setName(String value);

	EList getComponents();
}
