/*
 * Matches an action annotation against a pattern. The inherited text-annotation search first picks
 * a candidate of the same type within the offset tolerance. Its complacement phrase, predicate,
 * subject, main-actor flag, actor id and use-case id must then all agree. Every disagreeing
 * feature is counted in the shared result data before the decision, so one candidate can log
 * several problems. Non-action patterns or candidates give null.
 */
package org.branelia.nlp.benchmark.accuracy;

import org.branelia.model.annotation.AnnotatedElement;
import org.branelia.model.annotation.Annotation;
import org.branelia.model.text.TextAnnotation;
import org.branelia.nlp.core.model.ActionTextAnnotation;

public class ActionTextAnnotationCorrespondanceFinder extends
		TextAnnotationCorrespondenceFinder implements
		ICorrespondendAnnotationFinder {

	@Override
	public Annotation findCorrespondendAnnotation(Annotation pattern,
			AnnotatedElement target, CorrespondendFinderParams params) {
		if (pattern instanceof ActionTextAnnotation) {
			ActionTextAnnotation castedPattern = (ActionTextAnnotation) pattern;
			Annotation ann = super.findCorrespondendAnnotation(pattern, target,
					params);
			// Only the single candidate from the superclass is checked; if it fails any check,
			// null is returned and no other annotation is tried.
			if (ann != null && ann instanceof ActionTextAnnotation) {
				boolean thisAnnMatches = true;
				ActionTextAnnotation castedTarget = (ActionTextAnnotation) ann;
				// Every check runs even after an earlier failure, so all mismatched features get
				// recorded.
				if (!compareTypeAndOffset(castedPattern
						.getComplacementPhrase(), castedTarget
						.getComplacementPhrase(), params)) {
					params.resultData.addFeatureProblem("complacementPhrase",
							"Not Matches");
					thisAnnMatches = false;
				}
				if (!compareTypeAndOffset(castedPattern
						.getPredicate(), castedTarget.getPredicate(), params)) {
					params.resultData.addFeatureProblem("predicate",
							"Not Matches");
					thisAnnMatches = false;
				}
				if (!compareTypeAndOffset(
						castedPattern.getSubject(),
						castedTarget.getSubject(), params)) {
					params.resultData.addFeatureProblem("subject",
							"Not Matches");
					thisAnnMatches = false;
				}
				if (castedPattern.isMainActorAction() != castedTarget
						.isMainActorAction()) {
					params.resultData.addFeatureProblem("isMainActor",
							castedPattern.isMainActorAction() + " -> "
									+ castedTarget.isMainActorAction());
					thisAnnMatches = false;
				}
				if (!castedPattern.getActor().getId().equals(
						castedTarget.getActor().getId())) {
					params.resultData.addFeatureProblem("actorId", castedPattern
							.getActor().getId()
							+ " -> " + castedTarget.getActor().getId());
					thisAnnMatches = false;
				}
				if (!castedPattern.getUseCase().getId().equals(
						castedTarget.getUseCase().getId())) {
					params.resultData.addFeatureProblem("useCaseId",
							castedPattern.getUseCase().getId() + " -> "
									+ castedTarget.getUseCase().getId());
					thisAnnMatches = false;
				}
				if (thisAnnMatches) {
					return ann;
				}
			}
		}
		return null;
	}

	/**
	 * True only when the types are equal and the summed start and end offset distance stays within
	 * the tolerance.
	 */
	protected boolean compareTypeAndOffset(TextAnnotation castedPattern,
			TextAnnotation castedAnn, CorrespondendFinderParams params) {
		if (castedPattern.getType().equals(castedAnn.getType())
				&& compareOffsets(castedPattern, castedAnn, params)) {
			return true;
		}
		return false;
	}

	private boolean compareOffsets(TextAnnotation pattern, TextAnnotation ann,
			CorrespondendFinderParams params) {
		final int tolerance = params.offsetAndLengthTolerance;
		// E.g. pattern 10–20 against 12–19 gives 2+1=3, which passes when the tolerance is at
		// least 3.
		int difference = Math.abs(pattern.getOffset() - ann.getOffset());
		difference += Math.abs(pattern.getEndOffset() - ann.getEndOffset());
		if (difference <= tolerance) {
			return true;
		}
		return false;
	}

}
