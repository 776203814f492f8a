package org.branelia.model.impl;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.branelia.model.Artifact;
import org.branelia.model.ModelPackage;
import org.branelia.model.Project;
import org.branelia.model.RequirementSpecification;
import org.branelia.model.actor.Actor;
import org.branelia.model.businessobject.BusinessObject;
import org.branelia.model.usecase.UseCase;
import org.branelia.model.user.Security;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Project</b></em>'.
 * The aggregating lookups walk the module tree of the requirement specification.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link org.branelia.model.impl.ProjectImpl#getName <em>Name</em>}</li>
 *   <li>{@link org.branelia.model.impl.ProjectImpl#getDescription <em>Description</em>}</li>
 *   <li>{@link org.branelia.model.impl.ProjectImpl#getDeveloperName <em>Developer Name</em>}</li>
 *   <li>{@link org.branelia.model.impl.ProjectImpl#getCustomerName <em>Customer Name</em>}</li>
 *   <li>{@link org.branelia.model.impl.ProjectImpl#getRequirementSpecification <em>Requirement Specification</em>}</li>
 *   <li>{@link org.branelia.model.impl.ProjectImpl#getSecurity <em>Security</em>}</li>
 * </ul>
 * </p>
 *
 * @generated
 */
public class ProjectImpl extends EObjectImpl implements Project {
	/**
	 * The default value of the '{@link #getName() <em>Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getName()
	 * @generated
	 * @ordered
	 */
	protected static final String NAME_EDEFAULT = "";

	/**
	 * The cached value of the '{@link #getName() <em>Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getName()
	 * @generated
	 * @ordered
	 */
	protected String name = NAME_EDEFAULT;

	/**
	 * The default value of the '{@link #getDescription() <em>Description</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getDescription()
	 * @generated
	 * @ordered
	 */
	protected static final String DESCRIPTION_EDEFAULT = "";

	/**
	 * The cached value of the '{@link #getDescription() <em>Description</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getDescription()
	 * @generated
	 * @ordered
	 */
	protected String description = DESCRIPTION_EDEFAULT;

	/**
	 * The default value of the '{@link #getDeveloperName() <em>DeveloperName</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getDeveloperName()
	 * @generated
	 * @ordered
	 */
	protected static final String DEVELOPER_NAME_EDEFAULT = "";

	/**
	 * The cached value of the '{@link #getDeveloperName() <em>DeveloperName</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getDeveloperName()
	 * @generated
	 * @ordered
	 */
	protected String developerName = DEVELOPER_NAME_EDEFAULT;

	/**
	 * The default value of the '{@link #getCustomerName() <em>CustomerName</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getCustomerName()
	 * @generated
	 * @ordered
	 */
	protected static final String CUSTOMER_NAME_EDEFAULT = "";

	/**
	 * The cached value of the '{@link #getCustomerName() <em>CustomerName</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getCustomerName()
	 * @generated
	 * @ordered
	 */
	protected String customerName = CUSTOMER_NAME_EDEFAULT;

	/**
	 * The cached value of the '{@link #getRequirementSpecification() <em>Requirement Specification</em>}' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getRequirementSpecification()
	 * @generated
	 * @ordered
	 */
	protected RequirementSpecification requirementSpecification;

	/**
	 * The cached value of the '{@link #getSecurity() <em>Security</em>}' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getSecurity()
	 * @generated
	 * @ordered
	 */
	protected Security security;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected ProjectImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return ModelPackage.Literals.PROJECT;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String getName() {
		return name;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setName(String newName) {
		String oldName = name;
		name = newName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ModelPackage.PROJECT__NAME, oldName, name));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String getDescription() {
		return description;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setDescription(String newDescription) {
		String oldDescription = description;
		description = newDescription;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ModelPackage.PROJECT__DESCRIPTION, oldDescription, description));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String getDeveloperName() {
		return developerName;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setDeveloperName(String newDeveloperName) {
		String oldDeveloperName = developerName;
		developerName = newDeveloperName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ModelPackage.PROJECT__DEVELOPER_NAME, oldDeveloperName, developerName));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String getCustomerName() {
		return customerName;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setCustomerName(String newCustomerName) {
		String oldCustomerName = customerName;
		customerName = newCustomerName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ModelPackage.PROJECT__CUSTOMER_NAME, oldCustomerName, customerName));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public RequirementSpecification getRequirementSpecification() {
		return requirementSpecification;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public NotificationChain basicSetRequirementSpecification(RequirementSpecification newRequirementSpecification, NotificationChain msgs) {
		RequirementSpecification oldRequirementSpecification = requirementSpecification;
		requirementSpecification = newRequirementSpecification;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, ModelPackage.PROJECT__REQUIREMENT_SPECIFICATION, oldRequirementSpecification, newRequirementSpecification);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setRequirementSpecification(RequirementSpecification newRequirementSpecification) {
		if (newRequirementSpecification != requirementSpecification) {
			NotificationChain msgs = null;
			if (requirementSpecification != null)
				msgs = ((InternalEObject)requirementSpecification).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - ModelPackage.PROJECT__REQUIREMENT_SPECIFICATION, null, msgs);
			if (newRequirementSpecification != null)
				msgs = ((InternalEObject)newRequirementSpecification).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - ModelPackage.PROJECT__REQUIREMENT_SPECIFICATION, null, msgs);
			msgs = basicSetRequirementSpecification(newRequirementSpecification, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ModelPackage.PROJECT__REQUIREMENT_SPECIFICATION, newRequirementSpecification, newRequirementSpecification));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public Security getSecurity() {
		return security;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public NotificationChain basicSetSecurity(Security newSecurity, NotificationChain msgs) {
		Security oldSecurity = security;
		security = newSecurity;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, ModelPackage.PROJECT__SECURITY, oldSecurity, newSecurity);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setSecurity(Security newSecurity) {
		if (newSecurity != security) {
			NotificationChain msgs = null;
			if (security != null)
				msgs = ((InternalEObject)security).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - ModelPackage.PROJECT__SECURITY, null, msgs);
			if (newSecurity != null)
				msgs = ((InternalEObject)newSecurity).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - ModelPackage.PROJECT__SECURITY, null, msgs);
			msgs = basicSetSecurity(newSecurity, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ModelPackage.PROJECT__SECURITY, newSecurity, newSecurity));
	}

	/**
	 * <!-- begin-user-doc -->
	 * Actors of all modules of the project; empty without a requirement specification.
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public EList<Actor> getAllActors() {
		if (getRequirementSpecification() == null) {
			return new BasicEList<Actor>();
		}
		return getRequirementSpecification().getAllActors();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public EList<UseCase> getAllUseCases() {
		if (getRequirementSpecification() == null) {
			return new BasicEList<UseCase>();
		}
		return getRequirementSpecification().getAllUseCases();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public EList<BusinessObject> getAllBusinessObjects() {
		if (getRequirementSpecification() == null) {
			return new BasicEList<BusinessObject>();
		}
		return getRequirementSpecification().getAllBusinessObjects();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public EList<Artifact> getAllArtifacts() {
		if (getRequirementSpecification() == null) {
			return new BasicEList<Artifact>();
		}
		return getRequirementSpecification().getAllArtifacts();
	}

	/**
	 * <!-- begin-user-doc -->
	 * The first artifact (the main module included) with the given id, or null.
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public Artifact getArtifactById(String id) {
		if (getRequirementSpecification() == null || getRequirementSpecification().getModuleMain() == null) {
			return null;
		}
		return getRequirementSpecification().getModuleMain().getArtifactById(id);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public Actor getActorByName(String name) {
		for (Actor actor : getAllActors()) {
			if (name != null && actor.getName() != null && name.equals(actor.getName().getContents())) {
				return actor;
			}
		}
		return null;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public UseCase getUseCaseByName(String name) {
		for (UseCase useCase : getAllUseCases()) {
			if (name != null && useCase.getName() != null && name.equals(useCase.getName().getContents())) {
				return useCase;
			}
		}
		return null;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public BusinessObject getBusinessObjectByName(String name) {
		for (BusinessObject businessObject : getAllBusinessObjects()) {
			if (name != null && businessObject.getName() != null && name.equals(businessObject.getName().getContents())) {
				return businessObject;
			}
		}
		return null;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public List<String> getActorsNames() {
		List<String> result = new ArrayList<String>();
		for (Actor actor : getAllActors()) {
			result.add(nameOf(actor));
		}
		return result;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public List<String> getBusinessObjectsNames() {
		List<String> result = new ArrayList<String>();
		for (BusinessObject businessObject : getAllBusinessObjects()) {
			result.add(nameOf(businessObject));
		}
		return result;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public List<String> getUseCasesNames() {
		List<String> result = new ArrayList<String>();
		for (UseCase useCase : getAllUseCases()) {
			result.add(nameOf(useCase));
		}
		return result;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public List<String> getUseCasesIds() {
		List<String> result = new ArrayList<String>();
		for (UseCase useCase : getAllUseCases()) {
			result.add(useCase.getId());
		}
		return result;
	}

	/**
	 * <!-- begin-user-doc -->
	 * The contents of the artifact's name, "" when it has none.
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	private static String nameOf(Artifact artifact) {
		return artifact.getName() == null ? "" : artifact.getName().getContents();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case ModelPackage.PROJECT__REQUIREMENT_SPECIFICATION:
				return basicSetRequirementSpecification(null, msgs);
			case ModelPackage.PROJECT__SECURITY:
				return basicSetSecurity(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case ModelPackage.PROJECT__NAME:
				return getName();
			case ModelPackage.PROJECT__DESCRIPTION:
				return getDescription();
			case ModelPackage.PROJECT__DEVELOPER_NAME:
				return getDeveloperName();
			case ModelPackage.PROJECT__CUSTOMER_NAME:
				return getCustomerName();
			case ModelPackage.PROJECT__REQUIREMENT_SPECIFICATION:
				return getRequirementSpecification();
			case ModelPackage.PROJECT__SECURITY:
				return getSecurity();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case ModelPackage.PROJECT__NAME:
				setName((String)newValue);
				return;
			case ModelPackage.PROJECT__DESCRIPTION:
				setDescription((String)newValue);
				return;
			case ModelPackage.PROJECT__DEVELOPER_NAME:
				setDeveloperName((String)newValue);
				return;
			case ModelPackage.PROJECT__CUSTOMER_NAME:
				setCustomerName((String)newValue);
				return;
			case ModelPackage.PROJECT__REQUIREMENT_SPECIFICATION:
				setRequirementSpecification((RequirementSpecification)newValue);
				return;
			case ModelPackage.PROJECT__SECURITY:
				setSecurity((Security)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case ModelPackage.PROJECT__NAME:
				setName(NAME_EDEFAULT);
				return;
			case ModelPackage.PROJECT__DESCRIPTION:
				setDescription(DESCRIPTION_EDEFAULT);
				return;
			case ModelPackage.PROJECT__DEVELOPER_NAME:
				setDeveloperName(DEVELOPER_NAME_EDEFAULT);
				return;
			case ModelPackage.PROJECT__CUSTOMER_NAME:
				setCustomerName(CUSTOMER_NAME_EDEFAULT);
				return;
			case ModelPackage.PROJECT__REQUIREMENT_SPECIFICATION:
				setRequirementSpecification((RequirementSpecification)null);
				return;
			case ModelPackage.PROJECT__SECURITY:
				setSecurity((Security)null);
				return;
		}
		super.eUnset(featureID);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case ModelPackage.PROJECT__NAME:
				return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
			case ModelPackage.PROJECT__DESCRIPTION:
				return DESCRIPTION_EDEFAULT == null ? description != null : !DESCRIPTION_EDEFAULT.equals(description);
			case ModelPackage.PROJECT__DEVELOPER_NAME:
				return DEVELOPER_NAME_EDEFAULT == null ? developerName != null : !DEVELOPER_NAME_EDEFAULT.equals(developerName);
			case ModelPackage.PROJECT__CUSTOMER_NAME:
				return CUSTOMER_NAME_EDEFAULT == null ? customerName != null : !CUSTOMER_NAME_EDEFAULT.equals(customerName);
			case ModelPackage.PROJECT__REQUIREMENT_SPECIFICATION:
				return requirementSpecification != null;
			case ModelPackage.PROJECT__SECURITY:
				return security != null;
		}
		return super.eIsSet(featureID);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (name: ");
		result.append(name);
		result.append(", description: ");
		result.append(description);
		result.append(", developerName: ");
		result.append(developerName);
		result.append(", customerName: ");
		result.append(customerName);
		result.append(')');
		return result.toString();
	}

} //ProjectImpl
