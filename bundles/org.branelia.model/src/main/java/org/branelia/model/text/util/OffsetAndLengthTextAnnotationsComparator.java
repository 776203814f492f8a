package org.branelia.model.text.util;

import java.util.Comparator;

import org.branelia.model.text.TextAnnotation;

/**
 * Compares TextAnnotations based on offset (earlier offsets are less). If the
 * offsets are equal, then compares length (shorter annotations are less),
 * otherwise returns equal (0).
 */
public class OffsetAndLengthTextAnnotationsComparator implements Comparator<TextAnnotation> {
	/**
	 * Annotations with the same offset and length compare as 0, so a sorted set keeps only one of
	 * them. A null argument throws NullPointerException.
	 */
	public int compare(TextAnnotation ann1, TextAnnotation ann2) {
		if (ann1.getOffset() > ann2.getOffset()) { return 1; }
		if (ann1.getOffset() < ann2.getOffset()) { return -1; }
		if (ann1.getLength() > ann2.getLength()) { return 1; }
		if (ann1.getLength() < ann2.getLength()) { return -1; }
		return 0;
	}
}
