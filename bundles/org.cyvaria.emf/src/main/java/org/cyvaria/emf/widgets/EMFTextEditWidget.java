/*
 * Ties an edit box to a structural feature. getStartingText fills the box with the feature's
 * current value as a string, or an empty string when the value is null. setText writes the edited
 * string back through a SetCommand executed on the editing domain's command stack. Unlike
 * EMFTextEdit, any exception from that command reaches the caller.
 */
package org.cyvaria.emf.widgets;

import org.eclipse.emf.edit.command.SetCommand;
import org.eclipse.emf.edit.domain.EditingDomain;
import org.cyvaria.emf.utils.StructuralFeatureInstance;

import texteditor.spike1.editor.widgets.TextEditWidget;

/**
 * This represents text edit box for on screen display that changes the associated
 * model element if the text is edited
 */
public class EMFTextEditWidget extends TextEditWidget {

    private EditingDomain editingDomain;

    public EMFTextEditWidget(Object modelElement, EditingDomain domain) {
        super(modelElement);
        this.editingDomain = domain;
    }

    @Override
    public String getStartingText() {
        StructuralFeatureInstance instance = (StructuralFeatureInstance) getAssociatedObject();
        Object o =instance.get();
        return (o != null ? o.toString() : "");
    }

    @Override
    public void setText(String text) {
        StructuralFeatureInstance instance = (StructuralFeatureInstance) getAssociatedObject();
        editingDomain.getCommandStack().execute(SetCommand.create(editingDomain, instance.getContainer(), instance.getStructuralFeature(), text));
    }
}
