/*
 * Accumulates accuracy statistics for a benchmark run. Callers increment match and annotation
 * counters, append offset differences to the shared list and record feature mismatches. Precision,
 * recall, F-measure and average offset difference are then derived from those totals. Counters
 * start at zero and are only ever incremented, so the derived values cover everything recorded so
 * far.
 */
package org.branelia.nlp.benchmark.accuracy;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AccuracyAnalysingProcessingData {
	private long positiveMatches = 0;
	private long negativeMatches = 0;
	private final List<Integer> offsetDifferences = new ArrayList<Integer>();
	private long retrivedAnnotationsNumber = 0;
	private long relevantAnnotationsNumber = 0;
	/**
	 * Nested counts keyed first by feature name, then by mismatch description; inner maps are
	 * created lazily.
	 */
	private final Map<String, Map<String, Integer>> featureProblemsCounter = new HashMap<String, Map<String, Integer>>();

	public long getPositiveMatches() {
		return positiveMatches;
	}

	public long getNegativeMatches() {
		return negativeMatches;
	}

	public void positiveMatch() {
		positiveMatches++;
	}

	public void negativeMatch() {
		negativeMatches++;
	}

	public long getAllCompared() {
		return negativeMatches + positiveMatches;
	}

	public List<Integer> getOffsetDifferences() {
		return offsetDifferences;
	}

	/**
	 * Creates the inner map and a zero count when missing, then adds one; e.g. two calls with
	 * ("subject", "Not Matches") leave that entry at 2.
	 */
	public void addFeatureProblem(String feature, String value) {
		if (!featureProblemsCounter.containsKey(feature))
			featureProblemsCounter.put(feature, new HashMap<String, Integer>());
		if (!featureProblemsCounter.get(feature).containsKey(value))
			featureProblemsCounter.get(feature).put(value, 0);
		featureProblemsCounter.get(feature).put(value,
				featureProblemsCounter.get(feature).get(value) + 1);
	}

	/**
	 * Never returns null: an unseen feature gets an empty map inserted and returned, so a lookup
	 * also adds a key.
	 */
	public Map<String, Integer> getFeatureProblems(String feature) {
		if (!featureProblemsCounter.containsKey(feature))
			featureProblemsCounter.put(feature, new HashMap<String, Integer>());
		return featureProblemsCounter.get(feature);
	}

	/**
	 * Positive matches divided by retrieved annotations; returns 0.0 when nothing was retrieved,
	 * so there is no division by zero.
	 */
	public double computePrecision() {
		if (getRetrivedAnnotationsNumber() == 0)
			return 0.0;
		return ((double) getPositiveMatches()) / getRetrivedAnnotationsNumber();
	}

	/**
	 * Same ratio as precision but over relevant annotations, again 0.0 when there are none.
	 */
	public double computeRecall() {
		if (getRelevantAnnotationsNumber() == 0)
			return 0.0;
		return ((double) getPositiveMatches()) / getRelevantAnnotationsNumber();
	}

	public long getRetrivedAnnotationsNumber() {
		return retrivedAnnotationsNumber;
	}

	public void incrementRetrivedAnnotationsNumber() {
		retrivedAnnotationsNumber++;
	}

	public long getRelevantAnnotationsNumber() {
		return relevantAnnotationsNumber;
	}

	public void incrementRelevantAnnotationsNumber() {
		relevantAnnotationsNumber++;
	}

	/**
	 * Arithmetic mean, e.g. differences 2 and 4 give 3.0; an empty list yields 0.0.
	 */
	public double computeAverageDifference() {
		if (offsetDifferences.isEmpty())
			return 0.0;
		double sum = 0.0;
		double number = 0.0;
		for (final Integer i : offsetDifferences) {
			sum += (double) i;
			number++;
		}
		return sum / number;
	}

	/**
	 * Weighted F-measure; alfa 1 gives the harmonic mean, e.g. precision 0.5 and recall 1.0 give
	 * 2*0.5/1.5 ≈ 0.667. When both are zero the denominator would be zero, so 0.0 is returned
	 * instead.
	 */
	public double computeF(double alfa) {
		final double recall = computeRecall();
		final double precision = computePrecision();
		if (precision + recall == 0)
			return 0.0;
		return (1 + alfa) * (precision * recall) / (alfa * precision + recall);
	}
}
