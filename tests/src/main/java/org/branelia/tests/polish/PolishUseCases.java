package org.branelia.tests.polish;

import org.branelia.model.Factory;
import org.branelia.model.actor.Actor;
import org.branelia.model.annotation.InOutEnum;
import org.branelia.model.module.Module;
import org.branelia.model.project.ProjectFactory;
import org.branelia.model.project.UCProject;
import org.branelia.model.text.AnnotatedText;
import org.branelia.model.text.TextAnnotation;
import org.branelia.model.text.TextFactory;
import org.branelia.model.usecase.Step;
import org.branelia.model.usecase.UseCase;
import org.branelia.nlp.core.languages.LanguagesManager;
import org.branelia.nlp.core.tools.ProcessingController;
import org.eclipse.emf.transaction.RecordingCommand;
import org.eclipse.emf.transaction.TransactionalEditingDomain;

/**
 * A UC project whose use cases are written in Polish, processed by the NLP tool chain. Its
 * artifacts are made by the program's own Factory, as the navigator's New actions make them.
 */
public class PolishUseCases {

	public final UCProject project;
	public final TransactionalEditingDomain domain;

	public PolishUseCases(String name) throws Exception {
		project = ProjectFactory.createUCProject(name);
		domain = project.getEMFStorage().getEditingDomain();
	}

	public Module module() {
		return project.getProject().getRequirementSpecification().getModuleMain();
	}

	/**
	 * Every model change goes through a RecordingCommand on the domain's command stack. The
	 * transactional domain refuses writes made outside a write transaction.
	 */
	public void run(final Runnable change) {
		domain.getCommandStack().execute(new RecordingCommand(domain) {
			@Override
			protected void doExecute() {
				change.run();
			}
		});
	}

	public void addActor(final String name) {
		run(new Runnable() {
			public void run() {
				Actor actor = Factory.eINSTANCE.createActor(module());
				actor.setName(name);
			}
		});
	}

	/** A Polish use case whose main scenario has one step per given text. */
	public UseCase addUseCase(final String name, final String... steps) {
		// A one-element array lets the anonymous Runnable hand the new use case back. It is set
		// only if the command ran.
		final UseCase[] result = new UseCase[1];
		run(new Runnable() {
			public void run() {
				UseCase uc = Factory.eINSTANCE.createUseCase(module(),
						project.getProject().getRequirementSpecification().getUserLevel());
				uc.setName(name);
				// the new use case's one empty step is replaced by the given steps
				uc.getMainScenario().getSteps().clear();
				for (String text : steps) {
					Step step = Factory.eINSTANCE.createStep();
					step.getDescription().setContents(text);
					uc.getMainScenario().getSteps().add(step);
				}
				// The language is set inside the same command, so processing picks the Polish
				// tools.
				LanguagesManager.getInstance().setElementLanguage(uc, LanguagesManager.getInstance().getLanguage("pl"));
				result[0] = uc;
			}
		});
		return result[0];
	}

	/** Marks a word of a step by hand (an IN annotation, as the annotation wizard makes). */
	public void mark(final UseCase uc, final int step, final String type, final String word) {
		run(new Runnable() {
			public void run() {
				AnnotatedText text = step(uc, step);
				TextAnnotation annotation = TextFactory.eINSTANCE.createTextAnnotation();
				annotation.setType(type);
				annotation.setIn_outType(InOutEnum.IN);
				// Marks the first occurrence of the word. A word not in the text gives offset -1.
				annotation.setOffset(text.getContents().indexOf(word));
				annotation.setLength(word.length());
				text.addTextAnnotation(annotation);
			}
		});
	}

	/** Processes the use case as the Process action does. */
	public void process(UseCase uc) {
		ProcessingController.getInstance().process(uc, null);
	}

	/**
	 * Steps are indexed from 0 in main-scenario order.
	 */
	public static AnnotatedText step(UseCase uc, int index) {
		return uc.getMainScenario().getSteps().get(index).getDescription();
	}

	/** The text covered by an annotation. */
	public static String covered(AnnotatedText text, TextAnnotation annotation) {
		// The end offset is exclusive. Offset 0 with length 6 covers "Klient".
		return text.getContents().substring(annotation.getOffset(), annotation.getEndOffset());
	}
}
