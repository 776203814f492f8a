/*
 * Base for widgets shown as a native SWT control inside the text. Each takes one character,
 * U+FFFC, in the document, and subclasses build the control and pass its focus loss to the
 * listeners added here.
 */
package texteditor.spike1.editor.widgets;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.text.source.ISourceViewer;
import org.eclipse.swt.events.FocusListener;
import org.eclipse.swt.widgets.Control;

public abstract class ControlWidget extends TextEdit {
	public static final String CONTROL_TEXT = "\ufffc";
	protected List<FocusListener> listeners = new ArrayList<FocusListener>();
	
	public ControlWidget(Object element) {
		super(element);
	}

	public int getLength() {
		return 1;
	}

	public String getText() {
		return CONTROL_TEXT;
	}
	
	public abstract Control getControl(ISourceViewer viewer);

	public void addWrappedControlFocusListener(FocusListener listener) {
		listeners.add(listener);		
	}
}
