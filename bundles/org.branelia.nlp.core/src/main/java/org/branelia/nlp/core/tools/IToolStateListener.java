package org.branelia.nlp.core.tools;

/**
 * Told when a tool is enabled, disabled, initialised or disposed through the
 * {@link ProcessingToolsManager}.
 */
public interface IToolStateListener {

	/**
	 * Receives the tool itself; read the new state from isEnabled and isDisposed.
	 */
	void notifyToolStateChanged(IProcessingTool tool);
}
