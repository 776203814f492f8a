package org.branelia.model.text;

import java.util.Collection;
import java.util.List;

import org.eclipse.emf.common.util.EList;
import org.branelia.model.annotation.Annotation;

/**
 * Holds a set of annotations and answers the same queries as an annotated text. Query results are
 * new containers, built by adding the matching annotations one by one.
 */
public interface TextAnnotationContainer 
	extends TextAnnotationsOperator {
	
	/**
	 * May also hold plain Annotations; only the TextAnnotation entries count for sizeTextAnnOnly,
	 * getTextAnnotation and asList.
	 */
	public EList<Annotation> getAnnotations();
	
	/**
	 * @param annType Gets annotations of this type.
	 * @return An <code>TextAnnotationContainer</code> (size may be 0).
	 */
	public TextAnnotationContainer getTextAnnotations(String annType); 

	/**
	 * @param startOffset
	 * @param endOffset
	 * @param overlappingAnnotationsOnly
	 * @return An <code>TextAnnotationContainer</code> if successful.  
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
	 * @return An <code>TextAnnotationContainer</code> containing all the annotations. Never <code>null</code>. (Size may be zero.)
	 */
	public TextAnnotationContainer getTextAnnotations();
		
	/**
	 * Get all annotations with the specified type and within the given annotation.
	 * Sorted (1) by offset in ascending order, and (2) length in descending order.
	 * "Within" means contained within (or equal to) the specified annotation.
	 * No overlap.
	 * @param annType
	 * @param ann The annotation in which returned annotations must be contained.
	 * @return Sorted list.
	 */
	public List<TextAnnotation> getSortedAnnotationsWithinAnnotation(String annType, TextAnnotation ann); 
	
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
	 * Get an (arbitrary) TextAnnotation from this container.
	 * Used primarily for basic iteration over the container.
	 * No particular ordering of text annotations is guaranteed.
	 * Warning: The implementation may be slow.
	 * Warning: This object is not thread safe.
	 * @param idx Zero-based offset.
	 * @return a TextAnnotation
	 * @throws IndexOutOfBoundsException If <code>idx</code> is out-of-bounds.
	 */
	public TextAnnotation getTextAnnotation(int idx);

	/**
	 * Get all text annotation in this container.
	 * Changes in the underlying collection are not reflected, nor changes in the returned collection.
	 * No particular ordering of text annotations is guaranteed.
	 * @return A collection of text annotations.
	 */
	public Collection<TextAnnotation> asCollection();
	
	/**
	 * Get a List of all text annotations of the underlying collection.
	 * Changes in the underlying collection are not reflected, nor changes in the returned List.
	 * @return A List of TextAnnotation
	 */
	public List<TextAnnotation> asList();


} // TextAnnotationContainer
