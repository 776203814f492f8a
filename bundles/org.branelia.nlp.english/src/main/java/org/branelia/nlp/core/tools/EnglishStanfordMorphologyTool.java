/*
 * Adds "stem" and "lemma" features to every OUT "Token" annotation, using Stanford's Morphology
 * and a lemma dictionary for the tool's language. The dictionary is held in a static field shared
 * by all instances: init loads it only while it is null, dispose sets it to null for every
 * instance, and isDisposed reports whether it is null. Each token's string is lowercased and
 * paired with its "category" feature, which the OpenNLP POS tool writes, before stemming and
 * lookup.
 */
package org.branelia.nlp.core.tools;

import edu.stanford.nlp.ling.WordTag;
import edu.stanford.nlp.process.Morphology;

import java.util.List;

import org.branelia.model.annotation.InOutEnum;
import org.branelia.model.text.AnnotatedText;
import org.branelia.model.text.TextAnnotation;
import org.branelia.nlp.core.change.IScopeOfChange;
import org.branelia.nlp.core.dictionaries.DictionariesManager;
import org.branelia.nlp.core.dictionaries.LemmaDictionary;

public class EnglishStanfordMorphologyTool extends AbstractProcessingTool {

	private static LemmaDictionary lemmaDictionary = null;
	
	public EnglishStanfordMorphologyTool() {
		super();
	}	

	@Override
	public void init() throws ProcessingException {
		if (lemmaDictionary == null) {
			lemmaDictionary = (LemmaDictionary)DictionariesManager.getInstance().getDictionary(getLanguage().getId(), 
					LemmaDictionary.class);
		}
	}

	@Override
	public void dispose() throws ProcessingException {
		lemmaDictionary = null;
	}
	
	@Override
	public boolean isDisposed() {
		// Because the dictionary is static, disposing any instance makes every instance report
		// disposed.
		if (lemmaDictionary == null) {
			return true;
		}
		return false;
	}

	@Override
	protected void processInThisTool(Object input, IScopeOfChange scopeOfChange) throws ProcessingException {
		if (input instanceof AnnotatedText) {
			AnnotatedText text = (AnnotatedText)input;
			List<TextAnnotation> tokens = text.getTextAnnotations(
					"Token").asList();
			for (TextAnnotation token : tokens) {
				// Tokens with any in/out type other than OUT are left unchanged.
				if (token.getIn_outType() == InOutEnum.OUT) {
					// The string is lowercased before both stemming and lemma lookup, so "Running"
					// tagged VBG is handled as "running".
					WordTag word = new WordTag(
							token.getFeatureAsString("string").toLowerCase(), 
							token.getFeatureAsString("category"));
					WordTag stem = Morphology.stemStatic(word);
					token.getFeatures().put("stem", stem.value());
					// The lemma lookup uses the same lowercased string and category that went into
					// the stemmer.
					token.getFeatures().put("lemma", lemmaDictionary.getLemma(word.value(), word.tag()));
				}
			}
		}
	}
	
}
