package org.branelia.model.text.util;

import java.util.Comparator;

import org.branelia.model.text.TextAnnotation;

/**
 * Compares TextAnnotations based on length (shorter annotations are less). If
 * the lengths are equal, then compares offset (earlier offsets are less),
 * otherwise returns equal (0).
 */
public class LengthAndOffsetTextAnnotationsComparator implements Comparator<TextAnnotation> {
	/**
	 * Annotations with equal length and offset compare as 0, so a TreeSet or TreeMap keeps only
	 * one of them. Explicit comparisons avoid subtraction overflow.
	 */
	public int compare(TextAnnotation ann1, TextAnnotation ann2) {
		if (ann1.getLength() > ann2.getLength()) { return 1; }
		if (ann1.getLength() < ann2.getLength()) { return -1; }
		if (ann1.getOffset() > ann2.getOffset()) { return 1; }
		if (ann1.getOffset() < ann2.getOffset()) { return -1; }
		return 0;
	}
}
