/*
 * Carries the target's feature list, offset tolerance and result collector to the finders.
 */
package org.branelia.nlp.benchmark.accuracy;

public class CorrespondendFinderParams {
	AccuracyAnalysingController.AnnotationTypeWithFeature annTarget;
	int offsetAndLengthTolerance = 0;
	AccuracyAnalysingProcessingData resultData;

}
