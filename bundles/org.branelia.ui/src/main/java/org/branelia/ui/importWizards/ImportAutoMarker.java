package org.branelia.ui.importWizards;

import java.util.Map;

/**
 * Interface for automatic markers providers.
 * Custom formatting rules sets can be implemented via this interface.
 * 
 * @see BasicImportMarker
 * @see VelneZaImportMarker
 */
public interface ImportAutoMarker {

	/**
	 * Mark text pieces which are candidates for artifact properties.
	 * 
	 * @param text input text
	 * @param properties key: property ID, value: container for property markers
	 * @param type artifact type
	 * @return marked text
	 */
	public String mark(String text, Map<String, ArtifactProperty> properties, String type);
	
}
