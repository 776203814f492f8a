package org.branelia.ui.texteditor.commands;

import org.eclipse.core.runtime.Assert;
import org.eclipse.emf.transaction.RecordingCommand;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.branelia.model.usecase.Extension;
import org.branelia.model.usecase.Scenario;
import org.branelia.model.usecase.Step;
import org.branelia.model.usecase.UseCase;

public class RemoveStepCommand extends RecordingCommand {
	private final Scenario scenario;
	private final Step step;

	public RemoveStepCommand(TransactionalEditingDomain domain, Scenario scenario, Step step) {
		super(domain);		
		this.scenario = scenario;
		this.step = step;
	}

	/**
	 * This removes extensions that are referred to from this step, only if they are referred to by NO
	 * other step.
	 * 
	 * @param step
	 */
	private void removeStepExtensions(Step step) {
		// Scan the step's extensions
		for (Extension extension : step.getExtensions()) {
			// Only this step extends it
			if (extension.getExtendedSteps().size() == 1) {
				// An extension referred to by only one step must be contained directly by a
				// UseCase.
				Assert.isTrue(extension.eContainer() instanceof UseCase);
				UseCase usecase = (UseCase)extension.eContainer();
				usecase.getExtensions().remove(extension);
			}
		}
	}
	
	@Override
	protected void doExecute() {
		// Steps of a non-empty scenario are left in place
		if (step.getScenario().getSteps().size() > 0) {
			return;
		}
	
		scenario.getSteps().remove(step);
		
		// Extensions are checked after the step is removed; one counts as unused only when this
		// step is its single extended step.
		removeStepExtensions(step);
	}
}
