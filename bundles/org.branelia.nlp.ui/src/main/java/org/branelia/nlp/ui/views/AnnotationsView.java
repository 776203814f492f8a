/*
 * Shows the annotated texts of the object selected in the workbench, such as the name, description
 * and scenario step texts of a use case, and lets the user inspect, filter, add and delete their
 * text annotations. A workbench selection or an editor's URI fragment sets parentObject,
 * recomputesSelectedTexts fills the top list, and resetView clears the rest on the UI thread.
 * Picking a text fills the read-only text area and the details table and recalculates the set of
 * annotation types. The checkbox list of types drives visibility, which both the details table and
 * the text colouring read through isAnnTypeVisible. Model change notifications trigger resetView
 * or updateView, and edits run as RecordingCommands on the project's transactional editing domain.
 */
package org.branelia.nlp.ui.views;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.emf.common.ui.URIEditorInput;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.transaction.RecordingCommand;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.CheckStateChangedEvent;
import org.eclipse.jface.viewers.CheckboxTableViewer;
import org.eclipse.jface.viewers.ICheckStateListener;
import org.eclipse.jface.viewers.IOpenListener;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.ListViewer;
import org.eclipse.jface.viewers.OpenEvent;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerComparator;
import org.eclipse.jface.window.Window;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.SashForm;
import org.eclipse.swt.custom.StyleRange;
import org.eclipse.swt.custom.StyledText;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.KeyListener;
import org.eclipse.swt.events.MenuDetectEvent;
import org.eclipse.swt.events.MenuDetectListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.FontData;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.MenuItem;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.ISelectionListener;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.part.EditorPart;
import org.eclipse.ui.part.ViewPart;
import org.eclipse.ui.progress.UIJob;
import org.branelia.model.actor.Actor;
import org.branelia.model.annotation.Annotation;
import org.branelia.model.businessobject.BusinessObject;
import org.branelia.model.project.UCProject;
import org.branelia.model.text.AnnotatedText;
import org.branelia.model.text.TextAnnotation;
import org.branelia.model.usecase.Extension;
import org.branelia.model.usecase.Scenario;
import org.branelia.model.usecase.Step;
import org.branelia.model.usecase.UseCase;
import org.branelia.nlp.ui.Activator;
import org.branelia.nlp.ui.providers.AnnotationsDetailsLabelProvider;
import org.branelia.nlp.ui.wizards.AnnotationWizard;
import org.branelia.notification.IUCProjectListener;
import org.branelia.notification.NotificationActivator;
import org.branelia.ui.util.DisposalObligedResourcesManager;
import org.branelia.util.ResourceUtils;

/**
 * Allows for viewing and modification of annotations in the texts
 * of use cases, actors and business objects.
 */
public class AnnotationsView extends ViewPart implements ISelectionListener,
		IUCProjectListener, ISelectionProvider {
	
	/**
	 * Bundle-relative icon path, loaded through DisposalObligedResourcesManager from this plug-in.
	 */
	private static final String ICON_DELETE_PATH = "/icons/cview16/delete_edit16.gif";
	
	private static final String ICON_ADD_PATH = "/icons/cview16/note_add16.png";
	
	/**
	 * Defines the elements that may be shown in the top viewer.
	 */
	private final List<AnnotatedText> selectedTexts = new ArrayList<AnnotatedText>();
	
	/**
	 * Read-only display of the chosen text; annotations show as background colours and can be
	 * selected from the details table.
	 */
	protected StyledText textArea;
	
	/**
	 * Single-selection list whose input is selectedTexts; its selection is what this view
	 * publishes as a selection provider.
	 */
	protected ListViewer availableTextsViewer;
	
	/**
	 * Classes checked by isSupportedType and exposed read-only by getSupportedTypes.
	 */
	protected Set<Class<?>> supportedTypes = new HashSet<Class<?>>();
	
	/**
	 * Wrappers for the annotation types present in selectedText; this set is the input of
	 * annotationsTypesViewer and holds each type's visibility flag.
	 */
	protected Set<AnnotationTypeWrapper> annotationsTypes = new HashSet<AnnotationTypeWrapper>();
	
	/**
	 * Every wrapper seen so far, keyed by type name, so a type's visibility choice is reused when
	 * a later text contains the same type.
	 */
	protected Map<String, AnnotationTypeWrapper> allAnnotationTypes = new HashMap<String, AnnotationTypeWrapper>();
	
	/**
	 * Root object whose texts are listed; compared by identity so reselecting the same object does
	 * not reset the view.
	 */
	protected Object parentObject = null;
	
	protected CheckboxTableViewer annotationsTypesViewer = null;
	
	protected TableViewer annotationsDetails = null;
	
	/**
	 * Text chosen in availableTextsViewer, or null after a reset; the add and delete commands and
	 * getEditingDomain need it non-null.
	 */
	protected AnnotatedText selectedText;
	
	protected List<ISelectionChangedListener> selListeners = new ArrayList<ISelectionChangedListener>();
	
	/**
	 * The one reset or update job; its state decides whether a new request starts a job or only
	 * sets shouldRefreshOnceAgain.
	 */
	private UIJob uiJob;
	
	/**
	 * Set when a request arrives while uiJob is scheduled or running; the job clears it and
	 * reschedules itself once after 100 ms.
	 */
	private boolean shouldRefreshOnceAgain;
	
	/**
	 * Runs before createPartControl, so the font key and supported types exist before any widget
	 * is built.
	 */
	public AnnotationsView() {
		super();
		
		registerSupportedTypes();
		
		FontData[] systemFontData = Display.getDefault().getSystemFont().getFontData();
		// Stores the system font under "selectedTextsFont" so addTextArea can fetch a bold variant
		// of it from the registry.
		JFaceResources.getFontRegistry().put("selectedTextsFont", systemFontData);
	}
	
	/**
	 * Registers supported elements. 
	 */
	private void registerSupportedTypes() {
		supportedTypes.add(AnnotatedText.class);
		
		supportedTypes.add(UseCase.class);
		
		supportedTypes.add(Scenario.class);
		
		supportedTypes.add(Extension.class);
	}

	@Override
	public void createPartControl(Composite parent) {
		// Horizontal split: the left side stacks the text list, the text area and the details
		// table; the right side holds the type checklist.
		SashForm mainArea = new SashForm(parent, SWT.HORIZONTAL);
		
		SashForm leftArea = new SashForm(mainArea, SWT.VERTICAL);
		GridLayout gridLayout = new GridLayout();
		gridLayout.makeColumnsEqualWidth = false;
		gridLayout.numColumns = 1;
		leftArea.setLayout(gridLayout);
		
		Composite rightArea = new Composite(mainArea, SWT.NONE);
		gridLayout = new GridLayout();
		gridLayout.makeColumnsEqualWidth = false;
		gridLayout.numColumns = 1;
		rightArea.setLayout(gridLayout);
		
		// A 3:1 width ratio between the left and right areas, given in the order the two children
		// were created.
		mainArea.setWeights(new int[]{3, 1});
		
		// SashForm children are ordered by creation, so these calls fix the top-to-bottom order
		// that the {1, 1, 2} weights below refer to.
		addAvailableTextsViewer(leftArea);
		
		addAnnotationsTypesViewer(rightArea);
		
		addTextArea(leftArea);
				
		addAnnotationsDetailsViewer(leftArea);
		
		leftArea.setWeights(new int[] {1, 1, 2});
		
		// Post-selection events arrive after selection settles; dispose removes this listener and
		// the project listener again.
		getSite().getWorkbenchWindow().getSelectionService().addPostSelectionListener(this);
		
		NotificationActivator.getDefault().getNotificationService().addUCProjectListener(this);
		
		// Publishes the chosen text to the workbench; selectionChanged ignores events from this
		// view by comparing selection providers.
		getViewSite().setSelectionProvider(this);
	}

	private void addAvailableTextsViewer(Composite mainArea) {
		availableTextsViewer = new ListViewer(mainArea, SWT.BORDER | 
							SWT.V_SCROLL | SWT.H_SCROLL | SWT.SINGLE);
		GridData layoutData = new GridData(GridData.FILL_HORIZONTAL);
		layoutData.horizontalSpan = 1;
		layoutData.heightHint = 60;
		layoutData.grabExcessVerticalSpace = false;
		availableTextsViewer.getList().setLayoutData(layoutData);
		
		availableTextsViewer.setLabelProvider(new LabelProvider() {
			
			@Override
			public String getText(Object element) {
				if (element instanceof AnnotatedText) {
					AnnotatedText text = (AnnotatedText)element;
					// Shows a one-line label: texts over 100 characters are cut to their first 100
					// plus "...", e.g. 150 characters become 100 and the ellipsis. "\r\n" is
					// replaced before "\n" so a Windows line break becomes one space instead of
					// leaving a stray "\r".
					if (text.getContents().length() > 100) {
						return text.getContents().substring(0, 100).
								replaceAll("\r\n", " ").
								replaceAll("\n", " ").
								replaceAll("\t", " ") + "...";
					} else {
						return text.getContents().
								replaceAll("\r\n", " ").
								replaceAll("\n", " ").
								replaceAll("\t", " ");
					}
				}
				return super.getText(element);
			}
		});
		availableTextsViewer.setContentProvider(new ArrayContentProvider());
		
		availableTextsViewer.setInput(selectedTexts);
		
		availableTextsViewer.addPostSelectionChangedListener(new ISelectionChangedListener() {
			
			@Override
			public void selectionChanged(SelectionChangedEvent event) {
				// The list is single-selection, so the first element is the only one; an empty
				// selection yields null, which performSelectedTextChanged ignores before listeners
				// are told.
				if (event.getSelection() instanceof IStructuredSelection) {
					AnnotatedText text = (AnnotatedText)((IStructuredSelection)
							event.getSelection()).getFirstElement();
					
					selectedText = text;
					
					performSelectedTextChanged();
					
					notifyChangeListeners();
				}
			}
		});
	}
	
	private void addAnnotationsDetailsViewer(Composite mainArea) {
		annotationsDetails = new TableViewer(mainArea, SWT.SINGLE | SWT.FULL_SELECTION |
				SWT.H_SCROLL | SWT.V_SCROLL | SWT.BORDER);
		annotationsDetails.getTable().setHeaderVisible(true);
		annotationsDetails.getTable().setLinesVisible(true);
		
		TableColumn column = new TableColumn(annotationsDetails.getTable(), SWT.LEFT, 0);
		column.setText("Type");
		column.setResizable(true);
		column.setWidth(100);
		// Clicking a header installs a new sorter for that column, replacing the previous one; the
		// Features column has no sort.
		column.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				annotationsDetails.setSorter(new AnnotationsViewerSorter(AnnotationsViewerSorter.TYPE));
			}
		});
		
		column = new TableColumn(annotationsDetails.getTable(), SWT.CENTER, 1);
		column.setText("IN/OUT");
		column.setResizable(true);
		column.setWidth(50);
		column.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				annotationsDetails.setSorter(new AnnotationsViewerSorter(AnnotationsViewerSorter.IN_OUT));
			}
		});
		
		column = new TableColumn(annotationsDetails.getTable(), SWT.CENTER, 2);
		column.setText("startOffset");
		column.setResizable(true);
		column.setWidth(50);
		column.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				annotationsDetails.setSorter(new AnnotationsViewerSorter(AnnotationsViewerSorter.START_OFFSET));
			}
		});
		
		column = new TableColumn(annotationsDetails.getTable(), SWT.CENTER, 3);
		column.setText("endOffset");
		column.setResizable(true);
		column.setWidth(50);
		column.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				annotationsDetails.setSorter(new AnnotationsViewerSorter(AnnotationsViewerSorter.END_OFFSET));
			}
		});

		column = new TableColumn(annotationsDetails.getTable(), SWT.LEFT, 4);
		column.setText("Features");
		column.setResizable(true);
		column.setWidth(800);
		
		GridData layoutData = new GridData(GridData.FILL_BOTH);
		layoutData.horizontalSpan = 1;
		annotationsDetails.getTable().setLayoutData(layoutData);
		
		annotationsDetails.setLabelProvider(new AnnotationsDetailsLabelProvider());
		annotationsDetails.setContentProvider(new IStructuredContentProvider() {
			
			@Override
			public Object[] getElements(Object inputElement) {
				
				// Lists only the TextAnnotations whose type is checked as visible; any other
				// input, including the null set on reset, yields an empty table.
				if (inputElement instanceof AnnotatedText) {
					List<TextAnnotation> result = new ArrayList<TextAnnotation>();
					AnnotatedText annText = (AnnotatedText)inputElement;
					List<Annotation> container = annText.getAnnotations();
					for (int i = 0; i < container.size(); i++) {					
						Annotation ann = container.get(i);
						if (ann instanceof TextAnnotation) {
							TextAnnotation textAnn = (TextAnnotation)ann;
							if (isAnnTypeVisible(textAnn.getType())) {
								result.add(textAnn);
							}
						}
					}
					return result.toArray();
				}
				
				return new Object[0];
			}
			
			@Override
			public void dispose() {
				
			}
			
			@Override
			public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
				
			}
		});
		
		annotationsDetails.addPostSelectionChangedListener(new ISelectionChangedListener() {

			@Override
			public void selectionChanged(SelectionChangedEvent event) {
				// Selecting a row highlights the annotation's span in the text area, going from
				// its offset to its end offset.
				TextAnnotation textAnn = (TextAnnotation)((IStructuredSelection)event.getSelection()).
						getFirstElement();
				if (textAnn != null) {
					textArea.setSelection(textAnn.getOffset(), textAnn.getEndOffset());
				}	
			}
		});
		
		annotationsDetails.addOpenListener(new IOpenListener() {

			@Override
			public void open(OpenEvent event) {
				TextAnnotation textAnn = (TextAnnotation)((IStructuredSelection)event.getSelection()).
						getFirstElement();
				if (textAnn != null) {

					// Double-clicking a row opens the wizard on that annotation; after OK the type
					// list and table are rebuilt, since the type may have changed.
					AnnotationWizard wizard = new AnnotationWizard(annotationsTypes, textAnn,
							textArea.getText(), textArea.getSelectionRange());
					WizardDialog dialog = new WizardDialog(getSite().getShell(), wizard);
					dialog.setPageSize(300, 400);
					dialog.open();

					if (dialog.getReturnCode() == Window.OK) {
						performAvailableAnnotationsViewerUpdate();

						performAnnotationsDetailsUpdate();
					}
				}
			}
		});

		annotationsDetails.getTable().addKeyListener(new KeyListener() {

			@Override
			public void keyPressed(KeyEvent e) {
				
			}

			@Override
			public void keyReleased(KeyEvent e) {
				final IStructuredSelection selection = (IStructuredSelection)annotationsDetails.getSelection();
				// The Delete key removes every selected annotation from selectedText inside a
				// RecordingCommand, so the removal goes through the project's command stack, then
				// both viewers are refreshed.
				if (selection != null && e.keyCode == SWT.DEL) {
					TransactionalEditingDomain domain = getEditingDomain();
					domain.getCommandStack().execute(new RecordingCommand(domain) {

						@Override
						protected void doExecute() {
							Iterator it = selection.iterator();
							while (it.hasNext()) {
								TextAnnotation ann = (TextAnnotation)it.next();
								selectedText.getAnnotations().remove(ann);
							}
							performAvailableAnnotationsViewerUpdate();

							performAnnotationsDetailsUpdate();				
						}							
					});
				}
				
			}
			
		});
	}

	private void addTextArea(Composite mainArea) {
		textArea = new StyledText(mainArea, SWT.V_SCROLL | SWT.H_SCROLL | SWT.MULTI | 
				SWT.READ_ONLY | SWT.BORDER);
		GridData layoutData = new GridData(GridData.FILL_BOTH);
		layoutData.heightHint = 40;
		layoutData.grabExcessVerticalSpace = false;
		textArea.setLayoutData(layoutData);
		// Each right-click builds a fresh menu, runs the event loop until it closes, then disposes
		// it, so menu items never outlive one use.
		textArea.addMenuDetectListener(new MenuDetectListener() {

			@Override
			public void menuDetected(MenuDetectEvent e) {
				Menu menu = createSelectedTextMenu(new Point(e.x, e.y));
				menu.setLocation(e.x, e.y);
				
				menu.setVisible(true);
				while (!menu.isDisposed() && menu.isVisible()) {
					if (!menu.getDisplay().readAndDispatch()) {
						menu.getDisplay().sleep();
					}
				}
				menu.dispose();
			}			
		});
		// Uses the bold variant of the font registered in the constructor.
		textArea.setFont(JFaceResources.getFontRegistry().getBold("selectedTextsFont"));
	}
	
	
	/**
	 * Builds the text area's context menu; its single Add Annotation item acts on the current text
	 * selection.
	 */
	protected Menu createSelectedTextMenu(Point menuLocation) {
		Point position;
		if (textArea.getSelectionRange().y == 0) {
			position = textArea.toControl(menuLocation);
			Rectangle rect = textArea.getTextBounds(0, textArea.getText().length() - 1);
			if (position.y <= rect.height && position.x <= rect.width) {
				// -1 past a line's end, where no character lies
				int offset = textArea.getOffsetAtPoint(position);
			}
		} else {
			int startOffset = textArea.getSelectionRange().x;
			int endOffset = startOffset + textArea.getSelectionRange().y;
		}		
		
		Menu menu = new Menu(textArea);		
		// menu addAnnotation
		MenuItem item = new MenuItem(menu, SWT.PUSH);
		item.setText("Add Annotation");
		item.setImage(DisposalObligedResourcesManager.getImage(Activator.getDefault(),
				"org.branelia.nlp.ui", ICON_ADD_PATH, false));

		// Adding needs a non-empty selection: a range of length 0 leaves the item disabled.
		if (textArea.getSelectionRange().y > 0) {
			item.setEnabled(true);
		} else {
			item.setEnabled(false);
		}

		item.addSelectionListener(new SelectionAdapter() {

			@Override
			public void widgetSelected(SelectionEvent e) {
				// Passing null as the annotation makes the wizard create one for the selected
				// range; on OK it is attached to selectedText through a recorded command, then the
				// views are rebuilt.
				final AnnotationWizard wizard = new AnnotationWizard(annotationsTypes, null,
						textArea.getText(), textArea.getSelectionRange());
				WizardDialog dialog = new WizardDialog(getSite().getShell(), wizard);
				dialog.setPageSize(300, 400);
				dialog.open();

				if (dialog.getReturnCode() == Window.OK) {
					final TextAnnotation ann = wizard.getAnnotation();
					TransactionalEditingDomain domain = getEditingDomain();
					domain.getCommandStack().execute(new RecordingCommand(domain) {

						@Override
						protected void doExecute() {
							// The annotation's element is set before it is added, so it refers to
							// selectedText by the time the text holds it.
							ann.setElement(selectedText);
							selectedText.addTextAnnotation(ann);
							performAvailableAnnotationsViewerUpdate();
							performAnnotationsDetailsUpdate();
						}						
					});
				}

				super.widgetSelected(e);
			}
		});

		return menu;
	}
	
	/**
	 * Builds the context menu of the type checklist; the menuLocation argument is not used.
	 */
	protected Menu createAvailableAnnotationsTypesMenu(Point menuLocation) {
		Menu menu = new Menu(availableTextsViewer.getControl());
		
		MenuItem item = new MenuItem(menu, SWT.PUSH);
		item.setText("Select all");
		item.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				
				// Select all sets every wrapper visible and checks every box, keeping the flags
				// and the checkboxes in step.
				Iterator<AnnotationTypeWrapper> it = annotationsTypes.iterator();
				while (it.hasNext()) {
					AnnotationTypeWrapper annWrap = it.next();
					annWrap.setVisible(true);
				}
				annotationsTypesViewer.setAllChecked(true);
				
				performAnnotationsDetailsUpdate();
				
				super.widgetSelected(e);
			}
		});
		
		item = new MenuItem(menu, SWT.PUSH);
		item.setText("Deselect all");
		item.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				
				Iterator<AnnotationTypeWrapper> it = annotationsTypes.iterator();
				while (it.hasNext()) {
					AnnotationTypeWrapper annWrap = it.next();
					annWrap.setVisible(false);
				}
				
				annotationsTypesViewer.setAllChecked(false);
				
				performAnnotationsDetailsUpdate();
				
				super.widgetSelected(e);
			}
		});
		
		item = new MenuItem(menu, SWT.PUSH);
		item.setText("Refresh");
		item.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				
				// Refresh recalculates the types from selectedText without changing any visibility
				// flag.
				performAvailableAnnotationsViewerUpdate();
				
				super.widgetSelected(e);
			}
		});
		
		return menu;
	}
	
	private void addAnnotationsTypesViewer(Composite mainArea) {
		annotationsTypesViewer = CheckboxTableViewer.newCheckList(mainArea, SWT.BORDER |
				SWT.V_SCROLL | SWT.H_SCROLL);
		GridData layoutData = new GridData(GridData.FILL_BOTH);
		layoutData.grabExcessHorizontalSpace = true;
		annotationsTypesViewer.addCheckStateListener(new ICheckStateListener() {

			@Override
			public void checkStateChanged(CheckStateChangedEvent event) {
				// Toggles the stored flag instead of reading the event's checked state; this
				// matches the box only while flags and boxes agree, which setCheckedElements in
				// performAvailableAnnotationsViewerUpdate restores.
				if (event.getElement() instanceof AnnotationTypeWrapper) {
					AnnotationTypeWrapper annWrap = (AnnotationTypeWrapper)event.getElement();
					annWrap.setVisible(!annWrap.isVisible());
					performAnnotationsDetailsUpdate();
				}					
			}
		});
		annotationsTypesViewer.addOpenListener(new IOpenListener() {

			@Override
			public void open(OpenEvent event) {
				// A double-click does not change the checkbox itself, so the flag is toggled and
				// the box is set to match it by hand.
				AnnotationTypeWrapper annWrap = (AnnotationTypeWrapper)((IStructuredSelection)event.getSelection()).
						getFirstElement();
				if (annWrap != null) {
					annWrap.setVisible(!annWrap.isVisible());
					annotationsTypesViewer.setChecked(annWrap, annWrap.isVisible());
					performAnnotationsDetailsUpdate();
				}
			}
		});
		
		annotationsTypesViewer.getControl().addMenuDetectListener(new MenuDetectListener() {

			@Override
			public void menuDetected(MenuDetectEvent e) {
				Menu menu = createAvailableAnnotationsTypesMenu(new Point(e.x, e.y));
				menu.setLocation(e.x, e.y);
				
				menu.setVisible(true);
				while (!menu.isDisposed() && menu.isVisible()) {
					if (!menu.getDisplay().readAndDispatch()) {
						menu.getDisplay().sleep();
					}
				}
				menu.dispose();
			}			
		});
		
		annotationsTypesViewer.setComparator(new ViewerComparator() {

			@Override
			public int compare(Viewer viewer, Object e1, Object e2) {
				// Sorts the type list alphabetically by the wrappers' toString, using the default
				// locale's collation.
				return Collator.getInstance().compare(e1.toString(), e2.toString());
			}
		});
		
		annotationsTypesViewer.getTable().setLayoutData(layoutData);
		
		annotationsTypesViewer.setLabelProvider(new LabelProvider(){

			@Override
			public Image getImage(Object element) {
				// Each type's icon is the colour swatch that AnnotationsColorsRegister also uses
				// for its highlights in the text area.
				return AnnotationsColorsRegister.getColorImage(((AnnotationTypeWrapper)element).getType());
			}	
			
		});
		annotationsTypesViewer.setContentProvider(new ArrayContentProvider());
		
		annotationsTypesViewer.setInput(annotationsTypes);	
		
	}
	
	/**
	 * Refreshes the table, installs sorting by start offset only if no header has been clicked
	 * yet, then recolours the text, since both depend on type visibility.
	 */
	protected void performAnnotationsDetailsUpdate() {
		annotationsDetails.refresh();
		if (annotationsDetails.getSorter() == null) {
			annotationsDetails.setSorter(new AnnotationsViewerSorter(AnnotationsViewerSorter.START_OFFSET));
		}
		colorTextArea();
	}

	/**
	 * Does nothing for a null text, so clearing the list selection leaves the previous contents
	 * until resetView runs.
	 */
	protected void performSelectedTextChanged() {
		if (selectedText != null) {
			textArea.setText(selectedText.getContents());
			annotationsDetails.setInput(selectedText);
			performAvailableAnnotationsViewerUpdate();
			performAnnotationsDetailsUpdate();
		}
	}
	
	/**
	 * Rebuilds annotationsTypes as exactly the types that occur in selectedText's TextAnnotations.
	 * Each type reuses its current wrapper, else the cached one in allAnnotationTypes, else a new
	 * wrapper with visibility false, so known visibility flags survive. Lookups use a probe
	 * wrapper built with visibility false; they find the stored wrapper only if
	 * AnnotationTypeWrapper equality does not depend on visibility.
	 */
	private void recalculateAvailableAnnotations() {
		if (selectedText != null) {
			Set<AnnotationTypeWrapper> newAnnotationsTypes = new HashSet<AnnotationTypeWrapper>();
			List<AnnotationTypeWrapper> annTypes = new ArrayList<AnnotationTypeWrapper>();
			annTypes.addAll(annotationsTypes);
			List<Annotation> container = selectedText.getAnnotations();
			for (int i = 0; i < container.size(); i++) {			
				Annotation ann = container.get(i);
				if (ann instanceof TextAnnotation) { 
					TextAnnotation textAnn = (TextAnnotation)ann;
					// A HashSet cannot return its stored element, so the set is copied into
					// annTypes and indexOf fetches the existing wrapper with its flag.
					if (!annotationsTypes.contains(new AnnotationTypeWrapper(textAnn.getType(), false))) {
						if (allAnnotationTypes.containsKey(textAnn.getType())) {
							newAnnotationsTypes.add(allAnnotationTypes.get(textAnn.getType()));
						}
						else {
							newAnnotationsTypes.add(new AnnotationTypeWrapper(textAnn.getType(), false));
						}
					}
					else {
						newAnnotationsTypes.add(annTypes.get(annTypes.indexOf(new 
								AnnotationTypeWrapper(textAnn.getType(), false))));
					}
				}			
			}
			// addAll brings in new types and keeps existing equal elements; retainAll then drops
			// types that no longer occur, e.g. {A, B} with text types {B, C} becomes {B, C}.
			annotationsTypes.addAll(newAnnotationsTypes);
			annotationsTypes.retainAll(newAnnotationsTypes);
			Iterator<AnnotationTypeWrapper> it = newAnnotationsTypes.iterator();
			while (it.hasNext()) {
				AnnotationTypeWrapper annWrapper = it.next();
				// New wrappers join the cache, so a type hidden here stays hidden when another
				// text containing it is chosen.
				if (!allAnnotationTypes.containsKey(annWrapper.getType())) {
					allAnnotationTypes.put(annWrapper.getType(), annWrapper);
				}
			}
		}
		else {
			// With no chosen text the type list empties.
			annotationsTypes.clear();
		}
	}
	
	/**
	 * Returns the stored flag for the type; a type not present in the current text counts as
	 * hidden.
	 */
	protected boolean isAnnTypeVisible(String type) {
		if (annotationsTypes.contains(new AnnotationTypeWrapper(type, false))) {
			List<AnnotationTypeWrapper> annTypes = new ArrayList<AnnotationTypeWrapper>();
			annTypes.addAll(annotationsTypes);
			return annTypes.get(annTypes.indexOf(new AnnotationTypeWrapper(type, false))).isVisible();
		}
		return false;
	}

	@Override
	public void setFocus() {
		
	}
	
	@Override
	public void dispose() {
		//remove listeners
		// unregister this view from the selection service
		getSite().getWorkbenchWindow().getSelectionService().
				removePostSelectionListener(this);
		
		NotificationActivator.getDefault().getNotificationService().
			removeUCProjectListener(this);
		
		super.dispose();
	}

	/**
	 * Only selections from other parts are taken. A structured selection's first element becomes
	 * parentObject; for an editor with a URIEditorInput, the URI fragment names the artifact
	 * instead.
	 */
	@Override
	public void selectionChanged(IWorkbenchPart part, ISelection selection) {
		if (part.getSite().getSelectionProvider() != this) {
			if (selection instanceof IStructuredSelection) {
				IStructuredSelection ss = (IStructuredSelection)selection;
				if (!ss.isEmpty()) {
					Object obj = ss.getFirstElement();
					// Identity check: reselecting the same object leaves the current text and
					// filters in place.
					if (obj != parentObject) {
						parentObject = obj;
						recomputesSelectedTexts();
						resetView();
					}
				}
			}
			if (part instanceof EditorPart) {
				EditorPart editor = (EditorPart)part;
				IEditorInput input = editor.getEditorInput();
				if (input instanceof URIEditorInput) {
					URIEditorInput uriEditorInput = (URIEditorInput)input;
					URI uri = uriEditorInput.getURI();
					IResource resource = getIResource(uri);
					// URIs that map to no workspace resource are ignored.
					if (resource == null) {
						return;
					}
					IProject project = resource.getProject();
					UCProject ucproject = project.getAdapter(UCProject.class);
					String id = uri.fragment();
					// Strips a leading "id=" in any case, e.g. fragment "ID=x42" gives "x42",
					// before the artifact lookup.
					if (id != null && id.toLowerCase().startsWith("id=")) {
						id = id.substring(3);
					}
					Object obj = ucproject.getProject().getArtifactById(id);
					if (obj != parentObject) {
						parentObject = ucproject.getProject().getArtifactById(id);
						recomputesSelectedTexts();
						resetView();
					}
				}
			}
		}
	}
	
	/**
	 * Maps an EMF URI to a workspace resource, or null when it matches neither case or no member
	 * exists.
	 */
	private static IResource getIResource(URI uri) {
		IResource resource = null;
		if (uri.isPlatformResource()) {
			// use workspace root
			IPath path = new Path(URI.decode(uri.path())).removeFirstSegments(1);
			resource = ResourcesPlugin.getWorkspace().getRoot().findMember(path);
		} else if (uri.isFile() && !uri.isRelative()) {
			// use file input
				resource = ResourcesPlugin.getWorkspace().getRoot().
				getFileForLocation(new Path(uri.toFileString()));

		}
		return resource;
	}
	
	/**
	 * Recomputes the elements that may be shown in the top
	 * viewer. 
	 */
	private void recomputesSelectedTexts() {
		// selectedTexts is the viewer's input list itself, so it is cleared and refilled in place;
		// the viewer shows the change on its next refresh in resetView.
		selectedTexts.clear();
		if (parentObject != null) {
			// A use case contributes its name, description, main scenario steps and extension
			// texts; an actor or business object only its name and description.
			if (parentObject instanceof UseCase) {
				UseCase uc = (UseCase)parentObject;
				selectedTexts.add(uc.getName());
				
				selectedTexts.add(uc.getDescription());
				
				addTextsFromUseCaseScenario(uc.getMainScenario());
				
				addTextsFromUseCaseExtension(uc.getExtensions());
			}
			
			if (parentObject instanceof Actor) {
				Actor actor = (Actor)parentObject;
				selectedTexts.add(actor.getName());
				
				selectedTexts.add(actor.getDescription());
			}
			
			if (parentObject instanceof BusinessObject) {
				BusinessObject businessObj = (BusinessObject)parentObject;
				selectedTexts.add(businessObj.getName());
				
				selectedTexts.add(businessObj.getDescription());
			}
		}
	}
	
	/**
	 * Resets the view
	 */
	private void resetView() {
		// Requests are coalesced: while uiJob is scheduled, waiting or running only the flag is
		// set. The flag is shared with updateView, and the rerun repeats whichever job uiJob holds
		// at that time.
		if (uiJob != null && uiJob.getState() != Job.NONE) {
			shouldRefreshOnceAgain = true;
		} else {
			uiJob = new UIJob("Reseting Annotations View") {
	
				@Override
				public IStatus runInUIThread(IProgressMonitor monitor) {
					// Clears the list selection and text, sets the details input to null, then
					// recalculates the type list, which becomes empty for a null text.
					availableTextsViewer.setSelection(null);
					availableTextsViewer.refresh();
					textArea.setText("");
					selectedText = null;
					annotationsDetails.setInput(selectedText);
					recalculateAvailableAnnotations();
					performAvailableAnnotationsViewerUpdate();
					if (shouldRefreshOnceAgain) {
						shouldRefreshOnceAgain = false;
						uiJob.schedule(100);
					}
					return Status.OK_STATUS;
				}
			};
			uiJob.schedule();
		}
	}
	
	/**
	 * Updates the view by redrawing the contents of the elements
	 * that are visible.
	 */
	private void updateView() {
		// Same coalescing as resetView, but keeps selectedText and reloads its contents, types,
		// table and colours.
		if (uiJob != null && uiJob.getState() != Job.NONE) {
			shouldRefreshOnceAgain = true;
		} else {
			uiJob = new UIJob("Reseting Annotations View") {
	
				@Override
				public IStatus runInUIThread(IProgressMonitor monitor) {
					availableTextsViewer.refresh();
					if (selectedText != null) {
						textArea.setText(selectedText.getContents());
						performAvailableAnnotationsViewerUpdate();
						performAnnotationsDetailsUpdate();
						colorTextArea();
					}
					if (shouldRefreshOnceAgain) {
						shouldRefreshOnceAgain = false;
						uiJob.schedule(100);
					}
					return Status.OK_STATUS;
				}
			};
			uiJob.schedule();
		}
	}
	
	/**
	 * Clears all highlights, then adds one background range per visible annotation; e.g. offset 5
	 * and length 3 colours characters 5 to 7.
	 */
	private void colorTextArea() {
		textArea.setStyleRanges(new StyleRange[]{});
		if (selectedText != null) {
			List<Annotation> container = selectedText.getAnnotations();

			for (int i = 0; i < container.size(); i++) {					
				Annotation ann = container.get(i);
				if (ann instanceof TextAnnotation) {
					TextAnnotation textAnn = (TextAnnotation)ann;
					if (isAnnTypeVisible(textAnn.getType())) {
						StyleRange styleRange = new StyleRange();
						styleRange.start = textAnn.getOffset();
						styleRange.length = textAnn.getLength();
						styleRange.background = AnnotationsColorsRegister.getColor(textAnn.getType());
						textArea.setStyleRange(styleRange);
					}
				}
			}
			textArea.redraw();
		}
	}
	
	/**
	 * Adds each step's description, then recurses depth-first into the scenario returned by the
	 * step when it has steps, so nested texts follow their step.
	 */
	private void addTextsFromUseCaseScenario(Scenario scenario) {
		for (Step step : scenario.getSteps()) {
			selectedTexts.add(step.getDescription());
			if (step.getScenario().getSteps().size() > 0) {
				addTextsFromUseCaseScenario(step.getScenario());
			}
		}
	}
	
	private void addTextsFromUseCaseExtension(List<Extension> extensions) {
		for (Extension extension : extensions) {
			// Extensions with an empty description add no entry, though their scenario steps are
			// still collected.
			if (extension.getDescription().getContents().length() > 0) {
				selectedTexts.add(extension.getDescription());
			}
			if (extension.getScenario().getSteps().size() > 0) {
				addTextsFromUseCaseScenario(extension.getScenario());
			}
		}
	}
	
	@Override
	public Set<Class<?>> getSupportedTypes() {
		return Collections.unmodifiableSet(supportedTypes);
	}

	/**
	 * Accepts only Class objects: true when the class is a registered type or a subtype of one,
	 * e.g. a subclass of UseCase.
	 */
	@Override
	public boolean isSupportedType(Object element) {
		if (element != null && element instanceof Class<?>) {
			Iterator<Class<?>> iterator = supportedTypes.iterator();
			while (iterator.hasNext()) {
				Class<?> type = iterator.next();
				if (type.isAssignableFrom((Class<?>)element)) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * Reacts to EMF notifications: a change to a text other than the chosen one resets the view, a
	 * change to the chosen text only updates it. A change in a scenario of the shown use case, or
	 * to parentObject itself, rebuilds the text list. The checks are not exclusive, so one
	 * notification can trigger more than one request, which the job coalescing absorbs.
	 */
	@Override
	public void notifyChange(Object changed) {
		if (changed instanceof ENotificationImpl) {

			ENotificationImpl notification = (ENotificationImpl)changed;
			Object notifier = notification.getNotifier();
			
			// notifier instanceof AnnotatedText
			if (notifier instanceof AnnotatedText) {
				if (notifier != selectedText) {
					resetView();
				} else {
					updateView();
				}
			}
			
			// notifier instanceof Scenario
			if (notifier instanceof Scenario) {
				Scenario scenario = (Scenario)notifier;
				UseCase uc = findUseCaseByContainment(scenario);
				if (uc == parentObject) {
					recomputesSelectedTexts();
					resetView();
				}
			}
			
			// notifier is the parent object
			if (notifier == parentObject) {
				recomputesSelectedTexts();
				resetView();
			}
		}
	}
	
	/**
	 * Walks up the containment chain to the nearest UseCase; returns null when the chain ends
	 * without one.
	 */
	private UseCase findUseCaseByContainment(EObject object) {
		EObject container = object.eContainer();
		if (container == null) {
			return null;
		} else {
			if (container instanceof UseCase) {
				return (UseCase)container;
			} else {
				return findUseCaseByContainment(container);
			}
		}	
	}
	
	/**
	 * Resolves the domain from the project that owns selectedText, so it needs a chosen text.
	 */
	private TransactionalEditingDomain getEditingDomain() {
		UCProject ucproject = ResourceUtils.getUCProjectForEObject(selectedText);
		return ucproject.getEMFStorage().getEditingDomain();
	}	
	
	/**
	 * Recomputes the types, refreshes the checklist, then checks exactly the visible ones so boxes
	 * and flags agree.
	 */
	protected void performAvailableAnnotationsViewerUpdate() {		
		recalculateAvailableAnnotations();
		
		annotationsTypesViewer.refresh();
		
		annotationsTypesViewer.setCheckedElements(getAllCheckedAnnotationsTypes());
	}
	
	/**
	 * Collects the wrappers whose visibility flag is set, in the set's iteration order.
	 */
	private Object[] getAllCheckedAnnotationsTypes() {
		List<AnnotationTypeWrapper> annTypes = new ArrayList<AnnotationTypeWrapper>();
		annTypes.addAll(annotationsTypes);
		Collection<AnnotationTypeWrapper> result = new ArrayList<AnnotationTypeWrapper>();
		for (int i = 0; i < annTypes.size(); i++) {
			if (annTypes.get(i).isVisible()) {
				result.add(annTypes.get(i));
			}
		}
		return result.toArray();
	}

	@Override
	public void addSelectionChangedListener(ISelectionChangedListener listener) {
		selListeners.add(listener);
	}

	/**
	 * The published selection is the list's selection, i.e. the chosen text or empty.
	 */
	@Override
	public ISelection getSelection() {
		return availableTextsViewer.getSelection();
	}

	@Override
	public void removeSelectionChangedListener(
			ISelectionChangedListener listener) {
		selListeners.remove(listener);
	}

	@Override
	public void setSelection(ISelection selection) {

	}
	
	/**
	 * Sends the current text selection, with this view as source, to every listener registered
	 * through addSelectionChangedListener.
	 */
	protected void notifyChangeListeners() {
		SelectionChangedEvent event = new SelectionChangedEvent(this, getSelection());
		Iterator<ISelectionChangedListener> it = selListeners.iterator();
		while(it.hasNext()) {
			ISelectionChangedListener listener = it.next();
			listener.selectionChanged(event);
		}
	}
}
