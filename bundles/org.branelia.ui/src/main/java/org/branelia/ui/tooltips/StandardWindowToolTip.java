/*
 * Shows a JFace tooltip as a small window: a header row (optional object icon, bold title,
 * optional help icon, close icon) above a body label holding the text. createToolTipContentArea
 * builds the outer single-column composite, then createTopAreaComposite and createHeader fill the
 * header, and createContentArea adds the body. The title, text, icon, colours and help listeners
 * are read only while the content is built, so a setter call takes effect the next time the
 * content is created. afterHideToolTip disposes the outer composite after the tooltip is hidden.
 */
package org.branelia.ui.tooltips;

import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.jface.window.ToolTip;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.MouseListener;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.RGB;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.branelia.ui.Activator;
import org.branelia.ui.util.DisposalObligedResourcesManager;

public class StandardWindowToolTip extends ToolTip {

	/**
	 * White by default, and shared by the top area, the icon composite, every header label and
	 * both icon labels.
	 */
	protected Color headerBackgroundColor = DisposalObligedResourcesManager.getColor(Activator.getDefault(), new RGB(255, 255,255));
	
	/**
	 * Stays null only until a constructor sets it to the display's info background colour.
	 */
	protected Color contentBackgroundColor = null;

	protected Shell parentShell;
	
	/**
	 * Font registry key; each constructor re-registers the bold form of the default font under it,
	 * replacing any earlier entry.
	 */
	public static final String HEADER_FONT = "org.eclipse.jface.TOOLTIP_HEAD_FONT";

	protected String title = "";

	protected String text = "";
	
	/**
	 * Insertion order is kept and duplicates are ignored, so each listener is attached to the help
	 * icon once, in the order it was added. A non-empty set is what makes the help icon appear at
	 * all.
	 */
	private Set<MouseListener> helpListeners = new LinkedHashSet<MouseListener>();
	
	protected Label headerLabel = null;
	protected Label textLabel = null;
	protected Label helpIcon = null;
	protected Label closeIcon = null;
	protected Label objectIcon = null;
	
	/**
	 * Outer composite; createTopAreaComposite uses it as the parent, so it must be assigned before
	 * that call.
	 */
	protected Composite comp = null;
	
	protected Image objectImage = null;
	
	public static final String HEADER_CLOSE_ICON = "icons/cview16/close.gif";
	public static final String HEADER_HELP_ICON = "icons/cview16/linkto_help.gif";
	
	/**
	 * @see {@link ToolTip#ToolTip(Control, int, boolean)}
	 */
	public StandardWindowToolTip(Control control, int style,
			boolean manualActivation) {
		super(control, style, manualActivation);
		
		this.parentShell = control.getShell();
		
		// Takes the name of the first FontData of the default font and stores its bold variant's
		// FontData under HEADER_FONT for createHeaderLabel.
		JFaceResources.getFontRegistry().put(HEADER_FONT, JFaceResources.getFontRegistry()
				.getBold(JFaceResources.getDefaultFont().getFontData()[0].getName()).getFontData());
		
		this.contentBackgroundColor = parentShell.getDisplay().getSystemColor(SWT.COLOR_INFO_BACKGROUND);
	}

	/**
	 * @see {@link ToolTip#ToolTip(Control)}
	 */
	public StandardWindowToolTip(Control control) {
		super(control);
		
		this.parentShell = control.getShell();
		
		JFaceResources.getFontRegistry().put(HEADER_FONT, JFaceResources.getFontRegistry()
				.getBold(JFaceResources.getDefaultFont().getFontData()[0].getName()).getFontData());
		
		this.contentBackgroundColor = parentShell.getDisplay().getSystemColor(SWT.COLOR_INFO_BACKGROUND);
	}

	/**
	 * @see org.eclipse.jface.window.ToolTip#createToolTipContentArea(org.eclipse.swt.widgets.Event, org.eclipse.swt.widgets.Composite)
	 */
	@Override
	protected Composite createToolTipContentArea(Event event, Composite parent) {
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
		
		// Runs only after comp is set, because the top area is parented on comp.
		Composite topArea = this.createTopAreaComposite();
		this.createHeader(topArea);

		// The body fills the space left below the header.
		this.createContentArea(comp).setLayoutData(new GridData(GridData.FILL_BOTH));
		
		return comp;
	}
	
	protected void createHeader(Composite topArea) {
		this.createHeaderLabel(topArea);

		Composite iconComp = new Composite(topArea, SWT.NONE);
		iconComp.setLayoutData(new GridData());
		iconComp.setLayout(new GridLayout(2, false));
		iconComp.setBackground(this.headerBackgroundColor);

		// Zero margins keep the icons flush; two columns leave room for the help icon and the
		// close icon side by side.
		GridLayout gl = new GridLayout(2, false);
		gl.marginBottom = 0;
		gl.marginTop = 0;
		gl.marginHeight = 0;
		gl.marginWidth = 0;
		gl.marginLeft = 0;
		gl.marginRight = 0;
		iconComp.setLayout(gl);

		// The help icon is created only when at least one help listener is registered; the close
		// icon is always created.
		if (!this.helpListeners.isEmpty()) {
			this.createHelpIcon(iconComp);
		}
		this.createCloseIcon(iconComp);
	}

	protected void createCloseIcon(Composite iconComp) {
		this.closeIcon = new Label(iconComp, SWT.NONE);
		this.closeIcon.setBackground(this.headerBackgroundColor);
		this.closeIcon.setImage(DisposalObligedResourcesManager.getImage(Activator.getDefault(), "org.branelia.ui", HEADER_CLOSE_ICON, false));
		this.closeIcon.addMouseListener(new MouseAdapter() {
			public void mouseDown(MouseEvent e) {
				// Focus goes back to the owning shell before the tooltip is hidden.
				parentShell.setFocus();
				hide();
			}
		});
	}

	protected void createHelpIcon(Composite iconComp) {
		this.helpIcon = new Label(iconComp, SWT.NONE);
		this.helpIcon.setBackground(this.headerBackgroundColor);
		this.helpIcon.setImage(DisposalObligedResourcesManager.getImage(Activator.getDefault(), "org.branelia.ui", HEADER_HELP_ICON, false));
		// Listeners are attached only here, so a listener added after the content is built reaches
		// the icon only on the next build.
		Iterator<MouseListener> it=helpListeners.iterator();
		while(it.hasNext())this.helpIcon.addMouseListener(it.next());
	}

	protected void createHeaderLabel(Composite topArea) {
		// The object icon label exists only when setIcon was given a non-null image, which matches
		// the extra column in createTopAreaComposite.
		if(this.objectImage!=null) {
			this.objectIcon = new Label(topArea, SWT.NONE);
			this.objectIcon.setImage(this.objectImage);
			this.objectIcon.setBackground(this.headerBackgroundColor);
		}
		
		this.headerLabel = new Label(topArea, SWT.NONE);
		this.headerLabel.setText(this.title);
		this.headerLabel.setBackground(this.headerBackgroundColor);

		this.headerLabel.setFont(JFaceResources.getFontRegistry().get(HEADER_FONT));
		this.headerLabel.setForeground(DisposalObligedResourcesManager.getColor(Activator.getDefault(), new RGB(0, 0, 0)));
		this.headerLabel.setLayoutData(new GridData(GridData.FILL_BOTH));
	}

	protected Composite createTopAreaComposite() {
		Composite topArea = new Composite(comp, SWT.NONE);
		GridData data = new GridData(SWT.FILL, SWT.FILL, true, false);
		// The header asks for a width of 200 pixels, which also sets the preferred width of the
		// whole tooltip.
		data.widthHint = 200; 
		topArea.setLayoutData(data);
		topArea.setBackground(this.headerBackgroundColor);

		// Without an image the header has 2 cells (title label and icon composite); with one it
		// has 3 (object icon, title, icon composite).
		int columns=objectImage==null?2:3;
		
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

	protected Composite createContentArea(Composite parent) {
		// This local composite shadows the comp field, which keeps pointing at the outer
		// composite.
		Composite comp = new Composite(parent, SWT.NONE);
		comp.setBackground(this.contentBackgroundColor);
		
		FillLayout layout = new FillLayout();
		layout.marginWidth = 5;
		comp.setLayout(layout);
		
		this.textLabel = new Label(comp, SWT.NONE);
		this.textLabel.setText(this.text);
		this.textLabel.setBackground(this.contentBackgroundColor);
		
		return comp;
	}

	/**
	 * @see org.eclipse.jface.window.ToolTip#afterHideToolTip(org.eclipse.swt.widgets.Event)
	 */
	@Override
	protected void afterHideToolTip(Event event) {
		// Disposes the outer composite only if it still exists and is not yet disposed, then lets
		// the base class finish its hide handling.
		if(comp != null && !comp.isDisposed()) comp.dispose();
		
		super.afterHideToolTip(event);
	}

	/**
	 * Only gives focus back to the owning shell.
	 */
	protected void openHelp() {
		this.parentShell.setFocus();
		
	}

	public String getTitle() {
		return this.title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}
	
	public void addHelpListener(MouseListener listener){
		this.helpListeners.add(listener);
	}
	
	/**
	 * Returns true only if the listener was registered.
	 */
	public boolean removeHelpListener(MouseListener listener){
		return this.helpListeners.remove(listener);
	}

	/**
	 * Passing null drops the object icon, and the header uses two columns, the next time the
	 * content is built.
	 */
	public void setIcon(Image image) {
		this.objectImage=image;
	}

	public Color getHeaderBackgroundColor() {
		return headerBackgroundColor;
	}

	/**
	 * Widgets that already exist keep their old colour; the new colour applies when the content is
	 * next built.
	 */
	public void setHeaderBackgroundColor(Color headerBackgroundColor) {
		this.headerBackgroundColor = headerBackgroundColor;
	}

	public Color getContentBackgroundColor() {
		return contentBackgroundColor;
	}

	public void setContentBackgroundColor(Color contentBackgroundColor) {
		this.contentBackgroundColor = contentBackgroundColor;
	}
}
