/*
 * Builds and registers the Ecore metamodel of the text package: six EClasses with their
 * attributes, references, supertypes and operations, held in one EMF package instance. init()
 * reuses the registered instance or makes a new one and loads each package it depends on. It then
 * runs createPackageContents() on all of them before initializePackageContents() on any, so
 * cross-package supertype and type lookups find classes that already exist, and finally freezes
 * the text package. The feature getters read each EClass's feature list by position, so they
 * depend on the order in which createPackageContents() adds those features.
 */
package org.branelia.model.text.impl;

import java.util.Map;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EOperation;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.impl.EPackageImpl;
import org.branelia.model.ModelPackage;
import org.branelia.model.actor.ActorPackage;
import org.branelia.model.actor.impl.ActorPackageImpl;
import org.branelia.model.annotation.AnnotationPackage;
import org.branelia.model.annotation.impl.AnnotationPackageImpl;
import org.branelia.model.businessobject.BusinessObjectPackage;
import org.branelia.model.businessobject.impl.BusinessObjectPackageImpl;
import org.branelia.model.glossary.GlossaryPackage;
import org.branelia.model.glossary.impl.GlossaryPackageImpl;
import org.branelia.model.impl.ModelPackageImpl;
import org.branelia.model.module.ModulePackage;
import org.branelia.model.module.impl.ModulePackageImpl;
import org.branelia.model.reference.ReferencePackage;
import org.branelia.model.reference.impl.ReferencePackageImpl;
import org.branelia.model.text.AnnotatedText;
import org.branelia.model.text.ReferenceTextAnnotation;
import org.branelia.model.text.TextAnnotation;
import org.branelia.model.text.TextAnnotationContainer;
import org.branelia.model.text.TextAnnotationsOperator;
import org.branelia.model.text.TextFactory;
import org.branelia.model.text.TextPackage;
import org.branelia.model.usecase.UsecasePackage;
import org.branelia.model.usecase.impl.UsecasePackageImpl;
import org.branelia.model.user.UserPackage;
import org.branelia.model.user.impl.UserPackageImpl;
import org.branelia.screens.ScreensPackage;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model <b>Package</b>.
 * <!-- end-user-doc -->
 * <p>
 * Only one instance of this package exists; it gives access to the meta-classes
 * of the text model.
 * </P>
 */
public class TextPackageImpl extends EPackageImpl implements TextPackage {
	
	/**
	 * Meta-classes of the text package
	 */
	private EClass annotatedTextEClass = null;	
	/**
	 * Like the other EClass fields, this stays null until createPackageContents() runs, so every
	 * getter below returns null, or throws when it indexes features, if called before then.
	 */
	private EClass textAnnotationEClass = null;
	private EClass eStringToEObjectMapEntryEClass = null;
	private EClass referenceTextAnnotationEClass = null;
	private EClass textAnnotationsOperatorEClass = null;
	private EClass textAnnotationContainerEClass = null;

	/**
	 * Creates an instance of the model <b>Package</b>. It is called from {@link #init()}
	 * and is private so that only one instance can be made.
	 * @see org.eclipse.emf.ecore.EPackage.Registry#INSTANCE
	 * @see #init()
	 */
	private TextPackageImpl() {
		// The URI given here is the same key init() uses to look the package up in
		// EPackage.Registry and the one initializePackageContents() sets again, so all three must
		// stay identical.
		super("http://org.branelia.model.text", TextFactory.eINSTANCE);
	}

	/** 
	 * True once {@link #init()} has run.
	 */
	private static boolean isInited = false;

	/**
	 * Creates, registers and initializes the model <b>Package</b> together with the
	 * packages it depends on.
	 * <p>
	 * If the package has already been initialized, the registered instance is returned.
	 * </p>
	 * @see #createPackageContents()
	 * @see #initializePackageContents()
	 */
	public static TextPackage init() {
		// On a repeat call nothing is rebuilt; the caller gets whatever the global registry holds
		// under the text URI.
		if (isInited) return (TextPackage)EPackage.Registry.INSTANCE.getEPackage("http://org.branelia.model.text");

		// Obtain the registered package or create a new one
		//
		TextPackageImpl theTextPackage = (TextPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http://org.branelia.model.text") instanceof TextPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http://org.branelia.model.text") : new TextPackageImpl());
		// Setting the flag before any dependency package is touched means a nested call to init()
		// while those packages load takes the early return above instead of building a second
		// instance.
		isInited = true;
		
		// Initialize dependencies before initializing package
		ScreensPackage.eINSTANCE.eClass();
		// Each dependency is taken from the registry when the registered object is its
		// implementation class, otherwise from eINSTANCE, whose first access loads that package;
		// the result is cast to the Impl class so its create and initialize methods can be called
		// here. ScreensPackage is only loaded, not created or initialized by this method.
		ModelPackageImpl theModelPackage = (ModelPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http://org.branelia.model") instanceof ModelPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http://org.branelia.model") : ModelPackage.eINSTANCE);
		AnnotationPackageImpl theAnnotationPackage = (AnnotationPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http://org.branelia.model.annotation") instanceof AnnotationPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http://org.branelia.model.annotation") : AnnotationPackage.eINSTANCE);
		ReferencePackageImpl theReferencePackage = (ReferencePackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http://org.branelia.model.reference") instanceof ReferencePackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http://org.branelia.model.reference") : ReferencePackage.eINSTANCE);
		UsecasePackageImpl theUsecasePackage = (UsecasePackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http://org.branelia.model.usecase") instanceof UsecasePackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http://org.branelia.model.usecase") : UsecasePackage.eINSTANCE);
		ActorPackageImpl theActorPackage = (ActorPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http://org.branelia.model.actor") instanceof ActorPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http://org.branelia.model.actor") : ActorPackage.eINSTANCE);
		BusinessObjectPackageImpl theBusinessObjectPackage = (BusinessObjectPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http://org.branelia.model.businessobject") instanceof BusinessObjectPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http://org.branelia.model.businessobject") : BusinessObjectPackage.eINSTANCE);
		ModulePackageImpl theModulePackage = (ModulePackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http://org.branelia.model.module") instanceof ModulePackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http://org.branelia.model.module") : ModulePackage.eINSTANCE);
		GlossaryPackageImpl theGlossaryPackage = (GlossaryPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http://org.branelia.model.glossary") instanceof GlossaryPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http://org.branelia.model.glossary") : GlossaryPackage.eINSTANCE);
		UserPackageImpl theUserPackage = (UserPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http://org.branelia.model.user") instanceof UserPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http://org.branelia.model.user") : UserPackage.eINSTANCE);

		// Create package contents
		//
		theTextPackage.createPackageContents();
		// All packages are created before any is initialized because initialization wires in
		// classes from other packages, for example the Annotation and Reference supertypes, which
		// must already exist. Each create call is guarded, so packages already created elsewhere
		// are left as they are.
		theModelPackage.createPackageContents();
		theAnnotationPackage.createPackageContents();
		theReferencePackage.createPackageContents();
		theUsecasePackage.createPackageContents();
		theActorPackage.createPackageContents();
		theBusinessObjectPackage.createPackageContents();
		theModulePackage.createPackageContents();
		theGlossaryPackage.createPackageContents();
		theUserPackage.createPackageContents();
		
		// Initialize package contents
		//
		theTextPackage.initializePackageContents();
		// The same order as the create phase; each initialize call is guarded by its own flag, so
		// a package initialized earlier is skipped.
		theModelPackage.initializePackageContents();
		theAnnotationPackage.initializePackageContents();
		theReferencePackage.initializePackageContents();
		theUsecasePackage.initializePackageContents();
		theActorPackage.initializePackageContents();
		theBusinessObjectPackage.initializePackageContents();
		theModulePackage.initializePackageContents();
		theGlossaryPackage.initializePackageContents();
		theUserPackage.initializePackageContents();

		// Lock the package
		//
		theTextPackage.freeze();
		// Only the text package is frozen here, after both phases, so its metamodel is locked once
		// it is complete.
		return theTextPackage;
	}

	// AnnotatedText ------------------------------------------------------------------------
	
	public EClass getAnnotatedText() {
		return annotatedTextEClass;
	}

	public EAttribute getAnnotatedText_Contents() {
		// Index 0 is the contents attribute because it is the first feature
		// createPackageContents() adds to this class; initializePackageContents() uses this getter
		// to configure it.
		return (EAttribute) annotatedTextEClass.getEStructuralFeatures().get(0);
	}
	
	// TextAnnotation ------------------------------------------------------------------------
	
	public EClass getTextAnnotation() {
		return textAnnotationEClass;
	}

	public EAttribute getTextAnnotation_Offset() {
		// Offset sits at index 0, length at 1 and features at 2, matching the order of the three
		// create calls for TextAnnotation; inserting a feature before them would shift every
		// index.
		return (EAttribute) textAnnotationEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getTextAnnotation_Length() {
		// Index 1 matches the second create call, for length.
		return (EAttribute) textAnnotationEClass.getEStructuralFeatures().get(1);
	}

	public EReference getTextAnnotation_Features() {
		// Index 2 matches the third create call, the only reference TextAnnotation creates.
		return (EReference) textAnnotationEClass.getEStructuralFeatures().get(2);
	}

	// EStringToEObjectMap ------------------------------------------------------------------------

	public EClass getEStringToEObjectMapEntry() {
		return eStringToEObjectMapEntryEClass;
	}

	public EAttribute getEStringToEObjectMapEntry_Key() {
		// Key is index 0 and value index 1, following the two createEAttribute calls for the map
		// entry class.
		return (EAttribute) eStringToEObjectMapEntryEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getEStringToEObjectMapEntry_Value() {
		// Value is created as an attribute, so this getter casts it to EAttribute.
		return (EAttribute) eStringToEObjectMapEntryEClass.getEStructuralFeatures().get(1);
	}
		
	// ReferenceTextAnnotation ------------------------------------------------------------------------
	
	public EClass getReferenceTextAnnotation() {
		// This class gets no features of its own in createPackageContents(); all of its structure
		// comes from the TextAnnotation and Reference supertypes added during initialization.
		return referenceTextAnnotationEClass;
	}

	// TextAnnotationsOperator ------------------------------------------------------------------------
	
	public EClass getTextAnnotationsOperator() {
		// Marked abstract and interface in initializePackageContents(), so it serves only as a
		// supertype for AnnotatedText and TextAnnotationContainer and carries their shared
		// operations.
		return textAnnotationsOperatorEClass;
	}

	// TextAnnotationContainer ------------------------------------------------------------------------
	
	public EClass getTextAnnotationContainer() {
		return textAnnotationContainerEClass;
	}

	public EReference getTextAnnotationContainer_Annotations() {
		// Annotations is the only feature created for this class, hence index 0.
		return (EReference) textAnnotationContainerEClass.getEStructuralFeatures().get(0);
	}
	
	// ------------------------------------------------------------------------	

	/**
	 * <!-- begin-user-doc -->
	 * Gives access to the factory of this package.
	 * <!-- end-user-doc -->
	 * @return the factory that is used to create instances of the package's model.
	 */
	public TextFactory getTextFactory() {
		// The cast works because the constructor passes TextFactory.eINSTANCE as this package's
		// factory.
		return (TextFactory)getEFactoryInstance();
	}

	/**
	 * True if, and only if, this package has been created.
	 */
	private boolean isCreated = false;

	/**
	 * <!-- begin-user-doc -->
	 * Creates the meta-objects for the model. Only the first invocation
	 * has any effect.
	 * <!-- end-user-doc -->
	 */
	public void createPackageContents() {
		// Guard so that a second call, for example from another package's init(), does not create
		// duplicate EClasses and overwrite the fields.
		if (isCreated) return;
		isCreated = true;
		
		/*
		 * AnnotatedText
		 */
		annotatedTextEClass = createEClass(ANNOTATED_TEXT);
		// The second argument is the feature ID constant from TextPackage; createEAttribute
		// appends the new attribute to the class's feature list, which fixes the index the getters
		// rely on.
		createEAttribute(annotatedTextEClass, ANNOTATED_TEXT__CONTENTS);
		
		/*
		 * TextAnnotation ------------------------------------------------------------------------
		 */
		textAnnotationEClass = createEClass(TEXT_ANNOTATION);
		createEAttribute(textAnnotationEClass, TEXT_ANNOTATION__OFFSET);
		createEAttribute(textAnnotationEClass, TEXT_ANNOTATION__LENGTH);
		// Created third, after the two attributes, which is why getTextAnnotation_Features() reads
		// index 2.
		createEReference(textAnnotationEClass, TEXT_ANNOTATION__FEATURES);
		
		/*
		 * EStringToEObjectMap ------------------------------------------------------------------------
		 */
		eStringToEObjectMapEntryEClass = createEClass(ESTRING_TO_EOBJECT_MAP_ENTRY);
		createEAttribute(eStringToEObjectMapEntryEClass, ESTRING_TO_EOBJECT_MAP_ENTRY__KEY);
		createEAttribute(eStringToEObjectMapEntryEClass, ESTRING_TO_EOBJECT_MAP_ENTRY__VALUE);
		 
		/*
		 * ReferenceTextAnnotation ------------------------------------------------------------------------
		 */
		referenceTextAnnotationEClass = createEClass(REFERENCE_TEXT_ANNOTATION);
		
		/*
		 * TextAnnotationsOperator ------------------------------------------------------------------------
		 */
		textAnnotationsOperatorEClass = createEClass(TEXT_ANNOTATIONS_OPERATOR);
		
		/*
		 * TextAnnotationContainer ------------------------------------------------------------------------
		 */
		textAnnotationContainerEClass = createEClass(TEXT_ANNOTATION_CONTAINER);
		// The EClass and its feature are only shells at this point; names, types, bounds and
		// supertypes are filled in by initializePackageContents().
		createEReference(textAnnotationContainerEClass, TEXT_ANNOTATION_CONTAINER__ANNOTATIONS);
	}

	
	/**
	 * True if, and only if, this package has been initialized.
	 */
	private boolean isInitialized = false;
	
	/**
	 * <!-- begin-user-doc -->
	 * Complete the initialization of the package and its meta-model.  This
	 * method is guarded to have no affect on any invocation but its first.
	 * <!-- end-user-doc -->
	 */	
	public void initializePackageContents() {
		// Guarded like createPackageContents(); it also requires that method to have run, since it
		// reads the EClass fields and indexes their features.
		if (isInitialized) return;
		isInitialized = true;
		
		// Initialize package
		setName("text");
		setNsPrefix("text");
		// Same URI as the constructor and the registry lookups in init().
		setNsURI("http://org.branelia.model.text");
		
		// Dependencies
		AnnotationPackage theAnnotationPackage = (AnnotationPackage)EPackage.Registry.INSTANCE.getEPackage("http://org.branelia.model.annotation");
		// Both packages are read from the registry, so they must already be registered and
		// created, which init() ensures before it calls this method.
		final ReferencePackage theReferencePackage = (ReferencePackage) EPackage.Registry.INSTANCE.getEPackage("http://org.branelia.model.reference");
		
		/*
		 * Create Generalisations between Classes
		 */
		
		annotatedTextEClass.getESuperTypes().add(theAnnotationPackage.getAnnotatedElement());
		// AnnotatedText has two supertypes, the annotated element from the annotation package and
		// the text-annotation operations interface, so it inherits both sets of features and
		// operations.
		annotatedTextEClass.getESuperTypes().add(getTextAnnotationsOperator());
		
		// TextAnnotation becomes a kind of Annotation, which lets text annotations be held in the
		// annotations reference of TextAnnotationContainer typed as Annotation.
		textAnnotationEClass.getESuperTypes().add(theAnnotationPackage.getAnnotation());
		
		// ReferenceTextAnnotation gets the offset, length and features of TextAnnotation plus
		// everything defined by Reference in the reference package.
		referenceTextAnnotationEClass.getESuperTypes().add(getTextAnnotation());
		referenceTextAnnotationEClass.getESuperTypes().add(theReferencePackage.getReference());
		
		// The container shares the annotation operations with AnnotatedText through this common
		// supertype.
		textAnnotationContainerEClass.getESuperTypes().add(getTextAnnotationsOperator());
		
		/*
		 * Initialise Classes initEClass(<eClass>, <instanceClass>, <name>, abstract, interface, generated instance class)
		 */
		initEClass(annotatedTextEClass, AnnotatedText.class, "AnnotatedText", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEClass(textAnnotationEClass, TextAnnotation.class, "TextAnnotation", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// Using Map.Entry as the instance class with key and value features is the EMF pattern for
		// a map entry class, so the features reference typed with it is exposed as a map from
		// string keys to values.
		initEClass(eStringToEObjectMapEntryEClass, Map.Entry.class, "EStringToEObjectMapEntry", !IS_ABSTRACT, !IS_INTERFACE, !IS_GENERATED_INSTANCE_CLASS);
		initEClass(referenceTextAnnotationEClass, ReferenceTextAnnotation.class, "ReferenceTextAnnotation", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// Abstract and interface, so no instances of it are created; it only contributes
		// operations to its subtypes.
		initEClass(textAnnotationsOperatorEClass, TextAnnotationsOperator.class, "TextAnnotationsOperator", IS_ABSTRACT, IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEClass(textAnnotationContainerEClass, TextAnnotationContainer.class, "TextAnnotationContainer", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		/*
		 * Initialise Attributes
		 */
		initEAttribute(getAnnotatedText_Contents(), ecorePackage.getEString(), "contents", "", 1, 1, AnnotatedText.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Offset and length are required single ints with no default literal, so a new annotation
		// has the int default of 0 for both.
		initEAttribute(getTextAnnotation_Offset(),  ecorePackage.getEInt(), "offset", null, 1, 1, TextAnnotation.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTextAnnotation_Length(),  ecorePackage.getEInt(), "length", null, 1, 1, TextAnnotation.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// The key is optional (0..1), so an entry may hold a null key.
		initEAttribute(getEStringToEObjectMapEntry_Key(), ecorePackage.getEString(), "key", null, 0, 1, Map.Entry.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// The value is typed as a plain Java object attribute rather than a reference, so any
		// object can be stored and it is not contained or proxied the way a reference target would
		// be.
		initEAttribute(getEStringToEObjectMapEntry_Value(), ecorePackage.getEJavaObject(), "value", null, 0, 1, Map.Entry.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		
		/*
		 * Initialise References
		 */
		initEReference(getTextAnnotation_Features(), getEStringToEObjectMapEntry(), null, "features", null, 0, -1, TextAnnotation.class,
		   		!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Unlike features, which are composite and do not resolve proxies, annotations is a
		// non-containment reference with proxy resolution: the container points at annotations
		// owned elsewhere. Upper bound -1 means unbounded.
		initEReference(getTextAnnotationContainer_Annotations(), theAnnotationPackage.getAnnotation(), null, "annotations", null, 0, -1, TextAnnotationContainer.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		
		/*
		 * Initialise Operations --------------------------------------------------------------------
		 */
		EOperation op;

		/*
		 * Operations on TextAnnotation class ---------------------------------------------------------------------
		 */
		//	public int getEndOffset()
		addEOperation(textAnnotationEClass, ecorePackage.getEInt(), "getEndOffset", 0, 1, IS_UNIQUE, IS_ORDERED);
		//	public Object getFeature(String featureId)
		op = addEOperation(textAnnotationEClass, ecorePackage.getEJavaObject(), "getFeature", 0, 1, IS_UNIQUE, IS_ORDERED);
			// The operation is only declared in the metamodel; its parameter is an optional single
			// string naming the feature to look up.
			addEParameter(op, ecorePackage.getEString(), "featureId", 0, 1, IS_UNIQUE, IS_ORDERED);
		//	public String getFeatureAsString(String featureId)
		op = addEOperation(textAnnotationEClass, ecorePackage.getEString(), "getFeatureAsString", 0, 1, IS_UNIQUE, IS_ORDERED);
			addEParameter(op, ecorePackage.getEString(), "featureId", 0, 1, IS_UNIQUE, IS_ORDERED);
		//	public void calculateStringFeatureBasedOnOffsetAndLength()
		addEOperation(textAnnotationEClass, null, "calculateStringFeatureBasedOnOffsetAndLength", 0, 1, IS_UNIQUE, IS_ORDERED);

		/*
		 * Operations on TextAnnotationsOperator class ---------------------------------------------------------------------
		 */
		//	public TextAnnotation getAnnotationWithinAnnotation(String annType, TextAnnotation ann)
		op = addEOperation(textAnnotationsOperatorEClass, getTextAnnotation(), "getAnnotationWithinAnnotation", 0, 1, IS_UNIQUE, IS_ORDERED);
			// The operation takes an annotation type name and an enclosing annotation and returns
			// a single TextAnnotation.
			addEParameter(op, ecorePackage.getEString(), "annType", 0, 1, IS_UNIQUE, IS_ORDERED);
			// The second parameter uses this package's TextAnnotation class, which is why
			// getTextAnnotation() must already be created here.
			addEParameter(op, getTextAnnotation(), "ann", 0, 1, IS_UNIQUE, IS_ORDERED);
		//	public boolean addTextAnnotation(TextAnnotation ann)		
		op = addEOperation(textAnnotationsOperatorEClass, ecorePackage.getEBoolean(), "addTextAnnotation", 0, 1, IS_UNIQUE, IS_ORDERED);
			// Declared with a boolean result; what true or false means is left to the implementing
			// classes.
			addEParameter(op, getTextAnnotation(), "ann", 0, 1, IS_UNIQUE, IS_ORDERED);
		//	public boolean removeTextAnnotation(TextAnnotation ann)
		op = addEOperation(textAnnotationsOperatorEClass, ecorePackage.getEBoolean(), "removeTextAnnotation", 0, 1, IS_UNIQUE, IS_ORDERED);
			// Mirrors addTextAnnotation with the same parameter and result types.
			addEParameter(op, getTextAnnotation(), "ann", 0, 1, IS_UNIQUE, IS_ORDERED);

	}
}
