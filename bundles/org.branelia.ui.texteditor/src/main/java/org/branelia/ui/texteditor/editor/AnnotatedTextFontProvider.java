/*
 * Splits the annotated text behind a chosen structural feature into editor regions. Annotations of
 * four displayed types each get a styled token, and the gaps between them get the widget's default
 * attribute. getTokens sorts the annotations, walks them while tracking the end of the last
 * emitted region, and asks createTextAttribute for each annotation's style. When the provider
 * itself is the chosen object, the widget's whole length gets one default region instead.
 */
package org.branelia.ui.texteditor.editor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.jface.text.IDocument;
import org.eclipse.jface.text.Region;
import org.eclipse.jface.text.TextAttribute;
import org.eclipse.jface.text.rules.Token;
import org.eclipse.swt.graphics.Font;
import org.cyvaria.emf.utils.StructuralFeatureInstance;
import org.branelia.model.text.AnnotatedText;
import org.branelia.model.text.ReferenceTextAnnotation;
import org.branelia.model.text.TextAnnotation;
import org.branelia.model.text.util.OffsetAndLengthTextAnnotationsComparator;
import org.branelia.nlp.ui.views.AnnotationsColorsRegister;

import texteditor.spike1.editor.StructuredDocument;
import texteditor.spike1.editor.extensions.IFontProvider;
import texteditor.spike1.editor.extensions.RegionInfo;
import texteditor.spike1.editor.widgets.IVisualComponent;
import texteditor.spike1.editor.widgets.Widget;

public class AnnotatedTextFontProvider implements IFontProvider {

	private final Widget widget;
	/**
	 * Annotation types that get a styled region; annotations of any other type are skipped, and
	 * their text falls into the default gaps.
	 */
	private final Set<String> displayedAnnotationTypes = new HashSet<String>();
	
	public AnnotatedTextFontProvider(Widget widget) {
		displayedAnnotationTypes.add("Actor");
		displayedAnnotationTypes.add("BusinessObject");
		displayedAnnotationTypes.add("UseCase");
		displayedAnnotationTypes.add("Step");
		
		this.widget = widget;
	}

	public List<RegionInfo> getTokens(IDocument document, Object chosenObject) {
		List<RegionInfo> rList = new ArrayList<RegionInfo>();
		if (chosenObject != null) {
			if (chosenObject.equals(this)) {
				if (widget instanceof IVisualComponent) {
					rList.add(new RegionInfo(new Token(widget.getDefaultTextAttribute()), new Region(0, ((IVisualComponent) widget).getLength())));
				}
			} else {
				StructuredDocument structuredDocument = (StructuredDocument) document;
				if (chosenObject instanceof StructuralFeatureInstance) {
					EObject modelObject = ((StructuralFeatureInstance) chosenObject).getContainer();
					if (modelObject instanceof AnnotatedText) {
						AnnotatedText text = (AnnotatedText) modelObject;
						List<TextAnnotation> textAnns = text.getTextAnnotations().asList();
				
						// Sorting lets the loop emit regions in ascending order, skipping any
						// annotation that starts before the end of the last one emitted. Example,
						// text length 20 with an Actor at 3 length 4, a Step at 5 length 2 and a
						// UseCase at 10 length 3: [0,3) default, [3,7) Actor, Step skipped as 5 <
						// 7, [7,10) default, [10,13) UseCase, then [13,20) default.
						Collections.sort(textAnns, new OffsetAndLengthTextAnnotationsComparator());
						
						int startOffset = 0, endOffset = 0;
						for (TextAnnotation ann : textAnns) {

							if(!displayedAnnotationTypes.contains(ann.getType()))
								continue;
							
							if (ann.getOffset() < endOffset || ann.getOffset() < startOffset)
								continue;

							// The gap from the previous end to this annotation's start is always
							// added, with zero length when they touch, even if the annotation is
							// then dropped for running past the text.
							startOffset = endOffset;
							endOffset = ann.getOffset();
							rList.add(new RegionInfo(new Token(widget.getDefaultTextAttribute()), new Region(startOffset, endOffset - startOffset)));
							startOffset = endOffset;

							if (ann.getOffset() < startOffset || ann.getEndOffset() > text.getContents().length())
								continue;

							startOffset = ann.getOffset();
							endOffset = startOffset + ann.getLength();
							rList.add(new RegionInfo(new Token(createTextAttribute(ann)), new Region(startOffset, endOffset - startOffset)));
							startOffset = endOffset;
						}
						// Covers the tail after the last region; with no displayed annotations
						// endOffset stays 0, so this one region spans the whole text.
						if (endOffset < text.getContents().length()) {
							startOffset = endOffset;
							endOffset = text.getContents().length();
							rList.add(new RegionInfo(new Token(widget.getDefaultTextAttribute()), new Region(startOffset, endOffset - startOffset)));
						}
					}
				}
			}
		}
		return rList;
	}

	private TextAttribute createTextAttribute(TextAnnotation ann) {
		TextAttribute defaultAttr = widget.getDefaultTextAttribute();
		
		if (ann instanceof ReferenceTextAnnotation) {
		    // The bold reference font is derived from the default font seen on the first call and
		    // kept in the shared JFace registry, so later calls reuse that registration.
		    if(!JFaceResources.getFontRegistry().hasValueFor("referenceFont")) {
		        JFaceResources.getFontRegistry().put("referenceFont", defaultAttr.getFont().getFontData());
		    }
		    Font font = JFaceResources.getFontRegistry().getBold("referenceFont");

		    return new TextAttribute(defaultAttr.getForeground(), defaultAttr.getBackground(), defaultAttr.getStyle(), font);
        } else {
			return new TextAttribute(AnnotationsColorsRegister.getColor(ann.getType()), defaultAttr.getBackground(), defaultAttr.getStyle(), defaultAttr.getFont());
		}
	}
}
