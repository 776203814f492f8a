/*
 * Defines string names for the kinds of editor extension. They cover change, newline, tab, delete
 * and mouse-button processors, font, frame and content-assistant providers, and SWT and image
 * controls.
 */
package texteditor.spike1.editor.extensions;

public class ExtensionConstants {
	public final static String CHANGE_PROCESSOR = "ChangeProcessor";
	public final static String FONT_PROVIDER = "FontProvider";
	public final static String NEWLINE_PROCESSOR = "NewlineProcessor";
	public final static String TAB_PROCESSOR = "TabProcessor";
	public final static String DELETE_PROCESSOR = "DeleteProcessor";
	public final static String MOUSE_BUTTON_PROCESSOR = "MouseButtonProcessor";
	public final static String FRAME_PROVIDER = "FrameProvider";
	public final static String CONTENT_ASSISTANT_PROVIDER = "ContentAssistantProvider";
	public final static String SWT_CONTROL_WRAPPER = "SWTControlWrapper";
	public final static String IMAGE_CONTROL = "ImageControl";
}
