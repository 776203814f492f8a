package org.branelia.nlp.polish.dictionaries;

import java.io.IOException;
import java.net.URL;

import org.eclipse.core.runtime.FileLocator;
import org.eclipse.core.runtime.Path;
import org.branelia.nlp.core.dictionaries.DictionaryWord;
import org.branelia.nlp.core.dictionaries.SimpleFileBaseTranslationDictionary;
import org.branelia.nlp.core.dictionaries.TranslationDictionary;
import org.branelia.nlp.polish.Activator;

/*
 * Wrapper for a Polish-English dictionary
 */
public class PolishEnglishDictionary extends SimpleFileBaseTranslationDictionary implements TranslationDictionary {
	private final static String POLISH_BRITISH_SOURCE_FILE = "/dicts/polsko-angielski.txt";
	
	/**
	 * The path is resolved inside the plugin bundle at each call, so the file must ship under
	 * /dicts in the bundle.
	 */
	@Override
	protected String[] getDictionaryFilePath(){
		String[] result = new String[1];
		try {
			URL url = FileLocator.find(Activator.getDefault().getBundle(), new Path(POLISH_BRITISH_SOURCE_FILE), null);
			url=FileLocator.resolve(url);
			String path=url.getPath();
			// On an IOException the returned array still has length one but its only entry is
			// null.
			result[0]=path;
		} catch (IOException e) {
			e.printStackTrace();
		}
		return result;
	}

	@Override
	protected String getEncoding(){
		return "UTF-8";
	}

	/**
	 * The four universal tag names and the tags starting NN, VB, JJ or RB are recognised; any
	 * other tag, including null, maps to null.
	 */
	@Override
	public DictionaryWord.POS convertLangagePoSToUniversal(String tag) {
		if (DictionaryWord.POS.NOUN.toString().equals(tag))
			return DictionaryWord.POS.NOUN;
		if (DictionaryWord.POS.VERB.toString().equals(tag))
			return DictionaryWord.POS.VERB;
		if (DictionaryWord.POS.ADJECTIVE.toString().equals(tag))
			return DictionaryWord.POS.ADJECTIVE;
		if (DictionaryWord.POS.ADVERB.toString().equals(tag))
			return DictionaryWord.POS.ADVERB;
		// the categories the Polish tools write on tokens (NN, NNS, VBZ, JJR, RB...)
		if (tag != null && tag.startsWith("NN"))
			return DictionaryWord.POS.NOUN;
		if (tag != null && tag.startsWith("VB"))
			return DictionaryWord.POS.VERB;
		if (tag != null && tag.startsWith("JJ"))
			return DictionaryWord.POS.ADJECTIVE;
		if (tag != null && tag.startsWith("RB"))
			return DictionaryWord.POS.ADVERB;
		return null;
	}
	
}
