/*
 * Clears the NLP annotations of one annotated element, or of a whole project's requirement
 * specification, in a background workspace job. selectionChanged picks the target: an
 * AnnotatedElement or an IProject first in the selection. If the active editor shows a URI whose
 * fragment names an artifact, that artifact replaces the selection's target. run schedules the job
 * and sets isAccessible to false until the listener's done resets it, so selection changes during
 * the job leave the target alone. process builds a compound scope for an element or a full scope
 * for a specification, then runs AnnotationsClearer inside a RecordingCommand that cannot be
 * undone.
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
import org.eclipse.emf.transaction.RecordingCommand;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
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
import org.branelia.nlp.core.change.AnnotationsClearer;
import org.branelia.nlp.core.change.CompoundScopeOfChange;
import org.branelia.nlp.core.change.FullScopeOfChange;
import org.branelia.nlp.core.change.IScopeOfChange;
import org.branelia.util.ResourceUtils;

public class ClearAnnotationsActionDelegate implements IWorkbenchWindowActionDelegate, IJobChangeListener {
    private IWorkbenchWindow window;

    /**
     * Single-element target; when set, process uses it and ignores spec.
     */
    protected AnnotatedElement element = null;
    /**
     * Whole-specification target, used only when element is null.
     */
    protected RequirementSpecification spec = null;
    protected UCProject ucproject;
    /**
     * False while a scheduled job has not finished; selectionChanged then keeps the current
     * targets and enabled state.
     */
    private boolean isAccessible = true;

    /**
     * The constructor.
     */
    public ClearAnnotationsActionDelegate() {
        super();
    }

    /**
     * The action has been activated. The argument of the method represents the
     * 'real' action sitting in the workbench UI.
     *
     * @see IWorkbenchWindowActionDelegate#run
     */
    public void run(final IAction action) {
        // The clearing runs off the UI thread as a workspace job, and the job always reports OK,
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
        // The element branch comes first; for an artifact found through the editor both fields are
        // set, and only that element is cleared.
        if (element != null) {
            // The compound scope is bound to the element's project specification and lists just
            // this element as affected.
            final IScopeOfChange scopeOfChange = new CompoundScopeOfChange(
                    ResourceUtils.getUCProjectForEObject(element).getProject().getRequirementSpecification());
            scopeOfChange.addAffectedObject(element);

            // The editing domain comes from the scope's specification, so the write runs in that
            // project's transaction.
            UCProject ucproject = ResourceUtils.getUCProjectForObject(scopeOfChange.getRequirementSpecification());
            TransactionalEditingDomain domain = ucproject.getEMFStorage().getEditingDomain();

            domain.getCommandStack().execute(new RecordingCommand(domain) {
                @Override
                protected void doExecute() {
                    // nothing rewrites the cleared annotations, so the references kept ones (a
                    // user's transactions) hold to them are dropped
                    AnnotationsClearer.restoreReferences(scopeOfChange, AnnotationsClearer.clearAnnotations(scopeOfChange));
                }

                // Undo and redo are both refused, so the clearing cannot be reversed through the
                // command stack.
                @Override
                public boolean canUndo() {
                    return false;
                }

                @Override
                public boolean canRedo() {
                    return false;
                }
            });

        }
        else if (spec != null) {
            // A full scope covers the whole specification, so the clearing applies to all of it,
            // not to one element.
            final IScopeOfChange scopeOfChange =  new FullScopeOfChange(spec);

            UCProject ucproject = ResourceUtils.getUCProjectForObject(scopeOfChange.getRequirementSpecification());
            TransactionalEditingDomain domain = ucproject.getEMFStorage().getEditingDomain();

            domain.getCommandStack().execute(new RecordingCommand(domain) {
                @Override
                protected void doExecute() {
                    // nothing rewrites the cleared annotations, so the references kept ones (a
                    // user's transactions) hold to them are dropped
                    AnnotationsClearer.restoreReferences(scopeOfChange, AnnotationsClearer.clearAnnotations(scopeOfChange));
                }

                @Override
                public boolean canUndo() {
                    return false;
                }

                @Override
                public boolean canRedo() {
                    return false;
                }
            });

        }
    }

    @Override
    public void selectionChanged(IAction action, ISelection selection) {
        // While a job runs, selection events change nothing.
        if (isAccessible) {
            // Disabled until a supported target is found below.
            action.setEnabled(false);
            if (selection instanceof IStructuredSelection) {
                IStructuredSelection ss = (IStructuredSelection) selection;
                Object selObj = ss.getFirstElement();
                // Only the first selected object is checked; an element target nulls spec, and a
                // project target nulls element, so only one is set at a time.
                if (selObj instanceof AnnotatedElement) {
                    element = (AnnotatedElement) selObj;
                    this.ucproject = ResourceUtils.getUCProjectForObject(selObj);
                    spec = null;
                    action.setEnabled(true);
                }
                if (selObj instanceof IProject) {
                    this.ucproject = ResourceUtils.getUCProjectForObject(selObj);
                    spec = ucproject.getProject().getRequirementSpecification();
                    element = null;
                    action.setEnabled(true);
                }
            }

            // The active editor is checked after the selection, so an artifact found here
            // overrides the selection's target.
            IWorkbenchPart part = UIPlugin.getDefault().getWorkbench().getActiveWorkbenchWindow().getActivePage().getActivePart();
            if (part instanceof EditorPart) {
                EditorPart editor = (EditorPart)part;
                IEditorInput input = editor.getEditorInput();
                if (input instanceof URIEditorInput) {
                    URIEditorInput uriEditorInput = (URIEditorInput) input;
                    URI uri = uriEditorInput.getURI();
                    IResource resource = getIResource(uri);
                    // getIResource returns null for a URI that is neither a platform resource nor
                    // an absolute file URI; such inputs, and URIs without a fragment, are skipped.
                    if (resource == null || uri.fragment() == null) {
                        return;
                    }
                    IProject project = resource.getProject();
                    UCProject ucproject = project.getAdapter(UCProject.class);
                    // The fragment is read as an artifact id, with a leading id= in any letter
                    // case removed; for example, ID=UC3 becomes UC3.
                    String id = uri.fragment();
                    if (id.toLowerCase().startsWith("id=")) {
                        id = id.substring(3);
                    }
                    Artifact selArtifact = ucproject.getProject().getArtifactById(id);
                    if (selArtifact != null) {
                        // ucproject here is the local declared above, not the field; the
                        // artifact's own project supplies spec, and the artifact becomes the
                        // element target.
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
     * Maps an EMF URI to a workspace resource. A platform resource URI such as /resource/p/f loses
     * its first segment, becoming p/f, and is looked up under the workspace root. An absolute file
     * URI is matched by its file system location. Any other URI gives null.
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

    @Override
    public void dispose() {
    }

    @Override
    public void init(IWorkbenchWindow window) {
        this.window = window;
    }

    @Override
    public void aboutToRun(IJobChangeEvent event) {
    }

    @Override
    public void awake(IJobChangeEvent event) {
    }

    /**
     * Turns selection tracking back on once the job ends, whatever its result.
     */
    @Override
    public void done(IJobChangeEvent event) {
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
