/*
 * Times NLP processing of model elements chosen in a dialog and writes a time report. run collects
 * the distinct requirement specifications that own the chosen elements.
 * getScopeOfChangesForAllProjects builds one compound scope per specification and fills it with
 * the chosen elements, and optionally with everything they contain. A workspace job then processes
 * the scopes one after another. For each scope, a fresh TimeAnalyzingDataGatherer is attached as
 * log handler and project listener, then detached. After that the report is generated and a UI job
 * offers to open it. The workbench window kept by init is used for the dialog shell and the final
 * prompt.
 */
package org.branelia.nlp.benchmark.ui.actions;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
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
import org.branelia.model.RequirementSpecification;
import org.branelia.model.project.UCProject;
import org.branelia.nlp.benchmark.time.TimeAnalyzingDataGatherer;
import org.branelia.nlp.benchmark.time.TimeAnalyzingReportingController;
import org.branelia.nlp.benchmark.ui.dialogs.MeasureProcessingTimeDialog;
import org.branelia.nlp.benchmark.ui.providers.ModelTreeContentProvider;
import org.branelia.nlp.core.change.CompoundScopeOfChange;
import org.branelia.nlp.core.change.IScopeOfChange;
import org.branelia.nlp.core.tools.ProcessingController;
import org.branelia.nlp.core.tools.ProcessingToolsManager;
import org.branelia.notification.NotificationActivator;
import org.branelia.util.ResourceUtils;
import org.eclipse.jface.window.Window;

public class MeasureProcessingTimesActionDelegate implements
										IWorkbenchWindowActionDelegate {

	private IWorkbenchWindow window;

	public void dispose() {
	}

	public void init(IWorkbenchWindow window) {
		this.window = window;
	}

	public void run(IAction action) {
		MeasureProcessingTimeDialog dialog = new MeasureProcessingTimeDialog(window.getShell());
		if (dialog.open() == Window.OK){
			final Object[] chosenElements = dialog.getChosenModelElements();
			final boolean buildScope = dialog.isBuildScope();
			final boolean addContained = dialog.isAddContainedElements();
			final File outputFile = dialog.getOutputFile();
			
			// With no chosen elements nothing is scheduled and the user gets no feedback.
			if (chosenElements.length > 0){
				WorkspaceJob job = new WorkspaceJob("Checking processing time") {
					public IStatus runInWorkspace(IProgressMonitor monitor) throws CoreException {
						// Specifications are collected in a HashSet, so elements from the same
						// project collapse. For example, three elements from two projects yield
						// two specifications and therefore two scopes.
						Set<RequirementSpecification> reqsSpec = findAllReqsSpec(chosenElements);
						List<IScopeOfChange> scopes = getScopeOfChangesForAllProjects(reqsSpec, buildScope, addContained, chosenElements);
						
						TimeAnalyzingReportingController controller = new TimeAnalyzingReportingController();
						controller.setScopes(scopes);
						controller.setLinesVisibleOnTimeChart(false);
						
						// Each scope gets its own gatherer, registered only while that scope is
						// processed, so log entries and project notifications land in the gatherer
						// of the scope being run.
						for (IScopeOfChange scopeOfChange : scopes) {
							TimeAnalyzingDataGatherer gatherer = new TimeAnalyzingDataGatherer(scopeOfChange);
							controller.addTimeGatherer(gatherer);
							ProcessingToolsManager.getInstance().getLogger().addLogHandler(gatherer);
							NotificationActivator.getDefault().getNotificationService().addUCProjectListener(gatherer);
							// Processing runs for one scope at a time inside this loop, and the
							// gatherer is not removed until the call returns.
							ProcessingController.getInstance().process(scopeOfChange, null);
							// A 500 ms pause comes between processing and detaching the gatherer.
							// An interrupt during the pause is swallowed and the loop simply goes
							// on.
							try {
								Thread.sleep(500);
							}  catch ( InterruptedException e1 ) {
							}

							// Detaching both registrations keeps this gatherer from receiving
							// events caused by the next scope's processing.
							ProcessingToolsManager.getInstance().getLogger().removeLogHandler(gatherer);
							NotificationActivator.getDefault().getNotificationService().removeUCProjectListener(gatherer);
						}
						// The report is written only once, after every scope has been processed.
						controller.generateReport(outputFile);
						
						final IPath location= Path.fromOSString(outputFile.getAbsolutePath());
						final IFileStore fileStore= EFS.getLocalFileSystem().getStore(location);
						
						// The confirmation and the editor must be opened on the UI thread, so they
						// are posted as a UIJob delayed by 1000 ms.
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

	/**
	 * First creates an empty CompoundScopeOfChange for every specification. Then it adds each
	 * chosen element to the scope of its own specification, as a modified object when buildScope
	 * is set and as an affected object otherwise. The returned list comes from HashMap values, so
	 * scopes have no fixed order, and specifications with no matching element still contribute an
	 * empty scope.
	 */
	protected List<IScopeOfChange> getScopeOfChangesForAllProjects(Set<RequirementSpecification> reqsSpec,
						boolean buildScope, boolean addContained, Object[] chosenElements) {
		Map<RequirementSpecification, IScopeOfChange> reqSpecToScopes = new HashMap<RequirementSpecification, IScopeOfChange>();
		for (RequirementSpecification reqSpec : reqsSpec) {
			reqSpecToScopes.put(reqSpec, new CompoundScopeOfChange(reqSpec));
		}
		// The same tree content provider that defines the model tree's children is used to find
		// what an element contains.
		ModelTreeContentProvider modelProvider = new ModelTreeContentProvider();
		for (Object element : chosenElements) {
			RequirementSpecification elementReqSpec = findElementReqsSpec(element);
			// An element whose project cannot be found maps to a null specification, has no scope
			// here, and is skipped, as findAllReqsSpec skips it.
			IScopeOfChange scopeOfChange = reqSpecToScopes.get(elementReqSpec);
			if (scopeOfChange == null){
				continue;
			}
			if (buildScope){
				scopeOfChange.addModifiedObject(element);
			} else {
				scopeOfChange.addAffectedObject(element);
			}
			// Descendants are added only when the dialog asked for contained elements and the
			// element actually has children in the model tree.
			if (addContained && modelProvider.hasChildren(element)){
				extendScope(scopeOfChange, element, modelProvider, buildScope);
			}
		}
		List<IScopeOfChange> scopes = new ArrayList<IScopeOfChange>();
		scopes.addAll(reqSpecToScopes.values());
		return scopes;
	}

	/**
	 * Goes from the element to its UCProject and then to that project's requirement specification,
	 * returning null when no project is found for the object.
	 */
	private RequirementSpecification findElementReqsSpec(Object element) {
		UCProject ucp = ResourceUtils.getUCProjectForObject(element);
		if (ucp != null){
			return ucp.getProject().getRequirementSpecification();
		}
		return null;
	}

	/**
	 * Walks the model tree depth-first below parent and adds every descendant to the scope with
	 * the same modified-or-affected choice as the chosen element. For example, a chosen element
	 * with two children, one of which has a child, adds three objects.
	 */
	private void extendScope(IScopeOfChange scopeOfChange, Object parent,
						ModelTreeContentProvider modelProvider, boolean buildScope) {
		Object[] children = modelProvider.getChildren(parent);
		for (Object object : children) {
			if (buildScope){
				scopeOfChange.addModifiedObject(object);
			} else {
				scopeOfChange.addAffectedObject(object);
			}
			if (modelProvider.hasChildren(object)){
				extendScope(scopeOfChange, object, modelProvider, buildScope);
			}
		}
	}

	/**
	 * Mirrors findElementReqsSpec for every chosen element, skipping elements without a project,
	 * so the result may be empty.
	 */
	private Set<RequirementSpecification> findAllReqsSpec(Object[] chosenElements) {
		Set<RequirementSpecification> result = new HashSet<RequirementSpecification>();
		for (Object object : chosenElements) {
			UCProject ucp = ResourceUtils.getUCProjectForObject(object);
			if (ucp != null){
				result.add(ucp.getProject().getRequirementSpecification());
			}
		}
		return result;
	}

	public void selectionChanged(IAction action, ISelection selection) {
	}

}
