package org.branelia.notification;

import java.util.Set;

/**
 * This interface is supposed to be implemented by plugins, that has
 * dependent on the model and wants to track the model changes. All listeners
 * must be registered <br>
 * Use {@link UCProjectListenerAdapter} adapter class for implementing this interface.
 *
 */
public interface IUCProjectListener {
	
	/**
	 * Check that listener supports this type of the class
	 * @param element
	 * @return true if listener supports this type
	 */
	boolean isSupportedType(Object element);
	
	/**
	 * Return the unmodifiable set of supported types of listener
	 * @return set of supported type (classes) by this listener
	 */
	public Set<Class<?>> getSupportedTypes();
	
	/**
	 * Is called from within service thread, only if it supports provided class 
	 * as listener
	 * @param changeProvider
	 * @see #getSupportedTypes()
	 */
	public void notifyChange(Object changeProvider);
	
}
