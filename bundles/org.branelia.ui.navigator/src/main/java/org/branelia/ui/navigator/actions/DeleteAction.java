/*
 * Context-menu action that removes the selected artifact from its module. selectionChanged keeps
 * the first selected element when it is an artifact. run first closes, without saving, any editor
 * showing that artifact or an artifact contained in it, then executes a recording command on the
 * project's command stack that detaches the artifact from its module's artifact list. An artifact
 * that has no module is left where it is.
 */
package org.branelia.ui.navigator.actions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.command.CommandStack;
import org.eclipse.emf.common.ui.URIEditorInput;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.transaction.RecordingCommand;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IObjectActionDelegate;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchPart;
import org.branelia.model.Artifact;
import org.branelia.model.module.Module;
import org.branelia.model.project.EMFStorage;
import org.branelia.model.project.UCProject;
import org.branelia.util.ResourceUtils;

public class DeleteAction implements IObjectActionDelegate {
	
	private Artifact selectedArtifact;
	/**
	 * The part the action was invoked from; without one, no editors are closed.
	 */
	private IWorkbenchPart activePart;
	
	@Override
	public void setActivePart(IAction action, IWorkbenchPart targetPart) {
		activePart = targetPart;
	}

	@Override
	public void run(IAction action) {
		if (selectedArtifact == null) return;
		UCProject project = ResourceUtils.getUCProjectForEObject(selectedArtifact);
		EMFStorage storage = project.getEMFStorage();
		RecordingCommand command = new RecordingCommand(storage.getEditingDomain()) {
			
			@Override
			protected void doExecute() {
				// The removal happens inside doExecute so that the editing domain records it and
				// it can be undone.
				Module module = selectedArtifact.getModule();
				if (module != null) {
					module.getArtifacts().remove(selectedArtifact);
				}
			}
		};
		// close editor if needed
		if (this.activePart != null) {
			// An open editor for the artifact, or for an artifact inside it, is closed without saving
			// before removal, so it never shows a deleted object.
			IWorkbenchPage activePage = activePart.getSite()
					   .getWorkbenchWindow()
					   .getActivePage();
			// The artifact itself plus everything it contains, so that editors on nested artifacts
			// are closed too; contained objects that are not artifacts are skipped below.
			List<EObject> closed = new ArrayList<>(Collections.singletonList(selectedArtifact));
			selectedArtifact.eAllContents().forEachRemaining(closed::add);
			for (EObject artifact : closed) {
				if (!(artifact instanceof Artifact)) continue;
				// The text editor's input for the artifact (TextEditor.getEditorInputForArtifact), made here
				// so that this bundle does not need the text editor bundle.
				IEditorInput input = new URIEditorInput(URI.createPlatformResourceURI("/" + project.getIProject().getName() + "/project.storage", false).appendFragment("id=" + ((Artifact) artifact).getId()));
				IEditorPart editor = activePage.findEditor(input);
				if (editor != null) {
					// false means the editor's unsaved changes are discarded instead of prompted
					// for.
					activePage.closeEditor(editor, false);
				}
			}
		}
		CommandStack commandStack = storage.getEditingDomain().getCommandStack();
		commandStack.execute(command);
	}

	@Override
	public void selectionChanged(IAction action, ISelection selection) {
		// A selection that is not structured leaves the previously selected artifact in place.
		if (selection instanceof IStructuredSelection) {
			IStructuredSelection structuredSelection = (IStructuredSelection) selection;
			if (structuredSelection.getFirstElement() instanceof Artifact) {
				this.selectedArtifact = (Artifact) structuredSelection.getFirstElement();
			} else {
				this.selectedArtifact = null;
			}
		}

	}

}
