package org.branelia.model.text;

import java.util.Collection;
import java.util.List;

import org.eclipse.emf.ecore.EObject;

/**
 * Query and edit operations over a set of annotations with offsets. AnnotatedTextImpl runs every
 * query as a linear scan over its annotation list, and each getTextAnnotation(idx) call rebuilds
 * the filtered list first. For the offset queries, an annotation matches when offset >= start and
 * end offset <= end. With the overlap flag set, it also matches when it spans either bound; e.g.
 * the range 10..20 then takes an annotation at 5..12. The single-type queries call
 * getType().equals, so an annotation whose type is null throws NullPointerException. The String[]
 * form of getSortedAnnotationsWithinAnnotation merges one result per type, so a type listed twice
 * yields each of its annotations twice.
 */
public interface TextAnnotationsOperator
	extends EObject {
	
	/**
	 * @param annType Gets annotations of this type.
	 * @return An <code>TextAnnotationContainer</code> (size may be 0).
	 */
	public TextAnnotationContainer getTextAnnotations(String annType); 

	/**
	 * @param startOffset
	 * @param endOffset
	 * @param overlappingAnnotationsOnly
	 * @return An <code>TextAnnotationContainer</code> if successful. Never <code>null</code>. (Size may still be 0.)
	 */
	public TextAnnotationContainer getTextAnnotations(int startOffset, int endOffset, boolean overlappingAnnotationsOnly); 	
	
	/**
	 * @param annType   Gets annotations of this type.
	 * @param startOffset
	 * @param endOffset
	 * @param overlappingAnnotationsOnly
	 * @return An <code>TextAnnotationContainer</code> if successful. Never <code>null</code>. (Size may be zero.)
	 */
	public TextAnnotationContainer getTextAnnotations(String annType, int startOffset, int endOffset, boolean overlappingAnnotationsOnly); 

	/**
	 * @return An <code>TextAnnotationContainer</code> containing the annotations. Never <code>null</code>. (Size may be zero.)
	 */
	public TextAnnotationContainer getTextAnnotations();
	
	
	/**
	 * Get the annotation of the specified type and within the given annotation.
	 * "Within" means contained within (or equal to) the specified annotation.
	 * @param annType
	 * @param ann The annotation in which returned annotations must be contained.
	 * @return An annotation, or null if no match found.
	 */
	public TextAnnotation getAnnotationWithinAnnotation(String annType, TextAnnotation ann);
	
	/**
	 * Get all annotations with the specified type and within the given annotation.
	 * Sorted (1) by offset in ascending order, and (2) length in descending order.
	 * "Within" means contained within (or equal to) the specified annotation.
	 * No overlap.
	 * Note this may be a very slow implementation.
	 * @param annType
	 * @param ann The annotation in which returned annotations must be contained.
	 * @return Sorted list.
	 */
	public List<TextAnnotation> getSortedAnnotationsWithinAnnotation(String annType, TextAnnotation ann);
	
	/**
	 * Get all annotations with any of the specified types and within the given annotation.
	 * Sorted (1) by offset in ascending order, and (2) length in descending order.
	 * "Within" means contained within (or equal to) the specified annotation.
	 * No overlap.
	 * Note this may be a very slow implementation.
	 * @param annTypes
	 * @param ann The annotation in which returned annotations must be contained.
	 * @return Sorted list.
	 */
	public List<TextAnnotation> getSortedAnnotationsWithinAnnotation(String[] annTypes, TextAnnotation ann); 
	
	/**
	 * Add an annotation
	 * @param ann
	 * @return
	 */
	public boolean addTextAnnotation(TextAnnotation ann);
	
	/**
	 * Remove an annotation
	 * @param ann
	 * @return
	 */
	public boolean removeTextAnnotation(TextAnnotation ann);
	
	/**
	 * Return the size (count) of all text annotations.
	 * @return
	 */
	public int size();
	
	/**
	 * Return the size (count) of all text annotations, excluding general Annotations.
	 * @return
	 */
	public int sizeTextAnnOnly();
	
	
	/**
	 * Get a text annotation in the annotation container (at an arbitrary offset).  Excludes Annotations.
	 * For basic iteration.
	 * No guarantee re: ordering.
	 * May be slow.
	 * @return An annotation.
	 * @throws IndexOutOfBoundsException
	 */
	public TextAnnotation getTextAnnotation(int idx);

	
	/**
	 * Get all text annotation in this container.
	 * Changes in the underlying collection are not reflected, nor changes in the returned collection.
	 * @return A collection of text annotations.
	 */
	public Collection<TextAnnotation> asCollection();
	
	/**
	 * Get a List of all text annotations of the underlying collection.
	 * Changes in the underlying collection are not reflected, nor changes in the returned List.
	 * @return A List of TextAnnotation
	 */
	public List<TextAnnotation> asList();

}
