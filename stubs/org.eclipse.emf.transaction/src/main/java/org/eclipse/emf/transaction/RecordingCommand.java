/*
 * A small working replacement of EMF Transaction's RecordingCommand, written from its callers:
 * a command whose doExecute() changes the model directly; the changes are recorded with EMF's
 * ChangeRecorder on the domain's resource set, and undo/redo apply the recorded ChangeDescription.
 */
package org.eclipse.emf.transaction;

import org.eclipse.emf.common.command.AbstractCommand;
import org.eclipse.emf.ecore.change.ChangeDescription;
import org.eclipse.emf.ecore.change.util.ChangeRecorder;

public abstract class RecordingCommand extends AbstractCommand {

	private final TransactionalEditingDomain domain;

	private ChangeDescription change;

	public RecordingCommand(TransactionalEditingDomain domain) {
		this.domain = domain;
	}

	protected abstract void doExecute();

	@Override
	protected boolean prepare() {
		return true;
	}

	public final void execute() {
		ChangeRecorder recorder = new ChangeRecorder(domain.getResourceSet());
		try {
			doExecute();
			change = recorder.endRecording();
		} catch (RuntimeException e) {
			// a failed command leaves the model as it found it
			recorder.endRecording().apply();
			throw e;
		} finally {
			recorder.dispose();
		}
	}

	@Override
	public boolean canUndo() {
		return change != null;
	}

	public boolean canRedo() {
		return change != null;
	}

	public void undo() {
		change.applyAndReverse();
	}

	public void redo() {
		change.applyAndReverse();
	}

	@Override
	public void dispose() {
		super.dispose();
		change = null;
	}
}
