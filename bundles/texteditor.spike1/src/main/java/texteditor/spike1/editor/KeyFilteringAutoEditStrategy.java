package texteditor.spike1.editor;

import org.eclipse.jface.text.DocumentCommand;
import org.eclipse.jface.text.IAutoEditStrategy;
import org.eclipse.jface.text.IDocument;
import org.eclipse.swt.graphics.Point;

import texteditor.spike1.editor.extensions.IChangeProcessor;
import texteditor.spike1.editor.extensions.IDeleteProcessor;
import texteditor.spike1.editor.extensions.INewlineProcessor;
import texteditor.spike1.editor.extensions.ISelectionModifyingExtension;
import texteditor.spike1.editor.extensions.ITabProcessor;
import texteditor.spike1.editor.widgets.IVisualComponent;
import texteditor.spike1.editor.widgets.IWidget;

/**
 * This Auto-Edit Strategy is used by the
 * StructuredDocument to determine which operations
 * are allowed on which types of WObjects. It is
 * also used to execute function pertaining to certain
 * types of WObjects - such as tab-shifting, deletion of
 * entire WObjects, etc.
 * 
 *
 */
public class KeyFilteringAutoEditStrategy implements IAutoEditStrategy {
	private CyvaRiaSourceViewer sourceViewer;
	
	/**
	 * Create a new KeyFilteringAutoEditStrategy
	 * @param viewer The currently active viewer
	 */
	public KeyFilteringAutoEditStrategy(CyvaRiaSourceViewer viewer) {
		sourceViewer = viewer;
	}
	
	/* (non-Javadoc)
	 * @see org.eclipse.jface.text.IAutoEditStrategy#customizeDocumentCommand(org.eclipse.jface.text.IDocument, org.eclipse.jface.text.DocumentCommand)
	 */
	public void customizeDocumentCommand(IDocument document, DocumentCommand command) {
		
		// Anything other than a StructuredDocument passes through untouched, so plain documents
		// edit normally.
		if(document instanceof StructuredDocument) {
			Object elem = null;
			StructuredDocument sDocument = (StructuredDocument)document;
			int elemOffset = -1;
			try {
				// A lookup failure below leaves elem null and the command unchanged, the same as
				// an offset with no element.
				elem = sDocument.getElementAt_NoOpenPartitions(command.offset);
				// A bare newline or tab insert looks up the element with open partitions included, so
				// Enter or Tab at an element boundary still reaches its NewlineProcessor or TabProcessor;
				// so does a one-character Backspace (the caret just after the deleted character) at an
				// element's start, instead of the label before it.
				if(("\n".equals(command.text) || "\t".equals(command.text)) && command.length == 0)
					elem = sDocument.getElementAt(command.offset);
				else if("".equals(command.text) && command.length == 1 && sourceViewer.getSelectedRange().equals(new Point(command.offset + 1, 0))
						&& !sDocument.getWidget(elem).supportsExtension("ChangeProcessor"))
					elem = sDocument.getElementAt(command.offset + 1);
				if(elem != null)
					elemOffset = sDocument.getElementOffset(elem);
			}
			catch(Exception e) {
				//Behave as if nothing was under the cursor...
			}
			if(elem != null) {
				IWidget widget = sDocument.getWidget(elem);
				
				boolean removeCommand = false;
				// An empty text with a positive length is a deletion, such as Backspace or Delete,
				// or cutting a selection.
				if("".equals(command.text) && command.length > 0) {
					if(widget.supportsExtension("DeleteProcessor")) {
						IDeleteProcessor processor = (IDeleteProcessor)widget.getExtensionProvider("DeleteProcessor");
						IWidget w = widget;
						// The loop walks up through ancestors that declare the extension without
						// supplying a provider, and stops at the root or at the first ancestor
						// that does not declare it.
						while( sDocument.getStructureProvider().getParent(w.getAssociatedObject()) != null && w.supportsExtension("DeleteProcessor") && w.getExtensionProvider("DeleteProcessor") == null)
							w = sDocument.getWidget(sDocument.getStructureProvider().getParent(w.getAssociatedObject()));
						if(w.supportsExtension("DeleteProcessor") && w.getExtensionProvider("DeleteProcessor") != null) {
							processor= (IDeleteProcessor)w.getExtensionProvider("DeleteProcessor");
							// The offset passed on is relative to the element, so an element at 40
							// and a caret at 43 give 3.
							if(processor.process(sDocument, elem, command.offset - elemOffset, command.length)) {
								cancelCommand(command);
								if(processor instanceof ISelectionModifyingExtension)
									sourceViewer.setSelectionCommand(((ISelectionModifyingExtension)processor).getNewSelection());
								return;
							}
						}
					}
					// A deletion that no processor handled keeps the original element, so the
					// ChangeProcessor check below runs against that element.
					removeCommand = true;
				}
				else if("\n".equals(command.text)) {
					if(widget.supportsExtension("NewlineProcessor")) {
						INewlineProcessor processor = (INewlineProcessor)widget.getExtensionProvider("NewlineProcessor");
						IWidget w = widget;
						while( sDocument.getParent(w.getAssociatedObject()) != null && w.supportsExtension("NewlineProcessor") && w.getExtensionProvider("NewlineProcessor") == null)
							w = sDocument.getWidget(sDocument.getStructureProvider().getParent(w.getAssociatedObject()));
						if(w.supportsExtension("NewlineProcessor") && w.getExtensionProvider("NewlineProcessor") != null) {
							processor =  (INewlineProcessor)w.getExtensionProvider("NewlineProcessor");
							if(processor.process(sDocument, elem, command.offset - elemOffset)) {
								cancelCommand(command);
								if(processor instanceof ISelectionModifyingExtension)
									sourceViewer.setSelectionCommand(((ISelectionModifyingExtension)processor).getNewSelection());
								return;
							}
						}
					}
				}
				else if("\t".equals(command.text)) {
					if(widget.supportsExtension("TabProcessor")) {
						ITabProcessor processor = (ITabProcessor)widget.getExtensionProvider("TabProcessor");
						IWidget w = widget;
						while( sDocument.getParent(w.getAssociatedObject()) != null && w.supportsExtension("TabProcessor") && w.getExtensionProvider("TabProcessor") == null)
							w = sDocument.getWidget(sDocument.getStructureProvider().getParent(w.getAssociatedObject()));
						if(w.supportsExtension("TabProcessor") && w.getExtensionProvider("TabProcessor") != null) {
							processor = (ITabProcessor)w.getExtensionProvider("TabProcessor");
							if(processor.shiftRight(sDocument, elem, command.offset - elemOffset)) {
								cancelCommand(command);
								if(processor instanceof ISelectionModifyingExtension)
									sourceViewer.setSelectionCommand(((ISelectionModifyingExtension)processor).getNewSelection());
								return;
							}
						}
					}
				}
				// Insertions are checked against the element at the offset with open partitions,
				// which may differ from the one found first.
				if(!removeCommand) {
					try {
						elem = sDocument.getElementAt(command.offset);
						if(elem != null)
							elemOffset = sDocument.getElementOffset(elem);
						// If the lookup throws, the previous widget and offset stay in use.
						widget = sDocument.getWidget(elem);
					}
					catch(Exception e) {}
				}
				if(widget.supportsExtension("ChangeProcessor")) {
					IChangeProcessor processor = (IChangeProcessor)widget.getExtensionProvider("ChangeProcessor");
					int changeLength = command.length;
					if(widget instanceof IVisualComponent) {
						// The change length is clamped to the component length, so deleting 10
						// characters from a 4 character component is checked as 4.
						changeLength = Math.min(command.length, ((IVisualComponent)widget).getLength());
					}
					// Widgets that are not visual components can never be modified, even when they
					// supply a ChangeProcessor; nor can a Backspace reaching into the label before.
					if(!(widget instanceof IVisualComponent) || command.offset < elemOffset || !processor.canModify(sDocument, elem, command.text, command.offset - elemOffset, changeLength)) {
						cancelCommand(command);
					}
				}
				else {
					cancelCommand(command);
					// Without a ChangeProcessor the edit is refused, and the caret offset is set
					// to -1 as well.
					command.caretOffset = -1;
				}
			}
		}
	}
	
	/**
	 * Setting doit to false is what stops the edit, and the length and text are cleared along with
	 * it.
	 */
	private void cancelCommand(DocumentCommand command) {
		command.doit = false;
		command.length = 0;
		command.text = null;
	}
}
