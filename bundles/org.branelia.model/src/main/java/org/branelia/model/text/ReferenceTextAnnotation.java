package org.branelia.model.text;

import org.branelia.model.reference.Reference;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Reference Text Annotation</b></em>'.
 * <!-- end-user-doc -->
 *
 *
 *
 * @see org.branelia.model.text.TextPackage#getReferenceTextAnnotation()
 * @model extendedMetaData="name='ReferenceTextAnnotation'"
 */
public interface ReferenceTextAnnotation 
	extends TextAnnotation, Reference {
	
} // ReferenceTextAnnotation
