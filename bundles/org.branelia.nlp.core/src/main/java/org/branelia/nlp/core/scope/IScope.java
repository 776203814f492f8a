package org.branelia.nlp.core.scope;

import java.util.Set;

/**
 * A kind of model object a tool works on, given by the types it supports.
 */
public interface IScope {

	String getId();

	/**
	 * May be empty when none of the declared classes could be loaded.
	 */
	Set<Class<?>> getSupportedTypes();
}
