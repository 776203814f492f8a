/*
 * Opens a use case the way a user does, by selecting it in the UC Navigator view and sending the
 * tree the event a double-click gives. It then checks the full text the editor shows, its title
 * and the selected name. An actor, a business object and a module are opened through the fixture
 * and their texts checked too. Each kind opens in its own editor, four in all.
 */
package org.branelia.tests.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.branelia.ui.texteditor.editor.TextEditor;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Event;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.navigator.CommonNavigator;
import org.eclipse.ui.navigator.CommonViewer;
import org.junit.After;
import org.junit.Test;

/** A use case opened from the UC Navigator, an actor, a business object and a module show their fields. */
public class OpenArtifactsTest {

	private UseCaseEditorFixture fx;

	@After
	public void close() throws Exception {
		fx.close();
	}

	@Test
	public void opensEachArtifactKindWithItsFields() throws Exception {
		fx = new UseCaseEditorFixture("EditorOpen");
		IWorkbenchPage page = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage();
		CommonNavigator navigator = (CommonNavigator) page.showView("org.branelia.ui.navigator.views.UCNavigator");
		CommonViewer tree = navigator.getCommonViewer();
		// Expanded first so that the use case's tree item exists when it is selected and revealed.
		tree.expandAll();
		tree.setSelection(new StructuredSelection(fx.useCase), true);
		UseCaseEditorFixture.flush();
		Event doubleClick = new Event();
		doubleClick.item = tree.getTree().getSelection()[0];
		// DefaultSelection is the event SWT sends a tree for a double-click on an item.
		tree.getTree().notifyListeners(SWT.DefaultSelection, doubleClick);
		UseCaseEditorFixture.flush();

		IEditorPart active = page.getActiveEditor();
		// On failure, the message gives the opened input, the selection, the project's members,
		// whether project.storage exists and the project's location.
		assertTrue("the navigator opened " + active.getEditorInput().getToolTipText() + " for " + tree.getStructuredSelection() + " / " + java.util.Arrays.toString(fx.project.getIProject().members()) + fx.project.getIProject().getFile("project.storage").exists() + fx.project.getIProject().getLocation(), active instanceof TextEditor);
		fx.editor = (TextEditor) active;
		String id = fx.useCase.getId();
		// Each step line ends with its two icons as object replacement characters; empty
		// Description, Extensions and Notes still show their labels.
		assertEquals("Use case: #" + id + "\nRegister invoice\n\t- Level: USER\n\t- Main Actor: MAIN:Clerk\n"
				+ "Description:\n\nMain Scenario:\n\t1 Clerk enters the invoice \ufffc\ufffc\n\t2 System stores the invoice \ufffc\ufffc\n"
				+ "Extensions:\nNotes:\n\n", fx.text().getText());
		assertEquals("Register invoice", fx.editor.getPartName());
		// the name starts selected, ready to be typed over
		assertEquals("Register invoice", fx.text().getSelectionText());

		fx.open(fx.clerk);
		assertEquals("Actor: #" + fx.clerk.getId() + "\nClerk\nDescription:\n\n", fx.text().getText());
		fx.open(fx.invoice);
		assertEquals("Business object: #" + fx.invoice.getId() + "\nInvoice\nDescription:\nA bill to pay\n", fx.text().getText());
		fx.open(fx.billing);
		assertEquals("Module: #" + fx.billing.getId() + "\nBilling\nDescription:\n\n", fx.text().getText());
		// One editor per artifact, so no open reused another's editor.
		assertEquals(4, page.getEditorReferences().length);
	}
}
