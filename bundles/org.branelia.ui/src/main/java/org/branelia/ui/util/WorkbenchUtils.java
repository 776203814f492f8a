package org.branelia.ui.util;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.swt.custom.BusyIndicator;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.WorkbenchException;
import org.eclipse.ui.internal.StartupThreading;
import org.eclipse.ui.internal.StartupThreading.StartupRunnable;
import org.eclipse.ui.internal.WorkbenchMessages;
import org.eclipse.ui.internal.WorkbenchWindow;

/**
 * Utility methods for Eclipse Workbench
 */
public class WorkbenchUtils {
	
	/**
	 * Create a new workbench window for the default perspective without showing it
	 * @param workbench Instance of the main workbench
	 * @return Instantiated Workbench window
	 * @throws WorkbenchException 
	 */
	public static IWorkbenchWindow openWindowHidden(IWorkbench workbench) throws WorkbenchException {
		// A null input is passed; the window is created but never opened.
		return openWorkbenchWindow(workbench.getPerspectiveRegistry().getDefaultPerspective(), null);
	}
	
	/**
	 * Creates the workbench window while showing the busy indicator.
	 */
	private static IWorkbenchWindow openWorkbenchWindow(final String perspID, final IAdaptable input) throws WorkbenchException {
		// The array carries either the window or the exception out of the runnable, because the
		// lambda-style body cannot return or throw checked exceptions.
		final Object[] result = new Object[1];
        BusyIndicator.showWhile(null, new Runnable() {
            @Override
			public void run() {
                try {
                    result[0] = busyOpenWorkbenchWindow(perspID, input);
                } catch (WorkbenchException e) {
                    result[0] = e;
                }
            }
        });
        if (result[0] instanceof IWorkbenchWindow) {
            return (IWorkbenchWindow) result[0];
        } else if (result[0] instanceof WorkbenchException) {
            throw (WorkbenchException) result[0];
        }
        //Unexpected error
        throw new WorkbenchException(WorkbenchMessages.WorkbenchPage_AbnormalWorkbenchCondition);
	}
	
	/**
     * Creates a new workbench window.
     * 
     * @param perspID
     *            the perspective id for the window, or <code>null</code>
     * @param input
     *            the page input
     * @return the new workbench window
     * @throws WorkbenchException
     *             if the window could not be created
     * 
     */
    private static IWorkbenchWindow busyOpenWorkbenchWindow(final String perspID, final IAdaptable input) throws WorkbenchException {
		// Create a workbench window.
        final WorkbenchWindow newWindowArray[] = new WorkbenchWindow[1];
        StartupThreading.runWithWorkbenchExceptions(new StartupRunnable() {

            @Override
			public void runWithException() throws WorkbenchException {
                // Each step runs through StartupThreading so the work happens on the UI thread
                // during startup.
                newWindowArray[0] = newWorkbenchWindow();
            }
        });
        final WorkbenchWindow newWindow = newWindowArray[0];
        // Create the shell and widgets to match current shell style
        StartupThreading.runWithoutExceptions(new StartupRunnable() {

            @Override
			public void runWithException() {
                newWindow.getShell().setVisible(false);
            }
        });
        final WorkbenchException exceptions[] = new WorkbenchException[1];
               
        if (perspID != null) {
            // The runnable body is empty, so exceptions[0] is never set and the check below never
            // throws.
            StartupThreading.runWithWorkbenchExceptions(new StartupRunnable() {

                @Override
				public void runWithException() throws WorkbenchException {
                }
            });
        }
        if (exceptions[0] != null) {
            throw exceptions[0];
        }
        
        StartupThreading.runWithWorkbenchExceptions(new StartupRunnable() {

            @Override
			public void runWithException() {
            }

        });
        return newWindow;
    }
    
    /**
     * Creates a new workbench window.
     */
    private static WorkbenchWindow newWorkbenchWindow() throws WorkbenchException {
        // Opened through the public API; the 4.x WorkbenchWindow has no numbered constructor.
        return (WorkbenchWindow) PlatformUI.getWorkbench().openWorkbenchWindow(null);
    }
}
