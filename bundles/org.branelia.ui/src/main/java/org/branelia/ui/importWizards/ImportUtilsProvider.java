/*
 * Gives each importable property label a fixed color and a 16x16 swatch image, held in class-wide
 * registries that are filled once when the class initializes. Each instance then maps the three
 * artifact types to the properties each type accepts, and each property carries its registry
 * color. All keys are localized labels from Messages, so lookups must use these same strings.
 */
package org.branelia.ui.importWizards;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.jface.resource.ColorRegistry;
import org.eclipse.jface.resource.ImageRegistry;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.RGB;
import org.eclipse.swt.widgets.Display;

public class ImportUtilsProvider {
	
	/**
	 * Shared by all instances and keyed by localized labels, so two labels that translate to the
	 * same text would share one entry, with the later put winning.
	 */
	private static ColorRegistry CR = new ColorRegistry();
	private static ImageRegistry IR = new ImageRegistry();
	
	public static String ACTOR = Messages.ImportUtilsProvider_actor;
	public static String BUSINESS_OBJECT = Messages.ImportUtilsProvider_businessObject;
	public static String USE_CASE = Messages.ImportUtilsProvider_useCase;
	public static String ID = Messages.ImportUtilsProvider_ID;
	public static String NAME = Messages.ImportUtilsProvider_NAME;
	public static String DESCRIPTION = Messages.ImportUtilsProvider_DESCRIPTION;
	public static String STEP = Messages.ImportUtilsProvider_STEP;
	public static String EXTENSION_CONDITION = Messages.ImportUtilsProvider_EXT_COND;
	public static String NOTES = Messages.ImportUtilsProvider_NOTES;
	public static String LEVEL = Messages.ImportUtilsProvider_LEVEL;
	public static String STEP_PREFIX = Messages.ImportUtilsProvider_PREFIX_STEP;
	public static String EXT_PREFIX = Messages.ImportUtilsProvider_PREFIX_EXT;
	/**
	 * Built from the three type labels at class initialization, so later reassignment of these
	 * non-final fields does not change the array.
	 */
	public static String[] ARTIFACT_TYPES = new String[] { ACTOR, BUSINESS_OBJECT, USE_CASE };
	
	static {
		// Static fields initialize in textual order, so the labels are already set here. Colors
		// must be registered before createImage, which reads them back from CR.
		CR.put(ID, new RGB(255, 140, 160));
		CR.put(NAME, new RGB(140, 200, 140));
		CR.put(DESCRIPTION, new RGB(255, 255, 140));
		CR.put(EXT_PREFIX, new RGB(240, 140, 255));
		CR.put(STEP_PREFIX, new RGB(240, 170, 255));
		
		CR.put(STEP, new RGB(140, 215, 255));
		CR.put(EXTENSION_CONDITION, new RGB(115, 120, 210));
		
		CR.put(NOTES, new RGB(190, 255, 140));
		CR.put(LEVEL, new RGB(255, 203, 140));
		
		// Only property labels get swatches. The three artifact type labels have none, so getImage
		// returns null for them.
		createImage(ID);
		createImage(NAME);
		createImage(DESCRIPTION);
		createImage(STEP_PREFIX);
		createImage(EXT_PREFIX);
		createImage(STEP);
		createImage(EXTENSION_CONDITION);
		createImage(NOTES);
		createImage(LEVEL);
	}

	private static void createImage(String propertyName) {
		// Display.getCurrent() is non-null only on a thread running an SWT display. The whole
		// 16x16 area is filled with the label's color from CR.
		Image image = new Image(Display.getCurrent(), 16, 16);
		GC gc = new GC(image);
		gc.setBackground(CR.get(propertyName));
		gc.fillRectangle(0, 0, 16, 16);

		IR.put(propertyName, image);
	}

	/**
	 * Maps artifact types (as String keys) to a collection of properties that artifact type
	 * recognizes.
	 */
	protected Map<String, Map<String, ArtifactProperty>> properties = new HashMap<String, Map<String, ArtifactProperty>>();

	/**
	 * Each provider builds its own maps. Actor and business object accept name, ID and
	 * description. Use case accepts those plus step, extension condition, notes, level and both
	 * prefixes.
	 */
	public ImportUtilsProvider() {
		properties.put(ACTOR, new HashMap<String, ArtifactProperty>());
		properties.get(ACTOR).put(NAME, new ArtifactProperty(NAME, true, CR.get(NAME)));
		properties.get(ACTOR).put(ID, new ArtifactProperty(ID, true, CR.get(ID)));
		properties.get(ACTOR).put(DESCRIPTION, new ArtifactProperty(DESCRIPTION, true, CR.get(DESCRIPTION)));
		
		properties.put(BUSINESS_OBJECT, new HashMap<String, ArtifactProperty>());
		properties.get(BUSINESS_OBJECT).put(NAME, new ArtifactProperty(NAME, true, CR.get(NAME)));
		properties.get(BUSINESS_OBJECT).put(ID, new ArtifactProperty(ID, true, CR.get(ID)));
		properties.get(BUSINESS_OBJECT).put(DESCRIPTION, new ArtifactProperty(DESCRIPTION, true, CR.get(DESCRIPTION)));
		
		properties.put(USE_CASE, new HashMap<String, ArtifactProperty>());
		properties.get(USE_CASE).put(NAME, new ArtifactProperty(NAME, true, CR.get(NAME)));
		properties.get(USE_CASE).put(ID, new ArtifactProperty(ID, true, CR.get(ID)));
		properties.get(USE_CASE).put(STEP, new ArtifactProperty(STEP, true, CR.get(STEP)));
		properties.get(USE_CASE).put(EXTENSION_CONDITION, new ArtifactProperty(EXTENSION_CONDITION, true, CR.get(EXTENSION_CONDITION)));
		properties.get(USE_CASE).put(DESCRIPTION, new ArtifactProperty(DESCRIPTION, true, CR.get(DESCRIPTION)));
		properties.get(USE_CASE).put(NOTES, new ArtifactProperty(NOTES, true, CR.get(NOTES)));
		properties.get(USE_CASE).put(LEVEL, new ArtifactProperty(LEVEL, true, CR.get(LEVEL)));
		properties.get(USE_CASE).put(STEP_PREFIX, new ArtifactProperty(STEP_PREFIX, true, CR.get(STEP_PREFIX)));
		properties.get(USE_CASE).put(EXT_PREFIX, new ArtifactProperty(EXT_PREFIX, true, CR.get(EXT_PREFIX)));
	}
	
	/**
	 * Returns the live inner map, not a copy, so callers' edits change this provider. An unknown
	 * type yields null.
	 */
	public Map<String, ArtifactProperty> getPropertiesForType(String type) {
		return properties.get(type);
	}
	
	public Color getColor(String propertyName) {
		// Unknown labels return null.
		if (CR.hasValueFor(propertyName)) {
			return CR.get(propertyName);
		}
		return null;
	}
	
	public Image getImage(String propertyName) {
		return IR.get(propertyName);
	}

}
