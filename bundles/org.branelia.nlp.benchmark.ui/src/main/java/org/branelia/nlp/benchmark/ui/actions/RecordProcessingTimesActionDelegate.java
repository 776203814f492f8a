/*
 * A toggle action that starts and stops recording NLP processing times across the workspace and
 * writes a time report when recording ends. When the click checks the action, the icon switches to
 * stop and a dialog asks for the output file. A job then creates a controller with a single
 * gatherer that has no scope and registers that gatherer as log handler and project listener. When
 * the click unchecks the action, the icon returns to play and a job detaches the gatherer,
 * generates the report and offers to open it. The fields carry the controller, gatherer and output
 * file from the start click to the stop click.
 */
package org.branelia.nlp.benchmark.ui.actions;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;

import org.eclipse.core.filesystem.EFS;
import org.eclipse.core.filesystem.IFileStore;
import org.eclipse.core.resources.WorkspaceJob;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.IWorkbenchWindowActionDelegate;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.ide.IDE;
import org.eclipse.ui.progress.UIJob;
import org.branelia.nlp.benchmark.time.TimeAnalyzingDataGatherer;
import org.branelia.nlp.benchmark.time.TimeAnalyzingReportingController;
import org.branelia.nlp.benchmark.ui.Activator;
import org.branelia.nlp.benchmark.ui.dialogs.RecordProcessingTimeDialog;
import org.branelia.nlp.core.tools.ProcessingToolsManager;
import org.branelia.notification.NotificationActivator;
import org.eclipse.jface.window.Window;

public class RecordProcessingTimesActionDelegate implements
									IWorkbenchWindowActionDelegate {

	private IWorkbenchWindow window;
	/**
	 * Filled lazily from the action's own image the first time run or selectionChanged sees the
	 * action, so the original icon can be restored when recording stops or is cancelled.
	 */
	private ImageDescriptor playImageDesc = null;
	private ImageDescriptor stopImageDesc = null;
	private File outputFile = null;
	private TimeAnalyzingReportingController controller;
	private TimeAnalyzingDataGatherer gatherer;

	public void dispose() {
	}

	public void init(IWorkbenchWindow window) {
		this.window = window;
	}

	public void run(IAction action) {
		if (playImageDesc == null){
			playImageDesc = action.getImageDescriptor();
		}
		if (stopImageDesc == null) {
			URL url = null;
			try {
				// The stop icon is resolved relative to the plugin bundle's root entry. If the URL
				// is malformed the descriptor stays null and the icon is simply not swapped.
				url = new URL(Activator.getDefault().getBundle().getEntry("/"), "icons/cview16/clock_stop16.png");
				stopImageDesc = ImageDescriptor.createFromURL(url);
			} catch ( MalformedURLException e1 ) {}
		}
		// isChecked holds the state after the user's click: true means a recording is being
		// started, false means it is being stopped.
		if (action.isChecked()){
			if (stopImageDesc != null){
				action.setImageDescriptor(stopImageDesc);
			}
			RecordProcessingTimeDialog dialog = new RecordProcessingTimeDialog(window.getShell());
			if (dialog.open() == Window.OK){
				outputFile = dialog.getOutputFile();
				WorkspaceJob job = new WorkspaceJob("Starting recording processing time") {
					public IStatus runInWorkspace(IProgressMonitor monitor) throws CoreException {
						controller = new TimeAnalyzingReportingController();
						controller.setLinesVisibleOnTimeChart(false);
						// The gatherer is created without a scope of change, so it records
						// whatever processing happens until the stop click.
						gatherer = new TimeAnalyzingDataGatherer(null);
						controller.addTimeGatherer(gatherer);
						ProcessingToolsManager.getInstance().getLogger().addLogHandler(gatherer);
						NotificationActivator.getDefault().getNotificationService().addUCProjectListener(gatherer);
						return Status.OK_STATUS;
					}
				};
				job.schedule();
				
			} else {
				// Cancelling the dialog restores the play icon and unchecks the action, so the
				// next click starts a recording again.
				action.setImageDescriptor(playImageDesc);
				action.setChecked(!action.isChecked());
			}
		} else {
			action.setImageDescriptor(playImageDesc);
			// controller is null only when no recording was ever started, in which case stopping
			// only resets the icon.
			if (controller != null){
				WorkspaceJob job = new WorkspaceJob("Stopping recording processing time") {
					public IStatus runInWorkspace(IProgressMonitor monitor) throws CoreException {
						// Both registrations are removed before the report is generated, so no
						// further events reach the gatherer while the report is written.
						ProcessingToolsManager.getInstance().getLogger().removeLogHandler(gatherer);
						NotificationActivator.getDefault().getNotificationService().removeUCProjectListener(gatherer);
						controller.generateReport(outputFile);
						final IPath location= Path.fromOSString(outputFile.getAbsolutePath());
						final IFileStore fileStore= EFS.getLocalFileSystem().getStore(location);
						// The prompt and the editor need the UI thread, so they go through a UIJob
						// scheduled 1000 ms later.
						UIJob uiJob = new UIJob("Processing Finished"){
							public IStatus runInUIThread(IProgressMonitor monitor) {
								boolean showReport = MessageDialog.openConfirm(window.getShell(), 
										"Time measurement finished", "NLP processing time measurement has finished.\nDo you want to open the report?");
								if (showReport){
									try {
										IDE.openEditorOnFileStore( window.getActivePage(), fileStore );
									} catch ( PartInitException e ) {
										e.printStackTrace();
									}
								}
								return Status.OK_STATUS;
							}
						};
						uiJob.schedule(1000);
						return Status.OK_STATUS;
					}
				};
				job.schedule();
			}
		}
	}

	public void selectionChanged(IAction action, ISelection selection) {
		// This captures the play icon before the first run, while the action still shows its
		// original image.
		if (playImageDesc == null){
			playImageDesc = action.getImageDescriptor();
		}
	}

}
