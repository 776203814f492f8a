/*
 * Marks imported artifact text by first stripping embedded ID tokens, then running the marker
 * steps chosen by artifact type. It uses its own rule for locating the description.
 */
package org.branelia.ui.importWizards;

import java.util.Map;
import java.util.regex.Pattern;

public class VelneZaImportMarker extends BasicImportMarker {
	
	@Override
	public String mark(String text, Map<String, ArtifactProperty> properties, String type) {
		// Remove ID before doing anything else
		text = text.replaceAll("\\{\\[[a-z0-9]{8}-[a-z0-9]{4}-[a-z0-9]{4}-[a-z0-9]{4}-[a-z0-9]{12}\\]\\}", ""); //$NON-NLS-1$ //$NON-NLS-2$
		
		// Types are compared with the localized labels. Any other type gets no marking, and only
		// the ID-stripped text is returned.
		if (type.equals(ImportUtilsProvider.ACTOR)) {
			markID(text, properties);
			markName(text, properties);
			markDescription(text, properties);
		} else if (type.equals(ImportUtilsProvider.BUSINESS_OBJECT)) {
			markID(text, properties);
			markName(text, properties);
			markDescription(text, properties);
		} else if (type.equals(ImportUtilsProvider.USE_CASE)) {
			markID(text, properties);
			markName(text, properties);
			markLevel(text, properties);
			markDescription(text, properties);
			markNotes(text, properties);
			markStepExtensionsPrefixes(text, properties);
			markSteps(text, properties);
			markExtensionConditions(text, properties);
		}
		
		return text;
	}
	
	@Override
	protected void markDescription(String text, Map<String, ArtifactProperty> properties) {
		// Group 1 spans from the text after the Summary heading's colon up to "Main scenario:",
		// matched case-insensitively. For example, "Summary: Buys ticket\nMain scenario:" captures
		// "Buys ticket\n".
		Pattern pattern = Pattern.compile("summary[^:\\w]*:[ \\n\\r]*((.+[\\n\\r]{1,2})*)main scenario:", Pattern.CASE_INSENSITIVE | Pattern.MULTILINE | Pattern.UNICODE_CASE | Pattern.CANON_EQ); //$NON-NLS-1$
		findMarking(1, text, properties, pattern, ImportUtilsProvider.DESCRIPTION);
	}
	
}
