/*
 * Matches transaction annotations: returns the first target transaction with the pattern's type
 * whose actions cover every pattern action. An action is covered when some target action agrees in
 * type and offsets on itself, its complacement phrase, its predicate and its subject, within the
 * shared offset tolerance. Each uncovered pattern action adds an "action" problem, so rejected
 * candidates still add to the result data.
 */
package org.branelia.nlp.benchmark.accuracy;

import java.util.List;

import org.branelia.model.annotation.AnnotatedElement;
import org.branelia.model.annotation.Annotation;
import org.branelia.model.text.TextAnnotation;
import org.branelia.model.transactions.TransactionAnnotation;
import org.branelia.nlp.core.model.ActionTextAnnotation;

public class TransactionAnnotationCorrespondanceFinder extends
		TextAnnotationCorrespondenceFinder implements
		ICorrespondendAnnotationFinder {

	@Override
	public Annotation findCorrespondendAnnotation(Annotation pattern,
			AnnotatedElement target, CorrespondendFinderParams params) {
		if (pattern instanceof TransactionAnnotation) {
			TransactionAnnotation castedPattern = (TransactionAnnotation) pattern;
			// Candidates are tried in order; a failing one logs its problems and the search moves
			// on.
			for (final Annotation ann : target.getAnnotations()) {
				if (ann instanceof TransactionAnnotation) {
					final TransactionAnnotation castedTarget = (TransactionAnnotation) ann;
					if (castedPattern.getType().equals(castedTarget.getType())) {
						List<ActionTextAnnotation> patternActions = castedPattern
								.getActions();
						List<ActionTextAnnotation> targetActions = castedTarget
								.getActions();
						if (compareActions(patternActions, targetActions,
								params))
							return ann;
					}
				}
			}
			return null;
		} else {
			return null;
		}
	}

	private boolean compareActions(
			List<ActionTextAnnotation> patternActions,
			List<ActionTextAnnotation> targetActions,
			CorrespondendFinderParams params) {
		boolean result = true;

		// Coverage runs one way only: extra target actions are ignored, and one target action may
		// cover several pattern actions. An empty pattern list makes any same-type transaction
		// match.
		for (final ActionTextAnnotation patternAction : patternActions) {
			boolean correspondingFound = false;
			for (final ActionTextAnnotation targetAction : targetActions) {
				// All four comparisons run even after a failure, and nothing is logged per field;
				// only the combined outcome counts.
				boolean thisCorresponds = true;
				if (!compareTypeAndOffset(patternAction,
						targetAction, params)) {
					thisCorresponds = false;
				}
				if (!compareTypeAndOffset(patternAction
						.getComplacementPhrase(), targetAction
						.getComplacementPhrase(), params)) {
					thisCorresponds = false;
				}
				if (!compareTypeAndOffset(patternAction
						.getPredicate(), targetAction
						.getPredicate(), params)) {
					thisCorresponds = false;
				}
				if (!compareTypeAndOffset(patternAction
						.getSubject(), targetAction
						.getSubject(), params)) {
					thisCorresponds = false;
				}
				if (thisCorresponds) {
					correspondingFound = true;
					break;
				}
			}
			// The loop continues after a failure, so every uncovered action is counted.
			if (!correspondingFound) {
				result = false;
				params.resultData.addFeatureProblem("action", "Not Matches");
			}
		}
		return result;
	}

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
		// E.g. tolerance 0 demands identical start and end offsets.
		final int tolerance = params.offsetAndLengthTolerance;
		int difference = Math.abs(pattern.getOffset() - ann.getOffset());
		difference += Math.abs(pattern.getEndOffset() - ann.getEndOffset());
		if (difference <= tolerance) {
			return true;
		}
		return false;
	}

}
