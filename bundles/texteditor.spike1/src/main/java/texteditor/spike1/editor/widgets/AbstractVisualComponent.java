/*
 * Base for widgets that take up text, whose length is that of getText() and which pass focus
 * events to their listeners in the order added. While a widget that supports ChangeProcessor has
 * focus, a listener added in the constructor swaps in a FrameProvider with a dark-blue border. On
 * focus loss it puts back the earlier provider and support flag, so each focus gain should be
 * paired with a loss.
 */
package texteditor.spike1.editor.widgets;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.FocusListener;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.widgets.Display;

import texteditor.spike1.editor.extensions.IFrameProvider;

/**
 * Abstract implementation of a visual widget. A Visual widget has Text and Length
 * 
 */
public abstract class AbstractVisualComponent extends Widget implements IVisualComponent {
	protected List<FocusListener> focusListeners = new ArrayList<FocusListener>();
	/**
	 * Filled on focus gain and put back on focus loss.
	 */
	private IFrameProvider previousFrameProvider = null;
	private boolean previousSupportsExtension = false;;

	
	public AbstractVisualComponent(Object element) {
		super(element);
		
		addFocusListener(new FocusListener() {
			public void focusGained(FocusEvent e) {
				if(supportsExtension("ChangeProcessor")) {
					previousFrameProvider = (IFrameProvider)(getExtensionProvider("FrameProvider"));
					previousSupportsExtension = supportsExtension("FrameProvider");
					addExtensionProvider("FrameProvider", new IFrameProvider() {
						
						public Color getBorderColor(){
							return getColor();
						}
					});
					setSupportsExtension("FrameProvider", true);
					e.data = new Object();
				}
			}
			
			public void focusLost(FocusEvent e) {
				if(supportsExtension("ChangeProcessor")) {
					// A non-null provider also marks the extension supported, so the next line
					// resets the flag to its saved value.
					addExtensionProvider("FrameProvider", previousFrameProvider);
					setSupportsExtension("FrameProvider", previousSupportsExtension);
					e.data = new Object();
				}
			}
		});
	}

	public int getLength() {
		return getText().length();
	}

	public void addFocusListener(FocusListener listener) {
		focusListeners.add(listener);		
	}
	
	public void fireFocusGained(FocusEvent event) {
		for(FocusListener listener : focusListeners) {
			listener.focusGained(event);
		}
	}
	
	public void fireFocusLost(FocusEvent event) {
		for(FocusListener listener : focusListeners) {
			listener.focusLost(event);
		}
	}
	
	private Color getColor() {
		return Display.getDefault().getSystemColor(SWT.COLOR_DARK_BLUE);
	}
}
