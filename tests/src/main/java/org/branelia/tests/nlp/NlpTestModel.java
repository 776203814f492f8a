package org.branelia.tests.nlp;

import org.eclipse.emf.transaction.RecordingCommand;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.branelia.model.Factory;
import org.branelia.model.RequirementSpecification;
import org.branelia.model.actor.Actor;
import org.branelia.model.businessobject.BusinessObject;
import org.branelia.model.module.Module;
import org.branelia.model.project.ProjectFactory;
import org.branelia.model.project.UCProject;
import org.branelia.model.usecase.Step;
import org.branelia.model.usecase.UseCase;

/**
 * A UC project for the NLP tests: actor A1 "Clerk", business object BO1 "Invoice", use case UC1
 * with steps "The clerk enters the invoice." and "The system saves the data.", use case UC2 with
 * step "The manager approves.".
 */
public class NlpTestModel {

	public final UCProject project;
	public final TransactionalEditingDomain domain;
	/**
	 * Not final because they are assigned inside the lambda given to run.
	 */
	public RequirementSpecification spec;
	public Actor clerk;
	public BusinessObject invoice;
	public UseCase uc1;
	public UseCase uc2;
	public Step step1;
	public Step step2;
	public Step step3;

	public NlpTestModel(String name) throws Exception {
		// The nanoTime suffix gives each instance its own project, so tests using the same name do
		// not clash.
		project = ProjectFactory.createUCProject(name + System.nanoTime());
		domain = project.getEMFStorage().getEditingDomain();
		// The model is built inside a transaction because the editing domain only accepts changes
		// made in one.
		run(() -> {
			spec = project.getProject().getRequirementSpecification();
			Module main = spec.getModuleMain();
			clerk = Factory.eINSTANCE.createActor(main);
			clerk.setId("A1");
			clerk.setName("Clerk");
			invoice = Factory.eINSTANCE.createBusinessObject(main);
			invoice.setId("BO1");
			invoice.setName("Invoice");
			uc1 = Factory.eINSTANCE.createUseCase(main, spec.getUserLevel());
			uc1.setId("UC1");
			uc1.setName("Enter invoice");
			step1 = addStep(uc1, "The clerk enters the invoice.");
			step2 = addStep(uc1, "The system saves the data.");
			uc2 = Factory.eINSTANCE.createUseCase(main, spec.getUserLevel());
			uc2.setId("UC2");
			uc2.setName("Approve");
			step3 = addStep(uc2, "The manager approves.");
		});
	}

	private static Step addStep(UseCase useCase, String text) {
		Step step = Factory.eINSTANCE.createStep();
		useCase.getMainScenario().getSteps().add(step);
		step.getDescription().setContents(text);
		return step;
	}

	/** Runs the change in a write transaction of the project's editing domain. */
	public void run(final Runnable change) {
		// Each change runs as a RecordingCommand on the command stack and is recorded there.
		domain.getCommandStack().execute(new RecordingCommand(domain) {
			@Override
			protected void doExecute() {
				change.run();
			}
		});
	}
}
