package org.branelia.nlp.core.tools;

import java.util.Date;
import java.util.logging.Level;

/**
 * One entry of the processing log: a message about a tool (null for the controller itself) and
 * the object it concerns, stamped with its creation time.
 */
public class LogEntry {

	private final String message;
	private final IProcessingTool tool;
	private final Object target;
	/**
	 * Taken when the entry is created, not when a handler receives it.
	 */
	private final Date date = new Date();
	private Level level = Level.INFO;

	public LogEntry(String message, IProcessingTool tool, Object target) {
		this.message = message;
		this.tool = tool;
		this.target = target;
	}

	/**
	 * Package-private: outside this package every entry is INFO.
	 */
	LogEntry(String message, IProcessingTool tool, Object target, Level level) {
		this(message, tool, target);
		this.level = level;
	}

	public String getMessage() {
		return message;
	}

	public IProcessingTool getTool() {
		return tool;
	}

	public Object getTarget() {
		return target;
	}

	public Date getDate() {
		return date;
	}

	public Level getLevel() {
		return level;
	}

	@Override
	public String toString() {
		// Gives level | date : tool name or - : message, with : target appended only when a target
		// is set.
		return level + " | " + date + " : " + (tool != null ? tool.getName() : "-") + " : " + message
				+ (target != null ? " : " + target : "");
	}
}
