package org.branelia.util;

import java.util.HashSet;
import java.util.Set;

import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.Platform;

/**
 * Reads the ids of the builders that UC projects get, from the "builders" extension point.
 */
public class BuildersExtensionPointUtils {

	/**
	 * @return a new set of the registered builder ids, which the caller may change
	 */
	public static Set<String> getRegisteredBuilders() {
		Set<String> result = new HashSet<String>();
		IConfigurationElement[] elements = Platform.getExtensionRegistry()
				.getConfigurationElementsFor("org.branelia", "builders");
		for (IConfigurationElement element : elements) {
			// Only elements named "builder" count. A builder element without an id attribute adds
			// null to the set.
			if (element.getName().equals("builder")) {
				result.add(element.getAttribute("id"));
			}
		}
		return result;
	}
}
