/*
 * Keeps one lazily created notifier that forwards model change events to registered listeners. As
 * a workbench part listener, it swaps the listener set to follow the active CyvaRia editor.
 * fireEvent runs the listeners synchronously on the display's thread.
 */
package texteditor.spike1.notification;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IPartListener;
import org.eclipse.ui.IWorkbenchPart;

import texteditor.spike1.editor.CyvaRia;

public class EventGenerator implements INotifyingModel, IPartListener {
	private static EventGenerator singleton = null;
	private CyvaRia currentEditor = null;
	
	private List<IModelChangeListener> listeners;


	private EventGenerator() {
		listeners = new ArrayList<IModelChangeListener>();
	}
	
	public static EventGenerator getInstance() {
		if (singleton == null) {
			singleton = new EventGenerator();
		}
		return singleton;
	}
	
	public void addListener(IModelChangeListener listener) {
		listeners.add(listener);
	}
	
	public void fireEvent(final Object source, final int eventType) {
		Display d = Display.getDefault();
		// getDefault returns the shared display from any thread, and syncExec delivers the
		// event on its UI thread.
		if (d == null) return;
		d.syncExec(new Runnable() {
			public void run() {
				try {
					// An exception stops delivery to the remaining listeners; it is printed and
					// not rethrown.
					for (IModelChangeListener listener : listeners) {
						listener.handleModelChangedEvent(source, eventType);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}
	
	public boolean removeListener(IModelChangeListener listener) {
		return listeners.remove(listener);
	}

	public void partActivated(IWorkbenchPart part) {
		if (part instanceof CyvaRia) {
			// Activating a CyvaRia after a previous one clears every listener, not only the old
			// editor, so reactivating the same editor leaves it registered once.
			if (currentEditor != null) {
				listeners.clear();
			}
			currentEditor = (CyvaRia) part;
			addListener(currentEditor);
		}
	}

	public void partBroughtToTop(IWorkbenchPart part) {
	}

	public void partClosed(IWorkbenchPart part) {
		if (part instanceof CyvaRia) {
			// Listeners are cleared only when the closed editor is the current one.
			if (((CyvaRia) part).equals(currentEditor)) {
				listeners.clear();
				currentEditor = null;
			}
			System.out.println("A structured editor has been closed.");
		}
	}

	public void partDeactivated(IWorkbenchPart part) {
	}

	public void partOpened(IWorkbenchPart part) {
	}
	
	
	
}
