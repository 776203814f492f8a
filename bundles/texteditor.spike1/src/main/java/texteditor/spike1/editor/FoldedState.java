/*
 * Holds whether an element is expanded, together with its parent object. Both values come from the
 * constructor and can be changed through setters.
 */
package texteditor.spike1.editor;

public class FoldedState {
	private boolean expanded = true;
	private Object parent;
	
	
	public FoldedState(Object parent, boolean expanded) {
		super();
		this.expanded = expanded;
		this.parent = parent;
	}
	public boolean isExpanded() {
		return expanded;
	}
	public void setExpanded(boolean isExpanded) {
		this.expanded = isExpanded;
	}
	public Object getParent() {
		return parent;
	}
	public void setParent(Object parent) {
		this.parent = parent;
	}
	
	
}
