/*
 * Binds a text edit to a structural feature. getText reads the current value as a string, or an
 * empty string when it is null. setText stores the entered string unchanged through a SetCommand
 * on the editing domain's command stack, and the domain can be replaced through its setter.
 */
package org.cyvaria.emf.widgets;

import org.eclipse.emf.edit.command.SetCommand;
import org.eclipse.emf.edit.domain.EditingDomain;
import org.cyvaria.emf.utils.StructuralFeatureInstance;

import texteditor.spike1.editor.widgets.TextEdit;

public class EMFTextEdit extends TextEdit {

    private EditingDomain editingDomain;

    public EMFTextEdit(Object modelElement, EditingDomain domain) {
        super(modelElement);
        this.editingDomain = domain;
    }

    @Override
    public void setText(String text) {
        StructuralFeatureInstance instance = (StructuralFeatureInstance) getAssociatedObject();
        // Any exception from creating or executing the command is printed and not rethrown, so the
        // caller gets no signal that the edit failed.
        try {
            this.editingDomain.getCommandStack().execute(SetCommand.create(this.editingDomain, instance.getContainer(), instance.getStructuralFeature(), text));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public String getText() {
        StructuralFeatureInstance instance = (StructuralFeatureInstance) getAssociatedObject();
        Object o =instance.get();
        return (o != null ? o.toString() : "");
    }

    public EditingDomain getEditingDomain() {
        return editingDomain;
    }

    public void setEditingDomain(EditingDomain editingDomain) {
        this.editingDomain = editingDomain;
    }
}
