package org.branelia.tests.texteditor;

import java.util.HashMap;
import java.util.Map;

import org.cyvaria.emf.core.EMFDocumentProvider;
import org.cyvaria.emf.core.EMFSourceViewerConfiguration;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.emf.common.ui.URIEditorInput;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.jface.text.source.SourceViewerConfiguration;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorSite;
import org.eclipse.ui.PartInitException;

import texteditor.spike1.editor.CyvaRia;
import texteditor.spike1.editor.abstractionlayer.IFoldingProvider;
import texteditor.spike1.editor.abstractionlayer.IStructureProvider;

/**
 * A structured editor built the way the use-case editor builds one: a CyvaRia with an
 * EMFDocumentProvider and the EMF viewer configuration, on a URIEditorInput whose EObject
 * (URI fragment) is the document root. Declared in the test bundle's plugin.xml.
 */
public class EcoreTextEditor extends CyvaRia {

	public static final String ID = "org.branelia.tests.texteditor.ecore";

	/** Editing domains by resource URI, registered by the tests before opening the editor. */
	public static final Map<URI, EditingDomain> DOMAINS = new HashMap<URI, EditingDomain>();

	private EditingDomain domain;

	@Override
	public void init(IEditorSite site, IEditorInput input) throws PartInitException {
		final URI uri = ((URIEditorInput) input).getURI();
		// The input URI carries the root's fragment, but DOMAINS is keyed without it. An
		// unregistered URI gives a null domain.
		domain = DOMAINS.get(uri.trimFragment());
		final EcoreStructureProvider provider = new EcoreStructureProvider(domain);
		// The document provider must be set before super.init, which uses it for the input.
		setDocumentProvider(new EMFDocumentProvider(domain) {
			protected IStructureProvider getStructureProvider() {
				return provider;
			}

			protected IFoldingProvider getFoldingProvider() {
				return provider;
			}

			protected Object getRootForInput(Object element) throws CoreException {
				// loadOnDemand is false, so the root must already be in the domain's resource set;
				// nothing is read from the file.
				return domain.getResourceSet().getEObject(uri, false);
			}
		});
		super.init(site, input);
	}

	@Override
	protected SourceViewerConfiguration createSourceViewerConfiguration() {
		// This uses the domain assigned in init.
		return new EMFSourceViewerConfiguration(domain);
	}

	public EditingDomain getEditingDomain() {
		return domain;
	}
}
