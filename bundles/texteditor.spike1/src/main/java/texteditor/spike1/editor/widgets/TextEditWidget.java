/*
 * Text edit shown as an SWT Text control parented to the viewer's text widget. getControl creates
 * the control on its first call, and on every call resets it to getStartingText() and packs it to
 * fit. When the control loses focus, its text is passed to setText, the control is hidden and the
 * wrapped-control listeners are told.
 */
package texteditor.spike1.editor.widgets;

import org.eclipse.jface.text.source.ISourceViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.FocusListener;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Text;

public abstract class TextEditWidget extends ControlWidget {
	protected Text textEdit;

	
	public TextEditWidget(Object element) {
		super(element);
		setSupportsExtension("SWTControlWrapper", true);
	}
	
	public Control getControl(ISourceViewer viewer) {
		boolean isNew = textEdit == null;
		if(textEdit == null) {
			textEdit = new Text(viewer.getTextWidget(), SWT.NONE);
		}
		textEdit.setText(getStartingText());
		textEdit.pack();
		
		// The listener is added only when the control is created, so focusLost runs once.
		if(isNew) {
		textEdit.addFocusListener(new FocusListener() {
			public void focusGained(FocusEvent e) {				
			}
			
			public void focusLost(FocusEvent e) {
				setText(textEdit.getText());
				textEdit.setVisible(false);

				for(FocusListener listener : listeners) {
					listener.focusLost(e);
				}
			}		
			
		});
		}

		return textEdit;
	}
	
	public abstract String getStartingText();
}
