/*
 * JFace action that opens the text editor on the single selected artifact and listens to selection
 * changes to keep its enabled state. calculateEnabled enables it only for a structured selection
 * of exactly one artifact and remembers that artifact. run resolves the artifact's project, builds
 * the "/<project>/project.storage#id=<id>" input and opens or activates the editor. The action
 * starts disabled until a selection has been evaluated.
 */
package org.branelia.ui.navigator.actions;

import org.eclipse.emf.common.ui.URIEditorInput;
import org.eclipse.emf.common.util.URI;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchSite;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.statushandlers.StatusManager;
import org.branelia.model.Artifact;
import org.branelia.model.project.UCProject;
import org.branelia.util.ResourceUtils;

public class OpenEditorAction extends Action implements ISelectionChangedListener {
	
	/**
	 * Kept from the last qualifying selection; a later selection that does not qualify disables
	 * the action but leaves this field as it is.
	 */
	private Artifact selectedArtifact;
	private IWorkbenchSite wSite;
	
	public OpenEditorAction(IWorkbenchSite site) {
		wSite = site;
		this.setEnabled(false);
	}
	
	@Override
	public void run() {
		if (selectedArtifact == null) return;
		// The text editor's input for the artifact (TextEditor.getEditorInputForArtifact), made here
		// so that this bundle does not need the text editor bundle.
		UCProject project = ResourceUtils.getUCProjectForEObject(selectedArtifact);
		// When no project can be resolved there is no input, and nothing is opened.
		IEditorInput input = project == null ? null : new URIEditorInput(URI.createPlatformResourceURI("/" + project.getIProject().getName() + "/project.storage", false).appendFragment("id=" + selectedArtifact.getId()));
		if (input != null) {
			try {
				// The Transactions editor takes the same input, so the editor id must match too.
				wSite.getPage().openEditor(input, "org.branelia.ui.texteditor.editor", true,
						IWorkbenchPage.MATCH_INPUT | IWorkbenchPage.MATCH_ID);
			} catch (PartInitException e) {
				// A failure to open is shown through the status manager instead of being thrown.
				StatusManager.getManager().handle(e.getStatus());
			}
		}
	}

	@Override
	public void selectionChanged(SelectionChangedEvent event) {
		ISelection selection = event.getSelection();
		this.calculateEnabled(selection);
	}

	public void calculateEnabled(ISelection selection) {
		boolean enable = false;
		if (selection instanceof IStructuredSelection) {
			IStructuredSelection structuredSelection = (IStructuredSelection) selection;
			// Example: two selected artifacts give a size of 2, so the action is disabled and the
			// remembered artifact is unchanged.
			if (structuredSelection.size() == 1 && structuredSelection.getFirstElement() instanceof Artifact) {
				enable = true;
				this.selectedArtifact = (Artifact) structuredSelection.getFirstElement();
			}
		}
		this.setEnabled(enable);		
	}

}
