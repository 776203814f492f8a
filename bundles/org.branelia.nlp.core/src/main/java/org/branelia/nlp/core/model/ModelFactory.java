package org.branelia.nlp.core.model;

import org.eclipse.emf.ecore.EFactory;
import org.branelia.nlp.core.model.impl.ModelFactoryImpl;

/**
 * The <b>Factory</b> for the model.
 * It provides a create method for each non-abstract class of the model.
 */
public interface ModelFactory extends EFactory {
		/**
	 * The singleton instance of the factory.
	 */
	ModelFactory eINSTANCE = ModelFactoryImpl.init();
	
	/**
	 * Returned objects start with every reference and attribute unset.
	 */
	DependencyTextAnnotation createDependencyTextAnnotation();
	
	ActionTextAnnotation createActionTextAnnotation();
	
	ModelPackage getModelPackage();
	
}
