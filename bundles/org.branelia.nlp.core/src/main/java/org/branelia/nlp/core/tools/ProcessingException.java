package org.branelia.nlp.core.tools;

/**
 * Raised by a processing tool when it cannot initialise, process or dispose.
 */
public class ProcessingException extends Exception {

	private static final long serialVersionUID = 1L;

	/**
	 * Only a message is kept; no cause can be attached, so a wrapped exception keeps its text but
	 * not its stack trace.
	 */
	public ProcessingException(String message) {
		super(message);
	}
}
