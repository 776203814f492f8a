/*
 * Writes each log entry as one line to standard error, or a short notice instead when the entry or
 * its tool is null.
 */
package org.branelia.nlp.core.consolelogger;

import org.branelia.nlp.core.tools.ILogHandler;
import org.branelia.nlp.core.tools.IProcessingTool;
import org.branelia.nlp.core.tools.LogEntry;

public class ConsoleLogHandler implements ILogHandler {

	@Override
	public void newLogEntry(LogEntry logEntry) {
		if(logEntry == null)
		{
			System.err.println("Log entry is null");
			return;
		}
		
		IProcessingTool tool = logEntry.getTool();
		
		// Returning here keeps the later tool-name lookups from hitting a null tool.
		if(tool == null)
		{
			System.err.println("Tool is null "+logEntry);
			return;
		}
		
		// The name part appears only for a non-null, non-empty name, and the target part only when
		// a target is set.
		System.err.println(logEntry.getLevel().toString()+" | "+logEntry.getDate()+(((logEntry.getTool().getName()) != null && (!(logEntry.getTool().getName().equals(""))))?" : "+logEntry.getTool().getName():"")+" : "+logEntry.getMessage()+((logEntry.getTarget()!=null)?" : "+logEntry.getTarget().toString():""));		
	}
}
