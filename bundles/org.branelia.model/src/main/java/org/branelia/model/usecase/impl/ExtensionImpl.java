/*
 * Models an extension attached to one or more steps through a two-way many-to-many link. Inverse
 * add and remove calls keep its extended-steps list and each step's extensions list in step with
 * each other. The reflective eGet, eSet, eUnset and eIsSet handle the extended-steps feature ID
 * and pass every other ID to ScenarioItemImpl. getNumber labels the extension with the first
 * extended step's number plus a letter for its position among that step's extensions.
 */
package org.branelia.model.usecase.impl;

import java.util.Collection;

import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.util.EObjectWithInverseResolvingEList;
import org.eclipse.emf.ecore.util.InternalEList;
import org.branelia.model.usecase.Extension;
import org.branelia.model.usecase.Step;
import org.branelia.model.usecase.UsecasePackage;

public class ExtensionImpl extends ScenarioItemImpl implements Extension {

	protected ExtensionImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return UsecasePackage.Literals.EXTENSION;
	}

	public EList<Step> getExtendedSteps() {
		if(extendedSteps == null) {
			// Created lazily; as a ManyInverse list, adding a step here also adds this extension
			// to that step's extensions, and removing does the reverse.
			extendedSteps = (EList) new EObjectWithInverseResolvingEList.ManyInverse(Step.class, this, UsecasePackage.EXTENSION__EXTENDED_STEPS, UsecasePackage.STEP__EXTENSIONS);
		}
		return extendedSteps;
	}

	protected EList<Step> extendedSteps;
	
	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd,
			int featureID, NotificationChain msgs) {
		switch(featureID) {
		case UsecasePackage.EXTENSION__EXTENDED_STEPS:
			// Reached from the step's side of the link; basicAdd stores the step without calling
			// back, so the two lists do not keep updating each other.
			return ((InternalEList<InternalEObject>)(InternalEList<?>) this.getExtendedSteps()).basicAdd(otherEnd, msgs);
		default:
			return super.eInverseAdd(otherEnd, featureID, msgs);
		}
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd,
			int featureID, NotificationChain msgs) {
		switch(featureID) {
		case UsecasePackage.EXTENSION__EXTENDED_STEPS:
			return ((InternalEList<InternalEObject>)(InternalEList<?>) this.getExtendedSteps()).basicRemove(otherEnd, msgs);
		default:
			return super.eInverseRemove(otherEnd, featureID, msgs);
		}
	}

	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case UsecasePackage.EXTENSION__EXTENDED_STEPS:
			return this.getExtendedSteps();
		default:
			return super.eGet(featureID, resolve, coreType);
		}
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch(featureID) {
		case UsecasePackage.EXTENSION__EXTENDED_STEPS:
			this.getExtendedSteps().clear();
			// Clearing first unlinks every old step; newValue must be a collection of steps or the
			// cast fails.
			this.getExtendedSteps().addAll((Collection<? extends Step>) newValue);
			return;
		default:
			super.eSet(featureID, newValue);
			return;
		}
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
		case UsecasePackage.EXTENSION__EXTENDED_STEPS:
			this.getExtendedSteps().clear();
			return;
		default:
			super.eUnset(featureID);
			return;
		}
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case UsecasePackage.EXTENSION__EXTENDED_STEPS:
			// Empty counts as unset, so a list created only by the getter does not make the
			// feature set.
			if(this.extendedSteps != null && !this.extendedSteps.isEmpty()) {
				return true;
			} else {
				return false;
			}
		default:
			return super.eIsSet(featureID);
		}
	}
	
	public String getNumber() {
		// Needs at least one extended step, else get(0) throws IndexOutOfBoundsException.
		Step firstStep = this.getExtendedSteps().get(0);
		int index = firstStep.getExtensions().indexOf(this);
		// Example: first extended step numbered 3 and this extension at index 1 of its extensions
		// gives "3.B"; index 0 gives A.
		return firstStep.getNumber() + "." + ((char)('A' + index));
	}
}
