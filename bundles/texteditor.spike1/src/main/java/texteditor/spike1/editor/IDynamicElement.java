package texteditor.spike1.editor;

/**
 * an element that implements this is dynamic in nature and does not rely
 * on a simple == check.
 */
public interface IDynamicElement {
        
    /**
     * checks whether an equivalent element is given.
     * @param foreignElement the element to check for equality.
     * @return true if a given element is equal/equivalent to this object.
     */
    public boolean isEquivalent(Object foreignElement);
}
