/*
 * Connects an EMF editing domain to a file-based document provider. The constructor attaches a
 * content adapter to the domain's resource set, which turns model notifications into added,
 * removed and changed events on the shared EventGenerator singleton. Documents are
 * StructuredDocument instances wired with structure and folding providers from the subclass and
 * with the root object that the subclass finds for the editor input. Saving writes the resources
 * of the resource set, not the document text, and then marks the command stack as saved.
 */
package org.cyvaria.emf.core;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.Iterator;

import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.common.command.BasicCommandStack;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.ui.URIEditorInput;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.URIConverter;
import org.eclipse.emf.ecore.util.EContentAdapter;
import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.jface.text.IDocument;
import org.eclipse.jface.text.source.IAnnotationModel;
import org.eclipse.ui.editors.text.FileDocumentProvider;
import org.eclipse.ui.texteditor.ResourceMarkerAnnotationModel;
import org.cyvaria.emf.utils.StructuralFeatureInstance;
import org.cyvaria.emf.utils.Utils;

import texteditor.spike1.editor.StructuredDocument;
import texteditor.spike1.editor.abstractionlayer.IFoldingProvider;
import texteditor.spike1.editor.abstractionlayer.IStructureProvider;
import texteditor.spike1.notification.EventGenerator;
import texteditor.spike1.notification.IModelChangeListener;

/**
 * Can be instantiated with an EditingDomain
 * <p>
 * Derive from this class and use {@link EMFSourceViewerConfiguration} to make a structured text editor.
 * @see EMFSourceViewerConfiguration
 */
public abstract class EMFDocumentProvider extends FileDocumentProvider {

	/**
	 * Shared with subclasses; it must be non-null when the constructor runs, because init
	 * immediately reads its resource set.
	 */
	protected EditingDomain editingDomain;

	public EMFDocumentProvider(EditingDomain domain) {
		
		editingDomain = domain;
		// Runs before any subclass constructor body, so the adapter is already registered while
		// subclasses are still initializing.
		init();
	}

	private void init() {
		// forward model changes to the editor's event generator
		editingDomain.getResourceSet().eAdapters().add(new EContentAdapter() {

			@Override
			public void notifyChanged(Notification notification) {
				// The super call lets EContentAdapter attach itself to newly added contents and
				// detach from removed ones, so objects nested at any depth keep reporting changes.
				super.notifyChanged(notification);

				// Changes reported by a Resource itself, such as changes to its root contents
				// list, are dropped; only changes on objects inside the model are forwarded.
				if(notification.getNotifier() instanceof Resource) return;
				
				switch(notification.getEventType()) {
				case Notification.ADD:
				case Notification.ADD_MANY:
					EventGenerator.getInstance().fireEvent(notification.getNotifier(), IModelChangeListener.OBJECT_ADDED);
					break;
				case Notification.REMOVE:
				case Notification.REMOVE_MANY:
					EventGenerator.getInstance().fireEvent(notification.getNotifier(), IModelChangeListener.OBJECT_REMOVED);
					break;
				case Notification.SET:
					// A SET from null counts as an addition on the notifier, for example filling a
					// reference that was empty; any other SET becomes a change event on a
					// StructuralFeatureInstance for that feature and notifier.
					if(notification.getOldValue() == null) {
						EventGenerator.getInstance().fireEvent(notification.getNotifier(), IModelChangeListener.OBJECT_ADDED);
					}
					else {
						// The feature ID is taken relative to the notifier's runtime class;
						// StructuralFeatureInstance later looks the same ID up in the container's
						// EClass.
						EventGenerator.getInstance().fireEvent(new StructuralFeatureInstance(
								notification.getFeatureID(notification.getNotifier().getClass()),
								(EObject)notification.getNotifier()), IModelChangeListener.OBJECT_CHANGED);
					}
					break;
				case Notification.REMOVING_ADAPTER:
					break;
				// Event types not listed above, such as MOVE or UNSET, only reach this console
				// message.
				default:
					System.out.println("error - misinterpreted event...code: " + notification.getEventType());
				}
			}
		});
	}

	/**
	 * Gets the root model object for a given editor's input.
	 * @param element editor's input
	 * @return
	 * @throws CoreException
	 */
	protected abstract Object getRootForInput(Object element) throws CoreException;

	
	/**
	 * createDocument accepts only a StructuredDocument, so an override of this method that returns
	 * another document type makes every createDocument call throw.
	 */
	protected IDocument createEmptyDocument() {
		return new StructuredDocument();
	}

	/**
	 * Creates a document and fills it with all the necessary data
	 * @param element Editor's input
	 */
	protected IDocument createDocument(Object element) throws CoreException {
			
		IDocument document = createEmptyDocument();
		
		if (document instanceof StructuredDocument) {
			
			StructuredDocument stDocument = (StructuredDocument) document;
			
			stDocument.setStructureProvider(getStructureProvider());
			stDocument.setFoldingProvider(getFoldingProvider());
			// A CoreException from the subclass lookup propagates out of createDocument.
			stDocument.setModel(getRootForInput(element));
		}
		else {
			throw new CoreException(new Status(Status.ERROR, "org.cyvaria.emf", "Not a StructuredDocument"));
		}
		
		return document;
	}
	
	/**
	 * Gets the structure provider for a document
	 * @return
	 */
	protected abstract IStructureProvider getStructureProvider();
	/**
	 * Gets the folding provider for a document
	 * @return
	 */
	protected abstract IFoldingProvider getFoldingProvider();
	
	/**
	 * Checks whether the given resource can be opened from its storage
	 * @param resource
	 * @return
	 */
	protected boolean isPersisted(Resource resource) {
		boolean result = false;
		// Persistence is tested by opening a stream on the resource's URI through the resource
		// set's converter: a successful open counts as persisted, and an IOException such as a
		// missing file counts as not persisted.
		URIConverter uriConverter = editingDomain.getResourceSet().getURIConverter();

		// TODO: investigate if we can check timestamps instead
		
		try {
			InputStream is = uriConverter.createInputStream(resource.getURI());
			if (is != null) {
				result = true;
				is.close();
			}
		} catch (IOException e) {
		}
	    return result;		
	}

	/**
	 * Saves a document in a file.
	 */
	protected void doSaveDocument(IProgressMonitor monitor, Object element, IDocument document,
			boolean overwrite) throws CoreException {

		// first is cleared only after a resource passes the check. Example: for resources [A
		// read-only, B empty and not on disk], A is skipped, first stays true, and B is still
		// saved.
		boolean first = true;
		boolean saveFailed = false;
		
		// The element and document arguments are ignored; every resource in the domain is
		// considered.
		Iterator<Resource> i = editingDomain.getResourceSet().getResources().iterator();
		while(i.hasNext()) {
	    	Resource r = i.next();

	    	// save only:
    		// if: first resource OR
    		//     resource contains data OR
    		//     file on disk exists
	    	// and: resource is not read-only
    		if (((first) || (!r.getContents().isEmpty()) || (isPersisted(r)))
    				&& (!editingDomain.isReadOnly(r))){
		    	// A failure on one resource does not stop the loop, so the remaining resources are
		    	// still saved, and one CoreException follows at the end.
		    	try {
					r.save(Collections.EMPTY_MAP);
				} catch (Exception err) {
					System.out.println("error while saving resource...");
					saveFailed = true;
				}
	    		first = false;
			}
		}

    	// After a failure saveIsDone is not reached, so the command stack does not record the save
    	// point.
    	if (saveFailed) {
    		throw new CoreException(new Status(Status.ERROR, "org.cyvaria.emf", "Error while saving resource"));
    	}
    	((BasicCommandStack)editingDomain.getCommandStack()).saveIsDone();
	}

	@Override
	public boolean isModifiable(Object element) {
		// Any URIEditorInput is treated as editable, and isReadOnly matches this; other inputs
		// follow FileDocumentProvider.
		if (element instanceof URIEditorInput) {
			return true;
		}
		return super.isModifiable(element);
	}
	
	@Override
	public boolean isReadOnly(Object element) {
		if (element instanceof URIEditorInput) {
			return false;
		}
		return super.isReadOnly(element);
	}
	
	@Override
	protected IAnnotationModel createAnnotationModel(Object element)
			throws CoreException {
		if (element instanceof URIEditorInput) {
			URIEditorInput uriEditorInput = (URIEditorInput) element;
			URI uri = uriEditorInput.getURI();
			IResource resource = Utils.getIResource(uri);
			// A URI with no workspace resource gets no annotation model, so no markers are shown
			// for it.
			if (resource == null) {
				return null;
			}

			return new ResourceMarkerAnnotationModel(resource);
		} else {
			return super.createAnnotationModel(element);
		}
	}	
	
    /**
     * Looks up the root again on every call; a null root gives an error status with code 1, while
     * a CoreException is only printed and OK is returned.
     */
    public IStatus getStatus(Object element) {
    	
    	try {
			if (getRootForInput(element)==null)
				return new Status(IStatus.ERROR, "org.cyvaria.emf", 1, "Error occured while trying to access resource", null);	
		} catch (CoreException e) {
			e.printStackTrace();
		}
    	
        return STATUS_OK;
    }
	
}
