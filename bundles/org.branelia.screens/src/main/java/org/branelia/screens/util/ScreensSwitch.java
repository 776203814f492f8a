package org.branelia.screens.util;

import java.util.List;

import org.eclipse.emf.ecore.EClass;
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
 * Overrides return non-null from a case to stop dispatch. Leaving a case at null lets the object
 * fall through to its supertype's case and finally to defaultCase.
 */
public class ScreensSwitch {
    /**
     * The cached model package
     */
    protected static ScreensPackage modelPackage;

    /**
     * Creates an instance of the switch.
     * 
     */
    public ScreensSwitch() {
        // Same lazy fill as in the adapter factory. Every instance shares this static value, and
        // doSwitch compares class containers against it by identity.
        if (modelPackage == null) {
            modelPackage = ScreensPackage.eINSTANCE;
        }
    }

    /**
     * Calls <code>caseXXX</code> for each class of the model until one returns a non null result; it yields that
     * result.
     * 
     */
    public Object doSwitch(EObject theEObject) {
        // The entry point takes the object's runtime class. A null argument fails here with a
        // NullPointerException.
        return doSwitch(theEObject.eClass(), theEObject);
    }

    /**
     * Calls <code>caseXXX</code> for each class of the model until one returns a non null result; it yields that
     * result.
     * 
     */
    protected Object doSwitch(EClass theEClass, EObject theEObject) {
        // Identity comparison: only classes whose container is this exact package instance are
        // dispatched by ID. Classes from any other package, such as subclasses defined elsewhere,
        // take the supertype walk below.
        if (theEClass.eContainer() == modelPackage) {
            return doSwitch(theEClass.getClassifierID(), theEObject);
        }
        else {
            List eSuperTypes = theEClass.getESuperTypes();
            // Only the first supertype is followed, so a foreign class that mixes in a model class
            // as a second supertype never reaches a model case and ends in defaultCase. A class
            // with no supertypes at all goes straight to defaultCase.
            return eSuperTypes.isEmpty() ? defaultCase(theEObject) : doSwitch((EClass) eSuperTypes.get(0), theEObject);
        }
    }

    /**
     * Calls <code>caseXXX</code> for each class of the model until one returns a non null result; it yields that
     * result.
     * 
     */
    protected Object doSwitch(int classifierID, EObject theEObject) {
        switch (classifierID) {
            // Screen has no model supertype, so a null from caseScreen goes straight to
            // defaultCase and never reaches caseComponent.
            case ScreensPackage.SCREEN: {
                Screen screen = (Screen) theEObject;
                Object result = caseScreen(screen);
                if (result == null) {
                    result = defaultCase(theEObject);
                }
                return result;
            }
            // Component is reached directly only for objects whose runtime class is Component
            // itself. Subtypes reach caseComponent through their own fallback chains.
            case ScreensPackage.COMPONENT: {
                Component component = (Component) theEObject;
                Object result = caseComponent(component);
                if (result == null) {
                    result = defaultCase(theEObject);
                }
                return result;
            }
            // Subtypes of Component try their own case first and fall back to caseComponent. The
            // first non-null result wins, and later cases are not called.
            case ScreensPackage.BUTTON: {
                Button button = (Button) theEObject;
                Object result = caseButton(button);
                if (result == null) {
                    result = caseComponent(button);
                }
                if (result == null) {
                    result = defaultCase(theEObject);
                }
                return result;
            }
            case ScreensPackage.CHECK_BOX: {
                CheckBox checkBox = (CheckBox) theEObject;
                Object result = caseCheckBox(checkBox);
                if (result == null) {
                    result = caseComponent(checkBox);
                }
                if (result == null) {
                    result = defaultCase(theEObject);
                }
                return result;
            }
            case ScreensPackage.COMBO_BOX: {
                ComboBox comboBox = (ComboBox) theEObject;
                Object result = caseComboBox(comboBox);
                if (result == null) {
                    result = caseComponent(comboBox);
                }
                if (result == null) {
                    result = defaultCase(theEObject);
                }
                return result;
            }
            case ScreensPackage.EDIT: {
                Edit edit = (Edit) theEObject;
                Object result = caseEdit(edit);
                if (result == null) {
                    result = caseComponent(edit);
                }
                if (result == null) {
                    result = defaultCase(theEObject);
                }
                return result;
            }
            case ScreensPackage.GROUP: {
                Group group = (Group) theEObject;
                Object result = caseGroup(group);
                if (result == null) {
                    result = caseComponent(group);
                }
                if (result == null) {
                    result = defaultCase(theEObject);
                }
                return result;
            }
            case ScreensPackage.HYPER_LINK: {
                HyperLink hyperLink = (HyperLink) theEObject;
                Object result = caseHyperLink(hyperLink);
                if (result == null) {
                    result = caseComponent(hyperLink);
                }
                if (result == null) {
                    result = defaultCase(theEObject);
                }
                return result;
            }
            case ScreensPackage.IMAGE: {
                Image image = (Image) theEObject;
                Object result = caseImage(image);
                if (result == null) {
                    result = caseComponent(image);
                }
                if (result == null) {
                    result = defaultCase(theEObject);
                }
                return result;
            }
            case ScreensPackage.LIST_VIEW: {
                ListView listView = (ListView) theEObject;
                Object result = caseListView(listView);
                if (result == null) {
                    result = caseComponent(listView);
                }
                if (result == null) {
                    result = defaultCase(theEObject);
                }
                return result;
            }
            // RepeatableGroup is the only class with a two-level chain. It tries its own case,
            // then caseGroup, then caseComponent. An override of caseGroup therefore also answers
            // for repeatable groups unless caseRepeatableGroup returns first.
            case ScreensPackage.REPEATABLE_GROUP: {
                RepeatableGroup repeatableGroup = (RepeatableGroup) theEObject;
                Object result = caseRepeatableGroup(repeatableGroup);
                if (result == null) {
                    result = caseGroup(repeatableGroup);
                }
                if (result == null) {
                    result = caseComponent(repeatableGroup);
                }
                if (result == null) {
                    result = defaultCase(theEObject);
                }
                return result;
            }
            case ScreensPackage.RADIO_BUTTON: {
                RadioButton radioButton = (RadioButton) theEObject;
                Object result = caseRadioButton(radioButton);
                if (result == null) {
                    result = caseComponent(radioButton);
                }
                if (result == null) {
                    result = defaultCase(theEObject);
                }
                return result;
            }
            case ScreensPackage.RADIO_BUTTON_GROUP: {
                RadioButtonGroup radioButtonGroup = (RadioButtonGroup) theEObject;
                Object result = caseRadioButtonGroup(radioButtonGroup);
                if (result == null) {
                    result = caseComponent(radioButtonGroup);
                }
                if (result == null) {
                    result = defaultCase(theEObject);
                }
                return result;
            }
            case ScreensPackage.STATIC_TEXT: {
                StaticText staticText = (StaticText) theEObject;
                Object result = caseStaticText(staticText);
                if (result == null) {
                    result = caseComponent(staticText);
                }
                if (result == null) {
                    result = defaultCase(theEObject);
                }
                return result;
            }
            // An ID outside 0 to 13 would mean a class in this package with no generated case.
            // Such an object gets only defaultCase.
            default:
                return defaultCase(theEObject);
        }
    }

    /**
     * Returns the result of interpreting the object as an instance of '{@link org.branelia.screens.Screen
     * <em>Screen</em>}'. This implementation returns null; returning a non-null result will terminate the switch.
     * 
     */
    public Object caseScreen(Screen object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '{@link org.branelia.screens.Component
     * <em>Component</em>}'. This implementation returns null; returning a non-null result will terminate the switch.
     * 
     */
    public Object caseComponent(Component object) {
        // Fallback for every Component subtype. A non-null return here hides defaultCase for all
        // of them.
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '{@link org.branelia.screens.Button
     * <em>Button</em>}'. This implementation returns null; returning a non-null result will terminate the switch.
     * 
     */
    public Object caseButton(Button object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '{@link org.branelia.screens.CheckBox
     * <em>Check Box</em>}'. This implementation returns null; returning a non-null result will terminate the switch.
     * 
     */
    public Object caseCheckBox(CheckBox object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '{@link org.branelia.screens.ComboBox
     * <em>Combo Box</em>}'. This implementation returns null; returning a non-null result will terminate the switch.
     * 
     */
    public Object caseComboBox(ComboBox object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '{@link org.branelia.screens.Edit <em>Edit</em>}
     * '. This implementation returns null; returning a non-null result will terminate the switch.
     * 
     */
    public Object caseEdit(Edit object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '{@link org.branelia.screens.Group
     * <em>Group</em>}'. This implementation returns null; returning a non-null result will terminate the switch.
     * 
     */
    public Object caseGroup(Group object) {
        // Also consulted for RepeatableGroup objects before caseComponent.
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '{@link org.branelia.screens.HyperLink
     * <em>Hyper Link</em>}'. This implementation returns null; returning a non-null result will terminate the switch.
     * 
     */
    public Object caseHyperLink(HyperLink object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '{@link org.branelia.screens.Image
     * <em>Image</em>}'. This implementation returns null; returning a non-null result will terminate the switch.
     * 
     */
    public Object caseImage(Image object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '{@link org.branelia.screens.ListView <em>List
     * View</em>}'. This implementation returns null; returning a non-null result will terminate the switch.
     * 
     */
    public Object caseListView(ListView object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '{@link org.branelia.screens.RepeatableGroup
     * <em>Repeatable Group</em>}'. This implementation returns null; returning a non-null result will terminate the
     * switch.
     * 
     */
    public Object caseRepeatableGroup(RepeatableGroup object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '{@link org.branelia.screens.RadioButton
     * <em>Radio Button</em>}'. This implementation returns null; returning a non-null result will terminate the switch.
     * 
     */
    public Object caseRadioButton(RadioButton object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '{@link org.branelia.screens.RadioButtonGroup
     * <em>Radio Button Group</em>}'. This implementation returns null; returning a non-null result will terminate the
     * switch.
     * 
     */
    public Object caseRadioButtonGroup(RadioButtonGroup object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '{@link org.branelia.screens.StaticText
     * <em>Static Text</em>}'. This implementation returns null; returning a non-null result will terminate the switch.
     * 
     */
    public Object caseStaticText(StaticText object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '{@link org.eclipse.emf.ecore.EObject
     * <em>EObject</em>}'. This implementation returns null; returning a non-null result will terminate the switch, but
     * this is the last case anyway.
     * 
     */
    public Object defaultCase(EObject object) {
        // Called last in every chain and for objects outside the model. Its result, null included,
        // is what doSwitch returns.
        return null;
    }

} //ScreensSwitch
