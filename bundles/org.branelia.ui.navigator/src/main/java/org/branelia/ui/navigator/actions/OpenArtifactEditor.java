/*
 * View action that opens the text editor on the last selected artifact. selectionChanged turns an
 * artifact selection into a platform resource URI of the form
 * "/<project>/project.storage#id=<id>". run wraps that URI in an editor input, opens or reuses the
 * editor, and then clears the URI, so each run needs a fresh artifact selection first.
 */
package org.branelia.ui.navigator.actions;

import org.eclipse.emf.common.ui.URIEditorInput;
import org.eclipse.emf.common.util.URI;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IViewActionDelegate;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.statushandlers.StatusManager;
import org.branelia.model.Artifact;
import org.branelia.util.ResourceUtils;

public class OpenArtifactEditor implements IViewActionDelegate {

	/**
	 * Null until an artifact that belongs to a resource is selected, and null again after each
	 * run.
	 */
	private URI artifactURI;

	@Override
	public void init(IViewPart view) {
		
	}

	@Override
	public void run(IAction action) {
		
		// No artifact has been selected since the last run, so no editor is opened.
		if (artifactURI == null) {
			return;
		}
		
		IEditorInput input = new URIEditorInput(artifactURI);
		
		// open editor
		try {
			// Matching on both input and editor id reuses a text editor already open on this
			// artifact instead of opening a second one, and true activates it.
			PlatformUI.getWorkbench().getActiveWorkbenchWindow()
				.getActivePage().openEditor( input, "org.branelia.ui.texteditor.editor", true,
						IWorkbenchPage.MATCH_INPUT | IWorkbenchPage.MATCH_ID);

		} catch (PartInitException e) {
			// A failure to open is shown through the status manager instead of being thrown.
			StatusManager.getManager().handle(e.getStatus());			
		}		
		
		//clear URI
		artifactURI = null;
	}

	@Override
	public void selectionChanged(IAction action, ISelection selection) {
		System.out.println(action.toString());
		if (selection instanceof IStructuredSelection) {
			IStructuredSelection structuredSelection = (IStructuredSelection) selection;
			// Non-artifact selections keep the previous URI.
			// A deleted artifact (in no project any more) keeps the previous URI too.
			if (!(structuredSelection.getFirstElement() instanceof Artifact) || ((Artifact) structuredSelection.getFirstElement()).eResource() == null) {
				return;
			} else {
				Artifact selectedArtifact = (Artifact) structuredSelection.getFirstElement();
				String projectName = ResourceUtils.getUCProjectForEObject(selectedArtifact).getIProject().getName();
				artifactURI = URI.createPlatformResourceURI("/" + projectName + "/project.storage", false).appendFragment("id=" + selectedArtifact.getId());				
			}
		}
	}

}
