/*
 * Builds a two-level tree for the navigator. A model object gets one mockup node wrapping its
 * project's MockUp folder, and that node's children are the folder's resources. Nodes are created
 * anew on each call, so every expansion of a model object yields a fresh node instance.
 */
package org.branelia.ui.navigator.content;

import java.util.ArrayList;

import org.eclipse.core.resources.IFolder;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.ui.statushandlers.StatusManager;
import org.branelia.mockup.IMockupNode;
import org.branelia.mockup.MockupNode;
import org.branelia.model.RequirementSpecification;
import org.branelia.model.project.impl.ProjectFoldersExtensionPointUtils;
import org.branelia.util.ResourceUtils;

public class MockUpEditContentProvider implements ITreeContentProvider {

	@Override
	public Object[] getChildren(Object parentElement) {
		ArrayList<Object> objects = new ArrayList<Object>();

		if (parentElement instanceof EObject) {
			// Finds the project that owns the EObject, then looks up the folder registered for
			// that project under the MockUp key.
			IFolder mockupFolder = ProjectFoldersExtensionPointUtils.getDefault().getFolderForProject("MockUp", ResourceUtils.getUCProjectForEObject((EObject) parentElement).getIProject()); //$NON-NLS-1$
			IMockupNode mockupNode = new MockupNode();
			mockupNode.setMockupFolder(mockupFolder);
			objects.add(mockupNode);

			return objects.toArray();
		}
		if (parentElement instanceof IMockupNode) {
			try {
				// members() lists only direct children. If it throws, for example because the
				// folder does not exist, the status is logged and the empty array below is
				// returned.
				return ((IMockupNode) parentElement).getMockupFolder().members();
			}
			catch (CoreException e) {
				StatusManager.getManager().handle(e.getStatus(), StatusManager.LOG);
			}
		}

		return objects.toArray();
	}

	@Override
	public void dispose() {
		//do nothing
	}

	@Override
	public Object[] getElements(Object inputElement) {
		return null;
	}

	@Override
	public Object getParent(Object element) {
		return null;
	}

	@Override
	public boolean hasChildren(Object element) {
		// getChildren answers for any EObject, but only a RequirementSpecification reports
		// children here, so other model objects show no expand arrow. A mockup node always reports
		// children, even when its folder is empty.
		if (element instanceof RequirementSpecification || element instanceof IMockupNode) {
			return true;
		}
		return false;
	}

	@Override
	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
		//do nothing
	}

}
