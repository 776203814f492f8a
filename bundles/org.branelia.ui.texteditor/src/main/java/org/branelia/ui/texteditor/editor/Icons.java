package org.branelia.ui.texteditor.editor;

/**
 * Contains the paths of the icons used by the use-case editor.
 */
public interface Icons {
	/**
	 * Paths are relative to the plug-in bundle.
	 */
	public static final String ICON_SCREENSEDITOR = "icons/editscreen.gif";
	public static final String ICON_SCREENSELECTOR = "icons/openscreen.gif";
	
	public static final String ICON_STEP_WITHSCREEN = "icons/window_icon.gif";
	public static final String ICON_STEP_WITHOUTSCREEN = "icons/window_icon_disabled.gif";
	public static final String ICON_STEP_EXTENSIONBUTTON = "icons/ext7r_16x16.gif";
	
	/** Icon used for editing the assignment of extensions to steps */
	public static final String ICON_EXTENSION_REASSIGNBUTTON = "icons/icon-arrows.gif";	
}
