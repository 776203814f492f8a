/*
 * Style range that carries an SWT control. It always spans one character at the given offset and
 * sets no foreground or background color.
 */
package texteditor.spike1.editor;

import org.eclipse.swt.custom.StyleRange;
import org.eclipse.swt.widgets.Control;

public class ControlStyleRange extends StyleRange {
	private Control control;

	public ControlStyleRange(int startValue, Control control){
		super(startValue, 1, null, null);
		this.control = control;
	}
	
	public Control getControl() {
		return control;
	}
}
