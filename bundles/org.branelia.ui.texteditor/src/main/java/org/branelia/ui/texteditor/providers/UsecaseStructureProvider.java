/*
 * Maps use-case model objects onto the tree the text editor walks, giving each element its
 * children, its parent and a display widget. getElementChildren dispatches on the element's
 * runtime type to GetChildrenFactory, and passes the editing domain on for use cases, actors,
 * business objects and modules. getElementWidget dispatches in the same way to Widget or
 * WidgetFactory. The editing domain given to the constructor is held by the base class, and both
 * dispatchers share it. All three methods return null for element types they do not handle.
 */
package org.branelia.ui.texteditor.providers;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.edit.domain.EditingDomain;
import org.cyvaria.emf.utils.BaseEMFStructureProvider;
import org.cyvaria.emf.utils.ContentIndependentHashedString;
import org.cyvaria.emf.utils.StructuralFeatureInstance;
import org.branelia.model.actor.Actor;
import org.branelia.model.businessobject.BusinessObject;
import org.branelia.model.module.Module;
import org.branelia.model.usecase.Extension;
import org.branelia.model.usecase.Scenario;
import org.branelia.model.usecase.Step;
import org.branelia.model.usecase.UseCase;

import texteditor.spike1.editor.abstractionlayer.VolatileFeatureInstance;
import texteditor.spike1.editor.widgets.IWidget;
import texteditor.spike1.editor.widgets.Widget;

public class UsecaseStructureProvider extends BaseEMFStructureProvider {

	public static final String KEYWORD_NOTES = "Notes:";
	public static final String KEYWORD_DESCRIPTION = "Description:";
	public static final String KEYWORD_MAIN_SCENARIO = "Main Scenario:";
	public static final String KEYWORD_EXTENSIONS = "Extensions:";
	public static final String KEYWORD_LEVEL = "Level:";
	public static final String KEYWORD_MAIN_ACTOR = "Main Actor:";
	
	/**
	 * The domain is kept by BaseEMFStructureProvider and read here as the inherited domain field
	 * when children and widgets are built.
	 */
	public UsecaseStructureProvider(EditingDomain domain) {
	    super(domain);
    }

	@Override
    public List<Object> getElementChildren(Object element, boolean isExpanded) {
		// Branches are tested top to bottom, so the specific model types must stay above the EList
		// and generic EObject fallbacks; a UseCase moved below the EObject branch would lose its
		// domain-aware children.
		if(element instanceof ResourceSet) {
        	return GetChildrenFactory.getChildren((ResourceSet)element, isExpanded);
        } else if(element instanceof UseCase) { 	
        	return GetChildrenFactory.getChildren((UseCase)element, isExpanded, domain);
        } else if(element instanceof Actor){
        	return GetChildrenFactory.getChildren((Actor)element, isExpanded, domain);
        } else if(element instanceof BusinessObject){
        	return GetChildrenFactory.getChildren((BusinessObject)element, isExpanded, domain);
        } else if(element instanceof Module){
        	return GetChildrenFactory.getChildren((Module)element, isExpanded, domain);
        } else if(element instanceof Scenario){
        	return GetChildrenFactory.getChildren((Scenario)element, isExpanded);
        } else if(element instanceof Extension) {
        	return GetChildrenFactory.getChildren((Extension)element, isExpanded);
        } else if(element instanceof Step) {
        	return GetChildrenFactory.getChildren((Step)element, isExpanded);
        } else if(element instanceof EList) { // a plain list exposes its items as children
        	// The list is copied into a fresh ArrayList, so the caller gets a List<Object>
        	// separate from the model's own list.
        	return new ArrayList<Object>((EList)element);
        } else if(element instanceof EObject) {
	        return GetChildrenFactory.getChildren((EObject)element, isExpanded);
        }else if(element instanceof VolatileFeatureInstance) {
	        return GetChildrenFactory.getChildren((VolatileFeatureInstance)element, isExpanded);
        } else {
	        // Null, not an empty list, marks an element type this provider does not expand.
	        return null;
        }
    }

	@Override
    public Object getElementParent(Object element) {
		// A model object reports its containing object, which is null for a root object; a feature
		// instance reports the parent it was built for.
		if (element instanceof EObject) {
			return ((EObject) element).eContainer();
		} else if (element instanceof StructuralFeatureInstance) {
			return ((StructuralFeatureInstance) element).getParent();
		}
		
		return null;
    }

	@Override
    public IWidget getElementWidget(Object element, boolean isExpanded) {
		if(element instanceof ResourceSet) {
        	// A ResourceSet gets no widget, though getElementChildren still expands it into
        	// children.
        	return null;
        } else if(element instanceof IWidget) {
        	// Elements that are already widgets pass through unchanged.
        	return (IWidget)element;
        }else if(element instanceof UseCase) { 	
        	return new Widget(element);
        }else if(element instanceof VolatileFeatureInstance) {
	        return WidgetFactory.createWidget((VolatileFeatureInstance)element);
        }else if(element instanceof StructuralFeatureInstance) {
        	return WidgetFactory.createWidget((StructuralFeatureInstance)element, domain);
        }else if(element instanceof ContentIndependentHashedString) {
	        return WidgetFactory.createWidget((ContentIndependentHashedString)element);
        } else if(element instanceof Scenario) {
        	return new Widget(element);
        } else if(element instanceof EList) {
        	return new Widget(element);
        } else if(element instanceof Step) {
        	return new Widget(element);
        } else if(element instanceof Extension) {
        	return new Widget(element);
        }
		// Types that have children but no branch here, such as Actor, BusinessObject and Module,
		// get null.
		return null;
    }

}
