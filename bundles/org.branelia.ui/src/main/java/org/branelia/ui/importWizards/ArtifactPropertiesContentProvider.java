/*
 * Supplies a two-level tree to a JFace viewer. getElements turns a Map of ArtifactProperty values
 * into a sorted array of roots, and each property's TextMarker list forms its children. getParent
 * walks back from a marker to its owning property. hasChildren and getChildren read the same
 * marker list, so the two stay consistent. The viewer handed over on each input change is kept in
 * a protected field.
 */
package org.branelia.ui.importWizards;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.Viewer;

/**
 * Content provider for parsed artifact properties.
 */
public class ArtifactPropertiesContentProvider implements ITreeContentProvider {

	protected Viewer viewer;

	private static Object[] EMPTY_ARRAY = new Object[0];

	/**
	 * @see ITreeContentProvider#getChildren(Object)
	 */
	public Object[] getChildren(Object parentElement) {
		if (parentElement instanceof ArtifactProperty) {
			return ((ArtifactProperty) parentElement).getMarkers().toArray();
		}

		// Markers and any other element are leaves.
		return EMPTY_ARRAY;
	}

	/**
	 * @see ITreeContentProvider#getParent(Object)
	 */
	public Object getParent(Object element) {
		if (element instanceof TextMarker) {
			return ((TextMarker) element).getParent();
		}

		return null;
	}

	/**
	 * @see ITreeContentProvider#hasChildren(Object)
	 */
	public boolean hasChildren(Object element) {
		if (element instanceof ArtifactProperty) {
			return !((ArtifactProperty) element).getMarkers().isEmpty();
		}

		return false;
	}

	/**
	 * @see ITreeContentProvider#getElements(Object)
	 */
	@SuppressWarnings("unchecked")
	public Object[] getElements(Object inputElement) {
		if (inputElement instanceof Map) {
			List list = new ArrayList(((Map<String, ArtifactProperty>) inputElement).values());
			// The values are copied into a new list before sorting, so the input map is left
			// untouched; sorting relies on ArtifactProperty's natural ordering.
			Collections.sort(list);
			return list.toArray();
		}

		// Any input that is not a Map yields an empty tree.
		return EMPTY_ARRAY;
	}

	/**
	 * @see ITreeContentProvider#dispose() 
	 */
	public void dispose() {
	}

	/**
	 * @see ITreeContentProvider#inputChanged(Viewer, Object, Object)
	 */
	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
		this.viewer = viewer;
	}

}
