package org.branelia.nlp.core.languages;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.graphics.Image;

/**
 * A language of the texts, identified by its id. NONE_LANGUAGE is the language of the elements
 * whose language is not set; UNIFORM_LANGUAGE is the language of the tools that work on every
 * language.
 */
public class Language {

	/**
	 * Equality is by id, so any Language with id "none" equals this constant.
	 */
	public static final Language NONE_LANGUAGE = new Language("none", "None", null);

	public static final Language UNIFORM_LANGUAGE = new Language("uniform", "Uniform", null);

	private final String id;
	private final String name;
	private final ImageDescriptor imageDescriptor;
	private Image image;

	public Language(String id, String name, ImageDescriptor imageDescriptor) {
		this.id = id;
		this.name = name;
		this.imageDescriptor = imageDescriptor;
	}

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public ImageDescriptor getImageDescriptor() {
		return imageDescriptor;
	}

	/** The image of the descriptor, made once and kept for the session; null without one. */
	public Image getImage() {
		// Made on first call and kept; this class never disposes it.
		if (image == null && imageDescriptor != null) {
			image = imageDescriptor.createImage();
		}
		return image;
	}

	@Override
	public boolean equals(Object obj) {
		// Only the id counts for equals and hashCode; name and image are ignored.
		return obj instanceof Language && id.equals(((Language) obj).id);
	}

	@Override
	public int hashCode() {
		return id.hashCode();
	}

	@Override
	public String toString() {
		return name;
	}
}
