/*
 * Supplies a JFace tree of a use case's transactions: the viewer input is a UseCase, whose
 * TransactionAnnotations form the top level, and each transaction's actions form its children.
 * Root elements, children and hasChildren all go through getChildren, so the same type checks
 * decide every level of the tree.
 */
package org.branelia.transactions.ui.providers;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.Viewer;
import org.branelia.model.annotation.Annotation;
import org.branelia.model.transactions.TransactionAnnotation;
import org.branelia.model.usecase.UseCase;

/**
 * Tree of a use case's transactions: the use case (input) gives its TransactionAnnotations, and
 * each transaction gives its actions.
 */
public class TransactionsContentProvider implements ITreeContentProvider {

	@Override
	public Object[] getElements(Object inputElement) {
		// The input itself is not shown as a node; its children are the roots.
		return getChildren(inputElement);
	}

	@Override
	public Object[] getChildren(Object parentElement) {
		if (parentElement instanceof UseCase) {
			List<TransactionAnnotation> transactions = new ArrayList<TransactionAnnotation>();
			// Annotations of other types are skipped, and the transactions keep their order in the
			// use case.
			for (Annotation ann : ((UseCase) parentElement).getAnnotations()) {
				if (ann instanceof TransactionAnnotation) {
					transactions.add((TransactionAnnotation) ann);
				}
			}
			return transactions.toArray();
		}
		if (parentElement instanceof TransactionAnnotation) {
			return ((TransactionAnnotation) parentElement).getActions().toArray();
		}
		// Actions and any other element are leaves.
		return new Object[0];
	}

	@Override
	public Object getParent(Object element) {
		if (element instanceof TransactionAnnotation) {
			return ((TransactionAnnotation) element).getElement();
		}
		// Only a transaction knows its parent; an action gives null.
		return null;
	}

	@Override
	public boolean hasChildren(Object element) {
		// Builds the whole child array just to test its length; for a use case this scans all of
		// its annotations.
		return getChildren(element).length > 0;
	}

	@Override
	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
	}

	@Override
	public void dispose() {
	}
}
