import java.awt.Component;

import javax.swing.DefaultCellEditor;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeCellEditor;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.TreeCellEditor;

//The tree's cell editor: edits a node in a JTextTreeRenderer, so the words of the node can be
//picked one by one, and hands single and double clicks on a word to the model listener.
public class MyTreeCellEditor extends DefaultTreeCellEditor {
	//The node being edited; editing never changes it.
	private Object value;

	//owner is the window that holds the tree.
	public MyTreeCellEditor(JTree tree, DefaultTreeCellRenderer renderer, TreeCellEditor editor, modelListener listener, Component owner) {
		// A null editor makes the base constructor fill realEditor from createTreeCellEditor, and
		// the casts on the next line rely on that.
		super(tree, renderer, editor);
		((JTextTreeRenderer) ((DefaultCellEditor) realEditor).getComponent()).addModelListener(listener);
	}

	//With no editor given, a JTextTreeRenderer does the editing.
	protected TreeCellEditor createTreeCellEditor() {
		return new DefaultCellEditor(new JTextTreeRenderer());
	}

	//Shows the node's text without its html tags, so that the words can be picked.
	public Component getTreeCellEditorComponent(JTree tree, Object value, boolean isSelected, boolean expanded, boolean leaf, int row) {
		// Kept so getCellEditorValue can hand back the node's own user object instead of the
		// stripped text.
		this.value = value;
		// Removes every tag, for example "<html><b><i>Cat</b></i></html>" becomes "Cat".
		String text = value.toString().replaceAll("<[^>]*>", "");
		return super.getTreeCellEditorComponent(tree, text, isSelected, expanded, leaf, row);
	}

	//The node keeps its own value (a sense stays a sense) when editing stops.
	public Object getCellEditorValue() {
		return ((DefaultMutableTreeNode) value).getUserObject();
	}
}
