package org.branelia.ui.importWizards;

import java.util.Iterator;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Basic text markers automation provider.
 * It uses regular expressions to identify proper text pieces according to
 * generally recognised formatting rules.
 */
public class BasicImportMarker implements ImportAutoMarker {

	/**
	 * Step prefix in group 1, for example "1." or "2.a.1.". The lookahead rejects "2." followed by
	 * "a.", leaving it for EXT_PREFIX_PATTERN.
	 */
	private static final String STEP_PREFIX_PATTERN = "^[ \t]*(\\d+[.]((\\w+[.])?\\d+[.])*)(?!\\w[.]+)"; //$NON-NLS-1$
	/**
	 * Extension prefix in group 1 ends in a non-digit segment, for example "2.a.". A following
	 * "1." makes it a step, so it is rejected.
	 */
	private static final String EXT_PREFIX_PATTERN = "^[ \t]*(\\d+[.]((\\w+[.])*[^\\d\\s]+[.]))(?!\\d+[.])"; //$NON-NLS-1$

	/**
	 * Mark text pieces which are candidates for artifact properties.
	 * 
	 * @param text input text
	 * @param properties key: property ID, value: container for property markers
	 * @param type artifact type
	 * @return marked text
	 */
	public String mark(String text, Map<String, ArtifactProperty> properties, String type) { 
		// type must be non-null. An unknown type adds no markers.
		if (type.equals(ImportUtilsProvider.ACTOR)) {
			markID(text, properties);
			markName(text, properties);
			markDescription(text, properties);
			
		} else if (type.equals(ImportUtilsProvider.BUSINESS_OBJECT)) {
			markID(text, properties);
			markName(text, properties);
			markDescription(text, properties);
			
		} else if (type.equals(ImportUtilsProvider.USE_CASE)) {
			// Order matters: findMarking skips any region overlapping an existing marker of any
			// property, so earlier calls claim text first.
			markID(text, properties);
			markName(text, properties);
			markLevel(text, properties);
			markDescription(text, properties);
			markNotes(text, properties);
			markStepExtensionsPrefixes(text, properties);
			markSteps(text, properties);
			markExtensionConditions(text, properties);
		}
		
		// The text comes back unchanged; the result is the markers added to properties.
		return text;
	}
	
	/**
	 * Mark use case level property markers for given input segment.
	 * 
	 * @param text input text
	 * @param properties key: property ID, value: container for property markers
	 */
	protected void markLevel(String text, Map<String, ArtifactProperty> properties) {
		final String tags = "(level|poziom)"; //$NON-NLS-1$
		// [^:]* lets words sit between tag and colon, for example "Level of goal: user". Group 2
		// runs from the first colon to the line end.
		final Pattern pattern = Pattern.compile(tags + "[^:]*:(.+)([\n\r]+|$)", Pattern.CANON_EQ | Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE | Pattern.MULTILINE); //$NON-NLS-1$
		findMarking(2, text, properties, pattern, ImportUtilsProvider.LEVEL);
	}
	
	/**
	 * Mark use case extension conditions property markers for given input segment.
	 * 
	 * @param text input text
	 * @param properties key: property ID, value: container for property markers
	 */
	protected void markExtensionConditions(String text, Map<String, ArtifactProperty> properties) {
		// The prefix pattern takes groups 1 to 3, so the condition text after the prefix is group
		// 4.
		final Pattern pattern = Pattern.compile(EXT_PREFIX_PATTERN + "(.+)([\n\r]+|$)", Pattern.CANON_EQ | Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE | Pattern.MULTILINE); //$NON-NLS-1$
		findMarking(4, text, properties, pattern, ImportUtilsProvider.EXTENSION_CONDITION);
	}

	/**
	 * Mark use case steps property markers for given input segment.
	 * 
	 * @param text input text
	 * @param properties key: property ID, value: container for property markers
	 */
	protected void markSteps(String text, Map<String, ArtifactProperty> properties) {
		final Pattern pattern = Pattern.compile(STEP_PREFIX_PATTERN + "(.+)([\n\r]+|$)", Pattern.CANON_EQ | Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE | Pattern.MULTILINE); //$NON-NLS-1$
		findMarking(4, text, properties, pattern, ImportUtilsProvider.STEP);
	}
	
	/**
	 * Mark use case step and extension conditions prefixes.
	 * 
	 * @param text input text
	 * @param properties key: property ID, value: container for property markers
	 */
	protected void markStepExtensionsPrefixes(String text, Map<String, ArtifactProperty> properties) {
		Pattern pattern = Pattern.compile(STEP_PREFIX_PATTERN, Pattern.CANON_EQ | Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE | Pattern.MULTILINE);
		findMarking(1, text, properties, pattern, ImportUtilsProvider.STEP_PREFIX);
		
		pattern = Pattern.compile(EXT_PREFIX_PATTERN, Pattern.CANON_EQ | Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE | Pattern.MULTILINE);
		findMarking(1, text, properties, pattern, ImportUtilsProvider.EXT_PREFIX);
	}

	/**
	 * Mark notes property markers for given input segment.
	 * 
	 * @param text input text
	 * @param properties key: property ID, value: container for property markers
	 */
	protected void markNotes(String text, Map<String, ArtifactProperty> properties) {
		final String tags = "(notes|notatki)"; //$NON-NLS-1$
		// Only non-word characters may sit between tag and colon: "Notes :" matches, "Notes on x:"
		// does not. Tags match anywhere in a line, case-insensitively.
		final Pattern pattern = Pattern.compile(tags + "[^:\\w]*:(.+)([\n\r]+|$)", Pattern.CANON_EQ | Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE | Pattern.MULTILINE); //$NON-NLS-1$
		findMarking(2, text, properties, pattern, ImportUtilsProvider.NOTES);
	}
	
	/**
	 * Mark description property markers for given input segment.
	 * 
	 * @param text input text
	 * @param properties key: property ID, value: container for property markers
	 */
	protected void markDescription(String text, Map<String, ArtifactProperty> properties) {
		final String tags = "(description|opis|summary|desc)"; //$NON-NLS-1$
		// Line breaks and spaces after the colon are skipped. "Summary:\n  Buy item" gives "Buy
		// item".
		final Pattern pattern = Pattern.compile(tags + "[^:\\w]*:[ \n\r]*([^\n\r]+)", Pattern.CANON_EQ | Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE | Pattern.MULTILINE); //$NON-NLS-1$
		findMarking(2, text, properties, pattern, ImportUtilsProvider.DESCRIPTION);
	}

	/**
	 * Mark artifact name property markers for given input segment.
	 * 
	 * @param text input text
	 * @param properties key: property ID, value: container for property markers
	 */
	protected void markName(String text, Map<String, ArtifactProperty> properties) {
		final String tags = "(title|tytu\u0142|name|nazwa)"; //$NON-NLS-1$
		final Pattern pattern = Pattern.compile(tags + "[^:\\w]*:(.+)([\n\r]+|$)", Pattern.CANON_EQ | Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE | Pattern.MULTILINE); //$NON-NLS-1$
		findMarking(2, text, properties, pattern, ImportUtilsProvider.NAME);
	}

	/**
	 * Mark artifact ID property markers for given input segment.
	 * 
	 * @param text input text
	 * @param properties key: property ID, value: container for property markers
	 */
	protected void markID(String text, Map<String, ArtifactProperty> properties) {
		final String tags = "(id|identyfikator)"; //$NON-NLS-1$
		final Pattern pattern = Pattern.compile(tags + "[^:\\w]*:(.+)([\n\r]+|$)", Pattern.CANON_EQ | Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE | Pattern.MULTILINE);	 //$NON-NLS-1$
		findMarking(2, text, properties, pattern, ImportUtilsProvider.ID);
	}

	/**
	 * Find parts of text which can be marked as artifact property.
	 * 
	 * @param group pattern group with the valid text
	 * @param text input text
	 * @param properties key: property ID, value: container for property markers
	 * @param pattern pattern trigger for marking text piece as artifact property
	 * @param propertyID unique ID of the type of property
	 */
	protected void findMarking(int group, String text, Map<String, ArtifactProperty> properties, Pattern pattern, String propertyID) {
		// iterate thru matches
		Matcher matcher = pattern.matcher(text);
		while (matcher.find()) {
			String groupText = matcher.group(group);
			if (groupText == null) continue;
			
			// is this an already marked region
			if (isTextAlreadyMarked(properties, matcher.start(group), matcher.end(group)))
				continue;
			
			// mark property
			ArtifactProperty property = properties.get(propertyID);
			// The offset refers to this exact text, so the markers stay valid only against the
			// same text.
			TextMarker marker = new TextMarker(matcher.start(group), true, groupText, property);
			
			property.getMarkers().add(marker);
		}
	}

	/**
	 * Check if given region has been already marked.
	 * 
	 * @param properties key: property ID, value: container for property markers
	 * @param startOffset text start offset
	 * @param endOffset text end offset
	 * @return <code>true</code> if given region has been already marked
	 */
	private boolean isTextAlreadyMarked(Map<String, ArtifactProperty> properties, int startOffset, int endOffset) {
		// Markers are treated as half-open ranges. With a marker at 10 to 20, 15 to 25 overlaps,
		// but 20 to 30 does not.
		for (Iterator iterator = properties.values().iterator(); iterator.hasNext();) {
			ArtifactProperty property = (ArtifactProperty) iterator.next();
			for (Iterator iterator1 = property.getMarkers().iterator(); iterator1.hasNext();) {
				TextMarker marker = (TextMarker) iterator1.next();
				
				if ((startOffset >= marker.getStartOffset() && startOffset < marker.getEndOffset()) ||
						(endOffset > marker.getStartOffset() && endOffset <= marker.getEndOffset()) ||
						(startOffset <= marker.getStartOffset() && endOffset >= marker.getEndOffset()))
					return true;
			}
		}

		return false;
	}

}
