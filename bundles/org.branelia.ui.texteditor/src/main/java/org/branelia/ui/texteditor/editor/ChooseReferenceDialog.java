/*
 * Shows a resizable modal list of reference annotations from which the user picks one, with an
 * optional annotation preselected. createDialogArea builds a single-selection table fed by the
 * given content and label providers, and initForm loads the input and applies the preselection.
 * okPressed, reached through the OK button or a double-click on a selected row, copies the first
 * selected element into chosenAnn before the dialog closes, and getChosenReferenceTextAnnotation
 * reads it afterwards.
 */
package org.branelia.ui.texteditor.editor;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.DoubleClickEvent;
import org.eclipse.jface.viewers.IDoubleClickListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.branelia.model.text.ReferenceTextAnnotation;

public class ChooseReferenceDialog extends Dialog {

	private TableViewer listViewer = null;
	/**
	 * Holds the preselected annotation until OK is pressed, so after a cancel the getter still
	 * returns that initial value.
	 */
	private ReferenceTextAnnotation chosenAnn;
	private final LabelProvider labelProvider;
	private final ArrayContentProvider contentProvider;
	private final Object input;
	
	protected ChooseReferenceDialog(Shell parentShell, Object input, ArrayContentProvider provider,
	                                LabelProvider labelProvider, ReferenceTextAnnotation initAnn) {
		super(parentShell);
		this.chosenAnn = initAnn;
		this.contentProvider = provider;
		this.labelProvider = labelProvider;
		this.input = input;
	}

	@Override
	protected Control createDialogArea(Composite parent) {
		Composite comp = (Composite) super.createDialogArea(parent);
		
		// The cast relies on the base dialog area using a GridLayout.
		GridLayout layout = (GridLayout) comp.getLayout();
		layout.numColumns = 1;
		layout.makeColumnsEqualWidth = false;
		comp.setLayout(layout);

		Label label = new Label(comp, SWT.NONE);
		label.setText("References:");
		
		listViewer = new TableViewer(comp,
				 SWT.SINGLE |
                 SWT.H_SCROLL |
                 SWT.V_SCROLL |
                 SWT.BORDER );
		
		GridData data = new GridData(GridData.FILL_BOTH);
        data.widthHint = 200;
        // Initial size hints for the table; FILL_BOTH lets it grow when the resizable dialog is
        // enlarged.
        data.heightHint = 150;
        listViewer.getTable().setLayoutData(data);
        listViewer.getTable().setToolTipText("Choose reference to follow.");
        listViewer.addDoubleClickListener(new IDoubleClickListener() {
        	public void doubleClick(DoubleClickEvent event) {
        	    if(!listViewer.getSelection().isEmpty()) {
        			okPressed();
        	    }
        	}
        });
        
        // Providers must be set before initForm, because setInput hands the input to the content
        // provider.
        listViewer.setContentProvider(contentProvider);
        listViewer.setLabelProvider(labelProvider);
        
        initForm();
    	
		getShell().setText("Choose reference");
		
		return comp;
	}

	private void initForm() {
	    listViewer.setInput(input);
	    if(chosenAnn != null) {
	        listViewer.setSelection(new StructuredSelection(chosenAnn));
	    }
	}
	
	@Override
	protected void okPressed() {
	    // With an empty selection getFirstElement yields null, so pressing OK then clears the
	    // chosen annotation.
	    if(listViewer.getSelection() instanceof IStructuredSelection) {
	        chosenAnn = (ReferenceTextAnnotation)((IStructuredSelection)listViewer.getSelection()).getFirstElement();
	    }
		super.okPressed();
	}

	public ReferenceTextAnnotation getChosenReferenceTextAnnotation() {
		return chosenAnn;
	}

	@Override
	protected boolean isResizable() {
		return true;
	}
}
