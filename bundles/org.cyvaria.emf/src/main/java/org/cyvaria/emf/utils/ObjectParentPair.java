package org.cyvaria.emf.utils;

/** Couples an object with it's expected parent.
 * It's a pair of object with it's parent object. Formed to solve problems
 * connected to multiple parenting of an object.
 *
 */
public class ObjectParentPair {

	private Object object;
	private Object parent;
	
	public ObjectParentPair(Object element, Object parent) {
		object = element;
		this.parent = parent;
	}	
	
	public Object getObject() {
		return object;
	}

	public Object getParent() {
		return parent;
	}
	
	/**
	 * Pairs are equal when both their objects and their parents are equal. Handles null members correctly.
	 */
	public boolean equals(Object obj) {
		if (!(obj instanceof ObjectParentPair)) return false;
		
		ObjectParentPair opp = (ObjectParentPair) obj;
		
		if (object != null) {
			if (!object.equals(opp.object))
				return false;
		}
		else {
			if (opp.object != null)
				return false;
		}
		
		if (parent != null) {
			if (!parent.equals(opp.parent))
				return false;
		}
		else {
			if (opp.parent != null)
				return false;
		}
		
		return true;
	}
	
	public int hashCode() {
		// A sum of both hashes, so equal pairs hash the same; swapping object and parent also
		// gives the same hash.
		return (parent != null ? parent.hashCode() : 0) + (object != null ? object.hashCode() : 0);
		
	}
}
