/*
 * Writes a CSV report of how many transaction annotations each use case has, one report per
 * project behind the current selection. run maps the stored selection to a set of UCProjects and
 * schedules a WorkspaceJob for each. The job counts TransactionAnnotations per use case, builds
 * the semicolon-separated text in memory, and then writes it to a file in the project root.
 */
package org.branelia.transactions.ui.actions;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.WorkspaceJob;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.IWorkbenchWindowActionDelegate;
import org.branelia.model.RequirementSpecification;
import org.branelia.model.annotation.Annotation;
import org.branelia.model.project.UCProject;
import org.branelia.model.transactions.TransactionAnnotation;
import org.branelia.model.usecase.UseCase;
import org.branelia.util.ResourceUtils;

/**
 * Action to generate a simple report of the number of transactions per use case in CSV format
 */
@SuppressWarnings("rawtypes")
public class GenerateTransactionsCSVActionDelegate implements IWorkbenchWindowActionDelegate {

	private IWorkbenchWindow window;
	
	/**
	 * Set by selectionChanged; while it is null, run does nothing.
	 */
	IStructuredSelection selection = null;
	
	@Override
	public void run(IAction action) {
		Set<UCProject> ucProjects = new HashSet<UCProject>();
		List listSelection = this.selection == null ? java.util.Collections.EMPTY_LIST : this.selection.toList();
		for (int i = 0; i < listSelection.size(); i++) {
			Object o = listSelection.get(i);
			UCProject ucproject = ResourceUtils.getUCProjectForObject(o);
			// Null results are skipped, and the set keeps one entry per project, so each report is
			// written once.
			if (ucproject != null)
				ucProjects.add(ucproject);
		}
		for(final UCProject ucproject : ucProjects) {
			final RequirementSpecification spec = ucproject.getProject().getRequirementSpecification();
			WorkspaceJob job = new WorkspaceJob("Generate Transactions Report CSV") {
				@Override
				public IStatus runInWorkspace(IProgressMonitor monitor) throws CoreException {
					 
					// build csv content and write a header
					StringBuffer csvContent = new StringBuffer();
					csvContent.append("UC;Trans\n");
					
					int totalNumberOfTransactions = 0;
					// process use cases, skip business-level use cases
					for(UseCase uc : spec.getAllUseCases()) {
						// Use cases at the specification's business level get no row and add
						// nothing to the TOTAL.
						if(uc.getLevel() != spec.getBusinessLevel()) {
							// process annotations
							int ucNoTransactions = 0;
							for(Annotation ann : uc.getAnnotations()) {
								if(ann instanceof TransactionAnnotation) {
									totalNumberOfTransactions++;
									ucNoTransactions++;
								} 
							}
							// For UC1 with 2 and UC2 with 0 transactions, the content is the
							// UC;Trans header followed by UC1;2, UC2;0 and TOTAL;2, each on its
							// own line.
							csvContent.append(uc.getId() + ";" + ucNoTransactions + "\n");
						}
					}
					System.out.println(totalNumberOfTransactions);
					csvContent.append("TOTAL;" + totalNumberOfTransactions + "\n");

					// write csv file
					String charset = ucproject.getIProject().getFile("project.storage").getCharset();
					// Named after the project, so project Shop gets Shop.csv in its root; the
					// bytes use the charset of project.storage.
					IFile csvFile = ucproject.getIProject().getFile(ucproject.getIProject().getName() + ".csv");
					InputStream is = null;
					try {
						is = new ByteArrayInputStream(csvContent.toString().getBytes(charset));
					} catch (UnsupportedEncodingException e) {
						e.printStackTrace();
					}
					// Depth 0 refreshes only the project resource itself, once before the
					// existence check and again after writing.
					ucproject.getIProject().refreshLocal(0, monitor);
					// A new file is created, or an existing one is overwritten; setContents keeps
					// the old content in local history.
					if(!csvFile.exists()) {
						csvFile.create(is, true, monitor);
					}
					else {
						csvFile.setContents(is, true, true, monitor);
					}
					ucproject.getIProject().refreshLocal(0, monitor);
					
					return Status.OK_STATUS;
				}

			};
			job.schedule();
		}
	}

	@Override
	public void selectionChanged(IAction action, ISelection selection) {
		if(selection instanceof IStructuredSelection) {
			this.selection = (IStructuredSelection) selection;
		}
	}

	@Override
	public void dispose() {
	}

	@Override
	public void init(IWorkbenchWindow window) {
		this.window = window;
	}

}
