/*
 * Listens to a model content tree and turns each added value into editor annotations shown in a
 * source viewer. notifyChanged asks AdaptersManager whether the added object has an adapter, gets
 * its annotations and hands them to an AnnotationsManager. That manager calls back into this class
 * to add or remove annotations in the viewer's annotation model and to find element offsets in the
 * structured document.
 */
package org.branelia.ui.texteditor.annotations;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.util.EContentAdapter;
import org.eclipse.jface.text.BadLocationException;
import org.eclipse.jface.text.Position;
import org.eclipse.jface.text.source.Annotation;
import org.eclipse.jface.text.source.ISourceViewer;
import org.eclipse.ui.statushandlers.StatusManager;

import texteditor.spike1.editor.StructuredDocument;

public class AnnotationsAdapter extends EContentAdapter implements IAnnotationsUpdater {

	private ISourceViewer viewer;
	private StructuredDocument document;
	private AnnotationsManager manager;
	
	public AnnotationsAdapter(ISourceViewer sourceViewer) {
		this.viewer = sourceViewer;
		// The viewer must already hold a StructuredDocument, or this cast fails.
		this.document = (StructuredDocument) viewer.getDocument();
		this.manager = new AnnotationsManager(this);
	}

	@Override
	public void notifyChanged(Notification notification) {
		// Calling the superclass first keeps the content adapter attached to newly added children.
		super.notifyChanged(notification);
		if (notification.getEventType() != Notification.ADD)
			return;
		
		Object object = notification.getNewValue();
		
		if (object == null)
			return;
		
		if (!AdaptersManager.INSTANCE.hasAdapter(object))
			return;
		
		try {
			IEditorAnnotation[] newAnnotations = AdaptersManager.INSTANCE.adapt(object);
			if (newAnnotations == null)
				return;
			
			manager.update(object, newAnnotations);
		}
		catch (Exception e) {
			StatusManager.getManager().handle(new Status(IStatus.ERROR, "org.branelia.ui.texteditor", e.getMessage(), e));
		}
	}
	
	
	@Override
	public void addAnnotation(Annotation annotation, Position position) {
		viewer.getAnnotationModel().addAnnotation(annotation, position);
	}

	@Override
	public int getElementOffset(Object object) throws BadLocationException {
		return document.getElementOffset(object);
	}

	@Override
	public void removeAnnotation(Annotation textEditorAnnotation) {
		viewer.getAnnotationModel().removeAnnotation(textEditorAnnotation);
	}

}
