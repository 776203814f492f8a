/*
 * Handles a delete inside an extension's text: when that text is empty, the whole extension is
 * removed through the command stack of the model's transactional editing domain, and a
 * SelectionCommand is left for the caret. Returning false hands non-empty text back to normal
 * deletion.
 */
package org.branelia.ui.texteditor.processors;

import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.jface.text.IDocument;
import org.cyvaria.emf.utils.StructuralFeatureInstance;
import org.branelia.model.usecase.Extension;
import org.branelia.model.usecase.Step;
import org.branelia.model.usecase.UseCase;
import org.branelia.ui.texteditor.commands.RemoveExtensionCommand;

import texteditor.spike1.editor.extensions.SelectionCommand;
import texteditor.spike1.editor.extensions.SelectionModifyingDeleteProcessor;
import org.branelia.model.text.TextPackage;

/**
 * A delete in an extension's empty text removes the extension (RemoveExtensionCommand); the caret
 * goes to the end of the step it extended. Any other delete edits the text as usual.
 */
public class ExtensionDeleteProcessor extends SelectionModifyingDeleteProcessor {

	public boolean process(IDocument doc, Object element, int elementOffset, int length) {
		// Reset so that a selection from an earlier call is never reused.
		setSelectionCommand(null);
		StructuralFeatureInstance sfi = (StructuralFeatureInstance) element;
		// The element is the text field; its container is the description, whose container is the
		// extension.
		Extension extension = (Extension) sfi.getContainer().eContainer();
		String text = extension.getDescription().getContents();
		if (text != null && text.length() > 0) {
			return false;
		}
		UseCase useCase = (UseCase) extension.eContainer();
		// The use case and the first extended step are read before the command runs; with no
		// extended steps, no caret position is set.
		Step extended = extension.getExtendedSteps().isEmpty() ? null : extension.getExtendedSteps().get(0);
		TransactionalEditingDomain domain = TransactionalEditingDomain.Factory.INSTANCE.getEditingDomain(extension.eResource().getResourceSet());
		domain.getCommandStack().execute(new RemoveExtensionCommand(domain, useCase, extension));
		if (extended != null) {
			String stepText = extended.getDescription().getContents();
			// The caret goes after the last character of that step's text, e.g. offset 9 for
			// "Enter PIN", or 0 when the text is null.
			setSelectionCommand(new SelectionCommand(new StructuralFeatureInstance(TextPackage.ANNOTATED_TEXT__CONTENTS, extended.getDescription(), extended), SelectionCommand.RELATIVE_TO_OBJECT,
					stepText != null ? stepText.length() : 0));
		}
		return true;
	}
}
