/*
 * Represents a run of imported text that starts at a document offset and belongs to an
 * ArtifactProperty, whose color it takes; markers sort by start offset.
 */
package org.branelia.ui.importWizards;

import org.eclipse.swt.graphics.Color;

/**
 * A piece of the imported text marked as a property of the artifact.
 */
public class TextMarker implements Comparable<TextMarker> {

	private int startOffset;
	private boolean visible;
	String text;
	private ArtifactProperty parent;

	public TextMarker(int startOffset, boolean visible, String text, ArtifactProperty parent) {
		this.startOffset = startOffset;
		this.visible = visible;
		this.text = text;
		this.parent = parent;
	}

	public int getStartOffset() {
		return startOffset;
	}

	/**
	 * The end is exclusive: start 10 with text "abc" gives 13.
	 */
	public int getEndOffset() {
		return startOffset + text.length();
	}

	public int getLength() {
		return text.length();
	}

	public boolean isVisible() {
		return visible;
	}

	public Color getColor() {
		return parent.getColor();
	}

	public String getText() {
		return text;
	}

	public ArtifactProperty getParent() {
		return parent;
	}

	/**
	 * Compares start offsets only, so two markers at one offset compare equal even if their texts
	 * differ.
	 */
	public int compareTo(TextMarker other) {
		return startOffset - other.startOffset;
	}

	public String toString() {
		return text;
	}
}
