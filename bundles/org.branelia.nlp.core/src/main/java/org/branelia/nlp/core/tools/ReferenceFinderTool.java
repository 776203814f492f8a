/*
 * Marks references to model elements inside an AnnotatedText: actors, business objects and use
 * cases of the enclosing project, plus the steps of the use case that contains the text. For each
 * element it builds a small lexicon of ID and name spellings, then runs one shared
 * ReferenceLexiconLookup over the text after retargeting it to that element. Candidate lists put
 * elements from the text's enclosing modules first, innermost module first, and append the rest of
 * the project after them. Matching flags such as part-of-speech filtering and lemma use stay on
 * the shared lookup between passes, so each pass depends on what the previous one left set.
 */
package org.branelia.nlp.core.tools;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;
import org.branelia.model.actor.Actor;
import org.branelia.model.businessobject.BusinessObject;
import org.branelia.model.module.Module;
import org.branelia.model.project.UCProject;
import org.branelia.model.text.AnnotatedText;
import org.branelia.model.usecase.Scenario;
import org.branelia.model.usecase.Step;
import org.branelia.model.usecase.UseCase;
import org.branelia.nlp.core.change.IScopeOfChange;
import org.branelia.nlp.core.dictionaries.DictionaryWord;
import org.branelia.util.ResourceUtils;

public class ReferenceFinderTool extends AbstractProcessingTool {

	@Override
	protected void processInThisTool(Object input, IScopeOfChange scopeOfChange) throws ProcessingException {
		// Input of any other type is ignored without error.
		if(input instanceof AnnotatedText) {
			AnnotatedText annText = (AnnotatedText)input;
			// The lexicon starts empty because every pass below sets its own target and lexicon
			// before calling lookup.
			ReferenceLexiconLookup lookup = new ReferenceLexiconLookup(new String[0]);
			lookup.setCaseInsensitive(true);
			lookup.setUseLemmas(false);
			lookup.setPos(DictionaryWord.POS.NOUN);
			lookup.setAcceptOnlyGivenPos(true);
			// find all actors in this model
			List<Actor> actors = this.findAllActors(annText);
			for(Actor actor : actors) {
				// Each actor gets five spellings: its id joined to its name by a colon, a dash or
				// a dot, then the id alone and the name alone. For id A1 and name Clerk this gives
				// "A1:Clerk", "A1-Clerk", "A1.Clerk", "A1" and "Clerk".
				String[] lexicon = { actor.getId()+":"+actor.getName().getContents(),actor.getId()+"-"+actor.getName().getContents(),actor.getId()+"."+actor.getName().getContents(),actor.getId(),actor.getName().getContents() };
				lookup.setTarget(actor);
				lookup.setLexicon(lexicon);
				lookup.lookup(annText, "Actor");
			}
			lookup.setAcceptOnlyGivenPos(true);
			List<BusinessObject> businessObjects = this.findAllBusinessObjects(annText);
			for(BusinessObject businessObject : businessObjects) {
				String[] lexicon = { businessObject.getId()+":"+businessObject.getName().getContents(),businessObject.getId()+"-"+businessObject.getName().getContents(), businessObject.getId()+"."+businessObject.getName().getContents(),businessObject.getId(), businessObject.getName().getContents() };
				lookup.setTarget(businessObject);
				lookup.setLexicon(lexicon);
				lookup.lookup(annText, "BusinessObject");
			}
			// Use-case references match regardless of part of speech, unlike the actor and
			// business-object passes, which accept only nouns.
			lookup.setAcceptOnlyGivenPos(false);
			List<UseCase> useCases = findAllUseCases(annText);
			for(UseCase useCase : useCases) {
				String[] lexicon = { useCase.getId()+":"+useCase.getName().getContents(),useCase.getId()+"-"+useCase.getName().getContents(), useCase.getId()+"."+useCase.getName().getContents(),useCase.getId(), useCase.getName().getContents() };
				lookup.setTarget(useCase);
				lookup.setLexicon(lexicon);
				lookup.lookup(annText, "UseCase");
			}
			lookup.setAcceptOnlyGivenPos(false);
			// Step references are sought only when the text sits inside a use case. Only the main
			// scenario is passed here; nested scenarios are reached through recursion.
			UseCase uc = this.findUseCaseByContainment(annText);
			if(uc != null) {
				this.findStepReference(annText, lookup, uc.getMainScenario());
			}
			lookup.setUseLemmas(true);
		}
	}

	private void findStepReference(AnnotatedText annText, ReferenceLexiconLookup lookup,
			Scenario scenario) {
		// Each step gets two passes. The first looks for "step N" with lemmas on. The second looks
		// for the literal bracket forms "[N]" and "[N.]" with lemmas off.
		for(Step step : scenario.getAllSteps()) {
			lookup.setTarget(step);
			String[] lexicon = { "step "+step.getNumber() };
			lookup.setUseLemmas(true);
			lookup.setLexicon(lexicon);
			lookup.lookup(annText, "Step");
			String[] lexiconSymbols = { "["+step.getNumber()+"]","["+step.getNumber()+".]" };
			lookup.setUseLemmas(false);
			lookup.setLexicon(lexiconSymbols);
			lookup.lookup(annText, "Step");
			// A step that owns a sub-scenario triggers recursion, so nested steps also become
			// targets with the same lookup.
			if(step.getScenario() != null) {
				findStepReference(annText, lookup, step.getScenario());
			}
		}
	}

	private List<BusinessObject> findAllBusinessObjects(AnnotatedText annText) {
		UCProject project = ResourceUtils.getUCProjectForEObject(annText);
		List<BusinessObject> result = new ArrayList<BusinessObject>();
		if(project != null) {
			EList<BusinessObject> allBusinessObjects = project.getProject().getAllBusinessObjects();			
			Module currentModule = this.findModuleByContainment(annText);
			// Walks outward through the enclosing modules, innermost first, and collects each
			// module's business objects.
			while(currentModule != null) {
				result.addAll(currentModule.getAllBusinessObjects());
				currentModule = this.findModuleByContainment(currentModule);
			}
			// Removing the already-collected elements from a copy of the project list appends only
			// the remaining project elements, so elements from the module chain appear once and
			// come first.
			List<BusinessObject> tempList = new ArrayList<BusinessObject>();
			tempList.addAll(allBusinessObjects);
			tempList.removeAll(result);
			result.addAll(tempList);
			return result;
		} else {
			return result;
		}
	}

	/**
	 * Builds the same ordering as findAllBusinessObjects, using each module's getUseCases.
	 */
	private List<UseCase> findAllUseCases(AnnotatedText annText) {
		UCProject project = ResourceUtils.getUCProjectForEObject(annText);
		List<UseCase> result = new ArrayList<UseCase>();
		if(project != null) {
			EList<UseCase> allUseCases = project.getProject().getAllUseCases();			
			Module currentModule = this.findModuleByContainment(annText);
			while(currentModule != null) {
				result.addAll(currentModule.getUseCases());
				currentModule = this.findModuleByContainment(currentModule);
			}
			List<UseCase> tempList = new ArrayList<UseCase>();
			tempList.addAll(allUseCases);
			tempList.removeAll(result);
			result.addAll(tempList);
			return result;
		} else {
			return result;
		}
	}

	/**
	 * Builds the same ordering for actors, using each module's getActors.
	 */
	private List<Actor> findAllActors(EObject annText) {
		UCProject project = ResourceUtils.getUCProjectForEObject(annText);
		List<Actor> result = new ArrayList<Actor>();
		if(project != null) {
			EList<Actor> allActors = project.getProject().getAllActors();			
			Module currentModule = this.findModuleByContainment(annText);
			while(currentModule != null) {
				result.addAll(currentModule.getActors());
				currentModule = this.findModuleByContainment(currentModule);
			}
			List<Actor> tempList = new ArrayList<Actor>();
			tempList.addAll(allActors);
			tempList.removeAll(result);
			result.addAll(tempList);
			return result;
		} else {
			return result;
		}
	}
	
	/**
	 * Climbs the eContainer chain and returns the nearest Module ancestor, or null at the root.
	 * The starting object itself is never returned, which lets the callers step from one module to
	 * the module that contains it.
	 */
	private Module findModuleByContainment(EObject object) {
		EObject container = object.eContainer();
		if(container == null) {
			return null;
		} else if(container instanceof Module) {
			return (Module)container;
		} else {
			return this.findModuleByContainment(container);
		}
	}
	
	/**
	 * Returns the nearest UseCase ancestor through the containment chain, or null when none
	 * encloses the object.
	 */
	private UseCase findUseCaseByContainment(EObject object) {
		EObject container = object.eContainer();
		if(container == null) {
			return null;
		} else if(container instanceof UseCase) {
			return (UseCase)container;
		} else {
			return this.findUseCaseByContainment(container);
		}
	}
}
