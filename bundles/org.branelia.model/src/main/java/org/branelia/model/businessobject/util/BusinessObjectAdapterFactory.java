package org.branelia.model.businessobject.util;

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.notify.impl.AdapterFactoryImpl;
import org.eclipse.emf.ecore.EObject;
import org.branelia.model.Artifact;
import org.branelia.model.annotation.AnnotatedElement;
import org.branelia.model.businessobject.BusinessObject;
import org.branelia.model.businessobject.BusinessObjectPackage;
import org.branelia.model.reference.ReferencedElement;

/**
 * <!-- begin-user-doc --> The <b>Adapter Factory</b> for the model. It provides
 * an adapter <code>createXXX</code> method for each class of the model. <!--
 * end-user-doc -->
 * 
 * @see org.branelia.model.businessobject.BusinessObjectPackage
 * @generated
 */
public class BusinessObjectAdapterFactory extends AdapterFactoryImpl {
  /**
   * The cached model package.
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   * @generated
   */
  protected static BusinessObjectPackage modelPackage;

  /**
   * Creates an instance of the adapter factory.
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   * @generated
   */
  public BusinessObjectAdapterFactory() {
    if (modelPackage == null) {
      modelPackage = BusinessObjectPackage.eINSTANCE;
    }
  }

  /**
   * Returns whether this factory is applicable for the type of the object.
   * <!-- begin-user-doc -->
   * This implementation returns <code>true</code> if the object is either the model's package or is an instance object of the model.
   * <!-- end-user-doc -->
   * @return whether this factory is applicable for the type of the object.
   * @generated
   */
  @Override
  public boolean isFactoryForType(Object object) {
    if (object == modelPackage) {
      return true;
    }
    if (object instanceof EObject) {
      if (((EObject)object).eClass().getEPackage() == modelPackage) {
        return true;
      }
      return false;
    }
    return false;
  }

  /**
   * The switch that delegates to the <code>createXXX</code> methods.
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   * @generated
   */
  protected BusinessObjectSwitch<Adapter> modelSwitch =
    new BusinessObjectSwitch<Adapter>() {
      @Override
      public Adapter caseBusinessObject(BusinessObject object) {
        return createBusinessObjectAdapter();
      }
      @Override
      public Adapter caseAnnotatedElement(AnnotatedElement object) {
        return createAnnotatedElementAdapter();
      }
      @Override
      public Adapter caseReferencedElement(ReferencedElement object) {
        return createReferencedElementAdapter();
      }
      @Override
      public Adapter caseArtifact(Artifact object) {
        return createArtifactAdapter();
      }
      @Override
      public Adapter defaultCase(EObject object) {
        return createEObjectAdapter();
      }
    };

  /**
   * Creates an adapter for the <code>target</code>.
   * <!-- begin-user-doc -->
   * This default implementation simply casts the target to {@link EObject} and calls
   * {@link org.branelia.model.businessobject.util.BusinessObjectSwitch#doSwitch(EObject)} on it.
   * <!-- end-user-doc -->
   * @param target the object to adapt.
   * @return an adapter for the target.
   * @generated
   */
  @Override
  public Adapter createAdapter(Notifier target) {
    return modelSwitch.doSwitch((EObject)target);
  }

  /**
   * Creates a new adapter for an object of class '{@link org.branelia.model.businessobject.BusinessObject <em>Business Object</em>}'.
   * <!-- begin-user-doc -->
   * This default implementation returns null so that we can easily ignore cases;
   * it's useful to ignore a case when inheritance will catch all the cases anyway.
   * <!-- end-user-doc -->
   * @return the new adapter.
   * @see org.branelia.model.businessobject.BusinessObject
   * @generated
   */
  public Adapter createBusinessObjectAdapter() {
    return null;
  }

  /**
   * Creates a new adapter for an object of class '{@link org.branelia.model.annotation.AnnotatedElement <em>Annotated Element</em>}'.
   * <!-- begin-user-doc -->
   * This default implementation returns null so that we can easily ignore cases;
   * it's useful to ignore a case when inheritance will catch all the cases anyway.
   * <!-- end-user-doc -->
   * @return the new adapter.
   * @see org.branelia.model.annotation.AnnotatedElement
   * @generated
   */
  public Adapter createAnnotatedElementAdapter() {
    return null;
  }

  /**
   * Creates a new adapter for an object of class '{@link org.branelia.model.reference.ReferencedElement <em>Referenced Element</em>}'.
   * <!-- begin-user-doc -->
   * This default implementation returns null so that we can easily ignore cases;
   * it's useful to ignore a case when inheritance will catch all the cases anyway.
   * <!-- end-user-doc -->
   * @return the new adapter.
   * @see org.branelia.model.reference.ReferencedElement
   * @generated
   */
  public Adapter createReferencedElementAdapter() {
    return null;
  }

  /**
   * Creates a new adapter for an object of class '{@link org.branelia.model.Artifact <em>Artifact</em>}'.
   * <!-- begin-user-doc -->
   * This default implementation returns null so that we can easily ignore cases;
   * it's useful to ignore a case when inheritance will catch all the cases anyway.
   * <!-- end-user-doc -->
   * @return the new adapter.
   * @see org.branelia.model.Artifact
   * @generated
   */
  public Adapter createArtifactAdapter() {
    return null;
  }

  /**
   * Creates a new adapter for the default case.
   * <!-- begin-user-doc -->
   * This default implementation returns null.
   * <!-- end-user-doc -->
   * @return the new adapter.
   * @generated
   */
  public Adapter createEObjectAdapter() {
    return null;
  }

}
//BusinessObjectAdapterFactory
