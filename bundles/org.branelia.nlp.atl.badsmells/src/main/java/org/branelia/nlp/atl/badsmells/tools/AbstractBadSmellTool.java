package org.branelia.nlp.atl.badsmells.tools;

import org.branelia.model.text.AnnotatedText;
import org.branelia.model.text.TextAnnotation;
import org.branelia.model.text.TextAnnotationContainer;
import org.branelia.nlp.core.tools.AbstractProcessingTool;

/**
 * Base for tools that mark text spans with an annotation type held in annotationName; subclasses
 * must set it in their constructor before any lookup runs.
 */
public abstract class AbstractBadSmellTool extends AbstractProcessingTool {
	protected String annotationName;

	/**
	 * Helper method to check if annotation already exists using the existing
	 * annotationName property.
	 * 
	 * @param text
	 *            the annotated text to search in
	 * @param offset
	 *            offset of the annotations
	 * @param endOffset
	 *            endOffset of the annotations
	 * @return true if a matching annotation was found
	 */
	protected boolean annotationAlreadyExists(
			AnnotatedText text,
			int offset, int endOffset) {
		return annotationAlreadyExists(text, annotationName, offset, endOffset);
	}

	/**
	 * check if there is already an annotation with that name, offset and
	 * endOffset
	 */
	protected boolean annotationAlreadyExists(
			AnnotatedText text,
			String searchedAnnotationName,
			int offset, int endOffset) {
		// The query may return overlapping annotations, so only an exact match on both offset and
		// endOffset counts as a duplicate.
		TextAnnotationContainer textContainer = text.getTextAnnotations(
				searchedAnnotationName, offset, endOffset, true);
		boolean addedAlready = false;
		for (TextAnnotation foundAnnotations : textContainer.asList()) {
			if ((foundAnnotations.getOffset() == offset)
					&& (foundAnnotations.getEndOffset() == endOffset)) {
				addedAlready = true;
				break;
			}
		}
		return addedAlready;
	}
}
