/*
 * Answers dictionary queries (lemmas, senses, and hypernym, meronym and holonym chains) from a
 * file-backed lexical database that the constructor loads from the bundle's wordnetdata folder.
 * Each public query first turns its part-of-speech argument, a tag string or a DictionaryWord.POS,
 * into the database's POS through one of the two findPos overloads, then looks the lemma up in the
 * database. Sense lookups go through findSynsets, and relation lookups go through findTargetSenses
 * and the recursive getTargets. Every returned synset is rebuilt by createSynset into the core
 * Synset and DictionaryWord types. The database is opened once and shared by all calls, and the id
 * is only a label that toString returns.
 */
package edu.renvonia.wordnet;

import edu.stanford.nlp.ling.WordTag;
import edu.stanford.nlp.process.Morphology;
import edu.stanford.nlp.util.StringUtils;

import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.eclipse.core.runtime.FileLocator;
import org.eclipse.core.runtime.Path;
import org.branelia.nlp.core.dictionaries.Dictionary;
import org.branelia.nlp.core.dictionaries.DictionaryWord;
import org.branelia.nlp.core.dictionaries.SynsetDictionary;

public class EnglishSynsetDictionary implements Dictionary, SynsetDictionary {
	protected DictionaryDatabase dictionary;
	/**
	 * Shared zero-length result that both getLemmas overloads return when no lemma is found, so
	 * callers get an empty array rather than null.
	 */
	private static String[] empty = new String[0];
	protected String id;

	/**
	 * Finds the wordnetdata folder inside this plug-in's bundle and resolves the bundle URL to a
	 * local one. It then passes that URL's path to the file-backed database; an IOException from
	 * resolve is passed on to the caller.
	 */
	public EnglishSynsetDictionary() throws IOException {
		URL url = FileLocator.find(Activator.getDefault().getBundle(), new Path("/wordnetdata"), null);
		url = FileLocator.resolve(url);
		String path = url.getPath();
		dictionary = new FileBackedDictionary(path);
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	/**
	 * Returns null when tag is null. Otherwise it uses the database's base form for the mapped
	 * part of speech, and only when that is null does the Stanford morphology lemmatizer, given
	 * the original tag, supply the lemma. So unlike the DictionaryWord.POS overload, this one can
	 * return a lemma for a word the database lacks.
	 */
	public String getLemma(String word, String tag) {
		if (tag != null) {
			POS pos = findPos(tag);
			String lemma = dictionary.lookupBaseForm(pos, word);
			if (lemma == null) {
				lemma = Morphology.lemmatizeStatic(new WordTag(word, tag)).lemma();
			}
			return lemma;
		}
		return null;
	}

	/**
	 * Wraps the single lemma from getLemma in a one-element array, or returns the shared empty
	 * array when getLemma gives null.
	 */
	public String[] getLemmas(String word, String tag) {
		String lemma = getLemma(word, tag);
		if (lemma != null){
			return new String[] {lemma};
		}
		return empty;
	}

	/**
	 * Maps a tag string to the database POS in three stages: a Penn tag conversion, then
	 * leading-letter prefixes, then whole names compared case-insensitively. It never yields null,
	 * and anything unrecognized becomes NOUN. For example, if the Penn conversion gives null for
	 * "ADVERB", it starts with none of N, n, V, v, adv, J, a, R or r, so it reaches the whole-name
	 * stage, which returns ADV.
	 */
	private POS findPos(String tag) {
		// is this a PoSTag in special format?
		String wordnetTag = StringUtils.pennPOSToWordnetPOS(tag);
		if (wordnetTag != null) {
			if (wordnetTag.equalsIgnoreCase("noun")) {
				return POS.NOUN;
			}
			if (wordnetTag.equalsIgnoreCase("verb")) {
				return POS.VERB;
			}
			if (wordnetTag.equalsIgnoreCase("adjective")) {
				return POS.ADJ;
			}
			if (wordnetTag.equalsIgnoreCase("adverb")) {
				return POS.ADV;
			}
			// A Penn tag whose converted name is none of the four becomes NOUN here without trying
			// the prefix stage.
			return POS.NOUN;
		}
		// use quasi-universal format
		if (tag.startsWith("N") || tag.startsWith("n")) {
			return POS.NOUN;
		}
		if (tag.startsWith("V") || tag.startsWith("v")) {
			return POS.VERB;
		}
		// This check must stay ahead of the "a" prefix check below; otherwise "adv" and "adverb"
		// would be classed as adjectives.
		if (tag.startsWith("adv")) {
			return POS.ADV;
		}
		if (tag.startsWith("J") || tag.startsWith("a")) {
			return POS.ADJ;
		}
		if (tag.startsWith("R") || tag.startsWith("r")) {
			return POS.ADV;
		}
		// fallback stage
		if (tag.equalsIgnoreCase("noun")) {
			return POS.NOUN;
		}
		if (tag.equalsIgnoreCase("verb")) {
			return POS.VERB;
		}
		if (tag.equalsIgnoreCase("adjective")) {
			return POS.ADJ;
		}
		if (tag.equalsIgnoreCase("adverb")) {
			return POS.ADV;
		}
		// Reached by empty or unknown tags such as "X" when the Penn conversion gives null for
		// them.
		return POS.NOUN;
	}

	public org.branelia.nlp.core.dictionaries.Synset[] getSenses(String lemma, String posTag) {
		POS pos = findPos(posTag);
		return findSynsets(lemma, pos);
	}

	public org.branelia.nlp.core.dictionaries.Synset[] getSenses(String lemma, DictionaryWord.POS posOriginal) {
		POS pos = findPos(posOriginal);
		return findSynsets(lemma, pos);
	}

	/**
	 * Converts every sense of the lemma in the database's sense order, so index i in the result
	 * matches senseNumber i in the relation queries. Returns an empty array when the lemma is not
	 * indexed or has no senses.
	 */
	private org.branelia.nlp.core.dictionaries.Synset[] findSynsets(String lemma, POS pos) {
		IndexWord iw = dictionary.lookupIndexWord(pos, lemma);
		if (iw == null) {
			return new org.branelia.nlp.core.dictionaries.Synset[0];
		}
		Synset[] senses = iw.getSenses();
		if (senses != null) {
			org.branelia.nlp.core.dictionaries.Synset[] result = new org.branelia.nlp.core.dictionaries.Synset[senses.length];
			for (int i = 0; i < senses.length; i++) {
				org.branelia.nlp.core.dictionaries.Synset synset = createSynset(senses[i]);
				result[i] = synset;
			}
			return result;
		}
		return new org.branelia.nlp.core.dictionaries.Synset[0];
	}

	/**
	 * Builds one DictionaryWord per member word, giving each the gloss of that word's own synset
	 * and its part of speech translated by translatePOS. The gloss of the whole synset comes from
	 * sense.
	 */
	private org.branelia.nlp.core.dictionaries.Synset createSynset(Synset sense) {
		Word[] words = sense.getWords();
		DictionaryWord[] dictWords = new DictionaryWord[words.length];
		for (int j = 0; j < words.length; j++) {
			dictWords[j] = new DictionaryWord(words[j].getLemma(), words[j].getSynset().getGloss(), translatePOS(words[j].getPOS()));
		}
		return new org.branelia.nlp.core.dictionaries.Synset(dictWords, sense.getGloss());
	}

	/**
	 * Any database POS other than the four handled here, including null, comes out as NOUN.
	 */
	private DictionaryWord.POS translatePOS(POS pos) {
		if(pos==POS.NOUN){
			return DictionaryWord.POS.NOUN;
		}
		if(pos==POS.VERB){
			return DictionaryWord.POS.VERB;
		}
		if(pos==POS.ADJ){
			return DictionaryWord.POS.ADJECTIVE;
		}
		if(pos==POS.ADV){
			return DictionaryWord.POS.ADVERB;
		}
		return DictionaryWord.POS.NOUN;
	}

	/**
	 * Reverse of translatePOS. A null or unhandled universal POS maps to NOUN, so database lookups
	 * never get a null POS from here.
	 */
	private POS findPos(DictionaryWord.POS pos) {
		if(pos==DictionaryWord.POS.NOUN){
			return POS.NOUN;
		}
		if(pos==DictionaryWord.POS.VERB){
			return POS.VERB;
		}
		if(pos==DictionaryWord.POS.ADJECTIVE){
			return POS.ADJ;
		}
		if(pos==DictionaryWord.POS.ADVERB){
			return POS.ADV;
		}
		return POS.NOUN;
	}

	public  org.branelia.nlp.core.dictionaries.Synset[] getHypernymSenses(String lemma, String posTag, int senseNumber) {
		POS pos = findPos(posTag);
		return findTargetSenses(lemma, pos, senseNumber, PointerType.HYPERNYM);
	}

	public  org.branelia.nlp.core.dictionaries.Synset[] getHypernymSenses(String lemma, DictionaryWord.POS posOriginal, int senseNumber) {
		POS pos = findPos(posOriginal);
		return findTargetSenses(lemma, pos, senseNumber, PointerType.HYPERNYM);
	}

	/**
	 * senseNumber is a zero-based index into the lemma's senses, in the same order findSynsets
	 * returns them; a value outside that range throws ArrayIndexOutOfBoundsException. A lemma that
	 * is not indexed gives an empty array. The chosen sense's pointers of the given type start the
	 * walk in getTargets, and the synsets it collects become the result.
	 */
	public org.branelia.nlp.core.dictionaries.Synset[] findTargetSenses(String lemma, POS pos, int senseNumber, PointerType type) {
		IndexWord iw = dictionary.lookupIndexWord(pos, lemma);
		if (iw != null) {
			Synset synset = iw.getSenses()[senseNumber];
			List<org.branelia.nlp.core.dictionaries.Synset[]> parents = new ArrayList<>();
			getTargets(synset.getPointers(type), parents, type);

			return parents.toArray(new org.branelia.nlp.core.dictionaries.Synset[parents.size()]);
		}
		return new org.branelia.nlp.core.dictionaries.Synset[0];
	}


	/**
	 * Walks pointers of one type depth-first. Each Synset target is converted and added before its
	 * own pointers of the same type are followed, so for hypernyms a single chain comes back as
	 * direct parent, then grandparent and onward. Targets that are not Synset instances are
	 * skipped. No visited set is kept, so a synset reachable along two paths appears twice.
	 */
	private void getTargets(Pointer[] pointers, List parents, PointerType type) {
		for (Pointer pointer : pointers) {
			PointerTarget target = pointer.getTarget();
			if (target instanceof Synset) {
				Synset parentSynset = (Synset) target;
				org.branelia.nlp.core.dictionaries.Synset parent = createSynset(parentSynset);
				parents.add(parent);
				getTargets(parentSynset.getPointers(type), parents, type);
			}
		}
	}

	/**
	 * Returns the id given to setId, which stays null until setId is called.
	 */
	@Override
	public String toString() {
		return getId();
	}

	/**
	 * Joins part meronyms, then substance meronyms, of the same sense. Each half does its own
	 * database lookup, and duplicates between the halves are kept.
	 */
	@Override
	public org.branelia.nlp.core.dictionaries.Synset[] getAllMeronymSenses(String lemma, String posTag, int senseNumber) {
		org.branelia.nlp.core.dictionaries.Synset[] partMeronyms = getPartMeronymSenses(lemma, posTag, senseNumber);
		org.branelia.nlp.core.dictionaries.Synset[] substanceMeronyms = getSubstanceMeronymSenses(lemma, posTag, senseNumber);
		List<org.branelia.nlp.core.dictionaries.Synset> resultList = new ArrayList<org.branelia.nlp.core.dictionaries.Synset>();
		resultList.addAll(Arrays.asList(partMeronyms));
		resultList.addAll(Arrays.asList(substanceMeronyms));
		return resultList.toArray(new org.branelia.nlp.core.dictionaries.Synset[resultList.size()]);
	}

	/**
	 * Joins the results the same way as the tag-string overload, with the POS mapped through
	 * findPos(DictionaryWord.POS).
	 */
	@Override
	public org.branelia.nlp.core.dictionaries.Synset[] getAllMeronymSenses(String lemma, DictionaryWord.POS posOriginal, int senseNumber) {
		org.branelia.nlp.core.dictionaries.Synset[] partMeronyms = getPartMeronymSenses(lemma, posOriginal, senseNumber);
		org.branelia.nlp.core.dictionaries.Synset[] substanceMeronyms = getSubstanceMeronymSenses(lemma, posOriginal, senseNumber);
		List<org.branelia.nlp.core.dictionaries.Synset> resultList = new ArrayList<org.branelia.nlp.core.dictionaries.Synset>();
		resultList.addAll(Arrays.asList(partMeronyms));
		resultList.addAll(Arrays.asList(substanceMeronyms));
		return resultList.toArray(new org.branelia.nlp.core.dictionaries.Synset[resultList.size()]);
	}

	@Override
	public org.branelia.nlp.core.dictionaries.Synset[] getPartMeronymSenses(String lemma, String posTag, int senseNumber) {
		POS pos = findPos(posTag);
		return findTargetSenses(lemma, pos, senseNumber, PointerType.PART_MERONYM);
	}

	@Override
	public org.branelia.nlp.core.dictionaries.Synset[] getPartMeronymSenses(String lemma, DictionaryWord.POS posOriginal, int senseNumber) {
		POS pos = findPos(posOriginal);
		return findTargetSenses(lemma, pos, senseNumber, PointerType.PART_MERONYM);
	}

	@Override
	public org.branelia.nlp.core.dictionaries.Synset[] getSubstanceMeronymSenses(String lemma, String posTag, int senseNumber) {
		POS pos = findPos(posTag);
		return findTargetSenses(lemma, pos, senseNumber, PointerType.SUBSTANCE_MERONYM);
	}

	@Override
	public org.branelia.nlp.core.dictionaries.Synset[] getSubstanceMeronymSenses(String lemma, DictionaryWord.POS posOriginal, int senseNumber) {
		POS pos = findPos(posOriginal);
		return findTargetSenses(lemma, pos, senseNumber, PointerType.SUBSTANCE_MERONYM);
	}

	/**
	 * Joins part holonyms, then substance holonyms, of the chosen sense. Each half comes from its
	 * own lookup, and duplicates are kept.
	 */
	@Override
	public org.branelia.nlp.core.dictionaries.Synset[] getAllHolonymSenses(String lemma, String posTag, int senseNumber) {
		org.branelia.nlp.core.dictionaries.Synset[] partHolonyms = getPartHolonymSenses(lemma, posTag, senseNumber);
		org.branelia.nlp.core.dictionaries.Synset[] substanceHolonyms = getSubstanceHolonymSenses(lemma, posTag, senseNumber);
		List<org.branelia.nlp.core.dictionaries.Synset> resultList = new ArrayList<org.branelia.nlp.core.dictionaries.Synset>();
		resultList.addAll(Arrays.asList(partHolonyms));
		resultList.addAll(Arrays.asList(substanceHolonyms));
		return resultList.toArray(new org.branelia.nlp.core.dictionaries.Synset[resultList.size()]);
	}

	@Override
	public org.branelia.nlp.core.dictionaries.Synset[] getAllHolonymSenses(String lemma, DictionaryWord.POS posOriginal, int senseNumber) {
		org.branelia.nlp.core.dictionaries.Synset[] partHolonyms = getPartHolonymSenses(lemma, posOriginal, senseNumber);
		org.branelia.nlp.core.dictionaries.Synset[] substanceHolonyms = getSubstanceHolonymSenses(lemma, posOriginal, senseNumber);
		List<org.branelia.nlp.core.dictionaries.Synset> resultList = new ArrayList<org.branelia.nlp.core.dictionaries.Synset>();
		resultList.addAll(Arrays.asList(partHolonyms));
		resultList.addAll(Arrays.asList(substanceHolonyms));
		return resultList.toArray(new org.branelia.nlp.core.dictionaries.Synset[resultList.size()]);
	}

	@Override
	public org.branelia.nlp.core.dictionaries.Synset[] getPartHolonymSenses(String lemma, String posTag, int senseNumber) {
		POS pos = findPos(posTag);
		return findTargetSenses(lemma, pos, senseNumber, PointerType.PART_HOLONYM);
	}

	@Override
	public org.branelia.nlp.core.dictionaries.Synset[] getPartHolonymSenses(String lemma, DictionaryWord.POS posOriginal, int senseNumber) {
		POS pos = findPos(posOriginal);
		return findTargetSenses(lemma, pos, senseNumber, PointerType.PART_HOLONYM);
	}

	@Override
	public org.branelia.nlp.core.dictionaries.Synset[] getSubstanceHolonymSenses(String lemma, String posTag, int senseNumber) {
		POS pos = findPos(posTag);
		return findTargetSenses(lemma, pos, senseNumber, PointerType.SUBSTANCE_HOLONYM);
	}

	@Override
	public org.branelia.nlp.core.dictionaries.Synset[] getSubstanceHolonymSenses(String lemma, DictionaryWord.POS posOriginal, int senseNumber) {
		POS pos = findPos(posOriginal);
		return findTargetSenses(lemma, pos, senseNumber, PointerType.SUBSTANCE_HOLONYM);
	}

	/**
	 * Uses the same three stages, in the same order, as findPos(String), but returns null instead
	 * of defaulting to NOUN. That holds both for unrecognized tags and for a Penn conversion whose
	 * name is none of the four, since that case skips the else branch and falls to the final
	 * return.
	 */
	@Override
	public DictionaryWord.POS convertLangagePoSToUniversal(String tag) {
		// is this a PoSTag in special format?
		String wordnetTag = StringUtils.pennPOSToWordnetPOS(tag);
		if (wordnetTag != null) {
			if (wordnetTag.equalsIgnoreCase("noun")) {
				return DictionaryWord.POS.NOUN;
			}
			if (wordnetTag.equalsIgnoreCase("verb")) {
				return DictionaryWord.POS.VERB;
			}
			if (wordnetTag.equalsIgnoreCase("adjective")) {
				return DictionaryWord.POS.ADJECTIVE;
			}
			if (wordnetTag.equalsIgnoreCase("adverb")) {
				return DictionaryWord.POS.ADVERB;
			}
		} else {
			// use quasi-universal format
			if (tag.startsWith("N") || tag.startsWith("n")) {
				return DictionaryWord.POS.NOUN;
			}
			if (tag.startsWith("V") || tag.startsWith("v")) {
				return DictionaryWord.POS.VERB;
			}
			if (tag.startsWith("adv")) {
				return DictionaryWord.POS.ADVERB;
			}
			if (tag.startsWith("J") || tag.startsWith("a")) {
				return DictionaryWord.POS.ADJECTIVE;
			}
			if (tag.startsWith("R") || tag.startsWith("r")) {
				return DictionaryWord.POS.ADVERB;
			}
			// fallback stage
			if (tag.equalsIgnoreCase("noun")) {
				return DictionaryWord.POS.NOUN;
			}
			if (tag.equalsIgnoreCase("verb")) {
				return DictionaryWord.POS.VERB;
			}
			if (tag.equalsIgnoreCase("adjective")) {
				return DictionaryWord.POS.ADJECTIVE;
			}
			if (tag.equalsIgnoreCase("adverb")) {
				return DictionaryWord.POS.ADVERB;
			}
		}
		return null;
	}

	/**
	 * Unlike the tag-string overload, this has no morphology fallback: it returns the database's
	 * base form as is. So it returns null for a word the database does not know, as well as for a
	 * null pos.
	 */
	@Override
	public String getLemma(String word, DictionaryWord.POS pos) {
		if (pos != null) {
			POS newPos = findPos(pos);
			String lemma = dictionary.lookupBaseForm(newPos, word);
			return lemma;
		}
		return null;
	}

	/**
	 * Returns the shared empty array when getLemma gives null, which includes every null pos.
	 */
	@Override
	public String[] getLemmas(String word, DictionaryWord.POS pos) {
		String lemma = getLemma(word, pos);
		if (lemma != null){
			return new String[] {lemma};
		}
		return empty;
	}
}
