/*
 * Drives the Translation view by setting its from, to and part-of-speech combos and its text
 * field, then pressing its Translate button and reading the result table's rows. translate first
 * asserts that both language codes resolve to languages. The test covers Polish to English with a
 * verb and with "All", English to Polish with a noun, and no rows when source and target are the
 * same.
 */
package org.branelia.tests.nlpui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.viewers.ComboViewer;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.IViewPart;
import org.branelia.nlp.core.dictionaries.DictionaryWord.POS;
import org.branelia.nlp.core.languages.Language;
import org.branelia.nlp.core.languages.LanguagesManager;
import org.branelia.tests.ui.UiRobot;
import org.junit.AfterClass;
import org.junit.Test;

/**
 * The Translation view of the NLP perspective translates a Polish word to English and an
 * English word to Polish with the dictionaries of the Polish and English bundles.
 */
public class TranslationViewTest {

	@AfterClass
	public static void restorePerspective() {
		NlpUi.restorePerspective();
	}


	/**
	 * pos is an Object because the combo is given either a POS constant or the string "All", and
	 * the value is selected as given.
	 */
	private static List<String> translate(IViewPart view, String from, String to, String word, Object pos)
			throws Exception {
		Language fromLang = LanguagesManager.getInstance().getLanguage(from);
		Language toLang = LanguagesManager.getInstance().getLanguage(to);
		assertNotNull(from, fromLang);
		assertNotNull(to, toLang);
		((ComboViewer) NlpUi.field(view, "fromCombo")).setSelection(new StructuredSelection(fromLang));
		((ComboViewer) NlpUi.field(view, "toCombo")).setSelection(new StructuredSelection(toLang));
		((ComboViewer) NlpUi.field(view, "posCombo")).setSelection(new StructuredSelection(pos));
		((Text) NlpUi.field(view, "text")).setText(word);
		// The Translate button is found among the children of the text field's parent, by its
		// label.
		Button button = UiRobot.find(((Text) NlpUi.field(view, "text")).getParent(), Button.class,
				b -> "Translate".equals(b.getText()));
		// The rows are read right after the event, so the handler must have filled the table by
		// the time it returns.
		button.notifyListeners(SWT.Selection, new Event());
		List<String> result = new ArrayList<String>();
		for (TableItem item : ((TableViewer) NlpUi.field(view, "resultViewer")).getTable().getItems()) {
			result.add(item.getText());
		}
		return result;
	}

	@Test
	public void translatePolishToEnglishAndEnglishToPolish() throws Exception {
		IViewPart view = NlpUi.view("org.branelia.nlp.ui.translationView");
		assertEquals("[record, save, write down]", translate(view, "pl", "en", "zapisywać", POS.VERB).toString());
		// "All": the word is lemmatised for each part of speech first (klienta -> klient)
		assertEquals("[client, customer]", translate(view, "pl", "en", "klienta", "All").toString());
		List<String> polish = translate(view, "en", "pl", "invoice", POS.NOUN);
		assertEquals("[faktura]", polish.toString());
		// English to English yields no rows at all.
		assertTrue(translate(view, "en", "en", "invoice", POS.NOUN).isEmpty());
	}
}
