/*
 * Builds the Ecore metamodel of the screens language at runtime and hands out its classes and
 * features. init() reuses or creates the package object, then fills it in two phases.
 * createPackageContents makes each EClass and its own features by id. initializePackageContents
 * sets the name, namespace, supertypes, types, multiplicities and containment. init() then freezes
 * the package and registers it under eNS_URI. The EClass fields are shared state: the first phase
 * fills them, and the second phase and every getter read them. The feature getters read a class's
 * own feature list by position, so they depend on the order of the create calls in
 * createPackageContents. The phases must run in that order, and each phase sets a flag so later
 * calls do nothing.
 */
package org.branelia.screens.impl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.impl.EPackageImpl;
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
import org.branelia.screens.ScreensFactory;
import org.branelia.screens.ScreensPackage;
import org.branelia.screens.StaticText;

/**
 * An implementation of the model <b>Package</b>. Classes are created in the order of their
 * classifier ids in ScreensPackage, and each class's own features in the order of their feature ids.
 */
public class ScreensPackageImpl extends EPackageImpl implements ScreensPackage {
	/**
	 * Each EClass field stays null until createPackageContents runs, so every getter below returns
	 * null, or throws on a feature lookup, before that.
	 */
	private EClass screenEClass = null;

	private EClass componentEClass = null;

	private EClass buttonEClass = null;

	private EClass checkBoxEClass = null;

	private EClass comboBoxEClass = null;

	private EClass editEClass = null;

	private EClass groupEClass = null;

	private EClass hyperLinkEClass = null;

	private EClass imageEClass = null;

	private EClass listViewEClass = null;

	private EClass repeatableGroupEClass = null;

	private EClass radioButtonEClass = null;

	private EClass radioButtonGroupEClass = null;

	private EClass staticTextEClass = null;

	/**
	 * Creates an instance of the model <b>Package</b>, registered with
	 * {@link org.eclipse.emf.ecore.EPackage.Registry EPackage.Registry} by the package package URI value.
	 * @see #init()
	 */
	private ScreensPackageImpl() {
		// Passing the namespace URI and the factory instance links package and factory both ways.
		// This is what lets getScreensFactory here and getScreensPackage in the factory find each
		// other.
		super(eNS_URI, ScreensFactory.eINSTANCE);
	}

	/**
	 * The flag is static, so after the first init every later call in the class loader goes
	 * straight to the registry lookup.
	 */
	private static boolean isInited = false;

	/**
	 * Creates, registers, and initializes the <b>Package</b> for this model, and for any others upon which it depends.
	 * Simple dependencies are satisfied by calling this method on all dependent packages before doing anything else.
	 * @see #eNS_URI
	 * @see #createPackageContents()
	 * @see #initializePackageContents()
	 */
	public static ScreensPackage init() {
		if (isInited) {
			// A repeat call returns whatever is registered under the URI now, not a new package.
			return (ScreensPackage) EPackage.Registry.INSTANCE.getEPackage(ScreensPackage.eNS_URI);
		}

		// Obtain or create and register package
		final Object registeredScreensPackage = EPackage.Registry.INSTANCE.get(eNS_URI);
		// The registry entry may be a descriptor or another kind of object. Only an existing
		// ScreensPackageImpl is reused; in every other case a new one is built and later put over
		// the old entry.
		final ScreensPackageImpl theScreensPackage = registeredScreensPackage instanceof ScreensPackageImpl
				? (ScreensPackageImpl) registeredScreensPackage
				: new ScreensPackageImpl();

		// The flag is set before the contents are built, so a nested call to init made during the
		// build does not start a second build.
		isInited = true;

		// Create package meta-data objects
		theScreensPackage.createPackageContents();

		// Initialize created meta-data
		theScreensPackage.initializePackageContents();

		// Mark meta-data to indicate it can't be changed
		theScreensPackage.freeze();

		// Registering only after freeze means the registry receives the package with its contents
		// already built and frozen.
		EPackage.Registry.INSTANCE.put(ScreensPackage.eNS_URI, theScreensPackage);
		return theScreensPackage;
	}

	public EClass getScreen() {
		return screenEClass;
	}

	public EAttribute getScreen_ImagePath() {
		// The index is 0 because SCREEN__IMAGE_PATH is the first feature created for Screen.
		// getEStructuralFeatures lists only a class's own features, never inherited ones.
		return (EAttribute) screenEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getScreen_Name() {
		return (EAttribute) screenEClass.getEStructuralFeatures().get(1);
	}

	public EReference getScreen_Components() {
		return (EReference) screenEClass.getEStructuralFeatures().get(2);
	}

	public EClass getComponent() {
		return componentEClass;
	}

	public EAttribute getComponent_Name() {
		// Name is the only feature of Component. Subclasses inherit it, so their own lists start
		// with their first own feature at index 0; for example, Button's Text is at 0, not 1.
		return (EAttribute) componentEClass.getEStructuralFeatures().get(0);
	}

	public EClass getButton() {
		return buttonEClass;
	}

	public EAttribute getButton_Text() {
		return (EAttribute) buttonEClass.getEStructuralFeatures().get(0);
	}

	public EClass getCheckBox() {
		return checkBoxEClass;
	}

	public EAttribute getCheckBox_Chcecked() {
		// Index 0 for Chcecked and index 1 for Text mirror the two createEAttribute calls for
		// CheckBox, in that order.
		return (EAttribute) checkBoxEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getCheckBox_Text() {
		return (EAttribute) checkBoxEClass.getEStructuralFeatures().get(1);
	}

	public EClass getComboBox() {
		return comboBoxEClass;
	}

	public EAttribute getComboBox_List() {
		return (EAttribute) comboBoxEClass.getEStructuralFeatures().get(0);
	}

	public EClass getEdit() {
		return editEClass;
	}

	public EAttribute getEdit_Text() {
		return (EAttribute) editEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getEdit_Label() {
		return (EAttribute) editEClass.getEStructuralFeatures().get(1);
	}

	public EClass getGroup() {
		return groupEClass;
	}

	public EReference getGroup_Components() {
		return (EReference) groupEClass.getEStructuralFeatures().get(0);
	}

	public EClass getHyperLink() {
		return hyperLinkEClass;
	}

	public EAttribute getHyperLink_Text() {
		return (EAttribute) hyperLinkEClass.getEStructuralFeatures().get(0);
	}

	public EClass getImage() {
		return imageEClass;
	}

	public EAttribute getImage_FilePath() {
		return (EAttribute) imageEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getImage_AlternativeText() {
		return (EAttribute) imageEClass.getEStructuralFeatures().get(1);
	}

	public EClass getListView() {
		// ListView, and RepeatableGroup below, create no own features, so they have only a class
		// getter.
		return listViewEClass;
	}

	public EClass getRepeatableGroup() {
		return repeatableGroupEClass;
	}

	public EClass getRadioButton() {
		return radioButtonEClass;
	}

	public EAttribute getRadioButton_Selected() {
		return (EAttribute) radioButtonEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getRadioButton_Text() {
		return (EAttribute) radioButtonEClass.getEStructuralFeatures().get(1);
	}

	public EClass getRadioButtonGroup() {
		return radioButtonGroupEClass;
	}

	public EReference getRadioButtonGroup_RadioButtons() {
		return (EReference) radioButtonGroupEClass.getEStructuralFeatures().get(0);
	}

	public EClass getStaticText() {
		return staticTextEClass;
	}

	public EAttribute getStaticText_Text() {
		return (EAttribute) staticTextEClass.getEStructuralFeatures().get(0);
	}

	public ScreensFactory getScreensFactory() {
		// The cast holds because the constructor passed ScreensFactory.eINSTANCE as this package's
		// factory.
		return (ScreensFactory) getEFactoryInstance();
	}

	/**
	 * Guard for createPackageContents; it is per instance, unlike the static isInited.
	 */
	private boolean isCreated = false;

	/**
	 * Creates the meta-model objects for the package. This method is guarded to have no affect on any invocation but
	 * its first.
	 */
	public void createPackageContents() {
		if (isCreated) {
			return;
		}
		// The flag is set before any class is made, so a second call returns even if the first
		// call failed partway.
		isCreated = true;

		// Create classes and their features
		screenEClass = createEClass(SCREEN);
		// The order of these calls fixes the positions the getters read. Swapping two calls here
		// would make a getter return, or fail to cast, the wrong feature.
		createEAttribute(screenEClass, SCREEN__IMAGE_PATH);
		createEAttribute(screenEClass, SCREEN__NAME);
		// The reference comes after both attributes, which is why getScreen_Components reads index
		// 2 and casts to EReference.
		createEReference(screenEClass, SCREEN__COMPONENTS);

		// Component is created like the concrete classes even though it is abstract. The
		// subclasses need it as their supertype in the next phase.
		componentEClass = createEClass(COMPONENT);
		createEAttribute(componentEClass, COMPONENT__NAME);

		buttonEClass = createEClass(BUTTON);
		createEAttribute(buttonEClass, BUTTON__TEXT);

		checkBoxEClass = createEClass(CHECK_BOX);
		createEAttribute(checkBoxEClass, CHECK_BOX__CHCECKED);
		createEAttribute(checkBoxEClass, CHECK_BOX__TEXT);

		comboBoxEClass = createEClass(COMBO_BOX);
		createEAttribute(comboBoxEClass, COMBO_BOX__LIST);

		editEClass = createEClass(EDIT);
		createEAttribute(editEClass, EDIT__TEXT);
		createEAttribute(editEClass, EDIT__LABEL);

		groupEClass = createEClass(GROUP);
		createEReference(groupEClass, GROUP__COMPONENTS);

		hyperLinkEClass = createEClass(HYPER_LINK);
		createEAttribute(hyperLinkEClass, HYPER_LINK__TEXT);

		imageEClass = createEClass(IMAGE);
		createEAttribute(imageEClass, IMAGE__FILE_PATH);
		createEAttribute(imageEClass, IMAGE__ALTERNATIVE_TEXT);

		// No features are created for ListView or RepeatableGroup. RepeatableGroup gets components
		// only by inheriting from Group.
		listViewEClass = createEClass(LIST_VIEW);

		repeatableGroupEClass = createEClass(REPEATABLE_GROUP);

		radioButtonEClass = createEClass(RADIO_BUTTON);
		createEAttribute(radioButtonEClass, RADIO_BUTTON__SELECTED);
		createEAttribute(radioButtonEClass, RADIO_BUTTON__TEXT);

		radioButtonGroupEClass = createEClass(RADIO_BUTTON_GROUP);
		createEReference(radioButtonGroupEClass, RADIO_BUTTON_GROUP__RADIO_BUTTONS);

		staticTextEClass = createEClass(STATIC_TEXT);
		createEAttribute(staticTextEClass, STATIC_TEXT__TEXT);
	}

	/**
	 * Guard for initializePackageContents, set on its first call.
	 */
	private boolean isInitialized = false;

	/**
	 * Complete the initialization of the package and its meta-model. This method is guarded to have no affect on any
	 * invocation but its first.
	 */
	public void initializePackageContents() {
		if (isInitialized) {
			return;
		}
		isInitialized = true;

		// Initialize package
		setName(eNAME);
		// The prefix and URI set here are what XML serialisation uses to name the package.
		setNsPrefix(eNS_PREFIX);
		setNsURI(eNS_URI);

		// Add supertypes to classes
		buttonEClass.getESuperTypes().add(this.getComponent());
		checkBoxEClass.getESuperTypes().add(this.getComponent());
		comboBoxEClass.getESuperTypes().add(this.getComponent());
		editEClass.getESuperTypes().add(this.getComponent());
		groupEClass.getESuperTypes().add(this.getComponent());
		hyperLinkEClass.getESuperTypes().add(this.getComponent());
		imageEClass.getESuperTypes().add(this.getComponent());
		listViewEClass.getESuperTypes().add(this.getComponent());
		// RepeatableGroup extends Group, not Component directly. It still inherits name, through
		// Group, and also inherits components.
		repeatableGroupEClass.getESuperTypes().add(this.getGroup());
		radioButtonEClass.getESuperTypes().add(this.getComponent());
		radioButtonGroupEClass.getESuperTypes().add(this.getComponent());
		staticTextEClass.getESuperTypes().add(this.getComponent());

		// Initialize classes and features; add operations and parameters
		initEClass(screenEClass, Screen.class, "Screen", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// The arguments give the type EString, the name imagePath, no default value, and lower and
		// upper bounds 0 and 1. The attribute is an optional single string.
		initEAttribute(getScreen_ImagePath(), ecorePackage.getEString(), "imagePath", null, 0, 1, Screen.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getScreen_Name(), ecorePackage.getEString(), "name", null, 0, 1, Screen.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// An upper bound of -1 means unbounded. IS_COMPOSITE makes this a containment list, so a
		// component added to a screen is taken out of any container it was in before. The null
		// after the type means there is no opposite reference.
		initEReference(getScreen_Components(), this.getComponent(), null, "components", null, 0, -1, Screen.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE,
				IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// IS_ABSTRACT is why the factory's create has no case for Component.
		initEClass(componentEClass, Component.class, "Component", IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getComponent_Name(), ecorePackage.getEString(), "name", null, 0, 1, Component.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(buttonEClass, Button.class, "Button", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getButton_Text(), ecorePackage.getEString(), "text", null, 0, 1, Button.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(checkBoxEClass, CheckBox.class, "CheckBox", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// chcecked is typed EBoolean, unlike the string attributes around it.
		initEAttribute(getCheckBox_Chcecked(), ecorePackage.getEBoolean(), "chcecked", null, 0, 1, CheckBox.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getCheckBox_Text(), ecorePackage.getEString(), "text", null, 0, 1, CheckBox.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(comboBoxEClass, ComboBox.class, "ComboBox", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// ComboBox list has upper bound -1, so it is a list of strings. IS_UNIQUE keeps each
		// string in it at most once.
		initEAttribute(getComboBox_List(), ecorePackage.getEString(), "list", null, 0, -1, ComboBox.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(editEClass, Edit.class, "Edit", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getEdit_Text(), ecorePackage.getEString(), "text", null, 0, 1, Edit.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getEdit_Label(), ecorePackage.getEString(), "label", null, 0, 1, Edit.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(groupEClass, Group.class, "Group", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// The contents are typed Component, and Group is itself a Component, so groups can nest
		// inside groups to any depth.
		initEReference(getGroup_Components(), this.getComponent(), null, "components", null, 0, -1, Group.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE,
				IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(hyperLinkEClass, HyperLink.class, "HyperLink", !IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getHyperLink_Text(), ecorePackage.getEString(), "text", null, 0, 1, HyperLink.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(imageEClass, Image.class, "Image", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getImage_FilePath(), ecorePackage.getEString(), "filePath", null, 0, 1, Image.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getImage_AlternativeText(), ecorePackage.getEString(), "alternativeText", null, 0, 1,
				Image.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED,
				IS_ORDERED);

		// ListView carries only the name it inherits from Component.
		initEClass(listViewEClass, ListView.class, "ListView", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(repeatableGroupEClass, RepeatableGroup.class, "RepeatableGroup", !IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);

		initEClass(radioButtonEClass, RadioButton.class, "RadioButton", !IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getRadioButton_Selected(), ecorePackage.getEBoolean(), "selected", null, 0, 1,
				RadioButton.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		initEAttribute(getRadioButton_Text(), ecorePackage.getEString(), "text", null, 0, 1, RadioButton.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(radioButtonGroupEClass, RadioButtonGroup.class, "RadioButtonGroup", !IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);
		// radioButtons is typed RadioButton rather than Component, so a RadioButtonGroup can
		// contain only radio buttons, and it owns them as a containment.
		initEReference(getRadioButtonGroup_RadioButtons(), this.getRadioButton(), null, "radioButtons", null, 0, -1,
				RadioButtonGroup.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES,
				!IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(staticTextEClass, StaticText.class, "StaticText", !IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getStaticText_Text(), ecorePackage.getEString(), "text", null, 0, 1, StaticText.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// Create resource
		createResource(eNS_URI);
	}

} //ScreensPackageImpl
