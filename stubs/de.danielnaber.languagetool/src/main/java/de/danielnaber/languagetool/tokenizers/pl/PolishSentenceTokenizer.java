/*
 * A small working replacement of the old LanguageTool Polish sentence tokenizer
 * (de.danielnaber.languagetool.tokenizers.pl.PolishSentenceTokenizer), written from its callers:
 * tokenize(text) returns the sentences of the text in order. It hands the work on to the SRX
 * segmenter (net.loomchild.segment) with the Polish rules of the served LanguageTool core
 * (org/languagetool/resource/segment.srx), as LanguageTool's own SRX sentence tokenizer does.
 */
package de.danielnaber.languagetool.tokenizers.pl;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import net.loomchild.segment.TextIterator;
import net.loomchild.segment.srx.SrxDocument;
import net.loomchild.segment.srx.SrxTextIterator;
import net.loomchild.segment.srx.io.Srx2StaxParser;

public class PolishSentenceTokenizer {

	private static final String SRX = "/org/languagetool/resource/segment.srx";
	// LanguageTool's language map code for Polish where a single line break does not end a paragraph
	private static final String LANGUAGE_CODE = "pl_two";

	private static SrxDocument document;

	private static synchronized SrxDocument getDocument() {
		if (document == null) {
			try (Reader reader = new InputStreamReader(PolishSentenceTokenizer.class.getResourceAsStream(SRX),
					StandardCharsets.UTF_8)) {
				document = new Srx2StaxParser().parse(reader);
			} catch (IOException e) {
				throw new RuntimeException("Could not load SRX rules", e);
			}
		}
		return document;
	}

	public List<String> tokenize(String text) {
		List<String> sentences = new ArrayList<String>();
		TextIterator iterator = new SrxTextIterator(getDocument(), LANGUAGE_CODE, text);
		while (iterator.hasNext()) {
			sentences.add(iterator.next());
		}
		return sentences;
	}
}
