package org.branelia.model;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * Interface to be implemented by UCW elements that can hold artifacts.
 * 
 * @model
 */
public interface Containeer extends EObject {

	/**
	 * Naively contained artifacts.
	 * @return
	 * @model containment="true"
	 */
	public EList<Artifact> getArtifacts();

}
