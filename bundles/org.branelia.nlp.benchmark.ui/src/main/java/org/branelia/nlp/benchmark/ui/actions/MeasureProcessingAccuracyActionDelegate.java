/*
 * Lets the user measure how accurately NLP processing annotates model elements. The user picks
 * pattern elements, elements to check, annotation types, an output file and an offset tolerance in
 * a dialog. A background workspace job then builds an AccuracyAnalysingController, analyses and
 * writes the report. A UI job then asks whether to open that report. The window stored by init
 * supplies the shell and page for both the dialog and the prompt.
 */
package org.branelia.nlp.benchmark.ui.actions;

import java.io.File;
import java.util.Set;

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
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.IWorkbenchWindowActionDelegate;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.ide.IDE;
import org.eclipse.ui.progress.UIJob;
import org.branelia.nlp.benchmark.accuracy.AccuracyAnalysingController;
import org.branelia.nlp.benchmark.ui.dialogs.MeasureProcessingAccuracyDialog;
import org.eclipse.jface.window.Window;

public class MeasureProcessingAccuracyActionDelegate implements
									IWorkbenchWindowActionDelegate {

	private IWorkbenchWindow window;

	public void dispose() {
	}

	public void init(IWorkbenchWindow window) {
		this.window = window;
	}

	public void run(IAction action) {
		// The dialog is modal, so open blocks until the user closes it, and the getters below read
		// what was chosen.
		MeasureProcessingAccuracyDialog dialog = new MeasureProcessingAccuracyDialog(window.getShell());
		// A cancelled dialog does nothing.
		if (dialog.open() == Window.OK){
			// The choices are copied into final locals so that the anonymous job, which runs later
			// on another thread, can capture them.
			final Object[] chosenPatternElements = dialog.getChosenPatternModelElements();
			final Object[] chosenToBeCheckedElements = dialog.getChosenToBeCheckedModelElements();
			final Set<String> chosenAnnotationsTypes = dialog.getChosenAnnotationsTypes();
			final File outputFile = dialog.getOutputFile();
			final int offsetTolerance = dialog.getOffsetTolerance();

			// Both selections must be non-empty. If either is empty, for example zero pattern
			// elements, the dialog closes with no job and no message.
			if ((chosenPatternElements.length > 0) && (chosenToBeCheckedElements.length > 0)){
				WorkspaceJob job = new WorkspaceJob("Checking processing accuracy") {
					public IStatus runInWorkspace(IProgressMonitor monitor) throws CoreException {
						AccuracyAnalysingController controller = new AccuracyAnalysingController(
								chosenPatternElements, chosenToBeCheckedElements, chosenAnnotationsTypes);
						// The tolerance is applied to the controller before analyse runs, then the
						// report is written only after analysis has completed.
						controller.setOffsetAndLengthTolerance(offsetTolerance);
						controller.analyse();
						controller.generateReport(outputFile);
						
						// The report's absolute OS path is turned into a local file store, so the
						// UI job only needs to hand it to the editor.
						final IPath location= Path.fromOSString(outputFile.getAbsolutePath());
						final IFileStore fileStore= EFS.getLocalFileSystem().getStore(location);
						
						// Dialogs and editors must be opened on the UI thread, so the prompt is
						// posted as a UIJob rather than shown from this workspace job.
						UIJob uiJob = new UIJob("Processing Finished"){
							public IStatus runInUIThread(IProgressMonitor monitor) {
								boolean showReport = MessageDialog.openConfirm(window.getShell(), 
										"Accuracy measurement finished", "NLP processing accuracy measurement has finished.\nDo you want to open the report?");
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
						// The prompt is scheduled one second (1000 ms) after the report is
						// written.
						uiJob.schedule(1000);
						
						return Status.OK_STATUS;
					}
				};
				job.schedule();
				
			}
		}
	}

	public void selectionChanged(IAction action, ISelection selection) {
	}

}
