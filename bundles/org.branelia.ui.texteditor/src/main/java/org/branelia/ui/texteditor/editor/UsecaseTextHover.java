/*
 * Shows a hover for a step's screen field: getHoverRegion finds the field under the offset and
 * stores its Step in a field, which getHoverInfo and getHoverControlCreator then read. Those two
 * depend on being called after getHoverRegion, since each getHoverRegion call resets the stored
 * step.
 */
package org.branelia.ui.texteditor.editor;

import java.util.List;

import org.eclipse.jface.dialogs.PopupDialog;
import org.eclipse.jface.text.BadLocationException;
import org.eclipse.jface.text.IInformationControl;
import org.eclipse.jface.text.IInformationControlCreator;
import org.eclipse.jface.text.IRegion;
import org.eclipse.jface.text.ITextHover;
import org.eclipse.jface.text.ITextHoverExtension;
import org.eclipse.jface.text.ITextViewer;
import org.eclipse.jface.text.Region;
import org.eclipse.swt.widgets.Shell;
import org.cyvaria.emf.utils.StructuralFeatureInstance;
import org.branelia.model.usecase.Step;
import org.branelia.model.usecase.UsecasePackage;

import texteditor.spike1.editor.StructuredDocument;

/**
 * Hover over a step's screen icon: when the step has a screen, its preview pops up
 * (PopupScreenDialog, with buttons to edit the screen or pick another one).
 */
class UsecaseTextHover implements ITextHover, ITextHoverExtension {

	private Step step;

	public IRegion getHoverRegion(ITextViewer textViewer, int offset) {
		// Cleared first so that a hover elsewhere leaves no stale step behind.
		step = null;
		if (!(textViewer.getDocument() instanceof StructuredDocument)) {
			return null;
		}
		StructuredDocument doc = (StructuredDocument) textViewer.getDocument();
		List<Object> elements = doc.getRelevantElements(offset, 1);
		for (Object element : elements) {
			if (element instanceof StructuralFeatureInstance) {
				StructuralFeatureInstance sfi = (StructuralFeatureInstance) element;
				// Only the screen feature of a step whose screen is set gives a region; the region
				// spans that field's offset and length in the document.
				if (sfi.getContainer() instanceof Step && sfi.getFeatureID() == UsecasePackage.STEP__SCREEN
						&& ((Step) sfi.getContainer()).getScreen() != null) {
					try {
						step = (Step) sfi.getContainer();
						return new Region(doc.getElementOffset(element), doc.getElementLength(element));
					} catch (BadLocationException e) {
						// If the document cannot place the field, the step is dropped and the loop
						// tries the remaining elements.
						step = null;
					}
				}
			}
		}
		return null;
	}

	public String getHoverInfo(ITextViewer textViewer, IRegion hoverRegion) {
		if (step == null || step.getScreen() == null) {
			return null;
		}
		String name = step.getScreen().getName();
		// The text is the screen's name, or else the last segment of its resource URI, e.g. a
		// resource at .../screens/login.xmi gives login.xmi.
		return name != null ? name : step.getScreen().eResource().getURI().lastSegment();
	}

	public IInformationControlCreator getHoverControlCreator() {
		// Copied into a final local so the popup shows the step that was hovered when the creator
		// was asked for, even if the field changes later.
		final Step hovered = step;
		return new IInformationControlCreator() {
			public IInformationControl createInformationControl(Shell parent) {
				return new PopupScreenDialog(parent, PopupDialog.INFOPOPUP_SHELLSTYLE, hovered);
			}
		};
	}
}
