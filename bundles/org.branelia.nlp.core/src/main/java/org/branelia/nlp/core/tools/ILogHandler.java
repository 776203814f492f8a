package org.branelia.nlp.core.tools;

/**
 * Receives the entries of the {@link ProcessingLogger}. Handlers are contributed through the
 * extension point org.branelia.nlp.core.logHandlers or added with
 * {@link ProcessingLogger#addLogHandler(ILogHandler)}.
 */
public interface ILogHandler {

	/**
	 * Gets every entry; its tool is null for controller messages and its target may be null.
	 */
	void newLogEntry(LogEntry logEntry);
}
