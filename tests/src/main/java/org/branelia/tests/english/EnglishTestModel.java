/*
 * Builds a fresh UC project for each English test, with one actor and one use case whose first
 * step holds the given text, all created in a single recorded command. process runs the processing
 * controller on that step and returns the step's description, which carries the resulting
 * annotations. find picks annotations by the text they cover, and delete removes the project
 * together with its content.
 */
package org.branelia.tests.english;

import org.branelia.model.Factory;
import org.branelia.model.RequirementSpecification;
import org.branelia.model.actor.Actor;
import org.branelia.model.module.Module;
import org.branelia.model.project.ProjectFactory;
import org.branelia.model.project.UCProject;
import org.branelia.model.text.AnnotatedText;
import org.branelia.model.text.TextAnnotation;
import org.branelia.model.usecase.Step;
import org.branelia.model.usecase.UseCase;
import org.branelia.nlp.core.languages.LanguagesManager;
import org.branelia.nlp.core.tools.ProcessingController;
import org.eclipse.emf.transaction.RecordingCommand;
import org.eclipse.emf.transaction.TransactionalEditingDomain;

/** A UC project for the English tests: actor A1 "Clerk" and an English use case UC1 with one step. */
public class EnglishTestModel {

	public final UCProject project;
	public final TransactionalEditingDomain domain;
	public Actor clerk;
	public UseCase useCase;
	public Step step;

	public EnglishTestModel(String name, final String stepText) throws Exception {
		// Appending System.nanoTime gives every model its own project name, so tests never meet a
		// project left over from another run.
		project = ProjectFactory.createUCProject(name + System.nanoTime());
		domain = project.getEMFStorage().getEditingDomain();
		run(() -> {
			RequirementSpecification spec = project.getProject().getRequirementSpecification();
			Module main = spec.getModuleMain();
			clerk = Factory.eINSTANCE.createActor(main);
			clerk.setId("A1");
			clerk.setName("Clerk");
			useCase = Factory.eINSTANCE.createUseCase(main, spec.getUserLevel());
			useCase.setId("UC1");
			useCase.setName("Enter order");
			useCase.setMainActor(clerk);
			// createUseCase already supplies a first step in the main scenario; its description
			// gets the step text.
			step = useCase.getMainScenario().getSteps().get(0);
			step.getDescription().setContents(stepText);
			// English is set as the language of the use case, not of the step.
			LanguagesManager.getInstance().setElementLanguage(useCase, LanguagesManager.getInstance().getLanguage("en"));
		});
	}

	/** Processes the step as the NLP action does and returns its text. */
	public AnnotatedText process() {
		ProcessingController.getInstance().process(step, null);
		return step.getDescription();
	}

	/** The annotation of that type whose text is the given one, null if none. */
	public static TextAnnotation find(AnnotatedText text, String type, String string) {
		for (TextAnnotation annotation : text.getTextAnnotations(type).asList()) {
			// Compares the exact substring between the annotation's offsets; the first match in
			// list order wins. In "The clerk enters the order number." the text "the order number"
			// spans offsets 17 to 33.
			if (string.equals(text.getContents().substring(annotation.getOffset(), annotation.getEndOffset()))) {
				return annotation;
			}
		}
		return null;
	}

	public void run(final Runnable change) {
		// Writes to the model must run inside a transaction of the editing domain; the recording
		// command provides it and puts the change on the command stack.
		domain.getCommandStack().execute(new RecordingCommand(domain) {
			@Override
			protected void doExecute() {
				change.run();
			}
		});
	}

	public void delete() throws Exception {
		// Deletes the project's content on disk too, forcing past resources out of sync with the
		// file system.
		project.getIProject().delete(true, true, null);
	}
}
