/*
 * Finds actions in a scenario item's description. For each Actor annotation that contains a
 * Subject, it takes the shortest enclosing S annotation and scans each VP inside it. For each
 * Predicate whose dependency chain reaches that subject, it merges adjacent phrase-part
 * annotations into one ComplacementPhrase. When that phrase holds no Object, or holds an Object
 * tied to the predicate, an Action annotation spanning actor, predicate and phrase is added. Every
 * result is written back into the same AnnotatedText, and both phrase and action creation check
 * the span for existing annotations before adding.
 */
package org.branelia.nlp.core.tools;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.eclipse.emf.ecore.EObject;
import org.branelia.model.actor.Actor;
import org.branelia.model.annotation.InOutEnum;
import org.branelia.model.text.AnnotatedText;
import org.branelia.model.text.ReferenceTextAnnotation;
import org.branelia.model.text.TextAnnotation;
import org.branelia.model.text.TextAnnotationContainer;
import org.branelia.model.text.TextFactory;
import org.branelia.model.text.util.LengthAndOffsetTextAnnotationsComparator;
import org.branelia.model.usecase.ScenarioItem;
import org.branelia.model.usecase.UseCase;
import org.branelia.nlp.core.change.IScopeOfChange;
import org.branelia.nlp.core.model.ActionTextAnnotation;
import org.branelia.nlp.core.model.DependencyTextAnnotation;
import org.branelia.nlp.core.model.ModelFactory;

public class EnglishActionsFinderTools extends AbstractProcessingTool {
	
	private static final String SBAR = "SBAR";
	private static final String ADJP = "ADJP";
	private static final String ADVP = "ADVP";
	private static final String PRT = "PRT";
	private static final String COMPLEMENT = "Complement";
	private static final String PP = "PP";
	private static final String OBJECT = "Object";
	private static final String AUX_MODIFIER = "AuxModifier";
	private static final String COMPLACEMENT_PHRASE = "ComplacementPhrase";
	private static final String TOKEN = "Token";
	private static final String VP = "VP";
	private static final String NP = "NP";
	private static final String PREDICATE = "Predicate";
	private static final String LINKING_WORD = "LinkingWord";
	private static final String ACTION_TYPE = "Action";
	private static final String S = "S";
	private static final String SUBJECT = "Subject";
	private static final String ACTOR = "Actor";
	
	/**
	 * Drives the phrase-merging loop: Null before a run has started or after it has ended, and
	 * Computing while parts are being merged.
	 */
	private enum State {
		Null,
		Computing
	}
	
	/**
	 * Annotation types fetched as candidate parts of a phrase. Unlike the set below, this list
	 * also includes LinkingWord.
	 */
	private static final String[] COMPLACEMENT_PHRASE_TYPES = new String[] {
		LINKING_WORD,
		NP,
		AUX_MODIFIER,
		ADJP,
		SBAR,
		PP,
		COMPLEMENT,
		ADVP,
		PRT
	};
	
	/**
	 * Types that may end a phrase. A run can pass over linking words, but the emitted end is the
	 * end of the last part whose type is listed here.
	 */
	private static Set<String> properPartsOfComplacementPhrase = new HashSet<String>();
	/**
	 * Token strings ignored when measuring the gap between two parts, so a comma or hyphen between
	 * them does not break a run.
	 */
	private static Set<String> nullTokens = new HashSet<String>();
	
	static {
		properPartsOfComplacementPhrase.add(NP);
		properPartsOfComplacementPhrase.add(ADJP);
		properPartsOfComplacementPhrase.add(SBAR);
		properPartsOfComplacementPhrase.add(PP);
		properPartsOfComplacementPhrase.add(COMPLEMENT);
		properPartsOfComplacementPhrase.add(AUX_MODIFIER);
		properPartsOfComplacementPhrase.add(ADVP);
		properPartsOfComplacementPhrase.add(PRT);
		
		nullTokens.add(",");
		nullTokens.add("-");
	}
	
	@Override
	protected void processInThisTool(Object input,
			IScopeOfChange scopeOfChange) throws ProcessingException {
		
		// The input must be a ScenarioItem; any other type fails this cast with
		// ClassCastException.
		AnnotatedText text = ((ScenarioItem) input).getDescription();
		
		List<ReferenceTextAnnotation> actorsSubjects = findActorsSubject(text);
		for (ReferenceTextAnnotation actor : actorsSubjects) {
			TextAnnotation sLeaf = findSLeafForActor(actor, text);
			if (sLeaf != null) {
				
				List<TextAnnotation> vps = findVPs(sLeaf, text);
				
				Collections.sort(vps, new LengthAndOffsetTextAnnotationsComparator());
				for (TextAnnotation vp : vps) {
					// Each predicate in the VP is handled on its own, so one VP can yield several
					// actions for the same actor.
					List<TextAnnotation> predicates = text.getSortedAnnotationsWithinAnnotation(PREDICATE, vp);
					for (TextAnnotation predicate : predicates) {
						if (isPredicateForActor((DependencyTextAnnotation)predicate, actor, text)) {
							
							// find object phrase within this VP
							
							List<TextAnnotation> possibleObjectPhrasesParts = text.getSortedAnnotationsWithinAnnotation(COMPLACEMENT_PHRASE_TYPES, vp);
							State state = State.Null;
							int start = 0;
							int end = 0;
							int endWithLastImportantAnnotation =0;
							// Merging example: a LinkingWord at 10-12 is followed by an NP at
							// 13-20, with no counted token between them. The run starts at 10. The
							// linking word moves end to 12 but leaves the important end at 10. The
							// NP then moves both ends to 20, giving a phrase at 10-20. A
							// LinkingWord alone would give zero length and no phrase.
							for (int i = 0; i < possibleObjectPhrasesParts.size(); i++) {
								TextAnnotation currentAnn =  possibleObjectPhrasesParts.get(i);
								if (state == State.Null) {
									state = State.Computing;
									// The first part opens the run at its own offset, then falls
									// straight into the Computing branch below, where it merges
									// with the empty run.
									start = end = endWithLastImportantAnnotation = currentAnn.getOffset();
								}
								if (state==State.Computing) {
									int tokensDistance = computeTokensDistance(end, currentAnn.getOffset(), text);
									// A part joins the run only if no counted token lies between
									// the current end and its offset, and it reaches at least the
									// current end. A part ending earlier, such as one nested
									// inside an earlier part, stops the run.
									boolean mergeable = tokensDistance<=0 && (currentAnn.getEndOffset()>=end);
									if (mergeable) {
										end = currentAnn.getEndOffset();
										if (properPartsOfComplacementPhrase.contains(currentAnn.getType())) {
											endWithLastImportantAnnotation = end;
										}
									} else{
										state = State.Null;
										// Only a run whose important end lies past its start
										// yields a phrase, so runs made only of linking words are
										// dropped.
										if (endWithLastImportantAnnotation-start >0) {
											TextAnnotation complacementPhraseAnn = createComplacementPhraseAnnotation(text, start, endWithLastImportantAnnotation);

											if (containsObjectForThePredicate(predicate, complacementPhraseAnn, text)) {
										
												createAction(findUseCaseByContainment((EObject) input), text, actor, predicate, start, endWithLastImportantAnnotation, complacementPhraseAnn);
											}
										}
										// The phrase ends at the first part that breaks the run;
										// no later part opens a new one.
										break;
									}
								} 
								
							}
							
							// Reached when the loop ran out of parts without a break, so the
							// still-open run is emitted the same way. With no parts at all, the
							// state stays Null and nothing is made.
							if (state==State.Computing) {
								state = State.Null;
								if (endWithLastImportantAnnotation-start >0) {
									TextAnnotation objectPhraseAnn = createComplacementPhraseAnnotation(text, start, endWithLastImportantAnnotation);
									if (containsObjectForThePredicate(predicate, objectPhraseAnn, text)) {
										createAction(findUseCaseByContainment((EObject) input), text, actor, predicate, start, endWithLastImportantAnnotation, objectPhraseAnn);
									}
								}
								
							}
						}
						
					}
				}
			}
		}
		
		
		
	}
	
	/**
	 * Accepts the phrase when it contains no Object annotation. It also accepts it when any
	 * Object's dependency target chain, followed through getTarget until null, reaches this exact
	 * predicate instance by reference.
	 */
	private boolean containsObjectForThePredicate(TextAnnotation predicate,
			TextAnnotation objectPhraseAnn, AnnotatedText text) {
		
		List<TextAnnotation> objects = text.getSortedAnnotationsWithinAnnotation(OBJECT, objectPhraseAnn);
		if (objects.isEmpty()) {
			return true;
		} else {
			
			
			for (TextAnnotation object : objects) {
				
				DependencyTextAnnotation target = ((DependencyTextAnnotation)object).getTarget();
				if (target==predicate) {
					return true;
				} else {
					while (target.getTarget()!=null) {
						target = target.getTarget();
						if (target == predicate) {
							return true;
						}
					}
				}
				
			}
			
		}
		
		return false;
	}

	/**
	 * Builds an OUT ComplacementPhrase over start-end, with its text in the "string" feature. If a
	 * ComplacementPhrase found in that span is not OUT, or equals the new one, that existing
	 * annotation is returned and nothing is added.
	 */
	private TextAnnotation createComplacementPhraseAnnotation(
			AnnotatedText text, int start,
			int end) {
				
		TextAnnotation textAnn =  TextFactory.eINSTANCE.createTextAnnotation();;
		textAnn.setType(COMPLACEMENT_PHRASE);
		textAnn.setIn_outType(InOutEnum.OUT);
		textAnn.setOffset(start);
		textAnn.setLength(end-start);
		textAnn.getFeatures().put("string", text.getContents().substring(start, end));
		TextAnnotationContainer textContainer = text.getTextAnnotations(COMPLACEMENT_PHRASE, start, end,
				true);
		if (textContainer.size() > 0) {
			for (TextAnnotation tempTextAnn : textContainer.asList()) {
				if (tempTextAnn.getIn_outType() != InOutEnum.OUT || tempTextAnn.equals(textAnn)) {
					return tempTextAnn;
				}
			}
		}
		// Only a newly added annotation gets the text set as its element.
		text.addTextAnnotation(textAnn);
		textAnn.setElement(text);
				
		return textAnn;
	}

	/**
	 * Walks up the EMF containment chain from the object's container and returns the nearest
	 * UseCase, or null on reaching a root without one.
	 */
	private UseCase findUseCaseByContainment(EObject object) {
		EObject container = object.eContainer();
		if (container==null) {
			return null;
		} else {
			if (container instanceof UseCase) {
				return (UseCase)container;
			} else {
				return findUseCaseByContainment(container);
			}
		}
	}

	private List<TextAnnotation> findVPs(TextAnnotation sLeaf,
			AnnotatedText text) {
		return text.getSortedAnnotationsWithinAnnotation(VP, sLeaf);
	}

	/**
	 * The action starts at the earliest of the actor, predicate and phrase offsets and ends at the
	 * phrase end. For an actor at 0, a predicate at 9 and a phrase at 16-30, it covers 0-30.
	 */
	private void createAction(UseCase useCase, AnnotatedText text, ReferenceTextAnnotation actor, TextAnnotation predicate, int start, int end, TextAnnotation complacementPhraseAnn) {
		
		
		Set<Integer> startOffsets = new HashSet<Integer>();
		int actorSentenceOffset = actor.getOffset();
		startOffsets.add(actorSentenceOffset);
		int predicateOffset = predicate.getOffset();
		startOffsets.add(predicateOffset);
		startOffsets.add(start);
		
		ActionTextAnnotation actionAnn = createActionAnnotation(text, Collections.min(startOffsets), end);
		actionAnn.setPredicate((DependencyTextAnnotation)predicate);
		actionAnn.setSubject(findSubjectForActor(actor, text));
		actionAnn.setActor((Actor) actor.getReference());
		actionAnn.setUseCase(useCase);
		actionAnn.setComplacementPhrase(complacementPhraseAnn);
		
		// The action is dropped if any Action in its span is not OUT, or if one equals it and
		// carries the same phrase. Otherwise it is added and bound to the text.
		TextAnnotationContainer textContainer = text.getTextAnnotations(actionAnn.getType(), actionAnn.getOffset(), actionAnn.getEndOffset(),
				true);
		boolean canAdd = true;
		if (textContainer.size() > 0) {
			for (TextAnnotation tempTextAnn : textContainer.asList()) {
				if (tempTextAnn.getIn_outType() != InOutEnum.OUT) {
					canAdd = false;
				}
				if (tempTextAnn.equals(actionAnn) && complacementPhraseAnn.equals(((ActionTextAnnotation)tempTextAnn).getComplacementPhrase())) {
					canAdd = false;
				}
			}
		}
		if (canAdd) {
			text.addTextAnnotation(actionAnn);
			actionAnn.setElement(text);
		}
		
	}

	/**
	 * True when the predicate's target is the actor's Subject instance, or when that target is
	 * itself a Predicate whose target chain reaches the Subject. Targets of any other type are
	 * rejected without walking the chain.
	 */
	private boolean isPredicateForActor(
			DependencyTextAnnotation predicate, ReferenceTextAnnotation actor,
			AnnotatedText text) {
		DependencyTextAnnotation target = predicate.getTarget();
		DependencyTextAnnotation subject = (DependencyTextAnnotation) text.getAnnotationWithinAnnotation(SUBJECT, actor);
		
		if (target == subject) {
			return true;
		} else if (target.getType().equals(PREDICATE)) {
			while (target.getTarget() != null) {
				target = target.getTarget();
				if (target==subject) {
					return true;
				}
			}
			return false;
		} else {
			return false;
		}
		
	}

	/**
	 * Only builds the Action annotation; adding it to the text is left to createAction after its
	 * duplicate check.
	 */
	private ActionTextAnnotation createActionAnnotation(
			AnnotatedText text, int start, int end) {
		ActionTextAnnotation textAnn =  ModelFactory.eINSTANCE
				.createActionTextAnnotation();
		textAnn.setType(ACTION_TYPE);
		textAnn.setIn_outType(InOutEnum.OUT);
		textAnn.setOffset(start);
		textAnn.setLength(end-start);
		textAnn.getFeatures().put("string", text.getContents().substring(start, end));
		
		return textAnn;
	}

	/**
	 * Counts Token annotations between the two offsets, skipping those whose string is a comma or
	 * hyphen. A result of zero lets the following part merge into the run.
	 */
	private int computeTokensDistance(int start, int end, AnnotatedText text) {
		List<TextAnnotation> tokens = text.getTextAnnotations(TOKEN, start, end, false).asList();
		int dist = 0;
		for (TextAnnotation token : tokens) {
			if (!nullTokens.contains(token.getFeatureAsString("string"))) {
				dist++;
			}
		}
		return dist;
	}

	/**
	 * Picks the shortest S annotation found over the actor's span. On equal lengths the earlier
	 * one in the list wins, and null means no S was found.
	 */
	private TextAnnotation findSLeafForActor(ReferenceTextAnnotation actor,
			AnnotatedText text) {
		List<TextAnnotation> sContainingActors = text.getTextAnnotations(S, actor.getOffset(), actor.getEndOffset(), true).asList();
		if (!sContainingActors.isEmpty()) {
			int shortestIndex = 0;
			int shortestLength = sContainingActors.get(0).getLength();
			for (int i = 1; i < sContainingActors.size(); i++) {
				if (sContainingActors.get(i).getLength()<shortestLength) {
					shortestIndex = i;
					shortestLength = sContainingActors.get(i).getLength();
				}
			}
			return sContainingActors.get(shortestIndex);
		} else {
			return null;
		}
	}

	/**
	 * Keeps the Actor annotations that contain at least one Subject annotation. Each kept one must
	 * be a ReferenceTextAnnotation, or the cast fails.
	 */
	private List<ReferenceTextAnnotation> findActorsSubject(AnnotatedText text) {
		List<ReferenceTextAnnotation> result = new ArrayList<ReferenceTextAnnotation>();
		List<TextAnnotation> actorsList = text.getTextAnnotations(ACTOR).asList();
		for (TextAnnotation actor : actorsList) {
			List<TextAnnotation> subjectsWithinActor = text.getSortedAnnotationsWithinAnnotation(SUBJECT, actor);
			if (!subjectsWithinActor.isEmpty()) {
				result.add((ReferenceTextAnnotation)actor);
			}
		}
		return result;
	}
	
	/**
	 * Returns the same Subject lookup that isPredicateForActor compares against, so the action's
	 * subject is the one its predicate was matched to.
	 */
	private DependencyTextAnnotation findSubjectForActor(ReferenceTextAnnotation actor,
			AnnotatedText text) {
		return (DependencyTextAnnotation) text.getAnnotationWithinAnnotation(SUBJECT, actor);
	}

}
