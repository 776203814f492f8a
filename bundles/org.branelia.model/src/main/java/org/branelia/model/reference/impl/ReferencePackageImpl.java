package org.branelia.model.reference.impl;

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
import org.branelia.model.module.ModulePackage;
import org.branelia.model.module.impl.ModulePackageImpl;
import org.branelia.model.reference.Reference;
import org.branelia.model.reference.ReferenceFactory;
import org.branelia.model.reference.ReferencePackage;
import org.branelia.model.reference.ReferencedElement;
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
public class ReferencePackageImpl extends EPackageImpl implements ReferencePackage {
	/**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    private EClass referenceEClass = null;

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    private EClass referencedElementEClass = null;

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
     * @see org.branelia.model.reference.ReferencePackage#eNS_URI
     * @see #init()
     * @generated
     */
	private ReferencePackageImpl() {
        super(eNS_URI, ReferenceFactory.eINSTANCE);
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
	private static boolean isInited = false;

	/**
     * Creates and initializes the <b>Package</b> for this model, and for any others upon which it depends.
     *
     * <p>This method is used to initialize {@link ReferencePackage#eINSTANCE} when that field is accessed.
     * Clients should not invoke it directly. Instead, they should simply access that field to obtain the package.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #eNS_URI
     * @see #createPackageContents()
     * @see #initializePackageContents()
     * @generated
     */
	public static ReferencePackage init() {
        if (isInited) return (ReferencePackage)EPackage.Registry.INSTANCE.getEPackage(ReferencePackage.eNS_URI);

        // Obtain or create package
        ReferencePackageImpl theReferencePackage = (ReferencePackageImpl)(EPackage.Registry.INSTANCE.getEPackage(eNS_URI) instanceof ReferencePackageImpl ? EPackage.Registry.INSTANCE.getEPackage(eNS_URI) : new ReferencePackageImpl());

        isInited = true;

        // Initialize simple dependencies
        ScreensPackage.eINSTANCE.eClass();
        
        // Obtain or create interdependencies
        ModelPackageImpl theModelPackage = (ModelPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http://org.branelia.model") instanceof ModelPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http://org.branelia.model") : ModelPackage.eINSTANCE);
        AnnotationPackageImpl theAnnotationPackage = (AnnotationPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http://org.branelia.model.annotation") instanceof AnnotationPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http://org.branelia.model.annotation") : AnnotationPackage.eINSTANCE);
        TextPackageImpl theTextPackage = (TextPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http://org.branelia.model.text") instanceof TextPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http://org.branelia.model.text") : TextPackage.eINSTANCE);
        UsecasePackageImpl theUsecasePackage = (UsecasePackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http://org.branelia.model.usecase") instanceof UsecasePackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http://org.branelia.model.usecase") : UsecasePackage.eINSTANCE);
        ActorPackageImpl theActorPackage = (ActorPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http://org.branelia.model.actor") instanceof ActorPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http://org.branelia.model.actor") : ActorPackage.eINSTANCE);
        BusinessObjectPackageImpl theBusinessObjectPackage = (BusinessObjectPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http://org.branelia.model.businessobject") instanceof BusinessObjectPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http://org.branelia.model.businessobject") : BusinessObjectPackage.eINSTANCE);
        ModulePackageImpl theModulePackage = (ModulePackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http://org.branelia.model.module") instanceof ModulePackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http://org.branelia.model.module") : ModulePackage.eINSTANCE);
        GlossaryPackageImpl theGlossaryPackage = (GlossaryPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http://org.branelia.model.glossary") instanceof GlossaryPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http://org.branelia.model.glossary") : GlossaryPackage.eINSTANCE);
        UserPackageImpl theUserPackage = (UserPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http://org.branelia.model.user") instanceof UserPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http://org.branelia.model.user") : UserPackage.eINSTANCE);

        // Create package meta-data objects
        theReferencePackage.createPackageContents();
        theModelPackage.createPackageContents();
        theAnnotationPackage.createPackageContents();
        theTextPackage.createPackageContents();
        theUsecasePackage.createPackageContents();
        theActorPackage.createPackageContents();
        theBusinessObjectPackage.createPackageContents();
        theModulePackage.createPackageContents();
        theGlossaryPackage.createPackageContents();
        theUserPackage.createPackageContents();

        // Initialize created meta-data
        theReferencePackage.initializePackageContents();
        theModelPackage.initializePackageContents();
        theAnnotationPackage.initializePackageContents();
        theTextPackage.initializePackageContents();
        theUsecasePackage.initializePackageContents();
        theActorPackage.initializePackageContents();
        theBusinessObjectPackage.initializePackageContents();
        theModulePackage.initializePackageContents();
        theGlossaryPackage.initializePackageContents();
        theUserPackage.initializePackageContents();

        // Mark meta-data to indicate it can't be changed
        theReferencePackage.freeze();

        return theReferencePackage;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public EClass getReference() {
        return referenceEClass;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public EReference getReference_Reference() {
        return (EReference)referenceEClass.getEStructuralFeatures().get(0);
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public EClass getReferencedElement() {
        return referencedElementEClass;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public EReference getReferencedElement_Referees() {
        return (EReference)referencedElementEClass.getEStructuralFeatures().get(0);
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public ReferenceFactory getReferenceFactory() {
        return (ReferenceFactory)getEFactoryInstance();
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
        referenceEClass = createEClass(REFERENCE);
        createEReference(referenceEClass, REFERENCE__REFERENCE);

        referencedElementEClass = createEClass(REFERENCED_ELEMENT);
        createEReference(referencedElementEClass, REFERENCED_ELEMENT__REFEREES);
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

        // Initialize classes and features
        initEClass(referenceEClass, Reference.class, "Reference", IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        initEReference(getReference_Reference(), this.getReferencedElement(), this.getReferencedElement_Referees(), "reference", null, 1, 1, Reference.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

        initEClass(referencedElementEClass, ReferencedElement.class, "ReferencedElement", IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        initEReference(getReferencedElement_Referees(), this.getReference(), this.getReference_Reference(), "referees", null, 0, -1, ReferencedElement.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, IS_DERIVED, IS_ORDERED);
    }

} //ReferencePackageImpl
