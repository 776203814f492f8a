package org.branelia.tests.nlp;

import java.util.List;

import org.branelia.model.annotation.InOutEnum;
import org.branelia.model.text.AnnotatedText;
import org.branelia.model.text.TextAnnotation;
import org.branelia.model.text.TextFactory;
import org.branelia.nlp.core.change.IScopeOfChange;
import org.branelia.nlp.core.tools.AbstractProcessingTool;
import org.branelia.nlp.core.tools.ProcessingException;

/**
 * A test tool contributed by tests/plugin.xml in each layer: while a test has set {@link #trace},
 * it records "layer/language/name" for each text it processes and writes one annotation of each
 * of its output types over the whole text.
 */
public class TraceTool extends AbstractProcessingTool {

	/**
	 * Shared by every TraceTool instance in every layer. While it is null the tool does nothing,
	 * so tests set it before processing and reset it to null in a finally block.
	 */
	public static List<String> trace;

	@Override
	protected void processInThisTool(Object input, IScopeOfChange scopeOfChange) throws ProcessingException {
		if (trace == null) {
			return;
		}
		// One entry per text processed, e.g. "layer/nlptest/name".
		trace.add(getLayerName() + "/" + getLanguage().getId() + "/" + getName());
		AnnotatedText text = (AnnotatedText) input;
		for (String type : getOutputAnnotationsTypes()) {
			TextAnnotation annotation = TextFactory.eINSTANCE.createTextAnnotation();
			annotation.setType(type);
			annotation.setIn_outType(InOutEnum.OUT);
			// Each annotation covers the whole text: offset 0, length 29 for "The clerk enters the
			// invoice.".
			annotation.setOffset(0);
			annotation.setLength(text.getContents().length());
			text.addTextAnnotation(annotation);
		}
	}
}
