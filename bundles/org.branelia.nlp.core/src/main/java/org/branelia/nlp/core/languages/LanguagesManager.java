package org.branelia.nlp.core.languages;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.Platform;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.branelia.model.annotation.AnnotatedElement;
import org.branelia.model.annotation.Annotation;
import org.branelia.model.annotation.InOutEnum;
import org.branelia.model.text.TextAnnotation;
import org.branelia.model.text.TextFactory;

/**
 * Knows the languages contributed through the extension point org.branelia.nlp.core.languages
 * (element "language": id, name, icon) besides NONE_LANGUAGE and UNIFORM_LANGUAGE, and the
 * language of the model elements. The language of an element is kept in the model as an
 * annotation of the element (a text annotation of type "Language", IN, with the language id in
 * its feature "language"), or of its nearest container that has one; an element without one has
 * NONE_LANGUAGE.
 */
public class LanguagesManager {

	public static final String LANGUAGES_EXTENSION_POINT = "org.branelia.nlp.core.languages";

	public static final String LANGUAGE_ANNOTATION_TYPE = "Language";

	public static final String LANGUAGE_FEATURE = "language";

	private static LanguagesManager instance;

	private final Map<String, Language> languages = new LinkedHashMap<String, Language>();

	private LanguagesManager() {
		// These are put first, so a contribution with id "none" or "uniform" replaces the built-in
		// value but keeps its first place in the map order.
		languages.put(Language.NONE_LANGUAGE.getId(), Language.NONE_LANGUAGE);
		languages.put(Language.UNIFORM_LANGUAGE.getId(), Language.UNIFORM_LANGUAGE);
		for (IConfigurationElement element : Platform.getExtensionRegistry()
				.getConfigurationElementsFor(LANGUAGES_EXTENSION_POINT)) {
			String icon = element.getAttribute("icon");
			// The icon path is resolved inside the plug-in that contributed the language.
			ImageDescriptor image = icon == null ? null
					: AbstractUIPlugin.imageDescriptorFromPlugin(element.getContributor().getName(), icon);
			Language language = new Language(element.getAttribute("id"), element.getAttribute("name"), image);
			languages.put(language.getId(), language);
		}
	}

	public static synchronized LanguagesManager getInstance() {
		if (instance == null) {
			instance = new LanguagesManager();
		}
		return instance;
	}

	/** All languages, NONE_LANGUAGE and UNIFORM_LANGUAGE first. */
	public List<Language> getAvailableLanguages() {
		return new ArrayList<Language>(languages.values());
	}

	public Set<String> getAvailableLanguagesIds() {
		// Returns the map's own key set, not a copy.
		return languages.keySet();
	}

	/** The language of that id, null if none is known. */
	public Language getLanguage(String id) {
		return languages.get(id);
	}

	/**
	 * The language of an element (an annotated element, an annotation, a scenario item...): that
	 * of its nearest language annotation, going up its containers.
	 */
	public Language getLanguage(EObject element) {
		for (EObject current = element; current != null; current = current.eContainer()) {
			// Only annotated elements are checked; other elements are passed through on the way
			// up.
			if (current instanceof AnnotatedElement) {
				for (Annotation annotation : ((AnnotatedElement) current).getAnnotations()) {
					if (isLanguageAnnotation(annotation)) {
						Language language = getLanguage(((TextAnnotation) annotation).getFeatureAsString(LANGUAGE_FEATURE));
						// An annotation naming an unknown id is ignored, and the search goes on in
						// the same element, then in its containers.
						if (language != null) {
							return language;
						}
					}
				}
			}
		}
		return Language.NONE_LANGUAGE;
	}

	/**
	 * Sets the language of an element (inside a write transaction): replaces its language
	 * annotation; NONE_LANGUAGE removes it.
	 */
	public void setElementLanguage(AnnotatedElement element, Language language) {
		// All language annotations are removed first, so an element keeps at most one.
		for (Iterator<Annotation> it = element.getAnnotations().iterator(); it.hasNext();) {
			if (isLanguageAnnotation(it.next())) {
				it.remove();
			}
		}
		// A null language also only clears, so the element then inherits the language of its
		// containers.
		if (language != null && !language.equals(Language.NONE_LANGUAGE)) {
			TextAnnotation annotation = TextFactory.eINSTANCE.createTextAnnotation();
			annotation.setType(LANGUAGE_ANNOTATION_TYPE);
			annotation.setIn_outType(InOutEnum.IN);
			// Offset and length 0: the annotation covers no text.
			annotation.setOffset(0);
			annotation.setLength(0);
			annotation.getFeatures().put(LANGUAGE_FEATURE, language.getId());
			element.getAnnotations().add(annotation);
		}
	}

	private static boolean isLanguageAnnotation(Annotation annotation) {
		// A "Language" annotation without the feature does not count, so getLanguage skips it and
		// setElementLanguage leaves it in place.
		return annotation instanceof TextAnnotation && LANGUAGE_ANNOTATION_TYPE.equals(annotation.getType())
				&& ((TextAnnotation) annotation).getFeature(LANGUAGE_FEATURE) != null;
	}
}
