/*
 * Builds, for a use-case document, the map of foldable elements to their FoldedState, each keyed
 * to the element that contains it: the three section parts and each extension to the use case, and
 * each step with nested steps to its scenario. getFoldableElements walks the main scenario and
 * each extension's scenario, addSteps recurses into nested scenarios, and add drops anything the
 * document has no offset for.
 */
package org.branelia.ui.texteditor.editor;

import java.util.HashMap;

import org.branelia.model.usecase.Extension;
import org.branelia.model.usecase.Scenario;
import org.branelia.model.usecase.Step;
import org.branelia.model.usecase.UseCase;
import org.branelia.ui.texteditor.providers.GetChildrenFactory;

import texteditor.spike1.editor.FoldedState;
import texteditor.spike1.editor.StructuredDocument;
import texteditor.spike1.editor.abstractionlayer.IFoldingProvider;
import texteditor.spike1.editor.abstractionlayer.VolatileFeatureInstance;

/**
 * What folds in a use case: its Description, Main Scenario and Extensions sections, each
 * extension, and each step that has nested steps. Everything starts expanded. Only elements the
 * document shows are reported (a folded section hides the folds inside it).
 */
class UsecaseFoldingProvider implements IFoldingProvider {

	public HashMap<Object, FoldedState> getFoldableElements(StructuredDocument doc) {
		HashMap<Object, FoldedState> result = new HashMap<Object, FoldedState>();
		// Any other model has nothing to fold, so the map is empty.
		if (!(doc.getModel() instanceof UseCase)) {
			return result;
		}
		UseCase useCase = (UseCase) doc.getModel();
		add(doc, result, new VolatileFeatureInstance(GetChildrenFactory.SECTION_DESCRIPTION, useCase), useCase);
		add(doc, result, new VolatileFeatureInstance(GetChildrenFactory.SECTION_MAIN_SCENARIO, useCase), useCase);
		add(doc, result, new VolatileFeatureInstance(GetChildrenFactory.SECTION_EXTENSIONS, useCase), useCase);
		addSteps(doc, result, useCase.getMainScenario());
		for (Extension extension : useCase.getExtensions()) {
			add(doc, result, extension, useCase);
			addSteps(doc, result, extension.getScenario());
		}
		return result;
	}

	private void addSteps(StructuredDocument doc, HashMap<Object, FoldedState> result, Scenario scenario) {
		if (scenario == null) {
			return;
		}
		for (Step step : scenario.getSteps()) {
			// A step with a null or empty nested scenario does not fold; e.g. steps 1 and 2, where
			// only 2 has a step 2.1, give a fold for step 2 only, and the walk goes on inside it.
			if (step.getScenario() != null && !step.getScenario().getSteps().isEmpty()) {
				add(doc, result, step, scenario);
				addSteps(doc, result, step.getScenario());
			}
		}
	}

	private void add(StructuredDocument doc, HashMap<Object, FoldedState> result, Object element, Object parent) {
		if (doc.hasElementOffset(element)) {
			// Every entry is given the same flag true, whatever the element.
			result.put(element, new FoldedState(parent, true));
		}
	}
}
