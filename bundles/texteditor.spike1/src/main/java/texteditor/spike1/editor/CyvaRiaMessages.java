/*
 * Loads the texteditor.spike1.editor.CyvaRiaMessages bundle in two forms. NLS fills the public
 * static string fields. The raw ResourceBundle is kept for ContentAssistAction, which reads its
 * keys under the "ContentAssistProposal." prefix.
 */
package texteditor.spike1.editor;

import java.util.ResourceBundle;

import org.eclipse.osgi.util.NLS;

/**
 * The messages to be rendered by the CyvaRia.
 * 
 *
 */
public class CyvaRiaMessages extends NLS {
	private static final String BUNDLE_NAME = "texteditor.spike1.editor.CyvaRiaMessages";
	private static ResourceBundle fBundle= ResourceBundle.getBundle(BUNDLE_NAME);
	public static String ContentAssistProposal_label;
	public static String ContentAssistProposal_tooltip;
	public static String ContentAssistProposal_description;
	
	
	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, CyvaRiaMessages.class);
	}
	
	public static ResourceBundle getResourceBundle() {
		return fBundle;
	}
}
