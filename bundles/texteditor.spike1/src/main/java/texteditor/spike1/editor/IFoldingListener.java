/*
 * Callbacks for folding being switched on or off.
 */
package texteditor.spike1.editor;

public interface IFoldingListener {

    public void foldingEnabled();
    
    public void foldingDisabled();
}
