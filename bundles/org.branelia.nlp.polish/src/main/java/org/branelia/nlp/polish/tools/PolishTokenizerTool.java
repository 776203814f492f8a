/*
 * Splits the whole text into tokens with LanguageTool's WordTokenizer and drops pieces that are
 * only whitespace. Each remaining piece is recorded as an OUT "Token" annotation carrying its
 * offset, length and "string" feature. Offsets are found by searching the contents from the end of
 * the previous token, so repeated words map to successive occurrences.
 */
package org.branelia.nlp.polish.tools;

import de.danielnaber.languagetool.tokenizers.WordTokenizer;

import java.util.List;

import org.branelia.model.annotation.InOutEnum;
import org.branelia.model.text.AnnotatedText;
import org.branelia.model.text.TextAnnotation;
import org.branelia.model.text.TextAnnotationContainer;
import org.branelia.model.text.TextFactory;
import org.branelia.nlp.core.change.IScopeOfChange;
import org.branelia.nlp.core.tools.AbstractProcessingTool;
import org.branelia.nlp.core.tools.ProcessingException;

public class PolishTokenizerTool extends AbstractProcessingTool
{

	@Override
	protected void processInThisTool(Object input, IScopeOfChange scopeOfChange) throws ProcessingException
	{
		if (input instanceof AnnotatedText)
		{
			AnnotatedText text = (AnnotatedText)input;
			// split the text into tokens, iterate and process
			// TODO verify, that token is within the region described by Scope of changes
			WordTokenizer wordTokenizer = new WordTokenizer();
			List<String> tokens = wordTokenizer.tokenize(text.getContents());
			int index = 0;
			for (String token : tokens)
			{
				// skip spaces
				if (token.matches("\\s*"))
				{
					continue;
				}

				token = token.trim();
				int length = token.length();
				// The search starts at the end of the previous token. In "a a", the first "a" is
				// found at 0, which sets index to 1, and the second is then found at 2 rather than
				// again at 0.
				int startOffset = text.getContents().indexOf(token, index);
				int endOffset = startOffset + length;
				// create new token result
				TextAnnotation textAnn = TextFactory.eINSTANCE.createTextAnnotation();
				textAnn.setType("Token");
				textAnn.setIn_outType(InOutEnum.OUT);
				textAnn.setOffset(startOffset);
				textAnn.setLength(length);
				textAnn.getFeatures().put("string", token);
				// A new token is added only if every Token already overlapping its span is OUT.
				TextAnnotationContainer textContainer =
					text.getTextAnnotations("Token", startOffset, endOffset, true);
				boolean canAdd = true;
				// only add when every overlapping annotation is an output one
				if (textContainer.size() > 0)
				{
					for (TextAnnotation tempTextAnn : textContainer.asList())
					{
						if (tempTextAnn.getIn_outType() != InOutEnum.OUT)
						{
							canAdd = false;
							break;
						}
					}
				}
				if (canAdd)
				{
					text.addTextAnnotation(textAnn);
					textAnn.setElement(text);
				}
				// The index advances even when the token was not added, so the next search still
				// starts after this one.
				index = endOffset;
			}
		}
	}

}
