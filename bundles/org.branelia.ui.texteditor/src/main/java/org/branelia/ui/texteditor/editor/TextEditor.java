/*
 * Implements an editor for one model artifact shown as structured text. init turns a
 * URIEditorInput into a workspace resource, takes the editing domain of that project's EMF
 * storage, finds the artifact by the id in the URI fragment, and builds a document provider rooted
 * on it. createPartControl must therefore run after init. It attaches adapters to the artifact so
 * that model changes redraw the text, and dispose removes them along with the command stack
 * listener. Dirty state, title image and part name are all computed from the project's domain and
 * the artifact.
 */
package org.branelia.ui.texteditor.editor;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Enumeration;
import java.util.EventObject;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;
import org.eclipse.emf.common.command.CommandStackListener;
import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.ui.URIEditorInput;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.util.EContentAdapter;
import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.emf.edit.provider.ComposedAdapterFactory;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.emf.transaction.ui.provider.TransactionalAdapterFactoryLabelProvider;
import org.eclipse.jface.text.ITextHover;
import org.eclipse.jface.text.hyperlink.IHyperlinkDetector;
import org.eclipse.jface.text.source.ISourceViewer;
import org.eclipse.jface.text.source.SourceViewerConfiguration;
import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorSite;
import org.eclipse.ui.PartInitException;
import org.cyvaria.emf.core.EMFDocumentProvider;
import org.cyvaria.emf.core.EMFSourceViewerConfiguration;
import org.cyvaria.emf.utils.StructuralFeatureInstance;
import org.branelia.model.Artifact;
import org.branelia.model.actor.provider.ActorItemProviderAdapterFactory;
import org.branelia.model.businessobject.provider.BusinessObjectItemProviderAdapterFactory;
import org.branelia.model.module.provider.ModuleItemProviderAdapterFactory;
import org.branelia.model.project.UCProject;
import org.branelia.model.provider.ModelItemProviderAdapterFactory;
import org.branelia.model.usecase.UseCase;
import org.branelia.model.usecase.provider.UsecaseItemProviderAdapterFactory;
import org.branelia.ui.texteditor.actions.AddExtensionAction;
import org.branelia.ui.texteditor.annotations.AnnotationsAdapter;
import org.branelia.ui.texteditor.providers.UsecaseStructureProvider;
import org.branelia.util.ResourceUtils;

import texteditor.spike1.editor.StructuredDocument;
import texteditor.spike1.editor.CyvaRia;
import texteditor.spike1.editor.CyvaRiaSourceViewer;
import texteditor.spike1.editor.abstractionlayer.IFoldingProvider;
import texteditor.spike1.editor.abstractionlayer.IStructureProvider;
import texteditor.spike1.editor.extensions.SelectionCommand;
import org.branelia.model.text.TextPackage;

public class TextEditor extends CyvaRia {

	
	public static final String EDITOR_ID = "org.branelia.ui.texteditor.editor";
	
	/**
	 * The domain belongs to the project's EMF storage and is set in init; this editor does not
	 * create it.
	 */
	EditingDomain editingDomain;
	
	/**
	 * The root object of the document, found by id in init.
	 */
	private Artifact artifact;
	/**
	 * Created on the first call to getModelLabelProvider and reused afterwards.
	 */
	private ILabelProvider modelLabelProvider;
	private AnnotationsAdapter annotationsAdapter;
	private EContentAdapter contentAdapter;
	// Commands may run on other threads; the "*" is updated on the UI thread.
	private final CommandStackListener dirtyListener = new CommandStackListener() {
		public void commandStackChanged(EventObject event) {
			Display.getDefault().asyncExec(new Runnable() {
				public void run() {
					firePropertyChange(PROP_DIRTY);
				}
			});
		}
	};
	
	/**
	 * Builds platform:/resource/<project>/project.storage#id=<artifactId>, so project "shop" with
	 * id "42" gives platform:/resource/shop/project.storage#id=42. Returns null when the artifact
	 * has no UCProject.
	 */
	public static URIEditorInput getEditorInputForArtifact(Artifact artifact){
		URIEditorInput result = null;
		UCProject project = ResourceUtils.getUCProjectForEObject(artifact);
		if (project!=null){
			URI artifactURI = URI.createPlatformResourceURI("/"+project.getIProject().getName()+"/project.storage", false).appendFragment("id="+artifact.getId());
			result = new URIEditorInput(artifactURI);
		}
		return result;
	}
	
	
	/**
	 * Does nothing until the source viewer exists.
	 */
	public void modifySelection(SelectionCommand cmd){
		CyvaRiaSourceViewer sviewer = (CyvaRiaSourceViewer)getSourceViewer();
		if (sviewer != null){
			sviewer.modifySelection(cmd);
		}
	}
	
	/**
	 * For a platform URI, the path /resource/shop/project.storage loses its first segment and is
	 * looked up as shop/project.storage. An absolute file URI is mapped by its file system
	 * location, and any other URI gives null.
	 */
	private static IResource getIResource(URI uri) {
		IResource resource = null;
		if (uri.isPlatformResource()) {
			IPath path = new Path(URI.decode(uri.path()));
			// remove the leading "resource" segment
			path = path.removeFirstSegments(1);
			resource = ResourcesPlugin.getWorkspace().getRoot().findMember(path);			
		} else {
			if (uri.isFile() && !uri.isRelative()) {
				resource = ResourcesPlugin.getWorkspace().getRoot().getFileForLocation(new Path(uri.toFileString()));
			}
		}
		return resource;
	}
	
	
	@Override
	public void init(IEditorSite site, IEditorInput input) throws PartInitException {
		if (!(input instanceof URIEditorInput)){
			throw new PartInitException("Not URIEditorInput");
		}
		URIEditorInput uriEditorInput = (URIEditorInput)input;
		URI uri = uriEditorInput.getURI();
		// EMF keeps a "#" given to createPlatformResourceURI in the path (as %23): read it as the fragment.
		if (uri.fragment() == null && uri.lastSegment() != null && URI.decode(uri.lastSegment()).contains("#")) {
			// Decoding the whole URI and parsing it again turns %23 back into '#', so "x%23id=42"
			// becomes a path "x" with fragment "id=42". The input is replaced so super.init sees
			// the corrected URI.
			uri = URI.createURI(URI.decode(uri.toString()));
			input = new URIEditorInput(uri);
		}
		IResource resource = getIResource(uri);
		if (resource != null && resource.exists()) {
			IProject project = resource.getProject();
			// Assumes that the project adapts to UCProject.
			UCProject ucproject = project.getAdapter(UCProject.class);
			editingDomain = ucproject.getEMFStorage().getEditingDomain();
			// The listener is registered here and removed in dispose().
			editingDomain.getCommandStack().addCommandStackListener(dirtyListener);
			String id = uri.fragment();
			// The "id=" prefix is matched case-insensitively, so "ID=42" and "id=42" both give
			// "42"; a fragment without the prefix is used as it is.
			if (id.toLowerCase().startsWith("id=")) {
				id = id.substring(3);
			}
			artifact = ucproject.getProject().getArtifactById(id);
			// The provider is set before super.init so the parent uses it when it connects the
			// input.
			setDocumentProvider(createDocumentProvider(artifact));

			super.init(site, input);
		} else {
			throw new PartInitException("Resource does not exist");
		}
	}
	
	
	/**
	 * The document root is always the artifact, whatever input element is passed; the structure
	 * and folding providers supply the use case layout.
	 */
	protected EMFDocumentProvider createDocumentProvider(Artifact artifact) {
		return new EMFDocumentProvider(editingDomain) {
			protected IStructureProvider getStructureProvider() {
				return new UsecaseStructureProvider(editingDomain);
			}
			
			protected IFoldingProvider getFoldingProvider() {
				return new UsecaseFoldingProvider();
			}

			protected Object getRootForInput(Object element) throws CoreException {
				return artifact;
			}	
		};
	}

	protected SourceViewerConfiguration createSourceViewerConfiguration(){
		return new EMFSourceViewerConfiguration(editingDomain) {
			public ITextHover getTextHover(ISourceViewer sourceViewer, String contentType) {
				return new UsecaseTextHover();
			}
			
			public IHyperlinkDetector[] getHyperlinkDetectors(
					ISourceViewer sourceViewer) {
				// The detector gets this editor's domain, which was set in init.
				return new IHyperlinkDetector[]{ new HyperlinkDetector(sourceViewer, TextEditor.this.editingDomain) };
			}
		};
	}
	
	
	/**
	 * super.createPartControl must run first because the selection below and the adapters need the
	 * source viewer.
	 */
	@Override
	public void createPartControl(Composite parent) {
		super.createPartControl(parent);
		// select the use case name
		if (artifact instanceof UseCase){
			UseCase usecase = (UseCase)artifact;
			int length = usecase.getName().getContents().length();
			Object object = new StructuralFeatureInstance(TextPackage.ANNOTATED_TEXT__CONTENTS, usecase.getName());
			// Selects the use case name from offset 0 to the name's length, relative to the name's
			// contents feature, so the name is highlighted when the editor opens.
			modifySelection(new SelectionCommand(object, SelectionCommand.RELATIVE_TO_OBJECT,  0, length));
		}
		
		annotationsAdapter = new AnnotationsAdapter(getSourceViewer());
		artifact.eAdapters().add(annotationsAdapter);

		// An EContentAdapter also attaches to every object contained in the artifact, so a change
		// anywhere under the artifact redraws the text.
		contentAdapter = new EContentAdapter() {
			public void notifyChanged(Notification notification) {
				Object object = notification.getNotifier();
				// Removing the adapter at dispose notifies each object it leaves; nothing is redrawn.
				if (object==null || notification.getEventType() == Notification.REMOVING_ADAPTER) return;
				
				if (getSourceViewer()!=null) {
					StructuredDocument doc = (StructuredDocument)getSourceViewer().getDocument(); 
					doc.getWidget(object);
					// syncExec makes the notifying thread wait until the text presentation has
					// been redrawn on the UI thread.
					Display.getDefault().syncExec(new Runnable() {
						@Override
						public void run() {
							getSourceViewer().invalidateTextPresentation();
						}
					});
				}
			}
		};
		artifact.eAdapters().add(contentAdapter);
		
	}

	

	@Override
	protected void createActions() {
		super.createActions();
		
		// The bundle has no keys, so lookups for the "AddExtension." prefix find no value.
		java.util.ResourceBundle bundle=new java.util.ResourceBundle(){
			public Enumeration<String> getKeys() {
				return java.util.Collections.emptyEnumeration();
			}

			@Override
			protected Object handleGetObject(String key) {
				return null;
			}
		};
		
		org.eclipse.ui.texteditor.ResourceAction resAction = new AddExtensionAction(this, bundle, "AddExtension.");
		// The command id lets a key binding run the action, and setAction registers it under
		// "AddExtension".
		resAction.setActionDefinitionId("org.branelia.ui.texteditor.addextension");
		setAction("AddExtension", resAction);
	}

	@Override
	public boolean isDirty() {
		// Dirty while the domain has changes since the last save; dirtyListener fires PROP_DIRTY.
		// An editor left open on a closed (or closed and reopened) project has nothing left to save:
		// its domain is no longer the project's, and saving it would write the closed model.
		UCProject project = ResourceUtils.getUCProjectForEObject(artifact);
		// If the project has been closed and reopened, its storage returns a new domain, the
		// comparison fails, and the editor reports itself clean.
		return project != null && project.getEMFStorage().getEditingDomain() == editingDomain
				&& ((org.eclipse.emf.common.command.BasicCommandStack) editingDomain.getCommandStack()).isSaveNeeded();
	}

	@Override
	protected void initializeEditor() {
		super.initializeEditor();	
		setEditorContextMenuId("#org.branelia.ui.texteditor.editor.context");
	}
	

	@Override
	public Image getTitleImage() {
		// When the artifact is no longer in a project, the image falls back to the default title
		// image.
		UCProject project = ResourceUtils.getUCProjectForEObject(artifact);
		if (project == null) {
			return super.getTitleImage();
		}
		return getModelLabelProvider(project.getEMFStorage().getEditingDomain()).getImage(artifact);
	} 
		
	@Override
	public String getPartName(){
		// Without a project, the part name falls back to the default name.
		UCProject project = ResourceUtils.getUCProjectForEObject(artifact);
		if (project == null) {
			return super.getPartName();
		}
		return getModelLabelProvider(project.getEMFStorage().getEditingDomain()).getText(artifact);
	}


	/**
	 * The first domain passed in stays with the cached provider, even if a later call passes a
	 * different domain.
	 */
	private ILabelProvider getModelLabelProvider(TransactionalEditingDomain domain) {
		if (modelLabelProvider==null) {
			modelLabelProvider = new TransactionalAdapterFactoryLabelProvider(domain, getAdapterFactory());
		}
		return modelLabelProvider;
	}
	
	/**
	 * Combines the item providers for the model, module, actor, use case and business object
	 * packages into one factory.
	 */
	private AdapterFactory getAdapterFactory() {
		Collection<AdapterFactory> factories = new ArrayList<AdapterFactory>();
		factories.add(new ModelItemProviderAdapterFactory());
		factories.add(new ModuleItemProviderAdapterFactory());
		factories.add(new ActorItemProviderAdapterFactory());
		factories.add(new UsecaseItemProviderAdapterFactory());
		factories.add(new BusinessObjectItemProviderAdapterFactory());
		return new ComposedAdapterFactory(factories); 
	}


	
	/**
	 * Undoes the registrations made in init and createPartControl. The null checks cover an init
	 * that failed part way and a part control that was never created.
	 */
	@Override
	public void dispose() {
		if (editingDomain != null) {
			editingDomain.getCommandStack().removeCommandStackListener(dirtyListener);
		}
		if (artifact != null) {
			if (annotationsAdapter != null) {
				artifact.eAdapters().remove(annotationsAdapter);
			}
			if (contentAdapter != null) {
				artifact.eAdapters().remove(contentAdapter);
			}
		}
		super.dispose();
	}

	public EditingDomain getEditingDomain() {
		return editingDomain;
	}

	
	
}
