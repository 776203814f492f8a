/*
 * Callback for model change events whose type sits in the low three bits (EVENT_TYPE_MASK) and may
 * be ORed with the DISABLE_FOLDING_UPDATE flag 8: OBJECT_CHANGED | 8 = 9, and 9 & 7 = 1.
 */
package texteditor.spike1.notification;

public interface IModelChangeListener {
	public static final int OBJECT_ADDED = 0;
	public static final int OBJECT_CHANGED = 1;
	public static final int OBJECT_REMOVED = 2;
	public static final int OBJECT_FOLDED_STATE_CHANGED = 3;
	public static final int EVENT_TYPE_MASK = 7;
	
	public static final int DISABLE_FOLDING_UPDATE = 1 << 3;

	void handleModelChangedEvent(Object o, int eventType);
}
