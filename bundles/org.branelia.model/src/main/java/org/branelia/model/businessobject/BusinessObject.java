package org.branelia.model.businessobject;

import org.branelia.model.Artifact;

/**
 * <!-- begin-user-doc --> A representation of the model object '
 * <em><b>Business Object</b></em>'. <!-- end-user-doc -->
 * 
 * 
 * @see org.branelia.model.businessobject.BusinessObjectPackage#getBusinessObject()
 * @model
 * @generated
 */
public interface BusinessObject extends Artifact {
} // BusinessObject
