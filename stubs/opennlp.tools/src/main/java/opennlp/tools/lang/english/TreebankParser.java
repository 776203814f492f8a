// A small working replacement of the OpenNLP 1.4 English treebank parser factory
// (opennlp.tools.lang.english.TreebankParser), written from its callers: getParser reads the
// served OpenNLP 1.5 chunking parser model from the model directory and builds a ParserME on it.
// The 1.5 model carries its own tag dictionary, so the two tag-dictionary flags have no effect.
package opennlp.tools.lang.english;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import opennlp.tools.parser.ParserFactory;
import opennlp.tools.parser.ParserME;
import opennlp.tools.parser.ParserModel;

public class TreebankParser {

	/** The model file inside the parser model directory. */
	static final String MODEL_FILE = "en-parser-chunking.bin";

	public static ParserME getParser(String dataDir, boolean useTagDictionary, boolean useCaseSensitiveTagDictionary,
			int beamSize, double advancePercentage) throws IOException {
		try (InputStream in = new FileInputStream(new File(dataDir, MODEL_FILE))) {
			return new ParserME(ParserFactory.create(new ParserModel(in), beamSize, advancePercentage));
		}
	}
}
