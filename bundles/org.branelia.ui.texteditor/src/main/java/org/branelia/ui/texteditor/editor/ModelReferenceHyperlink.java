package org.branelia.ui.texteditor.editor;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.text.IRegion;
import org.eclipse.jface.text.Region;
import org.eclipse.jface.text.hyperlink.IHyperlink;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.statushandlers.StatusManager;
import org.branelia.model.Artifact;
import org.branelia.model.actor.Actor;
import org.branelia.model.businessobject.BusinessObject;
import org.branelia.model.reference.ReferencedElement;
import org.branelia.model.text.ReferenceTextAnnotation;
import org.branelia.model.usecase.Step;
import org.branelia.model.usecase.UseCase;

import texteditor.spike1.editor.extensions.SelectionCommand;

public class ModelReferenceHyperlink implements IHyperlink {

	protected IRegion region;
	protected ReferenceTextAnnotation refAnn;
	protected ReferencedElement target;
	
	public ModelReferenceHyperlink() {
	}
	
	public ModelReferenceHyperlink(ReferenceTextAnnotation refAnn, int inEditorOffset) {
		this.refAnn = refAnn;
		// The annotation offset is local to its text, so the element's editor offset is added to
		// it.
		this.region = new Region(inEditorOffset + refAnn.getOffset(), refAnn.getLength());
		this.target = refAnn.getReference();
	}
	
	public IRegion getHyperlinkRegion() {
		return region;
	}

	public String getHyperlinkText() {
		return refAnn.getFeatureAsString("string");
	}

	/**
	 * Return the label by checking the concrete type of the target
	 */
	public String getTypeLabel() {
		if (target instanceof Actor)
			 return "Actor";
		if (target instanceof UseCase)
			return "Use Case";
		if (target instanceof BusinessObject)
			return "Business Object";
		if (target instanceof Step)
			return "Step";
		// Targets of any other type get an empty label.
		return "";
	}
	

	/**
	 * Opens the target artifact in an editor, or, if the target is a step, opens its use case and selects the step
	 */
	public void open() {
		// If we have to open an artifact
		if (target instanceof Artifact) {
			IEditorInput input = TextEditor.getEditorInputForArtifact((Artifact) target);
			if (input != null) {
				try {
					 // The Transactions editor takes the same input, so the editor id must match too.
					 PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().openEditor(input, "org.branelia.ui.texteditor.editor", true,
							 IWorkbenchPage.MATCH_INPUT | IWorkbenchPage.MATCH_ID);
				} catch (PartInitException e) {
					 StatusManager.getManager().handle(e.getStatus());
				}
			}
		}
		
		if (target instanceof Step) {
			Step step = (Step)target;
			// The step's use case can be null when none contains it.
			UseCase uc = findUseCaseByContainment(step);
			
			IEditorInput input = TextEditor.getEditorInputForArtifact(uc);			
			if (input != null) {
				try {
					// The started editor, matched by input and id as above; we'll select the model element in it, which will scroll into view.
					IEditorPart editorPart = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().openEditor(input, "org.branelia.ui.texteditor.editor", true,
							IWorkbenchPage.MATCH_INPUT | IWorkbenchPage.MATCH_ID);
					if (editorPart instanceof TextEditor) {
						TextEditor textEditor = (TextEditor)editorPart;
						// Note that the first offset is +1 from the beginning to allow for the step number and a space
						SelectionCommand selCommand = new SelectionCommand(step, SelectionCommand.RELATIVE_TO_OBJECT, 2+step.getNumber().length());
						textEditor.modifySelection(selCommand);
					}

				} catch (PartInitException e) {
					 StatusManager.getManager().handle(e.getStatus());
				}
			}
		}
	}
	
	/**
	 * Finds the use case containing the given object, or null if there is none.
	*/
	private UseCase findUseCaseByContainment(EObject object) {
		EObject container = object.eContainer();
		if (container == null)
			return null;
		if (container instanceof UseCase)
			return (UseCase)container;
		
		return findUseCaseByContainment(container);
	}
}
