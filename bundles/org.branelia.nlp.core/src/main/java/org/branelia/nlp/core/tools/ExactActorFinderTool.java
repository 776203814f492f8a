/*
 * Finds references to project actors in an annotated text and adds an OUT reference annotation of
 * type "Actor" for each accepted match. The actors come from findAllActors: those of the enclosing
 * modules first, innermost to root, then the rest of the project's actors. For each actor a
 * case-insensitive regular expression is matched against the text, and each hit is widened to the
 * tokens it touches. A hit is dropped if an Actor annotation in that range is not OUT or already
 * has the same name and id, or if a NonActor annotation lies in the raw match range.
 */
package org.branelia.nlp.core.tools;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;
import org.branelia.model.actor.Actor;
import org.branelia.model.annotation.InOutEnum;
import org.branelia.model.module.Module;
import org.branelia.model.project.UCProject;
import org.branelia.model.text.AnnotatedText;
import org.branelia.model.text.ReferenceTextAnnotation;
import org.branelia.model.text.TextAnnotation;
import org.branelia.model.text.TextAnnotationContainer;
import org.branelia.model.text.TextFactory;
import org.branelia.model.usecase.UseCase;
import org.branelia.nlp.core.change.IScopeOfChange;
import org.branelia.util.ResourceUtils;

@Deprecated
public class ExactActorFinderTool extends AbstractProcessingTool implements
		IProcessingTool {

	private static final String NON_ACTOR_TYPE = "NonActor";
	private static final String ACTOR_TYPE = "Actor";
	private static final String MAIN_ACTOR = "mainActor";
	private static final String ID = "id";
	private static final String NAME = "name";
	
	@Override
	protected void processInThisTool(Object input, IScopeOfChange scopeOfChange)
			throws ProcessingException {
		if (input instanceof AnnotatedText) {
			AnnotatedText annText = (AnnotatedText) input;
			String text = annText.getContents();
			List<Actor> actors = findAllActors(annText);
			for(Actor actor : actors) {
				/*
				 * possible valid actor references:
				 * actor id
				 * actor id + name (separated by : . - or nothing)
				 * module id + actor name
				 * actor name
				 */
				String pattern = new StringBuilder("(?<![\\p{L}\\p{N}_])(?:\\Q").append(actor.getId())
					.append("\\E").append("[:.-]{0,1}").append("\\Q").append(actor.getName().getContents()).append("\\E").append("|\\Q")
					.append(actor.getModule().getId()).append("\\E").append("[:.-]{0,1}").append("\\Q").append(actor.getName().getContents()).append("\\E|").append("\\Q")
					.append(actor.getId()).append("\\E").append("|\\Q").append(actor.getName().getContents()).append("\\E)(?![\\p{L}\\p{N}_])")
					.toString();
				// The alternatives are id+name, module id+name, id alone, then name alone, each
				// quoted literally with \Q...\E. Earlier alternatives win, so with id "A1" and
				// name "Clerk" the text "A1-Clerk" matches as one reference rather than "A1"
				// alone. The lookarounds reject hits with a letter, digit or underscore directly
				// before or after.
				Pattern p = Pattern.compile(pattern,Pattern.CASE_INSENSITIVE|Pattern.UNICODE_CASE|Pattern.MULTILINE);
				Matcher matcher = p.matcher(text);
				// Successive finds resume after the previous hit, so the hits for one actor never
				// overlap.
				while(matcher.find()) {
					ReferenceTextAnnotation textAnn = TextFactory.eINSTANCE
							.createReferenceTextAnnotation();
					// align the actor reference with the tokens it covers
					int start = matcher.start();
					int length = matcher.group().length();
					TextAnnotationContainer textContainer = annText.getTextAnnotations("Token", start, start + length, true);
					// With no token in range, the raw match offsets are kept.
					if(textContainer.size() > 0) {
						// new start & length are the first and last token respectively
						List<TextAnnotation> sortedTokens = textContainer.asList();
						start = sortedTokens.get(0).getOffset();
						length = (sortedTokens.get(sortedTokens.size() - 1).getEndOffset()) - start; 
					}
					textAnn.setType(ACTOR_TYPE);
					textAnn.setIn_outType(InOutEnum.OUT);
					textAnn.setOffset(start);
					textAnn.setLength(length);
					// "string" keeps the raw matched text, even when the offsets were widened to
					// token boundaries.
					textAnn.getFeatures().put("string", matcher.group());
					textAnn.getFeatures().put(NAME, actor.getName().getContents());
					textAnn.getFeatures().put(ID, actor.getId());
					textAnn.getFeatures().put(MAIN_ACTOR, isMainActor(actor,annText));
					textAnn.setReference(actor);
					textContainer = annText.getTextAnnotations(ACTOR_TYPE, start, start + length, true);
					boolean canAdd = true;
					if(textContainer.size() > 0) {
					// existing actor annotations within the range of the current actor reference
						for(TextAnnotation tempTextAnn : textContainer.asList()) {
							// Any actor annotation in range that is not OUT blocks the new one,
							// whatever actor it names.
							if(tempTextAnn.getIn_outType() != InOutEnum.OUT) {
								canAdd = false;
							} else if(tempTextAnn.getFeatureAsString(NAME).equalsIgnoreCase(actor.getName().getContents()) 
									&& tempTextAnn.getFeatureAsString(ID).equalsIgnoreCase(actor.getId())) {
								canAdd = false;
							}
						}
					} 
					
					// This check uses the raw match range, not the token-aligned range used for
					// the Actor check above.
					textContainer = annText.getTextAnnotations(NON_ACTOR_TYPE,matcher.start(), matcher.start() + matcher.group().length(), true);
					if(textContainer.size() > 0) {
						canAdd = false;
					}
					
					if(canAdd) {
						annText.addTextAnnotation(textAnn);
						textAnn.setElement(annText);
					}

				}
			}
		}
	}
	
	/**
	 * Returns an empty list when the text belongs to no project.
	 */
	private List<Actor> findAllActors(EObject annText) {
		UCProject project = ResourceUtils.getUCProjectForEObject(annText);
		List<Actor> result = new ArrayList<Actor>();
		
		if(project != null) {
			EList allActors = project.getProject().getAllActors();
			
			Module module = findModuleByContainment(annText);
			// adds actors to result list, starting with current module to root
			while(module != null) {
				result.addAll(module.getActors());
				module = findModuleByContainment(module);
			} 
			
			// Removing the module actors from the copy keeps each actor in the result once, with
			// module actors ahead of the others.
			List<Actor> tempList = new ArrayList<Actor>();
			tempList.addAll(allActors);
			tempList.removeAll(result);
			
			result.addAll(tempList);
			return result;
		} else {
			return result;
		}
		
	}

	/**
	 * Returns false when there is no enclosing use case or it has no main actor.
	 */
	private boolean isMainActor(Actor actor, AnnotatedText annText) {
		UseCase uc = findUseCaseByContainment(annText);
		if (uc != null && uc.getMainActor() != null) {
			return actor.equals(uc.getMainActor());
		}
		return false;
	}
	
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
	
	/**
	 * Starts at the object's container, so calling it with a module returns the next module up;
	 * this is how the loop in findAllActors climbs to the root.
	 */
	private Module findModuleByContainment(EObject object) {
		EObject container = object.eContainer();
		if (container == null) {
			return null;
		} else if(container instanceof Module) {
			return (Module) container;
		} else {
			return findModuleByContainment(container);
		}
	}
}
