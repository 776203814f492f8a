package org.branelia.nlp.core.model;

import org.branelia.model.actor.Actor;
import org.branelia.model.text.TextAnnotation;
import org.branelia.model.usecase.UseCase;

/**
 * Annotation that links a subject, a predicate and a complacement phrase, optionally tied to an
 * Actor and a UseCase.
 */
public interface ActionTextAnnotation extends TextAnnotation {
	public DependencyTextAnnotation getSubject();
	public void setSubject(DependencyTextAnnotation subject);
	
	public DependencyTextAnnotation getPredicate();
	public void setPredicate(DependencyTextAnnotation predicate);
	
	public TextAnnotation getComplacementPhrase();
	public void setComplacementPhrase(TextAnnotation complacementPhrase);
	
	public Actor getActor();
	public void setActor(Actor actor);
	
	public UseCase getUseCase();
	public void setUseCase(UseCase useCase);
	
	/**
	 * Convenience method to see if this particular ActionTextAnnotation is for an Action performed by the main {@link Actor} in the based {@link UseCase}
	 * @return True if Actor and UseCase are set and are the Main Actor and UseCase for that Actor, else returns false
	 */
	public boolean isMainActorAction();
}
