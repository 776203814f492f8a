/*
 * Base EMF model type for screen parts, each carrying a name.
 */
package org.branelia.screens;

import org.eclipse.emf.ecore.EObject;

public interface Component extends EObject {
	String getName();
	void setName(String value);
}
