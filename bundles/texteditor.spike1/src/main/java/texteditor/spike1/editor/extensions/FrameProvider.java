/*
 * Returns the fixed border color given at construction.
 */
package texteditor.spike1.editor.extensions;

import org.eclipse.swt.graphics.Color;

public class FrameProvider implements IFrameProvider {
	Color color;
	
	public FrameProvider(Color color){
		this.color = color;
	}
	public Color getBorderColor() {
		return color;
	}

}
