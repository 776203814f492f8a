/*
 * Opens the selected artifact in the transactions editor. As a selection listener it enables
 * itself only when exactly one Artifact is selected, and it remembers that artifact. run then
 * builds a URI input that names the artifact inside its project's project.storage file. It opens
 * the matching editor or reuses one already open.
 */
package org.branelia.transactions.ui.actions;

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

public class OpenEditorAction extends Action implements
		ISelectionChangedListener {

	private Artifact selectedArtifact;

	private final IWorkbenchSite wSite;

	public OpenEditorAction(IWorkbenchSite site) {
		this.wSite = site;
		// Stays disabled until calculateEnabled sees a single Artifact.
		this.setEnabled(false);
	}

	@Override
	public void run() {
		if (selectedArtifact == null) {
			return;
		}
		IEditorInput input = getEditorInputForArtifact(selectedArtifact);
		if (input != null) {
			try {
				// The use case's text editor takes the same input, so the editor id must match too.
				wSite.getPage().openEditor(input, "org.branelia.transactions.ui.transactionsEditor", true,
						IWorkbenchPage.MATCH_INPUT | IWorkbenchPage.MATCH_ID);
			} catch (PartInitException e) {
				// Failures to open are reported through the status manager rather than thrown.
				StatusManager.getManager().handle(e.getStatus());
			}
		}
	}

	/**
	 * Get the editor input for an artifact. Returns null if the artifact
	 * does not belong to a project.
	 *
	 * @param artifact
	 * @return
	 */
	public URIEditorInput getEditorInputForArtifact(Artifact artifact) {
		URIEditorInput result = null;
		UCProject project = ResourceUtils.getUCProjectForEObject(artifact);
		if (project != null) {
			// For project Shop and artifact id UC1 this gives
			// platform:/resource/Shop/project.storage#id=UC1; the false argument leaves the path
			// unencoded.
			URI artifactURI = URI.createPlatformResourceURI("/"
					+ project.getIProject().getName() + "/project.storage", false).appendFragment("id="
					+ artifact.getId());
			result = new URIEditorInput(artifactURI);
		}

		return result;
	}

	@Override
	public void selectionChanged(SelectionChangedEvent event) {
		ISelection selection = event.getSelection();
		calculateEnabled(selection);
	}

	public void calculateEnabled(ISelection selection) {
		boolean enabled = false;
		if (selection instanceof IStructuredSelection) {
			IStructuredSelection selection1 = (IStructuredSelection) selection;
			// Empty, multiple or non-Artifact selections leave enabled false; selectedArtifact
			// changes only when a single Artifact is selected.
			if (selection1.size() == 1
					&& selection1.getFirstElement() instanceof Artifact) {
				enabled = true;
				selectedArtifact = (Artifact) selection1.getFirstElement();
			}
		}
		this.setEnabled(enabled);
	}
}
