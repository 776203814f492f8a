/*
 * Supplies the editor's structure tree. For each package, class and feature it returns a prefix
 * label, the element's name field and a newline label, followed by that element's children, and a
 * class's features are included only while the class is expanded. Labels are cached by owner and
 * text so each call returns the same object, and a reverse map lets getElementParent answer for
 * labels just as eContainer does for model objects. getElementWidget makes labels static and name
 * fields editable, attaching key processors that run add, remove or move commands on the domain's
 * command stack.
 */
package org.branelia.tests.texteditor;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.cyvaria.emf.utils.BaseEMFStructureProvider;
import org.cyvaria.emf.utils.ContentIndependentHashedString;
import org.cyvaria.emf.utils.StructuralFeatureInstance;
import org.cyvaria.emf.widgets.EMFTextEdit;
import org.eclipse.emf.common.command.CompoundCommand;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EClassifier;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.EcoreFactory;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.emf.edit.command.AddCommand;
import org.eclipse.emf.edit.command.RemoveCommand;
import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.jface.text.IDocument;

import texteditor.spike1.editor.FoldedState;
import texteditor.spike1.editor.StructuredDocument;
import texteditor.spike1.editor.abstractionlayer.IFoldingProvider;
import texteditor.spike1.editor.extensions.IDeleteProcessor;
import texteditor.spike1.editor.extensions.INewlineProcessor;
import texteditor.spike1.editor.extensions.ITabProcessor;
import texteditor.spike1.editor.widgets.IWidget;
import texteditor.spike1.editor.widgets.StaticLabel;

/**
 * Test structure of an Ecore package as the framework's callers build one:
 * <pre>
 * Package name
 * Class name          (foldable; its features are left out while folded)
 *   - feature name
 * </pre>
 * Names are EMFTextEdit fields. Enter at the end of a class name adds a feature; Tab in a feature
 * name moves the feature to the next class; deleting a whole feature name removes the feature.
 */
public class EcoreStructureProvider extends BaseEMFStructureProvider implements IFoldingProvider {

	/**
	 * Keyed by the pair of owner and text, so a class's "Class " label and another class's are
	 * distinct objects even though their text is equal.
	 */
	private final Map<List<Object>, ContentIndependentHashedString> labels = new HashMap<List<Object>, ContentIndependentHashedString>();
	/**
	 * Maps each cached label back to the element whose line it belongs to, for getElementParent.
	 */
	private final Map<Object, Object> labelOwners = new HashMap<Object, Object>();

	public EcoreStructureProvider(EditingDomain domain) {
		super(domain);
	}

	/**
	 * Returns the cached label for this owner and text, creating it and recording its owner on
	 * first use, so repeated calls give the identical object.
	 */
	private Object label(EObject owner, String text) {
		List<Object> key = Arrays.<Object>asList(owner, text);
		ContentIndependentHashedString label = labels.get(key);
		if (label == null) {
			label = new ContentIndependentHashedString(text);
			labels.put(key, label);
			labelOwners.put(label, owner);
		}
		return label;
	}

	/**
	 * Wraps the element's name feature as the editable field; each call makes a new wrapper.
	 */
	private static StructuralFeatureInstance name(EObject element) {
		return new StructuralFeatureInstance(EcorePackage.ENAMED_ELEMENT__NAME, element);
	}

	/**
	 * Children come in text order: a class yields "Class ", its name, a newline, then its features
	 * when expanded, so a folded Book shows only "Class Book". Anything other than a package,
	 * class or feature, labels and name fields included, returns null.
	 */
	@Override
	public List<Object> getElementChildren(Object element, boolean isExpanded) {
		List<Object> children = new ArrayList<Object>();
		if (element instanceof EPackage) {
			EPackage p = (EPackage) element;
			children.addAll(Arrays.asList(label(p, "Package "), name(p), label(p, "\n")));
			children.addAll(p.getEClassifiers());
		} else if (element instanceof EClass) {
			EClass c = (EClass) element;
			children.addAll(Arrays.asList(label(c, "Class "), name(c), label(c, "\n")));
			if (isExpanded) {
				children.addAll(c.getEStructuralFeatures());
			}
		} else if (element instanceof EStructuralFeature) {
			EStructuralFeature f = (EStructuralFeature) element;
			children.addAll(Arrays.asList(label(f, "  - "), name(f), label(f, "\n")));
		} else {
			return null;
		}
		return children;
	}

	/**
	 * Model objects answer with their container and labels with the owner recorded in label(); a
	 * name field wrapper is in neither case and gets null from the map.
	 */
	@Override
	public Object getElementParent(Object element) {
		if (element instanceof EObject) {
			return ((EObject) element).eContainer();
		}
		return labelOwners.get(element);
	}

	/**
	 * Labels become StaticLabel widgets, name fields become EMFTextEdit widgets bound to the
	 * domain, and anything else gets null; which processors are attached depends on whether the
	 * name's container is a class or a feature.
	 */
	@Override
	public IWidget getElementWidget(Object element, boolean isExpanded) {
		if (element instanceof ContentIndependentHashedString) {
			return new StaticLabel(element);
		}
		if (!(element instanceof StructuralFeatureInstance)) {
			return null;
		}
		final EMFTextEdit edit = new EMFTextEdit(element, domain);
		final EObject container = ((StructuralFeatureInstance) element).getContainer();
		if (container instanceof EClass) {
			edit.addExtensionProvider("NewlineProcessor", new INewlineProcessor() {
				public boolean process(IDocument doc, Object parent, int offset) {
					// Only Enter with the caret at the end of the name acts, for example offset 6
					// in "Writer"; at any other offset the processor returns false.
					if (offset != edit.getText().length()) {
						return false;
					}
					EStructuralFeature feature = EcoreFactory.eINSTANCE.createEAttribute();
					feature.setName("attribute");
					// Running the add through the domain's command stack puts it in the undo
					// history; it appends a new feature named attribute.
					domain.getCommandStack().execute(AddCommand.create(domain, container,
							EcorePackage.Literals.ECLASS__ESTRUCTURAL_FEATURES, feature));
					return true;
				}
			});
		} else if (container instanceof EStructuralFeature) {
			edit.addExtensionProvider("DeleteProcessor", new IDeleteProcessor() {
				public boolean process(IDocument doc, Object parent, int elementOffset, int length) {
					// Removal happens only when the deletion starts at offset 0 and covers at
					// least the whole name: deleting 1 character from "pages" (offset 0, length 1
					// < 5) returns false and just edits the name.
					if (elementOffset != 0 || length < edit.getText().length()) {
						return false;
					}
					// Created with only the feature, RemoveCommand takes it out of its container's
					// feature list.
					domain.getCommandStack().execute(RemoveCommand.create(domain, container));
					return true;
				}
			});
			edit.addExtensionProvider("TabProcessor", new ITabProcessor() {
				public boolean shiftRight(IDocument doc, Object parent, int offset) {
					// The feature's container is cast to a class, and the target is the classifier
					// after it in the package's list.
					EClass owner = (EClass) container.eContainer();
					List<EClassifier> classes = owner.getEPackage().getEClassifiers();
					int next = classes.indexOf(owner) + 1;
					// A feature of the last classifier has no next class, so Tab is reported as
					// not handled.
					if (next >= classes.size()) {
						return false;
					}
					// Remove and add run as one compound command and one undo step; the add
					// appends, so title lands after Writer's name.
					CompoundCommand move = new CompoundCommand();
					move.append(RemoveCommand.create(domain, container));
					move.append(AddCommand.create(domain, classes.get(next),
							EcorePackage.Literals.ECLASS__ESTRUCTURAL_FEATURES, container));
					domain.getCommandStack().execute(move);
					return true;
				}

				// Shifting left is never handled.
				public boolean shiftLeft(IDocument doc, Object parent, int offset) {
					return false;
				}
			});
		}
		return edit;
	}

	/** Every class of the package folds; all start expanded. */
	public HashMap<Object, FoldedState> getFoldableElements(StructuredDocument doc) {
		// Keys are the classifiers themselves; when the document's model is not a package the map
		// stays empty and nothing folds.
		HashMap<Object, FoldedState> map = new HashMap<Object, FoldedState>();
		if (doc.getModel() instanceof EPackage) {
			EPackage p = (EPackage) doc.getModel();
			for (EClassifier c : p.getEClassifiers()) {
				map.put(c, new FoldedState(p, true));
			}
		}
		return map;
	}
}
