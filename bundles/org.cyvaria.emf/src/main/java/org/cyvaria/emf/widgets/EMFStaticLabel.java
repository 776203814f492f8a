/*
 * Gives a model element as read-only text. For a StructuralFeatureInstance this is the current
 * feature value's toString, or an empty string when the value is null; any other element uses its
 * own toString.
 */
package org.cyvaria.emf.widgets;

import org.cyvaria.emf.utils.StructuralFeatureInstance;

import texteditor.spike1.editor.widgets.AbstractVisualComponent;

public class EMFStaticLabel extends AbstractVisualComponent {

    public EMFStaticLabel(Object element) {
        super(element);


    }

    public String getText() {
        if (modelElement instanceof StructuralFeatureInstance) {
            Object ob =((StructuralFeatureInstance) modelElement).get();
            if(ob != null){
                return ob.toString();
            }
            return "";
        } else {
            return modelElement.toString();
        }
    }


}
