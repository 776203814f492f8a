/*
 * A small working replacement of EMF Common UI's org.eclipse.emf.common.ui.URIEditorInput,
 * written from its callers: an editor input that holds an EMF URI (getURI), is equal to any
 * other input on the same URI, and persists itself through URIEditorInputFactory.
 */
package org.eclipse.emf.common.ui;

import org.eclipse.core.runtime.PlatformObject;
import org.eclipse.emf.common.util.URI;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IMemento;
import org.eclipse.ui.IPersistableElement;

public class URIEditorInput extends PlatformObject implements IEditorInput, IPersistableElement {

	private static final String URI_TAG = "uri";

	private final URI uri;

	public URIEditorInput(URI uri) {
		this.uri = uri;
	}

	public URIEditorInput(IMemento memento) {
		this(URI.createURI(memento.getString(URI_TAG)));
	}

	public URI getURI() {
		return uri;
	}

	@Override
	public boolean exists() {
		return false;
	}

	@Override
	public ImageDescriptor getImageDescriptor() {
		return null;
	}

	@Override
	public String getName() {
		return uri.hasPath() && uri.lastSegment() != null ? URI.decode(uri.lastSegment()) : uri.toString();
	}

	@Override
	public String getToolTipText() {
		return uri.toString();
	}

	@Override
	public IPersistableElement getPersistable() {
		return this;
	}

	@Override
	public String getFactoryId() {
		return URIEditorInputFactory.ID;
	}

	@Override
	public void saveState(IMemento memento) {
		memento.putString(URI_TAG, uri.toString());
	}

	@Override
	public boolean equals(Object o) {
		return this == o || o instanceof URIEditorInput && uri.equals(((URIEditorInput) o).getURI());
	}

	@Override
	public int hashCode() {
		return uri.hashCode();
	}
}
