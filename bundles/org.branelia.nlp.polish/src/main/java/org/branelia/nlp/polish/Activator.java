package org.branelia.nlp.polish;

import org.eclipse.core.runtime.Plugin;
import org.osgi.framework.BundleContext;

/**
 * The activator of the Polish NLP plug-in; the tools and dictionaries find their data files
 * through its bundle.
 */
public class Activator extends Plugin {

	public static final String PLUGIN_ID = "org.branelia.nlp.polish";

	private static Activator plugin;

	@Override
	public void start(BundleContext context) throws Exception {
		super.start(context);
		// getDefault() returns null before start and after stop, so the dictionaries can only
		// resolve their files while the bundle is active.
		plugin = this;
	}

	@Override
	public void stop(BundleContext context) throws Exception {
		plugin = null;
		super.stop(context);
	}

	public static Activator getDefault() {
		return plugin;
	}
}
