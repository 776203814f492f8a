/*
 * Runs NLP processing over the selected annotated elements and projects in a background workspace
 * job. selectionChanged enables the action when any selected object is an AnnotatedElement or
 * IProject, and then keeps the whole selection list. If the active editor shows a URI whose
 * fragment names an artifact, a one-item list with that artifact replaces the kept list. run
 * schedules the job and sets isAccessible to false until done resets it, so selection changes are
 * ignored while it runs. process walks the kept list and hands ProcessingController a compound
 * scope per element and a full scope per project, skipping other objects.
 */
package org.branelia.nlp.ui.actions;

import java.util.ArrayList;
import java.util.List;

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
import org.branelia.nlp.core.change.CompoundScopeOfChange;
import org.branelia.nlp.core.change.FullScopeOfChange;
import org.branelia.nlp.core.change.IScopeOfChange;
import org.branelia.nlp.core.tools.ProcessingController;
import org.branelia.util.ResourceUtils;

/**
 * Our sample action implements workbench action delegate.
 * The action proxy will be created by the workbench and
 * shown in the UI. When the user tries to use the action,
 * this delegate will be created and execution will be 
 * delegated to it.
 * @see IWorkbenchWindowActionDelegate
 */
public class ProcessAffectedElementActionDelegate implements IWorkbenchWindowActionDelegate, IJobChangeListener {
	private IWorkbenchWindow window;
	
	/**
	 * element, spec and ucproject are overwritten on each pass of process and end up holding the
	 * last processed object's values.
	 */
	protected AnnotatedElement element = null;
	protected RequirementSpecification spec = null;
	protected UCProject ucproject;
	/**
	 * False from scheduling until the job finishes; selectionChanged does nothing in the meantime.
	 */
	private boolean isAccessible = true;
	/**
	 * Objects for process: the whole selection list, which may include unsupported objects that
	 * process skips, or a single artifact from the active editor.
	 */
	private List selObjs = null;
	/**
	 * The constructor.
	 */
	public ProcessAffectedElementActionDelegate() {
		super();
	}

	/**
	 * The action has been activated. The argument of the
	 * method represents the 'real' action sitting
	 * in the workbench UI.
	 * @see IWorkbenchWindowActionDelegate#run
	 */
	public void run(final IAction action) {
	    // Processing runs off the UI thread as a workspace job, and the job always reports OK,
	    // since process declares no checked exception.
	    WorkspaceJob job = new WorkspaceJob("Processing affected") {
            @Override
            public IStatus runInWorkspace(IProgressMonitor monitor)
                    throws CoreException {
                process(monitor);
                return Status.OK_STATUS;
            }
	    };
	    // The listener is added before scheduling so that done is never missed, and isAccessible
	    // drops before the job can start.
	    job.addJobChangeListener(this);
	    isAccessible = false;
	    job.schedule();
	}

	private void process(IProgressMonitor monitor) {
        // Each object is processed separately with the same monitor; for example, [element A,
        // project P] makes two calls, first a compound scope holding A, then a full scope of P's
        // specification.
        for (Object selObj : selObjs) {
            if (selObj instanceof AnnotatedElement) {
                element = (AnnotatedElement) selObj;
                ucproject = ResourceUtils.getUCProjectForObject(selObj);
                // The scope is bound to the element's project specification and marks only this
                // element as affected.
                IScopeOfChange scopeOfChange = new CompoundScopeOfChange(
                        ucproject.getProject().getRequirementSpecification());
                scopeOfChange.addAffectedObject(element);
                ProcessingController.getInstance().process(scopeOfChange,
                        monitor);
            }
            if (selObj instanceof IProject) {
                ucproject = ResourceUtils.getUCProjectForObject(selObj);
                spec = ucproject.getProject().getRequirementSpecification();
                element = null;
                // A full scope hands the project's whole specification to the controller.
                IScopeOfChange scopeOfChange = new FullScopeOfChange(spec);
                ProcessingController.getInstance().process(scopeOfChange,
                        monitor);
            }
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
	    if (isAccessible) {
    	    // The action stays disabled unless the loop or the editor check below finds a
    	    // supported target.
    	    action.setEnabled(false);
    	    
    	    if (selection instanceof IStructuredSelection) {
    	        IStructuredSelection ss = (IStructuredSelection) selection;
    	        // One supported object is enough to enable the action and keep the whole list; for
    	        // example, [file, element] is kept as is, and process later skips the file.
    	        for (int i = 0; i < ss.size(); i++) {
    	            Object obj = ss.toArray()[i];
    	            if (obj instanceof AnnotatedElement ||
    	                    obj instanceof IProject ) {
                        action.setEnabled(true);
                        selObjs = ss.toList();
    	                break;
    	            }
    	        }
    	    }
    
    	    IWorkbenchPart part = UIPlugin.getDefault().getWorkbench().getActiveWorkbenchWindow().getActivePage().getActivePart();
    	    if (part instanceof EditorPart) {
    	        EditorPart editor = (EditorPart)part;
    	        IEditorInput input = editor.getEditorInput();
    	        if (input instanceof URIEditorInput) {
    	            URIEditorInput uriEditorInput = (URIEditorInput) input;
    	            URI uri = uriEditorInput.getURI();
    	            IResource resource = getIResource(uri);
    	            // A URI that maps to no workspace resource ends the method here, leaving the
    	            // result of the selection check in place.
    	            if (resource == null) {
    	                return;
    	            }
    	            IProject project = resource.getProject();
    	            UCProject ucproject = project.getAdapter(UCProject.class);
    	            String id = uri.fragment();
    	            // A missing fragment leaves id null, and then no artifact is looked up;
    	            // otherwise a leading id= in any letter case is removed.
    	            if (id != null && id.toLowerCase().startsWith("id=")) {
    	                id = id.substring(3);
    	            }
    	            Artifact selArtifact = id == null ? null : ucproject.getProject().getArtifactById(id);
    	            if (selArtifact != null) {
    	                // The editor's artifact replaces any list taken from the selection.
    	                selObjs = new ArrayList();
    	                selObjs.add(selArtifact);
    	                action.setEnabled(true);
    	            }
    	        }
    	    }
	    }
	}

    /**
     * A platform resource URI such as /resource/p/f drops its first segment and is looked up as
     * p/f under the workspace root. An absolute file URI is matched by its location, and any other
     * URI gives null.
     */
    private static IResource getIResource(URI uri) {
        IResource resource = null;
        if (uri.isPlatformResource()) {
          IPath path = new Path(URI.decode(uri.path())).removeFirstSegments(1);
          resource = ResourcesPlugin.getWorkspace().getRoot().findMember(path);
        }
        else if (uri.isFile() && !uri.isRelative()) {
          resource = ResourcesPlugin.getWorkspace().getRoot().getFileForLocation(new Path(uri.toFileString()));
        }
        return resource;
      }

	/**
	 * We can use this method to dispose of any system
	 * resources we previously allocated.
	 * @see IWorkbenchWindowActionDelegate#dispose
	 */
	public void dispose() {
	}

	/**
	 * Caches the workbench window.
	 * @see IWorkbenchWindowActionDelegate#init
	 */
	public void init(IWorkbenchWindow window) {
		this.window = window;
	}

    @Override
    public void aboutToRun(IJobChangeEvent event) {
    }

    @Override
    public void awake(IJobChangeEvent event) {
    }

    @Override
    public void done(IJobChangeEvent event) {
        // Lets selectionChanged update the targets again once the job is over.
        isAccessible = true;
    }

    @Override
    public void running(IJobChangeEvent event) {
    }

    @Override
    public void scheduled(IJobChangeEvent event) {
    }

    @Override
    public void sleeping(IJobChangeEvent event) {
    }
}
