package org.branelia.notification;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Plugin;
import org.eclipse.core.runtime.Status;
import org.osgi.framework.BundleContext;
import org.branelia.notification.internal.NotificationServiceImpl;

/**
 * It adds the service {@link NotificationService}. 
 * The service listens for the changes in model, and 
 * notifies all subscribed listeners. 
 * By default the listeners are detected using the extension point "ucprojectListeners" 
 * 
 */
public class NotificationActivator extends Plugin {
	
	public static final String PLUGIN_ID = "org.branelia.notification";

	private static NotificationActivator plugin;

	private NotificationServiceImpl notificationService;

	public static boolean NOTIFICATIONS_TRACKING;
	
	@Override
	public void start(BundleContext context) throws Exception {
		super.start(context);
		plugin = this;
				
		// Tracing is on only when the plugin runs in debug mode and the option is set to "true" in
		// any case; a missing option gives null, which equalsIgnoreCase treats as false.
		NOTIFICATIONS_TRACKING = isDebugging() && "true".equalsIgnoreCase(Platform
				.getDebugOption("org.branelia.notification/debug/notifications"));
		
		// The service is created after plugin is set because its constructor logs through
		// getDefault(); creating it earlier would make those log calls fail on null.
		notificationService = new NotificationServiceImpl();
	}

	@Override
	public void stop(BundleContext context) throws Exception {
		// Listeners registered with the workspace and editing domains stay in place after stop;
		// only the static reference is dropped.
		plugin = null;
		super.stop(context);
	}

	public static NotificationActivator getDefault() {
		return plugin;
	}
	
	/**
	 * Helper method for adding new log message to the Eclipse build-in log
	 * @param severity
	 * @param message
	 * @param exception
	 */
	public void log(int severity,String message, Throwable exception){
		log(new Status(severity,PLUGIN_ID,message,exception));
		
	}

	/**
	 * Helper method for adding new log message to the Eclipse build-in log
	 * @param status
	 */
	public void log(IStatus status) {
		this.getLog().log(status);
	}

	/**
	 * Returns the service holder 
	 * @return notification service instance
	 */
	public NotificationService getNotificationService() {
		return notificationService;
	}
	
}
