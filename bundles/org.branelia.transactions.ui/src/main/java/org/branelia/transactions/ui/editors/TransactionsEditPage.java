/*
 * Shows a use case as read-only text above two side-by-side viewers: a table of action text
 * annotations collected from its scenarios and extensions, and a tree of the transaction
 * annotations attached to it. A selection change in either viewer calls recomputeSelection, which
 * clears every highlight and repaints the selected actions using the text offsets recorded while
 * the text was built. Context menus, and dragging actions onto a transaction node, change the
 * model through non-undoable recording commands on the editor's transactional editing domain. Each
 * of these commands queues an asynchronous refresh of the tree. initForm runs last in
 * createFormContent because it fills the text, the offsets map and the action list that the
 * viewers and the colouring read.
 */
package org.branelia.transactions.ui.editors;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.transaction.RecordingCommand;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.SashForm;
import org.eclipse.swt.custom.StyleRange;
import org.eclipse.swt.custom.StyledText;
import org.eclipse.swt.dnd.DND;
import org.eclipse.swt.dnd.DragSourceAdapter;
import org.eclipse.swt.dnd.DragSourceEvent;
import org.eclipse.swt.dnd.DropTargetAdapter;
import org.eclipse.swt.dnd.DropTargetEvent;
import org.eclipse.swt.dnd.TextTransfer;
import org.eclipse.swt.dnd.Transfer;
import org.eclipse.swt.events.MenuDetectEvent;
import org.eclipse.swt.events.MenuDetectListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.MenuItem;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.swt.widgets.Widget;
import org.eclipse.ui.forms.IManagedForm;
import org.eclipse.ui.forms.editor.FormPage;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.ScrolledForm;
import org.branelia.model.annotation.AnnotatedElement;
import org.branelia.model.annotation.InOutEnum;
import org.branelia.model.text.TextAnnotation;
import org.branelia.model.transactions.TransactionAnnotation;
import org.branelia.model.transactions.TransactionsFactory;
import org.branelia.model.usecase.Extension;
import org.branelia.model.usecase.Scenario;
import org.branelia.model.usecase.Step;
import org.branelia.model.usecase.UseCase;
import org.branelia.nlp.core.model.ActionTextAnnotation;
import org.branelia.nlp.ui.views.AnnotationsColorsRegister;
import org.branelia.transactions.ui.Activator;
import org.branelia.transactions.ui.providers.TransactionsContentProvider;
import org.branelia.transactions.ui.providers.TransactionsLabelProvider;
import org.branelia.ui.util.DisposalObligedResourcesManager;

public class TransactionsEditPage extends FormPage {
	TransactionsEditor editor;
	protected UseCase useCase;
	protected TransactionalEditingDomain editingDomain;

	private ScrolledForm form = null;
	private FormToolkit toolkit = null;
	private StyledText useCaseText;
	private TableViewer actionsViewer;
	private TreeViewer transactionsViewer;
	/**
	 * Maps each step or extension description to a Point whose x is the offset of its first
	 * character in useCaseText and whose y is x plus its length. colorAction reads only x. The map
	 * is rebuilt by initUseCaseText.
	 */
	private final Map<EObject,Point> textsOffsets = new HashMap<EObject,Point>();
	/**
	 * The table's input, used through ArrayContentProvider. initAvailableActions clears and
	 * refills this same list, and a refresh then updates the table without calling setInput again.
	 */
	private final List<TextAnnotation> actions = new ArrayList<TextAnnotation>();

	/**
	 * Takes the model and the editing domain from the editor. The cast throws ClassCastException
	 * if the editor's domain is not transactional.
	 */
	public TransactionsEditPage(TransactionsEditor editor, String id, String title) {
		super(editor, id, title);
		this.editor = editor;
		this.useCase = editor.useCase;
		this.editingDomain = (TransactionalEditingDomain) editor.editingDomain;
	}

	/**
	 * Builds a header label, then a vertical sash with the text on top and a horizontal sash below
	 * holding the actions table and the transactions tree.
	 */
	protected void createFormContent(IManagedForm managedForm) {
		this.form = managedForm.getForm();
		this.toolkit = managedForm.getToolkit();

		GridLayout layout = new GridLayout();
		layout.numColumns = 1;
		layout.makeColumnsEqualWidth = false;
		layout.marginWidth = 5;
		layout.marginHeight = 5;

		form.getBody().setLayout(layout);

		Label label = toolkit.createLabel(form.getBody(), useCase.getId() + ": " + useCase.getName().getContents());
		label.setFont(JFaceResources.getHeaderFont());

		SashForm mainArea = new SashForm(form.getBody(), SWT.VERTICAL);
		GridData layoutData = new GridData(GridData.FILL_BOTH | GridData.GRAB_HORIZONTAL);
		mainArea.setLayoutData(layoutData);
		toolkit.adapt(mainArea);

		useCaseText = new StyledText(mainArea, SWT.READ_ONLY | SWT.V_SCROLL | SWT.H_SCROLL);
		layoutData = new GridData(GridData.FILL_BOTH | GridData.GRAB_HORIZONTAL);
		useCaseText.setLayoutData(layoutData);
		toolkit.adapt(useCaseText);

		SashForm bottomArea = new SashForm(mainArea, SWT.HORIZONTAL);
		layoutData = new GridData(GridData.FILL_BOTH | GridData.GRAB_HORIZONTAL);
		bottomArea.setLayoutData(layoutData);
		toolkit.adapt(bottomArea);

		// actions viewer
		final Composite actionsComposite = toolkit.createComposite(bottomArea);
		// This is the same GridLayout instance already set on the form body, so both composites
		// share its settings.
		layout.numColumns = 1;
		actionsComposite.setLayout(layout);
		label = toolkit.createLabel(actionsComposite, "Available Actions:");

		actionsViewer = new TableViewer(actionsComposite, SWT.BORDER | SWT.MULTI);
		layoutData = new GridData(GridData.FILL_BOTH | GridData.GRAB_HORIZONTAL);
		actionsViewer.getTable().setLayoutData(layoutData);
		actionsViewer.setLabelProvider(new TransactionsLabelProvider());
		actionsViewer.setContentProvider(new ArrayContentProvider());
		// The post-selection listeners of both viewers lead to the same recolouring, so the
		// highlight always reflects both selections together.
		actionsViewer.addPostSelectionChangedListener(new ISelectionChangedListener() {						
			public void selectionChanged(SelectionChangedEvent event) {
				recomputeSelection();
			}
		});
		actionsViewer.getTable().addMenuDetectListener(new MenuDetectListener() {					
			public void menuDetected(MenuDetectEvent e) {
				// The menu is built anew on every right-click, so its enabled states match the
				// selections at that moment. It then runs in a nested event loop until it is
				// hidden, and is disposed afterwards.
				Menu menu = createActionsMenu(new Point(e.x, e.y));
				menu.setLocation(e.x, e.y);
				menu.setVisible(true);
				while (!menu.isDisposed() && menu.isVisible()) {
					if (!menu.getDisplay().readAndDispatch())
						menu.getDisplay().sleep();
				}
				menu.dispose();
			}
		});

		int ops = DND.DROP_COPY | DND.DROP_MOVE;
		Transfer[] transfers = new Transfer[] { TextTransfer.getInstance() };

		// A drag with nothing selected is cancelled. The data sent is only a fixed marker string,
		// and the drop handler reads the actions table's current selection instead of this data.
		actionsViewer.addDragSupport(ops, transfers, new DragSourceAdapter() {
			public void dragStart(DragSourceEvent event) {
				if (actionsViewer.getSelection().isEmpty())
					event.doit = false;
			}

			public void dragSetData(DragSourceEvent event) {
				if (TextTransfer.getInstance().isSupportedType(event.dataType))
					event.data = "Actions";
			}
		});
		toolkit.adapt(actionsViewer.getTable());

		// transactions viewer
		final Composite transactionsComposite = toolkit.createComposite(bottomArea);
		layout.numColumns = 1;
		transactionsComposite.setLayout(layout);
		label = toolkit.createLabel(transactionsComposite, "Transactions:");

		transactionsViewer = new TreeViewer(transactionsComposite);
		// Expanding all levels makes each transaction's actions visible under it after every
		// refresh.
		transactionsViewer.setAutoExpandLevel(TreeViewer.ALL_LEVELS);
		transactionsViewer.setUseHashlookup(true);

		layoutData = new GridData(GridData.FILL_BOTH | GridData.GRAB_HORIZONTAL);
		layoutData.heightHint = 200;
		transactionsViewer.getTree().setLayoutData(layoutData);
		transactionsViewer.addPostSelectionChangedListener(new ISelectionChangedListener() {						
			public void selectionChanged(SelectionChangedEvent event) {
				recomputeSelection();
			}
		});
		transactionsViewer.setContentProvider(new TransactionsContentProvider());
		transactionsViewer.setLabelProvider(new TransactionsLabelProvider());
		transactionsViewer.getTree().addMenuDetectListener(new MenuDetectListener() {					
			public void menuDetected(MenuDetectEvent e) {
				Menu menu = createTransactionsMenu(new Point(e.x, e.y));
				menu.setLocation(e.x, e.y);
				menu.setVisible(true);
				while (!menu.isDisposed() && menu.isVisible()) {
					if (!menu.getDisplay().readAndDispatch())
						menu.getDisplay().sleep();
				}
				menu.dispose();
			}
		});

		transactionsViewer.addDropSupport(ops, transfers, new DropTargetAdapter() {
			public void dropAccept(DropTargetEvent event) {
				// Drops are accepted, as copies, only over a tree item that holds a
				// TransactionAnnotation. An empty area or an action row yields DROP_NONE.
				if (event.item == null || !(event.item.getData() instanceof TransactionAnnotation)) {
					event.detail = DND.DROP_NONE;
				} else {
					event.detail = DND.DROP_COPY;
				}
			}

			public void dragOver(DropTargetEvent event) {
				if (event.item == null || !(event.item.getData() instanceof TransactionAnnotation)) {
					event.detail = DND.DROP_NONE;
				} else {
					event.detail = DND.DROP_COPY;
				}
			}

			public void drop(DropTargetEvent event) {
				// Relies on dragOver and dropAccept having refused any target that is not a
				// transaction item, so event.item is set here.
				addAction ((TransactionAnnotation)event.item.getData());
			}
		});
		toolkit.adapt(transactionsViewer.getTree());

		// The action list is still empty at this point; initForm fills it and refreshes the table.
		actionsViewer.setInput(actions);
		transactionsViewer.setInput(useCase);

		initForm();
	}

	/**
	 * Remove is enabled only when the tree has a selection at the moment the menu is built.
	 */
	protected Menu createTransactionsMenu(Point point) {
		Menu menu = new Menu(transactionsViewer.getTree());

		MenuItem item = new MenuItem(menu, SWT.PUSH);
		item.setText("Select all");
		item.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				// Tree.selectAll does not notify the viewer's selection listeners, so the
				// highlight is recomputed explicitly.
				transactionsViewer.getTree().selectAll();
				recomputeSelection();
				super.widgetSelected(e);
			}
		});

		item = new MenuItem(menu, SWT.PUSH);
		item.setText("Deselect all");
		item.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				transactionsViewer.setSelection(null);
				super.widgetSelected(e);
			}
		});

		item = new MenuItem(menu, SWT.SEPARATOR);

		item = new MenuItem(menu, SWT.PUSH);
		item.setText("New");
		item.setImage(DisposalObligedResourcesManager.getImage(Activator.getDefault(), "org.branelia.transactions.ui", "icons/cview16/add16.png", false));
		item.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				addNewTransaction();
				super.widgetSelected(e);
			}
		});

		item = new MenuItem(menu, SWT.PUSH);
		boolean enabled = false;
		item.setText("Remove");
		item.setImage(DisposalObligedResourcesManager.getImage(Activator.getDefault(), "org.branelia.transactions.ui", "icons/cview16/delete16.png", false));
		item.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				removeTransaction();
				super.widgetSelected(e);
			}
		});
		
		if (!transactionsViewer.getSelection().isEmpty())
			enabled = true;
		item.setEnabled(enabled);
		
		return menu;
	}

	/**
	 * In one recording command, each selected transaction is removed from the use case's
	 * annotations. A selected action row is detached only from the transaction it sits under: for
	 * example, if action A appears under T1 and T2 and only the row under T2 is selected, only T2
	 * loses A.
	 */
	protected void removeTransaction() {
		editingDomain.getCommandStack().execute(new RecordingCommand(editingDomain) {
			@SuppressWarnings("unchecked")
			protected void doExecute() {
				IStructuredSelection transactionsSelection = (IStructuredSelection) transactionsViewer.getSelection();
				if (!transactionsSelection.isEmpty()) {
					for (Object obj : transactionsSelection.toList()) {
						if (obj instanceof TransactionAnnotation) {
							TransactionAnnotation transAnn = (TransactionAnnotation) obj;
							useCase.getAnnotations().remove(transAnn);
						}
						if (obj instanceof ActionTextAnnotation) {
							ActionTextAnnotation action = (ActionTextAnnotation) obj;
							// An action can appear under several transactions, so every tree item
							// showing it is found and kept only if that exact item is selected.
							Widget[] actionItems = transactionsViewer.testFindItems(action);
							Set<TreeItem> selected = new HashSet<TreeItem>();
							selected.addAll(Arrays.asList(transactionsViewer.getTree().getSelection()));
							for (Widget widget : actionItems) {
								if (selected.contains(widget)) {
									TreeItem item = (TreeItem)widget;
									TreeItem parentItem = item.getParentItem();
									// The parent item of an action row is taken to be its
									// transaction. The action is removed from all five of that
									// transaction's action lists.
									TransactionAnnotation transAnn = (TransactionAnnotation) parentItem.getData();
									
									transAnn.getActions().remove(action);
									transAnn.getMainActorRequestActions().remove(action);
									transAnn.getSystemExpletiveActions().remove(action);
									transAnn.getSystemValidationActions().remove(action);									
									transAnn.getSystemResponseActions().remove(action);
								}
							}
						}
					}
				}
				// asyncExec runs the refresh on the UI thread after doExecute has returned, rather
				// than in the middle of the command.
				Display.getDefault().asyncExec(new Runnable() {
					public void run() {
						// The tree selection is cleared before the refresh because it may hold
						// removed elements. Highlights are then repainted for whatever stays
						// selected in the actions table.
						transactionsViewer.setSelection(null);
						transactionsViewer.refresh();
						transactionsViewer.expandAll();
						recomputeSelection();
					}
				});
			}

			// None of these commands can be undone or redone through the command stack.
			public boolean canUndo() {
				return false;
			}

			public boolean canRedo() {
				return false;
			}
		});
	}

	/**
	 * Creates a transaction annotation typed "Transaction", marked certain with IN direction, then
	 * adds it to the use case's annotations and points its element back at the use case.
	 */
	protected void addNewTransaction() {
		editingDomain.getCommandStack().execute(new RecordingCommand(editingDomain) {
			protected void doExecute() {
				TransactionAnnotation transaction = TransactionsFactory.eINSTANCE.createTransactionAnnotation();
				transaction.setType("Transaction");
				transaction.setCertain(true);
				transaction.setIn_outType(InOutEnum.IN);
				useCase.getAnnotations().add(transaction);
				transaction.setElement(useCase);
				Display.getDefault().asyncExec(new Runnable() {
					public void run() {
						transactionsViewer.refresh();
						transactionsViewer.expandAll();
					}
				});
			}

			public boolean canUndo() {
				return false;
			}

			public boolean canRedo() {
				return false;
			}
		});
	}

	/**
	 * Add is enabled only if the tree selection holds at least one TransactionAnnotation, matching
	 * the targets that addAction(null) uses.
	 */
	protected Menu createActionsMenu(Point point) {
		Menu menu = new Menu(actionsViewer.getTable());

		MenuItem item = new MenuItem(menu, SWT.PUSH);
		item.setText("Select all");
		item.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				actionsViewer.getTable().selectAll();
				recomputeSelection();
				super.widgetSelected(e);
			}
		});

		item = new MenuItem(menu, SWT.PUSH);
		item.setText("Deselect all");
		item.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				actionsViewer.setSelection(null);
				super.widgetSelected(e);
			}
		});

		item = new MenuItem(menu, SWT.SEPARATOR);

		item = new MenuItem(menu, SWT.PUSH);
		boolean enabled = false;
		item.setText("Add");
		item.setImage(DisposalObligedResourcesManager.getImage(Activator.getDefault(), "org.branelia.transactions.ui", "icons/cview16/cog_add16.png", false));
		item.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				addAction(null);
				super.widgetSelected(e);
			}
		});
		IStructuredSelection selection = (IStructuredSelection) transactionsViewer.getSelection();
		for (Object obj : selection.toList()) {
			if (obj instanceof TransactionAnnotation) {
				enabled = true;
				break;
			}
		}
		item.setEnabled(enabled);
		return menu;
	}

	@SuppressWarnings("unchecked")
	protected void addAction(final TransactionAnnotation transactionAnnotation) {
		editingDomain.getCommandStack().execute(new RecordingCommand(editingDomain) {
			protected void doExecute() {
				Set<ActionTextAnnotation> selectedActions = new HashSet<ActionTextAnnotation>();

				IStructuredSelection selection = (IStructuredSelection) actionsViewer.getSelection();
				for (Object obj : selection.toList()) {
					if (obj instanceof ActionTextAnnotation) {
						selectedActions.add((ActionTextAnnotation) obj);
					}
				}
				
				if (transactionAnnotation == null) {
					selection = (IStructuredSelection) transactionsViewer.getSelection();
					for (Object obj : selection.toList()) {
						if (obj instanceof TransactionAnnotation) {
							TransactionAnnotation transAnn = (TransactionAnnotation) obj;
							for (ActionTextAnnotation action : selectedActions) {
								if (!transAnn.getActions().contains(action)) {
									transAnn.getActions().add(action);
								}
							}
						}
					}
				} else {
					for (ActionTextAnnotation action : selectedActions) {
						if (!transactionAnnotation.getActions().contains(action)) {
							transactionAnnotation.getActions().add(action);
						}
					}
				}
				Display.getDefault().asyncExec(new Runnable() {
					public void run() {
						transactionsViewer.refresh();
						transactionsViewer.expandAll();
					}
				});
			}

			public boolean canUndo() {
				return false;
			}

			public boolean canRedo() {
				return false;
			}
		});
	}

	/**
	 * Every range is cleared first. Actions of selected transactions, and selected action rows in
	 * the tree, are painted in the "Transaction" colour. Actions selected in the table are painted
	 * afterwards in the colour of their own type, and because setStyleRange replaces overlapping
	 * styles, that colour wins where both apply.
	 */
	protected void recomputeSelection() {
		useCaseText.setStyleRanges(new StyleRange[0]);

		IStructuredSelection transactionsSelection = (IStructuredSelection) transactionsViewer.getSelection();
		if (!transactionsSelection.isEmpty()) {
			for (Object obj : transactionsSelection.toList()) {
				if (obj instanceof TransactionAnnotation) {
					TransactionAnnotation transAnn = (TransactionAnnotation) obj;
					for (ActionTextAnnotation action : transAnn.getActions()) {
						colorAction(action, AnnotationsColorsRegister.getColor("Transaction"));
					}
				}
				if (obj instanceof ActionTextAnnotation) {
					ActionTextAnnotation action = (ActionTextAnnotation) obj;
					colorAction(action, AnnotationsColorsRegister.getColor("Transaction"));
				}
			}
		}

		IStructuredSelection actionsSelection = (IStructuredSelection) actionsViewer.getSelection();
		if (!actionsSelection.isEmpty()) { 
			for (Object obj : actionsSelection.toList()) {
				ActionTextAnnotation action = (ActionTextAnnotation) obj;
				String type = action.getType();
				colorAction(action, AnnotationsColorsRegister.getColor(type));
			}
		} else
			return;
	}

	/**
	 * Action offsets are relative to their description, so the description's recorded start is
	 * added. For example, a description starting at 18 with an action at offset 4 and length 5
	 * colours characters 22 to 26. Actions whose description was not shown in the text are
	 * skipped.
	 */
	private void colorAction(ActionTextAnnotation action, Color color) {
		AnnotatedElement element = action.getElement();
		if (textsOffsets.containsKey(element)) {
			Point offset = textsOffsets.get(element);
			StyleRange styleRange = new StyleRange();
			styleRange.start = offset.x + action.getOffset();
			styleRange.length = action.getLength();
			styleRange.background = color;
			useCaseText.setStyleRange(styleRange);
		}
	}

	/**
	 * The order matters: rebuilding the text refills textsOffsets, and the action list must be
	 * refilled before the refreshes. Recolouring comes last so that the offsets exist.
	 */
	protected void initForm() {
		useCaseText.setText("");
		initUseCaseText();
		initAvailableActions();
		actionsViewer.refresh();
		transactionsViewer.refresh();
		recomputeSelection();
	}

	/**
	 * Walks the use case in the same order as initUseCaseText: main scenario steps depth-first,
	 * then each extension's description and its scenario. An extension with an empty description
	 * contributes no actions of its own, just as it adds no text.
	 */
	private void initAvailableActions() {
		this.actions.clear();
		addActionsFromScenario(useCase.getMainScenario());
		for (Extension extension : useCase.getExtensions()) {
			if (extension.getDescription().getContents().length() > 0) {
				actions.addAll(extension.getDescription().getTextAnnotations("Action").asList());
			}
			if (extension.getScenario().getSteps().size() > 0)
				addActionsFromScenario(extension.getScenario());
		}
	}

	/**
	 * Depth-first: a step's own actions come before those of its nested sub-steps.
	 */
	private void addActionsFromScenario(Scenario scenario) {
		for (Step step : scenario.getSteps()) {
			actions.addAll(step.getDescription().getTextAnnotations("Action").asList());
			if (step.getScenario().getSteps().size() > 0)
				addActionsFromScenario(step.getScenario());
		}
	}

	/**
	 * The headings are plain text, and offsets are measured from the text length at the moment
	 * each part is appended, so the headings shift every recorded offset.
	 */
	private void initUseCaseText() {
		textsOffsets.clear();
		useCaseText.append("Main Scenario:\n");
		addScenario(useCase.getMainScenario());
		useCaseText.append("Extensions:\n");
		addExtensions(useCase.getExtensions());
	}

	private void addExtensions(EList<Extension> extensions) {
		for (Extension extension : extensions) {
			if (extension.getDescription().getContents().length() > 0) {
				useCaseText.append("\t" + extension.getNumber() + ". ");
				// Measured after the number prefix is appended and before the description, so the
				// offset points at the description's first character.
				int startOffset = useCaseText.getText().length();
				int length = extension.getDescription().getContents().length();
				textsOffsets.put(extension.getDescription(), new Point(startOffset, startOffset + length));
				useCaseText.append(extension.getDescription().getContents());
				useCaseText.append("\n");
			}
			// An extension's scenario is rendered even when its description is empty and was
			// skipped.
			if (extension.getScenario().getSteps().size() > 0)
				addScenario(extension.getScenario());
		}
	}

	private void addScenario(Scenario scenario) {
		for (Step step : scenario.getSteps()) {
			// Each step line is prefixed with the step's indent and number, and nested scenarios
			// are rendered right after their parent step.
			useCaseText.append(step.getIndent() + step.getNumber() + ". ");
			int startOffset = useCaseText.getText().length();
			int length = step.getDescription().getContents().length();
			textsOffsets.put(step.getDescription(), new Point(startOffset, startOffset + length));
			useCaseText.append(step.getDescription().getContents());
			useCaseText.append("\n");
			if (step.getScenario().getSteps().size() > 0)
				addScenario(step.getScenario());
		}
	}
}
