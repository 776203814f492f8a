/*
 * Models a scenario that owns an ordered list of steps by containment, so each added step gets
 * this scenario as its container. The reflective methods handle the steps feature ID here and pass
 * others to AnnotatedElementImpl. getAllSteps walks the step tree depth-first, following each
 * step's extensions into their scenarios.
 */
package org.branelia.model.usecase.impl;

import java.util.Collection;

import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;
import org.branelia.model.annotation.impl.AnnotatedElementImpl;
import org.branelia.model.usecase.Extension;
import org.branelia.model.usecase.Scenario;
import org.branelia.model.usecase.Step;
import org.branelia.model.usecase.UsecasePackage;

public class ScenarioImpl extends AnnotatedElementImpl implements Scenario {

	protected ScenarioImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return UsecasePackage.Literals.SCENARIO;
	}

	public EList<Step> getSteps() {
		if(steps == null) {
			// Containment list: adding a step sets its eContainer to this scenario, which StepImpl
			// relies on for numbering and indentation.
			steps = (EList) new EObjectContainmentEList(Step.class, this, UsecasePackage.SCENARIO__STEPS);
		}
		return steps;
	}

	protected EList<Step> steps;

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd,
			int featureID, NotificationChain msgs) {
		switch(featureID) {
		case UsecasePackage.SCENARIO__STEPS:
			// Runs when a contained step is removed from the other side; basicRemove drops it
			// without a further callback.
			return ((InternalEList<InternalEObject>)(InternalEList<?>) this.getSteps()).basicRemove(otherEnd, msgs);
		default:
			return super.eInverseRemove(otherEnd, featureID, msgs);
		}
	}

	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case UsecasePackage.SCENARIO__STEPS:
			return this.getSteps();
		default:
			return super.eGet(featureID, resolve, coreType);
		}
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch(featureID) {
		case UsecasePackage.SCENARIO__STEPS:
			// Replaces all steps: clear detaches the old ones before the new collection is added.
			this.getSteps().clear();
			this.getSteps().addAll((Collection<? extends Step>) newValue);
			return;
		default:
			super.eSet(featureID, newValue);
			return;	
		}
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
		case UsecasePackage.SCENARIO__STEPS:
			this.getSteps().clear();
			return;
		default:
			super.eUnset(featureID);
			return;
		}
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case UsecasePackage.SCENARIO__STEPS:
			if(this.steps != null && !this.steps.isEmpty()) {
				return true;
			} else {
				return false;
			}
		default:
			return super.eIsSet(featureID);
		}
	}
	
	public EList<Step> getAllSteps() {
		// Builds a fresh plain list on each call, so editing the result does not change the model.
		EList<Step> result = (EList<Step>) new BasicEList<Step>();
		for(Step step: this.getSteps()) {
			result.add(step);
			// Each extension's scenario must be non-null here. Example: steps [S1, S2], where S1
			// has an extension whose scenario holds [T1], yields [S1, T1, S2].
			for(Extension ext: step.getExtensions()) {
				EList<Step> substeps = ext.getScenario().getAllSteps();
				result.addAll(substeps);
			}
		}
		return result;
	}
}
