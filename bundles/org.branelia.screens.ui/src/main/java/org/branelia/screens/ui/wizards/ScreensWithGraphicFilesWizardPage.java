/*
 * Collects a set of image file paths and one target project for screen creation, and shows a
 * scaled preview of a single chosen image. createControl builds a left column with the file list
 * and the project list and a right column with the add and remove buttons and the preview canvas,
 * then wires listeners. Adding or removing files changes the observable set, which the file table
 * mirrors, and every change ends in validatePage, which sets the error message and page
 * completeness. Choosing exactly one file scales it into currentImage, which the paint listener
 * draws and which clearPreview and dispose release. The wizard reads the result through
 * getSelectedImagesPaths and getSelectedProject.
 */
package org.branelia.screens.ui.wizards;

import java.io.File;
import java.net.MalformedURLException;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.eclipse.core.databinding.observable.set.IObservableSet;
import org.eclipse.core.databinding.observable.set.WritableSet;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.databinding.viewers.ObservableSetContentProvider;
import org.eclipse.jface.resource.DeviceResourceException;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerComparator;
import org.eclipse.jface.viewers.ViewerFilter;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.SWTException;
import org.eclipse.swt.events.PaintEvent;
import org.eclipse.swt.events.PaintListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Canvas;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.model.WorkbenchContentProvider;
import org.eclipse.ui.model.WorkbenchLabelProvider;
import org.eclipse.ui.statushandlers.StatusManager;
import org.branelia.ui.util.ImageDrawingUtils;

/**
 * Page of new screen creation wizard. 
 * 
 */
public class ScreensWithGraphicFilesWizardPage extends WizardPage {
    /**
     * Gap in pixels between a label and its list, also used on each side of the 50% split of the
     * left column.
     */
    private static final int LABEL_SPACING = 5;
    /**
     * Width and height of the preview square; images are scaled to fit inside it and centred
     * within it.
     */
    private static final int PREVIEW_SIZE = 128;
    /**
     * Outer margin of the form layout, also used as the inset of each attached edge.
     */
    private static final int MARGIN = 10;
    // Viewers
    private TableViewer selectedFilesViewer;
    /**
     * Holds full path strings, so picking the same file twice leaves one entry; the file table
     * observes it and updates without an explicit refresh.
     */
    private IObservableSet selectedFilesSet;
    /**
     * Lists only projects that have the nature checked in the filter below.
     */
    private TableViewer projectsViewer;
    // Controls
    private Button addFilesButton;
    private Button removeFilesButton;
    /**
     * Shows currentImage, which holds at most one scaled image at a time.
     */
    private Canvas previewCanvas;
    // Variables
    private Image currentImage = null;

    /**
     * Sets only the page name; createControl sets the title later.
     */
    protected ScreensWithGraphicFilesWizardPage(String pageName) {
        super(pageName);
    }

    public ScreensWithGraphicFilesWizardPage(String pageName, String title, ImageDescriptor titleImage) {
        super(pageName, title, titleImage);
    }

    /**
     * Widgets are created before any layout data because the left column's FormAttachments refer
     * to rightSideComposite, which must already exist.
     */
    public void createControl(Composite parent) {
        // Composite
        Composite control = new Composite(parent, SWT.NONE);
        // -- Controls for left side -- //
        Label selectedFilesLabel = new Label(control, SWT.NONE);
        // Multi-selection lets several files be removed at once; the preview appears only when
        // exactly one is selected.
        selectedFilesViewer = new TableViewer(control, SWT.MULTI | SWT.H_SCROLL | SWT.V_SCROLL | SWT.BORDER);
        selectedFilesViewer.getTable().setLinesVisible(true);
        Label selectProjectLabel = new Label(control, SWT.NONE);
        // Single selection keeps at most one project chosen, which matches the size()==1 checks in
        // validatePage and getSelectedProject.
        projectsViewer = new TableViewer(control, SWT.SINGLE | SWT.V_SCROLL | SWT.BORDER);
        // -- Controls for right side --//
        Composite rightSideComposite = new Composite(control, SWT.NONE);
        addFilesButton = new Button(rightSideComposite, SWT.PUSH);
        removeFilesButton = new Button(rightSideComposite, SWT.PUSH);
        previewCanvas = new Canvas(rightSideComposite, SWT.BORDER);
        // Setup controls
        // Texts
        selectedFilesLabel.setText("Selected files");
        selectProjectLabel.setText("Select target project");
        addFilesButton.setText("Add files...");
        removeFilesButton.setText("Remove files");
        // Project viewer settings
        projectsViewer.setContentProvider(new WorkbenchContentProvider());
        projectsViewer.setLabelProvider(new WorkbenchLabelProvider());
        // Hide non UC projects
        projectsViewer.addFilter(new ViewerFilter() {
            // Keeps only IProject elements whose nature with this id is present; a CoreException
            // from getNature also hides the project, as do all non-project elements.
            public boolean select(Viewer viewer, Object parentElement, Object element) {
                if (element instanceof IProject) {
                    IProject project = (IProject) element;
                    try {
                        if (project.getNature("org.branelia.UCNature") == null) {
                            return false;
                        } else {
                            return true;
                        }
                    } catch (CoreException e) {
                        return false;
                    }
                } else {
                    return false;
                }
            }
        });
        // The filter above then narrows the workspace children to qualifying projects.
        projectsViewer.setInput(ResourcesPlugin.getWorkspace());
        // Selected files viewer settings
        selectedFilesViewer.setContentProvider(new ObservableSetContentProvider());
        // The plain LabelProvider shows each element's toString, which for a path string is the
        // path itself.
        selectedFilesViewer.setLabelProvider(new LabelProvider());
        // Created here, before setInput and before the final validatePage call, which reads its
        // size.
        selectedFilesSet = new WritableSet();
        // A default ViewerComparator sorts rows by their label text, so the paths appear in sorted
        // order.
        selectedFilesViewer.setComparator(new ViewerComparator());
        selectedFilesViewer.setInput(selectedFilesSet);
        // Layouts
        // -- Main control -- //
        FormLayout formLayout = new FormLayout();
        formLayout.marginHeight = MARGIN;
        formLayout.marginWidth = MARGIN;
        control.setLayout(formLayout);
        // -- First, controls on the left side -- //
        // Selected files label
        FormData formData = new FormData();
        formData.left = new FormAttachment(0, MARGIN);
        formData.top = new FormAttachment(0, MARGIN);
        // The left column's right edge follows the right-side composite, so the left column takes
        // whatever width the right column leaves.
        formData.right = new FormAttachment(rightSideComposite, -MARGIN);
        selectedFilesLabel.setLayoutData(formData);
        // Selected files list
        formData = new FormData();
        formData.left = new FormAttachment(0, MARGIN);
        formData.top = new FormAttachment(selectedFilesLabel, LABEL_SPACING);
        formData.right = new FormAttachment(rightSideComposite, -MARGIN);
        // Ends the file list just above the vertical midpoint; with a client height of 400 it
        // stops at 195, and the project label below starts at 205.
        formData.bottom = new FormAttachment(50, -LABEL_SPACING);
        selectedFilesViewer.getControl().setLayoutData(formData);
        // Select project label
        formData = new FormData();
        formData.left = new FormAttachment(0, MARGIN);
        formData.top = new FormAttachment(50, LABEL_SPACING);
        formData.right = new FormAttachment(rightSideComposite, -MARGIN);
        selectProjectLabel.setLayoutData(formData);
        // Projects list
        formData = new FormData();
        formData.left = new FormAttachment(0, MARGIN);
        formData.top = new FormAttachment(selectProjectLabel, LABEL_SPACING);
        formData.right = new FormAttachment(rightSideComposite, -MARGIN);
        formData.bottom = new FormAttachment(100, -MARGIN);
        projectsViewer.getControl().setLayoutData(formData);
        // -- Second, controls on the right side -- //
        // Right side composite
        formData = new FormData();
        // No left attachment is set, so the right column keeps its preferred width, driven by the
        // buttons and the PREVIEW_SIZE canvas.
        formData.top = new FormAttachment(0, MARGIN);
        formData.right = new FormAttachment(100, -MARGIN);
        formData.bottom = new FormAttachment(100, -MARGIN);
        rightSideComposite.setLayoutData(formData);
        GridLayout gridLayout = new GridLayout();
        rightSideComposite.setLayout(gridLayout);
        // Add files button
        GridData gridData = new GridData();
        gridData.horizontalAlignment = SWT.CENTER;
        gridData.verticalAlignment = SWT.TOP;
        addFilesButton.setLayoutData(gridData);
        // Remove files button
        gridData = new GridData();
        gridData.horizontalAlignment = SWT.CENTER;
        gridData.verticalAlignment = SWT.TOP;
        removeFilesButton.setLayoutData(gridData);
        // Preview canvas
        gridData = new GridData();
        gridData.horizontalAlignment = SWT.CENTER;
        gridData.verticalAlignment = SWT.TOP;
        // The canvas cell absorbs spare height while the hints keep the canvas itself at
        // PREVIEW_SIZE, so the buttons and canvas stay at the top.
        gridData.grabExcessVerticalSpace = true;
        gridData.heightHint = PREVIEW_SIZE;
        gridData.widthHint = PREVIEW_SIZE;
        previewCanvas.setLayoutData(gridData);
        // Controls listeners
        // Add button listener
        addFilesButton.addSelectionListener(new SelectionAdapter() {
            public void widgetSelected(SelectionEvent e) {
                super.widgetSelected(e);
                // Open file dialog
                FileDialog dialog = new FileDialog(getShell(), SWT.OPEN | SWT.MULTI);
                dialog.setFilterExtensions(new String[] { "*.jpg;*.jpeg;*.png;*.gif" }); // TODO Move set of extensions to central place 
                dialog.open();
                // Get paths
                String files[] = dialog.getFileNames();
                String filterPath = dialog.getFilterPath();
                // getFileNames returns bare names relative to getFilterPath, so each is joined to
                // that directory; a folder "/pics" and a name "a.png" give "/pics/a.png".
                for (int i = 0; i < files.length; i++) {
                    // Does it work correctly on MACs?
                    files[i] = filterPath + File.separator + files[i];
                }
                // Add files to set
                selectedFilesSet.addAll(Arrays.asList(files));
                // Select the file if only one was added
                if (files.length == 1) {
                    // Selecting and revealing the single new file also fires the post-selection
                    // listener, which previews it.
                    selectedFilesViewer.setSelection(new StructuredSelection(files[0]), true);
                }
                // Validate page
                validatePage();
            }
        });
        // Remove button listener
        removeFilesButton.addSelectionListener(new SelectionAdapter() {
            public void widgetSelected(SelectionEvent e) {
                super.widgetSelected(e);
                // Remove selected files
                IStructuredSelection selection = (IStructuredSelection) selectedFilesViewer.getSelection();
                // The content provider drops the removed rows; if the set becomes empty,
                // validatePage then marks the page incomplete.
                selectedFilesSet.removeAll(selection.toList());
                // Validate page
                validatePage();
            }
        });
        // Selected file selection listener
        selectedFilesViewer.addPostSelectionChangedListener(new ISelectionChangedListener() {
            public void selectionChanged(SelectionChangedEvent event) {
                IStructuredSelection selection = (IStructuredSelection) event.getSelection();
                // Zero or several selected files clear the preview; exactly one loads it.
                if (selection.size() == 1) {
                    // No need to worry about ClassCastException, because input is set only by ScreensWithGraphicFilesWizardPage
                    String path = (String) selection.getFirstElement();
                    displayPreview(path);
                } else {
                    clearPreview();
                }
                // The canvas is redrawn in both branches, so it always matches the current value
                // of currentImage.
                previewCanvas.redraw();
            }
        });
        // Preview canvas paint listener
        previewCanvas.addPaintListener(new PaintListener() {
            public void paintControl(PaintEvent e) {
                // The outer class is named explicitly because this anonymous listener has its own
                // paintControl method.
                ScreensWithGraphicFilesWizardPage.this.paintControl(e);
            }
        });
        // Project selection listener
        projectsViewer.addPostSelectionChangedListener(new ISelectionChangedListener() {
            public void selectionChanged(SelectionChangedEvent event) {
                // A project change only affects page validity, not the preview.
                validatePage();
            }
        });
        // Page setup
        setControl(control);
        // Overrides any title passed to the constructor.
        setTitle("Creating new screens for imported graphic files");
        // First page validation
        validatePage();
    }

    /**
     * Creates an image form path and displays it in preview canvas
     * 
     * @param path
     *            of the image 
     */
    private void displayPreview(String path) {
        // The previous preview is released first, so each call leaves at most one scaled image
        // alive; after a failure currentImage stays null and nothing is painted.
        if (currentImage != null) {
            currentImage.dispose();
            currentImage = null;
        }
        ImageDescriptor imageDescriptor;
        try {
            // Turns the local path into a file URL for the descriptor.
            imageDescriptor = ImageDescriptor.createFromURL(new File(path).toURI().toURL());
            // Loads the full-size image; it is destroyed after scaling, so only the small copy in
            // currentImage survives this call.
            Image image = (Image) imageDescriptor.createResource(getControl().getDisplay());
            // Scale image
            Rectangle size = ImageDrawingUtils.scaleImage(image.getBounds().width, image.getBounds().height,
                    PREVIEW_SIZE, PREVIEW_SIZE);
            // Create new, scaled image object
            currentImage = new Image(getControl().getDisplay(), size.width, size.height);
            // Scale
            GC gc = new GC(currentImage);
            // Stretches the whole source rectangle into the scaled width and height computed
            // above.
            gc.drawImage(image, 0, 0, image.getBounds().width, image.getBounds().height, 0, 0, size.width, size.height);
            gc.dispose();
            // Released through the same descriptor that created it.
            imageDescriptor.destroyResource(image);
        } catch (MalformedURLException e) {
            // A path that cannot become a URL is rethrown unchecked rather than reported.
            throw new RuntimeException("failed to create image descriptor", e);
        } catch (DeviceResourceException | SWTException e) {
            // An unreadable image is reported to the user and removed from the set, so the file
            // table keeps only files that could be previewed.
            Status status = new Status(IStatus.ERROR, "org.branelia.screens.ui", 
                    "Unrecognized image format: \"" + path + '"', e);
            StatusManager.getManager().handle(status, StatusManager.SHOW);
            // Remove it from list
            selectedFilesSet.remove(path);
        }
    }

    /**
     * Clears preview place
     */
    private void clearPreview() {
        // Same release as in displayPreview; the caller then redraws an empty canvas.
        if (currentImage != null) {
            currentImage.dispose();
            currentImage = null;
        }
    }

    /**
     * Disposes of previews images
     */
    public void dispose() {
        // Frees the last preview image, which no widget owns, before the page's controls are
        // disposed.
        if (currentImage != null) {
            currentImage.dispose();
            currentImage = null;
        }
        super.dispose();
    }

    /**
     * Centers image on preview area
     * 
     * @param e
     *            event 
     */
    private void paintControl(PaintEvent e) {
        // With no preview image nothing is drawn, leaving the canvas blank.
        if (currentImage != null) {
            Rectangle size = currentImage.getBounds();
            // Offset for the scaled image inside the PREVIEW_SIZE square, so smaller images are
            // not drawn in the top-left corner.
            Point drawingPoint = ImageDrawingUtils.countDrawingPoint(size.width, size.height, PREVIEW_SIZE, PREVIEW_SIZE);
            e.gc.drawImage(currentImage, drawingPoint.x, drawingPoint.y);
        }
    }

    /**
     * Validates page
     */
    private void validatePage() {
        // Checks if there is at least one file selected
        if (selectedFilesSet.size() < 1) {
            // The file check comes first, so its message wins when both files and project are
            // missing.
            setErrorMessage("Add at least one image");
            setPageComplete(false);
        } else {
            IStructuredSelection selection = (IStructuredSelection) projectsViewer.getSelection();
            // Covers both no selection and, in principle, more than one.
            if (selection.size() != 1) {
                setErrorMessage("Choose a project"); // TODO We might want to provide "create new UC project" button
                setPageComplete(false);
            } else {
                // A null message clears the error line once both conditions hold.
                setErrorMessage(null);
                setPageComplete(true);
            }
        }
    }

    /**
     * Returns a new HashSet filled from the observable set, so the wizard works on a plain set
     * that later edits on the page do not change.
     */
    protected Set<String> getSelectedImagesPaths() {
        Set<String> paths = new HashSet<String>();
        paths.addAll(selectedFilesSet);
        return paths;
    }

    /**
     * Returns null unless exactly one project is selected; the filter admits only IProject
     * elements, so the cast matches what the table shows.
     */
    protected IProject getSelectedProject() {
        IStructuredSelection selection = (IStructuredSelection) projectsViewer.getSelection();
        IProject project = null;
        if (selection.size() == 1) {
            project = (IProject) selection.getFirstElement();
        }
        return project;
    }
}
