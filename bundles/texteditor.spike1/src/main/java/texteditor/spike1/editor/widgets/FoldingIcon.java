/*
 * Image widget whose associated object is a FoldedState: it shows the expanded or collapsed image
 * according to that state. On a press of mouse button 1, it asks the document's folding service to
 * flip the expanded flag of the state's parent. The processor returns true for every event,
 * whatever the button or event type.
 */
package texteditor.spike1.editor.widgets;

import org.eclipse.jface.text.IDocument;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;

import texteditor.spike1.editor.FoldedState;
import texteditor.spike1.editor.StructuredDocument;
import texteditor.spike1.editor.extensions.IMouseButtonProcessor;

public abstract class FoldingIcon extends ImageWidget {
	public FoldingIcon(Object element) {
		super(element);

		addExtensionProvider("MouseButtonProcessor", new IMouseButtonProcessor() {
			public boolean process(IDocument document, Object eventObject, int eventType, int buttonNo) {
				if((eventType == SWT.MouseDown) && buttonNo == 1) {
					System.out.println("mouse...");
					FoldedState state = (FoldedState)getAssociatedObject();
					((StructuredDocument)document).getFoldingService().setFoldedState(state.getParent(),!state.isExpanded());
				}
				return true;
			}
		});
	}
	
	public Image getImage() {
		FoldedState entry = (FoldedState)getAssociatedObject();
		if(entry.isExpanded()) {
			return getExpandedImage();
		}
		
		return getCollapsedImage();
	}

	
	protected abstract Image getExpandedImage();
	protected abstract Image getCollapsedImage();
}
