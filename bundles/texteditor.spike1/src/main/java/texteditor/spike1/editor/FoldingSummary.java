package texteditor.spike1.editor;

import org.eclipse.jface.text.source.IAnnotationAccess;

/**
 * The folding summary of a viewer, after JFace's ProjectionSummary. The viewer only keeps it;
 * folded elements are left out of the document text, so there is nothing to summarise.
 */
public class FoldingSummary {

	private CyvaRiaSourceViewer fViewer;
	private IAnnotationAccess fAnnotationAccess;

	/**
	 * The viewer and annotation access are only stored here. No method of this class reads them.
	 */
	public FoldingSummary(CyvaRiaSourceViewer viewer, IAnnotationAccess annotationAccess) {
		fViewer = viewer;
		fAnnotationAccess = annotationAccess;
	}
}
