/*
 * Orders TextAnnotation rows in a JFace viewer by one fixed criterion picked when the sorter is
 * built: type name, in/out type name, start offset or end offset. Names are compared with the
 * collator inherited from ViewerSorter, and offsets by their sign.
 */
package org.branelia.nlp.ui.views;

import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerSorter;
import org.branelia.model.text.TextAnnotation;

public class AnnotationsViewerSorter extends ViewerSorter {

	public static final int TYPE = 0;
	public static final int IN_OUT = 1;
	public static final int START_OFFSET = 2;
	public static final int END_OFFSET = 3;

	private int criteria;

	public AnnotationsViewerSorter(int criteria) {
		super();
		this.criteria = criteria;
	}

	/**
	 * Every element given to the viewer must be a TextAnnotation, or the casts fail; an unknown
	 * criteria value returns 0 and leaves all rows equal.
	 */
	public int compare(Viewer viewer, Object o1, Object o2) {

		TextAnnotation ann1 = (TextAnnotation) o1;
		TextAnnotation ann2 = (TextAnnotation) o2;

		switch (criteria) {

		case TYPE:
			return compareType(ann1, ann2);

		case IN_OUT:
			return compareInOut(ann1, ann2);
			
		case START_OFFSET:
			return compareOffset(ann1, ann2);

		case END_OFFSET:
			return compareEndOffset(ann1, ann2);
			
		default:
			return 0;
		}
	}

	private int compareInOut(TextAnnotation ann1, TextAnnotation ann2) {
		return collator.compare(ann1.getIn_outType().getName(), ann2.getIn_outType().getName());
	}

	private int compareEndOffset(TextAnnotation ann1, TextAnnotation ann2) {
		int result = ann1.getEndOffset() - ann2.getEndOffset();
		// Reduces the difference to -1, 0 or 1, e.g. end offsets 12 and 30 give -18, which becomes
		// -1.
		result = (result < 0) ? -1 : (result > 0) ? 1 : 0;
		return result;
	}

	protected int compareType(TextAnnotation ann1, TextAnnotation ann2) {
		return collator.compare(ann1.getType(), ann2.getType());

	}

	private int compareOffset(TextAnnotation ann1, TextAnnotation ann2) {
		// Compares start offsets.
		int result = ann1.getOffset() - ann2.getOffset();
		result = (result < 0) ? -1 : (result > 0) ? 1 : 0;
		return result;
	}

	public int getCriteria() {
		return criteria;
	}
}
