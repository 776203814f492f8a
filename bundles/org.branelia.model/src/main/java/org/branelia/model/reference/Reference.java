package org.branelia.model.reference;

import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Reference</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link org.branelia.model.reference.Reference#getReference <em>Reference</em>}</li>
 * </ul>
 * </p>
 *
 * @see org.branelia.model.reference.ReferencePackage#getReference()
 * @model abstract="true"
 * @generated
 */
public interface Reference extends EObject {

    /**
     * Returns the value of the '<em><b>Reference</b></em>' reference.
     * It is bidirectional and its opposite is '{@link org.branelia.model.reference.ReferencedElement#getReferees <em>Referees</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the value of the '<em>Reference</em>' reference.
     * @see #setReference(ReferencedElement)
     * @see org.branelia.model.reference.ReferencePackage#getReference_Reference()
     * @see org.branelia.model.reference.ReferencedElement#getReferees
     * @model opposite="referees" required="true"
     * @generated
     */
    ReferencedElement getReference();

    /**
     * Sets the value of the '{@link org.branelia.model.reference.Reference#getReference <em>Reference</em>}' reference.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @param value the new value of the '<em>Reference</em>' reference.
     * @see #getReference()
     * @generated
     */
    void setReference(ReferencedElement value);

} // Reference
