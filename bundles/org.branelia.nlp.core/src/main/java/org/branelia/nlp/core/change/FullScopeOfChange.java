package org.branelia.nlp.core.change;

import org.branelia.model.Artifact;
import org.branelia.model.RequirementSpecification;

/**
 * The scope of change of a whole requirement specification: all its artifacts.
 */
public class FullScopeOfChange extends CompoundScopeOfChange {

	public FullScopeOfChange(RequirementSpecification requirementSpecification) {
		super(requirementSpecification);
		// Each artifact brings its contents; the modified set stays empty.
		for (Artifact artifact : requirementSpecification.getAllArtifacts()) {
			addAffectedObject(artifact);
		}
	}
}
