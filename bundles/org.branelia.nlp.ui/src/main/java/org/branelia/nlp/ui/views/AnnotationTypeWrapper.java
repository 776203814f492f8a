package org.branelia.nlp.ui.views;

/**
 * An annotation type shown in the types list of the annotations view, with its visibility flag.
 * Two wrappers are equal when their types are equal, whatever their visibility.
 */
public class AnnotationTypeWrapper {

	private String type;
	private boolean visible;

	public AnnotationTypeWrapper(String type, boolean visible) {
		this.type = type;
		this.visible = visible;
	}

	public String getType() {
		return type;
	}

	public boolean isVisible() {
		return visible;
	}

	/**
	 * Visibility can change while the wrapper is held in a HashSet, because hashCode and equals
	 * ignore it.
	 */
	public void setVisible(boolean visible) {
		this.visible = visible;
	}

	@Override
	public boolean equals(Object obj) {
		if (obj instanceof AnnotationTypeWrapper) {
			// The type must not be null, because both equals and hashCode dereference it.
			return type.equals(((AnnotationTypeWrapper) obj).type);
		}
		return false;
	}

	@Override
	public int hashCode() {
		return type.hashCode();
	}

	@Override
	public String toString() {
		return type;
	}
}
