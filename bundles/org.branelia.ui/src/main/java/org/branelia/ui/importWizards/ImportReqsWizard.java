/*
 * Runs a four-page import whose steps are text input, marking, summary and module selection, in
 * the order the pages are added. Moving on from the marking page makes the summary page build the
 * artifact from the marking results. Finishing takes that artifact, plus the module and
 * specification from the module page, and attaches them inside a RecordingCommand executed on the
 * project's editing domain command stack.
 */
package org.branelia.ui.importWizards;

import org.eclipse.emf.transaction.RecordingCommand;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.ui.IImportWizard;
import org.eclipse.ui.IWorkbench;
import org.branelia.model.Artifact;
import org.branelia.model.Level;
import org.branelia.model.RequirementSpecification;
import org.branelia.model.actor.Actor;
import org.branelia.model.businessobject.BusinessObject;
import org.branelia.model.module.Module;
import org.branelia.model.project.UCProject;
import org.branelia.model.usecase.UseCase;
import org.branelia.model.LevelEnum;

/**
 * This is the wizard to import UC Workbench requirements from a supported
 * textual format
 */
public class ImportReqsWizard extends Wizard implements IImportWizard {

	protected ImportReqsInputWizardPage inputPage;
	protected ImportReqsMarkingWizardPage markingPage;
	protected ImportReqsSummaryWizardPage summaryPage;
	protected ImportReqsModuleWizardPage modulePage;
	protected IStructuredSelection selection;

	/**
	 * Sets the artifact's module and adds the artifact to that module's list for its type, all
	 * within one recorded command. The method always reports success.
	 */
	@Override
	public boolean performFinish() {
		final Artifact artifact = summaryPage.getArtifact();
		final String type = summaryPage.getType();

		final Module module = modulePage.getModule();
		final RequirementSpecification reqs = modulePage.getRequirementsSpecification();

		UCProject project = modulePage.getProject();
		TransactionalEditingDomain domain = project.getEMFStorage().getEditingDomain();
		
		domain.getCommandStack().execute(new RecordingCommand(domain) {

			@Override
			protected void doExecute() {
				if (type.equals(ImportUtilsProvider.ACTOR)) {
					Actor actor = (Actor) artifact;
					actor.setModule(module);
					module.getActors().add(actor);
				} else if (type.equals(ImportUtilsProvider.BUSINESS_OBJECT)) {
					BusinessObject bisObj = (BusinessObject) artifact;
					bisObj.setModule(module);
					module.getBusinessObjects().add(bisObj);
				} else if (type.equals(ImportUtilsProvider.USE_CASE)) {
					UseCase uc = (UseCase) artifact;
					uc.setModule(module);
					Level level = uc.getLevel();
					// A use case with no level gets the specification's user level. A level value
					// that matches none of the cases keeps the temporary level set on the summary
					// page.
					if (level != null) {
						// replace the temporary level with the specification's shared one
						switch (level.getLevel().getValue()) {
						case LevelEnum.SUBFUNCTION:
							uc.setLevel(reqs.getSubfunctionLevel());
							break;
						case LevelEnum.USER:
							uc.setLevel(reqs.getUserLevel());
							break;
						case LevelEnum.BUSINESS:
							uc.setLevel(reqs.getBusinessLevel());
							break;
						}
					} else {
						uc.setLevel(reqs.getUserLevel());
					}
					module.getUseCases().add(uc);
				}
			}

		});
		return true;
	}
	
	@Override
	public void init(IWorkbench workbench, IStructuredSelection selection) {
		this.selection = selection;
		markingPage = new ImportReqsMarkingWizardPage(Messages.ImportReqsWizard_importReqs);
		inputPage = new ImportReqsInputWizardPage(Messages.ImportReqsWizard_importRegFromFilePageTitle, markingPage);
		summaryPage = new ImportReqsSummaryWizardPage(Messages.ImportReqsWizard_importSummary);
		modulePage = new ImportReqsModuleWizardPage(Messages.ImportReqsWizard_selectModule, this.selection, summaryPage);
		setWindowTitle(Messages.ImportReqsWizard_importReqFromFileWizardTitle);
		setNeedsProgressMonitor(true);
	}

	public void addPages() {
		addPage(inputPage);
		addPage(markingPage);
		addPage(summaryPage);
		addPage(modulePage);
	}

	@Override
	public IWizardPage getNextPage(IWizardPage page) {
		// Any request for the page after the marking page rebuilds the summary artifact from the
		// marking page's current fields, discarding edits made earlier on the summary page. JFace
		// also asks for the next page when it updates the wizard buttons, so this rebuild can run
		// more than once.
		if (page == markingPage) {
			summaryPage.buildArtifact(markingPage.propertiesForChosenArtifactType, markingPage.type);
		}
		return super.getNextPage(page);
	}

}
