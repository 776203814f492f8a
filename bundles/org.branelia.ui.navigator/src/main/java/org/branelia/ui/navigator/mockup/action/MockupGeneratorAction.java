/*
 * Generates mockups for the mockup node selected in a Common Navigator, running the work as a
 * user-visible workspace job. The workbench calls setActivePart, which keeps the navigator's
 * viewer, and selectionChanged, which keeps the selected node. run then schedules a job whose
 * runJob exports the node's project. Whatever the outcome, a second job refreshes that node in the
 * viewer on the UI thread. Both fields are shared between these callbacks and the background job,
 * so they must be set before run is invoked.
 */
package org.branelia.ui.navigator.mockup.action;

import org.eclipse.core.resources.WorkspaceJob;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.ui.IObjectActionDelegate;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.navigator.CommonNavigator;
import org.eclipse.ui.progress.WorkbenchJob;
import org.eclipse.ui.statushandlers.StatusManager;
import org.branelia.mockup.MockupNode;
import org.branelia.mockup.generator.MockupGenerator;
import org.branelia.model.project.UCProject;

public class MockupGeneratorAction implements IObjectActionDelegate {

	/**
	 * Null when the active part is not a Common Navigator; in that case refreshViewer does
	 * nothing.
	 */
	private TreeViewer viewer;
	/**
	 * Last MockupNode selected. An empty selection, or one whose first element is another type,
	 * keeps the previous value.
	 */
	private MockupNode mockupNode;

	public IStatus runJob(IProgressMonitor monitor) {
		UCProject ucProject = mockupNode.getUCProject();
		MockupGenerator generator = new MockupGenerator(ucProject);

		// Starts as OK with the completion message and is returned unchanged only when the export
		// succeeds.
		IStatus resultStatus = new Status(IStatus.OK, "org.branelia.mockup", IStatus.OK, Messages.MockupGeneratorAction_MockupGenerationCompleted, null); //$NON-NLS-1$
		try {
			generator.exportProject(ucProject.getProject());
		}
		catch (CoreException e) {
			// On failure, partial output is removed; the export's status is returned, or the
			// cleanup's status when cleanup also fails.
			resultStatus = e.getStatus();
			try {
				generator.cleanGeneratedMockup(null);
			}
			catch (CoreException e1) {
				resultStatus = e1.getStatus();
			}
			// The export's own status is logged even when the cleanup failure's status is the one
			// returned.
			StatusManager.getManager().handle(e.getStatus(), StatusManager.LOG);
			return resultStatus;
		}
		catch (Exception e) {
			try {
				generator.cleanGeneratedMockup(null);
			}
			catch (CoreException e1) {
				resultStatus = e1.getStatus();
			}
			// For any other exception, partial output is cleaned up the same way, then an ERROR
			// status built from the exception's message is returned.
			resultStatus = new Status(IStatus.ERROR, "org.branelia.mockup", e.getMessage()); //$NON-NLS-1$
			return resultStatus;
		}
		finally {
			// Runs on success and on both early returns, so the navigator is always refreshed.
			refreshViewer();
		}

		return resultStatus;
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see org.eclipse.ui.IActionDelegate#run(org.eclipse.jface.action.IAction)
	 */
	@Override
	public void run(IAction action) {
		Job generationJob = new WorkspaceJob(Messages.MockupGeneratorAction_MockupGenerationInProgress) {

			@Override
			public IStatus runInWorkspace(final IProgressMonitor monitor) throws CoreException {
				// WorkspaceJob runs this inside a workspace operation, batching resource change
				// events until generation ends.
				return runJob(monitor);
			}
		};
		generationJob.setUser(true);
		generationJob.schedule();
	}

	private void refreshViewer() {
		if (viewer != null) {
			// WorkbenchJob runs on the UI thread, which the viewer needs because runJob executes
			// on a worker thread.
			Job refreshJob = new WorkbenchJob(Messages.MockupGeneratorAction_NavigatorRefreshInProgress) {
				@Override
				public IStatus runInUIThread(IProgressMonitor monitor) {
					// Refreshes only the node's subtree, so the content provider re-reads the
					// mockup folder's members.
					viewer.refresh(mockupNode);
					return new Status(IStatus.OK, "org.branelia.mockup", IStatus.OK, Messages.MockupGeneratorAction_NavigatorRefreshCompleted, null); //$NON-NLS-1$
				}
			};
			refreshJob.setUser(true);
			refreshJob.schedule();
		}
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see org.eclipse.ui.IActionDelegate#selectionChanged(org.eclipse.jface.action.IAction, org.eclipse.jface.viewers.ISelection)
	 */
	@Override
	public void selectionChanged(IAction action, ISelection selection) {
		if (selection.isEmpty()) {
			return;
		}

		if (selection instanceof IStructuredSelection) {
			IStructuredSelection sSelection = (IStructuredSelection) selection;
			// Only the first element of a multiple selection is used.
			if (sSelection.getFirstElement() instanceof MockupNode) {
				mockupNode = (MockupNode) sSelection.getFirstElement();
			}
		}
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see org.eclipse.ui.IObjectActionDelegate#setActivePart(org.eclipse.jface.action.IAction, org.eclipse.ui.IWorkbenchPart)
	 */
	@Override
	public void setActivePart(IAction action, IWorkbenchPart targetPart) {
		if (targetPart instanceof CommonNavigator) {
			CommonNavigator n = (CommonNavigator) targetPart;
			viewer = n.getCommonViewer();
		}
		else {
			viewer = null;
		}
	}
}
