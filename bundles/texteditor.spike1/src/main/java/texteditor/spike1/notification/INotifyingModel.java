/*
 * Contract for a model that registers change listeners and fires typed events to them.
 */
package texteditor.spike1.notification;

public interface INotifyingModel {
	public void addListener(IModelChangeListener listener);
	public boolean removeListener(IModelChangeListener listener);
	public void fireEvent(Object o, int eventType);
}
