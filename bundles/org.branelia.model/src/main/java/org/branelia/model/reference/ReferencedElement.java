package org.branelia.model.reference;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Referenced Element</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link org.branelia.model.reference.ReferencedElement#getReferees <em>Referees</em>}</li>
 * </ul>
 * </p>
 *
 * @see org.branelia.model.reference.ReferencePackage#getReferencedElement()
 * @model abstract="true"
 * @generated
 */
public interface ReferencedElement extends EObject {

    /**
     * Returns the value of the '<em><b>Referees</b></em>' reference list.
     * The list contents are of type {@link org.branelia.model.reference.Reference}.
     * It is bidirectional and its opposite is '{@link org.branelia.model.reference.Reference#getReference <em>Reference</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the value of the '<em>Referees</em>' reference list.
     * @see org.branelia.model.reference.ReferencePackage#getReferencedElement_Referees()
     * @see org.branelia.model.reference.Reference#getReference
     * @model opposite="reference" transient="true" derived="true"
     * @generated
     */
    EList<Reference> getReferees();

} // ReferencedElement
