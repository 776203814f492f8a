/*
 * Editable widget whose text is its associated object's toString(). Its ChangeProcessor accepts
 * every change and applies those aimed at the associated object by rewriting that text through the
 * subclass's setText.
 */
package texteditor.spike1.editor.widgets;

import org.eclipse.jface.text.IDocument;

import texteditor.spike1.editor.extensions.IChangeProcessor;

public abstract class TextEdit extends AbstractVisualComponent {

	public TextEdit(Object element) {
		super(element);
		addExtensionProvider("ChangeProcessor", new IChangeProcessor() {

			public boolean canModify(IDocument document, Object eventObject, String text, int offset, int length) {
				return true;
			}

			public void process(IDocument document, Object eventObject, String text, int offset, int length) {
				if(eventObject != null && eventObject.equals(getAssociatedObject())) {
					StringBuffer sb = new StringBuffer(getText());
					// The range is relative to the widget's text: "abc" with offset 1, length 1
					// and text "XY" becomes "aXYc".
					sb.replace(offset, offset+length, text);
					
					try {
						setText(sb.toString());
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
		});
	}
	
	public String getText() {
		return getAssociatedObject().toString();
	}
	
	abstract public void setText(String text);

}
