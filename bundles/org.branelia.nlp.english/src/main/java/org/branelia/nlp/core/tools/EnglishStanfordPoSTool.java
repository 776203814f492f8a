/*
 * Assigns part-of-speech categories and a parse-tree string to each Sentence annotation of an
 * AnnotatedText, using a Stanford grammar parser handler. init must obtain and initialize the
 * handler before processInThisTool runs. For each sentence, the Token annotations inside it become
 * parser words. The parse is taken from per-sentence temporary storage, or computed and stored
 * there. The tree is then walked, and each preterminal label becomes the category of the token at
 * the same leaf position. The fields leaves, sentenceTokens and bestParse are overwritten for each
 * sentence and read by the helper methods.
 */
package org.branelia.nlp.core.tools;

import edu.stanford.nlp.EnglishStanfordGrammarParserHandler;
import edu.stanford.nlp.ling.HasWord;
import edu.stanford.nlp.ling.Word;
import edu.stanford.nlp.ling.WordTag;
import edu.stanford.nlp.trees.Tree;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.branelia.model.annotation.InOutEnum;
import org.branelia.model.text.AnnotatedText;
import org.branelia.model.text.TextAnnotation;
import org.branelia.nlp.core.change.IScopeOfChange;
import org.branelia.nlp.core.storage.TemporaryStorage;

public class EnglishStanfordPoSTool extends AbstractProcessingTool
{
	/**
	 * Key under which the parse Tree is cached in temporary storage, and under which its string
	 * form is stored as a sentence feature.
	 */
	private static final String PARSE_TREE_ID = "parseTree"; //$NON-NLS-1$

	/**
	 * Namespace passed to TemporaryStorage together with the language id and the sentence, so that
	 * this tool's cached entries are kept apart.
	 */
	private static final String STANFORD_ID = "edu.stanford.nlp"; //$NON-NLS-1$

	/**
	 * Leaves of the current sentence's parse in left-to-right order; a leaf's position in this
	 * list is used as the index of its token.
	 */
	private List<Tree> leaves;

	private List<TextAnnotation> sentenceTokens;

	private AnnotatedText text;

	private Tree bestParse;

	/**
	 * Token strings that are never sent to the parser as themselves; createSentenceWords sends "."
	 * in their place, so the word count still equals the token count.
	 */
	private static Set<String> brackets;

	static
	{
		brackets = new HashSet<String>();
		brackets.add("(");
		brackets.add(")");
		brackets.add("{");
		brackets.add("}");
		brackets.add("["); //$NON-NLS-1$
		brackets.add("]"); //$NON-NLS-1$
	}

	private EnglishStanfordGrammarParserHandler handler;

	public void init()
			throws ProcessingException
	{
		// The handler is obtained once through the static get() and reused on later calls.
		if (handler == null)
		{
			handler = EnglishStanfordGrammarParserHandler.get();
		}

		// A handler that was disposed is initialized again, so init may follow dispose; an
		// IOException is rethrown as a ProcessingException carrying only its message.
		if (handler.isDisposed())
		{
			try
			{
				handler.init();
			}
			catch (IOException e)
			{
				throw new ProcessingException(e.getLocalizedMessage());
			}
		}
	}

	public void dispose()
			throws ProcessingException
	{
		if (handler != null)
		{
			if (!handler.isDisposed())
			{
				handler.dispose();
			}
		}
	}

	public boolean isDisposed()
	{
		// Reports disposed both before init has run and after the handler was disposed.
		if (handler != null)
		{
			if (!handler.isDisposed())
			{
				return false;
			}
			else
			{
				return true;
			}
		}
		else
		{
			return true;
		}
	}

	protected void processInThisTool(Object input, IScopeOfChange scopeOfChange)
			throws ProcessingException
	{
		StringBuffer parseTree;
		List<HasWord> sentenceWords;
		TextAnnotation sentence;
		Map<String, Object> tempStore;

		// Inputs other than AnnotatedText are ignored without error.
		if (input instanceof AnnotatedText)
		{
			text = (AnnotatedText) input;

			List<TextAnnotation> sentences = text.getTextAnnotations("Sentence").asList();

			for (TextAnnotation _sentence : sentences)
			{
				sentence = _sentence;

				sentenceTokens = text.getSortedAnnotationsWithinAnnotation("Token", sentence);

				tempStore = TemporaryStorage.getInstance().getStore(getLanguage().getId(), STANFORD_ID, sentence);

				// A tree cached for this sentence is reused instead of parsing again; a null parse
				// is never stored, so that sentence is parsed again on the next run.
				if (tempStore.containsKey(PARSE_TREE_ID))
				{
					bestParse = (Tree) tempStore.get(PARSE_TREE_ID);
				}
				else
				{
					sentenceWords = createSentenceWords();

					bestParse = handler.parse(sentenceWords);

					if (bestParse != null)
						tempStore.put(PARSE_TREE_ID, bestParse);
				}

				if (bestParse != null)
				{
					// leaves must be set before addPoSTaggs, which looks up each leaf's position
					// in this list.
					leaves = bestParse.getLeaves();

					addPoSTaggs(bestParse);

					parseTree = new StringBuffer();

					parseTree.append(bestParse.toString());

					sentence.getFeatures().put(PARSE_TREE_ID, parseTree.toString());
				}
			}
		}
		else
		{
			return;
		}
	}

	private List<HasWord> createSentenceWords()
	{
		List<HasWord> sentence;

		sentence = new ArrayList<HasWord>();
		// One word is added per token, in token order, so word i and parse leaf i both refer to
		// token i.
		for (TextAnnotation token : sentenceTokens)
		{
			if (!brackets.contains(token.getFeatureAsString("string")))
			{
				// OUT tokens are passed untagged for the parser to tag; other tokens that have a
				// category are passed as WordTag, which gives the parser their existing tag.
				if (token.getIn_outType() == InOutEnum.OUT)
				{
					sentence.add(new Word(token.getFeatureAsString("string")));
				}
				else
				{
					if (token.getFeature("category") != null)
					{
						sentence.add(new WordTag(token.getFeatureAsString("string"), token.getFeatureAsString("category")));
					}
					else
					{
						sentence.add(new Word(token.getFeatureAsString("string")));
					}
				}

			}
			else
			{
				sentence.add(new Word("."));
			}
		}
		return sentence;
	}

	private void addPoSTaggs(Tree parseTree)
	{
		int wordIdx;
		String label;
		String word;
		// Recurses depth-first through every subtree; a preterminal whose first child is a leaf
		// yields one word/tag pair.
		for (Tree tree : parseTree.children())
		{
			if (tree.isPreTerminal())
			{
				Tree child = tree.getChild(0);
				if (child.isLeaf())
				{
					label = tree.label().value();
					word = child.label().value();
					// The leaf is matched by reference, so repeated words such as two "the" each
					// get their own index.
					wordIdx = indexOfLeaf(child, this.leaves);
					addCategoryToSentenceTokens(sentenceTokens, wordIdx, word, label);
				}
			}

			if (tree.numChildren() > 0)
			{
				addPoSTaggs(tree);
			}

		}
	}

	private void addCategoryToSentenceTokens(List<TextAnnotation> sentenceTokens, int wordIdx, String word, String label)
	{
		try
		{
			// An index of -1, or one past the end of the token list, throws here and is caught,
			// leaving the tokens unchanged; only OUT tokens receive the parser's tag.
			TextAnnotation token = sentenceTokens.get(wordIdx);

			if (token.getIn_outType() == InOutEnum.OUT)
			{
				token.getFeatures().put("category", label);
			}
		}
		catch (Exception e)
		{
			// TODO How do we restore?
		}
	}

	private int indexOfLeaf(Tree leaf, List<Tree> list)
	{
		// Compares by identity and returns -1 when the leaf is not in the list.
		for (int i = 0; i < list.size(); i++)
		{
			if (list.get(i) == leaf)
			{
				return i;
			}
		}
		return -1;
	}
}
