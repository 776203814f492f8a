/*
 * Collects the settings for an accuracy measurement: which workspace model elements serve as the
 * pattern, which ones have their output checked, which annotation types to compare, an offset
 * tolerance, whether contained elements are added, and a report file. createDialogArea builds
 * three side-by-side lists with option rows below them and then fills them through
 * initDialogContent, which loads the workspace root into both trees and gathers the annotation
 * types. Widget listeners update fields while the user works. okPressed copies the checked tree
 * elements, optionally expands them with their descendants, and stores the output file, which
 * callers read through the getters once the dialog has closed.
 */
package org.branelia.nlp.benchmark.ui.dialogs;

import java.io.File;
import java.text.Collator;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.preference.FileFieldEditor;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.CheckStateChangedEvent;
import org.eclipse.jface.viewers.CheckboxTableViewer;
import org.eclipse.jface.viewers.CheckboxTreeViewer;
import org.eclipse.jface.viewers.ICheckStateListener;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerComparator;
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
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.MenuItem;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Spinner;
import org.branelia.nlp.benchmark.Activator;
import org.branelia.nlp.benchmark.preferences.BaseListEditor;
import org.branelia.nlp.benchmark.ui.providers.ModelLabelProvider;
import org.branelia.nlp.benchmark.ui.providers.ModelTreeContentProvider;
import org.branelia.nlp.core.tools.ProcessingToolsManager;

public class MeasureProcessingAccuracyDialog extends Dialog {
	
	/* model pattern elements (to be compared with) */
	protected CheckboxTreeViewer modelPatternElementsViewer;
	
	/* model elements (whose output is checked) */
	protected CheckboxTreeViewer modelToBeCheckedElementsViewer;
	
	/* model annotations types (to be checked) */
	protected CheckboxTableViewer annotationsTypesViewer = null;
	protected FileFieldEditor editor;
	/* map annotation types to their checked state */
	private final Map<String, Boolean> chosenAnns = new HashMap<String, Boolean>();
	/* chosen pattern model elements */
	protected Object[] chosenPatternModelElements = new Object[0];
	/* chosen model elements to be checked */
	protected Object[] chosenToBeCheckedModelElements = new Object[0];
	
	/**
	 * Starts the matching check box in createDialogArea; its listener flips this value on each
	 * click instead of reading the button.
	 */
	protected boolean addContainedElements = true;

	/**
	 * Maximum accepted offset difference, held by the spinner in the range 0 to 1000.
	 */
	protected int offsetTolerance = 0;

	/**
	 * Assigned only in okPressed, so it stays null when the dialog is cancelled.
	 */
	protected File outputFile;
	/**
	 * Filled by prepareAnnotationTypes; it is the table input and is also walked by the select all
	 * and deselect all menu items.
	 */
	protected Set<String> availableAnnsTypes = new HashSet<String>();
	
	public MeasureProcessingAccuracyDialog(Shell parentShell) {
		super(parentShell);
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.dialogs.Dialog#createDialogArea(org.eclipse.swt.widgets.Composite)
	 */
	@Override
	protected Control createDialogArea(Composite parent) {
		Composite comp = (Composite) super.createDialogArea(parent);
		GridLayout layout = (GridLayout) comp.getLayout();
		// Three columns so the three labels form the first row and the two trees and the
		// annotation table sit side by side in the second; later rows span all three columns.
		layout.numColumns = 3;
		layout.makeColumnsEqualWidth = false;
		comp.setLayout(layout);		
		Label label = new Label(comp, SWT.NONE);
		label.setText("Pattern model elements:");
		label = new Label(comp, SWT.NONE);
		label.setText("Model elements to be checked:");
		label = new Label(comp, SWT.NONE);
		label.setText("Annotations to be checked:");
		modelPatternElementsViewer = new CheckboxTreeViewer(comp, SWT.BORDER | SWT.H_SCROLL | SWT.V_SCROLL);
		// Hash lookup lets the viewer map elements to tree items quickly, which relies on the
		// model elements having consistent equals and hashCode.
		modelPatternElementsViewer.setUseHashlookup(true);
		GridData layoutData = new GridData(GridData.FILL_BOTH);
		modelPatternElementsViewer.getTree().setLayoutData(layoutData);
		// Expands the tree three levels deep once initDialogContent sets the workspace root as
		// input.
		modelPatternElementsViewer.setAutoExpandLevel(3);
		modelPatternElementsViewer.setContentProvider(new ModelTreeContentProvider());
		modelPatternElementsViewer.setLabelProvider(new ModelLabelProvider());
		
		modelToBeCheckedElementsViewer = new CheckboxTreeViewer(comp, SWT.BORDER | SWT.H_SCROLL | SWT.V_SCROLL);
		modelToBeCheckedElementsViewer.setUseHashlookup(true);
		layoutData = new GridData(GridData.FILL_BOTH);
		modelToBeCheckedElementsViewer.getTree().setLayoutData(layoutData);
		modelToBeCheckedElementsViewer.setAutoExpandLevel(3);
		modelToBeCheckedElementsViewer.setContentProvider(new ModelTreeContentProvider());
		modelToBeCheckedElementsViewer.setLabelProvider(new ModelLabelProvider());
		
		annotationsTypesViewer = CheckboxTableViewer.newCheckList(comp, SWT.BORDER | SWT.H_SCROLL | SWT.V_SCROLL);
		layoutData = new GridData(GridData.FILL_BOTH);
		// Width hint keeps the annotation list from being squeezed by the two trees that also fill
		// the row.
		layoutData.widthHint = 200;
		annotationsTypesViewer.getTable().setLayoutData(layoutData);
		annotationsTypesViewer.addCheckStateListener(new ICheckStateListener() {
			
			@Override
			public void checkStateChanged(CheckStateChangedEvent event) {
				// The first event for a type records it as chosen; later events store the box's
				// new checked state, so the map always holds the last state the user set.
				if (event.getElement() instanceof String) {
					String annType = (String)  event.getElement();
					if (!chosenAnns.containsKey(annType)) {
						chosenAnns.put(annType, true);
					} else {
						chosenAnns.put(annType, event.getChecked());
					}
				}
			}
		});
		annotationsTypesViewer.setComparator(new ViewerComparator() {
			@Override
			public int compare(Viewer viewer, Object e1, Object e2) {
				// Sorts the types by locale-aware comparison of their string form, so the order
				// follows the current locale rather than raw character codes.
				return Collator.getInstance().compare(e1.toString(), e2.toString());
			}
		});
		annotationsTypesViewer.setLabelProvider(new LabelProvider());
		// ArrayContentProvider accepts the Set passed as input in prepareAnnotationTypes as well
		// as arrays.
		annotationsTypesViewer.setContentProvider(new ArrayContentProvider());
		annotationsTypesViewer.getTable().setMenu(createAnnotationsMenu());
		
		Button addContained = new Button(comp, SWT.CHECK);
		addContained.setText("Add model elements contained by selected elements");
		addContained.setToolTipText("If checked, all model elements which are contained by selected ones, will be also added to the scope.");
		addContained.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// Flipping stays in step with the box because setSelection below starts it at the
				// field's value and SWT sends no selection event for that programmatic call.
				addContainedElements = !addContainedElements;
			}
		});
		addContained.setSelection(addContainedElements);
		layoutData = new GridData(GridData.FILL_HORIZONTAL);
		layoutData.horizontalSpan = 3;
		addContained.setLayoutData(layoutData);
		
		// A nested two-column composite keeps the label and spinner on one row inside the
		// three-column grid.
		Composite toleranceComp = new Composite(comp, SWT.NONE);
		layoutData = new GridData(GridData.FILL_HORIZONTAL);
		layoutData.horizontalSpan = 3;
		toleranceComp.setLayoutData(layoutData);
		layout = new GridLayout();
		layout.numColumns = 2;
		layout.makeColumnsEqualWidth = false;
		toleranceComp.setLayout(layout);	
		
		label = new Label(toleranceComp, SWT.NONE);
		label.setText("Offset Tolerance:");
		final Spinner offsetToleranceSpinner = new Spinner(toleranceComp, SWT.BORDER);
		offsetToleranceSpinner.setToolTipText("Choose acceptable offset difference for text annotations comparing");
		offsetToleranceSpinner.setMinimum(0);
		// Whole numbers from 0 to 1000; arrow keys step by 1 and page keys by 100.
		offsetToleranceSpinner.setMaximum(1000);
		offsetToleranceSpinner.setSelection(0);
		offsetToleranceSpinner.setIncrement(1);
		offsetToleranceSpinner.setPageIncrement(100);
		layoutData = new GridData(GridData.BEGINNING);
		layoutData.widthHint = 50;
		offsetToleranceSpinner.setLayoutData(layoutData);
		offsetToleranceSpinner.addModifyListener(new ModifyListener() {
			
			@Override
			public void modifyText(ModifyEvent e) {
				// Copied on every change so the field keeps the last value after the spinner is
				// disposed when the dialog closes.
				offsetTolerance = offsetToleranceSpinner.getSelection();
			}
		});
		
		Composite fileSelectionArea = new Composite(comp,SWT.NONE);
		layoutData = new GridData(GridData.FILL_HORIZONTAL);
		layoutData.horizontalSpan = 3;
		fileSelectionArea.setLayoutData(layoutData);
		editor = new FileFieldEditor("fileSelect", "Select output file", fileSelectionArea);
		editor.getTextControl(fileSelectionArea).addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent e) {
			        validateDialog();
			}
		});
		
		// These patterns only filter the browse dialog; validateDialog checks a typed name
		// separately.
		String[] extensions = {"*.pdf", "*.html"};
		editor.setFileExtensions(extensions);
		editor.getTextControl(fileSelectionArea).setToolTipText("Select output file for the processing time report");
		
		// Must run after the editor and all viewers exist, since it sets their input; setting the
		// default path fires the modify listener above before the OK button exists, which is why
		// validateDialog checks for a null button.
		initDialogContent();
		
		getShell().setText("Measure Processing Accuracy");
		return comp;
	}

	
	
	/**
	 * Context menu for the annotation table whose two items set every available type to checked or
	 * unchecked, both in chosenAnns and in the table, so getChosenAnnotationsTypes matches what is
	 * shown.
	 */
	private Menu createAnnotationsMenu() {
		Menu menu = new Menu(annotationsTypesViewer.getControl());
		MenuItem item = new MenuItem(menu, SWT.PUSH);
		item.setText("Select all");
		item.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// The map is updated by hand because setAllChecked is a programmatic change and
				// does not notify check state listeners.
				for (String annType : availableAnnsTypes) {
					chosenAnns.put(annType, true);
				}
				annotationsTypesViewer.setAllChecked(true);
				super.widgetSelected(e);
			}
		});
		item = new MenuItem(menu, SWT.PUSH);
		item.setText("Deselect all");
		item.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				for (String annType : availableAnnsTypes) {
					chosenAnns.put(annType, false);
				}
				annotationsTypesViewer.setAllChecked(false);
				super.widgetSelected(e);
			}
		});
		return menu;
	}

	/**
	 * Enables OK only when the path ends with .html, .pdf or .rtf, compared case-sensitively; for
	 * example report.pdf passes, while report.txt or report.PDF disables OK and shows the message
	 * in the editor.
	 */
	protected void validateDialog(){	
		// The OK button is created after createDialogArea, so changes made while the area is being
		// built are not validated.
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
		// Both trees get the same workspace root, so each offers the same elements for an
		// independent selection.
		modelPatternElementsViewer.setInput(ResourcesPlugin.getWorkspace().getRoot());
		modelToBeCheckedElementsViewer.setInput(ResourcesPlugin.getWorkspace().getRoot());
		// Default output is accuracy_report.pdf directly in the workspace root's file system
		// location.
		editor.setStringValue(ResourcesPlugin.getWorkspace().getRoot().getLocation().toOSString()+File.separatorChar+"accuracy_report.pdf");
		prepareAnnotationTypes();
	}
	
	/**
	 * Table content is the union of the tools' output types and the additionalAnnotations
	 * preference list, minus the temporary list from the core plugin's preferences. Removal comes
	 * last, so a type on both sides is left out: tools give {A, B}, additional gives {C},
	 * temporary gives {B}, and the table shows A and C.
	 */
	private void prepareAnnotationTypes() {
		availableAnnsTypes.addAll(ProcessingToolsManager.getInstance().getToolsOutAnnotationTypes());
		String[] additionalAnnotations = BaseListEditor.parseValueToArray(Activator
				.getDefault().getPreferenceStore().getString("listAdditionalAnnotations"));
		availableAnnsTypes.addAll(Arrays.asList(additionalAnnotations));
		String[] temporaryAnnotations = BaseListEditor.parseValueToArray(org.branelia.nlp.core.Activator
				.getDefault().getPreferenceStore().getString("listTemporaryAnnotations"));
		availableAnnsTypes.removeAll(Arrays.asList(temporaryAnnotations));
		annotationsTypesViewer.setInput(availableAnnsTypes);
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.dialogs.Dialog#getInitialSize()
	 */
	protected Point getInitialSize() {
		// Wide enough for the three lists placed side by side.
		return new Point(700, 500);
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.dialogs.Dialog#okPressed()
	 */
	@Override
	protected void okPressed() {
		// Read from the viewers before super.okPressed closes the dialog and disposes its widgets;
		// afterwards only these fields are available to the getters.
		chosenPatternModelElements = modelPatternElementsViewer.getCheckedElements();
		chosenToBeCheckedModelElements = modelToBeCheckedElementsViewer.getCheckedElements();
		// When expansion is on, both selections grow by every descendant of each checked element.
		if (addContainedElements) {
			chosenPatternModelElements = getWithContainedElements(chosenPatternModelElements);
			chosenToBeCheckedModelElements = getWithContainedElements(chosenToBeCheckedModelElements);
		}
		outputFile = new File(editor.getStringValue());
		super.okPressed();
	}
	
	/**
	 * Returns the given elements plus all their descendants as reported by a fresh
	 * ModelTreeContentProvider. The HashSet drops duplicates: checking folder A and its child B
	 * yields A, B and the rest of A's descendants once each. The returned array has no defined
	 * order.
	 */
	private Object[] getWithContainedElements(Object[] chosenModelElements) {
		Set<Object> result = new HashSet<Object>();
		ModelTreeContentProvider modelProvider = new ModelTreeContentProvider();
		for (Object element : chosenModelElements) {
			result.add(element);
			if (modelProvider.hasChildren(element)) {
				extendWithContained(element, modelProvider, result);
			}
		}
		return result.toArray();
	}
	/**
	 * Depth-first recursion that adds each child of parent to result and then that child's own
	 * descendants; recursion depth equals the tree depth below parent.
	 */
	private void extendWithContained(Object parent, ModelTreeContentProvider modelProvider, Set<Object> result) {
		Object[] children = modelProvider.getChildren(parent);
		for (Object object : children) {
			result.add(object);
			if (modelProvider.hasChildren(object)) {
				extendWithContained(object, modelProvider, result);
			}
		}
	}
	
	/**
	 * Empty until OK is pressed; with expansion on, the array may hold elements that were never
	 * checked directly.
	 */
	public Object[] getChosenPatternModelElements() {
		return chosenPatternModelElements;
	}
	public Object[] getChosenToBeCheckedModelElements() {
		return chosenToBeCheckedModelElements;
	}
	
	public File getOutputFile() {
		return outputFile;
	}

	/**
	 * Builds a new set of the types whose last recorded state is checked; types never touched are
	 * absent, so checking A and B and then unchecking B gives {A}.
	 */
	public Set<String> getChosenAnnotationsTypes() {
		Set<String> result = new HashSet<String>();
		for (Map.Entry<String, Boolean> entry : chosenAnns.entrySet()) {
			if (entry.getValue()) {
				result.add(entry.getKey());
			}
		}
		return result;
	}
	
	/**
	 * Last spinner value, 0 unless the user changed it.
	 */
	public int getOffsetTolerance() {
		return offsetTolerance;
	}
}
