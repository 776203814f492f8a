package org.branelia.ui;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

/**
 * The activator class controls the plug-in life cycle
 */
public class Activator extends AbstractUIPlugin {

	// The plug-in ID
	public static final String PLUGIN_ID = "org.branelia.ui"; //$NON-NLS-1$

	// The shared instance
	private static Activator plugin;

	/**
	 * The shared instance is set only after super.start completes, so getDefault returns null
	 * while the plug-in is still starting.
	 */
	public void start(BundleContext context) throws Exception {
		super.start(context);
		plugin = this;
	}

	public void stop(BundleContext context) throws Exception {
		// The instance is cleared before super.stop, so callers during shutdown see null from
		// getDefault.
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

	/**
	 * Returns the shell of the active workbench window, or null when no window is active.
	 */
	public static Shell getActiveWorkbenchShell() {
		// getDefault is null outside the start/stop window, and this call then throws
		// NullPointerException.
		IWorkbenchWindow window = getDefault().getWorkbench().getActiveWorkbenchWindow();
		return window == null ? null : window.getShell();
	}

	/**
	 * Returns an image descriptor for the image file under icons/ in this plug-in
	 *
	 * @param path the path relative to the icons folder
	 * @return the image descriptor
	 */
	public static ImageDescriptor getImageDescriptor(String path) {
		return imageDescriptorFromPlugin(PLUGIN_ID, "icons/" + path); //$NON-NLS-1$
	}
}
