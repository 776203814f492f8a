// A small working replacement of the OpenNLP 1.4 English sentence detector
// (opennlp.tools.lang.english.SentenceDetector), written from its callers: it loads the model file
// at the given path into the served OpenNLP 1.5 sentence detector and hands the work on to it.
package opennlp.tools.lang.english;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import opennlp.tools.sentdetect.SentenceDetectorME;
import opennlp.tools.sentdetect.SentenceModel;

public class SentenceDetector {

	private final SentenceDetectorME detector;

	public SentenceDetector(String modelPath) throws IOException {
		try (InputStream in = new FileInputStream(modelPath)) {
			detector = new SentenceDetectorME(new SentenceModel(in));
		}
	}

	public String[] sentDetect(String text) {
		return detector.sentDetect(text);
	}
}
