/*
 * Sorts Stanford English grammatical relations into fixed categories: subject, object, modifier,
 * auxiliary modifier, conjunction, linking, complement and not used. These categories are static
 * sets filled once when the class loads. Each static query method is a plain lookup in one set, so
 * callers can classify a dependency's relation without naming individual relation constants. A
 * relation listed in no set answers false to every query.
 */
package org.branelia.nlp.core.tools;

import edu.stanford.nlp.trees.EnglishGrammaticalRelations;
import edu.stanford.nlp.trees.GrammaticalRelation;

import java.util.HashSet;
import java.util.Set;

public class EnglishGrammaticalRelationsSimplificator {
	/**
	 * Membership is an exact set lookup: a relation matches only if it is listed itself. A more
	 * specific relation under a listed one still answers false unless it is listed too.
	 */
	private static Set<GrammaticalRelation> subjectRelations = new HashSet<GrammaticalRelation>();
	private static Set<GrammaticalRelation> objectRelations = new HashSet<GrammaticalRelation>();
	private static Set<GrammaticalRelation> modifiersRelations = new HashSet<GrammaticalRelation>();
	private static Set<GrammaticalRelation> auxModifiersRelations = new HashSet<GrammaticalRelation>();
	private static Set<GrammaticalRelation> conjunctionRelations = new HashSet<GrammaticalRelation>();
	private static Set<GrammaticalRelation> linkingRelations = new HashSet<GrammaticalRelation>();
	private static Set<GrammaticalRelation> complementRelations = new HashSet<GrammaticalRelation>();
	
	/**
	 * Relations grouped as not used, queried through isNotUsedRelation.
	 */
	private static Set<GrammaticalRelation> notUsed = new HashSet<GrammaticalRelation>();

	static {
		notUsed.add(EnglishGrammaticalRelations.COMPLEMENT);
		notUsed.add(EnglishGrammaticalRelations.RELATIVE);
		notUsed.add(EnglishGrammaticalRelations.EXPLETIVE);
		notUsed.add(EnglishGrammaticalRelations.ADJECTIVAL_COMPLEMENT);
		notUsed.add(EnglishGrammaticalRelations.MODIFIER);
		notUsed.add(EnglishGrammaticalRelations.ADV_CLAUSE_MODIFIER);
		notUsed.add(EnglishGrammaticalRelations.POSSESSIVE_MODIFIER);
		notUsed.add(EnglishGrammaticalRelations.PHRASAL_VERB_PARTICLE);
		
		// Both the general SUBJECT relation and its specific forms are listed, so a dependency
		// labelled at either level is recognised as a subject.
		subjectRelations.add(EnglishGrammaticalRelations.NOMINAL_SUBJECT);
		subjectRelations.add(EnglishGrammaticalRelations.SUBJECT);
		subjectRelations.add(EnglishGrammaticalRelations.NOMINAL_PASSIVE_SUBJECT);
		subjectRelations.add(EnglishGrammaticalRelations.CLAUSAL_SUBJECT);
		subjectRelations.add(EnglishGrammaticalRelations.CONTROLLING_SUBJECT);
		
		// As with subjects, the general OBJECT relation is listed next to its direct, indirect and
		// prepositional forms.
		objectRelations.add(EnglishGrammaticalRelations.DIRECT_OBJECT);
		objectRelations.add(EnglishGrammaticalRelations.PREPOSITIONAL_OBJECT);
		objectRelations.add(EnglishGrammaticalRelations.INDIRECT_OBJECT);
		objectRelations.add(EnglishGrammaticalRelations.OBJECT);
		
		modifiersRelations.add(EnglishGrammaticalRelations.PURPOSE_CLAUSE_MODIFIER);
		modifiersRelations.add(EnglishGrammaticalRelations.TEMPORAL_MODIFIER);
		modifiersRelations.add(EnglishGrammaticalRelations.RELATIVE_CLAUSE_MODIFIER);
		modifiersRelations.add(EnglishGrammaticalRelations.ADJECTIVAL_MODIFIER);
		modifiersRelations.add(EnglishGrammaticalRelations.NUMERIC_MODIFIER);
		modifiersRelations.add(EnglishGrammaticalRelations.NUMBER_MODIFIER);
		modifiersRelations.add(EnglishGrammaticalRelations.NOUN_COMPOUND_MODIFIER);
		modifiersRelations.add(EnglishGrammaticalRelations.APPOSITIONAL_MODIFIER);
		modifiersRelations.add(EnglishGrammaticalRelations.ABBREVIATION_MODIFIER);
		modifiersRelations.add(EnglishGrammaticalRelations.PARTICIPIAL_MODIFIER);
		modifiersRelations.add(EnglishGrammaticalRelations.INFINITIVAL_MODIFIER);
		modifiersRelations.add(EnglishGrammaticalRelations.ADVERBIAL_MODIFIER);
		modifiersRelations.add(EnglishGrammaticalRelations.NEGATION_MODIFIER);
		modifiersRelations.add(EnglishGrammaticalRelations.PREDETERMINER);
		modifiersRelations.add(EnglishGrammaticalRelations.PRECONJUNCT);
		modifiersRelations.add(EnglishGrammaticalRelations.POSSESSION_MODIFIER);
		modifiersRelations.add(EnglishGrammaticalRelations.AGENT);
		
		// The prepositional modifier is grouped with linking relations rather than with the
		// modifiers above, so isModifierRelation answers false for it.
		linkingRelations.add(EnglishGrammaticalRelations.PREPOSITIONAL_MODIFIER);
		linkingRelations.add(EnglishGrammaticalRelations.MARKER);
		linkingRelations.add(EnglishGrammaticalRelations.COMPLEMENTIZER);
		linkingRelations.add(EnglishGrammaticalRelations.REFERENT);
		linkingRelations.add(EnglishGrammaticalRelations.COORDINATION);
		
		
		
		// Auxiliary and passive auxiliary relations form their own category, apart from the
		// general modifiers.
		auxModifiersRelations.add(EnglishGrammaticalRelations.AUX_MODIFIER);
		auxModifiersRelations.add(EnglishGrammaticalRelations.AUX_PASSIVE_MODIFIER);
		
		conjunctionRelations.add(EnglishGrammaticalRelations.CONJUNCT);
		
		// Open and clausal complements make up the complement category. The general COMPLEMENT
		// relation sits in the not-used set instead, so isComplementRelation answers false for it.
		complementRelations.add(EnglishGrammaticalRelations.XCLAUSAL_COMPLEMENT);
		complementRelations.add(EnglishGrammaticalRelations.CLAUSAL_COMPLEMENT);
	}

	
	/**
	 * None of the sets changes after the static initializer, so these lookups always read the same
	 * fixed data.
	 */
	public static boolean isSubjectRelation(GrammaticalRelation rel) {
		return subjectRelations.contains(rel);
	}
	
	public static boolean isObjectRelation(GrammaticalRelation rel) {
		return objectRelations.contains(rel);
	}
	
	public static boolean isModifierRelation(GrammaticalRelation rel) {
		return modifiersRelations.contains(rel);
	}
	
	public static boolean isAuxModifierRelation(GrammaticalRelation rel) {
		return auxModifiersRelations.contains(rel);
	}
	
	public static boolean isConjunctionRelation(GrammaticalRelation rel) {
		return conjunctionRelations.contains(rel);
	}
	
	public static boolean isNotUsedRelation(GrammaticalRelation rel) {
		return notUsed.contains(rel);
	}
	
	public static boolean isLinkingRelation(GrammaticalRelation rel) {
		return linkingRelations.contains(rel);
	}
	
	public static boolean isComplementRelation(GrammaticalRelation rel) {
		return complementRelations.contains(rel);
	}
}
