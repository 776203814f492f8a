package texteditor.spike1.editor;

/**
 * Interface for editor operations that require a redraw of the underlying text widget.
 *
 */
public interface IRedrawAccess {

    /**
     * Sets the cursor to visible/invisible.
     * @param on whether to enable the cursor.
     */
    public void setCursorVisible(boolean on);
}
