package org.branelia.ui.importWizards;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.graphics.Color;

/**
 * A property of the imported artifact (id, name, step...) with the text markers marked as it.
 */
public class ArtifactProperty implements Comparable<ArtifactProperty> {

	private String name;
	private boolean visible;
	private Color color;
	/**
	 * getMarkers hands out this list itself; markers added by callers go straight into the
	 * property.
	 */
	private List<TextMarker> markers = new ArrayList<TextMarker>();

	public ArtifactProperty(String name, boolean visible, Color color) {
		this.name = name;
		this.visible = visible;
		this.color = color;
	}

	public String getName() {
		return name;
	}

	public Color getColor() {
		return color;
	}

	public List<TextMarker> getMarkers() {
		return markers;
	}

	/**
	 * Ordering uses only the name and is case-sensitive.
	 */
	public int compareTo(ArtifactProperty other) {
		return name.compareTo(other.name);
	}

	public String toString() {
		return name;
	}
}
