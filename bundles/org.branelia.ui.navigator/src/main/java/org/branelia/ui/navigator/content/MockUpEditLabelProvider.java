package org.branelia.ui.navigator.content;

import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;
import org.eclipse.ui.ISharedImages;
import org.eclipse.ui.PlatformUI;
import org.branelia.mockup.IMockupNode;

/**
 * Label of the MockUp node: its node name and a folder icon; the resources under it are labelled
 * by the resource content.
 */
public class MockUpEditLabelProvider extends LabelProvider {

	@Override
	public String getText(Object element) {
		if (element instanceof IMockupNode) {
			return ((IMockupNode) element).getNodeName();
		}
		// Other elements get no text from this provider.
		return null;
	}

	@Override
	public Image getImage(Object element) {
		if (element instanceof IMockupNode) {
			// A shared workbench image; the workbench owns it, so it must not be disposed here.
			return PlatformUI.getWorkbench().getSharedImages().getImage(ISharedImages.IMG_OBJ_FOLDER);
		}
		return null;
	}
}
