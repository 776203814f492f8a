/*
 * Hides any folder named exactly MockUp whose parent tree path has one segment, meaning it sits
 * directly under the top element; every other element passes.
 */
package org.branelia.ui.navigator.filters;

import org.eclipse.core.resources.IFolder;
import org.eclipse.jface.viewers.TreePath;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerFilter;

/**
 * MockupHideFilter prevents showing the mockup folder directly under the project.
 *
 */
public class MockupHideFilter extends ViewerFilter {

	@Override
	public boolean select(Viewer viewer, Object parentElement, Object element) {
		if (parentElement instanceof TreePath && element instanceof IFolder) {
			TreePath tp = (TreePath) parentElement;
			// A deeper MockUp folder has a longer path and stays visible. The name check is
			// case-sensitive, so "Mockup" is shown.
			if (tp.getSegmentCount() == 1) {
				IFolder folder = (IFolder) element;
				return !"MockUp".equals(folder.getName()); //$NON-NLS-1$
			}
		}

		return true;
	}
}
