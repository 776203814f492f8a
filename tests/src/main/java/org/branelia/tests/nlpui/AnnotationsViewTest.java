/*
 * Drives the Annotations view through NlpUi. UC1 is handed to the view as if selected in the tools
 * chains view, and the test waits until its texts are listed. After step1's text is picked, the
 * "Select all" entry of the types menu fills the details table. Private view and wizard members
 * are reached by name through NlpUi.field and NlpUi.call, so renaming them breaks the test. Each
 * wizard is answered by a UiRobot callback that records into checks and closes the dialog on
 * error. settle runs before each menu rebuild so the table reflects the last change.
 */
package org.branelia.tests.nlpui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.viewers.ListViewer;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.StyledText;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.RGB;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.MenuItem;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.ISelectionListener;
import org.eclipse.ui.IViewPart;
import org.branelia.model.annotation.InOutEnum;
import org.branelia.model.text.AnnotatedText;
import org.branelia.model.text.TextAnnotation;
import org.branelia.model.text.TextFactory;
import org.branelia.nlp.ui.views.AnnotationsColorsRegister;
import org.branelia.tests.nlp.NlpTestModel;
import org.branelia.tests.ui.UiRobot;
import org.junit.AfterClass;
import org.junit.Test;

/**
 * The Annotations view of the NLP perspective lists the texts of the chosen use case and the
 * annotations of the chosen text (sorted by start offset), and adds, edits and deletes one with the
 * annotation wizard.
 */
public class AnnotationsViewTest {

	/**
	 * Opening a view switches to the NLP perspective, so the earlier perspective is restored once
	 * after the class.
	 */
	@AfterClass
	public static void restorePerspective() {
		NlpUi.restorePerspective();
	}


	/**
	 * Builds an OUT annotation with the given type and span, not yet attached to any text.
	 */
	private static TextAnnotation annotation(String type, int offset, int length) {
		TextAnnotation a = TextFactory.eINSTANCE.createTextAnnotation();
		a.setType(type);
		a.setIn_outType(InOutEnum.OUT);
		a.setOffset(offset);
		a.setLength(length);
		return a;
	}

	/**
	 * Each row becomes "type@start-end" from columns 0, 2 and 3, for example "Sentence@0-29".
	 */
	private static List<String> rows(TableViewer details) {
		List<String> rows = new ArrayList<String>();
		for (TableItem item : details.getTable().getItems()) {
			rows.add(item.getText(0) + "@" + item.getText(2) + "-" + item.getText(3));
		}
		return rows;
	}

	@Test
	public void inspectAddEditAndDeleteAnnotation() throws Exception {
		final NlpTestModel m = new NlpTestModel("nlpUiAnnotations");
		final AnnotatedText text = m.step1.getDescription(); // "The clerk enters the invoice."
		m.run(() -> {
			// The text "The clerk enters the invoice." has 29 characters, so the sentence spans
			// all of it. The token at 4 with length 5 covers "clerk".
			text.addTextAnnotation(annotation("Sentence", 0, 29));
			text.addTextAnnotation(annotation("Token", 4, 5));
		});
		IViewPart view = NlpUi.view("org.branelia.nlp.ui.annotationsView");
		IViewPart tools = NlpUi.view("org.branelia.nlp.ui.toolsChainsView");
		((ISelectionListener) view).selectionChanged(tools, new StructuredSelection(m.uc1));
		ListViewer texts = NlpUi.field(view, "availableTextsViewer");
		// The texts list fills from a refresh, so the event loop runs for up to 30 s until three
		// or more items appear.
		assertTrue(NlpUi.waitFor(() -> texts.getList().getItemCount() >= 3, 30000));
		NlpUi.settle(view);
		texts.setSelection(new StructuredSelection(text));
		Menu menu = NlpUi.call(view, "createAvailableAnnotationsTypesMenu", new Class<?>[] { Point.class }, new Point(0, 0));
		// Item 0 is "Select all". Choosing it shows annotations of every type in the details
		// table.
		menu.getItem(0).notifyListeners(SWT.Selection, new Event()); // Select all
		menu.dispose();
		TableViewer details = NlpUi.field(view, "annotationsDetails");
		// by start offset: the sentence (0-29) before the token (4-9), though its end is later
		assertEquals("[Sentence@0-29, Token@4-9]", rows(details).toString());
		// A header click sorts by that column. By end offset, 9 comes before 29, so the token
		// comes first; column 2 then restores start order.
		details.getTable().getColumn(3).notifyListeners(SWT.Selection, new Event()); // endOffset
		assertEquals("[Token@4-9, Sentence@0-29]", rows(details).toString());
		details.getTable().getColumn(2).notifyListeners(SWT.Selection, new Event()); // startOffset
		assertEquals("[Sentence@0-29, Token@4-9]", rows(details).toString());
		RGB colour = AnnotationsColorsRegister.getColor("Token").getRGB();
		// The brightest channel must exceed 100, so the token's colour is not near black.
		assertTrue("a visible colour", Math.max(colour.red, Math.max(colour.green, colour.blue)) > 100);

		// add: select "invoice" in the text, "Add Annotation" from the text's menu, the wizard
		StyledText area = NlpUi.field(view, "textArea");
		// The range 21 to 28 selects "invoice" (offsets 21 to 27). The wizard starts from this
		// span.
		area.setSelection(21, 28);
		final List<String> checks = new ArrayList<String>();
		// The robot is registered before the menu item fires, because a WizardDialog blocks by
		// default until it closes.
		UiRobot robot = new UiRobot().whenShown(WizardDialog.class, w -> {
			try {
				IWizardPage page = ((WizardDialog) w).getCurrentPage();
				Combo type = NlpUi.field(page, "annType");
				Text start = NlpUi.field(page, "annStartOffset");
				Text length = NlpUi.field(page, "annLength");
				Text end = NlpUi.field(page, "annEndOffset");
				// The page opens with an empty type, so the first check is "Type should not be
				// empty./false" with Finish disabled.
				checks.add(page.getErrorMessage() + "/" + UiRobot.isEnabled(w, IDialogConstants.FINISH_ID));
				// With start 21, a length of 3 must move the end to 24, giving "21-24". A length
				// of 7 and a type then make the page valid, giving "null/true".
				length.setText("3");
				checks.add(start.getText() + "-" + end.getText());
				length.setText("7");
				type.setText("BusinessObject");
				checks.add(page.getErrorMessage() + "/" + UiRobot.isEnabled(w, IDialogConstants.FINISH_ID));
				UiRobot.press(w, IDialogConstants.FINISH_ID);
			} catch (Exception e) {
				checks.add(e.toString());
				w.close();
			}
		});
		menu = NlpUi.call(view, "createSelectedTextMenu", new Class<?>[] { Point.class }, new Point(0, 0));
		MenuItem add = menu.getItem(0);
		assertEquals("Add Annotation", add.getText());
		assertTrue(add.isEnabled());
		add.notifyListeners(SWT.Selection, new Event());
		menu.dispose();
		assertTrue(robot.done());
		assertEquals("[Type should not be empty./false, 21-24, null/true]", checks.toString());
		assertEquals(1, text.getTextAnnotations("BusinessObject").size());
		final TextAnnotation added = text.getTextAnnotations("BusinessObject").getTextAnnotation(0);
		assertEquals(21, added.getOffset());
		assertEquals(7, added.getLength());
		// The wizard adds the annotation as IN and puts the covered text "invoice" into its
		// "string" feature.
		assertEquals(InOutEnum.IN, added.getIn_outType());
		assertEquals("invoice", added.getFeatures().get("string"));

		// edit: open (double-click) its row, change the type and make it OUT
		NlpUi.settle(view);
		menu = NlpUi.call(view, "createAvailableAnnotationsTypesMenu", new Class<?>[] { Point.class }, new Point(0, 0));
		menu.getItem(0).notifyListeners(SWT.Selection, new Event());
		menu.dispose();
		details.setSelection(new StructuredSelection(added));
		robot = new UiRobot().whenShown(WizardDialog.class, w -> {
			try {
				IWizardPage page = ((WizardDialog) w).getCurrentPage();
				Combo type = NlpUi.field(page, "annType");
				Combo inOut = NlpUi.field(page, "in_outType");
				checks.add(type.getText() + "/" + inOut.getText());
				type.setText("Product");
				// Index 1 of the in/out combo is the OUT entry, as the assertion below shows.
				inOut.select(1);
				UiRobot.press(w, IDialogConstants.FINISH_ID);
			} catch (Exception e) {
				checks.add(e.toString());
				w.close();
			}
		});
		// DefaultSelection on the table is the double-click event, which opens the edit wizard for
		// the selected row.
		details.getTable().notifyListeners(SWT.DefaultSelection, new Event());
		assertTrue(robot.done());
		// The add wizard wrote three entries, so index 3 is the edit wizard's first observation:
		// the values it was opened with.
		assertEquals("BusinessObject/IN", checks.get(3));
		assertEquals("Product", added.getType());
		assertEquals(InOutEnum.OUT, added.getIn_outType());
		// The edit changes the type and direction but keeps the offset.
		assertEquals(21, added.getOffset());

		// delete: DEL on its row
		NlpUi.settle(view);
		menu = NlpUi.call(view, "createAvailableAnnotationsTypesMenu", new Class<?>[] { Point.class }, new Point(0, 0));
		menu.getItem(0).notifyListeners(SWT.Selection, new Event());
		menu.dispose();
		details.setSelection(new StructuredSelection(added));
		Event del = new Event();
		del.keyCode = SWT.DEL;
		// A KeyUp carrying the DEL key code deletes the selected row's annotation, so both the
		// model and the table are checked.
		details.getTable().notifyListeners(SWT.KeyUp, del);
		assertTrue(text.getTextAnnotations("Product").size() == 0);
		assertFalse(rows(details).toString().contains("Product"));
	}
}
