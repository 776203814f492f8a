package org.cyvaria.emf.core;

import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.jface.text.IUndoManager;
import org.eclipse.jface.text.source.ISourceViewer;

import texteditor.spike1.editor.EditorSourceViewerConfiguration;

/**
 * Makes a config. Inherits from EditorSourceViewerConfiguration.
 * returns EMFUndoManager for undo and redo operations
 */

public class EMFSourceViewerConfiguration extends
		EditorSourceViewerConfiguration {
	/**
	 * The same domain must be passed here as to the document provider, so undo acts on the edited
	 * model.
	 */
	protected EditingDomain domain;

	public EMFSourceViewerConfiguration(EditingDomain domain) {
		this.domain = domain;
	}

	@Override
	public IUndoManager getUndoManager(ISourceViewer sourceViewer) {
		// Undo and redo go to the EMF command stack instead of text edits.
		return new EMFUndoManager(domain);
	}

}
