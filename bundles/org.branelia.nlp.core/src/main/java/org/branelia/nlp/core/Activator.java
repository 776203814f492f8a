package org.branelia.nlp.core;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

/**
 * The activator of the NLP core bundle: its preference store (listTemporaryAnnotations,
 * listToolsDisabled) and its log.
 */
public class Activator extends AbstractUIPlugin {

	public static final String PLUGIN_ID = "org.branelia.nlp.core";

	private static Activator plugin;

	@Override
	public void start(BundleContext context) throws Exception {
		super.start(context);
		plugin = this;
	}

	@Override
	public void stop(BundleContext context) throws Exception {
		// Cleared before super.stop, so getDefault returns null once stopping begins.
		plugin = null;
		super.stop(context);
	}

	public static Activator getDefault() {
		return plugin;
	}

	public static void log(IStatus status) {
		// Throws NullPointerException when called before start or after stop, since getDefault is
		// then null.
		getDefault().getLog().log(status);
	}
}
