/*
 * A plain stand-in for the screens diagram editor (a GMF-generated renderer absent from the tree),
 * written from its callers: opened on a <name>.screens_diagram file, it shows the screen of the
 * model file beside it, <name>.screens (the pair the generated editor makes), as a diagram:
 * the screen's name and one node per component, painted by ScreenEditPart's figure. It does not
 * edit. The screen's imagePath is not drawn: the screens builder points it at this diagram's own
 * rendering, which would otherwise be drawn into each new rendering.
 */
package org.branelia.screens.diagram.part;

import org.branelia.screens.Screen;
import org.eclipse.core.resources.IFile;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.gmf.runtime.diagram.ui.parts.DiagramEditor;
import org.eclipse.ui.IFileEditorInput;

public class ScreensDiagramEditor extends DiagramEditor {

	public static final String ID = "org.branelia.screens.diagram.part.ScreensDiagramEditorID";

	@Override
	protected void initializeGraphicalViewer() {
		IFile diagramFile = ((IFileEditorInput) getEditorInput()).getFile();
		IFile modelFile = diagramFile.getProject().getFile(
				diagramFile.getProjectRelativePath().removeFileExtension().addFileExtension("screens"));
		Resource resource = new ResourceSetImpl().getResource(
				URI.createFileURI(modelFile.getLocation().toOSString()), true);
		getDiagramGraphicalViewer().setContents(new ScreenEditPart((Screen) resource.getContents().get(0)));
	}
}
