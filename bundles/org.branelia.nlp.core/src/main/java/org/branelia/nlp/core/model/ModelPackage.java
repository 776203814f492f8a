/*
 * Declares the metadata for the two model classes, the dependency annotation and the action
 * annotation. It provides the numeric class and feature IDs that the implementation classes switch
 * on in eGet, eSet, eUnset and eIsSet, and accessors for the matching EClass, EAttribute and
 * EReference objects. ModelPackageImpl.init() builds eINSTANCE when this interface is first
 * initialized. Every Literals constant is read from eINSTANCE, so the package is initialized
 * before any literal is used.
 */
package org.branelia.nlp.core.model;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.branelia.nlp.core.model.impl.ModelPackageImpl;

/**
 * The <b>Package</b> for the model. 
 * It contains accessors for the meta objects to represent
 * <ul>
 *   <li>each class,</li>
 *   <li>each feature of each class,</li>
 *   <li>each enum,</li>
 *   <li>and each data type
 * </ul>
 */
public interface ModelPackage extends EPackage {
	
	String eNAME = "model";

	String eNS_URI = "http://org.branelia.nlp.core";

	String eNS_PREFIX = "org.branelia.nlp.core.model";

	ModelPackage eINSTANCE = ModelPackageImpl.init();
	
	/**
	 * Class IDs: the dependency annotation is 0 and the action annotation is 1.
	 */
	int DEPENDENCY_TEXT_ANNOTATION = 0;
	
	/**
	 * IDs 0 through 5 repeat the features inherited from TextAnnotation, and the implementation
	 * classes hand these IDs to their superclass, so their values must match the superclass
	 * numbering.
	 */
	int DEPENDENCY_TEXT_ANNOTATION__ELEMENT = 0;
	
	int DEPENDENCY_TEXT_ANNOTATION__IN_OUT_TYPE = 1;

	int DEPENDENCY_TEXT_ANNOTATION__TYPE = 2;

	int DEPENDENCY_TEXT_ANNOTATION__OFFSET = 3;
	
	int DEPENDENCY_TEXT_ANNOTATION__LENGTH = 4;
	
	int DEPENDENCY_TEXT_ANNOTATION__FEATURES = 5;
	
	/**
	 * The dependency annotation's own features start at 6, right after the inherited ones, and
	 * FEATURE_COUNT 10 is the last ID plus one.
	 */
	int DEPENDENCY_TEXT_ANNOTATION__TARGET_TOKEN = 6;

	int DEPENDENCY_TEXT_ANNOTATION__TARGET_ANNOTATION_TYPE = 7;

	int DEPENDENCY_TEXT_ANNOTATION__DEPENDENT = 8;
	
	int DEPENDENCY_TEXT_ANNOTATION__RELATION_TYPE = 9;
	
	int DEPENDENCY_TEXT_ANNOTATION_FEATURE_COUNT = 10;
	
	int ACTION_TEXT_ANNOTATION = 1;
	
	int ACTION_TEXT_ANNOTATION__ELEMENT = 0;
	
	int ACTION_TEXT_ANNOTATION__IN_OUT_TYPE = 1;

	int ACTION_TEXT_ANNOTATION__TYPE = 2;

	int ACTION_TEXT_ANNOTATION__OFFSET = 3;
	
	int ACTION_TEXT_ANNOTATION__LENGTH = 4;
	
	int ACTION_TEXT_ANNOTATION__FEATURES = 5;
	
	/**
	 * Action annotation features also start at 6 and run to 10, giving a count of 11, so the same
	 * number means different features in the two classes and an ID only makes sense together with
	 * its class.
	 */
	int ACTION_TEXT_ANNOTATION__SUBJECT = 6;
	
	int ACTION_TEXT_ANNOTATION__PREDICATE = 7;
	
	int ACTION_TEXT_ANNOTATION__COMPLACEMENT_PHRASE = 8;
	
	int ACTION_TEXT_ANNOTATION__ACTOR = 9;
	
	int ACTION_TEXT_ANNOTATION__USE_CASE = 10;
	
	int ACTION_TEXT_ANNOTATION_FEATURE_COUNT = 11;
	
	EClass getDependencyTextAnnotation();
	EReference getDependencyTextAnnotation_TargetToken();
	EAttribute getDependencyTextAnnotation_TargetAnnotationType();
	EReference getDependencyTextAnnotation_Dependent();
	EAttribute getDependencyTextAnnotation_RelationType();
	
	EClass getActionTextAnnotation();
	EReference getActionTextAnnotation_Subject();
	EReference getActionTextAnnotation_Predicate();
	EReference getActionTextAnnotation_ComplacementPhrase();
	EReference getActionTextAnnotation_Actor();
	EReference getActionTextAnnotation_UseCase();
	
	ModelFactory getModelFactory();
	
	/**
	 * Holds the same meta objects as the accessors above, fetched from eINSTANCE when Literals is
	 * first loaded; eStaticClass in the implementation classes returns these constants.
	 */
	interface Literals {
		EClass DEPENDENCY_TEXT_ANNOTATION = ModelPackage.eINSTANCE.getDependencyTextAnnotation() ;
		EReference DEPENDENCY_TEXT_ANNOTATION__TARGET_TOKEN = ModelPackage.eINSTANCE.getDependencyTextAnnotation_TargetToken() ;
		EAttribute DEPENDENCY_TEXT_ANNOTATION__TARGET_ANNOTATION_TYPE = ModelPackage.eINSTANCE.getDependencyTextAnnotation_TargetAnnotationType() ;
		EReference DEPENDENCY_TEXT_ANNOTATION__DEPENDENT = ModelPackage.eINSTANCE.getDependencyTextAnnotation_Dependent() ;
		EAttribute DEPENDENCY_TEXT_ANNOTATION__RELATION_TYPE = ModelPackage.eINSTANCE.getDependencyTextAnnotation_RelationType() ;
		
		EClass ACTION_TEXT_ANNOTATION = ModelPackage.eINSTANCE.getActionTextAnnotation() ;
		EReference ACTION_TEXT_ANNOTATION__SUBJECT = ModelPackage.eINSTANCE.getActionTextAnnotation_Subject() ;
		EReference ACTION_TEXT_ANNOTATION__PREDICATE = ModelPackage.eINSTANCE.getActionTextAnnotation_Predicate() ;
		EReference ACTION_TEXT_ANNOTATION__COMPLACEMENT_PHRASE = ModelPackage.eINSTANCE.getActionTextAnnotation_ComplacementPhrase() ;
		EReference ACTION_TEXT_ANNOTATION__ACTOR = ModelPackage.eINSTANCE.getActionTextAnnotation_Actor() ;
		EReference ACTION_TEXT_ANNOTATION__USE_CASE = ModelPackage.eINSTANCE.getActionTextAnnotation_UseCase() ;
	}
}
