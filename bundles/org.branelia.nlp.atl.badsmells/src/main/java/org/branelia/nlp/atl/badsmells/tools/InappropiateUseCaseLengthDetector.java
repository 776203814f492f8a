/*
 * Reads the step count of a use case's main scenario, testing for at least three steps and then
 * for more than nine; other input types are ignored, and neither test adds an annotation or
 * changes the model.
 */
package org.branelia.nlp.atl.badsmells.tools;

import org.branelia.model.usecase.UseCase;
import org.branelia.nlp.core.change.IScopeOfChange;
import org.branelia.nlp.core.tools.AbstractProcessingTool;
import org.branelia.nlp.core.tools.ProcessingException;

public class InappropiateUseCaseLengthDetector extends AbstractProcessingTool {

	private static final String ANNOTATION_NAME = "InappropiateUseCaseLengthBadSmell";
	
	@Override
	protected void processInThisTool(Object input, IScopeOfChange scopeOfChange)
			throws ProcessingException {
		if (input instanceof UseCase) {
			UseCase uc = (UseCase) input;
			// a list of at least 3 steps
			if (uc.getMainScenario().getAllSteps().size() >= 3) {
				if (uc.getMainScenario().getAllSteps().size() > 9) {
					// too long
				}
			}	
		}
	}

}
