package texteditor.spike1.editor;

import org.eclipse.jface.text.source.Annotation;
import org.eclipse.jface.text.source.AnnotationModel;

/**
 * The annotation model of the folding annotations, after JFace's ProjectionAnnotationModel.
 * Toggling an annotation fires a model change that names it, so the FoldingService can fold or
 * unfold its element.
 */
public class FoldingAnnotationModel extends AnnotationModel {

	public FoldingAnnotationModel() {
	}

	/**
	 * Collapses an expanded folding annotation or expands a collapsed one.
	 *
	 * @param annotation the folding annotation
	 */
	public void toggleExpansionState(Annotation annotation) {
		// Annotations of any other type are ignored.
		if (annotation instanceof FoldingAnnotation) {
			FoldingAnnotation folding = (FoldingAnnotation) annotation;
			if (folding.isCollapsed())
				folding.markExpanded();
			else
				folding.markCollapsed();
			// Passing true fires the change event at once, and FoldingService reacts to it.
			modifyAnnotation(folding, true);
		}
	}
}
