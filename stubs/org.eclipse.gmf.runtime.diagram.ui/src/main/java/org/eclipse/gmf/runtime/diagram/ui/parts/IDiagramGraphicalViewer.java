/*
 * A plain stand-in for GMF's org.eclipse.gmf.runtime.diagram.ui.parts.IDiagramGraphicalViewer (the
 * renderer is served by no reachable registry), written from its callers: the viewer of a diagram
 * editor.
 */
package org.eclipse.gmf.runtime.diagram.ui.parts;

import org.eclipse.gef.EditPartViewer;

/**
 * Empty here, though GMF's interface declares methods of its own.
 */
public interface IDiagramGraphicalViewer extends EditPartViewer {
}
