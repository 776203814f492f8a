/*
 * Collects the settings for a processing-time measurement: the workspace model elements to
 * process, two option flags and a report file path. createDialogArea builds a single-column layout
 * and then calls initDialogContent to load the workspace root into the tree and fill in a default
 * path. okPressed records the checked elements and the file before the dialog closes, and callers
 * read them through the getters. The selection is not expanded here; the contained-elements choice
 * is only reported through isAddContainedElements.
 */
package org.branelia.nlp.benchmark.ui.dialogs;

import java.io.File;

import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.preference.FileFieldEditor;
import org.eclipse.jface.viewers.CheckboxTreeViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.branelia.nlp.benchmark.ui.providers.ModelLabelProvider;
import org.branelia.nlp.benchmark.ui.providers.ModelTreeContentProvider;

public class MeasureProcessingTimeDialog extends Dialog {
	
	protected CheckboxTreeViewer modelElementsViewer;
	protected FileFieldEditor editor;
	
	/* chosen model elements */
	protected Object[] chosenModelElements = new Object[0];
	
	/**
	 * Starts true; its check box is set from this value after the listener is added, and each
	 * click flips it.
	 */
	protected boolean buildScope = true;
	/**
	 * Starts false; reported to callers as is and not applied to chosenModelElements in this
	 * class.
	 */
	protected boolean addContainedElements = false;
	protected File outputFile;
	
	public MeasureProcessingTimeDialog(Shell parentShell) {
		super(parentShell);
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.dialogs.Dialog#createDialogArea(org.eclipse.swt.widgets.Composite)
	 */
	@Override
	protected Control createDialogArea(Composite parent) {
		Composite comp = (Composite) super.createDialogArea(parent);
		GridLayout layout = (GridLayout) comp.getLayout();
		layout.numColumns = 1;
		layout.makeColumnsEqualWidth = false;
		comp.setLayout(layout);		
		Label label = new Label(comp, SWT.NONE);
		label.setText("Model elements to process:");
		modelElementsViewer = new CheckboxTreeViewer(comp, SWT.BORDER | SWT.H_SCROLL | SWT.V_SCROLL);
		modelElementsViewer.setUseHashlookup(true);
		GridData layoutData = new GridData(GridData.FILL_BOTH);
		modelElementsViewer.getTree().setLayoutData(layoutData);
		// Opens the tree two levels deep once the workspace root is set as input.
		modelElementsViewer.setAutoExpandLevel(2);
		modelElementsViewer.setContentProvider(new ModelTreeContentProvider());
		modelElementsViewer.setLabelProvider(new ModelLabelProvider());
		
		Button scope = new Button(comp, SWT.CHECK);
		scope.setText("Perform scope of change building");
		scope.setToolTipText("If checked all checked model elements will be added as modified.\n" +
				"Scope of change building procedure will be invoked to add affected model elements");
		scope.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// Toggling stays in step with the box because SWT sends no selection event for the
				// programmatic setSelection below.
				buildScope = !buildScope;
			}
		});
		scope.setSelection(buildScope);
		
		Button addContained = new Button(comp, SWT.CHECK);
		addContained.setText("Add model elements contained by selected elements");
		addContained.setToolTipText("If checked, all model elements which are contained by selected ones, will be also added to the scope.");
		addContained.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				addContainedElements = !addContainedElements;
			}
		});
		addContained.setSelection(addContainedElements);
		
		Composite fileSelectionArea = new Composite(comp,SWT.NONE);
		layoutData = new GridData(GridData.FILL_HORIZONTAL);
		fileSelectionArea.setLayoutData(layoutData);
		editor = new FileFieldEditor("fileSelect", "Select output file", fileSelectionArea);
		editor.getTextControl(fileSelectionArea).addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent e) {
			        validateDialog();
			}
		});
		
		String[] extensions = {"*.pdf", "*.html"};
		editor.setFileExtensions(extensions);
		editor.getTextControl(fileSelectionArea).setToolTipText("Select output file for the processing time report");
		layoutData = new GridData(GridData.FILL_HORIZONTAL);
		
		initDialogContent();
		
		getShell().setText("Measure Processing Time");
		return comp;
	}
	
	/**
	 * Enables OK only for paths ending in .html, .pdf or .rtf, case-sensitively; for example
	 * time_report.pdf passes and time_report.txt disables OK with an error shown in the editor.
	 */
	protected void validateDialog(){	
		// Null while createDialogArea runs, because the button bar is created afterwards, so the
		// default path set during construction is not checked.
		if (getButton(IDialogConstants.OK_ID)!=null){
			if(editor.getStringValue().endsWith(".html") || 
					editor.getStringValue().endsWith(".pdf") || 
					editor.getStringValue().endsWith(".rtf")){
					getButton(IDialogConstants.OK_ID).setEnabled(true);
					editor.setErrorMessage(null);
			}	
			else{
				getButton(IDialogConstants.OK_ID).setEnabled(false);
				editor.setErrorMessage("Supports pdf, html only");
			}
		}
	}
	
	private void initDialogContent() {
		modelElementsViewer.setInput(ResourcesPlugin.getWorkspace().getRoot());
		// Setting the default path fires the modify listener, which finds no OK button yet and
		// does nothing.
		editor.setStringValue(ResourcesPlugin.getWorkspace().getRoot().getLocation().toOSString()+File.separatorChar+"time_report.pdf");
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.dialogs.Dialog#getInitialSize()
	 */
	protected Point getInitialSize() {
		return new Point(400, 500);
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.dialogs.Dialog#okPressed()
	 */
	@Override
	protected void okPressed() {
		// Captured before super.okPressed disposes the tree; only directly checked elements are
		// stored.
		chosenModelElements = modelElementsViewer.getCheckedElements();
		outputFile = new File(editor.getStringValue());
		super.okPressed();
	}
	
	/**
	 * Empty array until OK is pressed.
	 */
	public Object[] getChosenModelElements() {
		return chosenModelElements;
	}
	public boolean isBuildScope() {
		return buildScope;
	}
	public boolean isAddContainedElements() {
		return addContainedElements;
	}
	/**
	 * Null unless the dialog was closed with OK.
	 */
	public File getOutputFile() {
		return outputFile;
	}
	
	
}
