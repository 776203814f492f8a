package org.branelia.model.businessobject.impl;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EPackageImpl;
import org.branelia.model.ModelPackage;
import org.branelia.model.actor.ActorPackage;
import org.branelia.model.actor.impl.ActorPackageImpl;
import org.branelia.model.annotation.AnnotationPackage;
import org.branelia.model.annotation.impl.AnnotationPackageImpl;
import org.branelia.model.businessobject.BusinessObject;
import org.branelia.model.businessobject.BusinessObjectFactory;
import org.branelia.model.businessobject.BusinessObjectPackage;
import org.branelia.model.glossary.GlossaryPackage;
import org.branelia.model.glossary.impl.GlossaryPackageImpl;
import org.branelia.model.impl.ModelPackageImpl;
import org.branelia.model.module.ModulePackage;
import org.branelia.model.module.impl.ModulePackageImpl;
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
 * <!-- begin-user-doc --> An implementation of the model <b>Package</b>. <!--
 * end-user-doc -->
 * 
 * @generated
 */
public class BusinessObjectPackageImpl extends EPackageImpl implements
		BusinessObjectPackage {
	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	private EClass businessObjectEClass = null;

	/**
	 * Creates an instance of the model <b>Package</b>, registered with
	 * {@link org.eclipse.emf.ecore.EPackage.Registry EPackage.Registry} by the
	 * package package URI value.
	 * <p>
	 * Note: the correct way to create the package is via the static factory
	 * method {@link #init init()}, which also performs initialization of the
	 * package, or returns the registered package, if one already exists. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see org.eclipse.emf.ecore.EPackage.Registry
	 * @see org.branelia.model.businessobject.BusinessObjectPackage#eNS_URI
	 * @see #init()
	 * @generated
	 */
	private BusinessObjectPackageImpl() {
		super(eNS_URI, BusinessObjectFactory.eINSTANCE);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	private static boolean isInited = false;

	/**
	 * Creates, registers, and initializes the <b>Package</b> for this model,
	 * and for any others upon which it depends.
	 * 
	 * <p>
	 * This method is used to initialize {@link BusinessObjectPackage#eINSTANCE}
	 * when that field is accessed. Clients should not invoke it directly.
	 * Instead, they should simply access that field to obtain the package. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #eNS_URI
	 * @see #createPackageContents()
	 * @see #initializePackageContents()
	 * @generated
	 */
	public static BusinessObjectPackage init() {
		if (isInited) {
			return (BusinessObjectPackage) EPackage.Registry.INSTANCE
					.getEPackage(BusinessObjectPackage.eNS_URI);
		}

		// Obtain or create and register package
		BusinessObjectPackageImpl theBusinessObjectPackage = (BusinessObjectPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage(BusinessObjectPackage.eNS_URI) instanceof BusinessObjectPackageImpl ? EPackage.Registry.INSTANCE
				.getEPackage(BusinessObjectPackage.eNS_URI)
				: new BusinessObjectPackageImpl());

		isInited = true;

		// Initialize simple dependencies
		ScreensPackage.eINSTANCE.eClass();

		// Obtain or create and register interdependencies
		ModelPackageImpl theModelPackage = (ModelPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage("http://org.branelia.model") instanceof ModelPackageImpl ? EPackage.Registry.INSTANCE
				.getEPackage("http://org.branelia.model") : ModelPackage.eINSTANCE);
		AnnotationPackageImpl theAnnotationPackage = (AnnotationPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage("http://org.branelia.model.annotation") instanceof AnnotationPackageImpl ? EPackage.Registry.INSTANCE
				.getEPackage("http://org.branelia.model.annotation")
				: AnnotationPackage.eINSTANCE);
		TextPackageImpl theTextPackage = (TextPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage("http://org.branelia.model.text") instanceof TextPackageImpl ? EPackage.Registry.INSTANCE
				.getEPackage("http://org.branelia.model.text") : TextPackage.eINSTANCE);
		ReferencePackageImpl theReferencePackage = (ReferencePackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage("http://org.branelia.model.reference") instanceof ReferencePackageImpl ? EPackage.Registry.INSTANCE
				.getEPackage("http://org.branelia.model.reference")
				: ReferencePackage.eINSTANCE);
		UsecasePackageImpl theUsecasePackage = (UsecasePackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage("http://org.branelia.model.usecase") instanceof UsecasePackageImpl ? EPackage.Registry.INSTANCE
				.getEPackage("http://org.branelia.model.usecase") : UsecasePackage.eINSTANCE);
		ActorPackageImpl theActorPackage = (ActorPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage("http://org.branelia.model.actor") instanceof ActorPackageImpl ? EPackage.Registry.INSTANCE
				.getEPackage("http://org.branelia.model.actor") : ActorPackage.eINSTANCE);
		ModulePackageImpl theModulePackage = (ModulePackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage("http://org.branelia.model.module") instanceof ModulePackageImpl ? EPackage.Registry.INSTANCE
				.getEPackage("http://org.branelia.model.module") : ModulePackage.eINSTANCE);
		GlossaryPackageImpl theGlossaryPackage = (GlossaryPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage("http://org.branelia.model.glossary") instanceof GlossaryPackageImpl ? EPackage.Registry.INSTANCE
				.getEPackage("http://org.branelia.model.glossary")
				: GlossaryPackage.eINSTANCE);
		UserPackageImpl theUserPackage = (UserPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage("http://org.branelia.model.user") instanceof UserPackageImpl ? EPackage.Registry.INSTANCE
				.getEPackage("http://org.branelia.model.user") : UserPackage.eINSTANCE);

		// Create package meta-data objects
		theBusinessObjectPackage.createPackageContents();
		theModelPackage.createPackageContents();
		theAnnotationPackage.createPackageContents();
		theTextPackage.createPackageContents();
		theReferencePackage.createPackageContents();
		theUsecasePackage.createPackageContents();
		theActorPackage.createPackageContents();
		theModulePackage.createPackageContents();
		theGlossaryPackage.createPackageContents();
		theUserPackage.createPackageContents();

		// Initialize created meta-data
		theBusinessObjectPackage.initializePackageContents();
		theModelPackage.initializePackageContents();
		theAnnotationPackage.initializePackageContents();
		theTextPackage.initializePackageContents();
		theReferencePackage.initializePackageContents();
		theUsecasePackage.initializePackageContents();
		theActorPackage.initializePackageContents();
		theModulePackage.initializePackageContents();
		theGlossaryPackage.initializePackageContents();
		theUserPackage.initializePackageContents();

		// Mark meta-data to indicate it can't be changed
		theBusinessObjectPackage.freeze();

		return theBusinessObjectPackage;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public EClass getBusinessObject() {
		return businessObjectEClass;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public BusinessObjectFactory getBusinessObjectFactory() {
		return (BusinessObjectFactory) getEFactoryInstance();
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	private boolean isCreated = false;

	/**
	 * Creates the meta-model objects for the package. This method is guarded to
	 * have no affect on any invocation but its first. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public void createPackageContents() {
		if (isCreated)
			return;
		isCreated = true;

		// Create classes and their features
		businessObjectEClass = createEClass(BUSINESS_OBJECT);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	private boolean isInitialized = false;

	/**
	 * Complete the initialization of the package and its meta-model. This
	 * method is guarded to have no affect on any invocation but its first. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public void initializePackageContents() {
		if (isInitialized)
			return;
		isInitialized = true;

		// Initialize package
		setName(eNAME);
		setNsPrefix(eNS_PREFIX);
		setNsURI(eNS_URI);

		// Obtain other dependent packages
		ModelPackage theModelPackage = (ModelPackage) EPackage.Registry.INSTANCE
				.getEPackage("http://org.branelia.model");

		// Add supertypes to classes
		businessObjectEClass.getESuperTypes().add(
				theModelPackage.getArtifact());

		// Initialize classes and features; add operations and parameters
		initEClass(businessObjectEClass, BusinessObject.class, "BusinessObject",
				!IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
	}

} // BusinessObjectPackageImpl
