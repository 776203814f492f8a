package org.branelia.screens;

import org.eclipse.emf.ecore.EFactory;
import org.branelia.screens.impl.ScreensFactoryImpl;

/**
 * The <b>Factory</b> for the model. It provides a create method for each non-abstract class of the model.
 * @see org.branelia.screens.ScreensPackage
 */
public interface ScreensFactory extends EFactory {
	/**
	 * The singleton instance of the factory.
	 */
	ScreensFactory eINSTANCE = ScreensFactoryImpl.init();

	/**
	 * Returns a new object of class '<em>Screen</em>'.
	 * @return a new object of class '<em>Screen</em>'.
	 */
	Screen createScreen();

	/**
	 * Returns a new object of class '<em>Button</em>'.
	 * @return a new object of class '<em>Button</em>'.
	 */
	Button createButton();

	/**
	 * Returns a new object of class '<em>Check Box</em>'.
	 * @return a new object of class '<em>Check Box</em>'.
	 */
	CheckBox createCheckBox();

	/**
	 * Returns a new object of class '<em>Combo Box</em>'.
	 * @return a new object of class '<em>Combo Box</em>'.
	 */
	ComboBox createComboBox();

	/**
	 * Returns a new object of class '<em>Edit</em>'.
	 * @return a new object of class '<em>Edit</em>'.
	 */
	Edit createEdit();

	/**
	 * Returns a new object of class '<em>Group</em>'.
	 * @return a new object of class '<em>Group</em>'.
	 */
	Group createGroup();

	/**
	 * Returns a new object of class '<em>Hyper Link</em>'.
	 * @return a new object of class '<em>Hyper Link</em>'.
	 */
	HyperLink createHyperLink();

	/**
	 * Returns a new object of class '<em>Image</em>'.
	 * @return a new object of class '<em>Image</em>'.
	 */
	Image createImage();

	/**
	 * Returns a new object of class '<em>List View</em>'.
	 * @return a new object of class '<em>List View</em>'.
	 */
	ListView createListView();

	/**
	 * Returns a new object of class '<em>Repeatable Group</em>'.
	 * @return a new object of class '<em>Repeatable Group</em>'.
	 */
	RepeatableGroup createRepeatableGroup();

	/**
	 * Returns a new object of class '<em>Radio Button</em>'.
	 * @return a new object of class '<em>Radio Button</em>'.
	 */
	RadioButton createRadioButton();

	/**
	 * Returns a new object of class '<em>Radio Button Group</em>'.
	 * @return a new object of class '<em>Radio Button Group</em>'.
	 */
	RadioButtonGroup createRadioButtonGroup();

	/**
	 * Returns a new object of class '<em>Static Text</em>'.
	 * @return a new object of class '<em>Static Text</em>'.
	 */
	StaticText createStaticText();

	/**
	 * Returns the package supported by this factory.
	 * @return the package supported by this factory.
	 */
	ScreensPackage getScreensPackage();

} //ScreensFactory
