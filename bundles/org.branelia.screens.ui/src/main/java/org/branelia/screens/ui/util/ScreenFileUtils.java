/*
 * Creates screen model files and produces each screen's image. generateImageForScreenAndAssociate
 * turns the model URI into a file URI and derives the image path from it. It then runs
 * generateImage on the UI thread, which opens the diagram editor, takes a screenshot and closes
 * the editor. Finally setImagePath records the image's project-relative path in the model's
 * Screen. Each model write uses a fresh workspace editing domain and a transaction started by
 * hand, which is committed after the save.
 */
package org.branelia.screens.ui.util;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IWorkspace;
import org.eclipse.core.resources.IWorkspaceRoot;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.xmi.XMLResource;
import org.eclipse.emf.transaction.RollbackException;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.emf.transaction.impl.InternalTransaction;
import org.eclipse.emf.transaction.impl.InternalTransactionalEditingDomain;
import org.eclipse.emf.workspace.WorkspaceEditingDomainFactory;
import org.eclipse.gmf.runtime.diagram.ui.parts.DiagramEditor;
import org.eclipse.gmf.runtime.diagram.ui.parts.IDiagramGraphicalViewer;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;
import org.branelia.screens.Screen;
import org.branelia.screens.ScreensFactory;
import org.branelia.ui.util.WorkbenchUtils;

public class ScreenFileUtils {
	
	public static final String SCREENS_FOLDER_PATH = "Screens";
	
	/**
	 * Given without a dot, because the builder compares them against IFile.getFileExtension.
	 */
	public static final String SCREENS_MODEL_FILE_EXTENSION = "screens";
	public static final String SCREENS_DIAGRAM_FILE_EXTENSION = "screens_diagram";
	
	public static void createScreenFile(IProject project, String screenPath, String imagePath) throws InterruptedException, IOException, RollbackException {
		// create a platform path object
		IPath path = new Path(screenPath);
		// get the target file within a project
		IFile file = project.getFile(path);
		
		// Each call creates its own editing domain, so nothing is shared between calls.
		TransactionalEditingDomain ed = WorkspaceEditingDomainFactory.INSTANCE.createEditingDomain();
		ResourceSet resourceSet = ed.getResourceSet();
		// Uses a platform resource URI built from the file's full workspace path, without
		// encoding.
		Resource modelResource = resourceSet.createResource(URI.createPlatformResourceURI(file.getFullPath().toString(), false));
		InternalTransactionalEditingDomain internalEd = (InternalTransactionalEditingDomain) ed;
		// The Screen is added inside this transaction. Commit comes after save, so it is not
		// reached if the save throws.
		InternalTransaction tr = internalEd.startTransaction(false, internalEd.getUndoRedoOptions());
		
		Screen model = ScreensFactory.eINSTANCE.createScreen();
		model.setImagePath(imagePath);
		modelResource.getContents().add(model);
		
		Map<String, String> op = new HashMap<String, String>();
		op.put(XMLResource.OPTION_ENCODING, "UTF-8");
		modelResource.save(op);
		tr.commit();
	}
	
	public static void generateImageForScreenAndAssociate(final IEditorInput editorInput, URI screenModelFileURI, final int fileFormat)
			throws CoreException, InterruptedException, IOException, RollbackException, Exception {
		//Get workspace root
		IWorkspace workspace = ResourcesPlugin.getWorkspace();
		IWorkspaceRoot workspaceRoot = workspace.getRoot();
		
		//Create file URI from Screen Model Platform Resource URI
		if(screenModelFileURI.isPlatformResource()) {
			// Decoded platform path, for example platform:/resource/P/Screens/a.screens becomes
			// /P/Screens/a.screens, which is then resolved to the file's local location.
			String resourcePathString = screenModelFileURI.toPlatformString(true);
			IFile file = workspaceRoot.getFile(new Path(resourcePathString));
			screenModelFileURI = URI.createFileURI(file.getLocation().toOSString());
		}

		// The image path is built from the model's file path, so .../a.screens becomes .../a.png
		// for PNG.
		final String imageFilePathString = ImageSaveUtil.createImageFilePath(screenModelFileURI, fileFormat);
		
		// Carries exceptions out of the Runnable, whose run cannot throw checked exceptions; only
		// the first one is rethrown.
		final List<Exception> exceptions = new ArrayList<Exception>();
		//Opening the diagram editor requires UI thread
		PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable() {
			
			public void run() {
				try {
					generateImage(editorInput, fileFormat, imageFilePathString);
				} catch (Exception e) {
					exceptions.add(e);
				}
			}

		});
		
		if(exceptions.size() > 0) {
			throw exceptions.get(0);
		}
		
		//Setting image path
		IFile imageFile = workspaceRoot.getFileForLocation(new Path(imageFilePathString));
		String imagePathRelativePortable = imageFile.getProjectRelativePath().toPortableString();
		
		setImagePath(screenModelFileURI, imagePathRelativePortable);
	}
	
	public static void generateImage(final IEditorInput editorInput, final int fileFormat, final String imageFilePathString)
			throws CoreException, Exception {
		// The window comes from WorkbenchUtils.openWindowHidden; the diagram is opened in it by
		// editor id.
		IWorkbenchWindow window = WorkbenchUtils.openWindowHidden(PlatformUI.getWorkbench());
		IWorkbenchPage page = window.getActivePage();
		IEditorPart editorPart = page.openEditor(editorInput, "org.branelia.screens.diagram.part.ScreensDiagramEditorID");
		// The cast assumes the editor registered under that id is a DiagramEditor.
		DiagramEditor screensDiagramEditor = (DiagramEditor) editorPart;

		IDiagramGraphicalViewer viewer = screensDiagramEditor.getDiagramGraphicalViewer();
		
		//Refresh image file before writing to it
		IWorkspace workspace = ResourcesPlugin.getWorkspace();
		IWorkspaceRoot workspaceRoot = workspace.getRoot();
		IFile imageFile = workspaceRoot.getFileForLocation(new Path(imageFilePathString));
		if(imageFile!=null){
			// The file is refreshed before and after writing so the workspace matches the file on
			// disk. When the path lies outside the workspace, the handle is null and the
			// screenshot is taken without refreshing.
			imageFile.refreshLocal(IFile.DEPTH_ZERO, null);
			ImageSaveUtil.createScreenshot(URI.createFileURI(imageFilePathString), fileFormat, viewer);
			imageFile.refreshLocal(IFile.DEPTH_ZERO, null);
		}
		else
			ImageSaveUtil.createScreenshot(URI.createFileURI(imageFilePathString), fileFormat, viewer);
			
		// Editors are closed without saving, then the page and the window, so the generated view
		// does not stay open.
		page.closeAllEditors(false);
		page.close();
		window.close();
	}

	public static void setImagePath(URI screenModelFileURI, String imagePathRelativePortable) throws InterruptedException, IOException, RollbackException {
		TransactionalEditingDomain ed = WorkspaceEditingDomainFactory.INSTANCE.createEditingDomain();
		ResourceSet resourceSet = ed.getResourceSet();
		// The resource is loaded on demand, and its first root object is assumed to be a Screen.
		Resource resourceEMF = resourceSet.getResource(screenModelFileURI, true);
		InternalTransactionalEditingDomain internalEd = (InternalTransactionalEditingDomain) ed;
		InternalTransaction tr = internalEd.startTransaction(false, internalEd.getUndoRedoOptions());
		
		EList<EObject> contents = resourceEMF.getContents();
		Screen screen = (Screen) contents.get(0);
		screen.setImagePath(imagePathRelativePortable);
		
		Map<String, String> op = new HashMap<String, String>();
		op.put(XMLResource.OPTION_ENCODING, "UTF-8");
		//save
		resourceEMF.save(op);
		
		tr.commit();
	}
}
