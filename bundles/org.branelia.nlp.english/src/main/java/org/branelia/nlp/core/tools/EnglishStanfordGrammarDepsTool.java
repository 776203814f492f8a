/*
 * Builds phrase annotations and subject-rooted dependency annotations for each "Sentence"
 * annotation from a Stanford parse tree. A sentence's tree is taken from temporary storage keyed
 * by language, STANFORD_ID and sentence; failing that, from a Penn-format "parseTree" feature;
 * failing that, from parsing its tokens with the shared handler, and newly parsed trees are
 * cached. Each phrase node in the tree becomes an annotation spanning its first through last
 * token. Typed dependencies from a Penn Treebank grammatical structure drive a recursive walk that
 * starts at each subject relation and descends from governors to dependents. The instance fields
 * hold per-sentence state that the helper methods read while processInThisTool runs.
 */
package org.branelia.nlp.core.tools;

import edu.stanford.nlp.EnglishStanfordGrammarParserHandler;
import edu.stanford.nlp.ling.HasWord;
import edu.stanford.nlp.ling.Word;
import edu.stanford.nlp.ling.WordTag;
import edu.stanford.nlp.trees.GrammaticalStructure;
import edu.stanford.nlp.trees.GrammaticalStructureFactory;
import edu.stanford.nlp.trees.LabeledScoredTreeFactory;
import edu.stanford.nlp.trees.PennTreeReader;
import edu.stanford.nlp.trees.PennTreebankLanguagePack;
import edu.stanford.nlp.trees.Tree;
import edu.stanford.nlp.trees.TreeFactory;
import edu.stanford.nlp.trees.TreeReader;
import edu.stanford.nlp.trees.TreebankLanguagePack;
import edu.stanford.nlp.trees.TypedDependency;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.Reader;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.branelia.model.annotation.InOutEnum;
import org.branelia.model.text.AnnotatedText;
import org.branelia.model.text.TextAnnotation;
import org.branelia.model.text.TextAnnotationContainer;
import org.branelia.model.text.TextFactory;
import org.branelia.nlp.core.change.IScopeOfChange;
import org.branelia.nlp.core.model.DependencyTextAnnotation;
import org.branelia.nlp.core.model.ModelFactory;
import org.branelia.nlp.core.storage.TemporaryStorage;

public class EnglishStanfordGrammarDepsTool extends AbstractProcessingTool {

	private static final String PARSE_TREE_ID = "parseTree";
	private static final String STANFORD_ID = "edu.stanford.nlp";

	private List<Tree> leaves;
	private List<TextAnnotation> tokensWithinSentence;
	private AnnotatedText text;
	private Tree bestParse;
	private TextAnnotation sentence;

	/**
	 * Tokens whose string is in this set are sent to the parser as "." instead of their own text.
	 */
	private static Set<String> brackets = new HashSet<String>();
	static {
		brackets.add("(");
		brackets.add(")");
		brackets.add("{");
		brackets.add("}");
		brackets.add("[");
		brackets.add("]");
	}

	private EnglishStanfordGrammarParserHandler handler;
	
	public EnglishStanfordGrammarDepsTool() {
		super();
	}	

	@Override
	public void init() throws ProcessingException {
		if (handler == null) {
			handler = EnglishStanfordGrammarParserHandler.get();
		}
		if (handler.isDisposed()) {
			try {
				handler.init();
			} catch (IOException e) {
				throw new ProcessingException(e.getLocalizedMessage());
			}
		}		
	}
	
	@Override
	public void dispose() throws ProcessingException {
		if (handler != null && !handler.isDisposed()) {
			handler.dispose();
		}
	}
	
	@Override
	public boolean isDisposed() {
		// Also true before init has fetched a handler.
		if (handler != null && !handler.isDisposed()) {
			return false;
		}
		return true;
	}

	@Override
	protected void processInThisTool(Object input, IScopeOfChange scopeOfChange) throws ProcessingException {
		if (input instanceof AnnotatedText) {
			text = (AnnotatedText) input;
			List<TextAnnotation> sentences = text.getTextAnnotations("Sentence").asList();
			for (TextAnnotation sentence : sentences) {
				this.sentence = sentence;
				tokensWithinSentence = text.getSortedAnnotationsWithinAnnotation("Token", sentence);

				// parse trees built here are kept in temporary storage, not in the sentence features
				
				Map<String,Object> tempStore = TemporaryStorage.getInstance().getStore(getLanguage().getId(), STANFORD_ID, sentence);

				// Set only when the storage or the feature string supplied a tree; the handler
				// parses only when both are absent.
				boolean treeRestored = false;
				if (tempStore.containsKey(PARSE_TREE_ID)) {
					bestParse = (Tree)tempStore.get(PARSE_TREE_ID);
					treeRestored = true;
				} else if (sentence.getFeatures().containsKey(PARSE_TREE_ID)) {
					// The POS tool writes this feature in bracketed form, which PennTreeReader
					// reads back into a tree with labeled, scored nodes.
					String treeString = sentence.getFeatureAsString(PARSE_TREE_ID);
					try {
						TreeFactory tf = new LabeledScoredTreeFactory();
						Reader r = new BufferedReader(new StringReader(treeString));
						TreeReader tr = new PennTreeReader(r, tf);
						bestParse = tr.readTree();
						r.close();
						treeRestored = true;
					} catch (IOException ioe) {
						// On a read error the trace is printed and treeRestored stays false, so
						// the sentence is parsed again from its tokens.
						ioe.printStackTrace();
					}
				}
				
				if (!treeRestored) {
					List<HasWord> sentenceWords = createSentenceWords();
					bestParse = handler.parse(sentenceWords);
					// A null parse is not cached, and the check below then skips the sentence, so
					// it gets no phrase or dependency annotations.
					if (bestParse != null) {
						// keep parse in temporary storage
						tempStore.put(PARSE_TREE_ID, bestParse);					
					}
				}
				if (bestParse != null) {
					// Kept so that addPhrasesAnnotations can turn a leaf node into a token
					// position by identity.
					leaves = bestParse.getLeaves();
					addPhrasesAnnotations(bestParse);
					TreebankLanguagePack tlp = new PennTreebankLanguagePack();
					GrammaticalStructureFactory gsf = tlp.grammaticalStructureFactory();
					GrammaticalStructure gs = gsf.newGrammaticalStructure(bestParse);
					
					Collection<TypedDependency> tdl = gs.typedDependencies();
					// Every dependency is visited, but only subject relations create annotations;
					// the walk reaches all other relations from there.
					for (TypedDependency dependency : tdl) {
						createDependenciesAnnotations(dependency, tdl);
					}
				}
			}
		}
	}

	/**
	 * For a subject relation, creates a "Subject" annotation on the dependent word and a
	 * "Predicate" annotation on the governor whose target is the subject, then expands each one's
	 * dependents through createDepAnnotations. Both carry the relation name as their relation
	 * type.
	 */
	private void createDependenciesAnnotations(TypedDependency dependency, Collection<TypedDependency> tdl) {
		Map<String, Object> features = new HashMap<String, Object>(); // storage for feature values
		if (EnglishGrammaticalRelationsSimplificator.isSubjectRelation(dependency.reln())) {
			// Dependency indices start at 1: createDependencyAnnotation reads token wordIdx-1, so
			// index 1 is the sentence's first token.
			int subjectIdx = dependency.dep().index();
			String subjectWord = dependency.dep().label().value();
			features.put("string", subjectWord);
			DependencyTextAnnotation subjectAnn = createDependencyAnnotation(subjectIdx, subjectWord,
					"Subject", features, dependency.reln().toString(), null);
			createDepAnnotations(tdl, subjectAnn, subjectIdx);
			int predicateIdx = dependency.gov().index();
			String predicateWord = dependency.gov().label().value();
			// The map is reused, so it is cleared and refilled to keep the subject's string off
			// the predicate.
			features.clear();
			features.put("string", predicateWord);
			DependencyTextAnnotation predicateAnn = createDependencyAnnotation(predicateIdx, predicateWord,
					"Predicate", features, dependency.reln().toString(), subjectAnn);
			createDepAnnotations(tdl, predicateAnn, predicateIdx);
		}
	}

	/**
	 * Looks through all dependencies for those governed by govIdx and creates a dependent
	 * annotation for each relation class the simplificator recognizes. The checks are independent
	 * ifs, so a relation that matches several classes produces several annotations. Each created
	 * dependent recurses back into this method with its own index, so the walk goes depth-first
	 * down the dependency tree.
	 */
	private void createDepAnnotations(Collection<TypedDependency> tdl, DependencyTextAnnotation govAnn, int govIdx) {
		for (TypedDependency relDependency : tdl) {
			if (relDependency.gov().index() == govIdx) {
				int modIdx = relDependency.dep().index();
				String modWord = relDependency.dep().label().value();
				// A new map per dependency, so features from one dependent do not carry over to
				// the next.
				Map<String, Object> features = new HashMap<String, Object>();
				features.put("string", modWord);
				if (EnglishGrammaticalRelationsSimplificator.isModifierRelation(relDependency.reln())) {
					createDependentAnnotation(tdl, govAnn, features, relDependency, modIdx, modWord,
							"Modifier");
				}
				if (EnglishGrammaticalRelationsSimplificator.isAuxModifierRelation(relDependency.reln())) {
					createDependentAnnotation(tdl, govAnn, features, relDependency, modIdx, modWord,
							"AuxModifier");
				}
				if (EnglishGrammaticalRelationsSimplificator.isConjunctionRelation(relDependency.reln())) {
					// A conjunct takes its governor's type, so a word joined by a conjunction to a
					// "Subject" also becomes a "Subject".
					createDependentAnnotation(tdl, govAnn, features, relDependency, modIdx, modWord, govAnn.getType());
				}
				if (EnglishGrammaticalRelationsSimplificator.isObjectRelation(relDependency.reln())) {
					createDependentAnnotation(tdl, govAnn, features, relDependency, modIdx, modWord,
							"Object");
				}
				if (EnglishGrammaticalRelationsSimplificator.isLinkingRelation(relDependency.reln())) {
					createDependentAnnotation(tdl, govAnn, features, relDependency, modIdx, modWord,
							"LinkingWord");
				}
				if (EnglishGrammaticalRelationsSimplificator.isComplementRelation(relDependency.reln())) {
					createDependentAnnotation(tdl, govAnn, features, relDependency, modIdx, modWord,
							"Complement");
				}
				if (EnglishGrammaticalRelationsSimplificator.isNotUsedRelation(relDependency.reln())) {
					createDependentAnnotation(tdl, govAnn, features, relDependency, modIdx, modWord,
							"NotUsed");
				}
			}
		}
	}

	/**
	 * The annotation created here, or the existing one returned in its place, points back at
	 * govAnn, is added to govAnn's dependent list and then has its own dependents expanded.
	 */
	private void createDependentAnnotation(Collection<TypedDependency> tdl, DependencyTextAnnotation govAnn,
			Map<String, Object> features, TypedDependency relDependency, int modIdx, String modWord, String type) {
		DependencyTextAnnotation modAnn = createDependencyAnnotation(modIdx, modWord, type, features,
				relDependency.reln().toString(), govAnn);
		if (govAnn != null) {
			govAnn.getDependent().add(modAnn);
		}
		createDepAnnotations(tdl, modAnn, modIdx);
	}

	/**
	 * Places an annotation of annType over the sentence token at wordIdx-1 and sets its "string",
	 * relation type and extra features. If a DependencyTextAnnotation with an in/out type other
	 * than OUT already lies in that span, it is returned and the new one is dropped. Existing OUT
	 * dependency annotations do not stop the new one from being added. When targetAnn is given,
	 * its type and underlying token become the target.
	 */
	private DependencyTextAnnotation createDependencyAnnotation(int wordIdx, String word,
			String annType, Map<String, Object> features, String relType, DependencyTextAnnotation targetAnn) {
		TextAnnotation token = tokensWithinSentence.get(wordIdx-1);
		DependencyTextAnnotation textAnn = ModelFactory.eINSTANCE.createDependencyTextAnnotation();
		textAnn.setType(annType);
		textAnn.setIn_outType(InOutEnum.OUT);
		textAnn.setOffset(token.getOffset());
		textAnn.setLength(token.getLength());
		textAnn.getFeatures().put("string", word);
		textAnn.setRelationType(relType);
		textAnn.getFeatures().putAll(features);
		// Unlike the other lookups, this one passes no type, so annotations of every type in the
		// span are checked.
		TextAnnotationContainer textContainer = text.getTextAnnotations(
				textAnn.getOffset(), textAnn.getOffset() + textAnn.getLength(), true);
		if (textContainer.size() > 0) {
			for (TextAnnotation tempTextAnn : textContainer.asList()) {
				if ((tempTextAnn instanceof DependencyTextAnnotation) && (tempTextAnn.getIn_outType() != InOutEnum.OUT)) {
					// reuse the dependency annotation already present at this position
					return (DependencyTextAnnotation)tempTextAnn;
				}
			}
		}
		if (targetAnn != null) {
			TextAnnotation targetToken = targetAnn.getUnderlyingToken();
			textAnn.setTargetAnnotationType(targetAnn.getType());
			textAnn.setTargetToken(targetToken);
		}
		text.addTextAnnotation(textAnn);
		textAnn.setElement(text);
		return textAnn;
	}

	/**
	 * Builds the parser input with exactly one word per token: tokens that have a "category"
	 * become tagged WordTag values, other tokens become plain Words, and brackets become ".".
	 * Keeping the count equal to the token count lets parser word indices be used directly as
	 * positions in tokensWithinSentence.
	 */
	private List<HasWord> createSentenceWords() {
		List<HasWord> sentence = new ArrayList<HasWord>();
		for (TextAnnotation token : tokensWithinSentence) {
			if (!brackets.contains(token.getFeatureAsString("string"))) {
				if (token.getFeature("category") != null) {
					sentence.add(new WordTag(token.getFeatureAsString("string"), 
							token.getFeatureAsString("category")));
				} else {
					sentence.add(new Word(token.getFeatureAsString("string")));
				}
			} else {
				sentence.add(new Word("."));
			}
		}
		return sentence;
	}

	/**
	 * Walks the tree recursively and annotates every child node that is neither a leaf nor a
	 * preterminal, using its label (such as "NP") as the type. The root passed in at the top is
	 * never annotated itself. Leaf positions are looked up in the sentence's full leaf list, and
	 * those positions are the same as token positions because there is one word per token.
	 */
	private void addPhrasesAnnotations(Tree parseTree) {
		for (Tree tree : parseTree.children()) {
			if (!tree.isPreTerminal() && !tree.isLeaf()) {
				List<Tree> localLeaves = tree.getLeaves();
				int beginWordIdx = indexOfLeaf(localLeaves.get(0), leaves);
				int endWordIdx = indexOfLeaf(localLeaves.get(localLeaves.size()-1), leaves);
				TextAnnotation textAnn = TextFactory.eINSTANCE.createTextAnnotation();
				textAnn.setType(tree.label().value());
				textAnn.setIn_outType(InOutEnum.OUT);
				textAnn.setOffset(tokensWithinSentence.get(beginWordIdx).getOffset());
				// An end index equal to the token count is moved back to the last token; with 5
				// tokens, 5 becomes 4.
				if (tokensWithinSentence.size() == endWordIdx) {
					endWordIdx--;
				}
				// The span runs from the first token's start to the last token's end; tokens at
				// 10..13 and 20..25 give offset 10 and length 15.
				textAnn.setLength(tokensWithinSentence.get(endWordIdx).getEndOffset() - textAnn.getOffset());
				textAnn.getFeatures().put("string",
						text.getContents().substring(textAnn.getOffset(), textAnn.getEndOffset()));
				// A phrase is added unless an annotation of the same label type in its span has an
				// in/out type other than OUT.
				TextAnnotationContainer textContainer = text.getTextAnnotations(
						textAnn.getType(), textAnn.getOffset(), textAnn.getEndOffset(), true);
				boolean canAdd = true;
				if (textContainer.size() > 0) {
					for (TextAnnotation tempTextAnn : textContainer.asList()) {
						if (tempTextAnn.getIn_outType() != InOutEnum.OUT) {
							canAdd = false;
						}
					}
				}
				if (canAdd) {
					text.addTextAnnotation(textAnn);
					textAnn.setElement(text);
				}
			}
			// Recursion goes into every node that has children, whether or not it was annotated;
			// leaves stop it.
			if (tree.numChildren() > 0) {
				addPhrasesAnnotations(tree);
			}
		}
	}

	/**
	 * Compares by identity rather than equality, so two leaves with the same word, such as two
	 * "the", map to their own positions; returns -1 when the node is not found.
	 */
	private int indexOfLeaf(Tree child, List<Tree> leaves) {
		for (int i = 0; i < leaves.size(); i++) {
			if (leaves.get(i) == child) {
				return i;
			}
		}
		return -1;
	}

}
