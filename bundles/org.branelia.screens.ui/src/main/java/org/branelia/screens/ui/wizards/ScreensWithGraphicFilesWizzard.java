package org.branelia.screens.ui.wizards;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Map;
import java.util.Set;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IWorkspace;
import org.eclipse.core.resources.IWorkspaceRunnable;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.ui.INewWizard;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.statushandlers.StatusManager;
import org.branelia.screens.ui.util.ScreenFileUtils;
import org.branelia.util.FileNamesUtils;

/**
 * Wizard for creating multiple Screens with pages for imported image files.
 * 
 * @see INewWizard
 * 
 */
public class ScreensWithGraphicFilesWizzard extends Wizard implements INewWizard {
    private ScreensWithGraphicFilesWizardPage page;

    /**
     * Adds the pages to the wizard.
     */
    @Override
    public void addPages() {
        super.addPages();
        // The name is used only as the page key; the title comes from createControl.
        page = new ScreensWithGraphicFilesWizardPage("Test page");
        addPage(page);
    }

    /**
     * This method is called when 'Finish' button is pressed in the wizard. It
     * creates a screen file for each selected image and copies the images into
     * the project's Screens folder.
     */
    @Override
    public boolean performFinish() {
        // Get data
        Set<String> imagePaths = page.getSelectedImagesPaths();
        // These values are read before anything is written, so a failure here leaves the workspace
        // unchanged.
        IProject project = page.getSelectedProject();
        // Data should always exists, so exception shouldn't occur
        if (imagePaths.size() == 0 || project == null) {
            // Cannot happen in normal use, because Finish is enabled only when the page has
            // validated both values.
            throw new RuntimeException(new IllegalStateException("No images or no project were chosen"));
        } else {
            // Prepare files names
            final Map<String, String> pathsToFileNames = FileNamesUtils.prepareFilesNames(imagePaths,
                    "screens");
            try {
                // Get Screens folder
                final IFolder screensFolder = project.getFolder("Screens");
                // The folder is refreshed before writing so the workspace view matches the disk
                // before the runnable uses the folder as its scheduling rule.
                screensFolder.refreshLocal(IResource.DEPTH_ONE, null); // Just in case
                if (!screensFolder.exists()) screensFolder.create(true, true, null);
                for (final String path : pathsToFileNames.keySet()) {
                    // Create workspace runnable
                    IWorkspaceRunnable action = new IWorkspaceRunnable() {
                        // Runs in UI, so null is allowed for progress monitor
                        public void run(IProgressMonitor monitor) throws CoreException {
                            // Compute project relative path of the copied image
                            // The image takes its screen's name, which differs for each chosen
                            // file, and keeps its own extension.
                            String screenFileName = pathsToFileNames.get(path);
                            String imageFileName = screenFileName.substring(0, screenFileName.lastIndexOf('.'))
                                    + FileNamesUtils.getFileName(path).substring(FileNamesUtils.getBaseFileName(path).length());
                            // The copied image ends up under Screens with that name, and
                            // the screen file refers to it by this project-relative path in
                            // portable form with "/" separators.
                            IPath imagePath = new Path("Screens").append(imageFileName);
                            IFile imageFile = project.getFile(imagePath);
                            String imagePathString = imageFile.getProjectRelativePath().toPortableString(); 
                            // Create screen file with page
                            String screenPath = "Screens" + File.separator 
                                    + pathsToFileNames.get(path);
                            try {
                                // The screen file is created before the image is copied, so if the
                                // copy fails a screen may be left pointing to an image that is
                                // absent.
                                ScreenFileUtils.createScreenFile(project, screenPath, imagePathString);
                            } catch (Exception e) {
                                throw new CoreException(new Status(IStatus.ERROR, "org.branelia.screens.ui",
                                        "Creating Screen file failed for '" + path + "'.", e));
                            }
                            // Copy image
                            // TODO Try linking instead coping
                            String screensFolderPath = project.getLocation().append(
                                    "Screens").toOSString();
                            try {
                                // The copy is done with java.nio outside the workspace API, which
                                // is why the folder is refreshed once more after the loop.
                                Files.copy(new File(path).toPath(),
                                        new File(screensFolderPath, imageFileName).toPath(),
                                        StandardCopyOption.REPLACE_EXISTING);
                            } catch (IOException e) {
                                throw new CoreException(new Status(IStatus.ERROR, "org.branelia.screens.ui",
                                        "Copying image failed for '" + path + "'.", e));
                            }
                        }
                    };
                    // Run in workspace 
                    try {
                        // Use Screens folder as scheduling rule
                        ResourcesPlugin.getWorkspace().run(action, screensFolder, 
                                IWorkspace.AVOID_UPDATE, null);
                    } catch (CoreException e) {
                        // Report error
                        StatusManager.getManager().handle(e.getStatus(), StatusManager.SHOW);
                    }
                }
                // Makes the images copied straight to disk visible in the workspace.
                screensFolder.refreshLocal(IResource.DEPTH_ONE, null);
                return true;
            } catch (CoreException ce) {
                StatusManager.getManager().handle(ce.getStatus(), StatusManager.SHOW);
                // The wizard closes even after an error, because the error has already been shown
                // to the user.
                return true;
            }
        }
    }

    /*
     * The workbench selection is not used.
     */
    public void init(IWorkbench workbench, IStructuredSelection selection) {
    }
}
