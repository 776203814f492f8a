package org.branelia.model.businessobject.impl;

import org.eclipse.emf.ecore.EClass;
import org.branelia.model.businessobject.BusinessObject;
import org.branelia.model.businessobject.BusinessObjectPackage;
import org.branelia.model.impl.ArtifactImpl;

/**
 * <!-- begin-user-doc --> An implementation of the model object '
 * <em><b>Business Object</b></em>'. <!-- end-user-doc -->
 * <p>
 * </p>
 * 
 * @generated
 */
public class BusinessObjectImpl extends ArtifactImpl implements BusinessObject {
    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @generated
     */
    protected BusinessObjectImpl() {
        super();
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @generated
     */
    @Override
    protected EClass eStaticClass() {
        return BusinessObjectPackage.Literals.BUSINESS_OBJECT;
    }

} //BusinessObjectImpl
