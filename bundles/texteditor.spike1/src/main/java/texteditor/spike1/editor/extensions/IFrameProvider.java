/*
 * Supplies a border color as an SWT Color.
 */
package texteditor.spike1.editor.extensions;

import org.eclipse.swt.graphics.Color;

public interface IFrameProvider {
	
	public Color getBorderColor();
	
}
