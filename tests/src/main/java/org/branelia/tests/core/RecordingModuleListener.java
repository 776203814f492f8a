/*
 * Listener registered by the plug-in that stores every change provider it is given in a static
 * list, read and cleared by the notification test. It declares Module as its one supported type.
 */
package org.branelia.tests.core;

import java.util.ArrayList;
import java.util.List;

import org.branelia.model.module.Module;
import org.branelia.notification.UCProjectListenerAdapter;

/** Contributed to org.branelia.notification.ucprojectListeners by tests/plugin.xml; keeps what it is told. */
public class RecordingModuleListener extends UCProjectListenerAdapter {

	/**
	 * Static so the test can read what the instance created by the platform received.
	 */
	static final List<Object> received = new ArrayList<Object>();

	@Override
	protected void registerSupportedTypes() {
		// Module is the only type added to supportedTypes.
		supportedTypes.add(Module.class);
	}

	@Override
	public void notifyChange(Object changeProvider) {
		received.add(changeProvider);
	}
}
