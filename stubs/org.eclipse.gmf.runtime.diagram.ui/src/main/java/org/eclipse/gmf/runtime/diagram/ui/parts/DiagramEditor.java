/*
 * A plain stand-in for GMF's org.eclipse.gmf.runtime.diagram.ui.parts.DiagramEditor (the renderer is
 * served by no reachable registry), written from its callers: an editor part whose control is a
 * DiagramGraphicalViewer; a subclass gives the viewer its contents in initializeGraphicalViewer.
 * It shows a diagram only; it does not edit or save.
 */
package org.eclipse.gmf.runtime.diagram.ui.parts;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorSite;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.part.EditorPart;

public abstract class DiagramEditor extends EditorPart {

	private DiagramGraphicalViewer viewer;

	public IDiagramGraphicalViewer getDiagramGraphicalViewer() {
		return viewer;
	}

	/**
	 * Gives the viewer (already made) its contents.
	 */
	protected abstract void initializeGraphicalViewer();

	@Override
	public void init(IEditorSite site, IEditorInput input) throws PartInitException {
		setSite(site);
		setInput(input);
		setPartName(input.getName());
	}

	@Override
	public void createPartControl(Composite parent) {
		viewer = new DiagramGraphicalViewer();
		viewer.createControl(parent);
		initializeGraphicalViewer();
	}

	@Override
	public void setFocus() {
		viewer.getControl().setFocus();
	}

	@Override
	public void doSave(IProgressMonitor monitor) {
	}

	@Override
	public void doSaveAs() {
	}

	@Override
	public boolean isDirty() {
		return false;
	}

	@Override
	public boolean isSaveAsAllowed() {
		return false;
	}
}
