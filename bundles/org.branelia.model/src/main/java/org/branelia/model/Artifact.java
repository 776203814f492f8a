package org.branelia.model;

import org.branelia.model.annotation.AnnotatedElement;
import org.branelia.model.module.Module;
import org.branelia.model.reference.ReferencedElement;
import org.branelia.model.text.AnnotatedText;

/**
 * Anything that is intended to be maintained under specific UCW module.
 * 
 * @model
 */
public interface Artifact extends AnnotatedElement, ReferencedElement {
	/**
	 * Attribute is unique identifier of artifact within module.
	 * @return unique id of current artifact within its current module
	 * @model required="true"
	 */
	public String getId();
	/**
	 * Id is required and must stay unique within the artifact's current module; moving an artifact
	 * to another module can break that uniqueness.
	 */
	public void setId(String id);

	/**
	 * Artifact's human recognizable name or title.
	 * @return
	 * @model containment="true" required="true"
	 */
	public AnnotatedText getName();
	/**
	 * Name is a contained, required AnnotatedText, so setting a new one replaces and detaches the
	 * previous instance.
	 */
	public void setName(AnnotatedText name);

	/**
	 * Written description of releant information required to understand current artifact properly.
	 * @return
	 * @model containment="true"
	 */
	public AnnotatedText getDescription();
	/**
	 * Description is optional and contained like the name; null is allowed.
	 */
	public void setDescription(AnnotatedText description);

	/**
	 * The module where this artifact belongs.
	 * In UCW, artifacts cannot exists without a module being assigned.
	 * We will try to determine proper module for each artifact through
	 * containment resource analysis.
	 * @return
	 * @model required="true"
	 */
	public Module getModule();
	/**
	 * Every artifact must have a module; the reference is not containment, so the artifact lives
	 * in some other container.
	 */
	public void setModule(Module value);

	/**
	 * Shortcut setter to set artifact name directly from a string.
	 * @param name
	 */
	public void setName(String name);
}
