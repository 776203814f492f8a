/*
 * Widget whose text is its model element's toString().
 */
package texteditor.spike1.editor.widgets;

public class StaticLabel extends AbstractVisualComponent {

	public StaticLabel(Object element) {
		super(element);
	}

	public String getText() {
		return modelElement.toString();
	}

}
