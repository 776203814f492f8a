package org.branelia.model;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.branelia.model.impl.ModelPackageImpl;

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
 * @see org.branelia.model.ModelFactory
 * @generated
 */
public interface ModelPackage extends EPackage{
	/**
	 * The package name.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	String eNAME = "model";

	/**
	 * The package namespace URI.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	String eNS_URI = "http://org.branelia.model";

	/**
	 * The package namespace name.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	String eNS_PREFIX = "org.branelia.model";

	/**
	 * The singleton instance of the package.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	ModelPackage eINSTANCE = ModelPackageImpl.init();

	/**
	 * The meta object id for the '{@link org.branelia.model.impl.ArtifactImpl <em>Artifact</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see org.branelia.model.impl.ArtifactImpl
	 * @see org.branelia.model.impl.ModelPackageImpl#getArtifact()
	 * @generated
	 */
	int ARTIFACT = 0;

	/**
	 * The feature id for the '<em><b>Annotations</b></em>' reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ARTIFACT__ANNOTATIONS = 0;

	/**
	 * The feature id for the '<em><b>Referees</b></em>' reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ARTIFACT__REFEREES = 1;

	/**
	 * The feature id for the '<em><b>Id</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ARTIFACT__ID = 2;

	/**
	 * The feature id for the '<em><b>Name</b></em>' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ARTIFACT__NAME = 3;

	/**
	 * The feature id for the '<em><b>Description</b></em>' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ARTIFACT__DESCRIPTION = 4;

	/**
	 * The feature id for the '<em><b>Module</b></em>' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ARTIFACT__MODULE = 5;

	/**
	 * The number of structural features of the '<em>Artifact</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ARTIFACT_FEATURE_COUNT = 6;

	/**
	 * The meta object id for the '{@link org.branelia.model.impl.RequirementSpecificationImpl <em>Requirement Specification</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see org.branelia.model.impl.RequirementSpecificationImpl
	 * @see org.branelia.model.impl.ModelPackageImpl#getRequirementSpecification()
	 * @generated
	 */
	int REQUIREMENT_SPECIFICATION = 3;

	/**
	 * The meta object id for the '{@link org.branelia.model.impl.LevelImpl <em>Level</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see org.branelia.model.impl.LevelImpl
	 * @see org.branelia.model.impl.ModelPackageImpl#getLevel()
	 * @generated
	 */
	int LEVEL = 4;

	/**
	 * The meta object id for the '{@link org.branelia.model.impl.ProjectImpl <em>Project</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see org.branelia.model.impl.ProjectImpl
	 * @see org.branelia.model.impl.ModelPackageImpl#getProject()
	 * @generated
	 */
	int PROJECT = 1;

	/**
	 * The feature id for the '<em><b>Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PROJECT__NAME = 0;

	/**
	 * The feature id for the '<em><b>Description</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PROJECT__DESCRIPTION = 1;

	/**
	 * The feature id for the '<em><b>Developer Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PROJECT__DEVELOPER_NAME = 2;

	/**
	 * The feature id for the '<em><b>Customer Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PROJECT__CUSTOMER_NAME = 3;

	/**
	 * The feature id for the '<em><b>Requirement Specification</b></em>' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PROJECT__REQUIREMENT_SPECIFICATION = 4;

	/**
	 * The feature id for the '<em><b>Security</b></em>' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PROJECT__SECURITY = 5;

	/**
	 * The number of structural features of the '<em>Project</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PROJECT_FEATURE_COUNT = 6;

	/**
	 * The meta object id for the '{@link org.branelia.model.impl.ContaineerImpl <em>Containeer</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see org.branelia.model.impl.ContaineerImpl
	 * @see org.branelia.model.impl.ModelPackageImpl#getContaineer()
	 * @generated
	 */
	int CONTAINEER = 2;

	/**
	 * The feature id for the '<em><b>Artifacts</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int CONTAINEER__ARTIFACTS = 0;

	/**
	 * The number of structural features of the '<em>Containeer</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int CONTAINEER_FEATURE_COUNT = 1;

	/**
	 * The feature id for the '<em><b>Id</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int REQUIREMENT_SPECIFICATION__ID = 0;

	/**
	 * The feature id for the '<em><b>Module Main</b></em>' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int REQUIREMENT_SPECIFICATION__MODULE_MAIN = 1;

	/**
	 * The feature id for the '<em><b>Levels</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int REQUIREMENT_SPECIFICATION__LEVELS = 2;

	/**
	 * The number of structural features of the '<em>Requirement Specification</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int REQUIREMENT_SPECIFICATION_FEATURE_COUNT = 3;

	/**
	 * The feature id for the '<em><b>Level</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int LEVEL__LEVEL = 0;

	/**
	 * The feature id for the '<em><b>Use Cases</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int LEVEL__USE_CASES = 1;

	/**
	 * The number of structural features of the '<em>Level</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int LEVEL_FEATURE_COUNT = 2;

	/**
	 * The meta object id for the '{@link org.branelia.model.LevelEnum <em>Level Enum</em>}' enum.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see org.branelia.model.LevelEnum
	 * @see org.branelia.model.impl.ModelPackageImpl#getLevelEnum()
	 * @generated
	 */
	int LEVEL_ENUM = 5;

	/**
	 * The meta object id for the '<em>Core Exception</em>' data type.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see org.branelia.model.impl.ModelPackageImpl#getCoreException()
	 * @generated
	 */
	int CORE_EXCEPTION = 6;


	/**
	 * Returns the meta object for class '{@link org.branelia.model.Artifact <em>Artifact</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Artifact</em>'.
	 * @see org.branelia.model.Artifact
	 * @generated
	 */
	EClass getArtifact();

	/**
	 * Returns the meta object for the attribute '{@link org.branelia.model.Artifact#getId <em>Id</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Id</em>'.
	 * @see org.branelia.model.Artifact#getId()
	 * @see #getArtifact()
	 * @generated
	 */
	EAttribute getArtifact_Id();

	/**
	 * Returns the meta object for the containment reference '{@link org.branelia.model.Artifact#getName <em>Name</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the containment reference '<em>Name</em>'.
	 * @see org.branelia.model.Artifact#getName()
	 * @see #getArtifact()
	 * @generated
	 */
	EReference getArtifact_Name();

	/**
	 * Returns the meta object for the containment reference '{@link org.branelia.model.Artifact#getDescription <em>Description</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the containment reference '<em>Description</em>'.
	 * @see org.branelia.model.Artifact#getDescription()
	 * @see #getArtifact()
	 * @generated
	 */
	EReference getArtifact_Description();

	/**
	 * Returns the meta object for the reference '{@link org.branelia.model.Artifact#getModule <em>Module</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the reference '<em>Module</em>'.
	 * @see org.branelia.model.Artifact#getModule()
	 * @see #getArtifact()
	 * @generated
	 */
	EReference getArtifact_Module();

	/**
	 * Returns the meta object for class '{@link org.branelia.model.RequirementSpecification <em>Requirement Specification</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Requirement Specification</em>'.
	 * @see org.branelia.model.RequirementSpecification
	 * @generated
	 */
	EClass getRequirementSpecification();

	/**
	 * Returns the meta object for the attribute '{@link org.branelia.model.RequirementSpecification#getId <em>Id</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Id</em>'.
	 * @see org.branelia.model.RequirementSpecification#getId()
	 * @see #getRequirementSpecification()
	 * @generated
	 */
	EAttribute getRequirementSpecification_Id();

	/**
	 * Returns the meta object for the reference '{@link org.branelia.model.RequirementSpecification#getModuleMain <em>Module Main</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the reference '<em>Module Main</em>'.
	 * @see org.branelia.model.RequirementSpecification#getModuleMain()
	 * @see #getRequirementSpecification()
	 * @generated
	 */
	EReference getRequirementSpecification_ModuleMain();

	/**
	 * Returns the meta object for the containment reference list '{@link org.branelia.model.RequirementSpecification#getLevels <em>Levels</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the containment reference list '<em>Levels</em>'.
	 * @see org.branelia.model.RequirementSpecification#getLevels()
	 * @see #getRequirementSpecification()
	 * @generated
	 */
	EReference getRequirementSpecification_Levels();

	/**
	 * Returns the meta object for class '{@link org.branelia.model.Level <em>Level</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Level</em>'.
	 * @see org.branelia.model.Level
	 * @generated
	 */
	EClass getLevel();

	/**
	 * Returns the meta object for the attribute '{@link org.branelia.model.Level#getLevel <em>Level</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Level</em>'.
	 * @see org.branelia.model.Level#getLevel()
	 * @see #getLevel()
	 * @generated
	 */
	EAttribute getLevel_Level();

	/**
	 * Returns the meta object for the containment reference list '{@link org.branelia.model.Level#getUseCases <em>Use Cases</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the containment reference list '<em>Use Cases</em>'.
	 * @see org.branelia.model.Level#getUseCases()
	 * @see #getLevel()
	 * @generated
	 */
	EReference getLevel_UseCases();

	/**
	 * Returns the meta object for class '{@link org.branelia.model.Project <em>Project</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Project</em>'.
	 * @see org.branelia.model.Project
	 * @generated
	 */
	EClass getProject();

	/**
	 * Returns the meta object for the attribute '{@link org.branelia.model.Project#getName <em>Name</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Name</em>'.
	 * @see org.branelia.model.Project#getName()
	 * @see #getProject()
	 * @generated
	 */
	EAttribute getProject_Name();

	/**
	 * Returns the meta object for the attribute '{@link org.branelia.model.Project#getDescription <em>Description</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Description</em>'.
	 * @see org.branelia.model.Project#getDescription()
	 * @see #getProject()
	 * @generated
	 */
	EAttribute getProject_Description();

	/**
	 * Returns the meta object for the attribute '{@link org.branelia.model.Project#getDeveloperName <em>Developer Name</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Developer Name</em>'.
	 * @see org.branelia.model.Project#getDeveloperName()
	 * @see #getProject()
	 * @generated
	 */
	EAttribute getProject_DeveloperName();

	/**
	 * Returns the meta object for the attribute '{@link org.branelia.model.Project#getCustomerName <em>Customer Name</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Customer Name</em>'.
	 * @see org.branelia.model.Project#getCustomerName()
	 * @see #getProject()
	 * @generated
	 */
	EAttribute getProject_CustomerName();

	/**
	 * Returns the meta object for the reference '{@link org.branelia.model.Project#getRequirementSpecification <em>Requirement Specification</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the reference '<em>Requirement Specification</em>'.
	 * @see org.branelia.model.Project#getRequirementSpecification()
	 * @see #getProject()
	 * @generated
	 */
	EReference getProject_RequirementSpecification();

	/**
	 * Returns the meta object for the reference '{@link org.branelia.model.Project#getSecurity <em>Security</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the reference '<em>Security</em>'.
	 * @see org.branelia.model.Project#getSecurity()
	 * @see #getProject()
	 * @generated
	 */
	EReference getProject_Security();

	/**
	 * Returns the meta object for class '{@link org.branelia.model.Containeer <em>Containeer</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Containeer</em>'.
	 * @see org.branelia.model.Containeer
	 * @generated
	 */
	EClass getContaineer();

	/**
	 * Returns the meta object for the containment reference list '{@link org.branelia.model.Containeer#getArtifacts <em>Artifacts</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the containment reference list '<em>Artifacts</em>'.
	 * @see org.branelia.model.Containeer#getArtifacts()
	 * @see #getContaineer()
	 * @generated
	 */
	EReference getContaineer_Artifacts();

	/**
	 * Returns the meta object for enum '{@link org.branelia.model.LevelEnum <em>Level Enum</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for enum '<em>Level Enum</em>'.
	 * @see org.branelia.model.LevelEnum
	 * @generated
	 */
	EEnum getLevelEnum();

	/**
	 * Returns the meta object for data type '<em>Core Exception</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for data type '<em>Core Exception</em>'.
	 * @generated
	 */
	EDataType getCoreException();

	/**
	 * Returns the factory that creates the instances of the model.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the factory that creates the instances of the model.
	 * @generated
	 */
	ModelFactory getModelFactory();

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
		 * The meta object literal for the '{@link org.branelia.model.impl.ArtifactImpl <em>Artifact</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see org.branelia.model.impl.ArtifactImpl
		 * @see org.branelia.model.impl.ModelPackageImpl#getArtifact()
		 * @generated
		 */
		EClass ARTIFACT = eINSTANCE.getArtifact();

		/**
		 * The meta object literal for the '<em><b>Id</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute ARTIFACT__ID = eINSTANCE.getArtifact_Id();

		/**
		 * The meta object literal for the '<em><b>Name</b></em>' containment reference feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference ARTIFACT__NAME = eINSTANCE.getArtifact_Name();

		/**
		 * The meta object literal for the '<em><b>Description</b></em>' containment reference feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference ARTIFACT__DESCRIPTION = eINSTANCE.getArtifact_Description();

		/**
		 * The meta object literal for the '<em><b>Module</b></em>' reference feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference ARTIFACT__MODULE = eINSTANCE.getArtifact_Module();

		/**
		 * The meta object literal for the '{@link org.branelia.model.impl.RequirementSpecificationImpl <em>Requirement Specification</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see org.branelia.model.impl.RequirementSpecificationImpl
		 * @see org.branelia.model.impl.ModelPackageImpl#getRequirementSpecification()
		 * @generated
		 */
		EClass REQUIREMENT_SPECIFICATION = eINSTANCE.getRequirementSpecification();

		/**
		 * The meta object literal for the '<em><b>Id</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute REQUIREMENT_SPECIFICATION__ID = eINSTANCE.getRequirementSpecification_Id();

		/**
		 * The meta object literal for the '<em><b>Module Main</b></em>' reference feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference REQUIREMENT_SPECIFICATION__MODULE_MAIN = eINSTANCE.getRequirementSpecification_ModuleMain();

		/**
		 * The meta object literal for the '<em><b>Levels</b></em>' containment reference list feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference REQUIREMENT_SPECIFICATION__LEVELS = eINSTANCE.getRequirementSpecification_Levels();

		/**
		 * The meta object literal for the '{@link org.branelia.model.impl.LevelImpl <em>Level</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see org.branelia.model.impl.LevelImpl
		 * @see org.branelia.model.impl.ModelPackageImpl#getLevel()
		 * @generated
		 */
		EClass LEVEL = eINSTANCE.getLevel();

		/**
		 * The meta object literal for the '<em><b>Level</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute LEVEL__LEVEL = eINSTANCE.getLevel_Level();

		/**
		 * The meta object literal for the '<em><b>Use Cases</b></em>' containment reference list feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference LEVEL__USE_CASES = eINSTANCE.getLevel_UseCases();

		/**
		 * The meta object literal for the '{@link org.branelia.model.impl.ProjectImpl <em>Project</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see org.branelia.model.impl.ProjectImpl
		 * @see org.branelia.model.impl.ModelPackageImpl#getProject()
		 * @generated
		 */
		EClass PROJECT = eINSTANCE.getProject();

		/**
		 * The meta object literal for the '<em><b>Name</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute PROJECT__NAME = eINSTANCE.getProject_Name();

		/**
		 * The meta object literal for the '<em><b>Description</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute PROJECT__DESCRIPTION = eINSTANCE.getProject_Description();

		/**
		 * The meta object literal for the '<em><b>Developer Name</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute PROJECT__DEVELOPER_NAME = eINSTANCE.getProject_DeveloperName();

		/**
		 * The meta object literal for the '<em><b>Customer Name</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute PROJECT__CUSTOMER_NAME = eINSTANCE.getProject_CustomerName();

		/**
		 * The meta object literal for the '<em><b>Requirement Specification</b></em>' reference feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference PROJECT__REQUIREMENT_SPECIFICATION = eINSTANCE.getProject_RequirementSpecification();

		/**
		 * The meta object literal for the '<em><b>Security</b></em>' reference feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference PROJECT__SECURITY = eINSTANCE.getProject_Security();

		/**
		 * The meta object literal for the '{@link org.branelia.model.impl.ContaineerImpl <em>Containeer</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see org.branelia.model.impl.ContaineerImpl
		 * @see org.branelia.model.impl.ModelPackageImpl#getContaineer()
		 * @generated
		 */
		EClass CONTAINEER = eINSTANCE.getContaineer();

		/**
		 * The meta object literal for the '<em><b>Artifacts</b></em>' containment reference list feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference CONTAINEER__ARTIFACTS = eINSTANCE.getContaineer_Artifacts();

		/**
		 * The meta object literal for the '{@link org.branelia.model.LevelEnum <em>Level Enum</em>}' enum.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see org.branelia.model.LevelEnum
		 * @see org.branelia.model.impl.ModelPackageImpl#getLevelEnum()
		 * @generated
		 */
		EEnum LEVEL_ENUM = eINSTANCE.getLevelEnum();

		/**
		 * The meta object literal for the '<em>Core Exception</em>' data type.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see org.branelia.model.impl.ModelPackageImpl#getCoreException()
		 * @generated
		 */
		EDataType CORE_EXCEPTION = eINSTANCE.getCoreException();

	}

} //ModelPackage
