package org.branelia.ui.navigator;

import java.io.IOException;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IStartup;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchListener;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.eclipse.ui.statushandlers.StatusManager;
import org.osgi.framework.BundleContext;
import org.branelia.model.project.UCProject;
import org.branelia.notification.NotificationActivator;

/**
 * The activator class controls the plug-in life cycle
 */
public class NavigatorActivator extends AbstractUIPlugin {

	private static boolean DEBUG = false;
	// The plug-in ID
	public static final String PLUGIN_ID = "org.branelia.ui.navigator";

	// The shared instance
	private static NavigatorActivator plugin;
	
	/**
	 * The constructor
	 */
	public NavigatorActivator() {
	}

	/*
	 * (non-Javadoc)
	 * @see org.eclipse.core.runtime.Plugin#start(org.osgi.framework.BundleContext)
	 */
	public void start(BundleContext context) throws Exception {
		super.start(context);
		// The shared instance is set only after the superclass has started, so getDefault()
		// returns null before start and after stop.
		plugin = this;
		// Tracing needs both the platform debug flag and this plug-in's trace option set to
		// "true"; either missing leaves debug() silent.
		DEBUG = isDebugging() &&
			"true".equalsIgnoreCase(Platform.getDebugOption("org.branelia.ui.navigator/debug/trace")); //$NON-NLS-1$ //$NON-NLS-2$
		// Registered at every start, so each activation adds one more shutdown listener to the
		// workbench.
		registerWorkbenchCloseListener();
	}

	private void registerWorkbenchCloseListener() {
		this.getWorkbench().addWorkbenchListener(new IWorkbenchListener() {
			@Override
			public boolean preShutdown(IWorkbench workbench, boolean forced) {
				final ShutdownConfirmation shutdownConfirmation = new ShutdownConfirmation();
				// The dialog must run on the UI thread; syncExec blocks until it finishes, so the
				// answer is ready before preShutdown returns.
				Display.getCurrent().syncExec(shutdownConfirmation);
				// Returning false vetoes the workbench shutdown.
				return shutdownConfirmation.isShutdownAllowed();
			}

			@Override
			public void postShutdown(IWorkbench workbench) {
				
			}
		});
	}
	/**
	 * Loaded at the workbench's early startup: starts this plug-in, so Exit asks also when no UC Navigator was open,
	 * and the notification service, so changes are recorded from the start.
	 */
	public static class Startup implements IStartup {
		public void earlyStartup() {
			NotificationActivator.getDefault().getNotificationService();
		}
	}
	/**
	 * Controls closing of workbench process (i.e. sure that all changes will be saved).
	 */
	private final class ShutdownConfirmation implements Runnable {

		/**
		 * Stays false unless run() grants shutdown, so a cancelled, dismissed or failed save keeps
		 * the workbench open.
		 */
		boolean shutdownAllowed = false;
		
		@Override
		public void run() {
			boolean changed = false;
			for (final IProject project : ResourcesPlugin.getWorkspace().getRoot().getProjects()) {
				UCProject adapter = project.getAdapter(UCProject.class);
				// unsaved as for the UC Navigator's saveable: the notification service recorded changes
				changed |= adapter != null && NotificationActivator.getDefault().getNotificationService().isChanged(project);
			}
			// With no change found, shutdown goes ahead without asking.
			if (!changed) {
				shutdownAllowed = true;
				return;
			}
			// buttons: 0 = yes, 1 = no, 2 = cancel
			final MessageDialog dlg = new MessageDialog(
					Display.getCurrent().getActiveShell(), 
					"Save resource", 
					null, 
					"Requirements artifacts were changed. Do you want to save changes?", 
					MessageDialog.INFORMATION,
					new String[] { IDialogConstants.YES_LABEL, IDialogConstants.NO_LABEL, IDialogConstants.CANCEL_LABEL }, 
					2
			);
			
			final int result = dlg.open();
			// A negative result means the dialog closed without a button; it is handled like
			// Cancel.
			if (result < 0 || result == 2) shutdownAllowed = false;
			else if (result == 1) {
				// not saved: the workbench's prompt for the UC Navigator's saveable does not ask again
				for (final IProject project : ResourcesPlugin.getWorkspace().getRoot().getProjects())
					NotificationActivator.getDefault().getNotificationService().clear(project);
				shutdownAllowed = true;
			}
			else if (result == 0) {try {
				saveProjects();
				shutdownAllowed = true;
			} catch (IOException e) {
				final IStatus status = new Status(IStatus.ERROR, NavigatorActivator.PLUGIN_ID, "Couldn't save all resources", e);
				// A failed save keeps shutdownAllowed false, so the workbench stays open after the
				// error is shown.
				StatusManager.getManager().handle(status, StatusManager.SHOW);
			}}
		}
		
		/**
		 * Projects that do not adapt to UCProject are skipped; the first IOException stops saving
		 * the rest.
		 */
		private void saveProjects() throws IOException {
			for (final IProject project : ResourcesPlugin.getWorkspace().getRoot().getProjects()) {
				UCProject ucproject = project.getAdapter(UCProject.class);
				if (ucproject != null) {
					ucproject.getEMFStorage().saveAll();
					// saved: the workbench's prompt for the UC Navigator's saveable does not ask again
					NotificationActivator.getDefault().getNotificationService().clear(project);
				}
			}
		}
		
		public boolean isShutdownAllowed() {
			return shutdownAllowed;
		}
		
	}
	/*
	 * (non-Javadoc)
	 * @see org.eclipse.core.runtime.Plugin#stop(org.osgi.framework.BundleContext)
	 */
	public void stop(BundleContext context) throws Exception {
		// Cleared before the superclass stops, so log(IStatus) then fails on a null instance.
		plugin = null;
		super.stop(context);
	}

	/**
	 * Returns the shared instance
	 *
	 * @return the shared instance
	 */
	public static NavigatorActivator getDefault() {
		return plugin;
	}

	public static ImageDescriptor getImageDescriptor(String path) {
		return imageDescriptorFromPlugin(PLUGIN_ID, path);
	}

	/**
	 * Null messages are ignored; source must be non-null when tracing is on.
	 */
	public static void debug(String msg, Class source) {
		if (DEBUG && msg != null) {
			System.out.println(source.getName() + ": " + msg);
		}
	}


	public static void log(Exception e) {
		IStatus status = new Status(IStatus.ERROR, PLUGIN_ID, null, e);
	}

	/** Adds the given status to the log. */
	public static void log(IStatus status) {
		// Needs a started plug-in, because getDefault() is null outside start/stop.
		getDefault().getLog().log(status);
	}

}
