package org.branelia.ui.texteditor.providers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.edit.domain.EditingDomain;
import org.cyvaria.emf.utils.ContentIndependentHashedString;
import org.cyvaria.emf.utils.StructuralFeatureInstance;
import org.branelia.model.Artifact;
import org.branelia.model.actor.Actor;
import org.branelia.model.businessobject.BusinessObject;
import org.branelia.model.module.Module;
import org.branelia.model.usecase.Extension;
import org.branelia.model.usecase.Scenario;
import org.branelia.model.usecase.Step;
import org.branelia.model.usecase.UseCase;
import org.branelia.model.usecase.UsecasePackage;

import texteditor.spike1.editor.abstractionlayer.VolatileFeatureInstance;
import org.branelia.model.text.TextPackage;

/**
 * The text layout of the use-case editor: the ordered children of each element. Fixed words are
 * labels (one instance per owner and slot, so the document can match them between rebuilds),
 * editable fields are feature instances, numbers and icons are volatile feature instances:
 * <pre>
 * Use case: #UC1
 * name
 * 	- Level: USER
 * 	- Main Actor: MAIN:Clerk
 * Description:            (section 1, foldable)
 * text
 * Main Scenario:          (section 2, foldable)
 * 	1 step text [screen][add extension]
 * 		1.1 nested step   (a step with nested steps folds)
 * Extensions:             (section 3, foldable)
 * 	1.A extension text [move]   (each extension folds)
 * 	1.A.1 step of the extension
 * Notes:
 * text
 * </pre>
 * An actor, a business object and a module show their header, id, name and description.
 * A folded element keeps its first line and drops the rest.
 */
public class GetChildrenFactory {

	/** Feature ids of the volatile parts (see WidgetFactory.createWidget(VolatileFeatureInstance)). */
	public static final int STEP_NUMBER = 0;
	/**
	 * The section ids 1 to 3 drive UsecaseFoldingProvider and
	 * getChildren(VolatileFeatureInstance). WidgetFactory.createWidget(VolatileFeatureInstance)
	 * tests the literal numbers 0 to 5, so changing a value here means changing it there too.
	 */
	public static final int SECTION_DESCRIPTION = 1;
	public static final int SECTION_MAIN_SCENARIO = 2;
	public static final int SECTION_EXTENSIONS = 3;
	public static final int EXTENSION_NUMBER = 4;
	public static final int EXTENSION_REASSIGN = 5;

	/**
	 * Weak keys: an owner's labels go once the owner itself is no longer reachable. Inner keys are
	 * "slot|text".
	 */
	private static final Map<Object, Map<String, ContentIndependentHashedString>> labels = new WeakHashMap<Object, Map<String, ContentIndependentHashedString>>();

	/** The label with the given text in the given slot of an owner; the same instance every time. */
	private static ContentIndependentHashedString label(Object owner, String slot, String text) {
		Map<String, ContentIndependentHashedString> ownerLabels = labels.get(owner);
		if (ownerLabels == null) {
			ownerLabels = new HashMap<String, ContentIndependentHashedString>();
			labels.put(owner, ownerLabels);
		}
		// For example "level|\t- Level:". The same text in two slots gives two instances. A new
		// text in a slot gives a new instance, and the old entry stays.
		String key = slot + "|" + text;
		ContentIndependentHashedString label = ownerLabels.get(key);
		if (label == null) {
			label = new ContentIndependentHashedString(text);
			ownerLabels.put(key, label);
		}
		return label;
	}

	/**
	 * Each line end of an owner is its own instance, told apart by its slot.
	 */
	private static ContentIndependentHashedString newline(Object owner, String slot) {
		return label(owner, slot, "\n");
	}

	/** A step's indent and number, e.g. "\t1.2 ": the step's text starts 2 + number length further. */
	private static class StepNumber extends VolatileFeatureInstance {
		StepNumber(Step step) {
			super(STEP_NUMBER, step);
		}

		protected String getText() {
			Step step = (Step) object;
			return step.getIndent() + step.getNumber() + " ";
		}
	}

	/** An extension's number, e.g. "\t2.A " (the number of the first step it extends). */
	private static class ExtensionNumber extends VolatileFeatureInstance {
		ExtensionNumber(Extension extension) {
			super(EXTENSION_NUMBER, extension);
		}

		protected String getText() {
			Extension extension = (Extension) object;
			// An extension that extends no step shows "\t- " instead of a number.
			if (extension.getExtendedSteps().isEmpty()) {
				return "\t- ";
			}
			return "\t" + extension.getNumber() + " ";
		}
	}

	static List<Object> getChildren(ResourceSet resourceSet, boolean isExpanded) {
		return null;
	}

	/**
	 * Layout: header label, id field, line end, name text, line end. The slots "header" and "name"
	 * keep the two line ends distinct.
	 */
	private static void addHeader(List<Object> children, Artifact artifact, String header) {
		children.add(label(artifact, "header", header));
		children.add(new StructuralFeatureInstance(UsecasePackage.USE_CASE__ID, artifact));
		children.add(newline(artifact, "header"));
		children.add(new StructuralFeatureInstance(TextPackage.ANNOTATED_TEXT__CONTENTS, artifact.getName()));
		children.add(newline(artifact, "name"));
	}

	/**
	 * Uses the slots "description" and "descriptionText", the same ones the use case's Description
	 * section uses.
	 */
	private static void addDescription(List<Object> children, Artifact artifact) {
		children.add(label(artifact, "description", "Description:"));
		children.add(newline(artifact, "description"));
		children.add(new StructuralFeatureInstance(TextPackage.ANNOTATED_TEXT__CONTENTS, artifact.getDescription()));
		children.add(newline(artifact, "descriptionText"));
	}

	/**
	 * Header, an optional Level line, the Main Actor line, then the three sections as volatile
	 * instances whose contents come from getChildren(VolatileFeatureInstance), then optional
	 * Notes.
	 */
	static List<Object> getChildren(UseCase useCase, boolean isExpanded, EditingDomain domain) {
		List<Object> children = new ArrayList<Object>();
		addHeader(children, useCase, "Use case: #");
		// The Level line appears only when a level is set, and Notes only when notes exist.
		if (useCase.getLevel() != null) {
			children.add(label(useCase, "level", "\t- Level:"));
			children.add(label(useCase, "levelSpace", " "));
			// The level's name (feature 0 of the Level), matched as the use case's level reference:
			// when the use case moves to another level, the field stays the same part, with its
			// widget (and combo), and is changed in place, as the Main Actor field is.
			children.add(new StructuralFeatureInstance(UsecasePackage.USE_CASE__LEVEL, useCase, useCase) {
				public int getFeatureID() {
					return 0;
				}

				public EObject getContainer() {
					return ((UseCase) getParent()).getLevel();
				}
			});
			children.add(newline(useCase, "level"));
		}
		children.add(label(useCase, "mainActor", "\t- Main Actor:"));
		children.add(label(useCase, "mainActorSpace", " "));
		children.add(new StructuralFeatureInstance(UsecasePackage.USE_CASE__MAIN_ACTOR, useCase));
		children.add(newline(useCase, "mainActor"));
		children.add(new VolatileFeatureInstance(SECTION_DESCRIPTION, useCase));
		children.add(new VolatileFeatureInstance(SECTION_MAIN_SCENARIO, useCase));
		children.add(new VolatileFeatureInstance(SECTION_EXTENSIONS, useCase));
		if (useCase.getNotes() != null) {
			children.add(label(useCase, "notes", "Notes:"));
			children.add(newline(useCase, "notes"));
			children.add(new StructuralFeatureInstance(TextPackage.ANNOTATED_TEXT__CONTENTS, useCase.getNotes()));
			children.add(newline(useCase, "notesText"));
		}
		return children;
	}

	static List<Object> getChildren(Actor actor, boolean isExpanded, EditingDomain domain) {
		List<Object> children = new ArrayList<Object>();
		addHeader(children, actor, "Actor: #");
		addDescription(children, actor);
		return children;
	}

	static List<Object> getChildren(BusinessObject businessObject, boolean isExpanded, EditingDomain domain) {
		List<Object> children = new ArrayList<Object>();
		addHeader(children, businessObject, "Business object: #");
		addDescription(children, businessObject);
		return children;
	}

	static List<Object> getChildren(Module module, boolean isExpanded, EditingDomain domain) {
		List<Object> children = new ArrayList<Object>();
		addHeader(children, module, "Module: #");
		addDescription(children, module);
		return children;
	}

	static List<Object> getChildren(Scenario scenario, boolean isExpanded) {
		// A scenario's children are its steps in order; each one lays itself out through
		// getChildren(Step).
		return new ArrayList<Object>(scenario.getSteps());
	}

	/**
	 * One line: number, text, a space, the reassign icon, a line end. The extension's scenario
	 * follows only when expanded.
	 */
	static List<Object> getChildren(Extension extension, boolean isExpanded) {
		List<Object> children = new ArrayList<Object>();
		children.add(new ExtensionNumber(extension));
		children.add(new StructuralFeatureInstance(TextPackage.ANNOTATED_TEXT__CONTENTS, extension.getDescription(), extension));
		children.add(label(extension, "space", " "));
		children.add(new VolatileFeatureInstance(EXTENSION_REASSIGN, extension));
		children.add(newline(extension, "line"));
		if (isExpanded && extension.getScenario() != null) {
			children.add(extension.getScenario());
		}
		return children;
	}

	/**
	 * One line: number, text, a space, the screen icon, the add-extension icon, a line end. The
	 * nested steps follow only when expanded.
	 */
	static List<Object> getChildren(Step step, boolean isExpanded) {
		List<Object> children = new ArrayList<Object>();
		children.add(new StepNumber(step));
		children.add(new StructuralFeatureInstance(TextPackage.ANNOTATED_TEXT__CONTENTS, step.getDescription(), step));
		children.add(label(step, "space", " "));
		children.add(new StructuralFeatureInstance(UsecasePackage.STEP__SCREEN, step));
		children.add(new StructuralFeatureInstance(UsecasePackage.STEP__EXTENSIONS, step));
		children.add(newline(step, "line"));
		if (isExpanded && step.getScenario() != null) {
			children.add(step.getScenario());
		}
		return children;
	}

	static List<Object> getChildren(EObject object, boolean isExpanded) {
		return null;
	}

	/** The sections of a use case; folded, only the keyword line stays. */
	static List<Object> getChildren(VolatileFeatureInstance section, boolean isExpanded) {
		// A section whose parent is not a use case, or whose id is not 1 to 3, has no children.
		if (!(section.getParent() instanceof UseCase)) {
			return null;
		}
		List<Object> children = new ArrayList<Object>();
		UseCase useCase = (UseCase) section.getParent();
		switch (section.getFeatureId()) {
		case SECTION_DESCRIPTION:
			// The same slots as addDescription, so these are the label instances the use case
			// already owns.
			children.add(label(useCase, "description", "Description:"));
			children.add(newline(useCase, "description"));
			if (isExpanded) {
				children.add(new StructuralFeatureInstance(TextPackage.ANNOTATED_TEXT__CONTENTS, useCase.getDescription()));
				children.add(newline(useCase, "descriptionText"));
			}
			return children;
		case SECTION_MAIN_SCENARIO:
			children.add(label(useCase, "mainScenario", "Main Scenario:"));
			children.add(newline(useCase, "mainScenario"));
			// An expanded section without a main scenario shows only its keyword line.
			if (isExpanded && useCase.getMainScenario() != null) {
				children.add(useCase.getMainScenario());
			}
			return children;
		case SECTION_EXTENSIONS:
			children.add(label(useCase, "extensions", "Extensions:"));
			children.add(newline(useCase, "extensions"));
			if (isExpanded) {
				children.addAll(useCase.getExtensions());
			}
			return children;
		}
		return null;
	}
}
