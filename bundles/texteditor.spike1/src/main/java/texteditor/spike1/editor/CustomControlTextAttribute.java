/*
 * Text attribute that pairs a foreground color with an SWT control, so a scanner token can mark
 * where a control is embedded. CustomDamageRepairer turns it into a one-character
 * ControlStyleRange.
 */
package texteditor.spike1.editor;

import org.eclipse.jface.text.TextAttribute;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.widgets.Control;

public class CustomControlTextAttribute extends TextAttribute {
	private Control control;
	
	public CustomControlTextAttribute(Color foreground, Control control) {
		super(foreground);
		this.control = control;
	}
	
	public Control getControl() {
		return control;
	}

	/**
	 * Equal only to another instance of this class whose base attribute matches and whose control
	 * is equal, or where both controls are null.
	 */
	@Override
	public boolean equals(Object o) {
		if (o instanceof CustomControlTextAttribute) {
			CustomControlTextAttribute imattr = (CustomControlTextAttribute) o;
			if (control == null) {
				if (!super.equals(o) || imattr.control != null)
					return false;
			} else if (!super.equals(o) || !control.equals(imattr.control))
				return false;
			return true;
		}
		return false;
	}
}
