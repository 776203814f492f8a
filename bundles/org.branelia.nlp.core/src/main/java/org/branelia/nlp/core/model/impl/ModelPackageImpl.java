package org.branelia.nlp.core.model.impl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.impl.EPackageImpl;
import org.branelia.model.actor.ActorPackage;
import org.branelia.model.annotation.AnnotationPackage;
import org.branelia.model.text.TextPackage;
import org.branelia.model.usecase.UsecasePackage;
import org.branelia.nlp.core.model.ActionTextAnnotation;
import org.branelia.nlp.core.model.DependencyTextAnnotation;
import org.branelia.nlp.core.model.ModelFactory;
import org.branelia.nlp.core.model.ModelPackage;
import org.branelia.screens.ScreensPackage;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model <b>Package</b>.
 * <!-- end-user-doc -->
 * @generated
 */
public class ModelPackageImpl extends EPackageImpl implements ModelPackage {
    private EClass dependencyTextAnnotationEClass = null;

    private EClass actionTextAnnotationEClass = null;

    private ModelPackageImpl() {
        super("http://org.branelia.nlp.core", ModelFactory.eINSTANCE);
    }

    private static boolean isInited = false;

    /**
     * Creates, registers, and initializes the <b>Package</b> for this
     * model, and for any others upon which it depends.  Simple
     * dependencies are satisfied by accessing all dependent packages
     * before doing anything else.
     * <p>The meta-model objects of this package are created before
     * they are initialized.
     * <p>Invocation of this method will not affect any packages that have
     * already been initialized.
     * @see #createPackageContents()
     * @see #initializePackageContents()
     * @generated NOT
     */
    public static ModelPackage init() {
        if (isInited) return (ModelPackage)EPackage.Registry.INSTANCE.getEPackage("http://org.branelia.nlp.core");

        // Obtain or create and register package
        ModelPackageImpl theModelPackage = (ModelPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http://org.branelia.nlp.core") instanceof ModelPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http://org.branelia.nlp.core") : new ModelPackageImpl());

        isInited = true;

        // Obtain or create and register interdependencies
        org.branelia.model.ModelPackage.eINSTANCE.eClass();
        ScreensPackage.eINSTANCE.eClass();
        AnnotationPackage.eINSTANCE.eClass();
        TextPackage.eINSTANCE.eClass();

        // Create package meta-data objects
        theModelPackage.createPackageContents();

        // Initialize created meta-data
        theModelPackage.initializePackageContents();

        // Mark meta-data to indicate it can't be changed
        theModelPackage.freeze();

        return theModelPackage;
    }

    @Override
	public EClass getDependencyTextAnnotation() {
        return dependencyTextAnnotationEClass;
    }

    @Override
	public EReference getDependencyTextAnnotation_TargetToken() {
        return (EReference)dependencyTextAnnotationEClass.getEStructuralFeatures().get(0);
    }

    @Override
	public EAttribute getDependencyTextAnnotation_TargetAnnotationType() {
        return (EAttribute)dependencyTextAnnotationEClass.getEStructuralFeatures().get(1);
    }

    @Override
	public EReference getDependencyTextAnnotation_Dependent() {
        return (EReference)dependencyTextAnnotationEClass.getEStructuralFeatures().get(2);
    }

    @Override
	public EAttribute getDependencyTextAnnotation_RelationType() {
        return (EAttribute)dependencyTextAnnotationEClass.getEStructuralFeatures().get(3);
    }

    @Override
	public EClass getActionTextAnnotation() {
        return actionTextAnnotationEClass;
    }

    @Override
	public EReference getActionTextAnnotation_Subject() {
        return (EReference)actionTextAnnotationEClass.getEStructuralFeatures().get(0);
    }

    @Override
	public EReference getActionTextAnnotation_Predicate() {
        return (EReference)actionTextAnnotationEClass.getEStructuralFeatures().get(1);
    }

    @Override
	public EReference getActionTextAnnotation_ComplacementPhrase() {
        return (EReference)actionTextAnnotationEClass.getEStructuralFeatures().get(2);
    }

    @Override
	public EReference getActionTextAnnotation_Actor() {
        return (EReference)actionTextAnnotationEClass.getEStructuralFeatures().get(3);
    }

    @Override
	public EReference getActionTextAnnotation_UseCase() {
        return (EReference)actionTextAnnotationEClass.getEStructuralFeatures().get(4);
    }

    @Override
	public ModelFactory getModelFactory() {
        return (ModelFactory)getEFactoryInstance();
    }

    private boolean isCreated = false;

    public void createPackageContents() {
        if (isCreated) return;
        isCreated = true;

        // Create classes and their features; feature ids follow the inherited text annotation features
        dependencyTextAnnotationEClass = createEClass(DEPENDENCY_TEXT_ANNOTATION);
        createEReference(dependencyTextAnnotationEClass, DEPENDENCY_TEXT_ANNOTATION__TARGET_TOKEN);
        createEAttribute(dependencyTextAnnotationEClass, DEPENDENCY_TEXT_ANNOTATION__TARGET_ANNOTATION_TYPE);
        createEReference(dependencyTextAnnotationEClass, DEPENDENCY_TEXT_ANNOTATION__DEPENDENT);
        createEAttribute(dependencyTextAnnotationEClass, DEPENDENCY_TEXT_ANNOTATION__RELATION_TYPE);

        actionTextAnnotationEClass = createEClass(ACTION_TEXT_ANNOTATION);
        createEReference(actionTextAnnotationEClass, ACTION_TEXT_ANNOTATION__SUBJECT);
        createEReference(actionTextAnnotationEClass, ACTION_TEXT_ANNOTATION__PREDICATE);
        createEReference(actionTextAnnotationEClass, ACTION_TEXT_ANNOTATION__COMPLACEMENT_PHRASE);
        createEReference(actionTextAnnotationEClass, ACTION_TEXT_ANNOTATION__ACTOR);
        createEReference(actionTextAnnotationEClass, ACTION_TEXT_ANNOTATION__USE_CASE);
    }

    private boolean isInitialized = false;

    public void initializePackageContents() {
        if (isInitialized) return;
        isInitialized = true;

        // Initialize package
        setName("model");
        setNsPrefix("org.branelia.nlp.core.model");
        setNsURI("http://org.branelia.nlp.core");

        // Obtain other dependent packages
        TextPackage theTextPackage = (TextPackage)EPackage.Registry.INSTANCE.getEPackage("http://org.branelia.model.text");
        ActorPackage theActorPackage = (ActorPackage)EPackage.Registry.INSTANCE.getEPackage("http://org.branelia.model.actor");
        UsecasePackage theUsecasePackage = (UsecasePackage)EPackage.Registry.INSTANCE.getEPackage("http://org.branelia.model.usecase");

        // Add supertypes to classes
        dependencyTextAnnotationEClass.getESuperTypes().add(theTextPackage.getTextAnnotation());
        actionTextAnnotationEClass.getESuperTypes().add(theTextPackage.getTextAnnotation());

        // Initialize classes and features; add operations and parameters
        initEClass(dependencyTextAnnotationEClass, DependencyTextAnnotation.class, "DependencyTextAnnotation", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        initEReference(getDependencyTextAnnotation_TargetToken(), theTextPackage.getTextAnnotation(), null, "targetToken", null, 0, 1, DependencyTextAnnotation.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getDependencyTextAnnotation_TargetAnnotationType(), ecorePackage.getEString(), "targetAnnotationType", null, 1, 1, DependencyTextAnnotation.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEReference(getDependencyTextAnnotation_Dependent(), this.getDependencyTextAnnotation(), null, "dependent", null, 0, -1, DependencyTextAnnotation.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getDependencyTextAnnotation_RelationType(), ecorePackage.getEString(), "relationType", null, 1, 1, DependencyTextAnnotation.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

        addEOperation(dependencyTextAnnotationEClass, this.getDependencyTextAnnotation(), "getTarget", 0, 1, IS_UNIQUE, IS_ORDERED);

        addEOperation(dependencyTextAnnotationEClass, theTextPackage.getTextAnnotation(), "getUnderlyingToken", 0, 1, IS_UNIQUE, IS_ORDERED);

        initEClass(actionTextAnnotationEClass, ActionTextAnnotation.class, "ActionTextAnnotation", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        initEReference(getActionTextAnnotation_Subject(), this.getDependencyTextAnnotation(), null, "subject", null, 0, 1, ActionTextAnnotation.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEReference(getActionTextAnnotation_Predicate(), this.getDependencyTextAnnotation(), null, "predicate", null, 0, 1, ActionTextAnnotation.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEReference(getActionTextAnnotation_ComplacementPhrase(), theTextPackage.getTextAnnotation(), null, "complacementPhrase", null, 0, 1, ActionTextAnnotation.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEReference(getActionTextAnnotation_Actor(), theActorPackage.getActor(), null, "actor", null, 0, 1, ActionTextAnnotation.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEReference(getActionTextAnnotation_UseCase(), theUsecasePackage.getUseCase(), null, "useCase", null, 0, 1, ActionTextAnnotation.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

        addEOperation(actionTextAnnotationEClass, ecorePackage.getEBoolean(), "isMainActorAction", 0, 1, IS_UNIQUE, IS_ORDERED);

        // Create resource
        createResource("http://org.branelia.nlp.core");
    }

} //ModelPackageImpl
