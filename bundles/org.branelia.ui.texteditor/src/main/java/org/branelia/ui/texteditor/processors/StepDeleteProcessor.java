package org.branelia.ui.texteditor.processors;

import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.jface.text.IDocument;
import org.cyvaria.emf.utils.StructuralFeatureInstance;
import org.branelia.model.usecase.Scenario;
import org.branelia.model.usecase.Step;
import org.branelia.ui.texteditor.commands.RemoveStepCommand;

import texteditor.spike1.editor.extensions.SelectionCommand;
import texteditor.spike1.editor.extensions.SelectionModifyingDeleteProcessor;
import org.branelia.model.text.TextPackage;

/**
 * A delete in an empty step's text removes the step (RemoveStepCommand: not when it has nested
 * steps, nor the only step of its scenario); the caret goes to the end of the previous step, or to
 * the start of the next one. Any other delete edits the text as usual.
 */
public class StepDeleteProcessor extends SelectionModifyingDeleteProcessor {

	/**
	 * Returns false to let the text delete go ahead, and true when it is consumed. The element's
	 * parent is the step.
	 */
	public boolean process(IDocument doc, Object element, int elementOffset, int length) {
		setSelectionCommand(null);
		StructuralFeatureInstance sfi = (StructuralFeatureInstance) element;
		Step step = (Step) sfi.getParent();
		String text = step.getDescription().getContents();
		if (text != null && text.length() > 0) {
			return false;
		}
		Scenario scenario = (Scenario) step.eContainer();
		// The only step of a scenario, or a step with nested steps, is kept. True still consumes
		// the delete, so nothing else happens to the empty text.
		if (scenario.getSteps().size() < 2 || step.getScenario().getSteps().size() > 0) {
			return true;
		}
		int index = scenario.getSteps().indexOf(step);
		// Taken before the removal: the previous step, or else the next one, which exists because
		// the scenario has at least two steps.
		Step neighbour = index > 0 ? scenario.getSteps().get(index - 1) : scenario.getSteps().get(index + 1);
		TransactionalEditingDomain domain = TransactionalEditingDomain.Factory.INSTANCE.getEditingDomain(step.eResource().getResourceSet());
		domain.getCommandStack().execute(new RemoveStepCommand(domain, scenario, step));
		String neighbourText = neighbour.getDescription().getContents();
		// After a previous step, the caret goes to the end of its text, e.g. "Open form" gives 9.
		// At the next step it goes to offset 0.
		int offset = index > 0 && neighbourText != null ? neighbourText.length() : 0;
		setSelectionCommand(new SelectionCommand(new StructuralFeatureInstance(TextPackage.ANNOTATED_TEXT__CONTENTS, neighbour.getDescription(), neighbour), SelectionCommand.RELATIVE_TO_OBJECT, offset));
		return true;
	}
}
