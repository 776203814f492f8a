package org.branelia.screens;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.branelia.screens.impl.ScreensPackageImpl;

/**
 * The <b>Package</b> for the model. It contains accessors for the meta objects to represent
 * <ul>
 * <li>each class,</li>
 * <li>and each feature of each class</li>
 * </ul>
 * @see org.branelia.screens.ScreensFactory
 */
public interface ScreensPackage extends EPackage {
	/**
	 * The package name.
	 */
	String eNAME = "screens";

	/**
	 * The package namespace URI.
	 */
	String eNS_URI = "http://org/branelia/screens";

	/**
	 * The package namespace name.
	 */
	String eNS_PREFIX = "screens";

	/**
	 * The singleton instance of the package.
	 */
	ScreensPackage eINSTANCE = ScreensPackageImpl.init();

	/**
	 * The meta object id for the '{@link org.branelia.screens.impl.ScreenImpl <em>Screen</em>}' class.
	 * @see org.branelia.screens.impl.ScreenImpl
	 * @see org.branelia.screens.impl.ScreensPackageImpl#getScreen()
	 */
	int SCREEN = 0;

	/**
	 * The feature id for the '<em><b>Image Path</b></em>' attribute.
	 */
	int SCREEN__IMAGE_PATH = 0;

	/**
	 * The feature id for the '<em><b>Name</b></em>' attribute.
	 */
	int SCREEN__NAME = 1;

	/**
	 * The feature id for the '<em><b>Components</b></em>' containment reference list.
	 */
	int SCREEN__COMPONENTS = 2;

	/**
	 * The number of structural features of the '<em>Screen</em>' class.
	 */
	int SCREEN_FEATURE_COUNT = 3;

	/**
	 * The meta object id for the '{@link org.branelia.screens.impl.ComponentImpl <em>Component</em>}' class.
	 * @see org.branelia.screens.impl.ComponentImpl
	 * @see org.branelia.screens.impl.ScreensPackageImpl#getComponent()
	 */
	int COMPONENT = 1;

	/**
	 * The feature id for the '<em><b>Name</b></em>' attribute.
	 */
	int COMPONENT__NAME = 0;

	/**
	 * The number of structural features of the '<em>Component</em>' class.
	 */
	int COMPONENT_FEATURE_COUNT = 1;

	/**
	 * The meta object id for the '{@link org.branelia.screens.impl.ButtonImpl <em>Button</em>}' class.
	 * @see org.branelia.screens.impl.ButtonImpl
	 * @see org.branelia.screens.impl.ScreensPackageImpl#getButton()
	 */
	int BUTTON = 2;

	/**
	 * The feature id for the '<em><b>Name</b></em>' attribute.
	 */
	int BUTTON__NAME = COMPONENT__NAME;

	/**
	 * The feature id for the '<em><b>Text</b></em>' attribute.
	 */
	int BUTTON__TEXT = COMPONENT_FEATURE_COUNT + 0;

	/**
	 * The number of structural features of the '<em>Button</em>' class.
	 */
	int BUTTON_FEATURE_COUNT = COMPONENT_FEATURE_COUNT + 1;

	/**
	 * The meta object id for the '{@link org.branelia.screens.impl.CheckBoxImpl <em>Check Box</em>}' class.
	 * @see org.branelia.screens.impl.CheckBoxImpl
	 * @see org.branelia.screens.impl.ScreensPackageImpl#getCheckBox()
	 */
	int CHECK_BOX = 3;

	/**
	 * The feature id for the '<em><b>Name</b></em>' attribute.
	 */
	int CHECK_BOX__NAME = COMPONENT__NAME;

	/**
	 * The feature id for the '<em><b>Chcecked</b></em>' attribute.
	 */
	int CHECK_BOX__CHCECKED = COMPONENT_FEATURE_COUNT + 0;

	/**
	 * The feature id for the '<em><b>Text</b></em>' attribute.
	 */
	int CHECK_BOX__TEXT = COMPONENT_FEATURE_COUNT + 1;

	/**
	 * The number of structural features of the '<em>Check Box</em>' class.
	 */
	int CHECK_BOX_FEATURE_COUNT = COMPONENT_FEATURE_COUNT + 2;

	/**
	 * The meta object id for the '{@link org.branelia.screens.impl.ComboBoxImpl <em>Combo Box</em>}' class.
	 * @see org.branelia.screens.impl.ComboBoxImpl
	 * @see org.branelia.screens.impl.ScreensPackageImpl#getComboBox()
	 */
	int COMBO_BOX = 4;

	/**
	 * The feature id for the '<em><b>Name</b></em>' attribute.
	 */
	int COMBO_BOX__NAME = COMPONENT__NAME;

	/**
	 * The feature id for the '<em><b>List</b></em>' attribute list.
	 */
	int COMBO_BOX__LIST = COMPONENT_FEATURE_COUNT + 0;

	/**
	 * The number of structural features of the '<em>Combo Box</em>' class.
	 */
	int COMBO_BOX_FEATURE_COUNT = COMPONENT_FEATURE_COUNT + 1;

	/**
	 * The meta object id for the '{@link org.branelia.screens.impl.EditImpl <em>Edit</em>}' class.
	 * @see org.branelia.screens.impl.EditImpl
	 * @see org.branelia.screens.impl.ScreensPackageImpl#getEdit()
	 */
	int EDIT = 5;

	/**
	 * The feature id for the '<em><b>Name</b></em>' attribute.
	 */
	int EDIT__NAME = COMPONENT__NAME;

	/**
	 * The feature id for the '<em><b>Text</b></em>' attribute.
	 */
	int EDIT__TEXT = COMPONENT_FEATURE_COUNT + 0;

	/**
	 * The feature id for the '<em><b>Label</b></em>' attribute.
	 */
	int EDIT__LABEL = COMPONENT_FEATURE_COUNT + 1;

	/**
	 * The number of structural features of the '<em>Edit</em>' class.
	 */
	int EDIT_FEATURE_COUNT = COMPONENT_FEATURE_COUNT + 2;

	/**
	 * The meta object id for the '{@link org.branelia.screens.impl.GroupImpl <em>Group</em>}' class.
	 * @see org.branelia.screens.impl.GroupImpl
	 * @see org.branelia.screens.impl.ScreensPackageImpl#getGroup()
	 */
	int GROUP = 6;

	/**
	 * The feature id for the '<em><b>Name</b></em>' attribute.
	 */
	int GROUP__NAME = COMPONENT__NAME;

	/**
	 * The feature id for the '<em><b>Components</b></em>' containment reference list.
	 */
	int GROUP__COMPONENTS = COMPONENT_FEATURE_COUNT + 0;

	/**
	 * The number of structural features of the '<em>Group</em>' class.
	 */
	int GROUP_FEATURE_COUNT = COMPONENT_FEATURE_COUNT + 1;

	/**
	 * The meta object id for the '{@link org.branelia.screens.impl.HyperLinkImpl <em>Hyper Link</em>}' class.
	 * @see org.branelia.screens.impl.HyperLinkImpl
	 * @see org.branelia.screens.impl.ScreensPackageImpl#getHyperLink()
	 */
	int HYPER_LINK = 7;

	/**
	 * The feature id for the '<em><b>Name</b></em>' attribute.
	 */
	int HYPER_LINK__NAME = COMPONENT__NAME;

	/**
	 * The feature id for the '<em><b>Text</b></em>' attribute.
	 */
	int HYPER_LINK__TEXT = COMPONENT_FEATURE_COUNT + 0;

	/**
	 * The number of structural features of the '<em>Hyper Link</em>' class.
	 */
	int HYPER_LINK_FEATURE_COUNT = COMPONENT_FEATURE_COUNT + 1;

	/**
	 * The meta object id for the '{@link org.branelia.screens.impl.ImageImpl <em>Image</em>}' class.
	 * @see org.branelia.screens.impl.ImageImpl
	 * @see org.branelia.screens.impl.ScreensPackageImpl#getImage()
	 */
	int IMAGE = 8;

	/**
	 * The feature id for the '<em><b>Name</b></em>' attribute.
	 */
	int IMAGE__NAME = COMPONENT__NAME;

	/**
	 * The feature id for the '<em><b>File Path</b></em>' attribute.
	 */
	int IMAGE__FILE_PATH = COMPONENT_FEATURE_COUNT + 0;

	/**
	 * The feature id for the '<em><b>Alternative Text</b></em>' attribute.
	 */
	int IMAGE__ALTERNATIVE_TEXT = COMPONENT_FEATURE_COUNT + 1;

	/**
	 * The number of structural features of the '<em>Image</em>' class.
	 */
	int IMAGE_FEATURE_COUNT = COMPONENT_FEATURE_COUNT + 2;

	/**
	 * The meta object id for the '{@link org.branelia.screens.impl.ListViewImpl <em>List View</em>}' class.
	 * @see org.branelia.screens.impl.ListViewImpl
	 * @see org.branelia.screens.impl.ScreensPackageImpl#getListView()
	 */
	int LIST_VIEW = 9;

	/**
	 * The feature id for the '<em><b>Name</b></em>' attribute.
	 */
	int LIST_VIEW__NAME = COMPONENT__NAME;

	/**
	 * The number of structural features of the '<em>List View</em>' class.
	 */
	int LIST_VIEW_FEATURE_COUNT = COMPONENT_FEATURE_COUNT + 0;

	/**
	 * The meta object id for the '{@link org.branelia.screens.impl.RepeatableGroupImpl <em>Repeatable Group</em>}'
	 * class.
	 * @see org.branelia.screens.impl.RepeatableGroupImpl
	 * @see org.branelia.screens.impl.ScreensPackageImpl#getRepeatableGroup()
	 */
	int REPEATABLE_GROUP = 10;

	/**
	 * The feature id for the '<em><b>Name</b></em>' attribute.
	 */
	int REPEATABLE_GROUP__NAME = GROUP__NAME;

	/**
	 * The feature id for the '<em><b>Components</b></em>' containment reference list.
	 */
	int REPEATABLE_GROUP__COMPONENTS = GROUP__COMPONENTS;

	/**
	 * The number of structural features of the '<em>Repeatable Group</em>' class.
	 */
	int REPEATABLE_GROUP_FEATURE_COUNT = GROUP_FEATURE_COUNT + 0;

	/**
	 * The meta object id for the '{@link org.branelia.screens.impl.RadioButtonImpl <em>Radio Button</em>}' class.
	 * @see org.branelia.screens.impl.RadioButtonImpl
	 * @see org.branelia.screens.impl.ScreensPackageImpl#getRadioButton()
	 */
	int RADIO_BUTTON = 11;

	/**
	 * The feature id for the '<em><b>Name</b></em>' attribute.
	 */
	int RADIO_BUTTON__NAME = COMPONENT__NAME;

	/**
	 * The feature id for the '<em><b>Selected</b></em>' attribute.
	 */
	int RADIO_BUTTON__SELECTED = COMPONENT_FEATURE_COUNT + 0;

	/**
	 * The feature id for the '<em><b>Text</b></em>' attribute.
	 */
	int RADIO_BUTTON__TEXT = COMPONENT_FEATURE_COUNT + 1;

	/**
	 * The number of structural features of the '<em>Radio Button</em>' class.
	 */
	int RADIO_BUTTON_FEATURE_COUNT = COMPONENT_FEATURE_COUNT + 2;

	/**
	 * The meta object id for the '{@link org.branelia.screens.impl.RadioButtonGroupImpl <em>Radio Button
	 * Group</em>}' class.
	 * @see org.branelia.screens.impl.RadioButtonGroupImpl
	 * @see org.branelia.screens.impl.ScreensPackageImpl#getRadioButtonGroup()
	 */
	int RADIO_BUTTON_GROUP = 12;

	/**
	 * The feature id for the '<em><b>Name</b></em>' attribute.
	 */
	int RADIO_BUTTON_GROUP__NAME = COMPONENT__NAME;

	/**
	 * The feature id for the '<em><b>Radio Buttons</b></em>' containment reference list.
	 */
	int RADIO_BUTTON_GROUP__RADIO_BUTTONS = COMPONENT_FEATURE_COUNT + 0;

	/**
	 * The number of structural features of the '<em>Radio Button Group</em>' class.
	 */
	int RADIO_BUTTON_GROUP_FEATURE_COUNT = COMPONENT_FEATURE_COUNT + 1;

	/**
	 * The meta object id for the '{@link org.branelia.screens.impl.StaticTextImpl <em>Static Text</em>}' class.
	 * @see org.branelia.screens.impl.StaticTextImpl
	 * @see org.branelia.screens.impl.ScreensPackageImpl#getStaticText()
	 */
	int STATIC_TEXT = 13;

	/**
	 * The feature id for the '<em><b>Name</b></em>' attribute.
	 */
	int STATIC_TEXT__NAME = COMPONENT__NAME;

	/**
	 * The feature id for the '<em><b>Text</b></em>' attribute.
	 */
	int STATIC_TEXT__TEXT = COMPONENT_FEATURE_COUNT + 0;

	/**
	 * The number of structural features of the '<em>Static Text</em>' class.
	 */
	int STATIC_TEXT_FEATURE_COUNT = COMPONENT_FEATURE_COUNT + 1;

	/**
	 * Returns the meta object for class '{@link org.branelia.screens.Screen <em>Screen</em>}'.
	 * @return the meta object for class '<em>Screen</em>'.
	 * @see org.branelia.screens.Screen
	 */
	EClass getScreen();

	/**
	 * Returns the meta object for the attribute '{@link org.branelia.screens.Screen#getImagePath <em>Image Path</em>}'.
	 * @return the meta object for the attribute '<em>Image Path</em>'.
	 * @see org.branelia.screens.Screen#getImagePath()
	 * @see #getScreen()
	 */
	EAttribute getScreen_ImagePath();

	/**
	 * Returns the meta object for the attribute '{@link org.branelia.screens.Screen#getName <em>Name</em>}'.
	 * @return the meta object for the attribute '<em>Name</em>'.
	 * @see org.branelia.screens.Screen#getName()
	 * @see #getScreen()
	 */
	EAttribute getScreen_Name();

	/**
	 * Returns the meta object for the containment reference list '{@link org.branelia.screens.Screen#getComponents
	 * <em>Components</em>}'.
	 * @return the meta object for the containment reference list '<em>Components</em>'.
	 * @see org.branelia.screens.Screen#getComponents()
	 * @see #getScreen()
	 */
	EReference getScreen_Components();

	/**
	 * Returns the meta object for class '{@link org.branelia.screens.Component <em>Component</em>}'.
	 * @return the meta object for class '<em>Component</em>'.
	 * @see org.branelia.screens.Component
	 */
	EClass getComponent();

	/**
	 * Returns the meta object for the attribute '{@link org.branelia.screens.Component#getName <em>Name</em>}'.
	 * @return the meta object for the attribute '<em>Name</em>'.
	 * @see org.branelia.screens.Component#getName()
	 * @see #getComponent()
	 */
	EAttribute getComponent_Name();

	/**
	 * Returns the meta object for class '{@link org.branelia.screens.Button <em>Button</em>}'.
	 * @return the meta object for class '<em>Button</em>'.
	 * @see org.branelia.screens.Button
	 */
	EClass getButton();

	/**
	 * Returns the meta object for the attribute '{@link org.branelia.screens.Button#getText <em>Text</em>}'.
	 * @return the meta object for the attribute '<em>Text</em>'.
	 * @see org.branelia.screens.Button#getText()
	 * @see #getButton()
	 */
	EAttribute getButton_Text();

	/**
	 * Returns the meta object for class '{@link org.branelia.screens.CheckBox <em>Check Box</em>}'.
	 * @return the meta object for class '<em>Check Box</em>'.
	 * @see org.branelia.screens.CheckBox
	 */
	EClass getCheckBox();

	/**
	 * Returns the meta object for the attribute '{@link org.branelia.screens.CheckBox#isChcecked <em>Chcecked</em>}'.
	 * @return the meta object for the attribute '<em>Chcecked</em>'.
	 * @see org.branelia.screens.CheckBox#isChcecked()
	 * @see #getCheckBox()
	 */
	EAttribute getCheckBox_Chcecked();

	/**
	 * Returns the meta object for the attribute '{@link org.branelia.screens.CheckBox#getText <em>Text</em>}'.
	 * @return the meta object for the attribute '<em>Text</em>'.
	 * @see org.branelia.screens.CheckBox#getText()
	 * @see #getCheckBox()
	 */
	EAttribute getCheckBox_Text();

	/**
	 * Returns the meta object for class '{@link org.branelia.screens.ComboBox <em>Combo Box</em>}'.
	 * @return the meta object for class '<em>Combo Box</em>'.
	 * @see org.branelia.screens.ComboBox
	 */
	EClass getComboBox();

	/**
	 * Returns the meta object for the attribute list '{@link org.branelia.screens.ComboBox#getList <em>List</em>}'.
	 * @return the meta object for the attribute list '<em>List</em>'.
	 * @see org.branelia.screens.ComboBox#getList()
	 * @see #getComboBox()
	 */
	EAttribute getComboBox_List();

	/**
	 * Returns the meta object for class '{@link org.branelia.screens.Edit <em>Edit</em>}'.
	 * @return the meta object for class '<em>Edit</em>'.
	 * @see org.branelia.screens.Edit
	 */
	EClass getEdit();

	/**
	 * Returns the meta object for the attribute '{@link org.branelia.screens.Edit#getText <em>Text</em>}'.
	 * @return the meta object for the attribute '<em>Text</em>'.
	 * @see org.branelia.screens.Edit#getText()
	 * @see #getEdit()
	 */
	EAttribute getEdit_Text();

	/**
	 * Returns the meta object for the attribute '{@link org.branelia.screens.Edit#getLabel <em>Label</em>}'.
	 * @return the meta object for the attribute '<em>Label</em>'.
	 * @see org.branelia.screens.Edit#getLabel()
	 * @see #getEdit()
	 */
	EAttribute getEdit_Label();

	/**
	 * Returns the meta object for class '{@link org.branelia.screens.Group <em>Group</em>}'.
	 * @return the meta object for class '<em>Group</em>'.
	 * @see org.branelia.screens.Group
	 */
	EClass getGroup();

	/**
	 * Returns the meta object for the containment reference list '{@link org.branelia.screens.Group#getComponents
	 * <em>Components</em>}'.
	 * @return the meta object for the containment reference list '<em>Components</em>'.
	 * @see org.branelia.screens.Group#getComponents()
	 * @see #getGroup()
	 */
	EReference getGroup_Components();

	/**
	 * Returns the meta object for class '{@link org.branelia.screens.HyperLink <em>Hyper Link</em>}'.
	 * @return the meta object for class '<em>Hyper Link</em>'.
	 * @see org.branelia.screens.HyperLink
	 */
	EClass getHyperLink();

	/**
	 * Returns the meta object for the attribute '{@link org.branelia.screens.HyperLink#getText <em>Text</em>}'.
	 * @return the meta object for the attribute '<em>Text</em>'.
	 * @see org.branelia.screens.HyperLink#getText()
	 * @see #getHyperLink()
	 */
	EAttribute getHyperLink_Text();

	/**
	 * Returns the meta object for class '{@link org.branelia.screens.Image <em>Image</em>}'.
	 * @return the meta object for class '<em>Image</em>'.
	 * @see org.branelia.screens.Image
	 */
	EClass getImage();

	/**
	 * Returns the meta object for the attribute '{@link org.branelia.screens.Image#getFilePath <em>File Path</em>}'.
	 * @return the meta object for the attribute '<em>File Path</em>'.
	 * @see org.branelia.screens.Image#getFilePath()
	 * @see #getImage()
	 */
	EAttribute getImage_FilePath();

	/**
	 * Returns the meta object for the attribute '{@link org.branelia.screens.Image#getAlternativeText
	 * <em>Alternative Text</em>}'.
	 * @return the meta object for the attribute '<em>Alternative Text</em>'.
	 * @see org.branelia.screens.Image#getAlternativeText()
	 * @see #getImage()
	 */
	EAttribute getImage_AlternativeText();

	/**
	 * Returns the meta object for class '{@link org.branelia.screens.ListView <em>List View</em>}'.
	 * @return the meta object for class '<em>List View</em>'.
	 * @see org.branelia.screens.ListView
	 */
	EClass getListView();

	/**
	 * Returns the meta object for class '{@link org.branelia.screens.RepeatableGroup <em>Repeatable Group</em>}'.
	 * @return the meta object for class '<em>Repeatable Group</em>'.
	 * @see org.branelia.screens.RepeatableGroup
	 */
	EClass getRepeatableGroup();

	/**
	 * Returns the meta object for class '{@link org.branelia.screens.RadioButton <em>Radio Button</em>}'.
	 * @return the meta object for class '<em>Radio Button</em>'.
	 * @see org.branelia.screens.RadioButton
	 */
	EClass getRadioButton();

	/**
	 * Returns the meta object for the attribute '{@link org.branelia.screens.RadioButton#isSelected
	 * <em>Selected</em>}'.
	 * @return the meta object for the attribute '<em>Selected</em>'.
	 * @see org.branelia.screens.RadioButton#isSelected()
	 * @see #getRadioButton()
	 */
	EAttribute getRadioButton_Selected();

	/**
	 * Returns the meta object for the attribute '{@link org.branelia.screens.RadioButton#getText <em>Text</em>}'.
	 * @return the meta object for the attribute '<em>Text</em>'.
	 * @see org.branelia.screens.RadioButton#getText()
	 * @see #getRadioButton()
	 */
	EAttribute getRadioButton_Text();

	/**
	 * Returns the meta object for class '{@link org.branelia.screens.RadioButtonGroup <em>Radio Button Group</em>}'.
	 * @return the meta object for class '<em>Radio Button Group</em>'.
	 * @see org.branelia.screens.RadioButtonGroup
	 */
	EClass getRadioButtonGroup();

	/**
	 * Returns the meta object for the containment reference list '
	 * {@link org.branelia.screens.RadioButtonGroup#getRadioButtons <em>Radio Buttons</em>}'.
	 * @return the meta object for the containment reference list '<em>Radio Buttons</em>'.
	 * @see org.branelia.screens.RadioButtonGroup#getRadioButtons()
	 * @see #getRadioButtonGroup()
	 */
	EReference getRadioButtonGroup_RadioButtons();

	/**
	 * Returns the meta object for class '{@link org.branelia.screens.StaticText <em>Static Text</em>}'.
	 * @return the meta object for class '<em>Static Text</em>'.
	 * @see org.branelia.screens.StaticText
	 */
	EClass getStaticText();

	/**
	 * Returns the meta object for the attribute '{@link org.branelia.screens.StaticText#getText <em>Text</em>}'.
	 * @return the meta object for the attribute '<em>Text</em>'.
	 * @see org.branelia.screens.StaticText#getText()
	 * @see #getStaticText()
	 */
	EAttribute getStaticText_Text();

	/**
	 * Returns the factory that creates the instances of the model.
	 * @return the factory that creates the instances of the model.
	 */
	ScreensFactory getScreensFactory();

	/**
	 * Defines literals for the meta objects that represent
	 * <ul>
	 * <li>each class,</li>
	 * <li>and each feature of each class</li>
	 * </ul>
	 */
	interface Literals {
		/**
		 * The meta object literal for the '{@link org.branelia.screens.impl.ScreenImpl <em>Screen</em>}' class.
		 * @see org.branelia.screens.impl.ScreenImpl
		 * @see org.branelia.screens.impl.ScreensPackageImpl#getScreen()
		 */
		EClass SCREEN = eINSTANCE.getScreen();

		/**
		 * The meta object literal for the '<em><b>Image Path</b></em>' attribute feature.
		 */
		EAttribute SCREEN__IMAGE_PATH = eINSTANCE.getScreen_ImagePath();

		/**
		 * The meta object literal for the '<em><b>Name</b></em>' attribute feature.
		 */
		EAttribute SCREEN__NAME = eINSTANCE.getScreen_Name();

		/**
		 * The meta object literal for the '<em><b>Components</b></em>' containment reference list feature.
		 */
		EReference SCREEN__COMPONENTS = eINSTANCE.getScreen_Components();

		/**
		 * The meta object literal for the '{@link org.branelia.screens.impl.ComponentImpl <em>Component</em>}' class.
		 * @see org.branelia.screens.impl.ComponentImpl
		 * @see org.branelia.screens.impl.ScreensPackageImpl#getComponent()
		 */
		EClass COMPONENT = eINSTANCE.getComponent();

		/**
		 * The meta object literal for the '<em><b>Name</b></em>' attribute feature.
		 */
		EAttribute COMPONENT__NAME = eINSTANCE.getComponent_Name();

		/**
		 * The meta object literal for the '{@link org.branelia.screens.impl.ButtonImpl <em>Button</em>}' class.
		 * @see org.branelia.screens.impl.ButtonImpl
		 * @see org.branelia.screens.impl.ScreensPackageImpl#getButton()
		 */
		EClass BUTTON = eINSTANCE.getButton();

		/**
		 * The meta object literal for the '<em><b>Text</b></em>' attribute feature.
		 */
		EAttribute BUTTON__TEXT = eINSTANCE.getButton_Text();

		/**
		 * The meta object literal for the '{@link org.branelia.screens.impl.CheckBoxImpl <em>Check Box</em>}' class.
		 * @see org.branelia.screens.impl.CheckBoxImpl
		 * @see org.branelia.screens.impl.ScreensPackageImpl#getCheckBox()
		 */
		EClass CHECK_BOX = eINSTANCE.getCheckBox();

		/**
		 * The meta object literal for the '<em><b>Chcecked</b></em>' attribute feature.
		 */
		EAttribute CHECK_BOX__CHCECKED = eINSTANCE.getCheckBox_Chcecked();

		/**
		 * The meta object literal for the '<em><b>Text</b></em>' attribute feature.
		 */
		EAttribute CHECK_BOX__TEXT = eINSTANCE.getCheckBox_Text();

		/**
		 * The meta object literal for the '{@link org.branelia.screens.impl.ComboBoxImpl <em>Combo Box</em>}' class.
		 * @see org.branelia.screens.impl.ComboBoxImpl
		 * @see org.branelia.screens.impl.ScreensPackageImpl#getComboBox()
		 */
		EClass COMBO_BOX = eINSTANCE.getComboBox();

		/**
		 * The meta object literal for the '<em><b>List</b></em>' attribute list feature.
		 */
		EAttribute COMBO_BOX__LIST = eINSTANCE.getComboBox_List();

		/**
		 * The meta object literal for the '{@link org.branelia.screens.impl.EditImpl <em>Edit</em>}' class.
		 * @see org.branelia.screens.impl.EditImpl
		 * @see org.branelia.screens.impl.ScreensPackageImpl#getEdit()
		 */
		EClass EDIT = eINSTANCE.getEdit();

		/**
		 * The meta object literal for the '<em><b>Text</b></em>' attribute feature.
		 */
		EAttribute EDIT__TEXT = eINSTANCE.getEdit_Text();

		/**
		 * The meta object literal for the '<em><b>Label</b></em>' attribute feature.
		 */
		EAttribute EDIT__LABEL = eINSTANCE.getEdit_Label();

		/**
		 * The meta object literal for the '{@link org.branelia.screens.impl.GroupImpl <em>Group</em>}' class.
		 * @see org.branelia.screens.impl.GroupImpl
		 * @see org.branelia.screens.impl.ScreensPackageImpl#getGroup()
		 */
		EClass GROUP = eINSTANCE.getGroup();

		/**
		 * The meta object literal for the '<em><b>Components</b></em>' containment reference list feature.
		 */
		EReference GROUP__COMPONENTS = eINSTANCE.getGroup_Components();

		/**
		 * The meta object literal for the '{@link org.branelia.screens.impl.HyperLinkImpl <em>Hyper Link</em>}' class.
		 * @see org.branelia.screens.impl.HyperLinkImpl
		 * @see org.branelia.screens.impl.ScreensPackageImpl#getHyperLink()
		 */
		EClass HYPER_LINK = eINSTANCE.getHyperLink();

		/**
		 * The meta object literal for the '<em><b>Text</b></em>' attribute feature.
		 */
		EAttribute HYPER_LINK__TEXT = eINSTANCE.getHyperLink_Text();

		/**
		 * The meta object literal for the '{@link org.branelia.screens.impl.ImageImpl <em>Image</em>}' class.
		 * @see org.branelia.screens.impl.ImageImpl
		 * @see org.branelia.screens.impl.ScreensPackageImpl#getImage()
		 */
		EClass IMAGE = eINSTANCE.getImage();

		/**
		 * The meta object literal for the '<em><b>File Path</b></em>' attribute feature.
		 */
		EAttribute IMAGE__FILE_PATH = eINSTANCE.getImage_FilePath();

		/**
		 * The meta object literal for the '<em><b>Alternative Text</b></em>' attribute feature.
		 */
		EAttribute IMAGE__ALTERNATIVE_TEXT = eINSTANCE.getImage_AlternativeText();

		/**
		 * The meta object literal for the '{@link org.branelia.screens.impl.ListViewImpl <em>List View</em>}' class.
		 * @see org.branelia.screens.impl.ListViewImpl
		 * @see org.branelia.screens.impl.ScreensPackageImpl#getListView()
		 */
		EClass LIST_VIEW = eINSTANCE.getListView();

		/**
		 * The meta object literal for the '{@link org.branelia.screens.impl.RepeatableGroupImpl
		 * <em>Repeatable Group</em>}' class.
		 * @see org.branelia.screens.impl.RepeatableGroupImpl
		 * @see org.branelia.screens.impl.ScreensPackageImpl#getRepeatableGroup()
		 */
		EClass REPEATABLE_GROUP = eINSTANCE.getRepeatableGroup();

		/**
		 * The meta object literal for the '{@link org.branelia.screens.impl.RadioButtonImpl <em>Radio Button</em>}'
		 * class.
		 * @see org.branelia.screens.impl.RadioButtonImpl
		 * @see org.branelia.screens.impl.ScreensPackageImpl#getRadioButton()
		 */
		EClass RADIO_BUTTON = eINSTANCE.getRadioButton();

		/**
		 * The meta object literal for the '<em><b>Selected</b></em>' attribute feature.
		 */
		EAttribute RADIO_BUTTON__SELECTED = eINSTANCE.getRadioButton_Selected();

		/**
		 * The meta object literal for the '<em><b>Text</b></em>' attribute feature.
		 */
		EAttribute RADIO_BUTTON__TEXT = eINSTANCE.getRadioButton_Text();

		/**
		 * The meta object literal for the '{@link org.branelia.screens.impl.RadioButtonGroupImpl <em>Radio Button
		 * Group</em>}' class.
		 * @see org.branelia.screens.impl.RadioButtonGroupImpl
		 * @see org.branelia.screens.impl.ScreensPackageImpl#getRadioButtonGroup()
		 */
		EClass RADIO_BUTTON_GROUP = eINSTANCE.getRadioButtonGroup();

		/**
		 * The meta object literal for the '<em><b>Radio Buttons</b></em>' containment reference list feature.
		 */
		EReference RADIO_BUTTON_GROUP__RADIO_BUTTONS = eINSTANCE.getRadioButtonGroup_RadioButtons();

		/**
		 * The meta object literal for the '{@link org.branelia.screens.impl.StaticTextImpl <em>Static Text</em>}'
		 * class.
		 * @see org.branelia.screens.impl.StaticTextImpl
		 * @see org.branelia.screens.impl.ScreensPackageImpl#getStaticText()
		 */
		EClass STATIC_TEXT = eINSTANCE.getStaticText();

		/**
		 * The meta object literal for the '<em><b>Text</b></em>' attribute feature.
		 */
		EAttribute STATIC_TEXT__TEXT = eINSTANCE.getStaticText_Text();

	}

} //ScreensPackage
