/*
 * Asks only for where to write a processing-time report: one file field, defaulted to
 * time_report.pdf in the workspace root, with the OK button enabled only for accepted extensions.
 * okPressed turns the chosen path into a File that getOutputFile returns.
 */
package org.branelia.nlp.benchmark.ui.dialogs;

import java.io.File;

import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.preference.FileFieldEditor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;

public class RecordProcessingTimeDialog extends Dialog {
	
	protected FileFieldEditor editor;
	/**
	 * Set only in okPressed, so it remains null when the dialog is cancelled.
	 */
	protected File outputFile;
	
	public RecordProcessingTimeDialog(Shell parentShell) {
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
		label.setText("Select report file location:");
		
		Composite fileSelectionArea = new Composite(comp,SWT.NONE);
		GridData layoutData = new GridData(GridData.FILL_HORIZONTAL);
		fileSelectionArea.setLayoutData(layoutData);
		editor = new FileFieldEditor("fileSelect", "Select output file", fileSelectionArea);
		// Revalidates on each keystroke or browse result, turning OK on or off.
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
		
		getShell().setText("Recording NLP Processing Time");
		return comp;
	}
	
	protected void validateDialog(){	
		// Before the button bar exists this does nothing; afterwards a path ending in .html, .pdf
		// or .rtf enables OK, and any other ending, such as .txt, disables it and shows the error.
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
		// The default path is set while the OK button does not exist yet, so it is not validated
		// until the user edits it.
		editor.setStringValue(ResourcesPlugin.getWorkspace().getRoot().getLocation().toOSString()+File.separatorChar+"time_report.pdf");
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.dialogs.Dialog#getInitialSize()
	 */
	protected Point getInitialSize() {
		// Sized for a single label and file row.
		return new Point(450, 150);
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.dialogs.Dialog#okPressed()
	 */
	@Override
	protected void okPressed() {
		// Built before super.okPressed closes the dialog and disposes the editor's text field.
		outputFile = new File(editor.getStringValue());
		super.okPressed();
	}
	
	public File getOutputFile() {
		return outputFile;
	}
}
