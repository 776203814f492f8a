/*
 * Declares creation methods for the model's object kinds, from projects and modules down to steps,
 * extensions and users; eINSTANCE holds one FactoryImpl made when the interface is initialized.
 */
package org.branelia.model;

import org.branelia.model.actor.Actor;
import org.branelia.model.businessobject.BusinessObject;
import org.branelia.model.impl.FactoryImpl;
import org.branelia.model.module.Module;
import org.branelia.model.usecase.Extension;
import org.branelia.model.usecase.Step;
import org.branelia.model.usecase.UseCase;
import org.branelia.model.user.User;

public interface Factory {

	static final Factory eINSTANCE = new FactoryImpl();
	
	Project createProject();
	Module createModule(String id, String name);
	Module createModule(Module main);
	/**
	 * Unlike actors and business objects, use cases take a Level as well as a Module.
	 */
	UseCase createUseCase(Module module, Level level);
	Actor createActor(Module module);
	BusinessObject createBusinessObject(Module module);
	Step createStep();
	Extension createExtension();
	User createUser();
}
