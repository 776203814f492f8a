package org.branelia.model.impl;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.impl.EPackageImpl;
import org.branelia.model.Artifact;
import org.branelia.model.Containeer;
import org.branelia.model.Level;
import org.branelia.model.LevelEnum;
import org.branelia.model.ModelFactory;
import org.branelia.model.ModelPackage;
import org.branelia.model.Project;
import org.branelia.model.RequirementSpecification;
import org.branelia.model.actor.ActorPackage;
import org.branelia.model.actor.impl.ActorPackageImpl;
import org.branelia.model.annotation.AnnotationPackage;
import org.branelia.model.annotation.impl.AnnotationPackageImpl;
import org.branelia.model.businessobject.BusinessObjectPackage;
import org.branelia.model.businessobject.impl.BusinessObjectPackageImpl;
import org.branelia.model.glossary.GlossaryPackage;
import org.branelia.model.glossary.impl.GlossaryPackageImpl;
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
 */
public class ModelPackageImpl extends EPackageImpl implements ModelPackage {

    /**
     * Creates an instance of the model <b>EPackage</b> with its namespace URI
     * and the model factory.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @see #init()
     * @generated
     */
    private ModelPackageImpl() {
        super("http://org.branelia.model", ModelFactory.eINSTANCE);
    }

    /**
     * <!-- begin-user-doc --> Whether {@link #init()} has already run. <!-- end-user-doc -->
     * @generated
     */
    private static boolean isInited = false;

    /**
     * Obtains or creates the package, creates and initializes it together with
     * its subpackages on the first call and freezes it. Later calls return the
     * registered package.
     * 
     * @return the initialized package
     * @generated
     */
    public static ModelPackage init() {
        if (isInited) return (ModelPackage)EPackage.Registry.INSTANCE.getEPackage("http://org.branelia.model");

        // Obtain or create and register package
        ModelPackageImpl theModelPackage = (ModelPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http://org.branelia.model") 
        	instanceof ModelPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http://org.branelia.model") : new ModelPackageImpl());

        isInited = true;

        // Force initialization of dynamic packages
        ScreensPackage.eINSTANCE.eClass();
         
        // Ensure the subpackages have been registered and if not, do so.
        
        AnnotationPackageImpl theAnnotationPackage = (AnnotationPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http://org.branelia.model.annotation") instanceof AnnotationPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http://org.branelia.model.annotation") : AnnotationPackage.eINSTANCE);
        
        TextPackageImpl theTextPackage = (TextPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http://org.branelia.model.text") instanceof TextPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http://org.branelia.model.text") : TextPackage.eINSTANCE);
        
        ReferencePackageImpl theReferencePackage = (ReferencePackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http://org.branelia.model.reference") instanceof ReferencePackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http://org.branelia.model.reference") : ReferencePackage.eINSTANCE);
        
        UsecasePackageImpl theUsecasePackage = (UsecasePackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http://org.branelia.model.usecase") instanceof UsecasePackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http://org.branelia.model.usecase") : UsecasePackage.eINSTANCE);
        
        ActorPackageImpl theActorPackage = (ActorPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http://org.branelia.model.actor") instanceof ActorPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http://org.branelia.model.actor") : ActorPackage.eINSTANCE);
        
        BusinessObjectPackageImpl theBusinessObjectPackage = (BusinessObjectPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http://org.branelia.model.businessobject") instanceof BusinessObjectPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http://org.branelia.model.businessobject") : BusinessObjectPackage.eINSTANCE);
        
        ModulePackageImpl theModulePackage = (ModulePackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http://org.branelia.model.module") instanceof ModulePackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http://org.branelia.model.module") : ModulePackage.eINSTANCE);
        
        GlossaryPackageImpl theGlossaryPackage = (GlossaryPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http://org.branelia.model.glossary") instanceof GlossaryPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http://org.branelia.model.glossary") : GlossaryPackage.eINSTANCE);
        
        UserPackageImpl theUserPackage = (UserPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http://org.branelia.model.user") instanceof UserPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http://org.branelia.model.user") : UserPackage.eINSTANCE);

        // Create package meta-data objects
        theModelPackage.createPackageContents();
        theAnnotationPackage.createPackageContents();
        theTextPackage.createPackageContents();
        theReferencePackage.createPackageContents();
        theUsecasePackage.createPackageContents();
        theActorPackage.createPackageContents();
        theBusinessObjectPackage.createPackageContents();
        theModulePackage.createPackageContents();
        theGlossaryPackage.createPackageContents();
        theUserPackage.createPackageContents();

        // Initialize created meta-data
        theModelPackage.initializePackageContents();
        theAnnotationPackage.initializePackageContents();
        theTextPackage.initializePackageContents();
        theReferencePackage.initializePackageContents();
        theUsecasePackage.initializePackageContents();
        theActorPackage.initializePackageContents();
        theBusinessObjectPackage.initializePackageContents();
        theModulePackage.initializePackageContents();
        theGlossaryPackage.initializePackageContents();
        theUserPackage.initializePackageContents();

        // Mark meta-data to indicate it can't be changed
        theModelPackage.freeze();


        return theModelPackage;
    }

    /**
     * The meta object for class '<em>Artifact</em>'.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    private EClass artifactEClass = null;

    /**
     * Returns the meta object for class '{@link org.branelia.model.Artifact <em>Artifact</em>}'.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @return the meta object for class '<em>Artifact</em>'.
     * @see org.branelia.model.Artifact
     * @generated
     */
    public EClass getArtifact() {
        return artifactEClass;
    }

    /**
     * Returns the meta object for the attribute '{@link org.branelia.model.Artifact#getId <em>Id</em>}'.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @return the meta object for the attribute '<em>Id</em>'.
     * @see org.branelia.model.Artifact#getId()
     * @see #getArtifact()
     * @generated
     */
    public EAttribute getArtifact_Id() {
        return (EAttribute) artifactEClass.getEStructuralFeatures().get(0);
    }

    /**
     * Returns the meta object for the '{@link org.branelia.model.Artifact#getName <em>Name</em>}' reference.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @return the meta object for the reference '<em>Name</em>'.
     * @see org.branelia.model.Artifact#getName()
     * @see #getArtifact()
     * @generated
     */
    public EReference getArtifact_Name() {
        return (EReference) artifactEClass.getEStructuralFeatures().get(1);
    }

    /**
     * Returns the meta object for the '{@link org.branelia.model.Artifact#getDescription <em>Description</em>}' reference.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @return the meta object for the reference '<em>Description</em>'.
     * @see org.branelia.model.Artifact#getDescription()
     * @see #getArtifact()
     * @generated
     */
    public EReference getArtifact_Description() {
        return (EReference) artifactEClass.getEStructuralFeatures().get(2);
    }

    /**
     * Returns the meta object for the '{@link org.branelia.model.Artifact#getModule <em>Module</em>}' reference.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @return the meta object for the reference '<em>Module</em>'.
     * @see org.branelia.model.Artifact#getModule()
     * @see #getArtifact()
     * @generated
     */
    public EReference getArtifact_Module() {
        return (EReference) artifactEClass.getEStructuralFeatures().get(3);
    }

    /**
     * The meta object for class '<em>Requirement Specification</em>'.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    private EClass requirementSpecificationEClass = null;

    /**
     * Returns the meta object for class '{@link org.branelia.model.RequirementSpecification <em>Requirement Specification</em>}'.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @return the meta object for class '<em>Requirement Specification</em>'.
     * @see org.branelia.model.RequirementSpecification
     * @generated
     */
    public EClass getRequirementSpecification() {
        return requirementSpecificationEClass;
    }

    /**
     * Returns the meta object for the attribute '{@link org.branelia.model.RequirementSpecification#getId <em>Id</em>}'.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @return the meta object for the attribute '<em>Id</em>'.
     * @see org.branelia.model.RequirementSpecification#getId()
     * @see #getRequirementSpecification()
     * @generated
     */
    public EAttribute getRequirementSpecification_Id() {
        return (EAttribute) requirementSpecificationEClass.getEStructuralFeatures().get(0);
    }

    /**
     * Returns the meta object for the reference '{@link org.branelia.model.RequirementSpecification#getModuleMain <em>Module Main</em>}'.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @return the meta object for the reference '<em>Module Main</em>'.
     * @see org.branelia.model.RequirementSpecification#getModuleMain()
     * @see #getRequirementSpecification()
     * @generated
     */
    public EReference getRequirementSpecification_ModuleMain() {
        return (EReference) requirementSpecificationEClass.getEStructuralFeatures().get(1);
    }

    /**
     * Returns the meta object for the containment reference list '{@link org.branelia.model.RequirementSpecification#getLevels <em>Levels</em>}'.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @return the meta object for the containment reference list '<em>Levels</em>'.
     * @see org.branelia.model.RequirementSpecification#getLevels()
     * @see #getRequirementSpecification()
     * @generated
     */
    public EReference getRequirementSpecification_Levels() {
        return (EReference) requirementSpecificationEClass.getEStructuralFeatures().get(2);
    }

    /**
     * The meta object for class '<em>Level</em>'.
     * 
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    private EClass levelEClass = null;

    /**
     * Returns the meta object for class '{@link org.branelia.model.Level <em>Level</em>}'.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @return the meta object for class '<em>Level</em>'.
     * @see org.branelia.model.Level
     * @generated
     */
    public EClass getLevel() {
        return levelEClass;
    }

    /**
     * Returns the meta object for the attribute '{@link org.branelia.model.Level#getLevel <em>Level</em>}'.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @return the meta object for the attribute '<em>Level</em>'.
     * @see org.branelia.model.Level#getLevel()
     * @see #getLevel()
     * @generated
     */
    public EAttribute getLevel_Level() {
        return (EAttribute) levelEClass.getEStructuralFeatures().get(0);
    }

    /**
     * Returns the meta object for the reference list '{@link org.branelia.model.Level#getUseCases <em>Use Cases</em>}'.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @return the meta object for the reference list '<em>Use Cases</em>'.
     * @see org.branelia.model.Level#getUseCases()
     * @see #getLevel()
     * @generated
     */
    public EReference getLevel_UseCases() {
        return (EReference) levelEClass.getEStructuralFeatures().get(1);
    }

    /**
     * The meta object for class '<em>Project</em>'.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    private EClass projectEClass = null;

    /**
     * Returns the meta object for class '{@link org.branelia.model.Project <em>Project</em>}'.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @return the meta object for class '<em>Project</em>'.
     * @see org.branelia.model.Project
     * @generated
     */
    public EClass getProject() {
        return projectEClass;
    }

    /**
     * Returns the meta object for the attribute '{@link org.branelia.model.Project#getName <em>Name</em>}'.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @return the meta object for the attribute '<em>Name</em>'.
     * @see org.branelia.model.Project#getName()
     * @see #getProject()
     * @generated
     */
    public EAttribute getProject_Name() {
        return (EAttribute) projectEClass.getEStructuralFeatures().get(0);
    }

    /**
     * Returns the meta object for the attribute '{@link org.branelia.model.Project#getDescription <em>Description</em>}'.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @return the meta object for the attribute '<em>Description</em>'.
     * @see org.branelia.model.Project#getDescription()
     * @see #getProject()
     * @generated
     */
    public EAttribute getProject_Description() {
        return (EAttribute) projectEClass.getEStructuralFeatures().get(1);
    }

    /**
     * Returns the meta object for the attribute '{@link org.branelia.model.Project#getDeveloperName <em>Developer Name</em>}'.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @return the meta object for the attribute '<em>Developer Name</em>'.
     * @see org.branelia.model.Project#getDeveloperName()
     * @see #getProject()
     * @generated
     */
    public EAttribute getProject_DeveloperName() {
        return (EAttribute) projectEClass.getEStructuralFeatures().get(2);
    }

    /**
     * Returns the meta object for the attribute '{@link org.branelia.model.Project#getCustomerName <em>Customer Name</em>}'.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @return the meta object for the attribute '<em>Customer Name</em>'.
     * @see org.branelia.model.Project#getCustomerName()
     * @see #getProject()
     * @generated
     */
    public EAttribute getProject_CustomerName() {
        return (EAttribute) projectEClass.getEStructuralFeatures().get(3);
    }

    /**
     * Returns the meta object for the containment reference '{@link org.branelia.model.Project#getRequirementSpecification <em>Requirement Specification</em>}'.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @return the meta object for the containment reference '<em>Requirement Specification</em>'.
     * @see org.branelia.model.Project#getRequirementSpecification()
     * @see #getProject()
     * @generated
     */
    public EReference getProject_RequirementSpecification() {
        return (EReference) projectEClass.getEStructuralFeatures().get(4);
    }

    /**
     * Returns the meta object for the containment reference '{@link org.branelia.model.Project#getSecurity <em>Security</em>}'.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @return the meta object for the containment reference '<em>Security</em>'.
     * @see org.branelia.model.Project#getSecurity()
     * @see #getProject()
     * @generated
     */
    public EReference getProject_Security() {
        return (EReference) projectEClass.getEStructuralFeatures().get(5);
    }

    /**
     * The meta object for class '<em>Containeer</em>'.
     * 
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    private EClass containeerEClass = null;

    /**
     * Returns the meta object for class '{@link org.branelia.model.Containeer <em>Containeer</em>}'.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @return the meta object for class '<em>Containeer</em>'.
     * @see org.branelia.model.Containeer
     * @generated
     */
    public EClass getContaineer() {
        return containeerEClass;
    }

    /**
     * Returns the meta object for the containment reference list '{@link org.branelia.model.Containeer#getArtifacts <em>Artifacts</em>}'.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @return the meta object for the containment reference list '<em>Artifacts</em>'.
     * @see org.branelia.model.Containeer#getArtifacts()
     * @see #getContaineer()
     * @generated
     */
    public EReference getContaineer_Artifacts() {
        return (EReference) containeerEClass.getEStructuralFeatures().get(0);
    }

    /**
     * The meta object for enum '<em>Level Enum</em>'.
     * 
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    private EEnum levelEnumEEnum = null;

    /**
     * Returns the meta object for enum '{@link org.branelia.model.LevelEnum <em>Level Enum</em>}'.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @return the meta object for enum '<em>Level Enum</em>'.
     * @see org.branelia.model.LevelEnum
     * @generated
     */
    public EEnum getLevelEnum() {
        return levelEnumEEnum;
    }

    /**
     * The meta object for data type '<em>Core Exception</em>'.
     * 
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    private EDataType coreExceptionEDataType = null;

    /**
     * Returns the meta object for data type '{@link org.eclipse.core.runtime.CoreException <em>Core Exception</em>}'.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @return the meta object for data type '<em>Core Exception</em>'.
     * @see org.eclipse.core.runtime.CoreException
     * @model instanceClass="org.eclipse.core.runtime.CoreException"
     * @generated
     */
    public EDataType getCoreException() {
        return coreExceptionEDataType;
    }

    /**
     * Returns the factory that creates the instances of the model. <!--
     * begin-user-doc --> <!-- end-user-doc -->
     * 
     * @return the factory that creates the instances of the model.
     * @generated
     */
    public ModelFactory getModelFactory() {
        return (ModelFactory) getEFactoryInstance();
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @generated
     */
    private boolean isCreated = false;

    /**
     * Creates the meta-model objects for the package. This method is guarded to
     * have no affect on any invocation but its first. <!--
     * begin-user-doc --> <!-- end-user-doc -->
     * @generated
     */
    public void createPackageContents() {
        if (isCreated) return;
        isCreated = true;

        // Create classes and their features
        artifactEClass = createEClass(ARTIFACT);
        createEAttribute(artifactEClass, ARTIFACT__ID);
        createEReference(artifactEClass, ARTIFACT__NAME);
        createEReference(artifactEClass, ARTIFACT__DESCRIPTION);
        createEReference(artifactEClass, ARTIFACT__MODULE);

        projectEClass = createEClass(PROJECT);
        createEAttribute(projectEClass, PROJECT__NAME);
        createEAttribute(projectEClass, PROJECT__DESCRIPTION);
        createEAttribute(projectEClass, PROJECT__DEVELOPER_NAME);
        createEAttribute(projectEClass, PROJECT__CUSTOMER_NAME);
        createEReference(projectEClass, PROJECT__REQUIREMENT_SPECIFICATION);
        createEReference(projectEClass, PROJECT__SECURITY);

        containeerEClass = createEClass(CONTAINEER);
        createEReference(containeerEClass, CONTAINEER__ARTIFACTS);

        requirementSpecificationEClass = createEClass(REQUIREMENT_SPECIFICATION);
        createEAttribute(requirementSpecificationEClass, REQUIREMENT_SPECIFICATION__ID);
        createEReference(requirementSpecificationEClass, REQUIREMENT_SPECIFICATION__MODULE_MAIN);
        createEReference(requirementSpecificationEClass, REQUIREMENT_SPECIFICATION__LEVELS);

        levelEClass = createEClass(LEVEL);
        createEAttribute(levelEClass, LEVEL__LEVEL);
        createEReference(levelEClass, LEVEL__USE_CASES);

        // Create enums
        levelEnumEEnum = createEEnum(LEVEL_ENUM);

        // Create data types
        coreExceptionEDataType = createEDataType(CORE_EXCEPTION);
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @generated
     */
    private boolean isInitialized = false;

    /**
     * Complete the initialization of the package and its meta-model. This
     * method is guarded to have no affect on any invocation but its first. <!--
     * begin-user-doc --> <!-- end-user-doc -->
     * @generated
     */
    public void initializePackageContents() {
        if (isInitialized) return;
        isInitialized = true;

        // Initialize package
        setName("model");
        setNsPrefix("org.branelia.model");
        setNsURI("http://org.branelia.model");

        // Obtain other dependent packages
        AnnotationPackage theAnnotationPackage = (AnnotationPackage)EPackage.Registry.INSTANCE.getEPackage("http://org.branelia.model.annotation");
        TextPackage theTextPackage = (TextPackage)EPackage.Registry.INSTANCE.getEPackage("http://org.branelia.model.text");
        ReferencePackage theReferencePackage = (ReferencePackage)EPackage.Registry.INSTANCE.getEPackage("http://org.branelia.model.reference");
        UsecasePackage theUsecasePackage = (UsecasePackage)EPackage.Registry.INSTANCE.getEPackage("http://org.branelia.model.usecase");
        ActorPackage theActorPackage = (ActorPackage)EPackage.Registry.INSTANCE.getEPackage("http://org.branelia.model.actor");
        BusinessObjectPackage theBusinessObjectPackage = (BusinessObjectPackage)EPackage.Registry.INSTANCE.getEPackage("http://org.branelia.model.businessobject");
        ModulePackage theModulePackage = (ModulePackage)EPackage.Registry.INSTANCE.getEPackage("http://org.branelia.model.module");
        GlossaryPackage theGlossaryPackage = (GlossaryPackage)EPackage.Registry.INSTANCE.getEPackage("http://org.branelia.model.glossary");
        UserPackage theUserPackage = (UserPackage)EPackage.Registry.INSTANCE.getEPackage("http://org.branelia.model.user");

        // Add subpackages
        getESubpackages().add(theAnnotationPackage);
        getESubpackages().add(theTextPackage);
        getESubpackages().add(theReferencePackage);
        getESubpackages().add(theUsecasePackage);
        getESubpackages().add(theActorPackage);
        getESubpackages().add(theBusinessObjectPackage);
        getESubpackages().add(theModulePackage);
        getESubpackages().add(theGlossaryPackage);
        getESubpackages().add(theUserPackage);

        // Add supertypes to classes
        artifactEClass.getESuperTypes().add(theAnnotationPackage.getAnnotatedElement());
        artifactEClass.getESuperTypes().add(theReferencePackage.getReferencedElement());

        // Initialize classes and features; add operations and parameters
        initEClass(artifactEClass, Artifact.class, "Artifact", IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS); //$NON-NLS-1$
        initEAttribute(getArtifact_Id(), ecorePackage.getEString(), "id", "", 1, 1, Artifact.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
        initEReference(getArtifact_Name(), theTextPackage.getAnnotatedText(), null, "name", null, 0, 1, Artifact.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$ //$NON-NLS-2$
        initEReference(getArtifact_Description(), theTextPackage.getAnnotatedText(), null, "description", null, 0, 1, Artifact.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$ //$NON-NLS-2$
        initEReference(getArtifact_Module(), theModulePackage.getModule(), theModulePackage.getModule_Artifacts(), "module", null, 0, 1, Artifact.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$

        initEClass(projectEClass, Project.class, "Project", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS); //$NON-NLS-1$
        initEAttribute(getProject_Name(), ecorePackage.getEString(), "name", "", 1, 1, Project.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$ //$NON-NLS-2$
        initEAttribute(getProject_Description(), ecorePackage.getEString(), "description", "", 1, 1, Project.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$ //$NON-NLS-2$
        initEAttribute(getProject_DeveloperName(), ecorePackage.getEString(), "developerName", "", 1, 1, Project.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$ //$NON-NLS-2$
        initEAttribute(getProject_CustomerName(), ecorePackage.getEString(), "customerName", "", 1, 1, Project.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$ //$NON-NLS-2$
        initEReference(getProject_RequirementSpecification(), this.getRequirementSpecification(), null, "requirementSpecification", null, 1, 1, Project.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$ //$NON-NLS-2$
        initEReference(getProject_Security(), theUserPackage.getSecurity(), null, "security", null, 1, 1, Project.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$ //$NON-NLS-2$

        initEClass(containeerEClass, Containeer.class, "Containeer", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS); //$NON-NLS-1$
        initEReference(getContaineer_Artifacts(), this.getArtifact(), null, "artifacts", null, 0, -1, Containeer.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$ //$NON-NLS-2$

        initEClass(requirementSpecificationEClass, RequirementSpecification.class, "RequirementSpecification", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS); //$NON-NLS-1$
        initEAttribute(getRequirementSpecification_Id(), ecorePackage.getEString(), "id", "REQSPEC", 1, 1, RequirementSpecification.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$ //$NON-NLS-2$
        initEReference(getRequirementSpecification_ModuleMain(), theModulePackage.getModule(), null, "moduleMain", null, 1, 1, RequirementSpecification.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$ //$NON-NLS-2$
        initEReference(getRequirementSpecification_Levels(), this.getLevel(), null, "levels", null, 3, 3, RequirementSpecification.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$ //$NON-NLS-2$

        initEClass(levelEClass, Level.class, "Level", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS); //$NON-NLS-1$
        initEAttribute(getLevel_Level(), this.getLevelEnum(), "level", null, 0, 1, Level.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$ //$NON-NLS-2$
        initEReference(getLevel_UseCases(), theUsecasePackage.getUseCase(), theUsecasePackage.getUseCase_Level(), "useCases", null, 0, -1, Level.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, IS_DERIVED, IS_ORDERED); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$

        // Initialize enums and add enum literals
        initEEnum(levelEnumEEnum, LevelEnum.class, "LevelEnum"); //$NON-NLS-1$
        addEEnumLiteral(levelEnumEEnum, LevelEnum.BUSINESS_LITERAL);
        addEEnumLiteral(levelEnumEEnum, LevelEnum.USER_LITERAL);
        addEEnumLiteral(levelEnumEEnum, LevelEnum.SUBFUNCTION_LITERAL);

        // Initialize data types
        initEDataType(coreExceptionEDataType, CoreException.class, "CoreException", !IS_SERIALIZABLE, !IS_GENERATED_INSTANCE_CLASS); //$NON-NLS-1$

        // Create resource
        createResource("http://org.branelia.model");
    }

} // ModelPackageImpl
