package org.branelia.model.actor.impl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.impl.EPackageImpl;
import org.branelia.model.actor.Actor;
import org.branelia.model.actor.ActorFactory;
import org.branelia.model.actor.ActorPackage;
import org.branelia.model.ModelPackage;
import org.branelia.model.impl.ModelPackageImpl;
import org.branelia.model.annotation.AnnotationPackage;
import org.branelia.model.annotation.impl.AnnotationPackageImpl;
import org.branelia.model.text.TextPackage;
import org.branelia.model.text.impl.TextPackageImpl;
import org.branelia.model.reference.ReferencePackage;
import org.branelia.model.reference.impl.ReferencePackageImpl;
import org.branelia.model.usecase.UsecasePackage;
import org.branelia.model.usecase.impl.UsecasePackageImpl;
import org.branelia.model.businessobject.BusinessObjectPackage;
import org.branelia.model.businessobject.impl.BusinessObjectPackageImpl;
import org.branelia.model.module.ModulePackage;
import org.branelia.model.module.impl.ModulePackageImpl;
import org.branelia.model.glossary.GlossaryPackage;
import org.branelia.model.glossary.impl.GlossaryPackageImpl;
import org.branelia.model.user.UserPackage;
import org.branelia.model.user.impl.UserPackageImpl;
import org.branelia.screens.ScreensPackage;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model <b>Package</b>.
 * <!-- end-user-doc -->
 * @generated
 */
public class ActorPackageImpl extends EPackageImpl implements ActorPackage {
	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EClass actorEClass = null;

	/**
	 * Creates an instance of the model <b>Package</b>, registered with
	 * {@link org.eclipse.emf.ecore.EPackage.Registry EPackage.Registry} by the package
	 * package URI value.
	 * <p>Note: the correct way to create the package is via the static
	 * factory method {@link #init init()}, which also performs
	 * initialization of the package, or returns the registered package,
	 * if one already exists.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see org.eclipse.emf.ecore.EPackage.Registry
	 * @see org.branelia.model.actor.ActorPackage#eNS_URI
	 * @see #init()
	 * @generated
	 */
	private ActorPackageImpl() {
		super(eNS_URI, ActorFactory.eINSTANCE);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private static boolean isInited = false;

	/**
	 * Creates, registers, and initializes the <b>Package</b> for this model, and for any others upon which it depends.
	 * 
	 * <p>This method is used to initialize {@link ActorPackage#eINSTANCE} when that field is accessed.
	 * Clients should not invoke it directly. Instead, they should simply access that field to obtain the package.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #eNS_URI
	 * @see #createPackageContents()
	 * @see #initializePackageContents()
	 * @generated
	 */
	public static ActorPackage init() {
		if (isInited) return (ActorPackage)EPackage.Registry.INSTANCE.getEPackage(ActorPackage.eNS_URI);

		// Obtain or create and register package
		ActorPackageImpl theActorPackage = (ActorPackageImpl)(EPackage.Registry.INSTANCE.getEPackage(eNS_URI) instanceof ActorPackageImpl ? EPackage.Registry.INSTANCE.getEPackage(eNS_URI) : new ActorPackageImpl());

		isInited = true;

		// Initialize simple dependencies
		ScreensPackage.eINSTANCE.eClass();

		// Obtain or create and register interdependencies
		ModelPackageImpl theModelPackage = (ModelPackageImpl)(EPackage.Registry.INSTANCE.getEPackage(ModelPackage.eNS_URI) instanceof ModelPackageImpl ? EPackage.Registry.INSTANCE.getEPackage(ModelPackage.eNS_URI) : ModelPackage.eINSTANCE);
		AnnotationPackageImpl theAnnotationPackage = (AnnotationPackageImpl)(EPackage.Registry.INSTANCE.getEPackage(AnnotationPackage.eNS_URI) instanceof AnnotationPackageImpl ? EPackage.Registry.INSTANCE.getEPackage(AnnotationPackage.eNS_URI) : AnnotationPackage.eINSTANCE);
		TextPackageImpl theTextPackage = (TextPackageImpl)(EPackage.Registry.INSTANCE.getEPackage(TextPackage.eNS_URI) instanceof TextPackageImpl ? EPackage.Registry.INSTANCE.getEPackage(TextPackage.eNS_URI) : TextPackage.eINSTANCE);
		ReferencePackageImpl theReferencePackage = (ReferencePackageImpl)(EPackage.Registry.INSTANCE.getEPackage(ReferencePackage.eNS_URI) instanceof ReferencePackageImpl ? EPackage.Registry.INSTANCE.getEPackage(ReferencePackage.eNS_URI) : ReferencePackage.eINSTANCE);
		UsecasePackageImpl theUsecasePackage = (UsecasePackageImpl)(EPackage.Registry.INSTANCE.getEPackage(UsecasePackage.eNS_URI) instanceof UsecasePackageImpl ? EPackage.Registry.INSTANCE.getEPackage(UsecasePackage.eNS_URI) : UsecasePackage.eINSTANCE);
		BusinessObjectPackageImpl theBusinessObjectPackage = (BusinessObjectPackageImpl)(EPackage.Registry.INSTANCE.getEPackage(BusinessObjectPackage.eNS_URI) instanceof BusinessObjectPackageImpl ? EPackage.Registry.INSTANCE.getEPackage(BusinessObjectPackage.eNS_URI) : BusinessObjectPackage.eINSTANCE);
		ModulePackageImpl theModulePackage = (ModulePackageImpl)(EPackage.Registry.INSTANCE.getEPackage(ModulePackage.eNS_URI) instanceof ModulePackageImpl ? EPackage.Registry.INSTANCE.getEPackage(ModulePackage.eNS_URI) : ModulePackage.eINSTANCE);
		GlossaryPackageImpl theGlossaryPackage = (GlossaryPackageImpl)(EPackage.Registry.INSTANCE.getEPackage(GlossaryPackage.eNS_URI) instanceof GlossaryPackageImpl ? EPackage.Registry.INSTANCE.getEPackage(GlossaryPackage.eNS_URI) : GlossaryPackage.eINSTANCE);
		UserPackageImpl theUserPackage = (UserPackageImpl)(EPackage.Registry.INSTANCE.getEPackage(UserPackage.eNS_URI) instanceof UserPackageImpl ? EPackage.Registry.INSTANCE.getEPackage(UserPackage.eNS_URI) : UserPackage.eINSTANCE);

		// Create package meta-data objects
		theActorPackage.createPackageContents();
		theModelPackage.createPackageContents();
		theAnnotationPackage.createPackageContents();
		theTextPackage.createPackageContents();
		theReferencePackage.createPackageContents();
		theUsecasePackage.createPackageContents();
		theBusinessObjectPackage.createPackageContents();
		theModulePackage.createPackageContents();
		theGlossaryPackage.createPackageContents();
		theUserPackage.createPackageContents();

		// Initialize created meta-data
		theActorPackage.initializePackageContents();
		theModelPackage.initializePackageContents();
		theAnnotationPackage.initializePackageContents();
		theTextPackage.initializePackageContents();
		theReferencePackage.initializePackageContents();
		theUsecasePackage.initializePackageContents();
		theBusinessObjectPackage.initializePackageContents();
		theModulePackage.initializePackageContents();
		theGlossaryPackage.initializePackageContents();
		theUserPackage.initializePackageContents();

		// Mark meta-data to indicate it can't be changed
		theActorPackage.freeze();

  
		// Update the registry and return the package
		EPackage.Registry.INSTANCE.put(ActorPackage.eNS_URI, theActorPackage);
		return theActorPackage;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EClass getActor() {
		return actorEClass;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EAttribute getActor_Aliases() {
		return (EAttribute)actorEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EReference getActor_UseCases() {
		return (EReference)actorEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public ActorFactory getActorFactory() {
		return (ActorFactory)getEFactoryInstance();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private boolean isCreated = false;

	/**
	 * Creates the meta-model objects for the package.  This method is
	 * guarded to have no affect on any invocation but its first.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void createPackageContents() {
		if (isCreated) return;
		isCreated = true;

		// Create classes and their features
		actorEClass = createEClass(ACTOR);
		createEAttribute(actorEClass, ACTOR__ALIASES);
		createEReference(actorEClass, ACTOR__USE_CASES);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private boolean isInitialized = false;

	/**
	 * Complete the initialization of the package and its meta-model.  This
	 * method is guarded to have no affect on any invocation but its first.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void initializePackageContents() {
		if (isInitialized) return;
		isInitialized = true;

		// Initialize package
		setName(eNAME);
		setNsPrefix(eNS_PREFIX);
		setNsURI(eNS_URI);

		// Obtain other dependent packages
		ModelPackage theModelPackage = (ModelPackage)EPackage.Registry.INSTANCE.getEPackage(ModelPackage.eNS_URI);
		UsecasePackage theUsecasePackage = (UsecasePackage)EPackage.Registry.INSTANCE.getEPackage(UsecasePackage.eNS_URI);

		// Add supertypes to classes
		actorEClass.getESuperTypes().add(theModelPackage.getArtifact());

		// Initialize classes and features; add operations and parameters
		initEClass(actorEClass, Actor.class, "Actor", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getActor_Aliases(), ecorePackage.getEString(), "aliases", null, 0, -1, Actor.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getActor_UseCases(), theUsecasePackage.getUseCase(), theUsecasePackage.getUseCase_Actors(), "useCases", null, 0, -1, Actor.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
	}

} //ActorPackageImpl
