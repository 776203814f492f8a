/*
 * Ties a word-wrap widget to a structural feature. getUnwrappedText supplies the feature's value
 * as a single string, and process writes edited text back with a SetCommand on the editing
 * domain's command stack. The wrap length and remainder indent are passed on to the base class.
 */
package org.cyvaria.emf.widgets;

import org.eclipse.emf.edit.command.SetCommand;
import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.jface.text.IDocument;
import org.cyvaria.emf.utils.StructuralFeatureInstance;

import texteditor.spike1.editor.widgets.WordWrapWidget;

public class EMFWordWrapWidget extends WordWrapWidget {

    private EditingDomain editingDomain;

    public EMFWordWrapWidget(Object modelElement, int wrapLength, int remainderIndent, EditingDomain domain) {
        super(modelElement, wrapLength, remainderIndent);
        this.editingDomain = domain;

    }

    @Override
    public String getUnwrappedText() {
        if (modelElement instanceof StructuralFeatureInstance) {
            Object value = ((StructuralFeatureInstance) modelElement).get();
            return value == null ? "" : value.toString();
        } else {
            // Returns this marker text instead of a value when the element is not a
            // StructuralFeatureInstance.
            return "!ERROR";
        }
    }

    /**
     * The document and element parameters are unused, and the target is always this widget's own
     * modelElement. Nothing is written when that element is not a StructuralFeatureInstance.
     */
    public void process(IDocument document, Object element, String text) {
        if (modelElement instanceof StructuralFeatureInstance) {
            StructuralFeatureInstance instance = (StructuralFeatureInstance) modelElement;
            editingDomain.getCommandStack().execute(SetCommand.create(editingDomain, instance.getContainer(), instance.getStructuralFeature(), text));
        }
    }
}
