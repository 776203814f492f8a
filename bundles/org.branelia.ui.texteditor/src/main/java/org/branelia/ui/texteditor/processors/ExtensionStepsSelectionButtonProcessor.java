/*
 * Lets the user re-pick which steps an extension extends. On a left mouse-down it gathers every
 * step of the use case's main scenario, nested ones included, and shows them in a
 * ListSelectionDialog with the current extended steps preselected. On OK it runs a
 * MoveExtensionCommand on the model's editing domain. Cancelling changes nothing.
 */
package org.branelia.ui.texteditor.processors;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.jface.text.IDocument;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.SWT;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.dialogs.ListSelectionDialog;
import org.branelia.model.usecase.Extension;
import org.branelia.model.usecase.Scenario;
import org.branelia.model.usecase.Step;
import org.branelia.model.usecase.UseCase;
import org.branelia.ui.texteditor.commands.MoveExtensionCommand;

import texteditor.spike1.editor.abstractionlayer.VolatileFeatureInstance;
import texteditor.spike1.editor.extensions.IMouseButtonProcessor;

/**
 * A left click on an extension's arrows icon: a dialog lists the steps of the use case with the
 * ones the extension extends ticked; on OK the extension moves to the ticked steps
 * (MoveExtensionCommand). Returns false: the viewer takes that as "consumed".
 */
public class ExtensionStepsSelectionButtonProcessor implements IMouseButtonProcessor {

	/**
	 * The clicked icon's part; its parent is the extension being edited.
	 */
	private final VolatileFeatureInstance element;

	public ExtensionStepsSelectionButtonProcessor(VolatileFeatureInstance element) {
		this.element = element;
	}

	public boolean process(IDocument document, Object parent, int eventType, int button) {
		// Any other event type or mouse button is ignored.
		if (eventType != SWT.MouseDown || button != 1) {
			return false;
		}
		final Extension extension = (Extension) element.getParent();
		UseCase useCase = (UseCase) extension.eContainer();
		List<Step> steps = new ArrayList<Step>();
		collectSteps(useCase.getMainScenario(), steps);
		ListSelectionDialog dialog = new ListSelectionDialog(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell(),
				steps, ArrayContentProvider.getInstance(), new LabelProvider() {
					public String getText(Object object) {
						Step step = (Step) object;
						// Each row reads as the step's number and its text, e.g. "1.2 Enter PIN".
						return step.getNumber() + " " + step.getDescription().getContents();
					}
				}, "Steps this extension extends:");
		dialog.setTitle("Extended steps");
		dialog.setInitialSelections(extension.getExtendedSteps().toArray());
		if (dialog.open() == Window.OK) {
			TransactionalEditingDomain domain = TransactionalEditingDomain.Factory.INSTANCE.getEditingDomain(extension.eResource().getResourceSet());
			// The command gets the ticked steps and a copy of the extended steps as they were
			// before the move, so the old list does not follow the live one.
			domain.getCommandStack().execute(new MoveExtensionCommand(domain, extension, dialog.getResult(),
					new ArrayList<Step>(extension.getExtendedSteps())));
		}
		return false;
	}

	/**
	 * Depth-first: each step is followed by its nested steps, so steps 1, 1.1 and 2 come out in
	 * that order; the steps of extensions' scenarios are not collected.
	 */
	private static void collectSteps(Scenario scenario, List<Step> steps) {
		if (scenario == null) {
			return;
		}
		for (Step step : scenario.getSteps()) {
			steps.add(step);
			collectSteps(step.getScenario(), steps);
		}
	}
}
