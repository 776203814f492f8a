/*
 * Models a step inside a scenario with three references. Referees stay in sync with each
 * Reference's reference feature, extensions are the many-to-many opposite of an extension's
 * extended steps, and the one-way screen reference may hold a proxy until read. getNumber,
 * canShift and getIndent derive outline numbering and nesting from two levels of containment: the
 * step's scenario, then what contains that scenario, a parent step or an extension. The base and
 * derived feature ID methods let generic code reach the referees list through ReferencedElement's
 * feature ID.
 */
package org.branelia.model.usecase.impl;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectWithInverseResolvingEList;
import org.eclipse.emf.ecore.util.InternalEList;
import org.branelia.model.reference.Reference;
import org.branelia.model.reference.ReferencePackage;
import org.branelia.model.reference.ReferencedElement;
import org.branelia.model.usecase.Extension;
import org.branelia.model.usecase.Scenario;
import org.branelia.model.usecase.Step;
import org.branelia.model.usecase.UsecasePackage;
import org.branelia.screens.Screen;

public class StepImpl extends ScenarioItemImpl implements Step {

	protected StepImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return UsecasePackage.Literals.STEP;
	}

	public EList<Reference> getReferees() {
		if(referees == null) {
			// The plain, non-ManyInverse list form pairs with a single-valued opposite on
			// Reference.
			referees = (EList) new EObjectWithInverseResolvingEList(Reference.class, this, UsecasePackage.STEP__REFEREES, ReferencePackage.REFERENCE__REFERENCE);
		}
		return referees;
	}

	public EList<Extension> getExtensions() {
		if(extensions == null) {
			// ManyInverse pairs with Extension.getExtendedSteps, so a change on either side
			// appears on the other.
			extensions = (EList) new EObjectWithInverseResolvingEList.ManyInverse(Extension.class, this, UsecasePackage.STEP__EXTENSIONS, UsecasePackage.EXTENSION__EXTENDED_STEPS);
		}
		return extensions;
	}
	
	public Screen getScreen() {
		// A proxy is resolved on first read and stored back; a RESOLVE notification goes out only
		// when resolution produced a different object.
		if(this.screen != null && this.screen.eIsProxy()) {
			InternalEObject oldScreen = (InternalEObject) this.screen;
			this.screen = (Screen) this.eResolveProxy(oldScreen);
			if(this.screen != oldScreen) {
				if(this.eNotificationRequired()) {
					this.eNotify(new ENotificationImpl(this, Notification.RESOLVE, UsecasePackage.STEP__SCREEN, oldScreen, this.screen));
				}
			}
		}		
		return this.screen;
	}

	/**
	 * Returns the field as it is, possibly an unresolved proxy; eGet uses it when resolve is
	 * false.
	 */
	public Screen basicGetScreen() {
		return screen;
	}
	
	/**
	 * One-way reference, so nothing on the screen side is updated; a notification is sent even
	 * when the value is unchanged.
	 */
	public void setScreen(Screen newScreen) {
		Screen oldScreen = screen;
		screen = newScreen;
		if(this.eNotificationRequired()) {
			this.eNotify(new ENotificationImpl(this, Notification.SET, UsecasePackage.STEP__SCREEN, oldScreen, screen));
		}
	}
	
	protected EList<Reference> referees;
	protected EList<Extension> extensions;
	protected Screen screen;
	
	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd,
			int featureID, NotificationChain msgs) {
		// Callbacks from the Reference or Extension end of a link; basicAdd and basicRemove store
		// without calling back.
		switch(featureID) {
		case UsecasePackage.STEP__REFEREES:
			return ((InternalEList<InternalEObject>)(InternalEList<?>) this.getReferees()).basicAdd(otherEnd, msgs);
		case UsecasePackage.STEP__EXTENSIONS:
			return ((InternalEList<InternalEObject>)(InternalEList<?>) this.getExtensions()).basicAdd(otherEnd, msgs);
		default:
			return super.eInverseAdd(otherEnd, featureID, msgs);
		}
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd,
			int featureID, NotificationChain msgs) {
		switch(featureID) {
		case UsecasePackage.STEP__REFEREES:
			return ((InternalEList<InternalEObject>)(InternalEList<?>) this.getReferees()).basicRemove(otherEnd, msgs);
		case UsecasePackage.STEP__EXTENSIONS:
			return ((InternalEList<InternalEObject>)(InternalEList<?>) this.getExtensions()).basicRemove(otherEnd, msgs);
		default:
			return super.eInverseRemove(otherEnd, featureID, msgs);
		}
	}

	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case UsecasePackage.STEP__REFEREES:
			return this.getReferees();
		case UsecasePackage.STEP__EXTENSIONS:
			return this.getExtensions();
		case UsecasePackage.STEP__SCREEN:
			// With resolve false, callers read the screen without resolving a proxy.
			if(resolve) {
				return this.getScreen();
			} else {
				return this.basicGetScreen();
			}
		default:
			return super.eGet(featureID, resolve, coreType);
		}
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch(featureID) {
		case UsecasePackage.STEP__REFEREES:
			this.getReferees().clear();
			// Clear then addAll, so old other ends are unlinked before new ones; newValue must be
			// a collection.
			this.getReferees().addAll((Collection<? extends Reference>)newValue);
			return;
		case UsecasePackage.STEP__EXTENSIONS:
			this.getExtensions().clear();
			this.getExtensions().addAll((Collection<? extends Extension>)newValue);
			return;
		case UsecasePackage.STEP__SCREEN:
			this.setScreen((Screen) newValue);
			return;
		default:
			super.eSet(featureID, newValue);
			return;
		}
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
		case UsecasePackage.STEP__REFEREES:
			this.getReferees().clear();
			return;
		case UsecasePackage.STEP__EXTENSIONS:
			this.getExtensions().clear();
			return;
		case UsecasePackage.STEP__SCREEN:
			this.setScreen(null);
			return;
		default:
			super.eUnset(featureID);
			return;
		}
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case UsecasePackage.STEP__REFEREES:
			// Lists count as set only when non-empty, and the screen only when non-null.
			if(this.referees != null && !this.referees.isEmpty()) {
				return true;
			} else {
				return false;
			}
		case UsecasePackage.STEP__EXTENSIONS:
			if(this.extensions != null && !this.extensions.isEmpty()) {
				return true;
			} else {
				return false;
			}
		case UsecasePackage.STEP__SCREEN:
			if(this.screen != null) {
				return true;
			} else {
				return false;
			}
		default:
			return super.eIsSet(featureID);
		}
	}

	@Override
	public int eBaseStructuralFeatureID(int derivedFeatureID, Class<?> baseClass) {
		// Maps the referees ID to ReferencedElement's ID; any other ID returns -1, meaning it is
		// not a feature of that interface.
		if(baseClass == ReferencedElement.class) {
			switch(derivedFeatureID) {
			case UsecasePackage.STEP__REFEREES:
				return ReferencePackage.REFERENCED_ELEMENT__REFEREES;
			default:
				return -1;
			}
		} else {
			return super.eBaseStructuralFeatureID(derivedFeatureID, baseClass);
		}
	}

	@Override
	public int eDerivedStructuralFeatureID(int baseFeatureID, Class<?> baseClass) {
		// Inverse mapping; IDs from ReferencedElement other than referees return -1.
		if(baseClass == ReferencedElement.class) {
			switch(baseFeatureID) {
			case ReferencePackage.REFERENCED_ELEMENT__REFEREES:
				return UsecasePackage.STEP__REFEREES;
			default:
				return -1;
			}
		} else {
			return super.eDerivedStructuralFeatureID(baseFeatureID, baseClass);
		}
	}
	
	public String getNumber() {
		String prefix = "";
		// A step outside any scenario has no number; otherwise its container must be a Scenario
		// for the cast below.
		if(this.eContainer() == null) {
			return "";
		}
		// Null for a top-level scenario, which leaves the prefix empty.
		EObject container = this.eContainer().eContainer();
		if(container instanceof Extension) {
			Extension ext = (Extension) container;
			StringBuffer sb = new StringBuffer();
			for(Step step: ext.getExtendedSteps()) {
				// Each extended step adds its number and this extension's letter, so an extension
				// over steps 3 and 5 that is first among both steps' extensions gives the prefix
				// "3.A.5.A.".
				char index = (char) ('A' + step.getExtensions().indexOf(ext));
				sb.append(step.getNumber()).append(".").append(index).append(".");
			}
			prefix = sb.toString();
		}
		else if(container instanceof Step) {
			Step parentStep = (Step) container;
			prefix = parentStep.getNumber() + ".";
		}
		// One-based position in the scenario. Example: the third step of a scenario nested under
		// step 2 gives "2.3"; the first step under extension B of step 3 gives "3.B.1".
		return prefix + (((Scenario)this.eContainer()).getSteps().indexOf(this) + 1);
	}
	
	// Check to see if this node can be indented or outdented	
	public boolean canShift(boolean right) {
		// The step must be inside a scenario, since both branches dereference eContainer().
		if(right) {
			// Can be indented if there is at least one sibling preceding it
			if(((Scenario)this.eContainer()).getSteps().indexOf(this) > 0) {
				return true;
			} else {
				return false;
			}
		} else {
			// Can be outdented if it is not at the top level
			EObject container = this.eContainer().eContainer();
			// Steps in an extension's scenario or in a top-level scenario cannot be outdented.
			if(container instanceof Step) {
				return true;
			} else {
				return false;
			}
		}
	}

	public String getIndent() {
		if(this.eContainer() == null) {
			// A detached step indents like a top-level one.
			return "\t";
		}
		EObject container = this.eContainer().eContainer();
		if(container instanceof Step) {
			// One tab per level of step nesting: a step two levels below a top-level step gets
			// three tabs, and an extension's scenario starts again at one.
			return "\t" + ((Step)container).getIndent();
		} else {
			return "\t";
		}	
	}
}
