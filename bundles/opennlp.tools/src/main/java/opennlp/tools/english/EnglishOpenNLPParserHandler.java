/*
 * Parses a sentence with an OpenNLP ParserME loaded from the English parser model directory in
 * this plugin's bundle, using tokens that already carry character offsets as TextAnnotations.
 * parse() builds an unparsed "INC" node over the whole token span, inserts one "TK" node per token
 * and passes the tree to the parser for the top numParses results. One instance is created lazily
 * by get(), whose constructor runs init() to load the model. dispose() clears the parser, and
 * isDisposed() reports whether it is gone.
 */
package opennlp.tools.english;

import java.io.IOException;
import java.net.URL;
import java.util.List;

import opennlp.tools.Activator;
import opennlp.tools.lang.english.TreebankParser;
import opennlp.tools.parser.Parse;
import opennlp.tools.parser.ParserME;
import opennlp.tools.util.Span;

import org.eclipse.core.runtime.FileLocator;
import org.eclipse.core.runtime.Path;
import org.branelia.model.text.TextAnnotation;

public class EnglishOpenNLPParserHandler {

	private static EnglishOpenNLPParserHandler uniqueInstance = null;
	
	private ParserME parser;
	
	public void init() throws IOException {
		URL url = FileLocator.find(Activator.getDefault().getBundle(), new Path(
				"/models/english/parser"), null);
		url = FileLocator.resolve(url);
		String path = url.getPath();
		// Both tag-dictionary options are on, and the beam size and advance percentage go straight
		// to TreebankParser.getParser.
		boolean useTagDict = true;
		boolean useCaseInsensitiveTagDict = true;
		int beamSize = 20; // 20
		double advancePercentage = 0.95; // 0.95
		
		parser = TreebankParser.getParser( 
				path, 
				useTagDict, useCaseInsensitiveTagDict, beamSize, advancePercentage);
	}
	
	public void dispose() {
		parser = null;
	}
	
	public boolean isDisposed() {
		if (parser == null) {
			return true;
		}
		return false;
	}
	
	private EnglishOpenNLPParserHandler() throws IOException {

		init();
	}
	
	/**
	 * On IOException the trace is printed and null is returned; uniqueInstance stays null, so a
	 * later call retries.
	 */
	public static EnglishOpenNLPParserHandler get() {
		if (uniqueInstance == null) {
			try {
				uniqueInstance = new EnglishOpenNLPParserHandler();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		
		return uniqueInstance;
	}

	/**
	 * Builds an "INC" root that spans the first token's start to the last token's end and holds
	 * one "TK" child per token span, then asks for up to numParses parses.
	 */
	public Parse[] parse(String text, List<TextAnnotation> tokenList, int numParses) throws Exception {
		
    	// tokenList must not be empty, because get(0) throws IndexOutOfBoundsException on an empty
    	// list. The root span runs from the first token's offset to the last token's end offset.
    	Parse p = new Parse(text, 
                new Span(tokenList.get(0).getOffset(), tokenList.get(tokenList.size() - 1).getEndOffset()), 
                "INC", 1.0, null);    
    	
    	int start = 0;
    	for (TextAnnotation token: tokenList) {
    		
    		String tokenString = token.getFeatureAsString("string");
                        
        	tokenString = createWordForBracket(tokenString);
    		
	    	// The token's text comes from the span into text. The last argument is found with
	    	// indexOf, which gives the position of the first element equal to token.
	    	Parse parse =  
	    			new Parse(text,
	    					new Span( token.getOffset(), token.getEndOffset() ), 
	    					"TK", 
	    					0.0, tokenList.indexOf(token));
	    	
	    	token.getFeatures().containsKey("category");
	    	p.insert(parse);
	    	start += tokenString.length() + 1;
	    	
    	}
    	// Returns at most numParses parses of the inserted tokens.
    	Parse[] parses = parser.parse(p, numParses);
       
		return parses;
	}

	/**
	 * Maps bracket characters to Treebank labels; "(" and "[" both become -LRB-, ")" and "]" both
	 * become -RRB-, and any other string is returned unchanged.
	 */
	private String createWordForBracket(String string) {
		
		String result = string;
		// we have to escape brackets
		if (string.equals("(") || string.equals("[")) {
			result = "-LRB-";
		} else if (string.equals(")") || string.equals("]")) {
			result = "-RRB-";
		} else if (string.equals("{")) {
			result = "-LCB-";
		} else if (string.equals("}")) {
			result = "-RCB-";
		}
		
		return result;
	}
	
	
}
