/*
 * Builds adapters for objects of the reference model by routing each one through a type switch to
 * a create method. Every create method here returns null, so a subclass overrides the ones it
 * needs.
 */
package org.branelia.model.reference.util;

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.notify.impl.AdapterFactoryImpl;
import org.eclipse.emf.ecore.EObject;
import org.branelia.model.reference.Reference;
import org.branelia.model.reference.ReferencePackage;
import org.branelia.model.reference.ReferencedElement;

public class ReferenceAdapterFactory 
	extends AdapterFactoryImpl {
	
    /**
     * Shared by all instances and filled in by the first constructor call.
     */
    protected static ReferencePackage modelPackage;

    public ReferenceAdapterFactory() {
        if (modelPackage == null) {
            modelPackage = ReferencePackage.eINSTANCE;
        }
    }

    public boolean isFactoryForType(Object object) {
        // Matches either the package itself or any object whose class belongs to it.
        if (object == modelPackage) {
            return true;
        }
        if (object instanceof EObject) {
            if (((EObject)object).eClass().getEPackage() == modelPackage) {
                return true;
            }
        }
        return false;
    }

    /**
     * A Reference goes to createReferenceAdapter and a ReferencedElement to
     * createReferencedElementAdapter. Anything else falls through to defaultCase.
     */
    protected ReferenceSwitch<Adapter> modelSwitch =
        new ReferenceSwitch<Adapter>() {
            public Adapter caseReference(Reference object) {
                return createReferenceAdapter();
            }
            public Adapter caseReferencedElement(ReferencedElement object) {
                return createReferencedElementAdapter();
            }
            public Adapter defaultCase(EObject object) {
                return createEObjectAdapter();
            }
        };

    public Adapter createAdapter(Notifier target) {
        // The target must be an EObject, or the cast throws ClassCastException.
        return modelSwitch.doSwitch((EObject)target);
    }

    public Adapter createReferenceAdapter() {
        return null;
    }

    public Adapter createReferencedElementAdapter() {
        return null;
    }

    public Adapter createEObjectAdapter() {
        return null;
    }
}
