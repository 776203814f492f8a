package org.branelia.nlp.core.dictionaries;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.branelia.model.annotation.InOutEnum;
import org.branelia.model.text.AnnotatedText;
import org.branelia.model.text.TextAnnotation;
import org.branelia.model.text.TextFactory;
import org.branelia.nlp.core.languages.Language;
import org.branelia.nlp.core.languages.LanguagesManager;

/**
 * Finds the entries of a lexicon (words or phrases) in annotated texts and annotates each
 * occurrence (OUT, feature "string"). An entry is found where it stands as whole words in the
 * text and, with lemmas used, where the lemmas of consecutive tokens ("Token" annotations,
 * feature "lemma") are the words of the entry or their lemmas. An occurrence is widened to the
 * tokens it touches. Longer entries go first and an occurrence overlapping one already found by
 * the same lookup is left out. With a part of speech and acceptOnlyGivenPos, an occurrence whose
 * last token has a category ("category" feature, Penn-like or universal tag) of another part of
 * speech is left out.
 */
public class LexiconLookup {

	private String[] lexicon;
	private boolean caseInsensitive;
	private boolean useLemmas;
	private DictionaryWord.POS pos;
	private boolean acceptOnlyGivenPos;

	/** Reads the lexicon from a UTF-8 file, one entry a line; '#' starts a comment line. */
	public LexiconLookup(File lexiconFile) throws IOException {
		List<String> entries = new ArrayList<String>();
		BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(lexiconFile), "UTF-8"));
		try {
			String line;
			while ((line = reader.readLine()) != null) {
				// Only a '#' in the first column starts a comment; an indented '#' line is kept as
				// an entry, trimmed.
				if (line.trim().length() > 0 && !line.startsWith("#")) {
					entries.add(line.trim());
				}
			}
		} finally {
			reader.close();
		}
		this.lexicon = entries.toArray(new String[entries.size()]);
	}

	public LexiconLookup(String[] lexicon) {
		this.lexicon = lexicon;
	}

	public String[] getLexicon() {
		return lexicon;
	}

	public void setLexicon(String[] lexicon) {
		this.lexicon = lexicon;
	}

	public void setCaseInsensitive(boolean caseInsensitive) {
		this.caseInsensitive = caseInsensitive;
	}

	public void setUseLemmas(boolean useLemmas) {
		this.useLemmas = useLemmas;
	}

	/** The part of speech of the entries, used to lemmatize them and with acceptOnlyGivenPos. */
	public void setPos(DictionaryWord.POS pos) {
		this.pos = pos;
	}

	public void setAcceptOnlyGivenPos(boolean acceptOnlyGivenPos) {
		this.acceptOnlyGivenPos = acceptOnlyGivenPos;
	}

	/** Annotates the entries found in the text with each of the types. */
	public void lookup(AnnotatedText text, Set<String> annotationTypes) {
		for (String type : annotationTypes) {
			lookup(text, type);
		}
	}

	/** Annotates the entries found in the text with the type. */
	public void lookup(AnnotatedText text, String annotationType) {
		String contents = text.getContents();
		// A text without contents, or a lookup without a lexicon, gets no annotations.
		if (contents == null || lexicon == null) {
			return;
		}
		List<TextAnnotation> tokens = new ArrayList<TextAnnotation>(text.getTextAnnotations("Token").asList());
		// Sorted by offset so that findByLemmas compares consecutive tokens in text order.
		Collections.sort(tokens, new Comparator<TextAnnotation>() {
			public int compare(TextAnnotation a, TextAnnotation b) {
				return a.getOffset() - b.getOffset();
			}
		});
		LemmaDictionary lemmas = null;
		if (useLemmas) {
			Language language = LanguagesManager.getInstance().getLanguage(text);
			// Null when no lemma dictionary is contributed for the language; lemma matching then
			// compares token lemmas only with the entry words as written.
			lemmas = (LemmaDictionary) DictionariesManager.getInstance().getDictionary(language.getId(), LemmaDictionary.class);
		}
		// Sorted on a copy, so the caller's lexicon keeps its order. Longest first, so "user
		// account" claims its span before "account", and the shorter overlapping match is then
		// dropped.
		String[] entries = lexicon.clone();
		Arrays.sort(entries, new Comparator<String>() {
			public int compare(String a, String b) {
				return b.length() - a.length();
			}
		});
		// Spans already annotated by this call, across all entries, as [start, end) character
		// offsets.
		List<int[]> found = new ArrayList<int[]>();
		for (String entry : entries) {
			if (entry == null || entry.trim().length() == 0) {
				continue;
			}
			List<int[]> candidates = new ArrayList<int[]>();
			// The lookarounds forbid a letter, digit or underscore next to the match, so "user" is
			// not found inside "users". The entry is quoted, so its regex characters match
			// literally.
			Matcher matcher = Pattern.compile("(?<![\\p{L}\\p{N}_])" + Pattern.quote(entry.trim()) + "(?![\\p{L}\\p{N}_])",
					caseInsensitive ? Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE : 0).matcher(contents);
			while (matcher.find()) {
				candidates.add(new int[] { matcher.start(), matcher.end() });
			}
			if (useLemmas && !tokens.isEmpty()) {
				// The entry is split on whitespace, and each word is matched against one token.
				candidates.addAll(findByLemmas(entry.trim().split("\\s+"), tokens, lemmas));
			}
			for (int[] candidate : candidates) {
				int[] span = widenToTokens(candidate, tokens);
				// exists also skips a span that an earlier call already annotated with this type,
				// so repeated lookups never duplicate annotations.
				if (overlaps(span, found) || !hasGivenPos(span, tokens) || exists(text, annotationType, span)) {
					continue;
				}
				found.add(span);
				TextAnnotation annotation = createAnnotation(text);
				annotation.setType(annotationType);
				annotation.setIn_outType(InOutEnum.OUT);
				annotation.setOffset(span[0]);
				annotation.setLength(span[1] - span[0]);
				// The stored string is the widened text, which may differ from the entry in case
				// or in word form.
				annotation.getFeatures().put("string", contents.substring(span[0], span[1]));
				text.addTextAnnotation(annotation);
			}
		}
	}

	/** The annotation made for an occurrence; its type, offsets and "string" are set after. */
	protected TextAnnotation createAnnotation(AnnotatedText text) {
		return TextFactory.eINSTANCE.createTextAnnotation();
	}

	private List<int[]> findByLemmas(String[] words, List<TextAnnotation> tokens, LemmaDictionary lemmas) {
		List<int[]> result = new ArrayList<int[]>();
		// Tries each window of words.length consecutive tokens; there are none when the entry has
		// more words than the text has tokens.
		for (int i = 0; i + words.length <= tokens.size(); i++) {
			boolean match = true;
			for (int j = 0; j < words.length && match; j++) {
				TextAnnotation token = tokens.get(i + j);
				// A token without a "lemma" feature falls back to its "string" feature.
				String lemma = token.getFeatureAsString("lemma") != null ? token.getFeatureAsString("lemma")
						: token.getFeatureAsString("string");
				String wordLemma = lemmas != null ? lemmas.getLemma(words[j], pos) : null;
				// Matches when the token lemma equals the entry word or the dictionary's lemma of
				// it, so a lexicon word "users" still matches a token with lemma "user".
				match = same(lemma, words[j]) || same(lemma, wordLemma);
			}
			if (match) {
				result.add(new int[] { tokens.get(i).getOffset(), tokens.get(i + words.length - 1).getEndOffset() });
			}
		}
		return result;
	}

	private boolean same(String a, String b) {
		if (a == null || b == null) {
			return false;
		}
		return caseInsensitive ? a.equalsIgnoreCase(b) : a.equals(b);
	}

	private int[] widenToTokens(int[] span, List<TextAnnotation> tokens) {
		int start = span[0];
		int end = span[1];
		for (TextAnnotation token : tokens) {
			// Each token overlapping the span stretches it. For example, a match "account" at
			// 5..12 inside a token "accounts" at 5..13 becomes 5..13.
			if (token.getOffset() < span[1] && token.getEndOffset() > span[0]) {
				start = Math.min(start, token.getOffset());
				end = Math.max(end, token.getEndOffset());
			}
		}
		return new int[] { start, end };
	}

	private boolean overlaps(int[] span, List<int[]> found) {
		for (int[] other : found) {
			// Spans are half-open, so spans that only touch at a boundary do not overlap.
			if (span[0] < other[1] && other[0] < span[1]) {
				return true;
			}
		}
		return false;
	}

	private boolean exists(AnnotatedText text, String type, int[] span) {
		for (TextAnnotation annotation : text.getTextAnnotations(type).asList()) {
			if (annotation.getOffset() == span[0] && annotation.getEndOffset() == span[1]) {
				return true;
			}
		}
		return false;
	}

	private boolean hasGivenPos(int[] span, List<TextAnnotation> tokens) {
		if (!acceptOnlyGivenPos || pos == null) {
			return true;
		}
		String category = null;
		for (TextAnnotation token : tokens) {
			// Only tokens wholly inside the span count, and the last categorised one in offset
			// order wins. A span with no categorised token passes.
			if (token.getOffset() >= span[0] && token.getEndOffset() <= span[1] && token.getFeatureAsString("category") != null) {
				category = token.getFeatureAsString("category");
			}
		}
		return category == null || toUniversal(category) == pos;
	}

	private static DictionaryWord.POS toUniversal(String category) {
		// An empty category maps to no part of speech, so it fails the check in hasGivenPos.
		if (category.length() == 0) {
			return null;
		}
		// Universal names such as "noun" are tried first, ignoring case, before the first-letter
		// rule for Penn-like tags such as NNS or VBD.
		for (DictionaryWord.POS universal : DictionaryWord.POS.values()) {
			if (universal.toString().equalsIgnoreCase(category)) {
				return universal;
			}
		}
		switch (category.charAt(0)) {
		case 'N':
			return DictionaryWord.POS.NOUN;
		case 'V':
			return DictionaryWord.POS.VERB;
		case 'J':
			return DictionaryWord.POS.ADJECTIVE;
		case 'R':
			return DictionaryWord.POS.ADVERB;
		default:
			// a tag of no universal part of speech (e.g. a preposition)
			return null;
		}
	}
}
