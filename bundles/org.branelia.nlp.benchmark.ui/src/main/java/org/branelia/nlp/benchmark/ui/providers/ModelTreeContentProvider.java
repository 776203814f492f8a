/*
 * Feeds a tree viewer with the workspace's use case projects and the texts inside their models.
 * The roots are the workspace projects that adapt to a use case project, and each of these has its
 * main module as its only child. Modules expand into submodules, actors, business objects and use
 * cases, and those expand into their annotated texts, which are leaves. hasChildren applies the
 * same rules as getChildren. Use cases also pull in the step and extension texts of their
 * scenarios through the recursive helpers at the end.
 */
package org.branelia.nlp.benchmark.ui.providers;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IWorkspaceRoot;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.Viewer;
import org.branelia.model.actor.Actor;
import org.branelia.model.businessobject.BusinessObject;
import org.branelia.model.module.Module;
import org.branelia.model.project.UCProject;
import org.branelia.model.text.AnnotatedText;
import org.branelia.model.usecase.Extension;
import org.branelia.model.usecase.Scenario;
import org.branelia.model.usecase.Step;
import org.branelia.model.usecase.UseCase;

public class ModelTreeContentProvider implements ITreeContentProvider{

	@Override
	public void dispose() {
	}

	@Override
	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {		
	}

	@Override
	public Object[] getElements(Object inputElement) {
		
		// Any other input gives an empty array, so the tree shows nothing.
		if(inputElement instanceof IWorkspaceRoot){
			IWorkspaceRoot root = (IWorkspaceRoot) inputElement;
			
			List<UCProject> ucprojects = new ArrayList<UCProject>();
			
			IProject[] projects = root.getProjects();
			for(IProject project: projects){
				// only projects that adapt to a use case project are shown
				UCProject ucp = project.getAdapter(UCProject.class);
				if(ucp != null){
					ucprojects.add(ucp);
				}
			}
			
			return ucprojects.toArray();
		} else {
			return new Object[]{};
		}
	}

	@Override
	public Object[] getChildren(Object element) {
		
		if(element instanceof UCProject){
			
			UCProject ucp = (UCProject) element;
			
			// This expects the project's model to have a requirement specification with a main
			// module, and that module is the project's only node.
			return new Object[]{ucp.getProject().getRequirementSpecification().getModuleMain()};
			
		} else if(element instanceof Module){
			
			// Children appear grouped: submodules first, then actors, business objects and use
			// cases, each group in its list order.
			List<Object> children = new ArrayList<Object>();
			Module module = (Module) element;
			children.addAll(module.getModules());
			children.addAll(module.getActors());
			children.addAll(module.getBusinessObjects());
			children.addAll(module.getUseCases());
			
			return children.toArray();
			
		} else if(element instanceof Actor){
			
			Actor actor = (Actor) element;
			List<Object> children = new ArrayList<Object>();
			
			// Empty name or description texts are left out, so an actor with both empty has no
			// children.
			if(actor.getName().getContents().length()>0)children.add(actor.getName());
			if(actor.getDescription().getContents().length()>0)children.add(actor.getDescription());
			
			return children.toArray();
		} else if(element instanceof BusinessObject){
			
			BusinessObject bobj = (BusinessObject) element;
			List<Object> children = new ArrayList<Object>();
			
			if(bobj.getName().getContents().length()>0)children.add(bobj.getName());
			if(bobj.getDescription().getContents().length()>0)children.add(bobj.getDescription());
			
			return children.toArray();
		} else if(element instanceof UseCase){
			
			UseCase uc = (UseCase) element;
			List<Object> children = new ArrayList<Object>();
			
			// The order is name, description, notes, then scenario texts, and only the first three
			// are filtered for emptiness.
			if(uc.getName().getContents().length()>0)children.add(uc.getName());
			if(uc.getDescription().getContents().length()>0)children.add(uc.getDescription());
			if(uc.getNotes().getContents().length()>0)children.add(uc.getNotes());
			
			children.addAll(getAllTextsFromUseCaseScenarios(uc));
			
			return children.toArray();
		} else {
			// Annotated texts and all other elements are leaves, and hasChildren answers false for
			// the same elements.
			return null;
		}
	}

	@Override
	public Object getParent(Object element) {
		// No element reports a parent.
		return null;
	}

	@Override
	public boolean hasChildren(Object element) {

		if(element instanceof UCProject){
			return true;
		} else if(element instanceof Module){
			
			Module module = (Module) element;
			
			if(module.getActors().isEmpty() && 
			   module.getBusinessObjects().isEmpty() && 
			   module.getUseCases().isEmpty() && 
			   module.getModules().isEmpty()){
				return false;
			} else {
				return true;
			}
			
		} else if(element instanceof Actor){
			
			Actor actor = (Actor) element;
			
			if(actor.getName().getContents().length()<= 0 && 
				actor.getDescription().getContents().length()<= 0 ){
				return false;
			} else {
				return true;
			}
		} else if(element instanceof BusinessObject){
			
			BusinessObject bobj = (BusinessObject) element;
			
			if(bobj.getName().getContents().length()<= 0 && 
				bobj.getDescription().getContents().length()<= 0){
				return false;
			} else {
				return true;
			}
		} else if(element instanceof UseCase){
			
			UseCase uc = (UseCase) element;
			
			// This builds the full list of scenario texts only to test whether it is empty.
			if(uc.getName().getContents().length()<= 0 && 
					uc.getDescription().getContents().length()<= 0 && 
					uc.getNotes().getContents().length()<= 0 && 
					getAllTextsFromUseCaseScenarios(uc).isEmpty()){
				
					return false;
			} else {
				return true;
			}
		} else {
			return false;
		}
	}
	
	/**
	 * Main scenario texts come before extension texts. For example, steps S1 (with nested steps
	 * S1a and S1b) and S2, plus one extension E with a non-empty description and step E1, give S1,
	 * S1a, S1b, S2, E, E1.
	 */
	private List<AnnotatedText> getAllTextsFromUseCaseScenarios(UseCase uc) {
		
		List<AnnotatedText> result = new ArrayList<AnnotatedText>();
		
		addTextsFromUseCaseScenario(uc.getMainScenario(), result);
		addTextsFromUseCaseExtension(uc.getExtensions(), result);

		return result;
	}
	
	private void addTextsFromUseCaseScenario(Scenario scenario, List<AnnotatedText> result) {
		for(Step step: scenario.getSteps()){
			
			// Every step description is added, even an empty one. Each step's nested scenario
			// follows it depth-first.
			result.add(step.getDescription());
			
			if(step.getScenario().getSteps().size() > 0){
				
				addTextsFromUseCaseScenario(step.getScenario(), result);
			}
		}
	}
	
	private void addTextsFromUseCaseExtension(List<Extension> extensions,
			List<AnnotatedText> result){

		for(Extension extension: extensions){

			// An extension's description is added only when it is non-empty, and the extension's
			// steps follow it.
			if(extension.getDescription().getContents().length()>0)result.add(extension.getDescription());
			if(extension.getScenario().getSteps().size() > 0){

				addTextsFromUseCaseScenario(extension.getScenario(), result);
			}
		}
	}
}
