package org.branelia.ui.texteditor.annotations;

public interface IAnnotationAdapter {

	/**
	 * @return The classes for which this adapter adapts
	 */
	public Class<?>[] isAdapterFor();
	
	/**
	 * @param object The object to adapt
	 * @return The annotation for this object
	 * 
	 * @deprecated
	 */
	@Deprecated
	public IEditorAnnotation adapt(Object object);
	
	/**
	 * Returns the annotations for the object; a null result means no annotations are added.
	 */
	public IEditorAnnotation[] getAnnotations(Object object);
}
