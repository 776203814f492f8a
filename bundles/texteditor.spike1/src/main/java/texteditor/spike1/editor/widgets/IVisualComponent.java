package texteditor.spike1.editor.widgets;

/**
 * Implemented by visual components.
 * Visual components have text and a length
 * 
 */
public interface IVisualComponent {
	/**
	 * Text this component contributes to the document.
	 */
	public String getText();
	/**
	 * Number of document characters the component occupies.
	 */
	public int getLength();
}
