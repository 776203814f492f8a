/*
 * Modal dialog that lists the available languages in a single-selection table and returns the one
 * the user confirmed. The constructor stores the starting language. createDialogArea builds a
 * label and the table, sets their providers, and calls initForm to load LanguagesManager's list
 * and preselect that language. okPressed copies the table's selection into chosenLanguage before
 * closing. Callers read getChosenLanguage after open returns OK; after Cancel it still holds the
 * starting language.
 */
package org.branelia.nlp.ui.actions;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.branelia.nlp.core.languages.Language;
import org.branelia.nlp.core.languages.LanguagesManager;

public class ChooseLanguageDialog extends Dialog {
    private TableViewer listViewer = null;
    /**
     * Holds the starting language until OK overwrites it with the table's selection; may be null.
     */
    private Language chosenLanguage;

    public ChooseLanguageDialog(Shell parentShell, Language initLang) {
        super(parentShell);
        this.chosenLanguage = initLang;
    }

    @Override
    protected Control createDialogArea(Composite parent) {
        Composite comp = (Composite) super.createDialogArea(parent);
        // The parent's area and layout are reused, set to two unequal columns so the label sits to
        // the left of the table.
        GridLayout layout = (GridLayout) comp.getLayout();
        layout.numColumns = 2;
        layout.makeColumnsEqualWidth = false;
        comp.setLayout(layout);

        // label: Language
        Label label = new Label(comp, SWT.NONE);
        label.setText("Language:");

        // table viewer: list of languages
        listViewer = new TableViewer(comp, SWT.BORDER|SWT.SINGLE);
        // FILL_BOTH lets the table take the spare space in both directions when the dialog grows.
        GridData data = new GridData(GridData.FILL_BOTH);
        listViewer.getTable().setLayoutData(data);
        listViewer.getTable().setToolTipText("Choose language for this element.");
        listViewer.setContentProvider(new ArrayContentProvider() {
            @Override
            public Object[] getElements(Object inputElement) {
                // For a List input, NONE_LANGUAGE and UNIFORM_LANGUAGE are left out so they cannot
                // be picked; for example, [NONE, A, UNIFORM, B] shows only A and B. Any other
                // input goes to the default array handling.
                if (inputElement instanceof List) {
                    List<Object> objects = new ArrayList<Object>();
                    List inputList = (List) inputElement;
                    for (Object object: inputList) {
                        if (object.equals(Language.NONE_LANGUAGE) ||
                                object.equals(Language.UNIFORM_LANGUAGE)) {
                            // do nothing
                        }
                        else {
                            objects.add(object);
                        }
                    }
                    return objects.toArray();
                }
                return super.getElements(inputElement);
            }

        });
        listViewer.setLabelProvider(new LabelProvider() {
            @Override
            public String getText(Object element) {
                // Every row is cast to Language, so the input must hold only Language objects or a
                // ClassCastException follows.
                Language lang = (Language) element;
                return lang.getName();
            }

            @Override
            public Image getImage(Object element) {
                Language lang = (Language) element;
                return lang.getImage();
            }


        });

        // initForm sets the input, so it must come after the content and label providers are in
        // place.
        initForm();
        getShell().setText("Choose lanuage");

        return comp;
    }

    /**
     * Fills the list and preselects the initial language.
     */
    private void initForm() {
        // If the starting language is not among the shown rows, for example NONE_LANGUAGE, which
        // the filter removes, no row ends up highlighted.
        listViewer.setInput(LanguagesManager.getInstance().getAvailableLanguages());
        if (chosenLanguage != null) {
            listViewer.setSelection(new StructuredSelection(chosenLanguage));
        }
    }

    @Override
    protected void okPressed() {
        // With no row selected, getFirstElement gives null, so OK then yields a null language.
        if (listViewer.getSelection() instanceof IStructuredSelection) {
            chosenLanguage = (Language) ((IStructuredSelection) listViewer.getSelection()).getFirstElement();
        }

        // super.okPressed sets the OK return code and closes the dialog, disposing the table, so
        // the selection must be read before this call.
        super.okPressed();
    }

    public Language getChosenLanguage() {
        return chosenLanguage;
    }
}
