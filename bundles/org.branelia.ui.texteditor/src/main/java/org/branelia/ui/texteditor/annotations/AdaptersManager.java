/*
 * Keeps one registry mapping model classes to annotation adapters contributed through the
 * annotationAdapters extension point, loaded once when INSTANCE is built. Callers must call
 * hasAdapter before adapt for an object: adapt matches only the exact class, and it is hasAdapter
 * that caches a subclass under its supertype's adapter.
 */
package org.branelia.ui.texteditor.annotations;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtension;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Platform;

public class AdaptersManager {
	
	public static final AdaptersManager INSTANCE = new AdaptersManager();
	
	private Map<Class<?>, IAnnotationAdapter> adapters;
	
	protected AdaptersManager() {
		this.adapters = new HashMap<Class<?>, IAnnotationAdapter>();
		loadAdapters();
	}
	
	
	private void loadAdapters() {
		IExtensionRegistry reg = Platform.getExtensionRegistry();
		IExtensionPoint ep = reg.getExtensionPoint("org.branelia.ui.texteditor.annotationAdapters");
		IExtension[] extensions = ep.getExtensions();
		
		try {
			for (int i=0; i < extensions.length; i++) {
				IExtension ext = extensions[i];
				IConfigurationElement[] ce = ext.getConfigurationElements();
				for (int j=0; j < ce.length; j++) {
					Object obj = ce[j].createExecutableExtension("class");
					if (obj instanceof IAnnotationAdapter)
						addAdapter((IAnnotationAdapter) obj);
				}
			}
		}
		catch (CoreException e) {
			e.printStackTrace();
		}
	}
	
	public void addAdapter(IAnnotationAdapter adapter) {
		Class<?>[] classes = adapter.isAdapterFor();
		for (Class<?> c: classes) {
			// A later adapter registered for the same class replaces an earlier one.
			adapters.put(c, adapter);
		}
	}
	
	public boolean hasAdapter(Object o) {
		Class<?> objclass = o.getClass();
		IAnnotationAdapter adapter = adapters.get(objclass);
		boolean hasKey = adapter != null;
		
		if (hasKey) return true;
		
		// keys cached with a null value mark classes without an adapter
		for (Class<?> c: adapters.keySet()) {
			if (c.isAssignableFrom(objclass) && adapters.get(c) != null) {
				adapters.put(objclass, adapters.get(c));
				return true;
			}
		}
		
		adapters.put(objclass, null);
		return false;
	}
	
	public IEditorAnnotation[] adapt(Object object) {
		IAnnotationAdapter adapter = adapters.get(object.getClass());
		if (adapter == null)
			return null;
		return adapter.getAnnotations(object);
	}
	
}
