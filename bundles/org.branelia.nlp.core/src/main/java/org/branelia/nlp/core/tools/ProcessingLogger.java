/*
 * Collects log handlers from extension contributions when built, then passes each logged message,
 * wrapped in one LogEntry, to every handler in the order they were added. The handler list is
 * copy-on-write, so handlers can be added or removed while entries are being dispatched. Only code
 * in this package can construct it.
 */
package org.branelia.nlp.core.tools;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.logging.Level;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.Platform;
import org.branelia.nlp.core.Activator;

/**
 * Hands the entries of a processing run to the log handlers: those contributed through the
 * extension point org.branelia.nlp.core.logHandlers (element "handler", attribute "class") and
 * those added at run time.
 */
public class ProcessingLogger {

	public static final String LOG_HANDLERS_EXTENSION_POINT = "org.branelia.nlp.core.logHandlers";

	private final List<ILogHandler> handlers = new CopyOnWriteArrayList<ILogHandler>();

	ProcessingLogger() {
		for (IConfigurationElement element : Platform.getExtensionRegistry()
				.getConfigurationElementsFor(LOG_HANDLERS_EXTENSION_POINT)) {
			try {
				// A contribution whose handler cannot be created is logged and skipped, so the
				// remaining handlers still load.
				handlers.add((ILogHandler) element.createExecutableExtension("class"));
			} catch (CoreException e) {
				Activator.log(e.getStatus());
			}
		}
	}

	public void log(IProcessingTool tool, String message, Object target) {
		log(tool, message, target, Level.INFO);
	}

	public void log(IProcessingTool tool, String message, Object target, Level level) {
		// One entry is shared by all handlers, so they all see the same timestamp and level.
		LogEntry entry = new LogEntry(message, tool, target, level);
		// The loop walks a snapshot, so a handler added or removed during dispatch takes effect
		// from the next entry.
		for (ILogHandler handler : handlers) {
			handler.newLogEntry(entry);
		}
	}

	public void addLogHandler(ILogHandler handler) {
		handlers.add(handler);
	}

	public void removeLogHandler(ILogHandler handler) {
		handlers.remove(handler);
	}
}
