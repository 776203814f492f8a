// A small working replacement of the OpenNLP 1.4 English tokenizer
// (opennlp.tools.lang.english.Tokenizer), written from its callers: it loads the model file at the
// given path into the served OpenNLP 1.5 maximum-entropy tokenizer and hands the work on to it.
package opennlp.tools.lang.english;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import opennlp.tools.tokenize.TokenizerME;
import opennlp.tools.tokenize.TokenizerModel;

public class Tokenizer {

	private final TokenizerME tokenizer;

	public Tokenizer(String modelPath) throws IOException {
		try (InputStream in = new FileInputStream(modelPath)) {
			tokenizer = new TokenizerME(new TokenizerModel(in));
		}
	}

	public String[] tokenize(String text) {
		return tokenizer.tokenize(text);
	}
}
