package org.branelia.nlp.core.scope;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;
import org.branelia.nlp.core.Activator;

/**
 * Knows the scopes contributed through the extension point org.branelia.nlp.core.scopes
 * (element "scope": id; children "type", attribute class: a model type, loaded by the
 * contributing bundle).
 */
public class ScopesManager {

	public static final String SCOPES_EXTENSION_POINT = "org.branelia.nlp.core.scopes";

	private static ScopesManager instance;

	private final Map<String, IScope> scopes = new HashMap<String, IScope>();

	/**
	 * The registry is read only once, on the first getInstance call. Scopes contributed after that
	 * are not seen.
	 */
	private ScopesManager() {
		for (IConfigurationElement element : Platform.getExtensionRegistry()
				.getConfigurationElementsFor(SCOPES_EXTENSION_POINT)) {
			final String id = element.getAttribute("id");
			final Set<Class<?>> types = new LinkedHashSet<Class<?>>();
			for (IConfigurationElement type : element.getChildren("type")) {
				try {
					// The class is loaded through the contributing bundle, whose class loader can
					// see its own types. A class that fails to load is logged and skipped, and the
					// scope keeps its other types.
					types.add(Platform.getBundle(element.getContributor().getName()).loadClass(type.getAttribute("class")));
				} catch (ClassNotFoundException e) {
					Activator.log(new Status(IStatus.WARNING, Activator.PLUGIN_ID, "Scope " + id + ": " + e.getMessage(), e));
				}
			}
			// A later element with the same id replaces the earlier one.
			scopes.put(id, new IScope() {
				public String getId() {
					return id;
				}

				public Set<Class<?>> getSupportedTypes() {
					return types;
				}
			});
		}
	}

	public static synchronized ScopesManager getInstance() {
		if (instance == null) {
			instance = new ScopesManager();
		}
		return instance;
	}

	/** The scope of that id, null if none is contributed. */
	public IScope getScope(String id) {
		return scopes.get(id);
	}
}
