/*
 * Gives SimpleFileBaseTranslationDictionary a file path inside the test bundle, sets UTF-8 as its
 * encoding, and maps tags to universal parts of speech by enum name.
 */
package org.branelia.tests.nlp;

import java.io.IOException;

import org.eclipse.core.runtime.FileLocator;
import org.osgi.framework.FrameworkUtil;
import org.branelia.nlp.core.dictionaries.DictionaryWord;
import org.branelia.nlp.core.dictionaries.SimpleFileBaseTranslationDictionary;

/**
 * A translation dictionary contributed by tests/plugin.xml, read from nlp/dict.txt of the test
 * bundle.
 */
public class TestTranslationDictionary extends SimpleFileBaseTranslationDictionary {

	@Override
	protected String[] getDictionaryFilePath() {
		try {
			// FileLocator.toFileURL gives a file: URL, so getPath is a file-system path. The
			// IOException becomes unchecked because the override cannot throw it.
			return new String[] { FileLocator.toFileURL(FrameworkUtil.getBundle(getClass()).getEntry("nlp/dict.txt")).getPath() };
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
	}

	@Override
	protected String getEncoding() {
		return "UTF-8";
	}

	@Override
	public DictionaryWord.POS convertLangagePoSToUniversal(String tag) {
		// A tag must be the exact name of a POS constant, or valueOf throws
		// IllegalArgumentException. A null tag gives null.
		return tag == null ? null : DictionaryWord.POS.valueOf(tag);
	}
}
