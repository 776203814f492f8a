/*
 * Tokenizes the full contents of an AnnotatedText with a Stanford PTB tokenizer handler and adds
 * one OUT Token annotation per token, with its offset, length and string feature. init must obtain
 * and initialize the handler before processInThisTool; dispose and isDisposed forward to it.
 */
package org.branelia.nlp.core.tools;

import edu.stanford.nlp.StanfordPTBTokenizerHandler;

import java.io.IOException;
import java.util.List;

import org.branelia.model.annotation.InOutEnum;
import org.branelia.model.text.AnnotatedText;
import org.branelia.model.text.TextAnnotation;
import org.branelia.model.text.TextAnnotationContainer;
import org.branelia.model.text.TextFactory;
import org.branelia.nlp.core.change.IScopeOfChange;

public class EnglishStanfordTokenizerTool extends AbstractProcessingTool
{
	private StanfordPTBTokenizerHandler handler;

	public void init()
			throws ProcessingException
	{
		// The handler is fetched once and reused; a disposed handler is initialized again, and an
		// IOException is rethrown as a ProcessingException with its message.
		if (handler == null)
		{
			handler = StanfordPTBTokenizerHandler.get();
		}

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
		// Reports disposed also when init has never run.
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
		AnnotatedText text;

		// Inputs other than AnnotatedText are ignored.
		if (input instanceof AnnotatedText)
		{
			text = (AnnotatedText) input;

			List<StanfordPTBTokenizerHandler.Token> tokens = handler.tokenize(text.getContents());

			for (StanfordPTBTokenizerHandler.Token token : tokens)
			{
				TextAnnotation textAnn = TextFactory.eINSTANCE.createTextAnnotation();
				textAnn.setType("Token");
				textAnn.setIn_outType ( InOutEnum.OUT );
				textAnn.setOffset( token.getStartOffset() );
				textAnn.setLength(token.getLength() );
				textAnn.getFeatures().put("string",token.getValue());
				
				// Looks up Token annotations already covering this token's span; for example,
				// offset 10 and length 4 query the range 10 to 14.
				TextAnnotationContainer textContainer = text.getTextAnnotations("Token", token.getStartOffset(),
						token.getStartOffset() + token.getLength(), true);

				boolean canAdd = true;
				if (textContainer.size() > 0){

					for (TextAnnotation tempTextAnn : textContainer.asList()){

						// Any existing token in the span whose type is not OUT blocks the new
						// token, so annotations marked otherwise take precedence over tokenizer
						// output.
						if (tempTextAnn.getIn_outType() != InOutEnum.OUT ){
							canAdd = false;
						}
					}
				}
				
				if (canAdd == true){
					text.addTextAnnotation(textAnn);
					textAnn.setElement(text);
				}


			}
		}
		else
		{
			return;
		}
	}
}
