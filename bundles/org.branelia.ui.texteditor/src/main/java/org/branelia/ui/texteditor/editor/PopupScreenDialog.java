/*
 * Implements a hover popup for a use case step. It shows the step's screen name as its title, two
 * buttons, and a preview of the screen loaded from a PNG file next to the screen model. The edit
 * button closes the popup and opens the matching screens_diagram file from the workspace. The
 * reassign button opens a screen picker and sets the chosen screen on the step through a
 * transactional command. The information control methods act on the popup's shell, and requests to
 * hide it are ignored until the mouse has left the shell once.
 */
package org.branelia.ui.texteditor.editor;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.emf.transaction.RecordingCommand;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.jface.dialogs.PopupDialog;
import org.eclipse.jface.text.IInformationControl;
import org.eclipse.jface.text.IInformationControlExtension;
import org.eclipse.jface.text.IInformationControlExtension2;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.events.FocusListener;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.MouseTrackListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.part.FileEditorInput;
import org.eclipse.ui.statushandlers.StatusManager;
import org.branelia.model.project.UCProject;
import org.branelia.model.usecase.Step;
import org.branelia.screens.Screen;
import org.branelia.screens.ui.ScreenSelectionDialog;
import org.branelia.ui.texteditor.providers.FontAndColorProvider;
import org.branelia.util.ResourceUtils;

public class PopupScreenDialog extends PopupDialog implements IInformationControl, IInformationControlExtension,
	IInformationControlExtension2, DisposeListener {
	private Label imageLabel;
	private Button editButton;
	private Button reassignButton;
	/**
	 * mouseExit sets this to true and nothing sets it back, so from the first time the pointer
	 * leaves the shell, every later hide request takes effect.
	 */
	private boolean allowStop;
	/**
	 * The step whose screen is shown; when it is null, hasContents() returns false.
	 */
	private Step step;

	/**
	 * The flags ask the PopupDialog to take focus on open, persist size and location, and show the
	 * dialog menu with its persist actions; the title and info text start as null.
	 */
	public PopupScreenDialog(Shell parent, int shellStyle, Step step) {
		super(parent, shellStyle, true, true, true, true, true, null, null);
		this.step = step;
		if (step != null && step.getScreen() != null && step.getScreen().getName() != null) {
			setTitleText(step.getScreen().getName());
		}
		// create() builds the shell and its contents here, so getShell() is not null when the
		// hover machinery calls setLocation, setVisible or the listener methods before open().
		create();
	}
	
	/**
	 * Turning the title area on makes the screen name set in the constructor visible.
	 */
	protected boolean hasTitleArea() {
	    return true;
	}
	
	
	/**
	 * asyncExec runs the open after the current event has been handled. The editor opens without
	 * being activated, and a PartInitException is only printed.
	 */
	protected void openScreenEditor(IFile resource) {
		Display.getDefault().asyncExec(new Runnable() {
			public void run() {
				try {
					IWorkbenchPage page = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage();
					if (page != null) {
						page.openEditor(new FileEditorInput(resource), "org.branelia.screens.diagram.part.ScreensDiagramEditorID", false);	
					}
				} catch (PartInitException e) {
					e.printStackTrace();
				}
			}
		});
	}

	
	/**
	 * Builds a two-column grid with the two buttons in the first row and the preview spanning both
	 * columns below. The shell is sized to the packed composite and placed 10 pixels up and left
	 * of the cursor, so the pointer starts inside it; leaving the shell later sets allowStop.
	 */
	protected Control createDialogArea(Composite parent) {

    	Composite composite  = new Composite(parent, SWT.NONE);
    	GridLayout layout = new GridLayout(2, false);
	    layout.marginHeight = 0;
	    layout.marginWidth = 0;
	    layout.verticalSpacing = 0;
	    layout.horizontalSpacing = 0;
    	composite.setLayout(layout);
    	GridData gd = new GridData(GridData.FILL_BOTH);
    	composite.setLayoutData(gd);
	    
		editButton = new Button(composite, SWT.FLAT);
		
		editButton.setToolTipText("Edit in screens editor");
		editButton.setImage(FontAndColorProvider.getImage("icons/editscreen.gif"));
		editButton.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				PopupScreenDialog.this.close();
				Screen screen = step.getScreen();
				URI absScreenURI = screen.eResource().getURI();
				URI absWorkspaceURI = URI.createURI(ResourcesPlugin.getWorkspace().getRoot().getLocationURI().toString());
				// deresolve makes the screen URI relative to the workspace root location. When
				// that location has no trailing slash, the root folder's own name stays as the
				// first segment, for example ws/proj/login.screens, which removeFirstSegments(1)
				// below reduces to a workspace path.
				URI workspaceScreenURI = absScreenURI.deresolve(absWorkspaceURI);
				// The diagram file is looked for next to the model, with the same base name and
				// the screens_diagram extension.
				workspaceScreenURI = workspaceScreenURI.trimFileExtension().appendFileExtension("screens_diagram");
				IPath path = new Path(URI.decode(workspaceScreenURI.path()));
				path = path.removeFirstSegments(1);			
				IFile file = (IFile) ResourcesPlugin.getWorkspace().getRoot().findMember(path);
				// If no diagram file is found, an error status is reported and no editor opens.
				if (file == null) {
					StatusManager.getManager().handle(new Status(Status.ERROR, "org.branelia.ui.texteditor", "Screen file not found"));
					return;
				}
				openScreenEditor(file);
			}
		});
		
		reassignButton = new Button(composite, SWT.FLAT);
		reassignButton.setToolTipText("Select other screen");
		reassignButton.setImage(FontAndColorProvider.getImage("icons/openscreen.gif"));
		reassignButton.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				// The popup closes before the modal picker opens; with a null step nothing else
				// happens.
				PopupScreenDialog.this.close();
				if (step == null) return;
				UCProject project = ResourceUtils.getUCProjectForEObject(step);				
				final ScreenSelectionDialog dialog = new ScreenSelectionDialog(getShell(), project);
				if (dialog.open() != Window.OK) 
					return;
				
				// The new screen is set inside a RecordingCommand on the transactional domain of
				// the step's resource set, so the change runs in a write transaction and goes onto
				// that domain's command stack.
				EditingDomain domain = TransactionalEditingDomain.Factory.INSTANCE.getEditingDomain(step.eResource().getResourceSet());
				domain.getCommandStack().execute(new RecordingCommand((TransactionalEditingDomain) domain) {
					public void doExecute() {
						step.setScreen(dialog.getResult());
					}
				});
			}
		});
		
		// widgetDisposed, registered here on the shell, clears the widget fields once the shell is
		// disposed.
		addDisposeListener(this);
		
		imageLabel = new Label(composite, SWT.NONE);
		imageLabel.setImage(getImage());
		
		gd = new GridData(GridData.BEGINNING | GridData.FILL_BOTH);
		gd.horizontalSpan = 2;
		imageLabel.setLayoutData(gd);
		
		composite.pack();
		getShell().setSize(composite.getSize());
		
	    Point cursorLocation = composite.getDisplay().getCursorLocation();
	    cursorLocation.x -= 10;
	    cursorLocation.y -= 10;
	    getShell().setLocation(cursorLocation);
		
		
		getShell().addMouseTrackListener(new MouseTrackListener() {
			public void mouseEnter(MouseEvent e) {
			}
			public void mouseExit(MouseEvent e) {
				allowStop = true;
			}
			public void mouseHover(MouseEvent e) {
			}
		});
		return composite;
	}
	
	/**
	 * Returns null when the image already fits, so the caller keeps the original. Otherwise it
	 * scales by the smaller ratio to keep the aspect ratio: 800x600 within 400x400 gives ratios
	 * 0.5 and 0.667, uses 0.5, and yields 400x300. The caller owns the new image.
	 */
	private Image scaleImage(Image image, int maxWidth, int maxHeight) {
		int width = image.getBounds().width;
		int height = image.getBounds().height;
		
		if (width <= maxWidth && height <= maxHeight) {
			return null;
		}		
		double xRatio = (double) maxWidth / width;
		double yRatio = (double) maxHeight / height;
		
		if (xRatio < yRatio) {
			width = (int) (width * xRatio);
			height = (int) (height * xRatio);
		} else {
			width = (int) (width * yRatio);
			height = (int) (height * yRatio);
		}
				
		return new Image(image.getDevice(), image.getImageData().scaledTo(width, height));
	}

	
	/**
	 * Loads the PNG whose path is the screen model's file path with ".screens" replaced by ".png",
	 * so /p/login.screens becomes /p/login.png. When a scaled copy is made, the original is
	 * disposed; returns null if there is no screen or no image.
	 */
	private Image getImage() {
		if (step.getScreen() == null) return null;
		String modelPath = step.getScreen().eResource().getURI().toFileString();
		String imagePath = modelPath.replace(".screens", ".png"); 
		Image origImage = FontAndColorProvider.loadImage(imagePath);
		if (origImage == null) return null;
		Image scaledImage = scaleImage(origImage, 400, 400);
		if (scaledImage == null) {
			scaledImage = origImage;
		} else {
			origImage.dispose();
		}
		return scaledImage;
	}

	
    public void addDisposeListener(DisposeListener listener) {
        getShell().addDisposeListener(listener);
    }

    public void addFocusListener(FocusListener listener) {
        getShell().addFocusListener(listener);
    }

    /**
     * The size hint is the shell size set in createDialogArea.
     */
    public Point computeSizeHint() {
        return getShell().getSize();
    }

    /**
     * Closing disposes the shell, which fires widgetDisposed.
     */
    public void dispose() {
        close();
    }

    public boolean isFocusControl() {
        return true;
    }

    public void removeDisposeListener(DisposeListener listener) {
        getShell().removeDisposeListener(listener);
    }

    public void removeFocusListener(FocusListener listener) {
        getShell().removeFocusListener(listener);
    }

    public void setBackgroundColor(Color background) {
        applyBackgroundColor(background, getContents());
    }

    /**
     * The shell is forced to take focus first, then focus moves to the edit button inside it.
     */
    public void setFocus() {
        getShell().forceFocus();
        editButton.setFocus();
    }

    public void setForegroundColor(Color foreground) {
        applyForegroundColor(foreground, getContents());
    }

    /**
     * Does nothing: the content comes from the step given to the constructor, not from information
     * text.
     */
    public void setInformation(String information) {
    }

    public void setLocation(Point location) {
        // persisted bounds are left to PopupDialog
        if (!getPersistLocation())
            getShell().setLocation(location);
    }

    /**
     * Size requests are ignored; the size comes from the packed composite.
     */
    public void setSize(int width, int height) {
    }

    public void setSizeConstraints(int maxWidth, int maxHeight) {
    }

    /**
     * Showing opens the dialog. Hiding saves the dialog bounds first so the persisted size and
     * location are kept, and it only hides the shell without closing it.
     */
    public void setVisible(boolean visible) {
        if (visible)
            open();
        else if (allowStop) {
            saveDialogBounds(getShell());
            getShell().setVisible(false);
        }
    }

    public boolean hasContents() {
        if (step != null) {
        	return true;
        }
		return false;
    }

    public void setInput(Object input) {
    }

	/**
	 * Clears the widget fields so no code keeps disposed widgets after the shell is gone.
	 */
	public void widgetDisposed(DisposeEvent e) {
		imageLabel = null;
		editButton = null;
		reassignButton = null;
	}
}
