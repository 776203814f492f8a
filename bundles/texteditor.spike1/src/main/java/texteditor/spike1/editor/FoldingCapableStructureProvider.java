package texteditor.spike1.editor;

import java.util.ArrayList;
import java.util.List;

import texteditor.spike1.editor.abstractionlayer.IStructureProvider;
import texteditor.spike1.editor.widgets.FoldingIcon;
import texteditor.spike1.editor.widgets.IWidget;

/**
 * a structure provider that can handle folding features.
 *
 */
public abstract class FoldingCapableStructureProvider implements IStructureProvider {
    private FoldingService service = null;
    
    /**
     * sets the FoldingService service.
     * @param service the service to set.
     */
    public FoldingCapableStructureProvider(FoldingService service){
        this.service = service;
    }
    /**
     * @see texteditor.spike1.editor.abstractionlayer.IStructureProvider#getChildren(java.lang.Object, boolean)
     */
    public List<Object> getChildren(Object element, boolean expanded) {
        // Only an element with a registered FoldedState gets a child, and that child is the state
        // object itself, so the folding icon appears as a single child node; every other element
        // reports null rather than an empty list.
        if(service != null && service.getFoldedStateObject(element) != null){
            List<Object> list = new ArrayList<Object>();
            list.add(service.getFoldedStateObject(element));
            return list;
        }
        return null;
    }

    /**
     * @see texteditor.spike1.editor.abstractionlayer.IStructureProvider#getWidget(java.lang.Object, boolean)
     */
    public IWidget getWidget(Object element, boolean expanded) {
        // Only FoldedState nodes produced by getChildren get a widget, so ordinary elements are
        // left for another provider to render.
        if(element instanceof  FoldedState){
            return createFoldingIcon(element);
        }
        return null;
    }

    /**
     * @see texteditor.spike1.editor.abstractionlayer.IStructureProvider#getParent(java.lang.Object)
     */
    public Object getParent(Object element) {
        if(element instanceof FoldedState){
            // A FoldedState reports its owning element as parent, which closes the loop opened by
            // getChildren.
            return ((FoldedState) element).getParent();
        }
        return null;
    }
    
    /**
     * creates a folding icon.
     * @param foldedState the object associated with this folding icon is used to (un)fold a given subtree.
     * @return the new folding icon.
     */
    protected abstract FoldingIcon createFoldingIcon(Object foldedState);
    
}
