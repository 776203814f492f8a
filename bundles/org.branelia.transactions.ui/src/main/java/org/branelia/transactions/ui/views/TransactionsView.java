/*
 * Shows the transactions of one use case in a tree and, below it in a vertical sash, the notes of
 * the transaction picked in that tree. The current use case comes from workbench selections in one
 * of two ways. The first selected model object can be climbed up its containment chain to a
 * UseCase, or an editor's URI fragment can name a use case artifact in its project. Changing the
 * use case resets the tree input and header label, while change notifications on the shown use
 * case schedule a UI job that refreshes the tree and the notes table. createPartControl registers
 * the view with the selection and notification services, and dispose removes both registrations.
 */
package org.branelia.transactions.ui.views;

import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.common.ui.URIEditorInput;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.SashForm;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.ISelectionListener;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.part.EditorPart;
import org.eclipse.ui.part.ViewPart;
import org.eclipse.ui.progress.UIJob;
import org.branelia.model.Artifact;
import org.branelia.model.project.UCProject;
import org.branelia.model.transactions.TransactionAnnotation;
import org.branelia.model.usecase.UseCase;
import org.branelia.nlp.core.languages.Language;
import org.branelia.notification.IUCProjectListener;
import org.branelia.notification.NotificationActivator;
import org.branelia.transactions.ui.providers.ProblemsViewerLabelProvider;
import org.branelia.transactions.ui.providers.TransactionsContentProvider;
import org.branelia.transactions.ui.providers.TransactionsLabelProvider;

public class TransactionsView extends ViewPart implements ISelectionListener,
		IUCProjectListener {
	protected UseCase useCase;
	protected TableViewer logViewer;
	protected TreeViewer transactionsViewer;
	protected TableViewer problemsViewer = null;
	protected Label useCaseIdAndName;
	protected Set<Class<?>> supportedTypes;
	private UIJob uiJob;
	private TransactionAnnotation selectedTransaction;

	/**
	 * Fills supportedTypes before any widget exists, so isSupportedType already works before
	 * createPartControl runs.
	 */
	public TransactionsView() {
		super();
		supportedTypes = new HashSet<Class<?>>();
		registerSupportedTypes();
	}

	private void registerSupportedTypes() {
		supportedTypes.add(UseCase.class);
	}

	public void createPartControl(Composite parent) {
		SashForm mainArea = new SashForm(parent, SWT.VERTICAL);
		Composite topArea = new Composite(mainArea, SWT.NONE);
		GridLayout layout = new GridLayout();
		layout.makeColumnsEqualWidth = false;
		layout.numColumns = 1;
		topArea.setLayout(layout);
		
		useCaseIdAndName = new Label(topArea, SWT.NONE);
		useCaseIdAndName.setText("Use case: ");
		GridData layoutData = new GridData(GridData.FILL_HORIZONTAL);
		useCaseIdAndName.setLayoutData(layoutData);
		// The tree expands fully on every input and uses hash lookup, so its elements need
		// consistent equals and hashCode.
		transactionsViewer = new TreeViewer(topArea);
		transactionsViewer.setAutoExpandLevel(TreeViewer.ALL_LEVELS);
		transactionsViewer.setUseHashlookup(true);
		layoutData = new GridData(GridData.FILL_BOTH);
		layoutData.heightHint = 200;
		transactionsViewer.getTree().setLayoutData(layoutData);
		// The notes table is refilled only when a different transaction is picked; an empty
		// selection or any non-transaction element clears it.
		transactionsViewer.addPostSelectionChangedListener(new ISelectionChangedListener() {
			@Override
			public void selectionChanged(SelectionChangedEvent event) {
				IStructuredSelection selection = (IStructuredSelection)event.getSelection();
				if (!selection.isEmpty() && selection.getFirstElement() instanceof TransactionAnnotation) {
					if (!selection.getFirstElement().equals(selectedTransaction)) {
						selectedTransaction = (TransactionAnnotation)selection.getFirstElement();
						updateProblemsViewer();
					}
				}
				else {
					selectedTransaction = null;
					updateProblemsViewer();
				}
			}
		});
		transactionsViewer.setContentProvider(new TransactionsContentProvider());
		transactionsViewer.setLabelProvider(new TransactionsLabelProvider());
		
		problemsViewer = new TableViewer(mainArea, SWT.SINGLE | SWT.H_SCROLL | SWT.V_SCROLL | SWT.BORDER | SWT.FULL_SELECTION);
		problemsViewer.getTable().setHeaderVisible( true );
		problemsViewer.getTable().setLinesVisible(true);
		TableColumn column = new TableColumn(problemsViewer.getTable(), SWT.LEFT, 0);
		column.setText("Message");
		column.setResizable(true);
		column.setWidth(600);
		// Clicking the header installs a fresh message sorter each time, ordering the notes by
		// collator comparison of their strings.
		column.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				problemsViewer.setSorter(new ProblemsViewerSorter(ProblemsViewerSorter.MESSAGE));
			}
		});
		problemsViewer.setLabelProvider(new ProblemsViewerLabelProvider());
		problemsViewer.setContentProvider(new ArrayContentProvider());

		// register with the shared selection service - any new selections made
		// in the workspace will trigger the 'selectionChanged(IWorkbenchPart,
		// ISelection)'
		// method.
		getSite().getWorkbenchWindow().getSelectionService()
				.addPostSelectionListener(this);
		// Listening for project changes lets notifyChange refresh the view when the shown use case
		// is modified.
		NotificationActivator.getDefault().getNotificationService()
		.addUCProjectListener(this);
	}

	@Override
	public void setFocus() {
	}

	@Override
	public void selectionChanged(IWorkbenchPart part, ISelection selection) {
		// First source: a structured selection whose first element is a model object, climbed
		// through its containers to the nearest UseCase; objects outside any use case leave the
		// current one unchanged.
		if (selection instanceof IStructuredSelection) {
			IStructuredSelection ss = (IStructuredSelection) selection;
			if (!ss.isEmpty()) {
				Object obj = ss.getFirstElement();
				if (obj != this.useCase) {
					if (obj instanceof EObject) {
						UseCase newUseCase = findUseCaseByContainment((EObject) obj);
						if (newUseCase != null) {
							this.useCase = newUseCase;
							resetView();
						}
					}
				}
			}
		}

		// Second source: an editor opened on a URI. This runs after the check above, so an
		// editor's use case can replace the one just taken from the selection.
		if (part instanceof EditorPart) {
			EditorPart editor = (EditorPart) part;
			IEditorInput input = editor.getEditorInput();
			if (input instanceof URIEditorInput) {
				URIEditorInput uriEditorInput = (URIEditorInput) input;
				org.eclipse.emf.common.util.URI uri = uriEditorInput.getURI();
				IResource resource = getIResource(uri);
				// getIResource returns null for URIs that are neither platform nor absolute file
				// URIs; such inputs are skipped.
				if (resource == null) {
					return;
				}
				IProject project = resource.getProject();
				UCProject ucproject = project
						.getAdapter(UCProject.class);
				// The fragment serves as the artifact id, so an editor input without a fragment
				// cannot name a use case.
				String id = uri.fragment();
				if (id == null) {
					return;
				}

				// the fragment may start with "id="; remove it to get a proper
				// match against the artifact's id
				if (id.toLowerCase().startsWith("id=")) {
					id = id.substring(3);
				}

				Object obj = ucproject.getProject().getArtifactById(id);
				if (obj != this.useCase) {
					Artifact newArtifact = ucproject.getProject().getArtifactById(id);
					// Only a UseCase artifact switches the view; ids of other artifacts leave it
					// as it is.
					if (newArtifact != null
							&& newArtifact instanceof UseCase) {
						this.useCase = (UseCase) newArtifact;
						resetView();
					}
				}
			}
		}
	}

	/**
	 * The tree input is replaced only when the use case differs, so a repeated selection keeps the
	 * tree's expansion; the header shows id and name, or None.
	 */
	private void resetView() {
		if (useCase != transactionsViewer.getInput()) {
			transactionsViewer.setInput(useCase);
			transactionsViewer.refresh();
		}
		
		if (useCase != null) {
			useCaseIdAndName.setText("Use case: " + useCase.getId() + ":" + useCase.getName().getContents());
		}
		else {
			useCaseIdAndName.setText("Use case: None");			
		}
	}

	private void updateView() {
		// A new job is built only when none exists or the last one is back in state NONE; while
		// one is waiting or running, further notifications add nothing, since that job refreshes
		// everything anyway.
		if (uiJob == null || uiJob.getState() == org.eclipse.core.runtime.jobs.Job.NONE) {
			uiJob = new UIJob("Reseting Transactions View") {
				
				@Override
				public IStatus runInUIThread(IProgressMonitor monitor) {
					transactionsViewer.refresh();
					transactionsViewer.expandAll();
					updateProblemsViewer();
					return Status.OK_STATUS;
				}
			};
			
			uiJob.schedule();
		}
	}

	private void updateProblemsViewer() {
		// The notes list of the selected transaction becomes the table's input directly; with no
		// selection an empty array clears the table.
		if (selectedTransaction != null) {
			problemsViewer.setInput(selectedTransaction.getNotes());
		}
		else {
			problemsViewer.setInput(new Object[0]);
			problemsViewer.refresh();		
		}		
	}

	/**
	 * Maps an EMF URI to a workspace resource: platform resource URIs through the workspace tree,
	 * absolute file URIs through their file-system location, anything else to null.
	 */
	private static IResource getIResource(org.eclipse.emf.common.util.URI uri) {
		IResource res = null;
		if (uri.isPlatformResource()) {
			IPath path = new Path(org.eclipse.emf.common.util.URI.decode(uri
					.path()));
			// remove the first segment such that it starts with the project
			// name, this is
			// what eclipse expects
			path = path.removeFirstSegments(1);
			res = ResourcesPlugin.getWorkspace().getRoot().findMember(path);
		} else if (uri.isFile() && !uri.isRelative()) {
			res = ResourcesPlugin.getWorkspace().getRoot()
					.getFileForLocation(new Path(uri.toFileString()));
		}

		return res;
	}

	/**
	 * Walks eContainer links upward, returning the object itself or its nearest UseCase ancestor,
	 * or null once a root is reached without one.
	 */
	private UseCase findUseCaseByContainment(EObject object) {
		if (object instanceof UseCase)
			return (UseCase) object;
		else {
			EObject container = object.eContainer();
			if (container == null)
				return null;
			else if (container instanceof UseCase)
				return (UseCase) container;
			else
				return findUseCaseByContainment(container);
		}
	}

	/*
	 * Return the types supported by this view, as an unmodifiable set.
	 */
	public Set<Class<?>> getSupportedTypes() {
		return Collections.unmodifiableSet(supportedTypes);
	}

	/*
	 * Checks if the object is one of the supported types, returns true if it is
	 * NOTE: if any of the super classes of the object are one of the supported
	 * types, the method will return true, as well
	 */
	public boolean isSupportedType(Object element) {
		// Only a Class passes this check, and it is tested as the type itself.
		if (element != null && element instanceof Class) {
			for (Class<?> type : supportedTypes) {
				if (type.isAssignableFrom((Class<?>) element))
					return true;
			}
		}

		return false;
	}

	/**
	 * Reacts only to EMF notifications whose notifier equals the shown use case; changes reported
	 * by its contained objects carry other notifiers and do not pass this check.
	 */
	@Override
	public void notifyChange(Object obj) {
		if (obj instanceof ENotificationImpl) {
			ENotificationImpl notif = (ENotificationImpl) obj;
			Object notifier = notif.getNotifier();
			if (notifier instanceof UseCase) {
				if (notifier.equals(this.useCase)) {
					updateView();
				}
			}
		}
	}

	/**
	 * Assumes the tree still uses the TransactionsLabelProvider set in createPartControl; the
	 * refresh relabels every node in the chosen language.
	 */
	public void showActionsTranslated(Language lang) {
		((TransactionsLabelProvider)transactionsViewer.getLabelProvider()).setTranslationLanguage(lang);
		transactionsViewer.refresh();
	}
	
	@Override
	public void dispose() {
		// Removes both registrations made in createPartControl before the part is disposed, so
		// neither service calls into a disposed view.
		NotificationActivator.getDefault().getNotificationService().removeUCProjectListener(this);
		getSite().getWorkbenchWindow().getSelectionService()
				.removePostSelectionListener(this);
		super.dispose();
	}
}
