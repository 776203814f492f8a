/*
 * Presentation widget contract: an associated object and named extension providers, each with a
 * support flag that can be set apart from the provider.
 */
package texteditor.spike1.editor.widgets;

public interface IWidget {
	public void setAssociatedObject(Object obj);
	public Object getAssociatedObject();
	public boolean supportsExtension(String extensionName);
	public Object getExtensionProvider(String extensionName);
	public void addExtensionProvider(String extensionName, Object provider);
	public void setSupportsExtension(String extensionName, boolean supports);
}
