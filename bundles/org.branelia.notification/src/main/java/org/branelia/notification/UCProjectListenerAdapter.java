package org.branelia.notification;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * This is a convenient adapter for plugins that would like to track UC model
 * and display actions basing on the UC model changing. It takes care of
 * checking supported type by method {@link #isSupportedType(Object)}.
 * Use <code>supportedTypes.add(&lt;Type&gt;)</code> for adding supported type
 * of the listener.
 *
 */
public abstract class UCProjectListenerAdapter implements IUCProjectListener {

	/**
	 * Supported types (classes) of this listener
	 */
	protected Set<Class<?>> supportedTypes;

	/**
	 * registerSupportedTypes runs inside the constructor, before subclass field initializers, so
	 * overrides must not rely on their own fields.
	 */
	public UCProjectListenerAdapter() {
		supportedTypes= new HashSet<Class<?>>();
		registerSupportedTypes();
	}

	protected abstract void registerSupportedTypes();

	public Set<Class<?>> getSupportedTypes() {
		// Callers get a read-only view; later additions to supportedTypes still show through it.
		return Collections.unmodifiableSet(supportedTypes);
	}

	/**
	 * Check that element type is subtype of some supported type
	 *
	 * @param element
	 *            to check
	 * @return true if this element type is legal for usage in this listener
	 */
	@Override
	public boolean isSupportedType(Object element) {
		// Only Class objects pass this check; the loop below tests the passed class itself
		// against each supported type.
		if ((element == null) || !(element instanceof Class))
			return false;
		for (Class<?> type : supportedTypes) {
			if (type.isAssignableFrom((Class<?>) element))
				return true;
		}
		return false;
	}

}
