/*
 * Builds a JFace tooltip that shows one use case: a white header row with an optional object icon,
 * a bold "id:name" title, an optional help icon and a close icon, then a content area listing id,
 * name, level, description, notes, the main scenario's steps and the extensions, each with nested
 * sub-scenarios. The constructors register the two tooltip fonts and derive the title;
 * createToolTipContentArea rebuilds the whole widget tree every time the tooltip opens, and
 * afterHideToolTip disposes it. Because the header reads the title, icon, colors and help
 * listeners only while it is being built, the setters and addHelpListener affect only tooltips
 * shown afterwards.
 */
package org.branelia.ui.tooltips;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.jface.window.ToolTip;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.MouseListener;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.FontData;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.RGB;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.branelia.model.usecase.Extension;
import org.branelia.model.usecase.Scenario;
import org.branelia.model.usecase.Step;
import org.branelia.model.usecase.UseCase;
import org.branelia.ui.Activator;
import org.branelia.ui.util.DisposalObligedResourcesManager;

public class UseCaseWindowToolTip extends ToolTip {
	/**
	 * Background for every header widget; the setter only changes widgets created later.
	 */
	protected Color headerBackgroundColor = DisposalObligedResourcesManager.getColor(Activator.getDefault(), new RGB(255, 255, 255));
	/**
	 * Filled in by both constructors with the system info-background color, which belongs to the
	 * display.
	 */
	protected Color contentBackgroundColor = null;

	/**
	 * Focus goes back to this shell when the close icon is pressed or openHelp runs.
	 */
	protected Shell           parentShell;

	/**
	 * Registry key for the bold variant of the default font, written by each constructor.
	 */
	public static final String HEADER_FONT = "org.eclipse.jface.TOOLTIP_HEAD_FONT";
	/**
	 * Registry key for the three candidate 9-point font descriptions that both constructors
	 * register.
	 */
	public static final String BASE_FONT = "org.eclipse.jface.TOOLTIP_BASE_FONT";

	/**
	 * Derived from the use case in the constructor; setTitle can replace it before the next show.
	 */
	protected String title = "";
    /**
     * Insertion-ordered and duplicate-free; the help icon is created only when this set is
     * non-empty at build time.
     */
    private Set<MouseListener> helpListeners     = new LinkedHashSet<MouseListener>();

	protected Label headerLabel = null;
	protected Label helpIcon = null;
	protected Label closeIcon = null;
	protected Label objectIcon = null;
	/**
	 * Root composite of the tooltip currently shown. createTopAreaComposite uses it as its parent,
	 * so it must be assigned first.
	 */
	protected Composite comp = null;
	/**
	 * When non-null, the header gains a third column holding this image.
	 */
	protected Image    objectImage = null;
	
	protected UseCase useCase = null;

	public static final String HEADER_CLOSE_ICON = "icons/cview16/close.gif";
	public static final String HEADER_HELP_ICON = "icons/cview16/linkto_help.gif";
	
	/**
	 * The use case must be non-null, because initFieldsFromUseCase reads its id and name.
	 * manualActivation and style are passed straight to the JFace tooltip.
	 */
	public UseCaseWindowToolTip(Control control, int style, boolean manualActivation, UseCase useCase) {
		super(control, style, manualActivation);
		this.useCase = useCase;
		parentShell = control.getShell();
		// Takes the name of the first entry of the default font and stores its bold variant under
		// HEADER_FONT, overwriting whatever an earlier instance stored.
		JFaceResources.getFontRegistry().put(HEADER_FONT, JFaceResources.getFontRegistry().getBold(JFaceResources.getDefaultFont().getFontData()[0].getName()).getFontData());
		contentBackgroundColor = parentShell.getDisplay().getSystemColor(SWT.COLOR_INFO_BACKGROUND);
		FontData f1 = new FontData("Arial", 9, SWT.NORMAL);
		FontData f2 = new FontData("Times New Roman", 9, SWT.NORMAL);
		FontData f3 = new FontData("MS Sans Serif", 9, SWT.NORMAL);
		JFaceResources.getFontRegistry().put(BASE_FONT, new FontData[]{f1, f2, f3});
		initFieldsFromUseCase();
	}
	
	/**
	 * Same setup as the other constructor, but relies on the base ToolTip's default style and
	 * activation.
	 */
	public UseCaseWindowToolTip(Control control, UseCase useCase) {
		super(control);
		this.useCase = useCase;
		parentShell = control.getShell();
		JFaceResources.getFontRegistry().put(HEADER_FONT, JFaceResources.getFontRegistry().getBold(JFaceResources.getDefaultFont().getFontData()[0].getName()).getFontData());
		contentBackgroundColor = parentShell.getDisplay().getSystemColor(SWT.COLOR_INFO_BACKGROUND);
		FontData f1 = new FontData("Arial", 9, SWT.NORMAL);
		FontData f2 = new FontData("Times New Roman", 9, SWT.NORMAL);
		FontData f3 = new FontData("MS Sans Serif", 9, SWT.NORMAL);
		JFaceResources.getFontRegistry().put(BASE_FONT, new FontData[]{f1, f2, f3});
		initFieldsFromUseCase();
	}
	
	protected void initFieldsFromUseCase() {
		// For id "UC1" and name contents "Login" the title becomes "UC1:Login".
		this.title = this.useCase.getId() + ":" + this.useCase.getName().getContents();
	}
	
	/**
	* {@inheritDoc}
	*/
	@Override
	protected Composite createToolTipContentArea(Event event, Composite parent) {
		// One column with no margins, so the header sits directly on top of the content with one
		// pixel of spacing between them.
		comp = new Composite(parent, SWT.NONE);
		GridLayout gl = new GridLayout(1, false);
		gl.marginBottom = 0;
		gl.marginTop = 0;
		gl.marginHeight = 0;
		gl.marginWidth = 0;
		gl.marginLeft = 0;
		gl.marginRight = 0;
		gl.verticalSpacing = 1;
		comp.setLayout(gl);

		// Must follow the assignment of comp, because the top area is created as a child of it.
		Composite topArea = createTopAreaComposite();
		createHeader(topArea);
		// FILL_BOTH lets the content area take all the space left below the header.
		createContentArea(comp)
				.setLayoutData(new GridData(GridData.FILL_BOTH));

		return comp;
	}

	/**
	 * Fills the top area's columns in order: the optional object icon and the title label, then
	 * one composite stacking the help and close icons.
	 */
	protected void createHeader(Composite topArea) {
		createHeaderLabel(topArea);

		Composite iconComp = new Composite(topArea, SWT.NONE);
		iconComp.setLayoutData(new GridData());
		iconComp.setLayout(new GridLayout(2, false));
		iconComp.setBackground(headerBackgroundColor);

		GridLayout gl = new GridLayout(2, false);
		gl.marginBottom = 0;
		gl.marginTop = 0;
		gl.marginHeight = 0;
		gl.marginWidth = 0;
		gl.marginLeft = 0;
		gl.marginRight = 0;
		iconComp.setLayout(gl);

		// Listeners added after the tooltip has been built do not produce an icon until the next
		// show.
		if (!helpListeners.isEmpty()) {
			createHelpIcon(iconComp);
		}

		createCloseIcon(iconComp);
	}

	protected void createCloseIcon(Composite iconComp) {
		closeIcon = new Label(iconComp, SWT.NONE);
		closeIcon.setBackground(headerBackgroundColor);
		closeIcon.setImage(DisposalObligedResourcesManager
				.getImage(Activator.getDefault(), "org.branelia.ui", HEADER_CLOSE_ICON, false));
		closeIcon.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseDown(MouseEvent e) {
				// Focus is handed back before hide(), and hiding then runs afterHideToolTip, which
				// disposes the content.
				parentShell.setFocus();
				hide();
			}
		});
	}

	protected void createHelpIcon(Composite iconComp) {
		helpIcon = new Label(iconComp, SWT.NONE);
		helpIcon.setBackground(headerBackgroundColor);
		helpIcon.setImage(DisposalObligedResourcesManager
				.getImage(Activator.getDefault(), "org.branelia.ui", HEADER_HELP_ICON, false));
		// Each listener is attached to this icon instance; removing it from the set later does not
		// detach it from an icon already built.
		for (MouseListener helpListener : helpListeners) {
			helpIcon.addMouseListener(helpListener);
		}
	}

	protected void createHeaderLabel(Composite topArea) {
		// Created before the header label so that it occupies the first grid column.
		if (objectImage != null) {
			objectIcon = new Label(topArea, SWT.NONE);
			objectIcon.setImage(objectImage);
			objectIcon.setBackground(headerBackgroundColor);
		}

		headerLabel = new Label(topArea, SWT.NONE);
		headerLabel.setText(title);
		headerLabel.setBackground(headerBackgroundColor);
		// Uses the bold font registered by the constructor.
		headerLabel.setFont(JFaceResources.getFontRegistry().get(HEADER_FONT));
		headerLabel.setForeground(DisposalObligedResourcesManager.getColor(Activator.getDefault(), new RGB(0, 0, 0)));
		headerLabel.setLayoutData(
				new GridData(GridData.FILL_BOTH));
	}

	protected Composite createTopAreaComposite() {
		Composite topArea = new Composite(comp, SWT.NONE);
		// Grows horizontally only; widthHint 200 gives the header its preferred width.
		GridData data = new GridData(SWT.FILL, SWT.FILL, true, false);
		data.widthHint = 200;
		topArea.setLayoutData(data);
		topArea.setBackground(headerBackgroundColor);
		// With an icon there are 3 columns (icon, title, icon composite); without one, 2.
		int columns = (objectImage != null) ? 3 : 2;
		GridLayout gl = new GridLayout(columns, false);
		gl.marginBottom = 2;
		gl.marginTop = 2;
		gl.marginHeight = 0;
		gl.marginWidth = 0;
		gl.marginLeft = 5;
		gl.marginRight = 2;
		topArea.setLayout(gl);
		return topArea;
	}

	/**
	 * A two-column grid: the id, name and level rows each fill one row with a bold caption and a
	 * value. The description and notes entries, the section captions and the step composites span
	 * both columns. The order of the add calls fixes the top-to-bottom order.
	 */
	protected Composite createContentArea(Composite parent) {
		Composite comp = new Composite(parent, SWT.NONE);
		comp.setBackground(contentBackgroundColor);
		GridLayout gl = new GridLayout(2, false);
		gl.marginBottom = 2;
		gl.marginTop = 2;
		gl.marginHeight = 0;
		gl.marginWidth = 0;
		gl.marginLeft = 5;
		gl.marginRight = 2;
		comp.setLayout(gl);

		addIdLabel(comp);
		addName(comp);
		addLevel(comp);
		addDescription(comp);
		addNotes(comp);
		
		// Section captions come from Messages lookups. The use case must supply a non-null main
		// scenario.
		addScenario(comp, Messages.getString("UseCaseWindowToolTip.mainScenario"), this.useCase.getMainScenario());
		
		addExtScenario(comp, Messages.getString("UseCaseWindowToolTip.extensions"), this.useCase.getExtensions());
		
		return comp;
	}

	/**
	 * The bold caption is always shown; the value label is added only for non-empty contents, so
	 * empty notes leave just the caption.
	 */
	private void addNotes(Composite comp) {
		Label notesLabel = new Label(comp, SWT.NONE);
		notesLabel.setText(Messages.getString("UseCaseWindowToolTip.notes"));
		notesLabel.setBackground(contentBackgroundColor);
		notesLabel.setFont(JFaceResources.getFontRegistry().getBold(BASE_FONT));
		GridData layoutData = new GridData(GridData.FILL_BOTH);
		layoutData.horizontalSpan = 2;
		notesLabel.setLayoutData(layoutData);
		
		if (this.useCase.getNotes().getContents().length() > 0) {
			Label notesValueLabel = new Label(comp, SWT.NONE);
			notesValueLabel.setText(this.useCase.getNotes().getContents());
			notesValueLabel.setBackground(contentBackgroundColor);
			notesValueLabel.setFont(JFaceResources.getFont(BASE_FONT));
			layoutData = new GridData(GridData.FILL_BOTH);
			layoutData.horizontalSpan = 2;
			notesValueLabel.setLayoutData(layoutData);
		}
	}

	/**
	 * Follows the same pattern as addNotes: the caption always appears, and the value only when
	 * the description has text.
	 */
	private void addDescription(Composite comp) {
		Label descriptionLabel = new Label(comp, SWT.NONE);
		descriptionLabel.setText(Messages.getString("UseCaseWindowToolTip.description"));
		descriptionLabel.setBackground(contentBackgroundColor);
		descriptionLabel.setFont(JFaceResources.getFontRegistry().getBold(BASE_FONT));
		GridData layoutData = new GridData(GridData.FILL_BOTH);
		layoutData.horizontalSpan = 2;
		descriptionLabel.setLayoutData(layoutData);
		
		if (this.useCase.getDescription().getContents().length() > 0) {
			Label descriptionValueLabel = new Label(comp, SWT.NONE);
			descriptionValueLabel.setText(this.useCase.getDescription().getContents());
			descriptionValueLabel.setBackground(contentBackgroundColor);
			descriptionValueLabel.setFont(JFaceResources.getFont(BASE_FONT));
			layoutData = new GridData(GridData.FILL_BOTH);
			layoutData.horizontalSpan = 2;
			descriptionValueLabel.setLayoutData(layoutData);
		}
	}

	/**
	 * The caption and value take the two cells of one grid row.
	 */
	protected void addIdLabel(Composite comp) {
		Label idLabel = new Label(comp, SWT.NONE);
		idLabel.setText(Messages.getString("UseCaseWindowToolTip.id"));
		idLabel.setBackground(contentBackgroundColor);
		idLabel.setFont(JFaceResources.getFontRegistry().getBold(BASE_FONT));
		
		Label idValueLabel = new Label(comp, SWT.NONE);
		idValueLabel.setText(this.useCase.getId());
		idValueLabel.setBackground(contentBackgroundColor);
		idValueLabel.setFont(JFaceResources.getFont(BASE_FONT));
	}
	
	protected void addName(Composite comp) {
		Label nameLabel = new Label(comp, SWT.NONE);
		nameLabel.setText(Messages.getString("UseCaseWindowToolTip.name"));
		nameLabel.setBackground(contentBackgroundColor);
		nameLabel.setFont(JFaceResources.getFontRegistry().getBold(BASE_FONT));
		
		Label nameValueLabel = new Label(comp, SWT.NONE);
		nameValueLabel.setText(this.useCase.getName().getContents());
		nameValueLabel.setBackground(contentBackgroundColor);
		nameValueLabel.setFont(JFaceResources.getFont(BASE_FONT));
	}
	
	protected void addLevel(Composite comp) {
		// With no level both cells are skipped together, which keeps later caption/value pairs
		// aligned in the grid.
		if (this.useCase.getLevel() != null) {
			Label levelLabel = new Label(comp, SWT.NONE);
			levelLabel.setText(Messages.getString("UseCaseWindowToolTip.level"));
			levelLabel.setBackground(contentBackgroundColor);
			levelLabel.setFont(JFaceResources.getFontRegistry().getBold(BASE_FONT));

			Label levelValueLabel = new Label(comp, SWT.NONE);
			levelValueLabel.setText(this.useCase.getLevel().getLevel().getName());
			levelValueLabel.setBackground(contentBackgroundColor);
			levelValueLabel.setFont(JFaceResources.getFont(BASE_FONT));
		}
	}
	
	/**
	 * A null name skips the caption, which is how nested calls add sub-scenarios without a
	 * heading. Each call builds a one-column composite, with one "number. description" label per
	 * step. A step whose own scenario has steps gets a nested composite right after its label, and
	 * that composite's default margins indent it. Recursion stops at scenarios with no steps.
	 */
	protected void addScenario(Composite parent, String name, Scenario scenario) {
		GridData layoutData = null;
		if (name != null) {
			Label mainScenarioLabel = new Label(parent, SWT.NONE);
			mainScenarioLabel.setText(name);
			mainScenarioLabel.setBackground(contentBackgroundColor);
			mainScenarioLabel.setFont(JFaceResources.getFontRegistry().getBold(BASE_FONT));
			layoutData = new GridData(GridData.FILL_BOTH);
			layoutData.horizontalSpan = 2;
			mainScenarioLabel.setLayoutData(layoutData);
		}

		Composite comp = new Composite(parent, SWT.NONE);
		comp.setBackground(contentBackgroundColor);
		GridLayout gl = new GridLayout(1, false);
		comp.setLayout(gl);
		layoutData = new GridData(GridData.FILL_BOTH);
		layoutData.horizontalSpan = 2;
		comp.setLayoutData(layoutData);
		for (Step step: scenario.getSteps()) {
			Label stepLabel = new Label(comp, SWT.NONE);
			// A step numbered 2 with description "Submit" shows as "2. Submit".
			stepLabel.setText(step.getNumber() + ". " + step.getDescription().getContents());
			stepLabel.setBackground(contentBackgroundColor);
			stepLabel.setFont(JFaceResources.getFont(BASE_FONT));
			
			if (step.getScenario().getSteps().size() > 0) {
				this.addScenario(comp, null, step.getScenario());
			}
		}
	}
	
	/**
	 * Like addScenario, but iterates extensions. Each extension's non-empty scenario is rendered
	 * through addScenario without a caption. An empty list leaves only the caption and an empty
	 * composite.
	 */
	protected void addExtScenario(Composite parent, String name, List<Extension> extensions) {
		GridData layoutData = null;
		if (name != null) {
			Label mainScenarioLabel = new Label(parent, SWT.NONE);
			mainScenarioLabel.setText(name);
			mainScenarioLabel.setBackground(contentBackgroundColor);
			mainScenarioLabel.setFont(JFaceResources.getFontRegistry().getBold(BASE_FONT));
			layoutData = new GridData(GridData.FILL_BOTH);
			layoutData.horizontalSpan = 2;
			mainScenarioLabel.setLayoutData(layoutData);
		}

		Composite comp = new Composite(parent, SWT.NONE);
		comp.setBackground(contentBackgroundColor);
		GridLayout gl = new GridLayout(1, false);
		comp.setLayout(gl);
		layoutData = new GridData(GridData.FILL_BOTH);
		layoutData.horizontalSpan = 2;
		comp.setLayoutData(layoutData);
		for (Extension extension: extensions) {
			Label stepLabel = new Label(comp, SWT.NONE);
			stepLabel.setText(extension.getNumber() + ". " + extension.getDescription().getContents());
			stepLabel.setBackground(contentBackgroundColor);
			stepLabel.setFont(JFaceResources.getFont(BASE_FONT));
			
			if (extension.getScenario().getSteps().size() > 0) {
				this.addScenario(comp, null, extension.getScenario());
			}
		}
	}
	
	/**
	* {@inheritDoc}
	*/
	@Override
	protected void afterHideToolTip(Event event) {
		// The content may already be gone when the tooltip shell was disposed with it, so it is
		// disposed only if it still exists. The next show builds fresh widgets.
		if (comp != null && !comp.isDisposed()) {
			comp.dispose();
		}
		super.afterHideToolTip(event);
	}

	/**
	 * Only returns focus to the parent shell.
	 */
	protected void openHelp() {
		parentShell.setFocus();
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void addHelpListener(MouseListener listener) {
		helpListeners.add(listener);
	}

	/**
	 * Returns true only if the listener was registered.
	 */
	public boolean removeHelpListener(MouseListener listener) {
		return helpListeners.remove(listener);
	}

	/**
	 * The image is only stored, and this class never disposes it; it is shown from the next build
	 * onward.
	 */
	public void setIcon(Image image) {
		objectImage = image;
	}

	public Color getHeaderBackgroundColor() {
		return headerBackgroundColor;
	}

	/**
	 * Affects only header widgets created after this call.
	 */
	public void setHeaderBackgroundColor(Color headerBackgroundColor) {
		this.headerBackgroundColor = headerBackgroundColor;
	}

	public Color getContentBackgroundColor() {
		return contentBackgroundColor;
	}

	/**
	 * Affects only content widgets created after this call.
	 */
	public void setContentBackgroundColor(Color contentBackgroundColor) {
		this.contentBackgroundColor = contentBackgroundColor;
	}

}
