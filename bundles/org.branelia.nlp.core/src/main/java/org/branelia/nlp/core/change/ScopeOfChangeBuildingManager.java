package org.branelia.nlp.core.change;

import org.eclipse.emf.ecore.EObject;
import org.branelia.model.Artifact;
import org.branelia.model.RequirementSpecification;
import org.branelia.model.project.UCProject;
import org.branelia.util.ResourceUtils;

/**
 * Builds the scope of change of an input: a requirement specification gives a
 * {@link FullScopeOfChange}; a model element is taken as modified; a given scope keeps its
 * affected objects. Each modified object makes the artifact that holds it (e.g. the use case of a
 * step), or the object itself when it is held by none, affected.
 */
public class ScopeOfChangeBuildingManager {

	private static ScopeOfChangeBuildingManager instance;

	private ScopeOfChangeBuildingManager() {
	}

	public static synchronized ScopeOfChangeBuildingManager getInstance() {
		if (instance == null) {
			instance = new ScopeOfChangeBuildingManager();
		}
		return instance;
	}

	public IScopeOfChange buildScopeOfChange(Object input) {
		IScopeOfChange scope;
		if (input instanceof IScopeOfChange) {
			scope = (IScopeOfChange) input;
		} else if (input instanceof RequirementSpecification) {
			scope = new FullScopeOfChange((RequirementSpecification) input);
		} else {
			UCProject project = ResourceUtils.getUCProjectForObject(input);
			scope = new CompoundScopeOfChange(project.getProject().getRequirementSpecification());
			scope.addModifiedObject(input);
		}
		// Runs for every branch, so a scope passed in also gets the artifacts of its modified
		// objects added to its affected objects.
		for (Object modified : scope.getModifiedObjects()) {
			scope.addAffectedObject(findAffectedArtifact(modified));
		}
		return scope;
	}

	private Object findAffectedArtifact(Object modified) {
		if (modified instanceof EObject) {
			// Walks up the containers from the object itself, and the nearest Artifact wins, so an
			// object that is an Artifact is its own affected artifact.
			for (EObject current = (EObject) modified; current != null; current = current.eContainer()) {
				if (current instanceof Artifact) {
					return current;
				}
			}
		}
		// A non-EObject, or an EObject with no Artifact among its containers, is affected itself.
		return modified;
	}
}
