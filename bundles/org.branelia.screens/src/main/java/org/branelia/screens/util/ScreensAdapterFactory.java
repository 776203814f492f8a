package org.branelia.screens.util;

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.notify.impl.AdapterFactoryImpl;
import org.eclipse.emf.ecore.EObject;
import org.branelia.screens.Button;
import org.branelia.screens.CheckBox;
import org.branelia.screens.ComboBox;
import org.branelia.screens.Component;
import org.branelia.screens.Edit;
import org.branelia.screens.Group;
import org.branelia.screens.HyperLink;
import org.branelia.screens.Image;
import org.branelia.screens.ListView;
import org.branelia.screens.RadioButton;
import org.branelia.screens.RadioButtonGroup;
import org.branelia.screens.RepeatableGroup;
import org.branelia.screens.Screen;
import org.branelia.screens.ScreensPackage;
import org.branelia.screens.StaticText;

/**
 * A subclass supplies adapters by overriding the create methods. Any type left at null falls back
 * through the supertype chain described in the switch.
 */
public class ScreensAdapterFactory extends AdapterFactoryImpl {
    /**
     * The cached model package.
     * 
     */
    protected static ScreensPackage modelPackage;

    /**
     * Creates an instance of the adapter factory.
     * 
     */
    public ScreensAdapterFactory() {
        // The lazy fill of this shared static field is unsynchronized. Concurrent constructors can
        // only store the same ScreensPackage.eINSTANCE value, so the field ends up with that value
        // either way.
        if (modelPackage == null) {
            modelPackage = ScreensPackage.eINSTANCE;
        }
    }

    /**
     * Returns whether this factory is applicable for the type of the object.
     * 
     * This implementation returns <code>true</code> if the object is either the model's package or is an instance
     * object of the model.
     * 
     */
    @Override
    public boolean isFactoryForType(Object object) {
        // The package object itself counts as a supported type, not only instances of its classes.
        if (object == modelPackage) {
            return true;
        }
        if (object instanceof EObject) {
            // Ownership is tested by identity against the cached package. An instance of a class
            // from another package answers false here even if it extends a model class.
            if (((EObject) object).eClass().getEPackage() == modelPackage) {
                return true;
            }
            // EObjects from other packages are rejected. Non-EObjects fall to the final false.
            return false;
        }
        return false;
    }

    /**
     * The switch that delegates to the <code>createXXX</code> methods.
     * 
     */
    protected ScreensSwitch modelSwitch = new ScreensSwitch() {
        @Override
        public Object caseScreen(Screen object) {
            return createScreenAdapter();
        }

        @Override
        public Object caseComponent(Component object) {
            return createComponentAdapter();
        }

        @Override
        public Object caseButton(Button object) {
            return createButtonAdapter();
        }

        @Override
        public Object caseCheckBox(CheckBox object) {
            return createCheckBoxAdapter();
        }

        @Override
        public Object caseComboBox(ComboBox object) {
            return createComboBoxAdapter();
        }

        @Override
        public Object caseEdit(Edit object) {
            return createEditAdapter();
        }

        @Override
        public Object caseGroup(Group object) {
            return createGroupAdapter();
        }

        @Override
        public Object caseHyperLink(HyperLink object) {
            return createHyperLinkAdapter();
        }

        @Override
        public Object caseImage(Image object) {
            return createImageAdapter();
        }

        @Override
        public Object caseListView(ListView object) {
            return createListViewAdapter();
        }

        @Override
        public Object caseRepeatableGroup(RepeatableGroup object) {
            return createRepeatableGroupAdapter();
        }

        @Override
        public Object caseRadioButton(RadioButton object) {
            return createRadioButtonAdapter();
        }

        @Override
        public Object caseRadioButtonGroup(RadioButtonGroup object) {
            return createRadioButtonGroupAdapter();
        }

        @Override
        public Object caseStaticText(StaticText object) {
            return createStaticTextAdapter();
        }

        // Reached for every object whose specific and supertype cases all produced null. With the
        // default createEObjectAdapter it also yields null.
        @Override
        public Object defaultCase(EObject object) {
            return createEObjectAdapter();
        }
    };

    /**
     * Creates an adapter for the <code>target</code>.
     * 
     */
    @Override
    public Adapter createAdapter(Notifier target) {
        // The target is cast to EObject without a check, so a Notifier that is not an EObject
        // fails here with a ClassCastException. A null from every case, which is the result of the
        // defaults below, is returned as a null adapter.
        return (Adapter) modelSwitch.doSwitch((EObject) target);
    }

    /**
     * Creates a new adapter for an object of class '{@link org.branelia.screens.Screen <em>Screen</em>}'. This
     * default implementation returns null so that we can easily ignore cases; it's useful to ignore a case when
     * inheritance will catch all the cases anyway.
     * 
     */
    public Adapter createScreenAdapter() {
        // Screen does not fall back to the Component adapter, so a Screen gets an adapter only
        // from this method or createEObjectAdapter.
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link org.branelia.screens.Component <em>Component</em>}'.
     * This default implementation returns null so that we can easily ignore cases; it's useful to ignore a case when
     * inheritance will catch all the cases anyway.
     * 
     */
    public Adapter createComponentAdapter() {
        // Returning an adapter here also serves every Component subtype whose own create method
        // stays null. RepeatableGroup reaches it only after createGroupAdapter.
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link org.branelia.screens.Button <em>Button</em>}'. This
     * default implementation returns null so that we can easily ignore cases; it's useful to ignore a case when
     * inheritance will catch all the cases anyway.
     * 
     */
    public Adapter createButtonAdapter() {
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link org.branelia.screens.CheckBox <em>Check Box</em>}'.
     * This default implementation returns null so that we can easily ignore cases; it's useful to ignore a case when
     * inheritance will catch all the cases anyway.
     * 
     */
    public Adapter createCheckBoxAdapter() {
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link org.branelia.screens.ComboBox <em>Combo Box</em>}'. This
     * default implementation returns null so that we can easily ignore cases; it's useful to ignore a case when
     * inheritance will catch all the cases anyway.
     * 
     */
    public Adapter createComboBoxAdapter() {
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link org.branelia.screens.Edit <em>Edit</em>}'. This default
     * implementation returns null so that we can easily ignore cases; it's useful to ignore a case when inheritance
     * will catch all the cases anyway.
     * 
     */
    public Adapter createEditAdapter() {
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link org.branelia.screens.Group <em>Group</em>}'. This
     * default implementation returns null so that we can easily ignore cases; it's useful to ignore a case when
     * inheritance will catch all the cases anyway.
     * 
     */
    public Adapter createGroupAdapter() {
        // A non-null adapter here also serves RepeatableGroup objects whenever
        // createRepeatableGroupAdapter stays null.
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link org.branelia.screens.HyperLink <em>Hyper Link</em>}'.
     * This default implementation returns null so that we can easily ignore cases; it's useful to ignore a case when
     * inheritance will catch all the cases anyway.
     * 
     */
    public Adapter createHyperLinkAdapter() {
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link org.branelia.screens.Image <em>Image</em>}'. This
     * default implementation returns null so that we can easily ignore cases; it's useful to ignore a case when
     * inheritance will catch all the cases anyway.
     * 
     */
    public Adapter createImageAdapter() {
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link org.branelia.screens.ListView <em>List View</em>}'. This
     * default implementation returns null so that we can easily ignore cases; it's useful to ignore a case when
     * inheritance will catch all the cases anyway.
     * 
     */
    public Adapter createListViewAdapter() {
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link org.branelia.screens.RepeatableGroup <em>Repeatable
     * Group</em>}'. This default implementation returns null so that we can easily ignore cases; it's useful to ignore a
     * case when inheritance will catch all the cases anyway.
     * 
     */
    public Adapter createRepeatableGroupAdapter() {
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link org.branelia.screens.RadioButton <em>Radio Button</em>}'.
     * This default implementation returns null so that we can easily ignore cases; it's useful to ignore a case when
     * inheritance will catch all the cases anyway.
     * 
     */
    public Adapter createRadioButtonAdapter() {
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link org.branelia.screens.RadioButtonGroup <em>Radio Button
     * Group</em>}'. This default implementation returns null so that we can easily ignore cases; it's useful to ignore
     * a case when inheritance will catch all the cases anyway.
     * 
     */
    public Adapter createRadioButtonGroupAdapter() {
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link org.branelia.screens.StaticText <em>Static Text</em>}'.
     * This default implementation returns null so that we can easily ignore cases; it's useful to ignore a case when
     * inheritance will catch all the cases anyway.
     * 
     */
    public Adapter createStaticTextAdapter() {
        return null;
    }

    /**
     * Creates a new adapter for the default case. This default implementation returns null.
     * 
     */
    public Adapter createEObjectAdapter() {
        // Last resort for any object of the model that no more specific create method handled.
        // Overriding it gives every such object the same adapter.
        return null;
    }

} // ScreensAdapterFactory
