/*
 * Workbench action that runs NLP processing in a background workspace job, either on one annotated
 * element or on a whole project's requirement specification. selectionChanged picks the target:
 * first from the structured selection, then from the active editor's URI, whose fragment names an
 * artifact. run schedules a job that hands the target to ProcessingController. The delegate also
 * listens to its own job, and isAccessible stays false from scheduling until the job is done.
 * While it is false, selection changes leave the target and the action's enabled state as they
 * are.
 */
package org.branelia.nlp.ui.actions;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.resources.WorkspaceJob;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.IJobChangeEvent;
import org.eclipse.core.runtime.jobs.IJobChangeListener;
import org.eclipse.emf.common.ui.URIEditorInput;
import org.eclipse.emf.common.util.URI;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.IWorkbenchWindowActionDelegate;
import org.eclipse.ui.internal.UIPlugin;
import org.eclipse.ui.part.EditorPart;
import org.branelia.model.Artifact;
import org.branelia.model.RequirementSpecification;
import org.branelia.model.annotation.AnnotatedElement;
import org.branelia.model.project.UCProject;
import org.branelia.nlp.core.tools.ProcessingController;
import org.branelia.util.ResourceUtils;

public class ProcessModifiedElementActionDelegate implements IWorkbenchWindowActionDelegate, IJobChangeListener
{
	private IWorkbenchWindow window;
	/**
	 * Targets of process. When both element and spec are set, only element is processed.
	 */
	protected AnnotatedElement element = null;
	protected RequirementSpecification spec = null;
	protected UCProject ucproject;
	/**
	 * False from run until the job's done event. During that time selectionChanged returns at
	 * once, so the target cannot change under the running job.
	 */
	private boolean isAccessible = true;
	
	/**
	 * The action has been activated.
	 * The argument of the method represents the 'real' action sitting
	 * in the workbench UI.
	 * @see IWorkbenchWindowActionDelegate#run
	 */
	public void run(IAction action) {
		WorkspaceJob job = new WorkspaceJob("Processing affected"){ @Override
			public IStatus runInWorkspace(IProgressMonitor monitor) throws CoreException
			{
				process(monitor);
				return Status.OK_STATUS;
			}};
		// Registering this delegate lets done reset isAccessible when the job ends.
		job.addJobChangeListener(this);

		// Cleared before scheduling, so a selection change that arrives while the job is queued
		// cannot replace element or spec.
		isAccessible = false;
			job.schedule();
	}
	
	/**
	 * Checks element first and falls back to spec. If both are null, the job finishes without
	 * doing any work.
	 */
	private void process(IProgressMonitor monitor) {
		if (element != null) {
			ProcessingController.getInstance().process(element, monitor);
		}
		else if (spec != null){
			ProcessingController.getInstance().process(spec, monitor);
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
		if (isAccessible){
			// Disabled up front. Only a branch below that finds a target enables it again, so any
			// other selection leaves the action off.
			action.setEnabled(false);
			if (selection instanceof IStructuredSelection){
				IStructuredSelection ss = (IStructuredSelection)selection;
				Object selObj = ss.getFirstElement();
				if (selObj instanceof AnnotatedElement){
					element = (AnnotatedElement)selObj;
					ucproject = ResourceUtils.getUCProjectForObject(selObj);
					spec = null;
					action.setEnabled(true);
				}
				// A project selection clears element, so process falls back to that project's
				// whole requirement specification.
				if (selObj instanceof IProject){
					ucproject = ResourceUtils.getUCProjectForObject(selObj);
					spec = ucproject.getProject().getRequirementSpecification();
					element = null;
					action.setEnabled(true);
				}
			}

			// Checked after the selection, so an artifact resolved from the active editor's input
			// overrides what the selection chose.
			IWorkbenchPart part = UIPlugin.getDefault().getWorkbench().getActiveWorkbenchWindow().getActivePage().getActivePart();
			if (part instanceof EditorPart){
				EditorPart editor = (EditorPart)part;
				IEditorInput input = editor.getEditorInput();
				if (input instanceof URIEditorInput){
					URIEditorInput uriEditorInput = (URIEditorInput) input;
					URI uri = uriEditorInput.getURI();
					IResource resource = getIResource(uri);
					if (resource == null){
						return;
					}
					IProject project = resource.getProject();
					UCProject ucproject = project.getAdapter(UCProject.class);
					// The fragment holds the artifact id, with an optional "id=" prefix in any
					// case. For example, fragment "ID=42" gives id "42".
					String id = uri.fragment();
					if (id == null){
						return;
					}
					if (id.toLowerCase().startsWith("id=")){
						id = id.substring(3);
					}
					// If no artifact has this id, the target chosen from the selection stays. If
					// one is found, element wins over the spec set alongside it, so only the
					// artifact is processed.
					Artifact selArtifact = ucproject.getProject().getArtifactById(id);
					if (selArtifact != null){
						ucproject = ResourceUtils.getUCProjectForObject(selArtifact);
						spec = ucproject.getProject().getRequirementSpecification();
						element = selArtifact;
						action.setEnabled(true);
					}
				}
			}
		}
	}
	
	/**
	 * Maps an EMF URI to a workspace resource, or returns null. For platform:/resource/proj/a.xml,
	 * the path "/resource/proj/a.xml" loses its first segment and becomes "proj/a.xml", which is
	 * looked up under the workspace root. An absolute file URI is matched by its file-system
	 * location; any other URI gives null.
	 */
	private static IResource getIResource(URI uri) {
		IResource resource = null;
		if (uri.isPlatformResource()) {
			IPath path = new Path(URI.decode(uri.path()));
			path = path.removeFirstSegments(1);
			resource = ResourcesPlugin.getWorkspace().getRoot().findMember(path);
		} else if (uri.isFile() && !uri.isRelative()) {
			resource = ResourcesPlugin.getWorkspace().getRoot().getFileForLocation(new Path(uri.toFileString()));
		}
		return resource;
	}
	
	public void dispose() {
	}
	public void init(IWorkbenchWindow window) {
		this.window = window;
	}
	
	@Override
	public void aboutToRun(IJobChangeEvent event)
	{
	}
	@Override
	public void awake(IJobChangeEvent event)
	{
	}
	@Override
	public void done(IJobChangeEvent event)
	{
		isAccessible = true;
	}
	@Override
	public void running(IJobChangeEvent event)
	{
	}
	@Override
	public void scheduled(IJobChangeEvent event)
	{
	}
	@Override
	public void sleeping(IJobChangeEvent event)
	{
	}
	
}
