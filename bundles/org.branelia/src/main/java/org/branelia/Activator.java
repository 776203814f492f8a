package org.branelia;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Plugin;
import org.eclipse.core.runtime.Status;
import org.osgi.framework.BundleContext;

/**
 * The activator class controls the plug-in life cycle
 */
public class Activator extends Plugin {

	// The plug-in ID
	public static final String PLUGIN_ID = "org.branelia";

	// The shared instance
	private static Activator plugin;

	@Override
	public void start(BundleContext context) throws Exception {
		super.start(context);
		// Set after super.start, so getDefault returns the instance only once the plug-in has
		// started.
		plugin = this;
	}

	@Override
	public void stop(BundleContext context) throws Exception {
		plugin = null;
		super.stop(context);
	}

	/**
	 * Returns the shared instance
	 *
	 * @return the shared instance
	 */
	public static Activator getDefault() {
		return plugin;
	}

	public static void log(IStatus status) {
		// Needs a started plug-in, because getDefault() is null before start and after stop.
		getDefault().getLog().log(status);
	}

	public static void logError(int severity, Exception e) {
		// The exception's message becomes the status message, under PLUGIN_ID.
		log(new Status(severity, PLUGIN_ID, e.getMessage(), e));
	}
}
