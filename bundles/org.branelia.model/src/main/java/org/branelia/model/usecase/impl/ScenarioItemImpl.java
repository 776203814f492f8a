/*
 * Base for steps and extensions, holding two single-valued references: a scenario and a
 * description. Each setter follows one sequence. It informs the old target through eInverseRemove
 * and the new target through eInverseAdd, stores the value with the matching basicSet method, then
 * dispatches all collected notifications at once. eInverseRemove here is the callback a target
 * uses to clear the link from its side, and the reflective methods route the two feature IDs to
 * these accessors.
 */
package org.branelia.model.usecase.impl;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.branelia.model.text.AnnotatedText;
import org.branelia.model.usecase.Scenario;
import org.branelia.model.usecase.ScenarioItem;
import org.branelia.model.usecase.UsecasePackage;

public abstract class ScenarioItemImpl extends EObjectImpl implements ScenarioItem {
	
	protected ScenarioItemImpl() {
		super();
	}
	
	@Override
	protected EClass eStaticClass() {
		return UsecasePackage.Literals.SCENARIO_ITEM;
	}
	
	public Scenario getScenario() {
		return this.scenario;
	}
	
	/**
	 * Changes only the field and makes no calls to the other end; when listeners exist it adds a
	 * SET notification to msgs and returns the chain, which the caller must dispatch.
	 */
	public NotificationChain basicSetScenario(Scenario newScenario, NotificationChain msgs) {
		Scenario oldScenario = scenario;
		scenario = newScenario;
		if(this.eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, UsecasePackage.SCENARIO_ITEM__SCENARIO, oldScenario, newScenario);
			if(msgs == null) {
				// A lone notification serves as the chain itself.
				msgs = notification;
			} else {
				msgs.add(notification);
			}
		}
		return msgs;
	}
	
	public void setScenario(Scenario newScenario) {
		// Compares by identity; setting the same object only sends a SET notification whose old
		// and new values are equal.
		if(newScenario != scenario) {
			NotificationChain msgs = null;
			if(scenario != null) {
				msgs = ((InternalEObject)scenario).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - UsecasePackage.SCENARIO_ITEM__SCENARIO, null, msgs);
			}
			if(newScenario != null) {
				msgs = ((InternalEObject)newScenario).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - UsecasePackage.SCENARIO_ITEM__SCENARIO, null, msgs);
			}
			msgs = this.basicSetScenario(newScenario, msgs);
			// msgs is still null when nothing had to be notified.
			if(msgs != null) {
				msgs.dispatch();
			}
		} else if(this.eNotificationRequired()) {
			this.eNotify(new ENotificationImpl(this, Notification.SET, UsecasePackage.SCENARIO_ITEM__SCENARIO, newScenario, newScenario));
		}
	}
	
	protected Scenario scenario;

	public AnnotatedText getDescription() {
		return description;
	}
	
	/**
	 * Same pattern as basicSetScenario, for the description field.
	 */
	public NotificationChain basicSetDescription(AnnotatedText newDescription, NotificationChain msgs) {
		AnnotatedText oldDescription = description;
		description = newDescription;
		if(this.eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, UsecasePackage.SCENARIO_ITEM__DESCRIPTION, oldDescription, newDescription);
			if(msgs == null) {
				msgs = notification;;
			} else {
				msgs.add(notification);
			}
		}
		return msgs;
	}
	
	public void setDescription(AnnotatedText newDescription) {
		// Same sequence as setScenario: old description first, new one second, field last, then
		// one dispatch.
		if(newDescription != description) {
			NotificationChain msgs = null;
			if(description != null) {
				msgs = ((InternalEObject)description).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - UsecasePackage.SCENARIO_ITEM__DESCRIPTION, null, msgs);
			}
			if(newDescription != null) {
				msgs = ((InternalEObject)newDescription).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - UsecasePackage.SCENARIO_ITEM__DESCRIPTION, null, msgs);
			}
			msgs = this.basicSetDescription(newDescription, msgs);
			if(msgs != null) {
				msgs.dispatch();
			}
		} else if(this.eNotificationRequired()) {
			this.eNotify(new ENotificationImpl(this, Notification.SET, UsecasePackage.SCENARIO_ITEM__DESCRIPTION, newDescription, newDescription));
		}
	}

	protected AnnotatedText description;
	
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd,
			int featureID, NotificationChain msgs) {
		switch(featureID) {
		case UsecasePackage.SCENARIO_ITEM__SCENARIO:
			// The other end is clearing its link, so only the local field is reset; going through
			// setScenario would call back into that end again.
			return this.basicSetScenario(null, msgs);
		case UsecasePackage.SCENARIO_ITEM__DESCRIPTION:
			return this.basicSetDescription(null, msgs);
		default:
			return super.eInverseRemove(otherEnd, featureID, msgs);
		}
	}
	
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case UsecasePackage.SCENARIO_ITEM__SCENARIO:
			return this.getScenario();
		case UsecasePackage.SCENARIO_ITEM__DESCRIPTION:
			return this.getDescription();
		default:
			return super.eGet(featureID, resolve, coreType);
		}
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch(featureID) {
		case UsecasePackage.SCENARIO_ITEM__SCENARIO:
			// Goes through the setters so the other ends are updated; a value of the wrong type
			// throws ClassCastException.
			this.setScenario((Scenario) newValue);
			return;
		case UsecasePackage.SCENARIO_ITEM__DESCRIPTION:
			this.setDescription((AnnotatedText) newValue);
			return;
		default:
			super.eSet(featureID, newValue);
			return;	
		}
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
		case UsecasePackage.SCENARIO_ITEM__SCENARIO:
			// Unsetting means setting null, which detaches the old target.
			this.setScenario(null);
			return;
		case UsecasePackage.SCENARIO_ITEM__DESCRIPTION:
			this.setDescription(null);
			return;
		default:
			super.eUnset(featureID);
			return;
		}
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case UsecasePackage.SCENARIO_ITEM__SCENARIO:
			// Single references count as set whenever they are non-null.
			if(this.scenario != null) {
				return true;
			} else {
				return false;
			}
		case UsecasePackage.SCENARIO_ITEM__DESCRIPTION:
			if(this.description != null) {
				return true;
			} else {
				return false;
			}
		default:
			return super.eIsSet(featureID);
		}
	}
}
