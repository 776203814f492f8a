/*
 * Turns an Ecore class of the screens package into a new, empty model object. create(EClass)
 * switches on the class's classifier id and calls one typed create method per concrete class, and
 * each of those only instantiates the matching Impl class. init() first asks the global EPackage
 * registry for the factory registered under the package's namespace URI. It builds a fresh factory
 * when none is registered or the lookup throws. getScreensPackage reaches the package through the
 * link EFactoryImpl keeps to it.
 */
package org.branelia.screens.impl;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;
import org.branelia.screens.Button;
import org.branelia.screens.CheckBox;
import org.branelia.screens.ComboBox;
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
 * An implementation of the model <b>Factory</b>: one create method per non-abstract class.
 */
public class ScreensFactoryImpl extends EFactoryImpl implements ScreensFactory {
	/**
	 * Creates the default factory implementation, or the one registered for the package's nsURI.
	 */
	public static ScreensFactory init() {
		try {
			// The registry lookup can throw, for example while a registered descriptor is being
			// resolved. Any exception is logged and not rethrown, so the caller still gets the new
			// factory built below.
			final ScreensFactory theScreensFactory = (ScreensFactory) EPackage.Registry.INSTANCE
					.getEFactory(ScreensPackage.eNS_URI);
			if (theScreensFactory != null) {
				return theScreensFactory;
			}
		}
		catch (final Exception exception) {
			EcorePlugin.INSTANCE.log(exception);
		}
		return new ScreensFactoryImpl();
	}

	public ScreensFactoryImpl() {
		super();
	}

	@Override
	public EObject create(EClass eClass) {
		// The ids are the classifier ids fixed in ScreensPackage. COMPONENT has no case because
		// ScreensPackageImpl declares Component abstract. Asking for it therefore ends in the
		// IllegalArgumentException below, like any other id without a case.
		switch (eClass.getClassifierID()) {
			case ScreensPackage.SCREEN :
				return createScreen();
			case ScreensPackage.BUTTON :
				return createButton();
			case ScreensPackage.CHECK_BOX :
				return createCheckBox();
			case ScreensPackage.COMBO_BOX :
				return createComboBox();
			case ScreensPackage.EDIT :
				return createEdit();
			case ScreensPackage.GROUP :
				return createGroup();
			case ScreensPackage.HYPER_LINK :
				return createHyperLink();
			case ScreensPackage.IMAGE :
				return createImage();
			case ScreensPackage.LIST_VIEW :
				return createListView();
			case ScreensPackage.REPEATABLE_GROUP :
				return createRepeatableGroup();
			case ScreensPackage.RADIO_BUTTON :
				return createRadioButton();
			case ScreensPackage.RADIO_BUTTON_GROUP :
				return createRadioButtonGroup();
			case ScreensPackage.STATIC_TEXT :
				return createStaticText();
			default :
				throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
		}
	}

	public Screen createScreen() {
		// The object starts with no container and its fields at their declared defaults. For
		// example, a StaticText starts with text equal to null until setText is called.
		final ScreenImpl screen = new ScreenImpl();
		return screen;
	}

	public Button createButton() {
		final ButtonImpl button = new ButtonImpl();
		return button;
	}

	public CheckBox createCheckBox() {
		final CheckBoxImpl checkBox = new CheckBoxImpl();
		return checkBox;
	}

	public ComboBox createComboBox() {
		final ComboBoxImpl comboBox = new ComboBoxImpl();
		return comboBox;
	}

	public Edit createEdit() {
		final EditImpl edit = new EditImpl();
		return edit;
	}

	public Group createGroup() {
		final GroupImpl group = new GroupImpl();
		return group;
	}

	public HyperLink createHyperLink() {
		final HyperLinkImpl hyperLink = new HyperLinkImpl();
		return hyperLink;
	}

	public Image createImage() {
		final ImageImpl image = new ImageImpl();
		return image;
	}

	public ListView createListView() {
		final ListViewImpl listView = new ListViewImpl();
		return listView;
	}

	public RepeatableGroup createRepeatableGroup() {
		// RepeatableGroup has Group as its supertype in the package, yet it gets its own Impl
		// class, so create never hands out a plain GroupImpl for it.
		final RepeatableGroupImpl repeatableGroup = new RepeatableGroupImpl();
		return repeatableGroup;
	}

	public RadioButton createRadioButton() {
		final RadioButtonImpl radioButton = new RadioButtonImpl();
		return radioButton;
	}

	public RadioButtonGroup createRadioButtonGroup() {
		final RadioButtonGroupImpl radioButtonGroup = new RadioButtonGroupImpl();
		return radioButtonGroup;
	}

	public StaticText createStaticText() {
		final StaticTextImpl staticText = new StaticTextImpl();
		return staticText;
	}

	public ScreensPackage getScreensPackage() {
		// The cast holds when the package this factory is attached to is the screens package, as
		// ScreensPackageImpl arranges in its constructor.
		return (ScreensPackage) getEPackage();
	}

} //ScreensFactoryImpl
