/*
 * Runs the requirement import wizard without blocking. Each test opens it over the workbench
 * shell, fills its pages by finding widgets and sending them Selection events, and presses the
 * dialog buttons through UiRobot. The helpers expect four pages in turn: a source page (file path
 * or clipboard), a page where the type is chosen and text is marked, a summary page, and a target
 * page with a tree. finishInMainModule must be called while the summary page is current. Both
 * tests share one project made once for the class and check what was added to its main module.
 */
package org.branelia.tests.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import org.branelia.model.Artifact;
import org.branelia.model.actor.Actor;
import org.branelia.model.businessobject.BusinessObject;
import org.branelia.model.module.Module;
import org.branelia.model.project.UCProject;
import org.branelia.model.usecase.Step;
import org.branelia.model.usecase.UseCase;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.StyledText;
import org.eclipse.swt.dnd.Clipboard;
import org.eclipse.swt.dnd.TextTransfer;
import org.eclipse.swt.dnd.Transfer;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.MenuItem;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.ui.IImportWizard;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.wizards.IWizardDescriptor;
import org.junit.BeforeClass;
import org.junit.Test;
import org.osgi.framework.FrameworkUtil;

/** File > Import > Requirement from Text, from a file and from the clipboard, into the main module. */
public class ImportReqsWizardTest {

	/**
	 * Shared by both tests, so artifacts from one stay in the main module for the other; lookups
	 * use distinct IDs and names.
	 */
	private static UCProject ucp;

	@BeforeClass
	public static void createProject() throws Exception {
		// Created once for the whole class, not before each test.
		ucp = UcProjectWizardDriver.create("importProject");
	}

	@Test
	public void useCaseFromTextFileWithAutomark() throws Exception {
		// The wizard takes a path typed into its first page, so the bundled sample is copied to a
		// temporary file first.
		File file = File.createTempFile("usecase", ".txt");
		try (InputStream in = FrameworkUtil.getBundle(getClass()).getEntry("org/branelia/tests/ui/usecase.txt").openStream()) {
			Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
		}
		WizardDialog dialog = open();
		UiRobot.type(dialog.getCurrentPage().getControl(), file.getAbsolutePath());
		next(dialog);
		automark(dialog);
		next(dialog);
		finishInMainModule(dialog);

		// Looked up by the ID the sample text gives the use case.
		UseCase uc = (UseCase) mainModule().getArtifactById("UC7");
		assertEquals("Register a customer", uc.getName().getContents());
		assertEquals("The clerk registers a new customer.", uc.getDescription().getContents());
		assertEquals("Only for new customers.", uc.getNotes().getContents());
		assertSame(ucp.getProject().getRequirementSpecification().getUserLevel(), uc.getLevel());
		assertEquals(3, uc.getMainScenario().getSteps().size());
		Step second = uc.getMainScenario().getSteps().get(1);
		// The step descriptions are expected with a leading space, as the importer leaves them.
		assertEquals(" System shows the empty form.", second.getDescription().getContents());
		assertEquals(" System fills in the date.", second.getScenario().getSteps().get(0).getDescription().getContents());
		// step 3 after step 2.1.1 goes back up two levels
		assertEquals(" System fills in the time.", second.getScenario().getSteps().get(0).getScenario().getSteps().get(0).getDescription().getContents());
		// The extension must hang both from step 2 and from the use case's own list; trim allows
		// whitespace around its description.
		assertEquals(1, second.getExtensions().size());
		assertEquals("The form cannot be opened.", second.getExtensions().get(0).getDescription().getContents().trim());
		assertTrue(uc.getExtensions().contains(second.getExtensions().get(0)));
		// 9.a extends no step: it and its step are left out
		assertEquals(1, uc.getExtensions().size());
	}

	@Test
	public void actorFromClipboardWithManualMarksAndBusinessObjectWithAutomark() throws Exception {
		// The clipboard is filled before the wizard opens, since the clipboard source reads from
		// it.
		setClipboard("Our customer is Mary.\nShe buys tickets at the desk.\n");
		WizardDialog dialog = open();
		fromClipboard(dialog);
		next(dialog);
		chooseType(dialog, 0); // actor
		StyledText text = UiRobot.all(dialog.getCurrentPage().getControl(), StyledText.class).get(0);
		// Each mark finds its words in the page's StyledText, so the phrase must occur in the
		// clipboard text, and the first occurrence is used.
		mark(dialog, text, "Mary", "Mark as Name");
		mark(dialog, text, "She buys tickets at the desk.", "Mark as Description");
		next(dialog);
		finishInMainModule(dialog);
		// The actor text carries no ID, so the actor is found by its name.
		Actor actor = (Actor) findByName("Mary");
		assertEquals("She buys tickets at the desk.", actor.getDescription().getContents());
		assertSame(mainModule(), actor.getModule());

		// The labelled lines give automark the ID, name and description to mark without manual
		// selection.
		setClipboard("ID: BO3\nName: Ticket\nDescription: A seat at one show.\n");
		dialog = open();
		fromClipboard(dialog);
		next(dialog);
		chooseType(dialog, 1); // business object
		automark(dialog);
		next(dialog);
		finishInMainModule(dialog);
		BusinessObject ticket = (BusinessObject) mainModule().getArtifactById("BO3");
		assertEquals("Ticket", ticket.getName().getContents());
		assertEquals("A seat at one show.", ticket.getDescription().getContents());
	}

	private static Module mainModule() {
		return ucp.getProject().getRequirementSpecification().getModuleMain();
	}

	/**
	 * Scans the main module's artifacts in order and returns the first whose name text matches;
	 * otherwise fails the test instead of returning null.
	 */
	private static Artifact findByName(String name) {
		for (Artifact artifact : mainModule().getArtifacts()) {
			if (name.equals(artifact.getName().getContents())) {
				return artifact;
			}
		}
		throw new AssertionError("no artifact " + name);
	}

	/**
	 * Builds the wizard from the import wizard registry and initialises it with the project as the
	 * selection; without the registration the test fails at once.
	 */
	private static WizardDialog open() throws Exception {
		IWizardDescriptor descriptor = PlatformUI.getWorkbench().getImportWizardRegistry()
				.findWizard("org.branelia.ui.importWizards.ImportReqsWizard");
		assertNotNull("import wizard registered", descriptor);
		IImportWizard wizard = (IImportWizard) descriptor.createWizard();
		wizard.init(PlatformUI.getWorkbench(), new StructuredSelection(ucp.getIProject()));
		WizardDialog dialog = new WizardDialog(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell(), wizard);
		// With blocking off, open returns at once, so the test keeps control and drives the pages
		// itself.
		dialog.setBlockOnOpen(false);
		dialog.open();
		return dialog;
	}

	private static void next(WizardDialog dialog) {
		UiRobot.press(dialog, IDialogConstants.NEXT_ID);
	}

	/**
	 * Puts the text on the clipboard as plain text, then frees the SWT Clipboard handle.
	 */
	private static void setClipboard(String text) {
		Clipboard clipboard = new Clipboard(Display.getCurrent());
		clipboard.setContents(new Object[] { text }, new Transfer[] { TextTransfer.getInstance() });
		clipboard.dispose();
	}

	/**
	 * Turns the Text File button off and Clipboard on. States set by code fire no events, so only
	 * the Clipboard button is then notified by hand.
	 */
	private static void fromClipboard(WizardDialog dialog) {
		UiRobot.find(dialog.getCurrentPage().getControl(), Button.class, b -> "Text File".equals(b.getText()))
				.setSelection(false);
		Button clipboard = UiRobot.find(dialog.getCurrentPage().getControl(), Button.class,
				b -> "Clipboard".equals(b.getText()));
		clipboard.setSelection(true);
		clipboard.notifyListeners(SWT.Selection, new Event());
	}

	/**
	 * Picks the artifact type by index in the page's first Combo; the calls use 0 for an actor and
	 * 1 for a business object.
	 */
	private static void chooseType(WizardDialog dialog, int index) {
		Combo type = UiRobot.all(dialog.getCurrentPage().getControl(), Combo.class).get(0);
		type.select(index);
		type.notifyListeners(SWT.Selection, new Event());
	}

	/**
	 * Automark asks for confirmation in a MessageDialog. The robot presses OK, flush handles the
	 * queued UI events, and done proves the dialog was seen.
	 */
	private static void automark(WizardDialog dialog) {
		UiRobot robot = new UiRobot().whenShown(MessageDialog.class, d -> UiRobot.press(d, IDialogConstants.OK_ID));
		UiRobot.find(dialog.getCurrentPage().getControl(), Button.class, b -> "Automark".equals(b.getText()))
				.notifyListeners(SWT.Selection, new Event());
		UiRobot.flush();
		assertTrue("automark confirmed", robot.done());
	}

	/** Selects the words in the text and chooses the item of the page's right-click menu. */
	private static void mark(WizardDialog dialog, StyledText text, String words, String menuItem) throws Exception {
		int start = text.getText().indexOf(words);
		text.setSelection(start, start + words.length());
		IWizardPage page = dialog.getCurrentPage();
		// The page's private createMarkersMenu builds the right-click menu and is called by
		// reflection with a point, so no real mouse click is needed.
		Method createMenu = page.getClass().getDeclaredMethod("createMarkersMenu", Point.class);
		createMenu.setAccessible(true);
		Menu menu = (Menu) createMenu.invoke(page, new Point(0, 0));
		// Fires every item with the given label, then disposes the menu, which was built only for
		// this call.
		for (MenuItem item : menu.getItems()) {
			if (menuItem.equals(item.getText())) {
				item.notifyListeners(SWT.Selection, new Event());
			}
		}
		menu.dispose();
	}

	/**
	 * Checks the summary page is complete and shows its error message if not. Then moves to the
	 * target page, selects the first tree item (the main module, as the later lookups assume) and
	 * presses Finish.
	 */
	private static void finishInMainModule(WizardDialog dialog) {
		assertTrue("summary complete: " + dialog.getCurrentPage().getErrorMessage(), dialog.getCurrentPage().isPageComplete());
		next(dialog);
		Tree tree = UiRobot.all(dialog.getCurrentPage().getControl(), Tree.class).get(0);
		tree.setSelection(tree.getItem(0));
		tree.notifyListeners(SWT.Selection, new Event());
		UiRobot.press(dialog, IDialogConstants.FINISH_ID);
	}
}
