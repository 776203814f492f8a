/*
 * Finds model reference links under the mouse in the structured text editor. detectHyperlinks
 * resolves the document element at the hovered offset. When that element is a feature of an
 * AnnotatedText, it converts the offset to one local to that text and collects, through
 * findReferenceAnns, the reference annotations over that single character. It then wraps them
 * either as separate links or as one grouped link.
 */
package org.branelia.ui.texteditor.editor;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.jface.text.BadLocationException;
import org.eclipse.jface.text.IRegion;
import org.eclipse.jface.text.ITextViewer;
import org.eclipse.jface.text.hyperlink.IHyperlink;
import org.eclipse.jface.text.hyperlink.IHyperlinkDetector;
import org.eclipse.jface.text.source.ISourceViewer;
import org.cyvaria.emf.utils.StructuralFeatureInstance;
import org.branelia.model.text.AnnotatedText;
import org.branelia.model.text.ReferenceTextAnnotation;
import org.branelia.model.text.TextAnnotation;

import texteditor.spike1.editor.StructuredDocument;

public class HyperlinkDetector implements IHyperlinkDetector {
	
    private final EditingDomain editingDomain;
    private final ISourceViewer sourceViewer; 
    
    public HyperlinkDetector(ISourceViewer sourceViewer, EditingDomain editingDomain) {
        this.sourceViewer = sourceViewer;
        this.editingDomain = editingDomain;
	}
    
	public IHyperlink[] detectHyperlinks(ITextViewer textViewer, IRegion region, boolean canShowMultipleHyperlinks) {
		StructuredDocument doc = (StructuredDocument) textViewer.getDocument();
		try {
			Object chosenObject = doc.getElementAt(region.getOffset());
			if (chosenObject instanceof StructuralFeatureInstance) {
				EObject modelObject = ((StructuralFeatureInstance) chosenObject).getContainer();
				if (modelObject instanceof AnnotatedText) {
					AnnotatedText text = (AnnotatedText) modelObject;
					// Hyperlinks receive the element's start so they can turn text-local
					// annotation offsets back into document offsets. Example: element at 120 and
					// hover at 125 give local offset 5 and range [5,6); a reference at local 3 of
					// length 4 then becomes region 123 with length 4.
					int inEditorOffset = doc.getElementOffset(chosenObject);
					int localOffset = region.getOffset() - inEditorOffset;

					List<ReferenceTextAnnotation> referenceAnns = findReferenceAnns(text, localOffset, localOffset + 1);
					IHyperlink[] result = null;
					// In multiple-link mode each match gets its own link; otherwise all matches
					// are grouped into one link. Null is returned when there are none.
					if (canShowMultipleHyperlinks && referenceAnns.size() > 0) {
						result = new IHyperlink[referenceAnns.size()];
						int index = 0;
						for (ReferenceTextAnnotation referenceAnn : referenceAnns) {
							result[index++] = new ModelReferenceHyperlink(referenceAnn, inEditorOffset);
						}
						return result;
					}
					if (referenceAnns.size() > 0) {
						result = new IHyperlink[] { new MultiModelReferenceHyperlink(referenceAnns, inEditorOffset) };
					}
					return result;
				}
			}
		} catch (BadLocationException e) {
			// ignore - no hyperlinks
		}
		// Reached when the element is not a feature of an AnnotatedText or when an offset lookup
		// throws.
		return null;
	}

	private List<ReferenceTextAnnotation> findReferenceAnns(AnnotatedText text, int startOffset, int endOffset) {
		List<ReferenceTextAnnotation> result = new ArrayList<ReferenceTextAnnotation>();
		// Only reference annotations are kept; other annotation kinds in the range are dropped.
		List<TextAnnotation> anns = text.getTextAnnotations(startOffset, endOffset, true).asList();
		for (TextAnnotation textAnnotation : anns) {
			if (textAnnotation instanceof ReferenceTextAnnotation) {
				result.add((ReferenceTextAnnotation) textAnnotation);
			}
		}
		return result;
	}
}
