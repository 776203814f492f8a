/*
 * Tokenizes English text with an OpenNLP tokenizer model from this plugin's bundle and records
 * each token's offset and length in the caller's string. Before tokenizing, addSpacesToBrackets
 * separates round and curly brackets from the characters next to them, so each bracket becomes its
 * own token. Offsets are then found by searching forward in the unmodified contents, so the added
 * spaces do not shift them. get() lazily creates the one instance, whose constructor runs init();
 * dispose() clears the tokenizer and isDisposed() reports whether it is gone.
 */
package opennlp.tools.english;

import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import opennlp.tools.Activator;
import opennlp.tools.lang.english.Tokenizer;

import org.eclipse.core.runtime.FileLocator;
import org.eclipse.core.runtime.Path;

public class EnglishOpenNLPTokenizerHandler {
	
	public class Token {
		
		private String value;
		private int startOffset;
		private int length;
		
		public String getValue() {
			return value;
		}

		public int getStartOffset() {
			return startOffset;
		}
		
		public int getLength() {
			return length;
		}
		
		public String toString() {
			return value+"-> start:"+startOffset + ", length:"+length;
		}
		
	}
	
	private static EnglishOpenNLPTokenizerHandler uniqueInstance = null;
	private Tokenizer tokenizer = null;
	
	/**
	 * The first pattern matches a bracket preceded by a non-space character, and the second
	 * matches one followed by a non-space character. Square brackets are not included.
	 */
	private static Pattern untokenizedParenPattern1 = Pattern.compile("([^ ])([({)}])");
	private static Pattern untokenizedParenPattern2 = Pattern.compile("([({)}])([^ ])");
	
	
	public void init() throws IOException {
		URL url = FileLocator.find(Activator.getDefault().getBundle(),
				new Path("/models/english/tokenize/EnglishTok.bin.gz"), null);
		url = FileLocator.resolve(url);
		String path = url.getPath();
		tokenizer =  new Tokenizer(path);
		
	}
	
	public void dispose() {
		tokenizer = null;
	}
	
	public boolean isDisposed() {
		if (tokenizer == null) {
			return true;
		}
		return false;
	}
	
	private EnglishOpenNLPTokenizerHandler() throws IOException
	{
		init();
	}
	
	/**
	 * On IOException the trace is printed and null is returned; a later call retries.
	 */
	public static EnglishOpenNLPTokenizerHandler get()
	{
		if(uniqueInstance == null)
		{
			try
			{
				uniqueInstance = new EnglishOpenNLPTokenizerHandler();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		
		return uniqueInstance;
	}
	
	/**
	 * Applying the two patterns in turn spaces both sides of a bracket. For "f(x)", the first pass
	 * gives "f (x )" and the second gives "f ( x )".
	 */
	public String addSpacesToBrackets(String sentence){
        sentence = untokenizedParenPattern1.matcher(sentence).replaceAll("$1 $2");
        sentence = untokenizedParenPattern2.matcher(sentence).replaceAll("$1 $2");
        return sentence;
    }

	public List<Token> tokenize(String contents) {
		
		List<Token> result = new ArrayList<Token>();

		String text = EnglishOpenNLPTokenizerHandler.get().addSpacesToBrackets(contents);
		String[] tokenWords = tokenizer.tokenize(text); 

		int index = 0;
		for (int i = 0; i < tokenWords.length; i++) {
			String tokenWord = tokenWords[i];
			Token token = new Token();
			token.value = tokenWord;
			// The search runs in contents, not in the spaced text, so offsets refer to the
			// caller's string. In "f(x)", the tokens are found at 0, 1, 2 and 3.
			token.startOffset = contents.indexOf(token.value, index);
			token.length = token.value.length();
			result.add(token);
			// Moving index past the match makes a repeated word match its next occurrence rather
			// than an earlier one.
			index = token.startOffset+token.length;
		}
		
		return result;
	}
	
	
	
	
}
