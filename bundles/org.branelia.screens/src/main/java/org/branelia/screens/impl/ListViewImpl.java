/*
 * Implements the list view component, adding only its own meta class over the base component.
 */
package org.branelia.screens.impl;

import org.eclipse.emf.ecore.EClass;
import org.branelia.screens.ListView;
import org.branelia.screens.ScreensPackage;

public class ListViewImpl extends ComponentImpl implements ListView {
	protected ListViewImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return ScreensPackage.Literals.LIST_VIEW;
	}

} //ListViewImpl
