/*
 * Names one feature slot on one EObject by feature ID and container, with an optional explicit
 * parent for tree navigation. The accessors and name lookups resolve the feature through the
 * container's EClass by that ID, so they need a non-null container. Equality and hashing use only
 * the ID and the container, so instances that differ only in parent are equal.
 */
package org.cyvaria.emf.utils;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;

/**
 * Couples a structural feature (named by its ID) and a container (containing that feature). 
 */
public class StructuralFeatureInstance {
	
	private int featureID;
	private Object parent = null;
	private EObject container = null;
	
	/**
	 * The parent stays null, so getParent yields the container; a null container is only logged.
	 */
	public StructuralFeatureInstance (int ID, EObject container) {
		featureID = ID;
		this.container = container;
		if (container == null)
			System.out.println("container null");
	}
	
	public StructuralFeatureInstance (int ID, EObject container, Object parent) {
		featureID = ID;
		this.container = container;
		this.parent = parent;
	}
	
	public int getFeatureID() {
		return featureID;
	}

	public Object getParent() {
		if (parent != null)
			return parent;
		else
			return container;
	}
	
	public boolean equals(Object obj) {
		if ((obj instanceof StructuralFeatureInstance)) {
			StructuralFeatureInstance inst = (StructuralFeatureInstance) obj;
			if (inst.featureID != featureID) {
				return false;
			}
			if (!((inst.container != null && inst.container.equals(container))
				||(inst.container == null && container == null)))
				return false;
			
			return true;
		}
		else {
			return false;
		}
	}
	
	public int hashCode() {
		// The ID's magnitude times 1000 plus the container's hash: ID 3 with container hash 42
		// gives 3042, and ID -3 gives the same.
		return (featureID >= 0 ? featureID*1000 : -1000*featureID) + (container != null ? container.hashCode() : 0);
		
	}
	
	public String getEClassName() {
		return getContainer().eClass().getName();
	}
	public String getFeatureName() {
		return getContainer().eClass().getEStructuralFeature(getFeatureID()).getName();
	}
	public EStructuralFeature getStructuralFeature() {
		return getContainer().eClass().getEStructuralFeature(getFeatureID());
	}
	
	public EObject getContainer() {
		return container;
	}
	
	public void set(Object value) {
		// Goes through eSet, so the change notifies the container's adapters.
		getContainer().eSet(getContainer().eClass().getEStructuralFeature(getFeatureID()), value);
	}
	
	public Object get() {
		return getContainer().eGet(getContainer().eClass().getEStructuralFeature(getFeatureID()));
	}
	
	public boolean isEAttribute() {
		if (getContainer().eClass().getEStructuralFeature(featureID) instanceof EAttribute ) {
			return true;
		}
		else {
			return false;
		}
	}
	

}
