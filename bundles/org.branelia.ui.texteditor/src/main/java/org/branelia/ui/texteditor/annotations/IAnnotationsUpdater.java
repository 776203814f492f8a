/*
 * Callbacks through which AnnotationsManager places and removes JFace annotations in a viewer and
 * learns where a model element starts.
 */
package org.branelia.ui.texteditor.annotations;

import org.eclipse.jface.text.BadLocationException;
import org.eclipse.jface.text.Position;
import org.eclipse.jface.text.source.Annotation;

public interface IAnnotationsUpdater {

	public void addAnnotation(Annotation textEditorAnnotation, Position position);
	public void removeAnnotation(Annotation textEditorAnnotation);
	public int getElementOffset(Object object) throws BadLocationException;
}
