package org.branelia.ui.importWizards;

/**
 * Supplies the requirements text to import.
 */
public interface ImportReqsTextProvider {
	/**
	 * Returns the raw requirements text that the wizard marks up and imports.
	 */
	public String getRequirementsText();
}
