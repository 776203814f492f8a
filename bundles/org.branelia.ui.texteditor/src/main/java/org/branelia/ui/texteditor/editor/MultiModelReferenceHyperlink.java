/*
 * Provides an editor hyperlink that stands for several reference annotations at one spot. Its
 * region starts at the lowest annotation offset and takes the longest annotation length. When it
 * is opened with more than one annotation, a dialog shows each one with a type label and a model
 * icon. The chosen annotation and its reference then become the parent's refAnn and target before
 * the parent's open() runs. With one annotation, open() passes straight to the parent.
 */
package org.branelia.ui.texteditor.editor;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.edit.ui.provider.AdapterFactoryLabelProvider;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.text.Region;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Display;
import org.branelia.model.actor.Actor;
import org.branelia.model.actor.provider.ActorItemProviderAdapterFactory;
import org.branelia.model.businessobject.BusinessObject;
import org.branelia.model.businessobject.provider.BusinessObjectItemProviderAdapterFactory;
import org.branelia.model.reference.ReferencedElement;
import org.branelia.model.text.ReferenceTextAnnotation;
import org.branelia.model.usecase.Step;
import org.branelia.model.usecase.UseCase;
import org.branelia.model.usecase.provider.UsecaseItemProviderAdapterFactory;

public class MultiModelReferenceHyperlink extends ModelReferenceHyperlink {
		
	/**
	 * Holds every annotation this link covers; the first one is the dialog's initial selection and
	 * the default refAnn.
	 */
	protected List<ReferenceTextAnnotation> refAnns = new ArrayList<ReferenceTextAnnotation>(); 

	/**
	 * In this single-annotation form the parent sets region and target from the annotation.
	 * Storing it in the list keeps the list size at one, so open() passes straight to the parent.
	 */
	public MultiModelReferenceHyperlink(ReferenceTextAnnotation refAnn, int inEditorOffset){
		super(refAnn, inEditorOffset);
		refAnns.add(refAnn);		
	}
	
	/**
	 * The parent's no-argument constructor runs here, so this constructor sets region, refAnn and
	 * target itself. Annotation offsets are relative to inEditorOffset: annotations at (5,3) and
	 * (8,10) with inEditorOffset 100 give a region at 105 with length 10.
	 */
	public MultiModelReferenceHyperlink(List<ReferenceTextAnnotation> refAnns, int inEditorOffset){
		this.refAnns.addAll(refAnns);		
		// The list must be filled before this line because both helpers read the field, not the
		// parameter.
		region = new Region(inEditorOffset + findLowestOffset(), findLongestLenght());
		
		if (!refAnns.isEmpty()) {
			refAnn = refAnns.get(0);
		}
		// Target is fixed here only when there is exactly one annotation; with more, it stays
		// unset until open() resolves the user's choice.
		if (refAnns.size() == 1) {
			target = refAnns.get(0).getReference();		
		}
	}

	/**
	 * Returns the largest annotation length, or 0 when the list is empty.
	 */
	private int findLongestLenght() {
		int length = 0;
		for (ReferenceTextAnnotation refAnn : refAnns) {
			if (refAnn.getLength() > length) {
				length = refAnn.getLength();
			}
		}
		return length;
	}

	/**
	 * Returns the smallest annotation offset, or Integer.MAX_VALUE when the list is empty.
	 */
	private int findLowestOffset() {
		int offset = Integer.MAX_VALUE;
		for (ReferenceTextAnnotation refAnn : refAnns) {
			if (refAnn.getOffset() < offset) {
				offset = refAnn.getOffset();
			}
		}
		return offset;
	}

	/**
	 * If the dialog is cancelled, refAnn and target keep their previous values and nothing is
	 * opened.
	 */
	public void open() {
		if (refAnns.size() > 1) {
			ChooseReferenceDialog dlg = new ChooseReferenceDialog(	Display.getCurrent().getActiveShell(), 
																	refAnns,
																	new ArrayContentProvider(),
																	new LabelProvider() {
																		
																		// The label is a type prefix followed by the
																		// annotation's "string" feature. A target matching
																		// none of the four types gets an empty prefix,
																		// giving ": text".
																		public String getText(Object element) {
																			ReferenceTextAnnotation ann = (ReferenceTextAnnotation) element;
																			ReferencedElement target = ann.getReference();
																			String type = "";
																			
																			if (target instanceof Actor) {
																				type = "Actor"; 
																			}
																			if (target instanceof UseCase) {
																				type = "Use Case";
																			}
																			if (target instanceof BusinessObject) {
																				type = "Business Object";
																			}
																			if (target instanceof Step) {
																				type = "Step";
																			}
																			return type + ": " + ann.getFeatureAsString("string");
																		}

																		// Picks the item provider factory for the target's
																		// model package; a Step uses the use case factory,
																		// the same as a UseCase. Any other target falls back
																		// to the plain LabelProvider image.
																		public Image getImage(Object element) {
																			ReferenceTextAnnotation ann = (ReferenceTextAnnotation) element;
																			ReferencedElement target = ann.getReference();
																			if ( target instanceof UseCase) {
																				AdapterFactory adapterFactory = new UsecaseItemProviderAdapterFactory();
																				return new AdapterFactoryLabelProvider(adapterFactory).getImage(target);																	
																			} else {
																				if ( target instanceof Actor) {
																					AdapterFactory adapterFactory = new ActorItemProviderAdapterFactory();
																					return new AdapterFactoryLabelProvider(adapterFactory).getImage(target);
																				} else {
																					if (target instanceof BusinessObject) {
																						AdapterFactory adapterFactory = new BusinessObjectItemProviderAdapterFactory();
																						return new AdapterFactoryLabelProvider(adapterFactory).getImage(target);																		
																					} else {
																						if (target instanceof Step) {
																							AdapterFactory adapterFactory = new UsecaseItemProviderAdapterFactory();
																							return new AdapterFactoryLabelProvider(adapterFactory).getImage(target);
																						} else {
																							return super.getImage(element);
																						}
																					}
																				}
																			}
																		}
																	}
																,refAnns.get(0));
			// The chosen annotation replaces refAnn and target before super.open(), so the parent
			// opens the reference the user picked.
			if (dlg.open() == Dialog.OK) {
				ReferenceTextAnnotation chosenRefAnn = dlg.getChosenReferenceTextAnnotation();
				this.refAnn = chosenRefAnn;
				this.target = chosenRefAnn.getReference();
				super.open();
			}
		} else {
			super.open();
		}
	}
}
