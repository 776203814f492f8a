/*
 * Viewer filter that hides folders named exactly MockUp when they sit directly under a project
 * that adapts to UCProject; every other element passes.
 */
package org.branelia.ui.navigator.filters;

import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IProject;
import org.eclipse.jface.viewers.TreePath;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerFilter;
import org.branelia.model.project.UCProject;

public class MockupHideFilter extends ViewerFilter {

	private static String MOCKUP_ID = "MockUp";
	

	public boolean select(Viewer viewer, Object parentElement, Object element) {
		// Both tests must hold, so a MockUp folder under a plain project, or deeper in the tree,
		// stays visible.
		if (isParentProject(parentElement) && element instanceof IFolder) {
			IFolder folder = ((IFolder) element);
			return !MOCKUP_ID.equals(folder.getName());
		}		
		return true;
	}

	private boolean isParentProject(final Object parent) {
		Object ucp = null;	// type will be UCProject

		// The parent may be a tree path holding a single project segment.
		Object p = parent;
		if (p instanceof TreePath) {
			TreePath tp = (TreePath) p;
			// A path of two or more segments stays a TreePath, fails the IProject test, and so
			// never counts as a project parent.
			if (tp.getSegmentCount() == 1) {
				p = tp.getFirstSegment();
			}
		}

		if (p instanceof IProject) {
			ucp = ((IProject) p).getAdapter(UCProject.class);
		}
		if (ucp != null) {
			return true;
		}
		return false;
	}
}
