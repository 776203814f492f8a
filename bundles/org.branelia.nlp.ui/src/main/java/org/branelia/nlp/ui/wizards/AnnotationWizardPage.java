/*
 * Builds and drives a wizard page for defining a text annotation over a segment of the wizard's
 * text: a type, an IN/OUT/STICKY kind, start offset, length and end offset, plus an editable table
 * of feature name/value pairs. createControl lays out the widgets and then calls initForm, which
 * fills them from the wizard's initial offset and length and, when present, its existing
 * annotation. Modify listeners on the offset and length fields keep the other offset field, the
 * segment label and the "string" feature in step, and then call validatePage to set the error
 * message and page completion. The features map is the table viewer's input, so the Add and Delete
 * buttons, the DEL key and the cell modifier all change the table by changing this map or its
 * entries and then refreshing the viewer.
 */
package org.branelia.nlp.ui.wizards;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TextCellEditor;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.KeyListener;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.VerifyEvent;
import org.eclipse.swt.events.VerifyListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.Text;
import org.branelia.model.annotation.InOutEnum;

public class AnnotationWizardPage extends WizardPage {
	
	/**
	 * Source of availableAnnTypes, initOffset, initLength, annotation, maxOffset and text, which
	 * are read by initForm, getAnnotatedSegment and validatePage.
	 */
	private AnnotationWizard wizard;
	
	protected Combo annType;
	protected Combo in_outType;
	protected Text annStartOffset;
	protected Text annLength;
	protected Text annEndOffset;
	protected Label annotatedSegment;
	/**
	 * Stays null until addFeaturesTable runs; updateAnnotatedSegment and the button listeners
	 * refresh it, so it must exist before any offset text is set.
	 */
	protected TableViewer featuresDetails=null;
	// All features and their values:
	protected Map<String, Object> features = new HashMap<String, Object>();
	/**
	 * Maps the column properties "Feature" and "Value" to indexes 0 and 1; the cell modifier
	 * shares this map to turn a property into a column index.
	 */
	private Map<String, Integer> featuresDetailsColumnNames=new HashMap<String, Integer>();

	protected AnnotationWizardPage(String pageName,AnnotationWizard annotationWizard) {
		super(pageName);
		this.wizard = annotationWizard;
		setTitle("Text Annotation");
		setDescription("Here you can define a text annotation for the given " +
				"text segment.");
	}

	public void createControl(Composite parent) {
		Composite container = new Composite(parent, SWT.NULL);
		setControl(container);
		GridLayout layout = new GridLayout();
		container.setLayout(layout);
		layout.numColumns = 2;
		layout.verticalSpacing = 9;
		// Rejects an edit whose inserted text has any non-digit, so pasting "12a" is refused
		// whole; a deletion inserts "" and passes because the pattern allows zero digits.
		VerifyListener numberVerifyListener = new VerifyListener() {
			public void verifyText(VerifyEvent e) {
				if (!e.text.matches("^[0-9]*$")){//only number can be entered
					e.doit = false;
					return;
				}
			}
		};
		
		// Annotated Segment
		Label label = new Label(container, SWT.NULL);
		label.setText("Annotated Segment:");
		GridData layoutData = new GridData ();
		label.setLayoutData(layoutData);

		annotatedSegment = new Label(container, SWT.NULL);
		annotatedSegment.setText("");
		layoutData = new GridData(GridData.FILL_HORIZONTAL);
		annotatedSegment.setLayoutData(layoutData);

		// Annotation type
		label = new Label(container, SWT.NULL);
		label.setText("Type:");
		layoutData = new GridData ();
		label.setLayoutData(layoutData);

		// A DROP_DOWN combo is editable, so a type not in the list can be typed; the modify
		// listener revalidates on each keystroke, not just on list selection.
		annType = new Combo(container, SWT.DROP_DOWN);
		layoutData = new GridData(GridData.FILL_HORIZONTAL);
		annType.setLayoutData(layoutData);
		annType.addSelectionListener(new SelectionAdapter(){
			@Override
			public void widgetSelected(SelectionEvent e) {
				validatePage();
				super.widgetSelected(e);
			}
		});
		annType.addModifyListener(new ModifyListener(){

			public void modifyText(ModifyEvent e) {
				validatePage();
			}
			
		});

		// IN/OUT type
		label = new Label(container, SWT.NULL);
		label.setText("IN/OUT:");
		layoutData = new GridData ();
		label.setLayoutData(layoutData);

		// Items are added in the order IN, OUT, STICKY, giving indexes 0, 1 and 2, which initForm
		// relies on when selecting the kind of an existing annotation.
		in_outType = new Combo(container, SWT.DEFAULT);
		in_outType.add("IN");
		in_outType.add("OUT");
		in_outType.add("STICKY");
		layoutData = new GridData(GridData.FILL_HORIZONTAL);
		in_outType.setLayoutData(layoutData);
		in_outType.addSelectionListener(new SelectionAdapter(){
			@Override
			public void widgetSelected(SelectionEvent e) {
				validatePage();
				super.widgetSelected(e);
			}
		});

		// Start offset
		label = new Label(container, SWT.NULL);
		label.setText("Start Offset:");
		layoutData = new GridData ();
		label.setLayoutData(layoutData);

		annStartOffset = new Text(container, SWT.SINGLE | SWT.BORDER);
		layoutData = new GridData(GridData.FILL_HORIZONTAL);
		annStartOffset.setLayoutData(layoutData);
		annStartOffset.addModifyListener(new ModifyListener(){
			public void modifyText(ModifyEvent e) {
				// Parsing waits until both fields hold digits. With start 10 and length 5, the end
				// field is set to 15; that fires the end listener, which computes 15 - 5 = 10,
				// finds the start already equal and leaves it alone.
				if (annStartOffset.getText().length()>0
						&& annLength.getText().length()>0){
					// Update the end offset text box.
					// Update the annotated segment label.
					int startOffset = Integer.parseInt(annStartOffset.getText());
					int length = Integer.parseInt(annLength.getText());
					annEndOffset.setText(String.valueOf(startOffset+length));
					updateAnnotatedSegment();
					validatePage();
				}
			}
		});
		annStartOffset.addVerifyListener(numberVerifyListener);

		// Length
		label = new Label(container, SWT.NULL);
		label.setText("Length:");
		layoutData = new GridData ();
		label.setLayoutData(layoutData);

		annLength = new Text(container, SWT.SINGLE | SWT.BORDER);
		layoutData = new GridData(GridData.FILL_HORIZONTAL);
		annLength.setLayoutData(layoutData);
		// Changing the length keeps the start fixed and moves the end: start 10 with the length
		// changed to 8 gives end 18.
		annLength.addModifyListener(new ModifyListener(){
			public void modifyText(ModifyEvent e) {
				if (annStartOffset.getText().length()>0
						&& annLength.getText().length()>0){
					// Update the end offset text box.
					// Update the annotated segment label.
					int startOffset = Integer.parseInt(annStartOffset.getText());
					int length = Integer.parseInt(annLength.getText());
					annEndOffset.setText(String.valueOf(startOffset+length));
					updateAnnotatedSegment();
					validatePage();
				}
			}
		});
		annLength.addVerifyListener(numberVerifyListener);

		// End Offset
		label = new Label(container, SWT.NULL);
		label.setText("End Offset:");
		layoutData = new GridData ();
		label.setLayoutData(layoutData);

		annEndOffset = new Text(container, SWT.SINGLE | SWT.BORDER);
		layoutData = new GridData(GridData.FILL_HORIZONTAL);
		annEndOffset.setLayoutData(layoutData);
		annEndOffset.addModifyListener(new ModifyListener(){
			public void modifyText(ModifyEvent e) {
				// Changing the end keeps the length fixed and moves the start: end 20 with length
				// 5 gives start 15. Setting the start fires its listener, which recomputes the end
				// as 15 + 5 = 20, the value already there.
				if (annEndOffset.getText().length()>0
						&& annLength.getText().length()>0){
					// Update the annotated segment label.
					// Update the startOffset text box.
					int endOffset = Integer.parseInt(annEndOffset.getText());
					int length = Integer.parseInt(annLength.getText());
					String newText=String.valueOf(endOffset-length);
					// Skipping setText when the start already matches stops the start and end
					// listeners from setting each other again.
					if (!annStartOffset.getText().equals(newText))
						annStartOffset.setText(String.valueOf(endOffset-length));
					updateAnnotatedSegment();
					validatePage();
				}
			}
		});
		annEndOffset.addVerifyListener(numberVerifyListener);
		
		// The button row and the table both span the two grid columns, so they sit below the
		// labelled fields in the order they are created here.
		addFeaturesTableButtons(container);
		
		addFeaturesTable(container);

		// Must run after addFeaturesTable, because setting the offset texts fires listeners that
		// refresh featuresDetails.
		initForm();

	}
	
	/**
	 * Creates a four-column row holding a prompt label, a text box for a new feature name, and the
	 * Add and Delete buttons.
	 */
	private void addFeaturesTableButtons(Composite container){
		Composite parent = new Composite (container, SWT.NONE);
		GridData layoutData = new GridData(GridData.FILL_HORIZONTAL);
		layoutData.horizontalSpan = 2;
		parent.setLayoutData (layoutData);
		
		GridLayout layout = new GridLayout ();
		layout.numColumns = 4;
		layout.verticalSpacing = 9;
		layout.makeColumnsEqualWidth = false;
		parent.setLayout (layout);
		
		// Add a label that prompt input for a new feature
		Label label = new Label(parent, SWT.NONE);
		label.setText("New Feature:");
		// Add a text box that accepts the name of the new feature
		final Text featureName =  new Text(parent, SWT.SINGLE | SWT.BORDER);
		layoutData = new GridData(GridData.HORIZONTAL_ALIGN_BEGINNING);
		layoutData.widthHint = 120; 
		featureName.setLayoutData(layoutData);
		featureName.setText("newFeature");
		// Add a push button label to add the new feature to the features table
		final Button add =  new Button (parent, SWT.PUSH | SWT.CENTER);
		add.setText("Add");
		layoutData = new GridData (
				GridData.HORIZONTAL_ALIGN_BEGINNING);
		layoutData.widthHint = 80;
		add.setLayoutData (layoutData);
		add.addSelectionListener(new SelectionAdapter(){
			public void widgetSelected(SelectionEvent e){
				// An empty name is ignored. A name already in the map has its value reset to "",
				// since put replaces the old entry's value.
				if (featureName.getText().length() == 0){
					return;
				}
				features.put(featureName.getText(), "");
				featureName.setText("");
				featuresDetails.refresh();
			}
		});
		final Button delete =  new Button (parent, SWT.PUSH | SWT.CENTER);
		delete.setText("Delete");
		layoutData = new GridData (
				GridData.HORIZONTAL_ALIGN_BEGINNING);
		layoutData.widthHint = 80;
		delete.setLayoutData (layoutData);
		delete.addSelectionListener(new SelectionAdapter(){

			@Override
			public void widgetSelected(SelectionEvent e) {
				// Each selected element is treated as a map entry and removed by its key; the
				// table uses SWT.SINGLE, so at most one row is selected.
				IStructuredSelection selection = (IStructuredSelection)featuresDetails.getSelection();
				if (selection != null){
					Iterator it = selection.iterator();
					while (it.hasNext()){
						Map.Entry<String, Object> entry = (Map.Entry<String, Object>)it.next();
						features.remove(entry.getKey());
					}
					featuresDetails.refresh();
				}
			}
			
		});
		
		
	}
	
	/**
	 * Set up the features table
	 * @param container
	 */
	private void addFeaturesTable(Composite container){
		featuresDetails = new TableViewer(container, SWT.SINGLE | SWT.V_SCROLL | SWT.H_SCROLL | SWT.BORDER | SWT.FULL_SELECTION);
		featuresDetails.getTable().setHeaderVisible(true);
		featuresDetails.getTable().setLinesVisible(true);
		
		// Span the columns
		GridData layoutData = new GridData(GridData.FILL_BOTH);
		layoutData.horizontalSpan = 2;
		featuresDetails.getTable().setLayoutData(layoutData);

		// Set up the column properties used by the cell modifier
		featuresDetailsColumnNames.clear();
		featuresDetailsColumnNames.put("Feature",0);
		featuresDetailsColumnNames.put("Value",1);
		// These property strings must match the keys of featuresDetailsColumnNames, because the
		// cell modifier looks up the column index by property.
		featuresDetails.setColumnProperties(new String[]{"Feature","Value"});

		TableColumn column=null;
		column=new TableColumn(featuresDetails.getTable(), SWT.LEFT, 0);
		column.setText("Feature");
		column.setResizable(true);
		column.setWidth(100);
		column=new TableColumn(featuresDetails.getTable(), SWT.LEFT, 1);
		column.setText("Value");
		column.setResizable(true);
		column.setWidth(300);

		CellEditor[] editors = new CellEditor[2];
		TextCellEditor textEditor;
		textEditor = new TextCellEditor(featuresDetails.getTable());
		((Text) textEditor.getControl()).setTextLimit(100);
		// Assign the cell editors to the viewer (only the Value column is editable)
		editors[0]=null;//no editor for column 0
		// A null editor in column 0 means only Value cells can be edited, which matches canModify
		// in the cell modifier.
		editors[1]=textEditor;
		
		featuresDetails.getTable().addKeyListener(new KeyListener(){

			public void keyPressed(KeyEvent e) {
				// do nothing
			}

			// On key release, DEL removes the selected feature the same way the Delete button
			// does, and SPACE opens the Value editor on the first selected entry.
			public void keyReleased(KeyEvent e) {
				IStructuredSelection selection = (IStructuredSelection)featuresDetails.getSelection();
				if (selection != null){
					Iterator it = selection.iterator();
					if (e.keyCode == SWT.DEL){//press DEL
						while (it.hasNext()){
							Map.Entry<String, Object> entry = (Map.Entry<String, Object>)it.next();
							features.remove(entry.getKey());
						}
						featuresDetails.refresh();
					}
					if (e.keyCode == ' '){//press SPACE
						if (it.hasNext()){
							Map.Entry<String, Object> entry = (Map.Entry<String, Object>)it.next();
							featuresDetails.editElement(entry, 1);
						}
					}
				}
			}
			
		});
		
		featuresDetails.setCellEditors(editors);
		
		// The modifier receives the same column-name map and the viewer, so it can map properties
		// to indexes and refresh after an edit.
		featuresDetails.setCellModifier(new FeaturesDetailsCellModifier(featuresDetailsColumnNames, featuresDetails));
		
		// Set up the label provider 
		featuresDetails.setLabelProvider(new FeaturesDetailsLabelProvider());
		
		// The contentProvider, this provides the content to display
		featuresDetails.setContentProvider(new FeaturesDetailsContentProvider());
		
	}

	private void initForm() {
		annType.removeAll();
		// The type list is cleared and refilled with the toString of each available type, so
		// calling initForm twice does not duplicate entries.
		Object[] availableTypes = wizard.availableAnnTypes.toArray();
		for (int i=0; i<availableTypes.length; i++)
			annType.add(availableTypes[i].toString());
		// Each setText fires the modify listeners, so by the time initForm returns, the end
		// offset, segment label, "string" feature and page status have been recomputed.
		annStartOffset.setText(String.valueOf(wizard.initOffset));
		annLength.setText(String.valueOf(wizard.initLength));
		annEndOffset.setText(String.valueOf(wizard.initOffset+wizard.initLength));
		// For an existing annotation, its features are copied into the local map the table shows,
		// and its type and kind are selected. If the kind matches none of the three values, no
		// item is selected.
		if (wizard.annotation != null){
			// Put all attributes into the local map to display
			for (Map.Entry<String, Object> entry: wizard.annotation.getFeatures().entrySet())
				features.put(entry.getKey(), entry.getValue());
			annType.setText(wizard.annotation.getType());
			if (wizard.annotation.getIn_outType() == InOutEnum.IN)
				in_outType.select(0);
			if (wizard.annotation.getIn_outType() == InOutEnum.OUT)
				in_outType.select(1);
			if (wizard.annotation.getIn_outType() == InOutEnum.STICKY)
				in_outType.select(2);
		}
		else{
			// A new annotation starts with a "string" feature holding the current segment, and its
			// kind defaults to IN at index 0.
			features.put("string", getAnnotatedSegment());
			in_outType.select(0);
		}
		// Setting the input last lets the table show every feature placed in the map above.
		featuresDetails.setInput(features);

	}

	/**
	 * Update the string segment according to what is entered in
	 * the startOffset and length fields.<p>
	 * Ensure that there is enough text to form this segment. If the input start
	 * offset and length fall outside of the document, display no segments.
	 */
	private void updateAnnotatedSegment() {
		// A null result means start or length is empty, and then the label and the "string"
		// feature keep their old values. An out-of-range segment gives "", which clears the label
		// and the feature.
		String updatedText = getAnnotatedSegment();
		if (updatedText != null) {
			annotatedSegment.setText(updatedText);
			// Related to the current segment, the "string" feature should also be updated
			features.put("string", updatedText);
			featuresDetails.refresh();
		}
	}
	
	/**
	 * @return The annotated text segment according to the current value of the startOffset and length fields.
	 */
	private String getAnnotatedSegment(){
		// Returns null when either field is empty. Otherwise the segment runs from the start
		// offset for the given length, and "" is returned when it would end past wizard.maxOffset.
		if (this.annStartOffset.getText().length()>0 && this.annLength.getText().length()>0){
			int startOffset = Integer.parseInt(this.annStartOffset.getText());
			int length = Integer.parseInt(this.annLength.getText());
			// With maxOffset 12, start 8 and length 5, the end 13 exceeds 12, so "" is returned;
			// start 12 with length 0 passes and yields an empty substring.
			if (startOffset > wizard.maxOffset || (startOffset + length) > wizard.maxOffset)
				return "";
			else
				return wizard.text.substring(startOffset, startOffset + length);
		}
		else
			return null;
		
	}
	
	/**
	 * Checks run in order and stop at the first failure, which shows its message and marks the
	 * page incomplete. The IN/OUT choice is not checked.
	 */
	private void validatePage(){
		// Type cannot be empty
		if (annType.getText().length()==0){
			setErrorMessage("Type should not be empty.");
			setPageComplete(false);
			return;
		}
		// StartOffset cannot be empty
		if (annStartOffset.getText().length()==0){
			setErrorMessage("Start Offset should not be empty.");
			setPageComplete(false);
			return;
		}
		// Length cannot be empty
		if (annLength.getText().length()==0){
			setErrorMessage("Length should not be empty.");
			setPageComplete(false);
			return;
		}
		int startOffset = Integer.parseInt(this.annStartOffset.getText());
		int length = Integer.parseInt(this.annLength.getText());
		// This range test is the same one getAnnotatedSegment uses, so a page marked complete
		// never has an out-of-range segment.
		if (startOffset > wizard.maxOffset || (startOffset + length) > wizard.maxOffset){
			setErrorMessage("Segment out of range.");
			setPageComplete(false);
		}
		else{
			// Passing null clears any earlier error message before the page is marked complete.
			setErrorMessage(null);
			setPageComplete(true);
		}
	}

}
