/*
 * Builds a view that translates one word from one language to another. createPartControl lays out
 * two language combos, a word field, a part-of-speech combo, a Translate button and a result
 * table, then calls initContents to fill the combos and pick default selections. Pressing the
 * button runs translate, which reads the current selections and lemmatizes the word with the
 * source language's lemma dictionary. It then asks TranslationsDictionariesProvider for
 * translations and shows them sorted in the table. With "All" chosen it lemmatizes once per part
 * of speech and merges the translations of every lemma found.
 */
package org.branelia.nlp.ui.views;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.ComboViewer;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.part.ViewPart;
import org.branelia.nlp.core.dictionaries.DictionariesManager;
import org.branelia.nlp.core.dictionaries.DictionaryWord.POS;
import org.branelia.nlp.core.dictionaries.LemmaDictionary;
import org.branelia.nlp.core.dictionaries.TranslationsDictionariesProvider;
import org.branelia.nlp.core.languages.Language;
import org.branelia.nlp.core.languages.LanguagesManager;

public class TranslationView extends ViewPart {

	private ComboViewer fromCombo;
	private ComboViewer toCombo;
	private Text		text;
	/**
	 * Holds the String "All" plus four POS constants, set in initContents; translate treats "All"
	 * as a request to search every part of speech.
	 */
	private ComboViewer posCombo;

	/**
	 * Receives a sorted List of translation strings, or an empty array when the inputs are
	 * incomplete or the two languages are the same.
	 */
	private TableViewer resultViewer;

	public TranslationView() {
	}

	@Override
	public void createPartControl(Composite parent) {
		Composite comp = new Composite(parent, SWT.NONE);

		GridLayout layout = new GridLayout();
		layout.makeColumnsEqualWidth = false;
		layout.numColumns = 2;
		comp.setLayout(layout);

		// from lang
		Label label = new Label(comp, SWT.NONE);
		label.setText("From Language:");

		fromCombo = new ComboViewer(comp, SWT.DROP_DOWN | SWT.READ_ONLY);
		GridData layoutData = new GridData(GridData.FILL_HORIZONTAL);
		fromCombo.getCombo().setLayoutData(layoutData);
		// When the input is a List, NONE_LANGUAGE and UNIFORM_LANGUAGE are dropped so they never
		// appear as choices; any other input falls back to the default array handling.
		fromCombo.setContentProvider(new ArrayContentProvider() {
			@Override
			public Object[] getElements(Object inputElement) {
				if (inputElement instanceof List<?>) {
					List<Object> objects = new ArrayList<Object>();
					List<Object> inputList = (List<Object>) inputElement;
					for (Object object : inputList) {
						if (!object.equals(Language.NONE_LANGUAGE)
								&& !object.equals(Language.UNIFORM_LANGUAGE))
							objects.add(object);
					}
					return objects.toArray();
				}
				return super.getElements(inputElement);
			}
		});
		fromCombo.setLabelProvider(new LabelProvider() {
			@Override
			public String getText(Object element) {
				Language lang = (Language) element;
				return lang.getName();
			}

			@Override
			public Image getImage(Object element) {
				Language lang = (Language) element;
				return lang.getImage();
			}
		});

		// to lang
		label = new Label(comp, SWT.NONE);
		label.setText("To Language:");

		toCombo = new ComboViewer(comp, SWT.DROP_DOWN | SWT.READ_ONLY);
		layoutData = new GridData(GridData.FILL_HORIZONTAL);
		toCombo.getCombo().setLayoutData(layoutData);
		// Same filter as the source combo, so both combos list the same entries in the same order,
		// which the opposite default selections in initContents depend on.
		toCombo.setContentProvider(new ArrayContentProvider() {
			@Override
			public Object[] getElements(Object inputElement) {
				if (inputElement instanceof List<?>) {
					List<Object> objects = new ArrayList<Object>();
					List<Object> inputList = (List<Object>) inputElement;
					for (Object object : inputList) {
						if (!object.equals(Language.NONE_LANGUAGE)
								&& !object.equals(Language.UNIFORM_LANGUAGE))
							objects.add(object);
					}
					return objects.toArray();
				}
				return super.getElements(inputElement);
			}
		});
		toCombo.setLabelProvider(new LabelProvider() {
			@Override
			public String getText(Object element) {
				Language lang = (Language) element;
				return lang.getName();
			}

			@Override
			public Image getImage(Object element) {
				Language lang = (Language) element;
				return lang.getImage();
			}
		});

		// word
		label = new Label(comp, SWT.NONE);
		label.setText("Word:");

		text = new Text(comp, SWT.BORDER | SWT.SINGLE | SWT.FLAT);
		layoutData = new GridData(GridData.FILL_HORIZONTAL);
		text.setLayoutData(layoutData);

		// part of speech
		label = new Label(comp, SWT.NONE);
		label.setText("PoS:");

		posCombo = new ComboViewer(comp, SWT.DROP_DOWN | SWT.READ_ONLY);
		layoutData = new GridData(GridData.FILL_HORIZONTAL);
		posCombo.getCombo().setLayoutData(layoutData);
		posCombo.setContentProvider(new ArrayContentProvider());
		posCombo.setLabelProvider(new LabelProvider());

		// translate button
		Button translateButton = new Button(comp, SWT.PUSH);
		translateButton.setText("Translate");
		layoutData = new GridData(GridData.FILL_HORIZONTAL);
		layoutData.horizontalSpan = 2;
		translateButton.setLayoutData(layoutData);
		translateButton.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				translate();
			}
		});

		// result area
		label = new Label(comp, SWT.NONE);
		label.setText("Results:");
		layoutData = new GridData(GridData.FILL_HORIZONTAL);
		layoutData.horizontalSpan = 2;
		label.setLayoutData(layoutData);

		resultViewer = new TableViewer(comp, SWT.SINGLE | SWT.BORDER);
		layoutData = new GridData(GridData.FILL_BOTH);
		layoutData.horizontalSpan = 2;
		resultViewer.getTable().setLayoutData(layoutData);
		resultViewer.setLabelProvider(new LabelProvider());
		resultViewer.setContentProvider(new ArrayContentProvider());

		initContents();
	}

	protected void translate() {
		Language langFrom = getLanguage(fromCombo);
		Language langTo = getLanguage(toCombo);
		String word = text.getText();
		Object pos = getSelected(posCombo);

		// The languages are compared by reference. An empty word, a missing selection or the same
		// language in both combos clears the table instead of translating.
		if (langFrom != null && langTo != null && !word.equals("")
				&& langFrom != langTo) {

			if (pos != null && !pos.equals("All")) {
				// lemmatize
				LemmaDictionary lemmaDict = (LemmaDictionary) DictionariesManager
						.getInstance().getDictionary(langFrom.getId(),
								LemmaDictionary.class);

				if (lemmaDict != null) {
					// If the dictionary has no lemma for this form, or no lemma dictionary exists
					// for the source language, the word is looked up exactly as typed.
					String lemma = lemmaDict.getLemma(word, pos.toString());
					if (lemma != null)
						word = lemma;
				}

				// translate
				Set<String> result = TranslationsDictionariesProvider
						.getInstance().translate(word, langFrom.getId(),
								langTo.getId(), pos.toString());

				// The set is copied into a list because a set cannot be sorted in place;
				// Collections.sort uses natural String order, so uppercase entries sort before
				// lowercase ones.
				List<String> resultSorted = new ArrayList<String>();
				resultSorted.addAll(result);
				Collections.sort(resultSorted);

				// add to viewer
				resultViewer.setInput(resultSorted);
			} else {
				pos = null;
				Set<String> result = new HashSet<String>();

				// lemmatize nouns
				LemmaDictionary lemmaDict = (LemmaDictionary) DictionariesManager
						.getInstance().getDictionary(langFrom.getId(),
								LemmaDictionary.class);

				// Without a lemma dictionary this branch translates nothing and the table ends up
				// empty. This differs from the single part-of-speech branch, which falls back to
				// the raw word.
				if (lemmaDict != null) {
					String lemma = lemmaDict.getLemma(word,
							POS.NOUN.toString());
					// All four calls add to the same set, so a translation reached through several
					// lemmas is listed once. A part of speech with no lemma adds nothing.
					translateForPoS(langFrom, langTo, result, lemma);

					// lemmatize verbs
					lemma = lemmaDict.getLemma(word, POS.VERB.toString());
					translateForPoS(langFrom, langTo, result, lemma);

					// lemmatize adjectives
					lemma = lemmaDict.getLemma(word, POS.ADJECTIVE.toString());
					translateForPoS(langFrom, langTo, result, lemma);

					// lemmatize adverbs
					lemma = lemmaDict.getLemma(word, POS.ADVERB.toString());
					translateForPoS(langFrom, langTo, result, lemma);
				}

				List<String> resultSorted = new ArrayList<String>();
				resultSorted.addAll(result);
				Collections.sort(resultSorted);

				// add to viewer
				resultViewer.setInput(resultSorted);
			}
		} else {
			// An empty array rather than null, so ArrayContentProvider simply shows an empty
			// table.
			resultViewer.setInput(new Object[0]);
		}
	}

	/**
	 * Translates the lemma with the three-argument translate, which takes no part-of-speech
	 * argument, and merges the hits into the caller's shared set. A null lemma is skipped.
	 */
	private void translateForPoS(Language langFrom, Language langTo,
			Set<String> result, String lemma) {
		if (lemma != null) {
			Set<String> localResult = TranslationsDictionariesProvider
					.getInstance().translate(lemma, langFrom.getId(),
							langTo.getId());
			result.addAll(localResult);
		}
	}

	/**
	 * Returns the first element of the combo's selection, which is null when nothing is selected.
	 */
	private Object getSelected(ComboViewer combo) {
		IStructuredSelection sel = (IStructuredSelection) combo.getSelection();
		if (sel != null) {
			return sel.getFirstElement();
		} else {
			return null;
		}
	}

	/**
	 * The cast holds because the language combos are only ever given the Language list from
	 * LanguagesManager.
	 */
	private Language getLanguage(ComboViewer combo) {
		IStructuredSelection sel = (IStructuredSelection) combo.getSelection();
		if (sel != null) {
			return (Language) sel.getFirstElement();
		} else {
			return null;
		}
	}

	private void initContents() {
		fromCombo.setInput(LanguagesManager.getInstance()
				.getAvailableLanguages());
		// The source defaults to the first filtered language and the target to the last. For
		// example, with entries [A, B, C] the source is A and the target is C. With only one
		// language both combos pick it, and translate then shows nothing.
		fromCombo.getCombo().select(0);

		toCombo.setInput(LanguagesManager.getInstance().getAvailableLanguages());
		toCombo.getCombo().select(toCombo.getCombo().getItemCount() - 1);

		// "All" is a plain String mixed with POS constants. The label provider shows each item's
		// toString, and translate checks the selection against the literal "All".
		Object[] pos = new Object[] { "All", POS.NOUN, POS.VERB,
				POS.ADJECTIVE, POS.ADVERB };
		posCombo.setInput(pos);
		posCombo.getCombo().select(0);

		text.setFocus();
	}

	@Override
	public void setFocus() {
		// Focus goes to the word field so typing can start at once.
		text.setFocus();
	}

}
