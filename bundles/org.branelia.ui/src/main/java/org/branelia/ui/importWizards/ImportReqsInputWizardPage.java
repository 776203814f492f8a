/*
 * Lets the user pick where requirements text comes from, either a text file read with a chosen
 * charset or the clipboard, and passes a matching text provider to the marking page. The two radio
 * buttons swap the StackLayout of the center area between the file controls and an empty view.
 * Every radio change and every edit of the file path goes through performComplete, which validates
 * the choice, sets page completeness and reloads the marking page. The file provider reads the
 * chosen path and charset back through getFile and getEncoding. createControl must run before
 * performComplete, since it builds the buttons and editor that performComplete reads.
 */
package org.branelia.ui.importWizards;

import java.io.File;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;
import org.eclipse.jface.preference.FileFieldEditor;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.StackLayout;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;

/**
 * Page for choosing the source (text file or clipboard) of the requirements to import.
 */
public class ImportReqsInputWizardPage extends WizardPage {

	/* Source selection */
	protected FileFieldEditor editor;
	/**
	 * Set only by performComplete while file mode is selected, so getFile returns null until the
	 * first validation.
	 */
	protected IPath path;
	/**
	 * Receives a new text provider and a reload request each time the source validates.
	 */
	protected ImportReqsMarkingWizardPage destinationPage;
	protected Composite fileSelectionArea;
	protected Composite centerArea;
	protected StackLayout layout;
	protected Button clipboardButton;
	protected Button fileButton;

	protected ImportReqsMarkingWizardPage markingPage;

	/**
	 * Static and rebuilt by every constructor, so all instances share the last sorted list; combo
	 * indices map directly into it.
	 */
	protected static String[] CHARSETS;

	/**
	 * The charset
	 */
	protected String charset;

	/**
	 * Constructor for ImportReqsInputWizardPage.
	 */
	public ImportReqsInputWizardPage(String pageName, ImportReqsMarkingWizardPage markingPage) {
		super(pageName);

		// sorted names of all charsets available on this platform
		List<String> list = new ArrayList<String>(Charset.availableCharsets().keySet());
		Collections.sort(list);
		String[] temp = new String[list.size()];
		list.toArray(temp);
		CHARSETS = list.toArray(temp);

		// Default selection; if the platform lacks this name the combo shows no selection but the
		// field keeps it.
		this.charset = "UTF-8";

		this.destinationPage = markingPage;

		// Stays incomplete until performComplete finds an existing file or the clipboard is
		// chosen.
		this.setPageComplete(false);
		this.setTitle(pageName);

		this.setDescription(Messages.ImportReqsFileWizardPage_importReqFileDescription);
	}

	/**
	 * @see org.eclipse.jface.dialogs.IDialogPage#createControl(Composite)
	 */
	@Override
	public void createControl(Composite parent) {
		Composite mainArea = new Composite(parent, SWT.NONE);
		setControl(mainArea);
		GridLayout mainAreaLayout = new GridLayout();
		mainAreaLayout.numColumns = 1;
		mainAreaLayout.makeColumnsEqualWidth = false;
		mainAreaLayout.marginWidth = 0;
		mainAreaLayout.marginHeight = 0;
		mainArea.setLayout(mainAreaLayout);

		Composite topArea = new Composite(mainArea, SWT.NONE);
		GridData layoutData = new GridData(GridData.FILL_HORIZONTAL);
		topArea.setLayoutData(layoutData);
		GridLayout topAreaLayout = new GridLayout();
		topAreaLayout.numColumns = 1;
		topAreaLayout.makeColumnsEqualWidth = false;
		topAreaLayout.marginWidth = 0;
		topAreaLayout.marginHeight = 0;
		topArea.setLayout(topAreaLayout);

		// type select
		Group group = new Group(topArea, SWT.SHADOW_IN);
		group.setText("Source Type");
		layoutData = new GridData(GridData.FILL_BOTH);
		group.setLayoutData(layoutData);
		GridLayout groupLayout = new GridLayout();
		topAreaLayout.numColumns = 1;
		group.setLayout(groupLayout);

		// From File
		fileButton = new Button(group, SWT.RADIO);
		fileButton.setText("Text File");
		layoutData = new GridData();
		fileButton.setLayoutData(layoutData);
		fileButton.setSelection(true);
		fileButton.addSelectionListener(new SelectionAdapter() {

			@Override
			public void widgetSelected(SelectionEvent e) {
				// Shows the file controls again and revalidates whatever path the editor already
				// holds.
				layout.topControl = fileSelectionArea;
				centerArea.layout();
				performComplete();
				super.widgetSelected(e);
			}
		});

		// From Clipboard
		clipboardButton = new Button(group, SWT.RADIO);
		clipboardButton.setText("Clipboard");
		layoutData = new GridData();
		clipboardButton.setLayoutData(layoutData);
		clipboardButton.addSelectionListener(new SelectionAdapter() {

			@Override
			public void widgetSelected(SelectionEvent e) {
				// A null top control makes the StackLayout show nothing, since clipboard mode
				// needs no extra input.
				layout.topControl = null;
				centerArea.layout();
				performComplete();
				super.widgetSelected(e);
			}
		});

		centerArea = new Composite(mainArea, SWT.NONE);
		layoutData = new GridData(GridData.FILL_BOTH);
		centerArea.setLayoutData(layoutData);
		layout = new StackLayout();
		centerArea.setLayout(layout);

		// Select text file option
		fileSelectionArea = new Composite(centerArea, SWT.NONE);

		GridLayout fileSelectionLayout = new GridLayout();
		fileSelectionLayout.numColumns = 3;
		fileSelectionLayout.makeColumnsEqualWidth = false;
		fileSelectionLayout.marginWidth = 0;
		fileSelectionLayout.marginHeight = 0;
		fileSelectionArea.setLayout(fileSelectionLayout);

		// dropdown menu for file encoding
		Label encodingLabel = new Label(fileSelectionArea, SWT.NONE);
		encodingLabel.setText(Messages.ImportReqsFileWizardPage_encoding);
		final Combo encodings = new Combo(fileSelectionArea, SWT.READ_ONLY | SWT.BEGINNING);
		encodings.setItems(CHARSETS);
		encodings.setToolTipText(Messages.ImportReqsFileWizardPage_chooseFile);
		encodings.addSelectionListener(new SelectionAdapter() {

			@Override
			public void widgetSelected(SelectionEvent e) {
				// The selection index is valid for CHARSETS because the combo items were set from
				// that same array and the combo is read-only.
				charset = CHARSETS[encodings.getSelectionIndex()];
				super.widgetSelected(e);
			}
		});
		// Must come after setItems, because selecting an index needs the items in place.
		seletctDefaultEncoding(encodings);
		layoutData = new GridData();
		// Spanning two columns lets the label and combo fill the three-column grid that the
		// FileFieldEditor's label, text and browse button also use.
		layoutData.horizontalSpan = 2;
		encodings.setLayoutData(layoutData);

		// Select location composite
		{
			editor = new FileFieldEditor("fileSelect", Messages.ImportReqsFileWizardPage_selectFile, fileSelectionArea);

			// Revalidates on every keystroke, so completeness and the error message follow the
			// typed path live.
			editor.getTextControl(fileSelectionArea).addModifyListener(new ModifyListener() {
				@Override
				public void modifyText(ModifyEvent e) {
					performComplete();
				}
			});

			String[] extensions = { "*.*" };
			editor.setFileExtensions(extensions);

			editor.getTextControl(fileSelectionArea).setToolTipText(Messages.ImportReqsFileWizardPage_selectFileToolTip);
		}

		// Starts in file mode, matching the file radio button's initial selection.
		layout.topControl = fileSelectionArea;
		centerArea.layout();
		// Gives the marking page a provider before any validation, so it has one even if the user
		// never edits the path.
		destinationPage.setTextProvider(new ImportFileReqsTextProvider(this));
	}

	private void seletctDefaultEncoding(Combo encodings) {
		// Linear search that stops at the first match; with no match nothing is selected.
		for (int i = 0; i < CHARSETS.length; i++) {
			if (CHARSETS[i].equals(charset)) {
				encodings.select(i);
				break;
			}
		}
	}

	protected String getNewFileLabel() {
		return Messages.ImportReqsFileWizardPage_newFileName;
	}

	public File getFile() {
		return path != null ? path.toFile() : null;
	}

	/**
	 * Returns the charset
	 * 
	 * @return the name of the selected charset
	 */
	public String getEncoding() {
		return charset;
	}

	/**
	 * Perform completion of page (i.e. set if page complete or not)
	 */
	private void performComplete() {
		// Radio buttons are checked in order; only one can be selected at a time.
		if (fileButton.getSelection()) {
			path = new Path(editor.getStringValue());
			// Checks existence only, so a directory path also marks the page complete.
			if (path.toFile().exists()) {
				this.setPageComplete(true);
				// A fresh provider per valid change lets the reload read the current path and
				// charset.
				destinationPage.setTextProvider(new ImportFileReqsTextProvider(this));
				destinationPage.reloadArtifactTextContent();
				this.setErrorMessage(null);
			} else {
				this.setPageComplete(false);
				this.setErrorMessage(Messages.ImportReqsFileWizardPage_errorMessageFileDoesntExist);
			}
		} else if (clipboardButton.getSelection()) {
			// Clipboard mode is always complete; its content is not checked here.
			destinationPage.setTextProvider(new ImportClipboardReqsTextProvider());
			destinationPage.reloadArtifactTextContent();
			this.setPageComplete(true);
		} else {
			// Reached only if neither radio is selected.
			this.setPageComplete(false);
		}
	}
}
