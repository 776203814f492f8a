/*
 * Lazily creates one shared lookup from format names to ImportAutoMarker implementations. It
 * registers a basic marker under a localized key and a second marker under a fixed key.
 */
package org.branelia.ui.importWizards;

import java.util.HashMap;
import java.util.Map;

/**
 * Provides automatic markers for given input format.
 * 
 */
public class AutoMarkersProvider {
	// singleton pattern
	private static AutoMarkersProvider uniqueInstance = null;
	
	// internal provider storage
	protected Map<String, ImportAutoMarker> availableMarkers = new HashMap<String, ImportAutoMarker>();
	
	/**
	 * Default constructor.
	 */
	private AutoMarkersProvider() {
		availableMarkers.put(Messages.ImportReqsMarkingWizardPage_basic, new BasicImportMarker());
		availableMarkers.put("VelneZa", new VelneZaImportMarker()); //$NON-NLS-1$
	}
	
	// public interface //---------------------------------------------
	
	public static AutoMarkersProvider getDefault() {
		if (uniqueInstance == null)
			uniqueInstance = new AutoMarkersProvider();
		
		return uniqueInstance; 
	}
	
	public ImportAutoMarker getMarkerForFormat(String format) {
		// An unregistered format yields null, so callers must check the result before marking.
		if (availableMarkers.containsKey(format))
			return availableMarkers.get(format);
		else
			return null;
	}
	
}
