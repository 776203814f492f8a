/*
 * Generates GraphViz state diagrams as PDFs for each use case of the projects behind the current
 * selection. selectionChanged stores the structured selection, and run maps it to a set of
 * UCProjects, scheduling one WorkspaceJob per project. Each job rebuilds a StateDiagrams folder
 * and writes one .dot file per use case from GraphVizUCConverter. It then runs the dot tool named
 * in the graphVizPath preference to write a PDF into the folder's pdf subfolder. Without a
 * configured path no job is scheduled and an error dialog is shown instead.
 */
package org.branelia.transactions.ui.actions;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IFolder;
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
import org.eclipse.ui.statushandlers.StatusManager;
import org.branelia.model.RequirementSpecification;
import org.branelia.model.annotation.Annotation;
import org.branelia.model.project.UCProject;
import org.branelia.model.transactions.TransactionAnnotation;
import org.branelia.model.usecase.UseCase;
import org.branelia.transactions.tools.utils.GraphVizUCConverter;
import org.branelia.transactions.ui.Activator;
import org.branelia.util.ResourceUtils;

/**
 * Action to generate GraphViz state diagrams for all use cases of the selected projects
 *
 */
public class GenerateStateDiagramsActionDelegate implements IWorkbenchWindowActionDelegate {

	private IWorkbenchWindow window;
	
	/**
	 * Last structured selection passed to selectionChanged; null until the first one arrives.
	 */
	IStructuredSelection selection = null;
	
	/*
	 * (non-Javadoc)
	 * @see org.eclipse.ui.IActionDelegate#run(org.eclipse.jface.action.IAction)
	 */
	public void run(IAction action) {
		String graphVizPath = Activator.getDefault().getPreferenceStore().getString("graphVizPath");
		// A missing or empty preference value skips all work and falls through to the error in the
		// else branch.
		if (graphVizPath != null && !graphVizPath.equals("")) {
			Set<UCProject> ucProjects = new HashSet<UCProject>();
			// With no selection yet, the empty list leaves the project set empty and nothing is
			// scheduled.
			List listSelection = this.selection == null ? java.util.Collections.EMPTY_LIST : this.selection.toList();
			for (int i = 0; i < listSelection.size(); i++) {
				Object o = listSelection.get(i);
				// Elements that map to no UCProject give null and are skipped; the set keeps
				// repeated projects only once, so each gets a single job.
				UCProject ucproject = ResourceUtils.getUCProjectForObject(o);
				if (ucproject != null)
					ucProjects.add(ucproject);
			}
			for(final UCProject ucproject : ucProjects) {
				final RequirementSpecification spec = ucproject.getProject().getRequirementSpecification();
				WorkspaceJob job = new WorkspaceJob("Generating Diagrams") {
					@Override
					public IStatus runInWorkspace(IProgressMonitor monitor) throws CoreException {
						System.out.println("run");
						 
						IFolder outputFolder = ucproject.getIProject().getFolder("StateDiagrams");
						// Deleting and recreating the folder removes .dot and PDF files from
						// earlier runs, so diagrams of removed use cases do not remain.
						if(outputFolder.exists()) {
							// clear output folder
							outputFolder.delete(true, monitor);
							outputFolder.create(true, true, monitor);
						}
						else {
							outputFolder.create(true, true, monitor);
						}
						// output will be in PDF format. create PDF folder
						IFolder pdfFolder = outputFolder.getFolder("pdf");
						// Creating pdf cannot clash with an older folder because its parent was
						// just recreated empty.
						pdfFolder.create(true, true, monitor);
						
						// process use cases and output state diagrams using GraphViz
						Runtime rt = Runtime.getRuntime();
						// Summed over all use cases of this project and only printed at the end;
						// two use cases with 3 and 2 TransactionAnnotations print 5.
						int totalNumberOfTransactions = 0;
						for(UseCase uc : spec.getAllUseCases()) {
							// count the transactions of this use case
							for(Annotation ann : uc.getAnnotations()) {
								if(ann instanceof TransactionAnnotation) {
									totalNumberOfTransactions++;
								}
							}
							
							// try to generate dot file content
							GraphVizUCConverter converter = new GraphVizUCConverter(uc);
							
							String dotFileContents = converter.getGraphvizString(true);
							
							// The .dot bytes are encoded in the charset of the project's
							// project.storage file.
							String charset = ucproject.getIProject().getFile("project.storage").getCharset();
							// Files are named by use case id, so id UC1 gives
							// StateDiagrams/UC1.dot and later pdf/UC1.pdf.
							IFile dotFile = outputFolder.getFile(uc.getId() + ".dot");
							InputStream is = null;
							try {
								is = new ByteArrayInputStream(dotFileContents.getBytes(charset));
							} catch (UnsupportedEncodingException e) {
								e.printStackTrace();
							}
							if(!dotFile.exists()) {
								// create it
								dotFile.create(is, true, monitor);
							}
							
							// use GraphViz to generate a PDF
							String[] args = {graphVizPath , "-Tpdf", dotFile.getLocation().toOSString(), "-o", pdfFolder.getLocation().toOSString() + File.separator + uc.getId() + ".pdf" };
							// The command is passed as an argument array, so a path containing
							// spaces reaches dot as a single argument without shell quoting.
							try {
								System.out.println("converting");
								// GraphViz is waited for, so the PDFs exist when the pdf folder is
								// refreshed below; a failed conversion is only printed.
								rt.exec(args).waitFor();
							} catch (IOException e) {
								e.printStackTrace();
							} catch (InterruptedException e) {
								e.printStackTrace();
							}
							
						}
						// dot writes the PDFs to disk outside the workspace API, so the pdf folder
						// is refreshed one level deep to make them visible as resources.
						pdfFolder.refreshLocal(org.eclipse.core.resources.IResource.DEPTH_ONE, monitor);
						System.out.println("end");
						System.out.println(totalNumberOfTransactions);
						return Status.OK_STATUS;
					}

				};
				job.schedule();
			}
		}
		else {
			// StatusManager.BLOCK shows the error in a modal dialog the user must close.
			StatusManager.getManager().handle(new Status(IStatus.ERROR, "org.branelia.transactions.ui", "GraphViz dot tool cannot be found. Please check the path in properties (under NLP properties)."), StatusManager.BLOCK);
		}
	}

	/*
	 * (non-Javadoc)
	 * @see org.eclipse.ui.IActionDelegate#selectionChanged(org.eclipse.jface.action.IAction, org.eclipse.jface.viewers.ISelection)
	 */
	public void selectionChanged(IAction action, ISelection selection) {
		// Other kinds of selection are ignored and the stored one is kept.
		if(selection instanceof IStructuredSelection) {
			this.selection = (IStructuredSelection) selection;
		}
	}

	/*
	 * (non-Javadoc)
	 * @see org.eclipse.ui.IWorkbenchWindowActionDelegate#dispose()
	 */
	public void dispose() {
	}

	/*
	 * (non-Javadoc)
	 * @see org.eclipse.ui.IWorkbenchWindowActionDelegate#init(org.eclipse.ui.IWorkbenchWindow)
	 */
	public void init(IWorkbenchWindow window) {
		this.window = window;
	}

}
