/*
 * Opens one use case, named by the fragment of a URI editor input, in a single form page, and
 * rebuilds that page when the model changes. init maps the URI to a workspace resource and adapts
 * its project to UCProject to get the editing domain and the use case. It then fills the
 * supported-type set and registers the editor as a project listener. notifyChange climbs from the
 * changed object to its use case. When that is this editor's own use case, it reloads the page on
 * the UI thread inside an exclusive read of the domain. dispose removes the listener.
 */
package org.branelia.transactions.ui.editors;

import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.Path;
import org.eclipse.emf.common.ui.URIEditorInput;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorSite;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.forms.editor.FormEditor;
import org.branelia.model.project.UCProject;
import org.branelia.model.text.AnnotatedText;
import org.branelia.model.transactions.TransactionAnnotation;
import org.branelia.model.usecase.Extension;
import org.branelia.model.usecase.Scenario;
import org.branelia.model.usecase.UseCase;
import org.branelia.notification.IUCProjectListener;
import org.branelia.notification.NotificationActivator;

public class TransactionsEditor extends FormEditor implements IUCProjectListener{

	/**
	 * The only page; notifyChange reloads it through initForm once its control exists and is not
	 * disposed.
	 */
	private TransactionsEditPage editPage;
	
	protected UseCase useCase;
	
	/**
	 * notifyChange casts this to TransactionalEditingDomain to run its reload exclusively, so it
	 * must be of that type.
	 */
	protected EditingDomain editingDomain;
	
	protected Set<Class<?>> supportedTypes = new HashSet<Class<?>>();

	@Override
	protected void addPages(){
		
		editPage = new TransactionsEditPage(this, "transactionsEditPage", "Edit");
		
		try{
			addPage(editPage);
		}
		catch(PartInitException e){
			e.printStackTrace();
		}
		
	}
	
	@Override
    public void init(IEditorSite site, IEditorInput input) throws PartInitException {
		
		if(!(input instanceof URIEditorInput)){
			throw new PartInitException("Not URIEditorInput");
		}
		
		URIEditorInput uriEditorInput = (URIEditorInput)input;
		URI uri = uriEditorInput.getURI();
		// Null when the URI is neither a platform resource URI nor an absolute file URI, or when
		// nothing exists at that path.
		IResource resource = getIResource(uri);
		
		if (resource==null || resource.exists()==false) {
			throw new PartInitException("Resource does not exist");
		}
		
		IProject project = resource.getProject();
		UCProject ucproject = project.getAdapter(UCProject.class);
		
		editingDomain = ucproject.getEMFStorage().getEditingDomain();
		
		String id = uri.fragment();
		// The prefix test ignores case: a fragment "id=UC1" or "ID=UC1" gives "UC1", and a
		// fragment without the prefix is used as the id unchanged.
		if (id.toLowerCase().startsWith("id=")) {
			id = id.substring(3);
		}
				
		useCase = ((UseCase)ucproject.getProject().getArtifactById(id));
		if (useCase == null) {
			throw new PartInitException("Use Case with id:" + id + " does not exist");
		}
		
		registerSupportedTypes();
		
        NotificationActivator.getDefault().getNotificationService().addUCProjectListener(this);
        
        
		super.init(site, input);

		this.setPartName(useCase.getId());
	}

	private void registerSupportedTypes() {
		supportedTypes.add(AnnotatedText.class);
		supportedTypes.add(UseCase.class);
		supportedTypes.add(Scenario.class);
		supportedTypes.add(Extension.class);
		// a re-processing points a user's transactions at the new actions
		supportedTypes.add(TransactionAnnotation.class);
	}

	@Override
	public void doSave(IProgressMonitor monitor) {
		
	}

	@Override
	public void doSaveAs() {
		
	}

	@Override
	public boolean isSaveAsAllowed() {
		return false;
	}
	
	/**
	 * For platform:/resource/Proj/dir/a.uc, the decoded path /resource/Proj/dir/a.uc loses its
	 * first segment, leaving Proj/dir/a.uc to look up under the workspace root. An absolute file
	 * URI is matched by its file-system location instead, and any other URI gives null.
	 */
	private static IResource getIResource(URI uri) {
		IResource resource=null;
		if (uri.isPlatformResource()) {
			IPath path = new Path(URI.decode(uri.path())).removeFirstSegments(1);
			resource= ResourcesPlugin.getWorkspace().getRoot().findMember(path);
		} else if(uri.isFile() && !uri.isRelative()) {
			resource= ResourcesPlugin.getWorkspace().getRoot().getFileForLocation(new Path(uri.toFileString()));
		}
		return resource;		
	}

	@Override
	public Set<Class<?>> getSupportedTypes() {
		// A read-only view of the live set: callers cannot change it, but later additions show
		// through.
		return Collections.unmodifiableSet(supportedTypes);
	}

	@Override
	public boolean isSupportedType(Object element) {
		// Only a Class argument is tested, as the type itself.
		if (element!=null) {
			if (element instanceof Class) {
				Iterator<Class<?>> it = supportedTypes.iterator();
				while (it.hasNext()) {
					Class<?> type = it.next();
					// Subtypes match too, so the Class of any subclass or implementation of
					// UseCase counts as supported.
					if (type.isAssignableFrom((Class<?>) element)) {
						return true;
					}
				}
			}
		}
		return false;
	}

	@Override
	public void notifyChange(Object changed) {
		if (changed instanceof ENotificationImpl) {
			ENotificationImpl notification = (ENotificationImpl)changed;
			Object notifier = notification.getNotifier();
			Object useCase = findUseCaseByContainment(notifier);
			if (useCase instanceof UseCase) {
				// The local useCase shadows the field, hence this.useCase for the editor's own use
				// case.
				if (useCase.equals(this.useCase)) {
					// The change may come on another thread (a processing job's); the page is
					// rebuilt on the UI thread, unless the editor was closed meanwhile.
					Display.getDefault().asyncExec(new Runnable() {
						public void run() {
							if (editPage.getPartControl() != null && !editPage.getPartControl().isDisposed()) {
								try {
									// read while no command (of a processing still running) writes
									((TransactionalEditingDomain) editingDomain).runExclusive(new Runnable() {
										public void run() {
											editPage.initForm();
										}
									});
								} catch (InterruptedException e) {
									// Restores the interrupt flag; the page is then not rebuilt.
									Thread.currentThread().interrupt();
								}
							}
						}
					});
				}
			}
		}		
	}
	
	/**
	 * Returns obj if it is a UseCase, else the nearest UseCase among its containers, else null for
	 * a non-EObject or a chain that ends without one.
	 */
	private UseCase findUseCaseByContainment(Object obj) {
		if (!(obj instanceof EObject)) return null;
		EObject object = (EObject)obj;
		if (object instanceof UseCase) {
			return (UseCase)object;
		}
		EObject container = object.eContainer();
		if (container==null) return null;
		if (container instanceof UseCase) {
			return (UseCase)container;
		}
		return findUseCaseByContainment(container);
	}
	
	@Override
	public void dispose() {
		// Unregisters first so that no later change schedules a reload of this editor's page.
		NotificationActivator.getDefault().getNotificationService().removeUCProjectListener(this);
		super.dispose();
	}

}
