package org.branelia.model.impl;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;
import org.branelia.model.Artifact;
import org.branelia.model.Level;
import org.branelia.model.LevelEnum;
import org.branelia.model.ModelPackage;
import org.branelia.model.RequirementSpecification;
import org.branelia.model.actor.Actor;
import org.branelia.model.businessobject.BusinessObject;
import org.branelia.model.module.Module;
import org.branelia.model.usecase.UseCase;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Requirement Specification</b></em>'.
 * The aggregating lookups walk the tree of the main module.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link org.branelia.model.impl.RequirementSpecificationImpl#getId <em>Id</em>}</li>
 *   <li>{@link org.branelia.model.impl.RequirementSpecificationImpl#getModuleMain <em>Module Main</em>}</li>
 *   <li>{@link org.branelia.model.impl.RequirementSpecificationImpl#getLevels <em>Levels</em>}</li>
 * </ul>
 * </p>
 *
 * @generated
 */
public class RequirementSpecificationImpl extends EObjectImpl implements RequirementSpecification {
	/**
	 * The default value of the '{@link #getId() <em>Id</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getId()
	 * @generated
	 * @ordered
	 */
	protected static final String ID_EDEFAULT = "REQSPEC";

	/**
	 * The cached value of the '{@link #getId() <em>Id</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getId()
	 * @generated
	 * @ordered
	 */
	protected String id = ID_EDEFAULT;

	/**
	 * The cached value of the '{@link #getModuleMain() <em>Module Main</em>}' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getModuleMain()
	 * @generated
	 * @ordered
	 */
	protected Module moduleMain;

	/**
	 * The cached value of the '{@link #getLevels() <em>Levels</em>}' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getLevels()
	 * @generated
	 * @ordered
	 */
	protected EList<Level> levels;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected RequirementSpecificationImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return ModelPackage.Literals.REQUIREMENT_SPECIFICATION;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String getId() {
		return id;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setId(String newId) {
		String oldId = id;
		id = newId;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ModelPackage.REQUIREMENT_SPECIFICATION__ID, oldId, id));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public Module getModuleMain() {
		return moduleMain;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public NotificationChain basicSetModuleMain(Module newModuleMain, NotificationChain msgs) {
		Module oldModuleMain = moduleMain;
		moduleMain = newModuleMain;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, ModelPackage.REQUIREMENT_SPECIFICATION__MODULE_MAIN, oldModuleMain, newModuleMain);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setModuleMain(Module newModuleMain) {
		if (newModuleMain != moduleMain) {
			NotificationChain msgs = null;
			if (moduleMain != null)
				msgs = ((InternalEObject)moduleMain).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - ModelPackage.REQUIREMENT_SPECIFICATION__MODULE_MAIN, null, msgs);
			if (newModuleMain != null)
				msgs = ((InternalEObject)newModuleMain).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - ModelPackage.REQUIREMENT_SPECIFICATION__MODULE_MAIN, null, msgs);
			msgs = basicSetModuleMain(newModuleMain, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ModelPackage.REQUIREMENT_SPECIFICATION__MODULE_MAIN, newModuleMain, newModuleMain));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EList<Level> getLevels() {
		if (levels == null) {
			levels = new EObjectContainmentEList<Level>(Level.class, this, ModelPackage.REQUIREMENT_SPECIFICATION__LEVELS);
		}
		return levels;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public EList<Actor> getAllActors() {
		return getModuleMain() == null ? new BasicEList<Actor>() : getModuleMain().getAllActors();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public EList<UseCase> getAllUseCases() {
		return getModuleMain() == null ? new BasicEList<UseCase>() : getModuleMain().getAllUseCases();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public EList<BusinessObject> getAllBusinessObjects() {
		return getModuleMain() == null ? new BasicEList<BusinessObject>() : getModuleMain().getAllBusinessObjects();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public EList<Artifact> getAllArtifacts() {
		return getModuleMain() == null ? new BasicEList<Artifact>() : getModuleMain().getAllArtifacts();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public Level getBusinessLevel() {
		return getLevel(LevelEnum.BUSINESS_LITERAL);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public Level getUserLevel() {
		return getLevel(LevelEnum.USER_LITERAL);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public Level getSubfunctionLevel() {
		return getLevel(LevelEnum.SUBFUNCTION_LITERAL);
	}

	/**
	 * <!-- begin-user-doc -->
	 * The first of the levels whose value is the given one, or null.
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	private Level getLevel(LevelEnum value) {
		for (Level level : getLevels()) {
			if (level.getLevel() == value) {
				return level;
			}
		}
		return null;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case ModelPackage.REQUIREMENT_SPECIFICATION__MODULE_MAIN:
				return basicSetModuleMain(null, msgs);
			case ModelPackage.REQUIREMENT_SPECIFICATION__LEVELS:
				return ((InternalEList<?>)getLevels()).basicRemove(otherEnd, msgs);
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
			case ModelPackage.REQUIREMENT_SPECIFICATION__ID:
				return getId();
			case ModelPackage.REQUIREMENT_SPECIFICATION__MODULE_MAIN:
				return getModuleMain();
			case ModelPackage.REQUIREMENT_SPECIFICATION__LEVELS:
				return getLevels();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case ModelPackage.REQUIREMENT_SPECIFICATION__ID:
				setId((String)newValue);
				return;
			case ModelPackage.REQUIREMENT_SPECIFICATION__MODULE_MAIN:
				setModuleMain((Module)newValue);
				return;
			case ModelPackage.REQUIREMENT_SPECIFICATION__LEVELS:
				getLevels().clear();
				getLevels().addAll((Collection<? extends Level>)newValue);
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
			case ModelPackage.REQUIREMENT_SPECIFICATION__ID:
				setId(ID_EDEFAULT);
				return;
			case ModelPackage.REQUIREMENT_SPECIFICATION__MODULE_MAIN:
				setModuleMain((Module)null);
				return;
			case ModelPackage.REQUIREMENT_SPECIFICATION__LEVELS:
				getLevels().clear();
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
			case ModelPackage.REQUIREMENT_SPECIFICATION__ID:
				return ID_EDEFAULT == null ? id != null : !ID_EDEFAULT.equals(id);
			case ModelPackage.REQUIREMENT_SPECIFICATION__MODULE_MAIN:
				return moduleMain != null;
			case ModelPackage.REQUIREMENT_SPECIFICATION__LEVELS:
				return levels != null && !levels.isEmpty();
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
		result.append(" (id: ");
		result.append(id);
		result.append(')');
		return result.toString();
	}

} //RequirementSpecificationImpl
