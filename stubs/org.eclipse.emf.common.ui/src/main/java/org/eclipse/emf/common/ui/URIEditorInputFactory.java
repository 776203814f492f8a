/*
 * A small working replacement of EMF Common UI's URIEditorInputFactory, written from the
 * workbench's use of URIEditorInput.getFactoryId(): restores a URIEditorInput from its memento.
 */
package org.eclipse.emf.common.ui;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.ui.IElementFactory;
import org.eclipse.ui.IMemento;

public class URIEditorInputFactory implements IElementFactory {

	public static final String ID = "org.eclipse.emf.common.ui.URIEditorInputFactory";

	@Override
	public IAdaptable createElement(IMemento memento) {
		return memento.getString("uri") == null ? null : new URIEditorInput(memento);
	}
}
