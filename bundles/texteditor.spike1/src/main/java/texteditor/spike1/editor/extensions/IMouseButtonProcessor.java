/*
 * Handles mouse events on an element; its event-type constants equal the SWT codes for down, up
 * and double click.
 */
package texteditor.spike1.editor.extensions;

import org.eclipse.jface.text.IDocument;
import org.eclipse.swt.SWT;

public interface IMouseButtonProcessor {
	
	public final static int MouseDown = SWT.MouseDown;
	public final static int MouseUp = SWT.MouseUp;
	public final static int MouseDoubleClick = SWT.MouseDoubleClick;
	
	public boolean process(IDocument doc, Object element, int eventType, int button);
	
}
