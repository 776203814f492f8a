/*
 * Fills in lemma and category features on Token annotations. For each OUT token it lowercases the
 * "string" feature and looks it up in the shared Lametyzator. The second-to-last result entry
 * becomes "lemma", and the last entry, translated into a Penn Treebank-style sign, becomes
 * "category". The NN/VB prefixes of that category are what PolishSimpleGrammarObjectsDetector
 * reads. Tokens whose lookup gives null or an empty array keep no lemma or category.
 */
package org.branelia.nlp.polish.tools;

import java.util.List;

import org.branelia.model.annotation.InOutEnum;
import org.branelia.model.text.AnnotatedText;
import org.branelia.model.text.TextAnnotation;
import org.branelia.nlp.core.change.IScopeOfChange;
import org.branelia.nlp.core.tools.AbstractProcessingTool;
import org.branelia.nlp.core.tools.ProcessingException;
import org.branelia.nlp.polish.nativetools.LametyzatorHandler;

public class PolishLemmatizerTool extends AbstractProcessingTool {

	@Override
	protected void processInThisTool(Object input, IScopeOfChange scopeOfChange) throws ProcessingException {
		if (input instanceof AnnotatedText){
			AnnotatedText text = (AnnotatedText)input;
			//get all tokens, iterate and process
			//TODO verify, that token is within the region described by Scope of changes
			List<TextAnnotation> tokens=  text.getTextAnnotations("Token").asList();
			for (TextAnnotation token : tokens){
				// Tokens that are not OUT are left untouched.
				if (token.getIn_outType()==InOutEnum.OUT){
					String[] lemmas=LametyzatorHandler.getLametyzator().stemAndForm(token.getFeatureAsString("string").toLowerCase());
					if (lemmas!=null && lemmas.length>0){
						token.getFeatures().put("lemma", lemmas[lemmas.length-2]);
						token.getFeatures().put("category", createPennTreeSign(lemmas[lemmas.length-1]));
					}
				}
			}
		}
	}

	/**
	 * Splits the colon-separated tag and chooses the sign from the first field, with later fields
	 * refining it. For example, "subst:pl" gives "NNS", "verb:praet" gives "VBD", and
	 * "verb:fin:sg:ter" gives "VBZ" through the fourth field. A first field with no matching
	 * branch gives "UNKNOWN".
	 */
	String createPennTreeSign(String wordData) {
		String pennTreeSign="";
		String[] data=wordData.split(":");
		if (data[0]!=null && data[0].equals("subst")){
			//noun
			pennTreeSign+="NN";
			if (data[1]!=null && data[1].equals("pl")){
				pennTreeSign+="S";
			}
		}else 
			if (data[0]!=null && data[0].equals("verb")){
			//verbs
			pennTreeSign+="VB";
			// Past tense is tested before third person, so a tag with "praet" in the second field
			// becomes "VBD" whatever its fourth field holds.
			if (data[1]!=null && data[1].equals("praet")){
				//preteritum -> past tense
				pennTreeSign+="D";
			}else
				if (data.length>3 && data[3]!=null && data[3].equals("ter")){
					//third person
					pennTreeSign+="Z";
				}
		} else 
			if (data[0].equals("ppas")){
			//past participle
			pennTreeSign+="VBN";
		}else
			if (data[0]!=null && data[0].equals("pact")){
			//present participle
			pennTreeSign+="VBG";
		}else
			if (data[0]!=null && data[0].equals("adj")){
			//adjective
			pennTreeSign+="JJ";
			// The fifth field is tested for "comp" before "sup". For example, "adj:sg:nom:m1:sup"
			// gives "JJS", and a fifth field containing "comp" gives "JJR".
			if (data[4]!=null && data[4].contains("comp")){
				//comparative
				pennTreeSign+="R";
			}else
				if (data[4]!=null && data[4].contains("sup")){
				//superlative
				pennTreeSign+="S";
			}
		}else
			if (data[0]!=null && data[0].equals("num")){
			//cardinal number
			pennTreeSign+="CD";
		}else
			if (data[0]!=null && data[0].equals("adv")){
			//adverb
			pennTreeSign+="RB";
		}else
			if (data[0]!=null && data[0].equals("indecl")){
			//indeclinable
			pennTreeSign+="WRB";
		}else
			if (data[0]!=null && data[0].equals("conj")){
			//conjuction
			pennTreeSign+="CC";
		}else
			if (data[0]!=null && data[0].startsWith("ppron")){
			//pronoun
			pennTreeSign+="PRP";
		}else
			if (data[0]!=null && data[0].equals("prep")){
			//preposition
			pennTreeSign+="IN";
		}else				
			pennTreeSign="UNKNOWN";

		return pennTreeSign;
	}
	
}
