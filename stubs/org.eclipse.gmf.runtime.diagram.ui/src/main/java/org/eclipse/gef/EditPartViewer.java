/*
 * A plain stand-in for GEF's org.eclipse.gef.EditPartViewer (the renderer is served by no reachable
 * registry), written from its callers: a viewer with its contents part and its registry (where the
 * root part is found under LayerManager.ID).
 */
package org.eclipse.gef;

import java.util.Map;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;

public interface EditPartViewer {

	EditPart getContents();

	void setContents(EditPart contents);

	Map<Object, Object> getEditPartRegistry();

	Control createControl(Composite parent);

	Control getControl();
}
