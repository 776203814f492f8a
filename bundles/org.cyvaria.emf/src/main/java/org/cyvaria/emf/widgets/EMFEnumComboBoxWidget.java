/*
 * Shows an enum-typed structural feature as a combo box whose options are the enum's literal
 * names. getComboOptions lists those names, and getSelection maps the current value to an index in
 * that same list. setText writes a chosen name back by running an EMF SetCommand on the editing
 * domain's command stack. All three methods need the associated object to be a
 * StructuralFeatureInstance whose feature type is an EEnum.
 */
package org.cyvaria.emf.widgets;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EEnumLiteral;
import org.eclipse.emf.edit.command.SetCommand;
import org.eclipse.emf.edit.domain.EditingDomain;
import org.cyvaria.emf.utils.StructuralFeatureInstance;

import texteditor.spike1.editor.widgets.ComboBoxWidget;

/**
 * EMFEnumComboBoxWidget - This represents a widget using a combo box.
 * The options list is generated from the associated model element
 */
public class EMFEnumComboBoxWidget extends ComboBoxWidget  {

    private EditingDomain editingDomain;


    public EMFEnumComboBoxWidget(Object element, EditingDomain domain) {
        super(element);
        this.editingDomain = domain;


    }

    @Override
    public List<String> getComboOptions() {
        // An empty list is returned when the element is not a StructuralFeatureInstance or its
        // feature type is not an EEnum.
        List<String> list = new ArrayList<>();

        if(this.modelElement instanceof StructuralFeatureInstance) {
            StructuralFeatureInstance inst = (StructuralFeatureInstance)modelElement;

            if(inst.getStructuralFeature().getEType() instanceof EEnum) {
                EEnum enumType = (EEnum) inst.getStructuralFeature().getEType();

                // Names are added in getELiterals order, so position i here matches the index that
                // getSelection returns for the i-th literal.
                for (Object literal : enumType.getELiterals()) {
                    list.add(((EEnumLiteral) literal).getName());
                }
            }
        }

        return list;

    }

    @Override
    public int getSelection() {

        StructuralFeatureInstance inst = (StructuralFeatureInstance) this.getAssociatedObject();
        if(!(inst.getStructuralFeature().getEType() instanceof EEnum)) {
            return 0;
        }
        EEnum eenum = (EEnum)inst.getStructuralFeature().getEType();

        // Matches on the literal's integer value, not its name, and returns its position. For
        // literals with values 0 and 5, a current value of 5 gives index 1; a value matching no
        // literal gives index 0.
        int order = 0;
        for (EEnumLiteral literal : eenum.getELiterals()) {
            if (literal.getValue() == ((Enumerator) inst.get()).getValue()) {
                return order;
            }
            order ++;
        }

        return 0;
    }

    public void setText(String text) {
        StructuralFeatureInstance inst = (StructuralFeatureInstance) this.getAssociatedObject();
        if(inst.getStructuralFeature().getEType() instanceof EEnum) {

            EEnum enumType = (EEnum) inst.getStructuralFeature().getEType();

            // A matching literal is stored as its Enumerator instance, which is the form
            // getSelection casts back when reading.
            if (enumType.getEEnumLiteral(text) != null) {

                this.editingDomain.getCommandStack().execute(SetCommand.create(this.editingDomain, inst.getContainer(), inst.getStructuralFeature(),
                        enumType.getEEnumLiteral(text).getInstance()));
            }
            else{
                // unknown literal name: fall back to the first literal
                this.editingDomain.getCommandStack().execute(SetCommand.create(this.editingDomain, inst.getContainer(), inst.getStructuralFeature(),
                        ((EEnumLiteral)enumType.getELiterals().get(0)).getInstance()));
            }
        }
    }


}
