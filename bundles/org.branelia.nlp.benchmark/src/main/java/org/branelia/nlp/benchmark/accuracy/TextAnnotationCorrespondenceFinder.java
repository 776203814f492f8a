/*
 * Searches a target for the first text annotation with the pattern's type whose span lies within
 * the offset tolerance and whose configured features agree. Offset differences and feature
 * mismatches are logged into the result data along the way. Non-text patterns yield null.
 */
package org.branelia.nlp.benchmark.accuracy;

import org.branelia.model.annotation.AnnotatedElement;
import org.branelia.model.annotation.Annotation;
import org.branelia.model.text.TextAnnotation;

public class TextAnnotationCorrespondenceFinder implements
		ICorrespondendAnnotationFinder {

	public Annotation findCorrespondendAnnotation(Annotation pattern,
			AnnotatedElement target, CorrespondendFinderParams params) {
		if (pattern instanceof TextAnnotation) {
			final TextAnnotation castedPattern = (TextAnnotation) pattern;
			// Smallest difference among same-type candidates outside the tolerance; it is recorded
			// once if no match is found.
			int minimalDifference = Integer.MAX_VALUE;
			for (final Annotation ann : target.getAnnotations()) {
				if (ann instanceof TextAnnotation) {
					final TextAnnotation castedAnn = (TextAnnotation) ann;
					boolean thisAnnMatches = true;
					if (castedPattern.getType().equals(castedAnn.getType())) {
						int difference = computeOffsetsDifference(castedPattern,
								castedAnn);
						if (difference <= params.offsetAndLengthTolerance) {
							// With no features configured, a type and offset match is enough.
							// Otherwise a feature failure skips this candidate without touching
							// minimalDifference.
							if (!params.annTarget.features.isEmpty()
									&& !compareFeatures(castedPattern,
											castedAnn, params))
								thisAnnMatches = false;
							if (thisAnnMatches) {
								// Exact spans (difference 0) add nothing, so the list only holds
								// inexact distances.
								if (difference > 0)
									params.resultData.getOffsetDifferences().add(difference);
								return ann;
							}
						} else {
							minimalDifference = Math.min(
									minimalDifference,
									difference);
						}
					}
				}
			}
			// E.g. with tolerance 2 and same-type candidates differing by 5 and 3 but no match, 3
			// is recorded.
			if (minimalDifference != Integer.MAX_VALUE)
				params.resultData.getOffsetDifferences().add(minimalDifference);
			return null;
		} else {
			return null;
		}
	}

	/**
	 * Features that are null on the pattern are skipped. Each differing feature logs "patternValue
	 * -> targetValue" and the loop continues, so all differences are counted.
	 */
	private boolean compareFeatures(TextAnnotation pattern,
			TextAnnotation ann, CorrespondendFinderParams params) {
		boolean result = true;
		for (final String feature : params.annTarget.features) {
			if (pattern.getFeature(feature) != null
					&& !pattern.getFeature(feature).equals(
							ann.getFeature(feature))) {
				params.resultData.addFeatureProblem(feature, pattern
						.getFeature(feature)
						+ " -> " + ann.getFeature(feature));
				result = false;
			}
		}
		return result;
	}

	/**
	 * Sum of start and end offset distances, e.g. 10–20 against 12–19 gives 3.
	 */
	private int computeOffsetsDifference(TextAnnotation pattern,
			TextAnnotation ann) {
		int difference = Math.abs(pattern.getOffset() - ann.getOffset());
		difference += Math.abs(pattern.getEndOffset() - ann.getEndOffset());
		return difference;
	}

}
