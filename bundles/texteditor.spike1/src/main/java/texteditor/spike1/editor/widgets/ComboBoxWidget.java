package texteditor.spike1.editor.widgets;

import java.util.Arrays;
import java.util.List;

import org.eclipse.jface.text.source.ISourceViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.FocusListener;
import org.eclipse.swt.events.TraverseEvent;
import org.eclipse.swt.events.TraverseListener;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Control;

public abstract class ComboBoxWidget extends ControlWidget {
	protected Combo box;
	public ComboBoxWidget(Object element) {
		super(element);
		setSupportsExtension("SWTControlWrapper", true);
	}

	// Set by the arrow key that leaves the combo (true for the right arrow); null when the focus
	// leaves it otherwise, as by a click.
	private Boolean right = null;
	// On GTK the dropped-down list takes the focus from the combo and gives it back when it
	// closes; neither event is the user's, and the item picked in the list must be kept.
	private boolean listOpen = false;
	
	public Control getControl(ISourceViewer viewer) {
		if(box != null) { 
			return box;
		}
		
		// Created lazily once; later calls return the same read-only Combo parented to the
		// viewer's text widget. It is filled and packed at once (below), so its bounds can size
		// the glyph that holds it in the text.
		box = new Combo(viewer.getTextWidget(), SWT.READ_ONLY);
		
		FocusListener fill = new FocusListener() {
			public void focusGained(FocusEvent e) {
				if (listOpen) {
					listOpen = false;
					return;
				}
				// Options are reloaded on every focus gain, so getSelection must index into the
				// list just returned. The items are replaced only when they changed: on GTK,
				// removeAll takes the focus away from the combo that has just gained it.
				List<String> strings = getComboOptions();
				if (!strings.equals(Arrays.asList(box.getItems()))) {
					box.removeAll();
					for(String s : strings) {
						box.add(s);
					}
				}
				box.pack();
				box.select(getSelection());
			}
			
			public void focusLost(FocusEvent e) {
				if (box.getListVisible()) {
					listOpen = true;
					return;
				}
				try {
					// A failing setText is only printed, so the combo still hides and the
					// wrapped-control listeners still run.
					setText(box.getText());
				}
				catch(Exception ex) {
					ex.printStackTrace();
				}
				box.setVisible(false);
				// Tells wrapped-control listeners which arrow key the focus left by, if any.
				e.data = right;
				right = null;
				for(FocusListener listener : listeners) {
					listener.focusLost(e);
				}
			}		
			
		};
		box.addFocusListener(fill);
		fill.focusGained(null);
		
		box.addTraverseListener(new TraverseListener() {

			public void keyTraversed(TraverseEvent e) {
				int keyCode = e.keyCode;
				switch(keyCode) {
				case SWT.ARROW_LEFT:
					e.detail = SWT.NONE;
					e.doit = true;
					right = false;
					// Left and right arrows leave the combo by moving focus back to the text
					// widget, which triggers focusLost above.
					box.getParent().forceFocus();
					break;
				case SWT.ARROW_RIGHT:
					e.detail = SWT.NONE;
					e.doit = true;
					right = true;
					box.getParent().forceFocus();
					break;
				}				
			}
		});
		
		return box;
	}

	
	public abstract List<String> getComboOptions();
	public abstract int getSelection();
	public void setText(String text) {}
}
