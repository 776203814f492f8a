/*
 * Tracks, per model object, the annotations currently shown and brings the viewer in line with a
 * fresh set through an IAnnotationsUpdater. Each annotation is wrapped together with the JFace
 * Annotation placed in the viewer, so that exact viewer object can be removed later. update either
 * adds everything for an unseen object or diffs against the stored set, removing stale entries and
 * adding only new ones.
 */
package org.branelia.ui.texteditor.annotations;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.runtime.Assert;
import org.eclipse.jface.text.BadLocationException;
import org.eclipse.jface.text.Position;
import org.eclipse.jface.text.source.Annotation;

public class AnnotationsManager {

	/**
	 * Delegates all data to the wrapped annotation and adds the JFace annotation that represents
	 * it in the viewer.
	 */
	private class EditorAnnotationWrapper implements IEditorAnnotation {
		
		private Annotation textEditorAnnotation;
		private IEditorAnnotation annotation;
		
		public  EditorAnnotationWrapper(IEditorAnnotation annotation, Annotation textEditorAnnotation) {
			this.annotation = annotation;
			this.textEditorAnnotation = textEditorAnnotation;
		}

		@Override
		public int getLength() {
			return annotation.getLength();
		}

		@Override
		public String getMessage() {
			return annotation.getMessage();
		}

		@Override
		public int getOffset() {
			return annotation.getOffset();
		}

		@Override
		public Object getOwner() {
			return annotation.getOwner();
		}

		@Override
		public String getType() {
			return annotation.getType();
		}
		
		@Override
		public boolean equals(Object o) {
			return annotation.equals(o);
		}
		
		public Annotation getTextEditorAnnotation() {
			return this.textEditorAnnotation;
		}
	}

	
	private IAnnotationsUpdater updater;
	private Map<Object, IEditorAnnotation[]> annotationsMap;
	
	public AnnotationsManager(IAnnotationsUpdater updater) {
		this.annotationsMap = new HashMap<Object, IEditorAnnotation[]>();
		this.updater = updater;
	}
	
	/**
	 * Example: current [A, B], new [B2, C] with B2 equal to B. A finds no match and goes to
	 * toRemove; B matches, so B2 is nulled and added becomes 1. A is removed, C is wrapped and
	 * added, and merge returns [B, C]; B keeps its old wrapper and position.
	 */
	private IEditorAnnotation[] internalUpdate (IEditorAnnotation[] current, IEditorAnnotation[] newAnnotations) {
		IEditorAnnotation[] toRemove = new IEditorAnnotation[current.length];

		int removed = 0;
		int added = 0;
		
		for (int i=0; i<current.length; i++) {
			boolean found = false;
			for (int j=0; j<newAnnotations.length; j++) {
				if (newAnnotations[j] == null)
					continue;
				if (newAnnotations[j].equals(current[i])) {
					newAnnotations[j] = null;
					found = true;
					added++;
					break;
				}
			}
			if (!found) {
				toRemove[removed] = current[i];
				current[i] = null;
				removed++;
			}
		}
		removeAnnotations(toRemove);
		addAnnotations(newAnnotations);
		
		// entries of newAnnotations that matched an existing annotation were nulled out
		return merge(current, current.length - removed, newAnnotations, newAnnotations.length - added);
	}
	
	
	
	private IEditorAnnotation[] merge(IEditorAnnotation[] array1, int count1, IEditorAnnotation[] array2, int count2) {
		if ( (array2 == null) || (count2 == 0)) { // just remove nulls
			return removeNulls(array1, count1);
		}
		
		// Result length is the kept entries plus the entries still to add; nulls in both inputs
		// are skipped while copying.
		IEditorAnnotation[] result = new IEditorAnnotation[count1 + count2];
		int rI = 0; // result index
		
		for (int i=0; (i<array1.length) && (rI < count1); i++) {
			if (array1[i] == null)
				continue;
			result[rI++] = array1[i];
		}
		
		for (int i=0; (i<array2.length) && (rI < result.length); i++) {
			if (array2[i] == null)
				continue;
			result[rI++] = array2[i];
		}
		
		return result;
	}
	
	private IEditorAnnotation[] removeNulls(IEditorAnnotation[] array, int count) {
		// Returns the same array when nothing was removed.
		if (count == array.length)
			return array;
		
		IEditorAnnotation[] result = new IEditorAnnotation[count];
		int rI = 0; // result index
		
		for (int i=0; (i<array.length) && (rI<count); i++) {
			if (array[i] != null) {
				result[rI] = array[i];
				rI++;
			}
		}
		return result;
	}

	private void addAnnotations(IEditorAnnotation[] annotations) {
		for (int i=0; i<annotations.length; i++) {
			if (annotations[i] != null) {
				try {
					// The entry is replaced in place by its wrapper, so the caller's array ends up
					// holding wrappers; on BadLocationException it stays wrapped but is not added
					// to the viewer.
					annotations[i] = wrapAnnotation(annotations[i]);
					Position position = getPosition(annotations[i]);
					updater.addAnnotation(((EditorAnnotationWrapper) annotations[i]).getTextEditorAnnotation(),
							position);
				}
				catch (BadLocationException e) {
					// Do nothing. There is no position for this annotation
				}
			}
		}
	}
	
	private void removeAnnotations(IEditorAnnotation[] annotations) {
		for (IEditorAnnotation annotation: annotations) {
			// toRemove is filled from index 0, so the first null marks the end of the entries.
			if (annotation == null)
				return;
			Assert.isTrue(annotation instanceof EditorAnnotationWrapper);
			EditorAnnotationWrapper wrap = (EditorAnnotationWrapper) annotation;
			updater.removeAnnotation(wrap.getTextEditorAnnotation());
		}
	}
	
	private EditorAnnotationWrapper wrapAnnotation(IEditorAnnotation annotation) {
		if (annotation instanceof EditorAnnotationWrapper)
			return (EditorAnnotationWrapper) annotation;
		
		// The JFace annotation is created as not persistent, with the same type and message.
		Annotation textEditorAnnotation = new Annotation(annotation.getType(), false, annotation.getMessage());
		return new EditorAnnotationWrapper(annotation, textEditorAnnotation);
	}
	
	private Position getPosition(IEditorAnnotation annotation) throws BadLocationException {
		int start =  updater.getElementOffset(annotation.getOwner());
		// Positions are absolute: an owner starting at 120 with annotation offset 5 and length 3
		// gives Position(125, 3).
		start += annotation.getOffset();
		return new Position(start, annotation.getLength());
	}
	
	public void update(Object object, IEditorAnnotation[] newAnnotations) {
		IEditorAnnotation[] current = annotationsMap.get(object);
		if (current == null) {
			// The incoming array itself is stored; addAnnotations has wrapped its entries before
			// it is put in the map.
			current = newAnnotations;
			addAnnotations(newAnnotations);
		}
		else {
			current = internalUpdate(current, newAnnotations);
		}
		
		annotationsMap.put(object, current);		
	}
}
