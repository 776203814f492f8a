/*
 * Checks that a reference annotated onto a model text becomes a hyperlink, opening the referenced
 * actor's editor or bringing back the use case editor with the caret on the referenced step. It
 * also checks that the first icon after a step's text opens a screen picker whose choice the step
 * keeps, and that hovering that icon previews the screen's picture in a popup. References are
 * added through the editing domain's command stack before the editor opens, so the editor shows
 * them from the start. The screen test answers the picker from a display timer scheduled before
 * the click, because the timer runs in the event loop while the click is still being handled.
 */
package org.branelia.tests.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.branelia.model.text.AnnotatedText;
import org.branelia.model.text.ReferenceTextAnnotation;
import org.branelia.model.text.TextFactory;
import org.branelia.model.reference.ReferencedElement;
import org.branelia.screens.ui.util.ScreenFileUtils;
import org.branelia.tests.ui.UiRobot;
import org.branelia.ui.texteditor.editor.HyperlinkDetector;
import org.branelia.ui.texteditor.editor.PopupScreenDialog;
import org.branelia.ui.texteditor.editor.TextEditor;
import org.eclipse.core.resources.IResource;
import org.eclipse.emf.common.ui.URIEditorInput;
import org.eclipse.emf.transaction.RecordingCommand;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.text.IInformationControl;
import org.eclipse.jface.text.IRegion;
import org.eclipse.jface.text.ITextHover;
import org.eclipse.jface.text.ITextHoverExtension;
import org.eclipse.jface.text.ITextViewerExtension2;
import org.eclipse.jface.text.Region;
import org.eclipse.jface.text.hyperlink.IHyperlink;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.ImageData;
import org.eclipse.swt.graphics.ImageLoader;
import org.eclipse.swt.graphics.PaletteData;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.dialogs.ElementListSelectionDialog;
import org.junit.After;
import org.junit.Test;

/** A reference in a text links to its artifact or step. A step gets a screen from its icon; hovering the icon previews it. */
public class HyperlinksAndScreensTest {

	private UseCaseEditorFixture fx;

	/**
	 * A preview popup made by the screen test is still open here; it is found through the
	 * PopupScreenDialog kept as its shell's data and closed before the fixture.
	 */
	@After
	public void close() throws Exception {
		for (Shell shell : Display.getCurrent().getShells()) {
			if (shell.getData() instanceof PopupScreenDialog) {
				((PopupScreenDialog) shell.getData()).close();
			}
		}
		fx.close();
	}

	/**
	 * Adds an annotation of type "Actor" over [offset, offset + length) of the text, pointing at
	 * the target, as a RecordingCommand on the domain's command stack, so the change is made
	 * inside a transaction. For example, (step 1's description, 0, 5, clerk) covers "Clerk" in
	 * "Clerk enters the invoice".
	 */
	private void reference(final AnnotatedText text, final int offset, final int length, final ReferencedElement target) {
		fx.domain.getCommandStack().execute(new RecordingCommand(fx.domain) {
			protected void doExecute() {
				ReferenceTextAnnotation ann = TextFactory.eINSTANCE.createReferenceTextAnnotation();
				ann.setType("Actor");
				ann.setOffset(offset);
				ann.setLength(length);
				ann.setReference(target);
				text.addTextAnnotation(ann);
			}
		});
		UseCaseEditorFixture.flush();
	}

	/**
	 * Asks a new detector for the links at an empty region at the offset, with several links not
	 * allowed. Exactly one must come back, and it is opened as a click on it would open it.
	 */
	private void follow(int offset) {
		IHyperlink[] links = new HyperlinkDetector(fx.viewer(), fx.editor.getEditingDomain()).detectHyperlinks(fx.viewer(), new Region(offset, 0), false);
		assertEquals(1, links.length);
		links[0].open();
		UseCaseEditorFixture.flush();
	}

	private IEditorPart active() {
		return PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().getActiveEditor();
	}

	@Test
	public void referencesOpenTheirArtifactOrStep() throws Exception {
		fx = new UseCaseEditorFixture("EditorLinks");
		reference(fx.step1.getDescription(), 0, 5, fx.clerk);
		// Offset 2, length 4 covers "bill" in the business object's description "A bill to pay";
		// its target is a step, not an artifact.
		reference(fx.invoice.getDescription(), 2, 4, fx.step2);
		TextEditor useCaseEditor = fx.open(fx.useCase);

		// over text with no reference there is no link, also where several links can be shown
		assertNull(new HyperlinkDetector(fx.viewer(), fx.editor.getEditingDomain()).detectHyperlinks(fx.viewer(), new Region(fx.offsetOf("System stores"), 0), true));
		// Offset + 2 lands inside "Clerk" (characters 0 to 5), so the link to the clerk is found.
		follow(fx.offsetOf("Clerk enters") + 2);
		// The opened editor's input is a URI whose fragment names the actor by its id.
		assertEquals("id=" + fx.clerk.getId(), ((URIEditorInput) active().getEditorInput()).getURI().fragment());

		fx.open(fx.invoice);
		// Following "bill" from the invoice editor must go back to the use case editor, not open a
		// new one.
		follow(fx.offsetOf("bill"));
		assertSame(useCaseEditor, active());
		// The fixture's text is read from its editor, so the editor is pointed back at the use
		// case before the caret is checked.
		fx.editor = useCaseEditor;
		// The caret lands at the start of step 2's text, the referenced step.
		assertEquals(fx.offsetOf("System stores"), fx.text().getCaretOffset());
	}

	@Test
	public void aStepGetsAScreenAndPreviewsIt() throws Exception {
		fx = new UseCaseEditorFixture("EditorScreens");
		org.eclipse.core.resources.IProject project = fx.project.getIProject();
		if (!project.getFolder("Screens").exists()) {
			project.getFolder("Screens").create(true, true, null);
		}
		ImageLoader png = new ImageLoader();
		// A 40 by 30, 24-bit image with direct red, green and blue masks; these sizes are checked
		// on the preview picture at the end.
		png.data = new ImageData[] { new ImageData(40, 30, 24, new PaletteData(0xFF0000, 0xFF00, 0xFF)) };
		png.save(project.getFolder("Screens").getLocation().append("login.png").toOSString(), SWT.IMAGE_PNG);
		// The file was written outside the workspace API, so a refresh is needed before the
		// workspace sees it.
		project.refreshLocal(IResource.DEPTH_INFINITE, null);
		// The screens file points at the picture, and the picker is expected to list it.
		ScreenFileUtils.createScreenFile(project, "Screens/login.screens", "Screens/login.png");
		fx.open(fx.useCase);

		// the (greyed) window icon of step 1 opens the screen picker
		// (the list fills after the dialog shows: wait for its item, then pick it and press OK)
		final boolean[] answered = { false };
		final Display display = Display.getCurrent();
		// The polling stops after 30 seconds, so a picker that never fills cannot hang the test.
		final long end = System.currentTimeMillis() + 30000;
		display.timerExec(100, new Runnable() {
			public void run() {
				for (Shell shell : display.getShells()) {
					if (shell.getData() instanceof ElementListSelectionDialog && shell.isVisible()) {
						ElementListSelectionDialog dialog = (ElementListSelectionDialog) shell.getData();
						Table table = UiRobot.find(shell, Table.class, t -> true);
						// The list fills only after the dialog shows, so an empty table means
						// another poll.
						if (table.getItemCount() > 0) {
							table.setSelection(0);
							// Setting the selection from code sends no Selection event, so one is
							// sent by hand for the dialog to take the pick and enable OK.
							table.notifyListeners(SWT.Selection, new Event());
							// If OK stays disabled, the dialog is closed instead, and the
							// assertion after the click fails rather than the test waiting.
							answered[0] = UiRobot.isEnabled(dialog, IDialogConstants.OK_ID);
							if (answered[0]) {
								UiRobot.press(dialog, IDialogConstants.OK_ID);
							} else {
								dialog.close();
							}
							return;
						}
						if (System.currentTimeMillis() > end) {
							dialog.close();
							return;
						}
					}
				}
				// Another poll 100 ms later, only while the deadline is not past.
				if (System.currentTimeMillis() < end) {
					display.timerExec(100, this);
				}
			}
		});
		// "Clerk enters the invoice " is 25 characters, so + 25 is the first icon after step 1's
		// text, the window icon.
		int icon = fx.offsetOf("Clerk enters the invoice \ufffc") + 25;
		Point p = fx.text().getLocationAtOffset(icon);
		Event down = new Event();
		down.x = p.x + 3;
		down.y = p.y + 3;
		down.button = 1;
		// Only a mouse down is sent; it is enough to open the picker.
		fx.text().notifyListeners(SWT.MouseDown, down);
		UseCaseEditorFixture.flush();
		assertTrue(answered[0]);
		assertNotNull(fx.step1.getScreen());
		// The step's screen is the element loaded from the screens file made above.
		assertEquals("login.screens", fx.step1.getScreen().eResource().getURI().lastSegment());

		// hovering the icon shows the screen's picture: the hover the editor's viewer has for that
		// offset (what its hover manager asks on a mouse hover) and the control it makes
		java.lang.reflect.Method getTextHover = org.eclipse.jface.text.TextViewer.class.getDeclaredMethod("getTextHover", int.class, int.class);
		getTextHover.setAccessible(true);
		// The default state mask is the one for a hover with no modifier key held.
		ITextHover hover = (ITextHover) getTextHover.invoke(fx.viewer(), icon, ITextViewerExtension2.DEFAULT_HOVER_STATE_MASK);
		IRegion region = hover.getHoverRegion(fx.viewer(), icon);
		assertEquals(icon, region.getOffset());
		// the hover manager shows no hover for blank information
		assertTrue(hover.getHoverInfo(fx.viewer(), region).trim().length() > 0);
		// The control is made with the editor's shell as its parent and is cast to the preview
		// dialog below.
		IInformationControl control = ((ITextHoverExtension) hover).getHoverControlCreator().createInformationControl(fx.text().getShell());
		control.setVisible(true);
		UseCaseEditorFixture.flush();
		PopupScreenDialog popup = (PopupScreenDialog) control;
		// nothing to preview beside step 2's greyed icon
		assertEquals(null, hover.getHoverRegion(fx.viewer(), fx.offsetOf("System stores the invoice \ufffc") + 26));
		assertNotNull("no screen preview", popup);
		Label picture = null;
		// The label that holds an image is the screen's picture; with several such labels, the
		// last one is kept.
		for (Label label : UiRobot.all(popup.getShell(), Label.class)) {
			if (label.getImage() != null) {
				picture = label;
			}
		}
		assertEquals(40, picture.getImage().getBounds().width);
		assertEquals(30, picture.getImage().getBounds().height);
	}
}
