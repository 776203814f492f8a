/*
 * Appends a new empty step to the main scenario of the use case shown in the active structured
 * text editor. In the project's own TextEditor it also places the caret at the start of that
 * step's description. setActiveEditor records the target editor, and run looks up the document's
 * model and its transactional editing domain. The model change and the selection request run
 * together inside one RecordingCommand on the command stack.
 */
package org.branelia.ui.texteditor.actions;

import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.emf.transaction.RecordingCommand;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.text.IDocument;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.ui.IEditorActionDelegate;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.texteditor.ITextEditor;
import org.cyvaria.emf.utils.StructuralFeatureInstance;
import org.branelia.model.Factory;
import org.branelia.model.usecase.Step;
import org.branelia.model.usecase.UseCase;
import org.branelia.ui.texteditor.editor.TextEditor;

import texteditor.spike1.editor.StructuredDocument;
import texteditor.spike1.editor.extensions.SelectionCommand;
import org.branelia.model.text.TextPackage;

public class UseCaseAddStepAction implements IEditorActionDelegate {

	ITextEditor editor = null;
	ISelection selection;
	
	public void setActiveEditor(IAction action, IEditorPart targetEditor) {
		// Editors that are not text editors clear the field, so a previous editor is not kept.
		if (targetEditor instanceof ITextEditor)
			editor = (ITextEditor) targetEditor;
		else
			editor = null;
	}

	public void run(IAction action) {
		IDocument document = editor.getDocumentProvider().getDocument(editor.getEditorInput());
		if (document instanceof StructuredDocument) {
			StructuredDocument sdoc = (StructuredDocument) document;
			Object model = sdoc.getModel();
			if (model instanceof UseCase) {
				final UseCase usecase = (UseCase) model;
				// The domain is found from the use case's resource set; when none is registered
				// the action does nothing.
				EditingDomain domain = TransactionalEditingDomain.Factory.INSTANCE.getEditingDomain(usecase
						.eResource().getResourceSet());
				if (domain != null) {
					domain.getCommandStack().execute(
							new RecordingCommand((TransactionalEditingDomain) domain) {
								protected void doExecute() {
									Step newStep = Factory.eINSTANCE.createStep();
									usecase.getMainScenario().getSteps().add(newStep);
									
									if (editor instanceof TextEditor) {
										// Offset 0 and length 0 relative to the new step's
										// description put the caret at its start without selecting
										// any text.
										SelectionCommand selcmd = new SelectionCommand(new StructuralFeatureInstance(TextPackage.ANNOTATED_TEXT__CONTENTS, newStep.getDescription(), newStep), SelectionCommand.RELATIVE_TO_OBJECT, 0, 0);
										((TextEditor) editor).modifySelection(selcmd);
									}
								}
							});
				}
			}
		}
	}

	public void selectionChanged(IAction action, ISelection selection) {
		this.selection = selection;
	}

}
