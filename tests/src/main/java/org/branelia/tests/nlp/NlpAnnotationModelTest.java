/*
 * Builds a project whose first use-case step carries three linked annotations: a token, a
 * dependency annotation pointing at the token, and an action annotation pointing at that
 * predicate, the actor and the use case. It saves the project and loads it through a new resource
 * set. The loaded annotations must keep those links to the same loaded objects, and the package
 * registered under the NLP nsURI must be the generated one. Last, ModelSwitch is run on a loaded
 * action annotation.
 */
package org.branelia.tests.nlp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.branelia.model.Factory;
import org.branelia.model.Project;
import org.branelia.model.actor.Actor;
import org.branelia.model.text.AnnotatedText;
import org.branelia.model.text.TextAnnotation;
import org.branelia.model.text.TextFactory;
import org.branelia.model.usecase.Step;
import org.branelia.model.usecase.UseCase;
import org.branelia.nlp.core.model.ActionTextAnnotation;
import org.branelia.nlp.core.model.DependencyTextAnnotation;
import org.branelia.nlp.core.model.ModelFactory;
import org.branelia.nlp.core.model.ModelPackage;
import org.branelia.nlp.core.model.util.ModelSwitch;
import org.junit.Test;

/**
 * The NLP annotation model as the platform registers it: found by nsURI, its annotations saved in
 * a project storage and loaded back, its switch.
 */
public class NlpAnnotationModelTest {

	@Test
	public void annotationsAreSavedAndLoadedThroughTheRegisteredPackage() throws Exception {
		EPackage registered = EPackage.Registry.INSTANCE.getEPackage("http://org.branelia.nlp.core");
		// The registry entry must be the generated singleton, so objects made through it and
		// through ModelFactory belong to one package.
		assertSame(ModelPackage.eINSTANCE, registered);

		Project project = Factory.eINSTANCE.createProject();
		Actor clerk = Factory.eINSTANCE.createActor(project.getRequirementSpecification().getModuleMain());
		clerk.setName("Clerk");
		UseCase uc = Factory.eINSTANCE.createUseCase(project.getRequirementSpecification().getModuleMain(),
				project.getRequirementSpecification().getUserLevel());
		uc.setMainActor(clerk);
		Step step = uc.getMainScenario().getSteps().get(0);
		AnnotatedText text = step.getDescription();
		text.setContents("Clerk enters data");
		TextAnnotation token = TextFactory.eINSTANCE.createTextAnnotation();
		token.setType("Token");
		// Offset 6 and length 6 span "enters" in "Clerk enters data".
		token.setOffset(6);
		token.setLength(6);
		text.addTextAnnotation(token);
		// Created reflectively by class name through the registered package's factory, so the
		// class must be reachable through the registry.
		DependencyTextAnnotation predicate = (DependencyTextAnnotation) registered.getEFactoryInstance()
				.create((EClass) registered.getEClassifier("DependencyTextAnnotation"));
		predicate.setType("Predicate");
		predicate.setOffset(6);
		predicate.setLength(6);
		predicate.setRelationType("nsubj");
		predicate.setTargetAnnotationType("Subject");
		// A cross-reference to another annotation in the same text, which must come back as the
		// same loaded object.
		predicate.setTargetToken(token);
		text.addTextAnnotation(predicate);
		ActionTextAnnotation action = ModelFactory.eINSTANCE.createActionTextAnnotation();
		action.setType("Action");
		action.setPredicate(predicate);
		action.setActor(clerk);
		action.setUseCase(uc);
		text.addTextAnnotation(action);
		// Clerk is both the actor given here and the use case's main actor, and the method reports
		// true for this pairing.
		assertTrue(action.isMainActorAction());
		// getUnderlyingToken returns the token set as the predicate's target.
		assertSame(token, predicate.getUnderlyingToken());

		// No resource type is set here; the .storage extension chooses how the file is read and
		// written.
		URI uri = URI.createFileURI(new File(Files.createTempDirectory("nlpmodel").toFile(), "project.storage").getAbsolutePath());
		Resource out = new ResourceSetImpl().createResource(uri);
		out.getContents().add(project);
		out.save(Collections.emptyMap());
		Project loaded = (Project) new ResourceSetImpl().getResource(uri, true).getContents().get(0);
		UseCase loadedUc = (UseCase) loaded.getArtifactById(uc.getId());
		AnnotatedText loadedText = loadedUc.getMainScenario().getSteps().get(0).getDescription();
		// Annotations are fetched by type name, and each type has one annotation here, so index 0
		// is the one added above.
		DependencyTextAnnotation loadedPredicate = (DependencyTextAnnotation) loadedText.getTextAnnotations("Predicate").getTextAnnotation(0);
		assertEquals("nsubj", loadedPredicate.getRelationType());
		assertSame(loadedText.getTextAnnotations("Token").getTextAnnotation(0), loadedPredicate.getTargetToken());
		ActionTextAnnotation loadedAction = (ActionTextAnnotation) loadedText.getTextAnnotations("Action").getTextAnnotation(0);
		assertSame(loadedPredicate, loadedAction.getPredicate());
		// The actor and use case links resolve inside the loaded model, so the check still holds
		// after the reload.
		assertTrue(loadedAction.isMainActorAction());

		// the switch goes up from the annotation's class to TextAnnotation
		String kind = new ModelSwitch<String>() {
			@Override
			public String caseTextAnnotation(TextAnnotation object) {
				return "text annotation";
			}
		}.doSwitch(loadedAction);
		// A null result would mean the switch never reached the TextAnnotation case.
		assertEquals("text annotation", kind);
	}
}
