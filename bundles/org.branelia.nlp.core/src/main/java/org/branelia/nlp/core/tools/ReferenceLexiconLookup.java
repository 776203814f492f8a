/*
 * A lexicon lookup whose annotations are reference annotations pointing at the element held in
 * target. createAnnotation copies features onto each annotation according to the target's type:
 * name and id for an Artifact, the main-actor flag for an Actor, the number for a Step. setTarget
 * must be called before matches are annotated.
 */
package org.branelia.nlp.core.tools;

import java.io.File;
import java.io.IOException;

import org.eclipse.emf.ecore.EObject;
import org.branelia.model.Artifact;
import org.branelia.model.actor.Actor;
import org.branelia.model.reference.ReferencedElement;
import org.branelia.model.text.AnnotatedText;
import org.branelia.model.text.ReferenceTextAnnotation;
import org.branelia.model.text.TextAnnotation;
import org.branelia.model.text.TextFactory;
import org.branelia.model.usecase.Step;
import org.branelia.model.usecase.UseCase;
import org.branelia.nlp.core.dictionaries.LexiconLookup;

public class ReferenceLexiconLookup extends LexiconLookup {

	/**
	 * When this is null, annotations get a null reference and no features, because each instanceof
	 * check fails.
	 */
	protected ReferencedElement target;
	
	public ReferenceLexiconLookup(File lexiconFile) throws IOException {
		super(lexiconFile);
	}
	
	public ReferenceLexiconLookup(String[] lexicon) {
		super(lexicon);
	}
	
	@Override
	protected TextAnnotation createAnnotation(AnnotatedText annText) {
		ReferenceTextAnnotation refAnn = TextFactory.eINSTANCE.createReferenceTextAnnotation();
		refAnn.setReference(target);
		// copy features
		if(target instanceof Artifact) {
			final Artifact artifact = (Artifact) target;
			refAnn.getFeatures().put("name", artifact.getName().getContents());
			refAnn.getFeatures().put("id", artifact.getId());
		}
		// The type checks are independent, so a target that matches more than one type gets the
		// features of each.
		if(target instanceof Actor) {
			final Actor actor = (Actor) target;
			refAnn.getFeatures().put("mainActor", isMainActor(actor, annText));
		}
		if(target instanceof Step) {
			final Step step = (Step) target;
			refAnn.getFeatures().put("number", step.getNumber());
		}
		
		return refAnn;
	}

	public ReferencedElement getTarget() {
		return target;
	}

	public void setTarget(ReferencedElement target) {
		this.target = target;
	}
	
	/**
	 * True only if the nearest enclosing use case has a main actor equal to this actor.
	 */
	private boolean isMainActor(Actor actor, AnnotatedText annText) {
		UseCase uc = findUseCaseByContainment(annText);
		if (uc != null && uc.getMainActor() != null) {
			return actor.equals((uc.getMainActor()));
		}
		return false;
	}
	
	/**
	 * Walks up the eContainer chain from the object's container and returns null at the root.
	 */
	private UseCase findUseCaseByContainment(EObject object) {
		EObject container = object.eContainer();
		if (container == null) {
			return null;
		} else if(container instanceof UseCase) {
			return (UseCase) container;
		} else {
			return findUseCaseByContainment(container);
		}
	}
}
