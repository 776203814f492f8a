/*
 * Loads a Stanford lexicalized parser from the English PCFG model in this plugin's bundle and
 * returns the best parse tree for a sentence, given either as a raw string or as a list of words.
 * One instance is created lazily by get(), and its constructor runs init() to set the parser
 * options and load the model. dispose() drops the parser, isDisposed() reports whether it is gone,
 * and init() can be called again to load it anew. Both parse methods are synchronized, so only one
 * caller uses the shared parser at a time. Each of them first appends "." when the sentence does
 * not already end in a member of sentenceEnds.
 */
package edu.stanford.nlp;

import edu.stanford.nlp.ling.HasWord;
import edu.stanford.nlp.ling.Word;
import edu.stanford.nlp.parser.lexparser.LexicalizedParser;
import edu.stanford.nlp.parser.lexparser.Options;
import edu.stanford.nlp.parser.lexparser.Test;
import edu.stanford.nlp.trees.Tree;

import java.io.IOException;
import java.net.URL;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.eclipse.core.runtime.FileLocator;
import org.eclipse.core.runtime.Path;
import org.branelia.nlp.core.tools.ProcessingException;

public class EnglishStanfordGrammarParserHandler {

	private static EnglishStanfordGrammarParserHandler uniqueInstance = null;
	private LexicalizedParser lexParser = null;
	/**
	 * Endings that count as already closing a sentence; closing brackets are included, so "(see
	 * above)" gets no extra period.
	 */
	static Set<String> sentenceEnds = new HashSet<String>();
	
	static {
	    sentenceEnds.add(".");
        sentenceEnds.add("?");
        sentenceEnds.add(")");
        sentenceEnds.add("]");
        sentenceEnds.add("}");
	}
	
	public void init() throws IOException {
		Options options = new Options();
		
		// The two setOptionFlag calls start at positions 0 and 2, where each flag is followed by
		// its value.
		String[] args = { "-outputFormat", "wordsAndTags", "-maxLength", "70" };
		options.tlpParams.setOptionFlag(args, 0);
		options.tlpParams.setOptionFlag(args, 2);
	    options.doPCFG = true;
	    options.doDep = true;
	    options.lexOptions.smartMutation = true;
	   
		// The model path is relative to this bundle; resolve turns the bundle URL into a local
		// file URL, so getPath gives a path the parser constructor can open.
		URL url = FileLocator.find(Activator.getDefault().getBundle(), new Path("/models/english/englishPCFG.ser.gz"), null);
		url = FileLocator.resolve(url);
		String path = url.getPath();
		
		// English Models - Standford
	    lexParser = new LexicalizedParser(path, false, options);
		
		// The flag is static on Test, so it holds for every parser in the JVM and not only for
		// this one.
		Test.addMissingFinalPunctuation = true;
		
		
	}
	
	public void dispose() {
		lexParser = null;	
	}
	
	public boolean isDisposed() {
		if (lexParser == null) {
			return true;
		}
		return false;
	}
	
	private EnglishStanfordGrammarParserHandler() throws IOException {		
		init();
	}
	
	/**
	 * If loading the model throws IOException, the trace is printed and null is returned;
	 * uniqueInstance stays null, so the next call tries again.
	 */
	public static EnglishStanfordGrammarParserHandler get() {
		if (uniqueInstance == null) {
			try {
				uniqueInstance = new EnglishStanfordGrammarParserHandler();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		
		return uniqueInstance;
	}

	
	public synchronized Tree parse(String sentence) throws ProcessingException {
		
		if (sentence.length() > 0) {
			
		   // Only the last character is checked: "Is it done" ends in "e" and becomes "Is it
		   // done.", while "It rained)" is left as it is.
		   if (!EnglishStanfordGrammarParserHandler.sentenceEnds.contains( new StringBuilder().append(sentence.charAt(sentence.length() - 1)).toString()) ) {
		       sentence += ".";
		   }
		   
		   boolean isParsed = lexParser.parse(edu.stanford.nlp.process.PTBTokenizer.newPTBTokenizer(new java.io.StringReader(sentence)).tokenize());
		   if (!isParsed) 
		       throw new ProcessingException("Stanford Parser: could not parse sentence: " + sentence);
		   return lexParser.getBestParse();
			
		}
	    // An empty string returns null without using the parser; a null string throws
	    // NullPointerException at length().
	    return null;
	}
	
	
	
    public synchronized Tree parse(List<HasWord> sentence) throws ProcessingException {
        if (sentence.size() > 0) {
           // The whole last word is looked up, so a final token such as "etc." is not in the set
           // and gets a separate "." appended to the caller's list in place.
           if (!EnglishStanfordGrammarParserHandler.sentenceEnds.contains( sentence.get(sentence.size() - 1).word() ) ) {
               sentence.add(new Word("."));
           }
           
           boolean isParsed = lexParser.parse(sentence);
           if (!isParsed) 
               throw new ProcessingException("Stanford Parser: could not parse sentence: " + sentence);
           return lexParser.getBestParse();
            
        }
        return null;
    }
    
	
	
	
	
	
}
