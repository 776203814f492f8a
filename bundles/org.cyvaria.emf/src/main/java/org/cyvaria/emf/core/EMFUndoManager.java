/*
 * Routes the text viewer's undo and redo calls to the editing domain's EMF command stack, so undo
 * reverts model commands rather than text edits. Compound changes, viewer connection and undo
 * limits are accepted and ignored.
 */
package org.cyvaria.emf.core;

import org.eclipse.emf.common.command.CommandStack;
import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.jface.text.ITextViewer;
import org.eclipse.jface.text.IUndoManager;

public class EMFUndoManager implements IUndoManager {

	private EditingDomain editingDomain;
	private CommandStack commandStack;

	public EMFUndoManager(EditingDomain domain) {
		this.editingDomain = domain;
		// The stack is captured once, at construction.
		this.commandStack = editingDomain.getCommandStack();
	}

	@Override
	public void beginCompoundChange() {

	}

	@Override
	public void connect(ITextViewer textViewer) {

	}

	@Override
	public void disconnect() {

	}

	@Override
	public void endCompoundChange() {

	}

	@Override
	public void redo() {
		commandStack.redo();

	}

	@Override
	public boolean redoable() {
		return commandStack.canRedo();
	}

	@Override
	public void reset() {
		// Flushing discards all undo and redo history of the domain's command stack, not only the
		// history of this viewer.
		commandStack.flush();
	}

	@Override
	public void setMaximalUndoLevel(int undoLevel) {

	}

	@Override
	public void undo() {
		commandStack.undo();

	}

	@Override
	public boolean undoable() {
		return commandStack.canUndo();
	}

}
