/*
 * Incremental project builder that keeps an image file next to each screen model and diagram pair.
 * A full build, or a build with no delta, visits every resource in the project. An incremental
 * build walks the delta: added or changed resources get their image regenerated, and a removed
 * model file has its image deleted. Images are produced through ScreenFileUtils, which opens the
 * diagram, takes a screenshot and stores the image path in the model.
 */
package org.branelia.screens.ui.builder;

import java.util.Map;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IResourceDelta;
import org.eclipse.core.resources.IResourceDeltaVisitor;
import org.eclipse.core.resources.IResourceVisitor;
import org.eclipse.core.resources.IncrementalProjectBuilder;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.common.util.URI;
import org.eclipse.ui.part.FileEditorInput;
import org.branelia.screens.ui.util.ImageSaveUtil;
import org.branelia.screens.ui.util.ScreenFileUtils;

public class ImagesForScreensBuilder extends IncrementalProjectBuilder {
	
	/**
	 * Turned into an SWT format by ImageSaveUtil.getImageFormat ("png" gives SWT.IMAGE_PNG).
	 * Removal turns the format back into an extension to find the same file.
	 */
	private static final String SCREEN_IMAGE_FILE_NAME_EXTENSION = "png";
	
	@Override
	protected IProject[] build(int kind, Map args, IProgressMonitor monitor)
			throws CoreException {
		
		int imageFormat = ImageSaveUtil.getImageFormat(SCREEN_IMAGE_FILE_NAME_EXTENSION);
		
		if (kind == FULL_BUILD) {
			fullBuild(monitor, imageFormat);
		} else {
			// No delta is available when there is no earlier build state for the project, so a
			// full build is done instead.
			IResourceDelta delta = getDelta(getProject());
			if (delta == null) {
				fullBuild(monitor, imageFormat);
			} else {
				incrementalBuild(delta, monitor, imageFormat);
			}
		}
		// Returning null asks for no deltas of other projects on the next build.
		return null;
	}

	private void fullBuild(final IProgressMonitor monitor, final int imageFormat)
			throws CoreException {
		// The visitor also receives the project and its folders; createImageForScreen ignores
		// anything that is not a file.
		getProject().accept(new IResourceVisitor() {
			public boolean visit(IResource resource) throws CoreException {
				createImageForScreen(resource, imageFormat);
				// return true to continue visiting children.
				return true;
			}
		});
	}

	private void incrementalBuild(IResourceDelta delta, final IProgressMonitor monitor, final int imageFormat) throws CoreException {
		delta.accept(new IResourceDeltaVisitor() {
			public boolean visit(IResourceDelta delta) throws CoreException {
				IResource resource = delta.getResource();
				// Other delta kinds are ignored.
				switch (delta.getKind()) {
				case IResourceDelta.ADDED:
					// added resources are handled like changed ones
				case IResourceDelta.CHANGED:
					createImageForScreen(resource, imageFormat);
					break;
				case IResourceDelta.REMOVED:
					removeImageForScreen(resource, imageFormat);
					break;
				}
				//return true to continue visiting children.
				return true;
			}
		});
	}
	
	/**
	 * Only a model file triggers removal. Removing just the diagram file leaves the image in
	 * place.
	 */
	protected void removeImageForScreen(IResource resource, int imageFormat) throws CoreException {
		if (resource instanceof IFile) {
			IFile file = (IFile) resource;
			String extension = file.getFileExtension();
			if(ScreenFileUtils.SCREENS_MODEL_FILE_EXTENSION.equals(extension)) {
				String fileNameExtension = ImageSaveUtil.getImageFileExtension(imageFormat);
				IPath path = file.getProjectRelativePath();
				path = path.removeFileExtension();
				path = path.addFileExtension(fileNameExtension);
				// For example, Screens/login.screens maps to Screens/login.png in the same
				// project.
				IFile imageFile = getProject().getFile(path);
				//delete the image file
				imageFile.delete(true, null);
			}
		}
	}
	
	protected void createImageForScreen(IResource resource, int imageFormat) throws CoreException {
		if (resource instanceof IFile) {
			IFile file = (IFile) resource;
			IFile[] screensAndDiagramFiles = getScreenModelAndDiagramFiles(file);
			// Length 2 happens only for model or diagram files. Both files of the pair must exist,
			// so a model without its diagram, or the reverse, produces no image.
			if(screensAndDiagramFiles.length == 2) {
				IFile screenModelFile = screensAndDiagramFiles[0];
				IFile screenDiagramFile = screensAndDiagramFiles[1];
				if(screenModelFile.exists() && screenDiagramFile.exists()) {
					try {
						// The model is passed as a file-system URI built from its local location.
						ScreenFileUtils.generateImageForScreenAndAssociate(
								new FileEditorInput(screenDiagramFile),
								URI.createFileURI(screenModelFile.getLocation().toOSString()), imageFormat);
					} catch (CoreException e) {
						// CoreException passes through unchanged. Any other exception is wrapped
						// in an ERROR status for the bundle id, so build keeps to its declared
						// CoreException.
						throw e;
					} catch (Exception e) {
						throw new CoreException(new Status(IStatus.ERROR, "org.branelia.screens.ui", e.getMessage(), e));
					}
				}
				
			}
		}
	}

	/**
	 * Return Screen Model and Diagram Files if passed file is either of them otherwise return {}
	 * @param file
	 * @return
	 */
	private IFile[] getScreenModelAndDiagramFiles(IFile file) {
		// The pair is found by swapping the extension in the same folder: a/b.screens_diagram
		// gives [a/b.screens, a/b.screens_diagram]. The handles returned may name files that do
		// not exist.
		IFile[] result;
		String extension = file.getFileExtension();
		IFile screenModelFile = null;
		IFile screenDiagramFile = null;
		IPath path;
		if(ScreenFileUtils.SCREENS_MODEL_FILE_EXTENSION.equals(extension)) {
			screenModelFile = file;
			path = screenModelFile.getProjectRelativePath();
			path = path.removeFileExtension();
			path = path.addFileExtension(ScreenFileUtils.SCREENS_DIAGRAM_FILE_EXTENSION);
			screenDiagramFile = getProject().getFile(path);
		} else if(ScreenFileUtils.SCREENS_DIAGRAM_FILE_EXTENSION.equals(extension)) {
			screenDiagramFile = file;
			path = screenDiagramFile.getProjectRelativePath();
			path = path.removeFileExtension();
			path = path.addFileExtension(ScreenFileUtils.SCREENS_MODEL_FILE_EXTENSION);
			screenModelFile = getProject().getFile(path);
		} else {
			//No screen model or diagram file passed, so just return
			result = new IFile[]{};
			return result;
		}
		
		result = new IFile[]{screenModelFile, screenDiagramFile};
		return result;
	}
}
