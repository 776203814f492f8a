/*
 * Adds an extension to the use case step whose annotated text lies under the caret, then selects
 * the new extension's description text. The action reads the caret offset from the editor's
 * selection and asks the structured document which model element sits there. It then walks up from
 * that text to its containing Step and runs an AddExtensionCommand on the editing domain's command
 * stack. Finally it hands a SelectionCommand to the editor.
 */
package org.branelia.ui.texteditor.actions;

import java.util.ResourceBundle;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.jface.text.ITextSelection;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.ui.statushandlers.StatusManager;
import org.eclipse.ui.texteditor.TextEditorAction;
import org.cyvaria.emf.utils.StructuralFeatureInstance;
import org.branelia.model.text.AnnotatedText;
import org.branelia.model.usecase.Step;
import org.branelia.ui.texteditor.commands.AddExtensionCommand;
import org.branelia.ui.texteditor.editor.TextEditor;

import texteditor.spike1.editor.StructuredDocument;
import texteditor.spike1.editor.extensions.SelectionCommand;
import org.branelia.model.text.TextPackage;

public class AddExtensionAction extends TextEditorAction {

	public AddExtensionAction(TextEditor textEditor, ResourceBundle bundle,
			String prefix) {
		super(bundle, prefix, textEditor);
	}
	
	@Override
	public TextEditor getTextEditor() {
		return (TextEditor) super.getTextEditor();
	}
	
	@Override
	public void run() {
		ISelection sel = getTextEditor().getSelectionProvider().getSelection();
		// Offset 0 is used when the selection is not a text selection, so the element at the start
		// of the document is examined instead.
		int cursorPos = 0;
		if (sel instanceof ITextSelection) {
			ITextSelection textSelection = (ITextSelection) sel;
			cursorPos = textSelection.getOffset();
		}
		StructuredDocument sDoc = (StructuredDocument) getTextEditor().getDocumentProvider().getDocument(
				getTextEditor().getEditorInput());
		try {
			Object element = sDoc.getElementAt(cursorPos);
			
			if (!(element instanceof StructuralFeatureInstance))
				return;
			
			StructuralFeatureInstance inst =  (StructuralFeatureInstance) element;
			if (!(inst.getContainer() instanceof AnnotatedText)) {
				return;
			}
			
			AnnotatedText text = (AnnotatedText) inst.getContainer();
			// Only text directly contained in a Step qualifies; any other container makes the
			// action do nothing.
			if (((EObject) text).eContainer() instanceof Step) {
				Step step = (Step) ((EObject) text).eContainer();
				
				final AddExtensionCommand newExtensionCommand = new AddExtensionCommand(
						(TransactionalEditingDomain) getTextEditor().getEditingDomain(), step);
				
				 // Running through the command stack makes the addition undoable; the extension is
				 // read from the command only after it has been executed here.
				 getTextEditor().getEditingDomain().getCommandStack().execute(
						 newExtensionCommand);
				 
				 final AnnotatedText newExtensionDescription = newExtensionCommand.getExtension().getDescription();
				 
				 
				 // Selects the whole new description: offset 0 relative to its contents feature
				 // and a length equal to the current contents, e.g. 0 to 12 for a 12-character
				 // text.
				 getTextEditor().modifySelection(
						 new SelectionCommand(
								 new StructuralFeatureInstance(TextPackage.ANNOTATED_TEXT__CONTENTS, newExtensionDescription),
								 SelectionCommand.RELATIVE_TO_OBJECT,
								 0, newExtensionDescription.getContents().length()));
			}
			else {
				return;
			}
			
		}
		catch (Exception e) {
			// Failures are only written to the log through StatusManager.LOG, so the user sees no
			// dialog.
			IStatus status = new Status(IStatus.ERROR, "org.branelia.ui.texteditor", e.getMessage(), e);
			StatusManager.getManager().handle(status, StatusManager.LOG);
		}
	}
	
	
	

}
