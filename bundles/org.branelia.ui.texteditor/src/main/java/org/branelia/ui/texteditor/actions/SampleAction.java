package org.branelia.ui.texteditor.actions;

import java.io.IOException;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IWorkspaceRoot;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.emf.common.ui.URIEditorInput;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.transaction.RecordingCommand;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.IWorkbenchWindowActionDelegate;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.branelia.model.Factory;
import org.branelia.model.Project;
import org.branelia.model.actor.Actor;
import org.branelia.model.businessobject.BusinessObject;
import org.branelia.model.project.EMFStorage;
import org.branelia.model.project.ProjectFactory;
import org.branelia.model.project.UCProject;
import org.branelia.model.usecase.UseCase;

/**
 * Our sample action implements workbench action delegate.
 * The action proxy will be created by the workbench and
 * shown in the UI. When the user tries to use the action,
 * this delegate will be created and execution will be 
 * delegated to it.
 * @see IWorkbenchWindowActionDelegate
 */
public class SampleAction implements IWorkbenchWindowActionDelegate {

	/**
	 * The constructor.
	 */
	public SampleAction() {
	}

	/**
	 * The action has been activated. The argument of the
	 * method represents the 'real' action sitting
	 * in the workbench UI.
	 * @see IWorkbenchWindowActionDelegate#run
	 */
	public void run(IAction action) {
		try {
			IWorkspaceRoot root = ResourcesPlugin.getWorkspace().getRoot();
			// Every run first deletes any existing EDITORTEST project, so content from a previous
			// run is lost.
			IProject project = root.getProject("EDITORTEST");
			if (project.exists()) {
				project.delete(true, null);
			}
			
			// The new project's editing domain is used so all model changes below go through its
			// command stack.
			final UCProject ucProject = ProjectFactory.createUCProject("EDITORTEST");
			EMFStorage storage = ucProject.getEMFStorage();
			TransactionalEditingDomain domain = storage.getEditingDomain();
			
			// Model changes must run inside a RecordingCommand because the transactional domain
			// rejects writes outside a transaction.
			domain.getCommandStack().execute(new RecordingCommand(domain) {
				@Override
				public void doExecute() {
					Project testProject = ucProject.getProject();
					testProject.setName("EDITORTEST project");
					
					// The use case is created in the main module at business level of the
					// requirement specification.
					UseCase testUC = Factory.eINSTANCE.createUseCase(testProject.getRequirementSpecification().getModuleMain(),
							testProject.getRequirementSpecification().getBusinessLevel());
					
					testUC.setId("UC1");
					testUC.setName("User logs into system");
					
					Actor actor1 = Factory.eINSTANCE.createActor(testProject.getRequirementSpecification().getModuleMain());
					actor1.setId("AC1");
					actor1.getDescription().setContents("Default actor is cool guy");
					
					BusinessObject bo = Factory.eINSTANCE.createBusinessObject(testProject.getRequirementSpecification().getModuleMain());
					bo.setId("BO1");
					bo.getDescription().setContents("A box with stuff");
					
					// The fragment selects the element with id BO1, so the editor opens on the
					// business object created above, not the use case.
					URI useCaseURI = URI.createPlatformResourceURI("/EDITORTEST/project.storage#id=BO1", false);
					IEditorInput input = new URIEditorInput(useCaseURI);
					try {
						// The editor opens inside the transaction, after the model objects exist,
						// so it finds BO1 in the resource.
						PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().openEditor(input, "org.branelia.ui.texteditor.editor");
					} catch (PartInitException e) {
						// A failure to open the editor is printed only; the recorded model changes
						// still commit.
						e.printStackTrace();
					}
				}
			});
		}
		catch (CoreException e) {
			e.printStackTrace();
		}
		catch (IOException ioe) {
			ioe.printStackTrace();
		}
	}

	/**
	 * Selection in the workbench has been changed. We 
	 * can change the state of the 'real' action here
	 * if we want, but this can only happen after 
	 * the delegate has been created.
	 * @see IWorkbenchWindowActionDelegate#selectionChanged
	 */
	public void selectionChanged(IAction action, ISelection selection) {
	}

	/**
	 * We can use this method to dispose of any system
	 * resources we previously allocated.
	 * @see IWorkbenchWindowActionDelegate#dispose
	 */
	public void dispose() {
	}

	/**
	 * Nothing to initialize.
	 * @see IWorkbenchWindowActionDelegate#init
	 */
	public void init(IWorkbenchWindow window) {
	}
}
