/*
 * Tokenizes text with Stanford's Penn Treebank tokenizer and locates each token in the original
 * string as an offset and a length. The tokenizer returns Treebank forms such as -LRB-, `` and \/.
 * tokenize() first maps these back to the characters they stand for, then searches forward from
 * the end of the previous match. A fresh tokenizer is made from the shared factory on each call.
 * get() lazily builds the one instance, whose init() creates the factory; dispose() clears the
 * factory and isDisposed() reports whether it is gone.
 */
package edu.stanford.nlp;

import edu.stanford.nlp.ling.Word;
import edu.stanford.nlp.process.PTBTokenizer;

import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StanfordPTBTokenizerHandler {

    /**
     * An inner, non-static class, so each Token refers to its handler; its fields are set only
     * inside tokenize(). startOffset is -1 when the token text cannot be found.
     */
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
            return value + "-> start:" + startOffset + ", length:" + length;
        }

    }

    /**
     * Maps Treebank escape forms to the characters that appear in the text. The `` and '' forms
     * that the tokenizer uses for opening and closing quotes both map to a plain double quote.
     */
    private static Map<String, String> escapedTokens = new HashMap<String, String>();

    static {
        escapedTokens.put("-LRB-", "(");
        escapedTokens.put("-RRB-", ")");
        escapedTokens.put("-LCB-", "{");
        escapedTokens.put("-RCB-", "}");
        escapedTokens.put("-RCB-", "}");
        escapedTokens.put( "\"", "\"");
        escapedTokens.put("''", "\"");
        escapedTokens.put("``", "\"");
    };
    
    private static StanfordPTBTokenizerHandler uniqueInstance = null;

    private StanfordPTBTokenizerHandler() throws IOException {
        init();
    }

    private PTBTokenizer.PTBTokenizerFactory factory;

    public void init() throws IOException {

        factory = PTBTokenizer.PTBTokenizerFactory.newPTBTokenizerFactory(false);

    }

    public void dispose() {
        factory = null;
    }

    public boolean isDisposed() {
        if (factory == null) {
            return true;
        }
        return false;
    }

    /**
     * If IOException is thrown during construction, the trace is printed and null is returned; the
     * next call tries again.
     */
    public static StanfordPTBTokenizerHandler get() {
        if (uniqueInstance == null) {
            try {
                uniqueInstance = new StanfordPTBTokenizerHandler();
            } catch ( IOException e) {
                e.printStackTrace();
            }
        }
        return uniqueInstance;
    }

    public List<Token> tokenize(String text) {
        List<Token> result = new ArrayList<Token>();
        List tokenWords = factory.getTokenizer( new StringReader( text ) ).tokenize();
        int index = 0;
        for (int i = 0; i < tokenWords.size(); i++) {
            Word word = (Word) tokenWords.get(i);
            Token token = new Token();
            token.value = word.value();
            
            // we need to escape quotation to find the index where the position of the open and close quote are the same.
            if (escapedTokens.containsKey(token.value)) {
                token.value = escapedTokens.get( token.value);
            }
            // The regex matches a backslash followed by a slash, so "1\/2" becomes "1/2" and can
            // be found in the text.
            if (token.value.contains("\\/")) {
                token.value = token.value.replaceAll( "\\\\/", "/");
            }
            
            token.startOffset = text.indexOf(token.value, index);
            
            // When the mapped "(" or ")" is absent, the search is retried with "[" or "]". For
            // example, in "[x]" the -LRB- token maps to "(", is not found, and then matches "[" at
            // 0.
            if ( token.startOffset == -1) {
                if (token.value.equals("(")) {
                    token.value = "[";
                } else if (token.value.equals(")")) {
                    token.value = "]";
                }
                token.startOffset = text.indexOf(token.value, index);
            }
            
            token.length = token.value.length();
            result.add(token);
            // If the token is still not found, startOffset stays -1 and the next search starts at
            // the same index.
            if (token.startOffset != -1) {
                // Moving index past the match finds repeated words in order. In "to be or not to
                // be", the second "to" is found at 13 and the second "be" at 16.
                index = token.startOffset+token.length;
            }
        }

        return result;
    }

    
    
    
    
}
