/*
 * Gives labels and icons for transaction and action annotations in a JFace viewer. A transaction
 * shows its in/out type, with an ok or warning icon chosen by its certainty, and an action shows
 * its actor, role, predicate and complement. When a translation language is set and differs from
 * the action's own language, the predicate and complement are translated word by word through the
 * translation dictionaries. Any other element falls back to LabelProvider's defaults.
 */
package org.branelia.transactions.ui.providers;

import java.util.List;
import java.util.Set;

import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;
import org.branelia.model.text.TextAnnotation;
import org.branelia.model.text.TextAnnotationsOperator;
import org.branelia.model.transactions.TransactionAnnotation;
import org.branelia.nlp.core.dictionaries.TranslationsDictionariesProvider;
import org.branelia.nlp.core.languages.Language;
import org.branelia.nlp.core.languages.LanguagesManager;
import org.branelia.nlp.core.model.ActionTextAnnotation;
import org.branelia.nlp.core.model.DependencyTextAnnotation;
import org.branelia.transactions.ui.Activator;
import org.branelia.ui.util.DisposalObligedResourcesManager;

public class TransactionsLabelProvider extends LabelProvider {

	/**
	 * Null leaves action labels in their own language.
	 */
	private Language translationLang;
	
	@Override
	public String getText(Object element) {
		if(element instanceof TransactionAnnotation){
			TransactionAnnotation transAnn = (TransactionAnnotation)element;
			return "Transaction (" + transAnn.getIn_outType() + ")";
		}
		if(element instanceof ActionTextAnnotation){
			ActionTextAnnotation action = (ActionTextAnnotation)element;
			Language originalLang = LanguagesManager.getInstance().getLanguage(action);
			String actorName = action.getActor().getName().getContents();
			String predicate = action.getPredicate().getFeatureAsString("string");
			// Line breaks and tabs become spaces so the label stays on one line; this flattened
			// text is kept only when no translation applies.
			String complacement = prepareString(action.getComplacementPhrase().getFeatureAsString("string"));
			// Languages are compared by id, so a label already in the target language is not
			// translated.
			if(translationLang != null && !translationLang.getId().equals(originalLang.getId())){
				predicate = translatePredicate(action, originalLang, translationLang);
				complacement = translateComplacement(action, originalLang, translationLang);
			}
			StringBuffer result = new StringBuffer();
			// For actor Clerk in a main action with predicate enter and complement the order, the
			// label reads: Clerk (main) -> ENTER -> the order.
			result.append(actorName + (action.isMainActorAction() ? " (main)" : " (supporting)") + " -> ");
			result.append(predicate.toUpperCase() + " -> ");
			result.append(complacement);
			return result.toString();
		}
		return super.getText(element);
	}
	

	private String translateComplacement(ActionTextAnnotation action, Language from, Language to) {
		TextAnnotation complacementAnn = action.getComplacementPhrase();
		// Only a complement backed by a TextAnnotationsOperator can be split into its tokens;
		// otherwise the untranslated text is returned.
		if(complacementAnn.getElement() != null && complacementAnn.getElement() instanceof TextAnnotationsOperator){
			TextAnnotationsOperator operator = (TextAnnotationsOperator) complacementAnn.getElement();
			List<TextAnnotation> tokens = operator.getSortedAnnotationsWithinAnnotation(
					"Token", 
					complacementAnn);
			StringBuffer result = new StringBuffer();
			for(TextAnnotation token : tokens){
				Set<String> translatedToken = translateToken(from, to, token);
				// A token without a translation is dropped; each other token adds its first
				// translation and a space, leaving a trailing space.
				if(!translatedToken.isEmpty()){
					result.append(((String)translatedToken.toArray()[0]) + " ");
				}
			}
			return result.toString();
		}
		else{
			return complacementAnn.getFeatureAsString("string");
		}
	}

	private String translatePredicate(ActionTextAnnotation action, Language from, Language to) {
		DependencyTextAnnotation depAnn = action.getPredicate();
		TextAnnotation token = depAnn.getUnderlyingToken();
		depAnn.getFeatureAsString("string");		
		Set<String> result = translateToken(from, to, token);
		// With no translation, the predicate keeps its original text.
		if(!result.isEmpty()){
			return (String)result.toArray()[0];
		}
		else{
			return depAnn.getFeatureAsString("string");
		}
	}

	private Set<String> translateToken(Language from, Language to, TextAnnotation token) {
		String word = token.getFeatureAsString("string");
		String pos=null;
		// The lemma, when present, is looked up rather than the inflected form, and a category,
		// when present, is passed as the part of speech to narrow the lookup.
		if(token.getFeatureAsString("lemma") != null){
			word = token.getFeatureAsString("lemma");
		}
		if(token.getFeatureAsString("category") != null){
			pos = token.getFeatureAsString("category");
		}
		Set<String> result;
		if(pos != null){
			result = TranslationsDictionariesProvider.getInstance().translate(word, from.getId(), to.getId(), pos);
		}
		else{
			result = TranslationsDictionariesProvider.getInstance().translate(word, from.getId(), to.getId());
		}
		return result;
	}

	private String prepareString(String string) {
		String result = string;
		// CR LF is replaced first, so such a pair gives one space rather than two.
		result = result.replaceAll("\r\n", " ");
		result = result.replaceAll("\n", " ");
		result = result.replaceAll("\t", " ");
		return result;
	}

	@Override
	public Image getImage(Object element) {
		if(element instanceof TransactionAnnotation){
			TransactionAnnotation transactionAnn = (TransactionAnnotation)element;
			if(transactionAnn.isCertain()){
				return DisposalObligedResourcesManager.getImage(Activator.getDefault(), "org.branelia.transactions.ui", "icons/cview16/ok16.png", false);
			}
			else{
				return DisposalObligedResourcesManager.getImage(Activator.getDefault(), "org.branelia.transactions.ui", "icons/cview16/warning16.png", false);
			}
		}
		if(element instanceof ActionTextAnnotation){
			return DisposalObligedResourcesManager.getImage(Activator.getDefault(), "org.branelia.transactions.ui", "icons/cview16/action16.png", false);
		}
		return super.getImage(element);
	}


	/**
	 * Takes effect on the next getText call; null turns translation off.
	 */
	public void setTranslationLanguage(Language lang) {
		translationLang = lang;
	}
}
