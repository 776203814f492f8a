package org.branelia.ui.texteditor.commands;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.transaction.RecordingCommand;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.branelia.model.Factory;
import org.branelia.model.usecase.Extension;
import org.branelia.model.usecase.Step;
import org.branelia.model.usecase.UseCase;

public final class AddExtensionCommand extends RecordingCommand {
	private Step step;
	private UseCase useCase;
	private Extension extension;
	
	/**
	 * Allocate a command to add extension to the given step. 
	 * 
	 * @param domain
	 * @param step
	 */
	public AddExtensionCommand(TransactionalEditingDomain domain, Step step) {
		super(domain);
		
		this.step = step;		
		// The walk up the containment chain stops only at a UseCase; a step with no use case among
		// its ancestors ends in a null container and fails here.
		EObject container = step.eContainer();
		while (! (container instanceof UseCase)) {
		    container = container.eContainer();
		}
		this.useCase = (UseCase)container;
	}
	
	@Override
	protected void doExecute() {

		// The extension is created on execution, so getExtension stays null until then.
		this.extension = Factory.eINSTANCE.createExtension();
		
		// Every new extension starts with one empty step in its scenario.
		Step s = Factory.eINSTANCE.createStep();
		if (extension.getScenario().getSteps().isEmpty()) // the factory may have given it one already
		extension.getScenario().getSteps().add(s);
		
		// Both ends of the step/extension link are set here, and the extension is then contained
		// by the use case.
		extension.getExtendedSteps().add(step);
		step.getExtensions().add(extension);

		// Register the extension with the use case
		useCase.getExtensions().add(extension);
	}
	
	/**
	 * Returns the extension, once the command has been executed.
	 * 
	 * @return extension added or null if the command has not been (successfully) executed yet.
	 */
	public Extension getExtension() {
		return extension;
	}

}
