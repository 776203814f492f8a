/*
 * Loads OpenNLP's English sentence detector model from this plugin's bundle and splits text into
 * sentence strings. get() lazily creates the one instance, whose constructor runs init() to load
 * the model. dispose() clears the detector, and isDisposed() reports whether it is gone.
 */
package opennlp.tools.english;

import java.io.IOException;
import java.net.URL;

import opennlp.tools.Activator;
import opennlp.tools.lang.english.SentenceDetector;

import org.eclipse.core.runtime.FileLocator;
import org.eclipse.core.runtime.Path;

public class EnglishOpenNLPSentenceDetectorHandler {

	private static EnglishOpenNLPSentenceDetectorHandler uniqueInstance = null;
	
	private SentenceDetector sentenceDetector;
	
	public void init() throws IOException {
		URL url = FileLocator.find(Activator.getDefault().getBundle(),
				new Path("/models/english/sentdetect/EnglishSD.bin.gz"), null);
		url = FileLocator.resolve(url);
		String path = url.getPath();
		sentenceDetector = new SentenceDetector(path);
		
	}
	
	public void dispose() {
		sentenceDetector = null;
	}
	
	public boolean isDisposed() {
		if (sentenceDetector == null) {
			return true;
		}
		return false;
	}
	
	private EnglishOpenNLPSentenceDetectorHandler() throws IOException {
		init();
	}
	
	/**
	 * On IOException the trace is printed and null is returned; the next call retries.
	 */
	public static EnglishOpenNLPSentenceDetectorHandler get() {
		if (uniqueInstance == null) {
			try {
				uniqueInstance = new EnglishOpenNLPSentenceDetectorHandler();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		
		return uniqueInstance;
	}

	/**
	 * Returns the sentence texts only, without their offsets in contents.
	 */
	public String[] sentDetect(String contents) {
		return sentenceDetector.sentDetect(contents);
	}
}
