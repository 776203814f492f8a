package org.branelia.ui.texteditor.commands;

import org.eclipse.emf.transaction.RecordingCommand;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.branelia.model.usecase.Extension;
import org.branelia.model.usecase.UseCase;

public final class RemoveExtensionCommand extends RecordingCommand {
	private UseCase usecase;
	private Extension extension;
	
	/**
	 * Allocate a command to remove a step's extension. 
	 * 
	 * @param domain
	 * @param usecase
	 * @param extension
	 */
	public RemoveExtensionCommand(TransactionalEditingDomain domain,  UseCase usecase, Extension extension) {
		super(domain);
		
		this.usecase = usecase;	
		this.extension = extension;
	}
	
	@Override
	protected void doExecute() {
		// Clear the extended steps so that they no longer point to us and we no longer point to them
		extension.getExtendedSteps().clear();
		usecase.getExtensions().remove(extension);
	}
}
