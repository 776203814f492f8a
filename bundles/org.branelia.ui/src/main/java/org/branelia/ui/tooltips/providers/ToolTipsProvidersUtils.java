package org.branelia.ui.tooltips.providers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtension;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Platform;

/**
 * Read extensionsPoint: toolTipsProviders, and return
 * the registered tooltip providers.
 */
public class ToolTipsProvidersUtils {
	private static ToolTipsProvidersUtils uniqueInstance = null;

	// map the types and their providers
	private static Map<Class<?>, IToolTipProvider> providers = new HashMap<Class<?>, IToolTipProvider>();
	/**
	 * Priority string of the provider currently chosen for each type, used to settle conflicts
	 * between extensions.
	 */
	private static Map<Class<?>, String> priorities = new HashMap<Class<?>, String>();
	/**
	 * The order of the entries defines the ranking: the later a value appears, the higher its
	 * priority.
	 */
	private static List<String> prioritiesValues = new ArrayList<String>();

	private ToolTipsProvidersUtils() {
		// Adding these in the constructor is only correct because the constructor runs once via
		// getDefault.
		prioritiesValues.add("low");
		prioritiesValues.add("medium");
		prioritiesValues.add("high");
		loadExtensionPoint();
	}

	/**
	 * Get element from the extension point toolTipsProviders and attach an
	 * appropriate providers.
	 */
	private void loadExtensionPoint() {
		IExtensionRegistry registry = Platform.getExtensionRegistry();
		IExtensionPoint point = registry.getExtensionPoint("org.branelia.ui", "toolTipsProviders");
		IExtension[] extensions = point.getExtensions();

		for (IExtension currentExtension : extensions) {
			IConfigurationElement[] configElements = currentExtension.getConfigurationElements();

			for (IConfigurationElement currentElement : configElements) {
				// toolTipProvider
				if (currentElement.getName().equals("tooltip_provider")) {
					try {
						// The priority may be missing or unknown, in which case indexOf gives -1
						// and it ranks below "low".
						String priority = currentElement.getAttribute("priority");
						IToolTipProvider provider = (IToolTipProvider) currentElement
								.createExecutableExtension("toolTipProvider");
						for (Class<?> type : provider.getSupportedTypes()) {
							// Only a strictly higher priority replaces the existing provider, so
							// on a tie the first extension read keeps the type.
							if (providers.containsKey(type)) {
								// if the provider has higher priority, than
								// set it as actual provider of this class
								if (prioritiesValues.indexOf(priorities.get(type)) < prioritiesValues
										.indexOf(priority)) {
									providers.put(type, provider);
									priorities.put(type, priority);
								}
							} else {
								providers.put(type, provider);
								priorities.put(type, priority);
							}
						}
					} catch (CoreException e) {
						// A provider that fails to instantiate is skipped and loading continues
						// with the other elements.
						e.printStackTrace();
					}
				}
			}
		}
	}

	/**
	 * Return the single instance.
	 * 
	 * @return The single instance.
	 */
	public static ToolTipsProvidersUtils getDefault() {
		// Lazy creation without synchronization, so the first call is expected from a single
		// thread.
		if (uniqueInstance == null) {
			uniqueInstance = new ToolTipsProvidersUtils();
		}
		return uniqueInstance;
	}

	/**
	 * Return true if the label provider is registered for object.
	 * 
	 * @param object
	 *            The object to be checked.
	 * @return true if the label provider is registered for object.
	 */
	public boolean hasProviderFor(Object object) {
		
		// is the provider already noticed
		if (providers.containsKey(object.getClass())) {
			return true;
		}
		
		// look for supertype
		for (Class<?> type : providers.keySet()) {
			// A registered supertype or interface of the object's class also counts as a match.
			if (type.isAssignableFrom(object.getClass())) {
				return true;
			}
			
			// look if supports any of the Adapters
			if(object instanceof IAdaptable) {
				if(((IAdaptable)object).getAdapter(type) != null) {
					return true;
				}
			}
		}

		return false;
	}

	/**
	 * Return the provider for the object. Null if none is registered.
	 * 
	 * @param object
	 *            The object for which is the provider needed.
	 * @return The registered provider.
	 */
	public IToolTipProvider getProviderFor(Object object) {
		// Exact class hits come first, including classes cached by earlier lookups.
		if (providers.containsKey(object.getClass())) {
			return providers.get(object.getClass());
		}
		// When several registered types match, the one picked depends on HashMap iteration order.
		for (Class<?> type : providers.keySet()) {
			if (type.isAssignableFrom(object.getClass())) {
				// The class is cached with the found provider, so later lookups for it take the
				// direct path; this also adds it to the set from getSupportedTypes.
				providers.put(object.getClass(), providers.get(type));
				return providers.get(type);
			}
			if(object instanceof IAdaptable) {
				if(((IAdaptable) object).getAdapter(type) != null) {
					providers.put(object.getClass(), providers.get(type));
					return providers.get(type);
				}
			}
		}
		return null;
	}

	/**
	 * Get list of supported types by this provider.
	 * 
	 * @return list of supported types by this provider.
	 */
	public Set<Class<?>> getSupportedTypes() {
		// The live key set is returned, so it also grows as lookups cache new classes.
		return providers.keySet();
	}
}
