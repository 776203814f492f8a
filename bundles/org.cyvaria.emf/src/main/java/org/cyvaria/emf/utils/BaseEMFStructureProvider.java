/*
 * Base class for structure providers over an EMF editing domain. A ResourceSet is flattened into
 * the root objects of all its resources, and parents of StructuralFeatureInstance and
 * ObjectParentPair wrappers are resolved directly; every other case goes to the abstract
 * getElement methods. Widgets are cached per element and expansion state in maps keyed by equals
 * and hashCode, so wrappers with equal contents share one widget.
 */
package org.cyvaria.emf.utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.edit.domain.EditingDomain;

import texteditor.spike1.editor.abstractionlayer.IStructureProvider;
import texteditor.spike1.editor.widgets.IWidget;
import texteditor.spike1.editor.widgets.Widget;

/**
 * Makes sure caching is done properly.
 *
 */
public abstract class BaseEMFStructureProvider implements IStructureProvider {

	protected EditingDomain domain;

	public BaseEMFStructureProvider(EditingDomain domain) {
		this.domain = domain;
	}

    /** hash map for storing widgets (expanded) */
    protected HashMap <Object, IWidget> widgetMapExpanded = new HashMap <Object, IWidget>();
    
    /** hash map for storing widgets (collapsed)*/
    protected HashMap <Object, IWidget> widgetMapCollapsed = new HashMap <Object, IWidget>();      	

	public List<Object> getChildren(Object element, boolean isExpanded) {
		if (element instanceof ResourceSet) {

			List<Object> children = new ArrayList<Object>();

			ResourceSet set = (ResourceSet) element;
			// Children keep resource order, then content order: resources [r1: a, b] and [r2: c]
			// give [a, b, c]; isExpanded plays no part here.
			for (Object resource : set.getResources()) {

				EList contents = ((Resource) resource).getContents();

				children.addAll(contents);
			}

			return children;
		} else {
			return getElementChildren(element, isExpanded);
		}
	}
	
	abstract public List<Object> getElementChildren(Object element, boolean isExpanded);
	
    public Object getParent(Object element) {
    	
    	// Returns the explicit parent if one was given, otherwise the container.
    	if (element instanceof StructuralFeatureInstance) {
    		return ((StructuralFeatureInstance)element).getParent();
    	}
   	
    	if (element instanceof ObjectParentPair) {
    		return ((ObjectParentPair)element).getParent();
    	}
    	
    	return getElementParent(element);
    }	
    
	/**
	 * @see org.cyvaria.emf.utils.BaseEMFStructureProvider#getParent(Object element)
	 * @param element
	 * @return
	 */
	abstract public Object getElementParent(Object element);

	public IWidget getWidget(Object element, boolean isExpanded) {
		
    	// Each element may have separate expanded and collapsed widgets, cached independently.
    	if (isExpanded) {
    		
            if (widgetMapExpanded.containsKey(element)) {
                return widgetMapExpanded.get(element);
            }
        }
        else {
        	
        	if(widgetMapCollapsed.containsKey(element)) {
        		return widgetMapCollapsed.get(element);
        	}
        }
        
        IWidget widget = null;
		Object elementWidget = getElementWidget(element, isExpanded);
	
		// If the subclass returns null, a plain Widget around the element is used; this fallback
		// is cached too, so getElementWidget runs at most once per element and state.
		if(elementWidget==null) {
			elementWidget = new Widget(element);
		}
	
		if (isExpanded) {
			// No code in this class removes cache entries, so a cached widget is returned until
			// the maps are cleared.
			widgetMapExpanded.put(element, (IWidget) elementWidget);	
		} 
		else {
			widgetMapCollapsed.put(element, (IWidget) elementWidget);	
		}

		return (IWidget) elementWidget;
	}	
	
	/**
	 * Creates a widget tree for a specific object.
	 * @see BaseEMFStructureProvider#getWidget(Object, boolean) for details
	 * @param element
	 * @return
	 */
	public abstract IWidget getElementWidget(Object element, boolean isExpanded);


}
