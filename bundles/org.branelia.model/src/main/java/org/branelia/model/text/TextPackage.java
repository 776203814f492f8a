package org.branelia.model.text;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.branelia.model.text.impl.TextPackageImpl;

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
 * @see org.branelia.model.text.TextFactory
 * @model kind="package"
 *        extendedMetaData="qualified='false'"
 * @generated
 */
public interface TextPackage extends EPackage {
	/**
	 * The package name.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	String eNAME = "text";

	/**
	 * The package namespace URI.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	String eNS_URI = "http://org.branelia.model.text";

	/**
	 * The package namespace name.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	String eNS_PREFIX = "text";

	/**
	 * The singleton instance of the package.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	TextPackage eINSTANCE = TextPackageImpl.init();

	/**
	 * The meta object id for the '{@link org.branelia.model.text.impl.TextAnnotationsOperatorImpl <em>Text Annotations Operator</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see org.branelia.model.text.impl.TextAnnotationsOperatorImpl
	 * @see org.branelia.model.text.impl.TextPackageImpl#getTextAnnotationsOperator()
	 * @generated
	 */
	int TEXT_ANNOTATIONS_OPERATOR = 4;

	/**
	 * The meta object id for the '{@link org.branelia.model.text.impl.TextAnnotationContainerImpl <em>Text Annotation Container</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see org.branelia.model.text.impl.TextAnnotationContainerImpl
	 * @see org.branelia.model.text.impl.TextPackageImpl#getTextAnnotationContainer()
	 * @generated
	 */
	int TEXT_ANNOTATION_CONTAINER = 5;

	/**
	 * The meta object id for the '{@link org.branelia.model.text.impl.AnnotatedTextImpl <em>Annotated Text</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see org.branelia.model.text.impl.AnnotatedTextImpl
	 * @see org.branelia.model.text.impl.TextPackageImpl#getAnnotatedText()
	 * @generated
	 */
	int ANNOTATED_TEXT = 0;

	/**
	 * The feature id for the '<em><b>Annotations</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ANNOTATED_TEXT__ANNOTATIONS = 0;

	/**
	 * The feature id for the '<em><b>Contents</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ANNOTATED_TEXT__CONTENTS = 1;

	/**
	 * The number of structural features of the '<em>Annotated Text</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ANNOTATED_TEXT_FEATURE_COUNT = 2;

	/**
	 * The meta object id for the '{@link org.branelia.model.text.impl.TextAnnotationImpl <em>Text Annotation</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see org.branelia.model.text.impl.TextAnnotationImpl
	 * @see org.branelia.model.text.impl.TextPackageImpl#getTextAnnotation()
	 * @generated
	 */
	int TEXT_ANNOTATION = 1;

	/**
	 * The feature id for the '<em><b>Element</b></em>' container reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int TEXT_ANNOTATION__ELEMENT = 0;

	/**
	 * The feature id for the '<em><b>In Out Type</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int TEXT_ANNOTATION__IN_OUT_TYPE = 1;

	/**
	 * The feature id for the '<em><b>Type</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int TEXT_ANNOTATION__TYPE = 2;

	/**
	 * The feature id for the '<em><b>Offset</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int TEXT_ANNOTATION__OFFSET = 3;

	/**
	 * The feature id for the '<em><b>Length</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int TEXT_ANNOTATION__LENGTH = 4;

	/**
	 * The feature id for the '<em><b>Features</b></em>' map.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int TEXT_ANNOTATION__FEATURES = 5;

	/**
	 * The number of structural features of the '<em>Text Annotation</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int TEXT_ANNOTATION_FEATURE_COUNT = 6;

	/**
	 * The meta object id for the '{@link org.branelia.model.text.impl.ReferenceTextAnnotationImpl <em>Reference Text Annotation</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see org.branelia.model.text.impl.ReferenceTextAnnotationImpl
	 * @see org.branelia.model.text.impl.TextPackageImpl#getReferenceTextAnnotation()
	 * @generated
	 */
	int REFERENCE_TEXT_ANNOTATION = 3;

	/**
	 * The feature id for the '<em><b>Element</b></em>' container reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int REFERENCE_TEXT_ANNOTATION__ELEMENT = TEXT_ANNOTATION__ELEMENT;

	/**
	 * The feature id for the '<em><b>In Out Type</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int REFERENCE_TEXT_ANNOTATION__IN_OUT_TYPE = TEXT_ANNOTATION__IN_OUT_TYPE;

	/**
	 * The feature id for the '<em><b>Type</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int REFERENCE_TEXT_ANNOTATION__TYPE = TEXT_ANNOTATION__TYPE;

	/**
	 * The feature id for the '<em><b>Offset</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int REFERENCE_TEXT_ANNOTATION__OFFSET = TEXT_ANNOTATION__OFFSET;

	/**
	 * The feature id for the '<em><b>Length</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int REFERENCE_TEXT_ANNOTATION__LENGTH = TEXT_ANNOTATION__LENGTH;

	/**
	 * The feature id for the '<em><b>Features</b></em>' map.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int REFERENCE_TEXT_ANNOTATION__FEATURES = TEXT_ANNOTATION__FEATURES;

	/**
	 * The feature id for the '<em><b>Reference</b></em>' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int REFERENCE_TEXT_ANNOTATION__REFERENCE = TEXT_ANNOTATION_FEATURE_COUNT + 0;

	/**
	 * The number of structural features of the '<em>Reference Text Annotation</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int REFERENCE_TEXT_ANNOTATION_FEATURE_COUNT = TEXT_ANNOTATION_FEATURE_COUNT + 1;

	/**
	 * The meta object id for the '<em>EString To EObject Map Entry</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see org.branelia.model.text.impl.TextPackageImpl#getEStringToEObjectMapEntry()
	 * @generated
	 */
	int ESTRING_TO_EOBJECT_MAP_ENTRY = 2;

	/**
	 * The feature id for the '<em><b>Key</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ESTRING_TO_EOBJECT_MAP_ENTRY__KEY = 0;

	/**
	 * The feature id for the '<em><b>Value</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ESTRING_TO_EOBJECT_MAP_ENTRY__VALUE = 1;

	/**
	 * The number of structural features of the '<em>EString To EObject Map Entry</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ESTRING_TO_EOBJECT_MAP_ENTRY_FEATURE_COUNT = 2;


	/**
	 * The number of structural features of the '<em>Text Annotations Operator</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int TEXT_ANNOTATIONS_OPERATOR_FEATURE_COUNT = 0;

	/**
	 * The feature id for the '<em><b>Annotations</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int TEXT_ANNOTATION_CONTAINER__ANNOTATIONS = 0;

	/**
	 * The number of structural features of the '<em>Text Annotation Container</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int TEXT_ANNOTATION_CONTAINER_FEATURE_COUNT = 1;


	/**
	 * Returns the meta object for class '{@link org.branelia.model.text.AnnotatedText <em>Annotated Text</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Annotated Text</em>'.
	 * @see org.branelia.model.text.AnnotatedText
	 * @generated
	 */
	EClass getAnnotatedText();

	/**
	 * Returns the meta object for the attribute '{@link org.branelia.model.text.AnnotatedText#getContents <em>Contents</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Contents</em>'.
	 * @see org.branelia.model.text.AnnotatedText#getContents()
	 * @see #getAnnotatedText()
	 * @generated
	 */
	EAttribute getAnnotatedText_Contents();

	/**
	 * Returns the meta object for class '{@link org.branelia.model.text.TextAnnotation <em>Text Annotation</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Text Annotation</em>'.
	 * @see org.branelia.model.text.TextAnnotation
	 * @generated
	 */
	EClass getTextAnnotation();

	/**
	 * Returns the meta object for the attribute '{@link org.branelia.model.text.TextAnnotation#getOffset <em>Offset</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Offset</em>'.
	 * @see org.branelia.model.text.TextAnnotation#getOffset()
	 * @see #getTextAnnotation()
	 * @generated
	 */
	EAttribute getTextAnnotation_Offset();

	/**
	 * Returns the meta object for the attribute '{@link org.branelia.model.text.TextAnnotation#getLength <em>Length</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Length</em>'.
	 * @see org.branelia.model.text.TextAnnotation#getLength()
	 * @see #getTextAnnotation()
	 * @generated
	 */
	EAttribute getTextAnnotation_Length();

	/**
	 * Returns the meta object for the map '{@link org.branelia.model.text.TextAnnotation#getFeatures <em>Features</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the map '<em>Features</em>'.
	 * @see org.branelia.model.text.TextAnnotation#getFeatures()
	 * @see #getTextAnnotation()
	 * @generated
	 */
	EReference getTextAnnotation_Features();

	/**
	 * Returns the meta object for class '{@link java.util.Map.Entry <em>EString To EObject Map Entry</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>EString To EObject Map Entry</em>'.
	 * @see java.util.Map.Entry
	 * @model keyDataType="org.eclipse.emf.ecore.xml.type.String"
	 *        valueDataType="org.eclipse.emf.ecore.xml.type.AnyType"
	 * @generated
	 */
	EClass getEStringToEObjectMapEntry();

	/**
	 * Returns the meta object for the attribute '{@link java.util.Map.Entry <em>Key</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Key</em>'.
	 * @see java.util.Map.Entry
	 * @see #getEStringToEObjectMapEntry()
	 * @generated
	 */
	EAttribute getEStringToEObjectMapEntry_Key();

	/**
	 * Returns the meta object for the attribute '{@link java.util.Map.Entry <em>Value</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Value</em>'.
	 * @see java.util.Map.Entry
	 * @see #getEStringToEObjectMapEntry()
	 * @generated
	 */
	EAttribute getEStringToEObjectMapEntry_Value();

	/**
	 * Returns the meta object for class '{@link org.branelia.model.text.ReferenceTextAnnotation <em>Reference Text Annotation</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Reference Text Annotation</em>'.
	 * @see org.branelia.model.text.ReferenceTextAnnotation
	 * @generated
	 */
	EClass getReferenceTextAnnotation();
	
	
	/**
	 * Returns the meta object for class '{@link org.branelia.model.text.TextAnnotationsOperator <em>Text Annotations Operator</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Text Annotations Operator</em>'.
	 * @see org.branelia.model.text.TextAnnotationsOperator
	 * @generated
	 */
	EClass getTextAnnotationsOperator();
	
	/**
	 * Returns the meta object for class '{@link org.branelia.model.text.TextAnnotationContainer <em>Text Annotation Container</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Text Annotation Container</em>'.
	 * @see org.branelia.model.text.TextAnnotationContainer
	 * @generated
	 */
	EClass getTextAnnotationContainer();
	
	/**
	 * Returns the meta object for the reference '{@link org.branelia.model.text.TextAnnotationContainer#getAnnotations <em>Annotations</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the reference '<em>Annotations</em>'.
	 * @see org.branelia.model.text.TextAnnotationContainer#getAnnotations()
	 * @see #getTextAnnotationContainer()
	 * @generated
	 */
	EReference getTextAnnotationContainer_Annotations();

	/**
	 * Returns the factory that creates the instances of the model.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the factory that creates the instances of the model.
	 * @generated
	 */
	TextFactory getTextFactory();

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
		 * The meta object literal for the '{@link org.branelia.model.text.impl.AnnotatedTextImpl <em>Annotated Text</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see org.branelia.model.text.impl.AnnotatedTextImpl
		 * @see org.branelia.model.text.impl.TextPackageImpl#getAnnotatedText()
		 * @generated
		 */
		EClass ANNOTATED_TEXT = eINSTANCE.getAnnotatedText();

		/**
		 * The meta object literal for the '<em><b>Contents</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute ANNOTATED_TEXT__CONTENTS = eINSTANCE.getAnnotatedText_Contents();

		/**
		 * The meta object literal for the '{@link org.branelia.model.text.impl.TextAnnotationImpl <em>Text Annotation</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see org.branelia.model.text.impl.TextAnnotationImpl
		 * @see org.branelia.model.text.impl.TextPackageImpl#getTextAnnotation()
		 * @generated
		 */
		EClass TEXT_ANNOTATION = eINSTANCE.getTextAnnotation();

		/**
		 * The meta object literal for the '<em><b>Offset</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute TEXT_ANNOTATION__OFFSET = eINSTANCE.getTextAnnotation_Offset();

		/**
		 * The meta object literal for the '<em><b>Length</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute TEXT_ANNOTATION__LENGTH = eINSTANCE.getTextAnnotation_Length();

		/**
		 * The meta object literal for the '<em><b>Features</b></em>' map feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference TEXT_ANNOTATION__FEATURES = eINSTANCE.getTextAnnotation_Features();

		/**
		 * The meta object literal for the '<em>EString To EObject Map Entry</em>' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see org.branelia.model.text.impl.TextPackageImpl#getEStringToEObjectMapEntry()
		 * @generated
		 */
		EClass ESTRING_TO_EOBJECT_MAP_ENTRY = eINSTANCE.getEStringToEObjectMapEntry();

		/**
		 * The meta object literal for the '<em><b>Key</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute ESTRING_TO_EOBJECT_MAP_ENTRY__KEY = eINSTANCE.getEStringToEObjectMapEntry_Key();

		/**
		 * The meta object literal for the '<em><b>Value</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute ESTRING_TO_EOBJECT_MAP_ENTRY__VALUE = eINSTANCE.getEStringToEObjectMapEntry_Value();

		/**
		 * The meta object literal for the '{@link org.branelia.model.text.impl.ReferenceTextAnnotationImpl <em>Reference Text Annotation</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see org.branelia.model.text.impl.ReferenceTextAnnotationImpl
		 * @see org.branelia.model.text.impl.TextPackageImpl#getReferenceTextAnnotation()
		 * @generated
		 */
		EClass REFERENCE_TEXT_ANNOTATION = eINSTANCE.getReferenceTextAnnotation();
		
		/**
		 * The meta object literal for the '{@link org.branelia.model.text.impl.TextAnnotationsOperatorImpl <em>Text Annotations Operator</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see org.branelia.model.text.impl.TextAnnotationsOperatorImpl
		 * @see org.branelia.model.text.impl.TextPackageImpl#getTextAnnotationsOperator()
		 * @generated
		 */
		EClass TEXT_ANNOTATIONS_OPERATOR = eINSTANCE.getTextAnnotationsOperator();
		
		/**
		 * The meta object literal for the '{@link org.branelia.model.text.impl.TextAnnotationContainerImpl <em>Text Annotation Container</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see org.branelia.model.text.impl.TextAnnotationContainerImpl
		 * @see org.branelia.model.text.impl.TextPackageImpl#getTextAnnotationContainer()
		 * @generated
		 */
		EClass TEXT_ANNOTATION_CONTAINER = eINSTANCE.getTextAnnotationContainer();
		/**
		 * The meta object literal for the '<em><b>Annotations</b></em>' reference feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference TEXT_ANNOTATION_CONTAINER__ANNOTATIONS = eINSTANCE.getTextAnnotationContainer_Annotations();
	}

} //TextPackage
