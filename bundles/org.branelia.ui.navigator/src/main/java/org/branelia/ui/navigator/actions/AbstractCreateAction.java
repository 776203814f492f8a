/*
 * Base for navigator context-menu actions that add a new artifact under a selected module.
 * selectionChanged resolves the module, either directly or as a requirement specification's main
 * module, along with the storage of its project. run asks the subclass for a recording command,
 * executes it on that storage's editing domain, then opens the text editor on whatever artifact
 * the command stored in createdObject. Subclasses build their commands from AddNewCommand, which
 * binds to the same editing domain.
 */
package org.branelia.ui.navigator.actions;

import org.eclipse.emf.common.command.CommandStack;
import org.eclipse.emf.common.ui.URIEditorInput;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.transaction.RecordingCommand;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IObjectActionDelegate;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.statushandlers.StatusManager;
import org.branelia.model.Artifact;
import org.branelia.model.RequirementSpecification;
import org.branelia.model.module.Module;
import org.branelia.model.project.EMFStorage;
import org.branelia.model.project.UCProject;
import org.branelia.util.ResourceUtils;

public abstract class AbstractCreateAction implements IObjectActionDelegate {
	protected IViewPart view; 
	/**
	 * Set by selectionChanged, and null when the first selected element is neither a module nor a
	 * requirement specification.
	 */
	protected Module module; 
	/**
	 * Storage of the module's project; a later selection that yields no module keeps the previous
	 * value.
	 */
	protected EMFStorage storage;
	/**
	 * Written by the subclass's command while it executes; run reads it afterwards to choose the
	 * artifact to open.
	 */
	protected Artifact createdObject;
	@Override
	public void setActivePart(IAction action, IWorkbenchPart targetPart) {

	}

	@Override
	public void run(IAction action) {
		// A null command means there is nothing to create, so nothing is executed or opened.
		RecordingCommand command = prepareCommand();
		if (command != null) {
			CommandStack commandStack = storage.getEditingDomain().getCommandStack();
			// Running through the command stack executes doExecute inside a transaction and makes
			// the creation undoable.
			commandStack.execute(command);
			if (createdObject != null) {
				String projectName = ResourceUtils.getUCProjectForEObject(createdObject).getIProject().getName();
				IEditorInput input = null;
				// The artifact is addressed by id inside the project's project.storage file, e.g.
				// "/Demo/project.storage#id=42" (the fragment is appended: the path argument is not parsed
				// for one).
				URI artifactURI = URI.createPlatformResourceURI("/" + projectName + "/project.storage", false).appendFragment("id=" + createdObject.getId());
				if (artifactURI != null) {
					input = new URIEditorInput(artifactURI);
					try {
						// Opens the text editor by its id; a failure to open is reported through
						// the status manager instead of being thrown.
						PlatformUI.getWorkbench().getActiveWorkbenchWindow()
							.getActivePage().openEditor(input, "org.branelia.ui.texteditor.editor");
					} catch (PartInitException e) {
						StatusManager.getManager().handle(e.getStatus());
					}
			    }
			}			
		}
	}

	protected abstract RecordingCommand prepareCommand();

	@Override
	public void selectionChanged(IAction action, ISelection selection) {
		module = null;
		if (selection instanceof IStructuredSelection) {
			IStructuredSelection structuredSelection = (IStructuredSelection) selection;
			// Only the first element counts, so a multi-selection acts on its first item.
			if (structuredSelection.getFirstElement() instanceof Module) {
				module = (Module) structuredSelection.getFirstElement();
			} else if (structuredSelection.getFirstElement() instanceof RequirementSpecification){
				module = ((RequirementSpecification) structuredSelection.getFirstElement()).getModuleMain();
			}
		}
		if (module != null) {
			UCProject project = ResourceUtils.getUCProjectForEObject(module);
			storage = project.getEMFStorage();
		}
	}
	/**
	 * The constructor reads storage, so a command can only be built after selectionChanged has
	 * resolved a module; until then storage is null.
	 */
	protected abstract class AddNewCommand extends RecordingCommand {
		public AddNewCommand() {
			super(storage.getEditingDomain());
		}
	}
}
