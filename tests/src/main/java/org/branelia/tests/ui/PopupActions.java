/*
 * Creates a pop-up menu action delegate from its class name the way the workbench would. It scans
 * org.eclipse.ui.popupMenus object contributions whose objectClass names the selected element's
 * class, a superclass or an interface. From those, it instantiates the first action whose class
 * attribute matches. An object delegate is then given the active workbench part. When no
 * contribution matches, the method throws AssertionError so a test sees the missing contribution
 * as a failure.
 */
package org.branelia.tests.ui;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.Platform;
import org.eclipse.ui.IActionDelegate;
import org.eclipse.ui.IObjectActionDelegate;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.PlatformUI;

/**
 * Makes pop-up menu action delegates the way the workbench does: from the org.eclipse.ui.popupMenus
 * object contribution that declares them, for an element of the contribution's object class.
 */
public class PopupActions {

	public static IActionDelegate create(String delegateClass, Object selected) throws Exception {
		for (IConfigurationElement contribution : Platform.getExtensionRegistry()
				.getConfigurationElementsFor("org.eclipse.ui.popupMenus")) {
			// objectClass is matched only by exact name against the collected type names. For
			// example, a selection whose class implements IProject matches a contribution for
			// org.eclipse.core.resources.IProject.
			if (!"objectContribution".equals(contribution.getName())
					|| !typeNames(selected.getClass()).contains(contribution.getAttribute("objectClass"))) {
				continue;
			}
			for (IConfigurationElement action : contribution.getChildren("action")) {
				if (delegateClass.equals(action.getAttribute("class"))) {
					IActionDelegate delegate = (IActionDelegate) action.createExecutableExtension("class");
					if (delegate instanceof IObjectActionDelegate) {
						IWorkbenchPart part = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage()
								.getActivePart();
						((IObjectActionDelegate) delegate).setActivePart(null, part);
					}
					return delegate;
				}
			}
		}
		throw new AssertionError(delegateClass + " is not contributed for " + selected.getClass().getName());
	}

	private static List<String> typeNames(Class<?> type) {
		List<String> names = new ArrayList<>();
		// Walks the superclass chain up to Object, adding each class and, recursively, every
		// interface it declares. A name reached twice is listed twice, which contains ignores.
		for (Class<?> c = type; c != null; c = c.getSuperclass()) {
			names.add(c.getName());
			addInterfaces(c, names);
		}
		return names;
	}

	private static void addInterfaces(Class<?> type, List<String> names) {
		for (Class<?> i : type.getInterfaces()) {
			names.add(i.getName());
			addInterfaces(i, names);
		}
	}
}
