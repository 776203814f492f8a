/*
 * Implements a repeatable group that reuses the group's child list and differs only in the meta
 * class it reports.
 */
package org.branelia.screens.impl;

import org.eclipse.emf.ecore.EClass;
import org.branelia.screens.RepeatableGroup;
import org.branelia.screens.ScreensPackage;

public class RepeatableGroupImpl extends GroupImpl implements RepeatableGroup {
	protected RepeatableGroupImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return ScreensPackage.Literals.REPEATABLE_GROUP;
	}

} //RepeatableGroupImpl
