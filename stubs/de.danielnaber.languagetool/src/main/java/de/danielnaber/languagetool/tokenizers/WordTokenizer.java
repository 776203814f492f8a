/*
 * A small working replacement of the old LanguageTool word tokenizer
 * (de.danielnaber.languagetool.tokenizers.WordTokenizer), written from its callers: tokenize(text)
 * returns the words, punctuation and whitespace runs of the text in order. It hands the work on to
 * the served LanguageTool word tokenizer (org.languagetool.tokenizers.WordTokenizer).
 */
package de.danielnaber.languagetool.tokenizers;

import java.util.List;

public class WordTokenizer {

	private final org.languagetool.tokenizers.WordTokenizer tokenizer = new org.languagetool.tokenizers.WordTokenizer();

	public List<String> tokenize(String text) {
		return tokenizer.tokenize(text);
	}
}
