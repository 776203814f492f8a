package org.branelia.model.module.impl;

import org.eclipse.emf.ecore.EClass;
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
import org.branelia.model.module.Module;
import org.branelia.model.module.ModuleFactory;
import org.branelia.model.module.ModulePackage;
import org.branelia.model.reference.ReferencePackage;
import org.branelia.model.reference.impl.ReferencePackageImpl;
import org.branelia.model.text.TextPackage;
import org.branelia.model.text.impl.TextPackageImpl;
import org.branelia.model.usecase.UsecasePackage;
import org.branelia.model.usecase.impl.UsecasePackageImpl;
import org.branelia.model.user.UserPackage;
import org.branelia.model.user.impl.UserPackageImpl;
import org.branelia.screens.ScreensPackage;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model <b>Package</b>.
 * <!-- end-user-doc -->
 * @generated
 */
public class ModulePackageImpl extends EPackageImpl implements ModulePackage {
	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EClass moduleEClass = null;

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
	 * @see org.branelia.model.module.ModulePackage#eNS_URI
	 * @see #init()
	 * @generated
	 */
	private ModulePackageImpl() {
		super(eNS_URI, ModuleFactory.eINSTANCE);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private static boolean isInited = false;

	/**
	 * <!-- begin-user-doc -->
	 * This method is used to initialize {@link ModulePackage#eINSTANCE} when that field is accessed.
	 * Clients should not invoke it directly. Instead, they should simply access that field to obtain the package.
	 * <!-- end-user-doc -->
	 * @see #eNS_URI
	 * @see #createPackageContents()
	 * @see #initializePackageContents()
	 * @generated
	 */
	public static ModulePackage init() {
		if (isInited) return (ModulePackage)EPackage.Registry.INSTANCE.getEPackage(ModulePackage.eNS_URI);

		// Obtain or create and register package
		ModulePackageImpl theModulePackage = (ModulePackageImpl)(EPackage.Registry.INSTANCE.getEPackage(eNS_URI) instanceof ModulePackageImpl ? EPackage.Registry.INSTANCE.getEPackage(eNS_URI) : new ModulePackageImpl());

		isInited = true;

		// Initialize simple dependencies
		ScreensPackage.eINSTANCE.eClass();

		// Obtain or create and register interdependencies
		ModelPackageImpl theModelPackage = (ModelPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http://org.branelia.model") instanceof ModelPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http://org.branelia.model") : ModelPackage.eINSTANCE);
		AnnotationPackageImpl theAnnotationPackage = (AnnotationPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http://org.branelia.model.annotation") instanceof AnnotationPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http://org.branelia.model.annotation") : AnnotationPackage.eINSTANCE);
		TextPackageImpl theTextPackage = (TextPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http://org.branelia.model.text") instanceof TextPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http://org.branelia.model.text") : TextPackage.eINSTANCE);
		ReferencePackageImpl theReferencePackage = (ReferencePackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http://org.branelia.model.reference") instanceof ReferencePackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http://org.branelia.model.reference") : ReferencePackage.eINSTANCE);
		UsecasePackageImpl theUsecasePackage = (UsecasePackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http://org.branelia.model.usecase") instanceof UsecasePackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http://org.branelia.model.usecase") : UsecasePackage.eINSTANCE);
		ActorPackageImpl theActorPackage = (ActorPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http://org.branelia.model.actor") instanceof ActorPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http://org.branelia.model.actor") : ActorPackage.eINSTANCE);
		BusinessObjectPackageImpl theBusinessObjectPackage = (BusinessObjectPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http://org.branelia.model.businessobject") instanceof BusinessObjectPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http://org.branelia.model.businessobject") : BusinessObjectPackage.eINSTANCE);
		GlossaryPackageImpl theGlossaryPackage = (GlossaryPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http://org.branelia.model.glossary") instanceof GlossaryPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http://org.branelia.model.glossary") : GlossaryPackage.eINSTANCE);
		UserPackageImpl theUserPackage = (UserPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http://org.branelia.model.user") instanceof UserPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http://org.branelia.model.user") : UserPackage.eINSTANCE);

		// Create package meta-data objects
		theModulePackage.createPackageContents();
		theModelPackage.createPackageContents();
		theAnnotationPackage.createPackageContents();
		theTextPackage.createPackageContents();
		theReferencePackage.createPackageContents();
		theUsecasePackage.createPackageContents();
		theActorPackage.createPackageContents();
		theBusinessObjectPackage.createPackageContents();
		theGlossaryPackage.createPackageContents();
		theUserPackage.createPackageContents();

		// Initialize created meta-data
		theModulePackage.initializePackageContents();
		theModelPackage.initializePackageContents();
		theAnnotationPackage.initializePackageContents();
		theTextPackage.initializePackageContents();
		theReferencePackage.initializePackageContents();
		theUsecasePackage.initializePackageContents();
		theActorPackage.initializePackageContents();
		theBusinessObjectPackage.initializePackageContents();
		theGlossaryPackage.initializePackageContents();
		theUserPackage.initializePackageContents();

		// Mark meta-data to indicate it can't be changed
		theModulePackage.freeze();

		return theModulePackage;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EClass getModule() {
		return moduleEClass;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EReference getModule_Artifacts() {
		return (EReference)moduleEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public ModuleFactory getModuleFactory() {
		return (ModuleFactory)getEFactoryInstance();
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
		moduleEClass = createEClass(MODULE);
		createEReference(moduleEClass, MODULE__ARTIFACTS);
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
		ModelPackage theModelPackage = (ModelPackage)EPackage.Registry.INSTANCE.getEPackage("http://org.branelia.model");

		// Add supertypes to classes
		moduleEClass.getESuperTypes().add(theModelPackage.getArtifact());

		// Initialize classes, features, and operations; add parameters
		initEClass(moduleEClass, Module.class, "Module", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getModule_Artifacts(), theModelPackage.getArtifact(), theModelPackage.getArtifact_Module(), "artifacts", null, 0, -1, Module.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		addEOperation(moduleEClass, getModule(), "getModules", 0, -1, IS_UNIQUE, IS_ORDERED);
	}

} //ModulePackageImpl
