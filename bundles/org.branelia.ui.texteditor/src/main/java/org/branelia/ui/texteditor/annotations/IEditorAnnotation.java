/*
 * Annotation data whose offset and length are relative to its owner element.
 */
package org.branelia.ui.texteditor.annotations;

public interface IEditorAnnotation {

	public int getLength();
	public int getOffset();
	public String getMessage();
	public String getType();
	public Object getOwner();
	
}
