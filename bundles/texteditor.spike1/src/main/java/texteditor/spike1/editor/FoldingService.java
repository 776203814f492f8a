package texteditor.spike1.editor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.eclipse.jface.text.BadLocationException;
import org.eclipse.jface.text.Position;
import org.eclipse.jface.text.source.Annotation;
import org.eclipse.jface.text.source.AnnotationModelEvent;
import org.eclipse.jface.text.source.IAnnotationModel;
import org.eclipse.jface.text.source.IAnnotationModelListener;
import org.eclipse.jface.text.source.IAnnotationModelListenerExtension;

import texteditor.spike1.notification.EventGenerator;
import texteditor.spike1.notification.IModelChangeListener;

/**
 * a folding service that keeps the folding states and annotations of a document.
 *
 */
public class FoldingService implements IAnnotationModelListener, IAnnotationModelListenerExtension {
    
    /**
     * Both maps are keyed by model element; an annotationMap entry exists only for elements whose
     * annotation sits in annotationModel.
     */
    private HashMap<Object, FoldedState> foldingStateMap = new HashMap<Object, FoldedState>();
    
    private HashMap<Object, FoldingAnnotation> annotationMap = new HashMap<Object, FoldingAnnotation>();
    
    private StructuredDocument fDocument = null;
    
    /**
     * With the default of 1, lookup checks the element and then its direct parent only.
     */
    private int inheritanceLevel = 1;
    
    private FoldingAnnotationModel annotationModel;
    
    public FoldingService(StructuredDocument doc){
        fDocument = doc;
    }
    
    /**
     * returns the folding state object for an element.
     * @param o the element to get the state of.
     * @return the FoldingState object for the element or null if no such object could be found
     **/
    public FoldedState getFoldedStateObject(Object o){
        if(foldingStateMap.containsKey(o))
            return foldingStateMap.get(o);
        return null;
    }
    
    /**
     * sets the state object.
     * @param o to be folded/unfolded
     * @param state whether to expand or collapse this object.
     */
    public void setFoldedState(Object o, boolean state){
        FoldedState fs = getFoldedStateObject(o);
        // A missing state or an unchanged value returns early, so repeated calls fire no event and
        // change no annotations.
        if(fs == null || fs.isExpanded() == state)
            return;
        fs.setExpanded(state);
        
        if(!fDocument.hasElementOffset(o))
            return;
                
        List<Object> l = fDocument.getStructureProvider().getChildren(o, true);
        
        // On collapse, child annotations are removed before the event fires; on expand, they are
        // re-added only after the event. Either way listeners never see annotations for hidden
        // children.
        if(!state && l != null){
            try {
                for(Object o2: l){
                    internalSetFoldedState(o2, state);
                }
            } catch (BadLocationException e) {
                e.printStackTrace();
            }
        }
        
        EventGenerator.getInstance().fireEvent(o, IModelChangeListener.OBJECT_FOLDED_STATE_CHANGED);
        
        if(state && l != null){
            try {
                for(Object o2: l){
                    internalSetFoldedState(o2, state);
                }
            } catch (BadLocationException e) {
                e.printStackTrace();
            }
        }
    }
    
    private void internalSetFoldedState(Object o, boolean state) throws BadLocationException{
        List<Object> list = fDocument.getChildren(o);
        if(list != null){
            for(Object o2 : list){
                internalSetFoldedState(o2, state);
            }
        }
        // Children are handled before the node itself, so a whole subtree is added or removed
        // bottom-up.
        if(!state){
            if(annotationMap.containsKey(o)){
                annotationModel.removeAnnotation(annotationMap.get(o));
                annotationMap.remove(o);
            }
        }else{
            if(foldingStateMap.containsKey(o) && !annotationMap.containsKey(o)){
                int offs =  fDocument.getElementOffset(o);
                FoldingAnnotation fA = new DefaultFoldingAnnotation(o, !foldingStateMap.get(o).isExpanded());
                annotationMap.put(o, fA);
                // The length runs from the element offset to the exclusive subtree end, so offset
                // 10 and end 42 give a position of length 32.
                annotationModel.addAnnotation(fA, new Position(offs, fDocument.getExclusiveSubtreeEndOffset(o) - offs));
            }
        }
    }
    
    /**
     * returns the folding state of a given object. defaults to "expanded".
     * @param o the object to look up.
     * @return whether the subtree is expanded.
     */
    public boolean getFoldedState(Object o){
        FoldedState fs = getFoldedStateObject(o);
        if(fs != null)
            return fs.isExpanded();
        return true;
    }
    
    /**
     * gets the folded state of this object. if no state for this object exists, the parents are
     * looked up, up to the inheritance level.
     * @param o the object to look up the folded state for.
     * @return the folded state of the first parent that has a registered folding object.
     */
    public boolean getInheritedFoldedState(Object o){
        return internalGetInheritedFoldedState(o, inheritanceLevel);
    }

    /**
     * gets the folded state of this object. if no state for this object exists, the parents are
     * looked up, up to the given level.
     * @param o the object to look up the folded state for.
     * @param level the inheritance level.
     * @return the folded state of the first parent that has a registered folding object.
     */
    private boolean internalGetInheritedFoldedState(Object o, int level){
        if(foldingStateMap.containsKey(o))
            return foldingStateMap.get(o).isExpanded();
        // Each step up uses one level; at 0, or without a structure provider, the default is
        // expanded (true).
        if(level > 0 && fDocument != null && fDocument.getStructureProvider() != null)
            return internalGetInheritedFoldedState(fDocument.getParent(o), level-1);
        return true;
    }
    
    /**
     * updates the annotations in the underlying model. should be called if the folding state of nodes was changed.
     * @param generateUpdateEvents generate an annotation creation event for changed elements.
     */
    public void updateAnnotations(boolean generateUpdateEvents){
        if(fDocument == null || fDocument.getFoldingProvider() == null)
          return;
        HashMap<Object, FoldedState> map = fDocument.getFoldingProvider().getFoldableElements(fDocument);
        // something bad happened
        if(map == null)
            return;
        try{
            // synchronize map
            for(Object o:map.keySet()){
                // Only newly seen elements get annotations here; known ones are updated by the
                // loop below.
                if(!foldingStateMap.containsKey(o)){
                    // add new elements to the map
                    foldingStateMap.put(o, map.get(o));
                    // if the element is a leaf in the current document tree, add an annotation to
                    // this element so it can be displayed.
                    if(generateUpdateEvents && fDocument.hasElementOffset(o))
                    {
                        // collapsed state happen on element creation. the tree is not guaranteed to be
                        // up2date, so we generate an update event here.
                        if(!map.get(o).isExpanded())
                            EventGenerator.getInstance().fireEvent(o, IModelChangeListener.OBJECT_FOLDED_STATE_CHANGED);
                        if(annotationModel != null){
                            int offs =  fDocument.getElementOffset(o);
                            FoldingAnnotation fA = new DefaultFoldingAnnotation(o, !map.get(o).isExpanded());
                            annotationMap.put(o, fA);
                            annotationModel.addAnnotation(fA, new Position(offs, fDocument.getExclusiveSubtreeEndOffset(o) - offs));
                        }
                    }
                }
            }
            // remove FoldedState for elements that are deleted.
            List<Object> removeList = new ArrayList<Object>();
            for(Object o:foldingStateMap.keySet()){
                if(!map.containsKey(o))
                    removeList.add(o);
                else{
                    // object already exists. just update the annotation
                    if(annotationModel != null && fDocument.hasElementOffset(o) && annotationMap.get(o) != null
                            && annotationModel.getPosition(annotationMap.get(o)) != null){
                        int offs =  fDocument.getElementOffset(o);
                        Position p = new Position(offs, fDocument.getExclusiveSubtreeEndOffset(o) - offs);
                        // The position is written only when it differs, which avoids needless
                        // model change events.
                        if(!annotationModel.getPosition(annotationMap.get(o)).equals(p))
                            annotationModel.modifyAnnotationPosition(annotationMap.get(o), p);
                    }
                }
            }
            for(Object o:removeList){
                // Without generateUpdateEvents, stale states are never removed from
                // foldingStateMap.
                if(generateUpdateEvents) {
                    if(annotationModel != null && foldingStateMap.containsKey(o)){
                        if(annotationMap.containsKey(o)){
                            annotationModel.removeAnnotation(annotationMap.get(o));
                            // show the element again. if nodes were folded, they won't be selectable. 
                            // since we can't guarantee that a deleted element is in the real folding tree.
                            // objects that were deleted. might still be in the folding tree. so we have to reset their state here
                            setFoldedState(o, true);
                            annotationMap.remove(o);
                        }
                        
                        foldingStateMap.remove(o);
                    }
                }
            }
        }catch(Exception e){e.printStackTrace();}
    }

    /**
     * sets the inheritance level. defines how many levels up the tree we'll look when checking the inherited folding state
     * @param inheritanceLevel the inheritance level to be set.
     */
    public void setInheritanceLevel(int inheritanceLevel) {
        this.inheritanceLevel = inheritanceLevel;
    }
    
    /**
     * @return the inheritanceLevel
     */
    public int getInheritanceLevel() {
        return inheritanceLevel;
    }
    
    /**
     * sets the annotation model.
     * @param annotationModel the model to be set.
     */
    public void setAnnotationModel(FoldingAnnotationModel annotationModel) {
        this.annotationModel = annotationModel;
        if(annotationModel != null)
            this.annotationModel.addAnnotationModelListener(this);
    }
    
    /**
     * fixes annotations after a data reset in the contained filemodel.
     */
    public void createAnnotations(){
        if(annotationModel != null){
            // All annotations are rebuilt from foldingStateMap; a BadLocationException stops the
            // loop and leaves the rest unannotated.
            annotationModel.removeAllAnnotations();
            try{
                for(Object o:foldingStateMap.keySet()){
                    int offs =  fDocument.getElementOffset(o);
                    FoldingAnnotation fA = new DefaultFoldingAnnotation(o, !foldingStateMap.get(o).isExpanded());
                    annotationModel.addAnnotation(fA, new Position(offs, fDocument.getExclusiveSubtreeEndOffset(o) - offs));
                    annotationMap.put(o, fA);
                }
            }catch(BadLocationException e){}
        }
    }

    public void modelChanged(IAnnotationModel model) {}

    public void modelChanged(AnnotationModelEvent event) {
        Annotation[] changed = event.getChangedAnnotations();
        for(int k = 0; k < changed.length; k++){
            FoldingAnnotation fa = (FoldingAnnotation) changed[k];
            // A change is written back only when the annotation and the stored state disagree, so
            // the setFoldedState call made here does not loop forever.
            if(fa.isCollapsed() != !foldingStateMap.get(fa.getModelElement()).isExpanded())
                setFoldedState(fa.getModelElement(), !fa.isCollapsed());
        }
    }
    
}
