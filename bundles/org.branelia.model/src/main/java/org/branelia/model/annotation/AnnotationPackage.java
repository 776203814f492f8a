package org.branelia.model.annotation;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.branelia.model.annotation.impl.AnnotationPackageImpl;
import org.branelia.model.reference.ReferencePackage;

/**
 * <!-- begin-user-doc -->
 * The <b>Package</b> for the model.
 * It contains accessors for the meta objects to represent
 * <ul>
 *   <li>each class,</li>
 *   <li>each feature of each class,</li>
 *   <li>each enum,</li>
 *   <li>and each data type</li>
 * </ul>
 * <!-- end-user-doc -->
 * @see org.branelia.model.annotation.AnnotationFactory
 * @model kind="package"
 * @generated
 */
public interface AnnotationPackage extends EPackage {
	/**
	 * The package name.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	String eNAME = "annotation";

	/**
	 * The package namespace URI.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	String eNS_URI = "http://org.branelia.model.annotation";

	/**
	 * The package namespace name.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	String eNS_PREFIX = "annotation";

	/**
	 * The singleton instance of the package.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	AnnotationPackage eINSTANCE = AnnotationPackageImpl.init();

	/**
	 * The meta object id for the '{@link org.branelia.model.annotation.impl.AnnotatedElementImpl <em>Annotated Element</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see org.branelia.model.annotation.impl.AnnotatedElementImpl
	 * @see org.branelia.model.annotation.impl.AnnotationPackageImpl#getAnnotatedElement()
	 * @generated
	 */
	int ANNOTATED_ELEMENT = 0;

	/**
	 * The feature id for the '<em><b>Annotations</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ANNOTATED_ELEMENT__ANNOTATIONS = 0;

	/**
	 * The number of structural features of the '<em>Annotated Element</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ANNOTATED_ELEMENT_FEATURE_COUNT = 1;

	/**
	 * The meta object id for the '{@link org.branelia.model.annotation.impl.AnnotationImpl <em>Annotation</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see org.branelia.model.annotation.impl.AnnotationImpl
	 * @see org.branelia.model.annotation.impl.AnnotationPackageImpl#getAnnotation()
	 * @generated
	 */
	int ANNOTATION = 1;

	/**
	 * The feature id for the '<em><b>Element</b></em>' container reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ANNOTATION__ELEMENT = 0;

	/**
	 * The feature id for the '<em><b>In out Type</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ANNOTATION__IN_OUT_TYPE = 1;

	/**
	 * The feature id for the '<em><b>Type</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ANNOTATION__TYPE = 2;

	/**
	 * The number of structural features of the '<em>Annotation</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ANNOTATION_FEATURE_COUNT = 3;

	/**
	 * The meta object id for the '{@link org.branelia.model.annotation.ReferenceAnnotation <em>Reference Annotation</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see org.branelia.model.annotation.ReferenceAnnotation
	 * @see org.branelia.model.annotation.impl.AnnotationPackageImpl#getReferenceAnnotation()
	 * @generated
	 */
	int REFERENCE_ANNOTATION = 2;

	/**
	 * The feature id for the '<em><b>Reference</b></em>' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int REFERENCE_ANNOTATION__REFERENCE = ReferencePackage.REFERENCE__REFERENCE;

	/**
	 * The feature id for the '<em><b>Element</b></em>' container reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int REFERENCE_ANNOTATION__ELEMENT = ReferencePackage.REFERENCE_FEATURE_COUNT + 0;

	/**
	 * The feature id for the '<em><b>In out Type</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int REFERENCE_ANNOTATION__IN_OUT_TYPE = ReferencePackage.REFERENCE_FEATURE_COUNT + 1;

	/**
	 * The feature id for the '<em><b>Type</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int REFERENCE_ANNOTATION__TYPE = ReferencePackage.REFERENCE_FEATURE_COUNT + 2;

	/**
	 * The number of structural features of the '<em>Reference Annotation</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int REFERENCE_ANNOTATION_FEATURE_COUNT = ReferencePackage.REFERENCE_FEATURE_COUNT + 3;

	/**
	 * The meta object id for the '{@link org.branelia.model.annotation.LanguageAnnotation <em>Language Annotation</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see org.branelia.model.annotation.LanguageAnnotation
	 * @see org.branelia.model.annotation.impl.AnnotationPackageImpl#getLanguageAnnotation()
	 * @generated
	 */
	int LANGUAGE_ANNOTATION = 3;

	/**
	 * The feature id for the '<em><b>Element</b></em>' container reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int LANGUAGE_ANNOTATION__ELEMENT = ANNOTATION__ELEMENT;

	/**
	 * The feature id for the '<em><b>In out Type</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int LANGUAGE_ANNOTATION__IN_OUT_TYPE = ANNOTATION__IN_OUT_TYPE;

	/**
	 * The feature id for the '<em><b>Type</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int LANGUAGE_ANNOTATION__TYPE = ANNOTATION__TYPE;

	/**
	 * The number of structural features of the '<em>Language Annotation</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int LANGUAGE_ANNOTATION_FEATURE_COUNT = ANNOTATION_FEATURE_COUNT + 0;

	/**
	 * The meta object id for the '{@link org.branelia.model.annotation.AnnotationContaineer <em>Annotation Containeer</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see org.branelia.model.annotation.AnnotationContaineer
	 * @see org.branelia.model.annotation.impl.AnnotationPackageImpl#getAnnotationContaineer()
	 * @generated
	 */
	int ANNOTATION_CONTAINEER = 4;

	/**
	 * The number of structural features of the '<em>Annotation Containeer</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ANNOTATION_CONTAINEER_FEATURE_COUNT = 0;

	/**
	 * The meta object id for the '{@link org.branelia.model.annotation.InOutEnum <em>In Out Enum</em>}' enum.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see org.branelia.model.annotation.InOutEnum
	 * @see org.branelia.model.annotation.impl.AnnotationPackageImpl#getInOutEnum()
	 * @generated
	 */
	int IN_OUT_ENUM = 5;


	/**
	 * Returns the meta object for class '{@link org.branelia.model.annotation.AnnotatedElement <em>Annotated Element</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Annotated Element</em>'.
	 * @see org.branelia.model.annotation.AnnotatedElement
	 * @generated
	 */
	EClass getAnnotatedElement();

	/**
	 * Returns the meta object for the containment reference list '{@link org.branelia.model.annotation.AnnotatedElement#getAnnotations <em>Annotations</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the containment reference list '<em>Annotations</em>'.
	 * @see org.branelia.model.annotation.AnnotatedElement#getAnnotations()
	 * @see #getAnnotatedElement()
	 * @generated
	 */
	EReference getAnnotatedElement_Annotations();

	/**
	 * Returns the meta object for class '{@link org.branelia.model.annotation.Annotation <em>Annotation</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Annotation</em>'.
	 * @see org.branelia.model.annotation.Annotation
	 * @generated
	 */
	EClass getAnnotation();

	/**
	 * Returns the meta object for the container reference '{@link org.branelia.model.annotation.Annotation#getElement <em>Element</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the container reference '<em>Element</em>'.
	 * @see org.branelia.model.annotation.Annotation#getElement()
	 * @see #getAnnotation()
	 * @generated
	 */
	EReference getAnnotation_Element();

	/**
	 * Returns the meta object for the attribute '{@link org.branelia.model.annotation.Annotation#getIn_outType <em>In out Type</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>In out Type</em>'.
	 * @see org.branelia.model.annotation.Annotation#getIn_outType()
	 * @see #getAnnotation()
	 * @generated
	 */
	EAttribute getAnnotation_In_outType();

	/**
	 * Returns the meta object for the attribute '{@link org.branelia.model.annotation.Annotation#getType <em>Type</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Type</em>'.
	 * @see org.branelia.model.annotation.Annotation#getType()
	 * @see #getAnnotation()
	 * @generated
	 */
	EAttribute getAnnotation_Type();

	/**
	 * Returns the meta object for class '{@link org.branelia.model.annotation.ReferenceAnnotation <em>Reference Annotation</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Reference Annotation</em>'.
	 * @see org.branelia.model.annotation.ReferenceAnnotation
	 * @generated
	 */
	EClass getReferenceAnnotation();

	/**
	 * Returns the meta object for class '{@link org.branelia.model.annotation.LanguageAnnotation <em>Language Annotation</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Language Annotation</em>'.
	 * @see org.branelia.model.annotation.LanguageAnnotation
	 * @generated
	 */
	EClass getLanguageAnnotation();

	/**
	 * Returns the meta object for class '{@link org.branelia.model.annotation.AnnotationContaineer <em>Annotation Containeer</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Annotation Containeer</em>'.
	 * @see org.branelia.model.annotation.AnnotationContaineer
	 * @generated
	 */
	EClass getAnnotationContaineer();

	/**
	 * Returns the meta object for enum '{@link org.branelia.model.annotation.InOutEnum <em>In Out Enum</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for enum '<em>In Out Enum</em>'.
	 * @see org.branelia.model.annotation.InOutEnum
	 * @generated
	 */
	EEnum getInOutEnum();

	/**
	 * Returns the factory that creates the instances of the model.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the factory that creates the instances of the model.
	 * @generated
	 */
	AnnotationFactory getAnnotationFactory();

	/**
	 * <!-- begin-user-doc -->
	 * Defines literals for the meta objects that represent
	 * <ul>
	 *   <li>each class,</li>
	 *   <li>each feature of each class,</li>
	 *   <li>each enum,</li>
	 *   <li>and each data type</li>
	 * </ul>
	 * <!-- end-user-doc -->
	 * @generated
	 */
	interface Literals {
		/**
		 * The meta object literal for the '{@link org.branelia.model.annotation.impl.AnnotatedElementImpl <em>Annotated Element</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see org.branelia.model.annotation.impl.AnnotatedElementImpl
		 * @see org.branelia.model.annotation.impl.AnnotationPackageImpl#getAnnotatedElement()
		 * @generated
		 */
		EClass ANNOTATED_ELEMENT = eINSTANCE.getAnnotatedElement();

		/**
		 * The meta object literal for the '<em><b>Annotations</b></em>' containment reference list feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference ANNOTATED_ELEMENT__ANNOTATIONS = eINSTANCE.getAnnotatedElement_Annotations();

		/**
		 * The meta object literal for the '{@link org.branelia.model.annotation.impl.AnnotationImpl <em>Annotation</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see org.branelia.model.annotation.impl.AnnotationImpl
		 * @see org.branelia.model.annotation.impl.AnnotationPackageImpl#getAnnotation()
		 * @generated
		 */
		EClass ANNOTATION = eINSTANCE.getAnnotation();

		/**
		 * The meta object literal for the '<em><b>Element</b></em>' container reference feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference ANNOTATION__ELEMENT = eINSTANCE.getAnnotation_Element();

		/**
		 * The meta object literal for the '<em><b>In out Type</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute ANNOTATION__IN_OUT_TYPE = eINSTANCE.getAnnotation_In_outType();

		/**
		 * The meta object literal for the '<em><b>Type</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute ANNOTATION__TYPE = eINSTANCE.getAnnotation_Type();

		/**
		 * The meta object literal for the '{@link org.branelia.model.annotation.ReferenceAnnotation <em>Reference Annotation</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see org.branelia.model.annotation.ReferenceAnnotation
		 * @see org.branelia.model.annotation.impl.AnnotationPackageImpl#getReferenceAnnotation()
		 * @generated
		 */
		EClass REFERENCE_ANNOTATION = eINSTANCE.getReferenceAnnotation();

		/**
		 * The meta object literal for the '{@link org.branelia.model.annotation.LanguageAnnotation <em>Language Annotation</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see org.branelia.model.annotation.LanguageAnnotation
		 * @see org.branelia.model.annotation.impl.AnnotationPackageImpl#getLanguageAnnotation()
		 * @generated
		 */
		EClass LANGUAGE_ANNOTATION = eINSTANCE.getLanguageAnnotation();

		/**
		 * The meta object literal for the '{@link org.branelia.model.annotation.AnnotationContaineer <em>Annotation Containeer</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see org.branelia.model.annotation.AnnotationContaineer
		 * @see org.branelia.model.annotation.impl.AnnotationPackageImpl#getAnnotationContaineer()
		 * @generated
		 */
		EClass ANNOTATION_CONTAINEER = eINSTANCE.getAnnotationContaineer();

		/**
		 * The meta object literal for the '{@link org.branelia.model.annotation.InOutEnum <em>In Out Enum</em>}' enum.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see org.branelia.model.annotation.InOutEnum
		 * @see org.branelia.model.annotation.impl.AnnotationPackageImpl#getInOutEnum()
		 * @generated
		 */
		EEnum IN_OUT_ENUM = eINSTANCE.getInOutEnum();

	}

} //AnnotationPackage
