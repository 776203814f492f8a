package org.branelia.model.impl;

import org.branelia.model.Factory;
import org.branelia.model.Level;
import org.branelia.model.LevelEnum;
import org.branelia.model.ModelFactory;
import org.branelia.model.Project;
import org.branelia.model.RequirementSpecification;
import org.branelia.model.actor.Actor;
import org.branelia.model.actor.ActorFactory;
import org.branelia.model.businessobject.BusinessObject;
import org.branelia.model.businessobject.BusinessObjectFactory;
import org.branelia.model.module.Module;
import org.branelia.model.module.ModuleFactory;
import org.branelia.model.text.TextFactory;
import org.branelia.model.usecase.Extension;
import org.branelia.model.usecase.Scenario;
import org.branelia.model.usecase.Step;
import org.branelia.model.usecase.UseCase;
import org.branelia.model.usecase.UsecaseFactory;
import org.branelia.model.user.User;
import org.branelia.model.user.UserFactory;

/**
 * <!-- begin-user-doc -->
 * Implementation of the convenience {@link Factory}: it builds model elements ready for use, with
 * their texts, scenarios and ids filled in, and attaches them to the given module.
 * <!-- end-user-doc -->
 */
public class FactoryImpl implements Factory {

	/**
	 * Id of the main module of a new project.
	 */
	public static final String MAIN_MODULE_ID = "MAIN";

	/**
	 * A project with a requirement specification (main module and the business, user and
	 * subfunction levels) and an empty security.
	 */
	public Project createProject() {
		Project project = ModelFactory.eINSTANCE.createProject();
		RequirementSpecification specification = ModelFactory.eINSTANCE.createRequirementSpecification();
		// MAIN cannot clash with generated module ids, which are M followed by a number.
		specification.setModuleMain(createModule(MAIN_MODULE_ID, "Main"));
		// The specification holds exactly three levels, one per LevelEnum literal; the package
		// declares the levels with bounds 3..3.
		specification.getLevels().add(createLevel(LevelEnum.BUSINESS_LITERAL));
		specification.getLevels().add(createLevel(LevelEnum.USER_LITERAL));
		specification.getLevels().add(createLevel(LevelEnum.SUBFUNCTION_LITERAL));
		project.setRequirementSpecification(specification);
		project.setSecurity(UserFactory.eINSTANCE.createSecurity());
		return project;
	}

	/**
	 * A module with the given id and name and an empty description, not attached anywhere.
	 */
	public Module createModule(String id, String name) {
		Module module = ModuleFactory.eINSTANCE.createModule();
		module.setId(id);
		module.setName(name);
		module.setDescription(TextFactory.eINSTANCE.createAnnotatedText(""));
		return module;
	}

	/**
	 * A new sub-module of the given module, with an id unique in the module tree.
	 */
	public Module createModule(Module main) {
		// With a null main no tree is searched, so the id is M1.
		Module module = createModule(uniqueId(main, "M"), "New Module");
		if (main != null) {
			main.getArtifacts().add(module);
		}
		return module;
	}

	/**
	 * A use case with a main scenario of one empty step and empty notes, at the given level, added
	 * to the given module; module and level may be null.
	 */
	public UseCase createUseCase(Module module, Level level) {
		UseCase useCase = UsecaseFactory.eINSTANCE.createUseCase();
		initArtifact(useCase, module, "UC", "New Use Case");
		useCase.setNotes(TextFactory.eINSTANCE.createAnnotatedText(""));
		Scenario scenario = UsecaseFactory.eINSTANCE.createScenario();
		scenario.getSteps().add(createStep());
		useCase.setMainScenario(scenario);
		if (level != null) {
			// Setting the level also adds the use case to that level's use cases, the opposite
			// end.
			useCase.setLevel(level);
		}
		if (module != null) {
			// Adding to the module also sets the artifact's module, the opposite end, which
			// uniqueId follows upward.
			module.getArtifacts().add(useCase);
		}
		return useCase;
	}

	/**
	 * An actor added to the given module (may be null).
	 */
	public Actor createActor(Module module) {
		Actor actor = ActorFactory.eINSTANCE.createActor();
		initArtifact(actor, module, "A", "New Actor");
		if (module != null) {
			module.getArtifacts().add(actor);
		}
		return actor;
	}

	/**
	 * A business object added to the given module (may be null).
	 */
	public BusinessObject createBusinessObject(Module module) {
		BusinessObject businessObject = BusinessObjectFactory.eINSTANCE.createBusinessObject();
		initArtifact(businessObject, module, "BO", "New Business Object");
		if (module != null) {
			module.getArtifacts().add(businessObject);
		}
		return businessObject;
	}

	/**
	 * A step with an empty description and an empty nested scenario for its sub-steps.
	 */
	public Step createStep() {
		Step step = UsecaseFactory.eINSTANCE.createStep();
		step.setDescription(TextFactory.eINSTANCE.createAnnotatedText(""));
		// An empty nested scenario rather than null, so that sub-steps can be added to it
		// directly.
		step.setScenario(UsecaseFactory.eINSTANCE.createScenario());
		return step;
	}

	/**
	 * An extension with an empty description and a scenario of one empty step.
	 */
	public Extension createExtension() {
		Extension extension = UsecaseFactory.eINSTANCE.createExtension();
		extension.setDescription(TextFactory.eINSTANCE.createAnnotatedText(""));
		Scenario scenario = UsecaseFactory.eINSTANCE.createScenario();
		scenario.getSteps().add(createStep());
		extension.setScenario(scenario);
		return extension;
	}

	/**
	 * A user whose texts are empty strings, so that forms can show them.
	 */
	public User createUser() {
		User user = UserFactory.eINSTANCE.createUser();
		user.setId("");
		user.setFullName("");
		user.setInitials("");
		user.setDescription("");
		user.setEmail("");
		user.setPhoneNumber("");
		return user;
	}

	private Level createLevel(LevelEnum value) {
		Level level = ModelFactory.eINSTANCE.createLevel();
		level.setLevel(value);
		return level;
	}

	private void initArtifact(org.branelia.model.Artifact artifact, Module module, String prefix, String name) {
		// The id is computed before the caller adds the artifact to the module, so the search sees
		// only the artifacts already there.
		artifact.setId(uniqueId(module, prefix));
		artifact.setName(name);
		artifact.setDescription(TextFactory.eINSTANCE.createAnnotatedText(""));
	}

	/**
	 * The first of prefix1, prefix2, ... that no artifact of the module tree holding the given
	 * module uses as its id.
	 */
	private String uniqueId(Module module, String prefix) {
		Module root = module;
		// Walks up to the topmost module so that the id is unique across the whole module tree,
		// not only among the siblings.
		while (root != null && root.getModule() != null) {
			root = root.getModule();
		}
		int index = 1;
		// Ids are tried from 1 upward and gaps are reused: with UC1 deleted and UC2 still in the
		// tree, the next use case gets UC1. With a null module the first candidate is returned
		// unchecked.
		while (root != null && root.getArtifactById(prefix + index) != null) {
			index++;
		}
		return prefix + index;
	}
}
