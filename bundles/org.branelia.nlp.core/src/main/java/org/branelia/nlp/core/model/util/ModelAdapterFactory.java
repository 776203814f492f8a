package org.branelia.nlp.core.model.util;

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.notify.impl.AdapterFactoryImpl;
import org.eclipse.emf.ecore.EObject;
import org.branelia.model.annotation.Annotation;
import org.branelia.model.text.TextAnnotation;
import org.branelia.nlp.core.model.ActionTextAnnotation;
import org.branelia.nlp.core.model.DependencyTextAnnotation;
import org.branelia.nlp.core.model.ModelPackage;

/**
 * <!-- begin-user-doc -->
 * The <b>Adapter Factory</b> for the model.
 * It provides an adapter <code>createXXX</code> method for each class of the model.
 * <!-- end-user-doc -->
 * @see org.branelia.nlp.core.model.ModelPackage
 * @generated
 */
public class ModelAdapterFactory extends AdapterFactoryImpl {
    /**
     * <!-- begin-user-doc -->
     * The cached model package.
     * <!-- end-user-doc -->
     * @generated
     */
    protected static ModelPackage modelPackage;

    /**
     * <!-- begin-user-doc -->
     * Creates an instance of the adapter factory.
     * <!-- end-user-doc -->
     * @generated
     */
    public ModelAdapterFactory() {
        if (modelPackage == null) {
            modelPackage = ModelPackage.eINSTANCE;
        }
    }

    /**
     * <!-- begin-user-doc -->
     * Returns whether this factory is applicable for the type of the object.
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
            return ((EObject)object).eClass().getEPackage() == modelPackage;
        }
        return false;
    }

    /**
     * <!-- begin-user-doc -->
     * The switch that delegates to the <code>createXXX</code> methods.
     * <!-- end-user-doc -->
     * @generated
     */
    protected ModelSwitch<Adapter> modelSwitch =
        new ModelSwitch<Adapter>() {
            @Override
			public Adapter caseDependencyTextAnnotation(DependencyTextAnnotation object) {
                return createDependencyTextAnnotationAdapter();
            }
            @Override
			public Adapter caseActionTextAnnotation(ActionTextAnnotation object) {
                return createActionTextAnnotationAdapter();
            }
            @Override
			public Adapter caseAnnotation(Annotation object) {
                return createAnnotationAdapter();
            }
            @Override
			public Adapter caseTextAnnotation(TextAnnotation object) {
                return createTextAnnotationAdapter();
            }
            @Override
			public Adapter defaultCase(EObject object) {
                return createEObjectAdapter();
            }
        };

    /**
     * <!-- begin-user-doc -->
     * Creates an adapter for the <code>target</code>.
     * <!-- end-user-doc -->
     * @param target the object to adapt.
     * @return the adapter for the <code>target</code>.
     * @generated
     */
    @Override
	public Adapter createAdapter(Notifier target) {
        return modelSwitch.doSwitch((EObject)target);
    }


    /**
     * <!-- begin-user-doc -->
     * Creates a new adapter for an object of class '{@link org.branelia.nlp.core.model.DependencyTextAnnotation <em>Dependency Text Annotation</em>}'.
     * <p>
     * This default implementation returns null so that we can easily ignore cases;
     * it's useful to ignore a case when inheritance will catch all the cases anyway.
     * <!-- end-user-doc -->
     * @return the new adapter.
     * @see org.branelia.nlp.core.model.DependencyTextAnnotation
     * @generated
     */
    public Adapter createDependencyTextAnnotationAdapter() {
        return null;
    }

    /**
     * <!-- begin-user-doc -->
     * Creates a new adapter for an object of class '{@link org.branelia.nlp.core.model.ActionTextAnnotation <em>Action Text Annotation</em>}'.
     * <p>
     * This default implementation returns null so that we can easily ignore cases;
     * it's useful to ignore a case when inheritance will catch all the cases anyway.
     * <!-- end-user-doc -->
     * @return the new adapter.
     * @see org.branelia.nlp.core.model.ActionTextAnnotation
     * @generated
     */
    public Adapter createActionTextAnnotationAdapter() {
        return null;
    }

    /**
     * <!-- begin-user-doc -->
     * Creates a new adapter for an object of class '{@link org.branelia.model.annotation.Annotation <em>Annotation</em>}'.
     * <p>
     * This default implementation returns null so that we can easily ignore cases;
     * it's useful to ignore a case when inheritance will catch all the cases anyway.
     * <!-- end-user-doc -->
     * @return the new adapter.
     * @see org.branelia.model.annotation.Annotation
     * @generated
     */
    public Adapter createAnnotationAdapter() {
        return null;
    }

    /**
     * <!-- begin-user-doc -->
     * Creates a new adapter for an object of class '{@link org.branelia.model.text.TextAnnotation <em>Text Annotation</em>}'.
     * <p>
     * This default implementation returns null so that we can easily ignore cases;
     * it's useful to ignore a case when inheritance will catch all the cases anyway.
     * <!-- end-user-doc -->
     * @return the new adapter.
     * @see org.branelia.model.text.TextAnnotation
     * @generated
     */
    public Adapter createTextAnnotationAdapter() {
        return null;
    }

    /**
     * <!-- begin-user-doc -->
     * Creates a new adapter for the default case.
     * <p>
     * This default implementation returns null.
     * <!-- end-user-doc -->
     * @return the new adapter.
     * @generated
     */
    public Adapter createEObjectAdapter() {
        return null;
    }

} //ModelAdapterFactory
