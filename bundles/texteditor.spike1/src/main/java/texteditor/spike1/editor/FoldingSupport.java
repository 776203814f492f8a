package texteditor.spike1.editor;

import org.eclipse.jface.text.source.IAnnotationAccess;
import org.eclipse.jface.text.source.ISharedTextColors;

/**
 * Installs structured folding on a CyvaRiaSourceViewer, after JFace's ProjectionSupport: a folding
 * summary, and a folding ruler column with its hover that is added while folding is enabled.
 */
public class FoldingSupport {

	/**
	 * Key of the folding annotation model inside the viewer's visual annotation model.
	 */
	public final static Object STRUCTURED_FOLDING = new Object();

	/**
	 * Forwards the viewer's folding notifications, so the ruler column exists only while folding
	 * is enabled.
	 */
	private class FoldingListener implements IFoldingListener {

		public void foldingEnabled() {
			doEnableFolding();
		}

		public void foldingDisabled() {
			doDisableFolding();
		}
	}

	private CyvaRiaSourceViewer fViewer;
	private IAnnotationAccess fAnnotationAccess;
	private ISharedTextColors fSharedTextColors;
	private FoldingRulerColumn fColumn;

	public FoldingSupport(CyvaRiaSourceViewer viewer, IAnnotationAccess annotationAccess, ISharedTextColors sharedTextColors) {
		fViewer = viewer;
		fAnnotationAccess = annotationAccess;
		fSharedTextColors = sharedTextColors;
	}

	/**
	 * Installs this folding support on its viewer.
	 */
	public void install() {
		fViewer.setFoldingSummary(new FoldingSummary(fViewer, fAnnotationAccess));
		fViewer.addFoldingListener(new FoldingListener());
	}

	private void doEnableFolding() {
		// The column is created and added only once per enabled period. A repeated enable call
		// only rebinds it to the viewer's current visual annotation model.
		if (fColumn == null) {
			fColumn = new FoldingRulerColumn(9, fAnnotationAccess);
			fColumn.addAnnotationType(FoldingAnnotation.TYPE);
			fColumn.setHover(new FoldingAnnotationHover());
			fViewer.addVerticalRulerColumn(fColumn);
		}
		fColumn.setModel(fViewer.getVisualAnnotationModel());
	}

	private void doDisableFolding() {
		if (fColumn != null) {
			fViewer.removeVerticalRulerColumn(fColumn);
			// Clearing the field makes the next enable build and add a fresh column, instead of
			// reusing the removed one.
			fColumn = null;
		}
	}
}
