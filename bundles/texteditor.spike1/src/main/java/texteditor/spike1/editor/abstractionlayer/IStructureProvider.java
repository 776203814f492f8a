/*
 * Supplies widgets, children and parents for an element tree; widgets and children depend on
 * expansion state.
 */
package texteditor.spike1.editor.abstractionlayer;

import java.util.List;

import texteditor.spike1.editor.widgets.IWidget;

public interface IStructureProvider {
	
	IWidget getWidget(Object o, boolean isExpanded);
	
	List<Object> getChildren(Object o, boolean isExpanded);
	
	Object getParent(Object o);
	
}
