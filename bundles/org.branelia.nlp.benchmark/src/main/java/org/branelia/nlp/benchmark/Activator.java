/*
 * Keeps the benchmark bundle's running plug-in instance in a static field, which getDefault hands
 * out between start and stop.
 */
package org.branelia.nlp.benchmark;

import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

/**
 * The activator of the benchmark bundle: its preference store (listAdditionalAnnotations).
 */
public class Activator extends AbstractUIPlugin {

	public static final String PLUGIN_ID = "org.branelia.nlp.benchmark";

	private static Activator plugin;

	@Override
	public void start(BundleContext context) throws Exception {
		super.start(context);
		plugin = this;
	}

	@Override
	public void stop(BundleContext context) throws Exception {
		// Cleared before the superclass stops, so getDefault returns null once stopping begins.
		plugin = null;
		super.stop(context);
	}

	public static Activator getDefault() {
		return plugin;
	}
}
