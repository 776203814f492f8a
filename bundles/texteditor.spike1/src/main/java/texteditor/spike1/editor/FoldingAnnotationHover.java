/*
 * Hover for folded regions: pointing at the first line of a collapsed folding annotation yields a
 * StructuredDocument holding the hidden element. getHoverInfo reads the folding annotation model
 * from the viewer's visual annotation model. getHoverControlCreator supplies a
 * SourceViewerInformationControl unless another creator was set.
 */
package texteditor.spike1.editor;

import java.util.HashMap;
import java.util.Iterator;

import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.jface.text.BadLocationException;
import org.eclipse.jface.text.IDocument;
import org.eclipse.jface.text.IInformationControl;
import org.eclipse.jface.text.IInformationControlCreator;
import org.eclipse.jface.text.Position;
import org.eclipse.jface.text.source.IAnnotationHover;
import org.eclipse.jface.text.source.IAnnotationHoverExtension;
import org.eclipse.jface.text.source.IAnnotationModel;
import org.eclipse.jface.text.source.IAnnotationModelExtension;
import org.eclipse.jface.text.source.ILineRange;
import org.eclipse.jface.text.source.ISourceViewer;
import org.eclipse.jface.text.source.ISourceViewerExtension2;
import org.eclipse.jface.text.source.LineRange;
import org.eclipse.swt.widgets.Shell;

import texteditor.spike1.editor.abstractionlayer.IFoldingProvider;

public class FoldingAnnotationHover implements IAnnotationHover,
		IAnnotationHoverExtension {

	/**
	 * Creator set from outside. When it is null, a new creator for a text-font
	 * SourceViewerInformationControl is returned on each call.
	 */
	private IInformationControlCreator fInformationControlCreator;

	public void setHoverControlCreator(IInformationControlCreator creator) {
		fInformationControlCreator = creator;
	}

	/**
	 * The plain line hover gives nothing; only the line-range variant below produces content.
	 */
	public String getHoverInfo(ISourceViewer sourceViewer, int lineNumber) {
		return null;
	}

	public boolean canHandleMouseCursor() {
		return false;
	}

	public IInformationControlCreator getHoverControlCreator() {
		if (fInformationControlCreator != null)
			return fInformationControlCreator;
		return new IInformationControlCreator() {
			public IInformationControl createInformationControl(Shell parent) {
				return new SourceViewerInformationControl(parent,
						JFaceResources.TEXT_FONT);
			}
		};
	}

	public Object getHoverInfo(ISourceViewer viewer, ILineRange lineRange,
			int visibleNumberOfLines) {

		IAnnotationModel model = null;
		if (viewer instanceof ISourceViewerExtension2) {
			ISourceViewerExtension2 viewerExtension = (ISourceViewerExtension2) viewer;
			IAnnotationModel visual = viewerExtension
					.getVisualAnnotationModel();
			if (visual instanceof IAnnotationModelExtension) {
				IAnnotationModelExtension modelExtension = (IAnnotationModelExtension) visual;
				model = modelExtension
						.getAnnotationModel(FoldingSupport.STRUCTURED_FOLDING);
			}
		} else {
			// Viewers without the visual annotation model extension get no hover.
			return null;
		}

		if (model != null) {

			try {
				IDocument document = viewer.getDocument();

				Iterator iterator = model.getAnnotationIterator();
				while (iterator.hasNext()) {

					// The folding model is taken to hold only FoldingAnnotation instances, and
					// expanded ones are skipped.
					FoldingAnnotation annotation = (FoldingAnnotation) iterator
							.next();

					if (!annotation.isCollapsed())
						continue;

					Position position = model.getPosition(annotation);
					
					if(position == null)
						continue;
					
					int startLine = document.getLineOfOffset(position.getOffset());
										
					// Only the hover's start line is compared, so the first collapsed annotation
					// starting there wins.
					if (startLine == lineRange.getStartLine()) {
						// The hover document shares the viewer's structure provider, has a folding
						// provider that returns null, and is rooted at the annotation's model
						// element. The viewer's document must be a StructuredDocument.
						StructuredDocument currentDoc = (StructuredDocument) document;
						StructuredDocument newDoc = new StructuredDocument();
						newDoc.setStructureProvider(currentDoc.getStructureProvider());
						newDoc.setFoldingProvider(new IFoldingProvider() {
							public HashMap<Object, FoldedState> getFoldableElements(StructuredDocument document) {								
								return null;
							}
						});
						newDoc.setModel(annotation.getModelElement());
						return newDoc;
					}
				}
			} catch (BadLocationException e) {
				return null;
			}
		}

		return null;
	}

	/**
	 * The hover always covers just the hovered line.
	 */
	public ILineRange getHoverLineRange(ISourceViewer viewer, int lineNumber) {
		return new LineRange(lineNumber, 1);
	}

}
