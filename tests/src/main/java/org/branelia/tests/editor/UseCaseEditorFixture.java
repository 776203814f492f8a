/*
 * Builds a throwaway UC project in the workspace, fills its model with one recorded command, and
 * drives the text editor opened on one of its artifacts from the SWT UI thread. The constructor
 * taking a name deletes any workspace project of that name, creates a fresh one and starts a timer
 * that closes stray dialogs. The other constructor only wraps an existing project and use case and
 * leaves the actors, steps and editor null. open must come before viewer, text, doc, offsetOf,
 * type and caretInto, since each of them reaches the editor field. Each UI action ends in flush,
 * so that assertions see the widget after its pending events have run.
 */
package org.branelia.tests.editor;

import org.branelia.model.Factory;
import org.branelia.model.Project;
import org.branelia.model.actor.Actor;
import org.branelia.model.businessobject.BusinessObject;
import org.branelia.model.module.Module;
import org.branelia.model.project.ProjectFactory;
import org.branelia.model.project.UCProject;
import org.branelia.model.usecase.Step;
import org.branelia.model.usecase.UseCase;
import org.branelia.ui.texteditor.editor.TextEditor;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.emf.transaction.RecordingCommand;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.jface.text.ITextOperationTarget;
import org.eclipse.swt.custom.StyledText;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PlatformUI;
import org.cyvaria.emf.utils.StructuralFeatureInstance;

import texteditor.spike1.editor.CyvaRiaSourceViewer;
import texteditor.spike1.editor.StructuredDocument;
import texteditor.spike1.editor.extensions.SelectionCommand;
import org.branelia.model.text.TextPackage;

/**
 * A UC project with actors Clerk and Auditor (in that order), business object Invoice, module
 * Billing and use case "Register invoice" (user level, main actor Clerk, steps "Clerk enters the
 * invoice" and "System stores the invoice"), and the use-case editor opened on its artifacts.
 */
class UseCaseEditorFixture {

	UCProject project;
	TransactionalEditingDomain domain;
	Actor clerk;
	Actor auditor;
	BusinessObject invoice;
	Module billing;
	UseCase useCase;
	Step step1;
	Step step2;
	TextEditor editor;

	/**
	 * Cleared by close, after which the timer stops rescheduling itself.
	 */
	private boolean watching = true;

	/** Closes any dialog left open for 15 s, so that a test can never hang on one. */
	private void watchdog() {
		// Display.getCurrent is null off the UI thread, so the fixture must be built on that
		// thread.
		final Display display = Display.getCurrent();
		// Maps each dialog shell to the time it was first noticed; entries are never removed.
		final java.util.Map<org.eclipse.swt.widgets.Shell, Long> seen = new java.util.HashMap<>();
		display.timerExec(500, new Runnable() {
			public void run() {
				if (!watching) {
					return;
				}
				for (org.eclipse.swt.widgets.Shell shell : display.getShells()) {
					// Only visible shells with a parent shell and a JFace Window as data count, so
					// the top-level workbench window is never closed.
					if (shell.isVisible() && shell.getParent() != null && shell.getData() instanceof org.eclipse.jface.window.Window) {
						// putIfAbsent returns null on the first sighting and records the time; on
						// later ticks it returns that time. A dialog first seen at 1000 ms is
						// closed on the first tick after 16000 ms.
						Long first = seen.putIfAbsent(shell, System.currentTimeMillis());
						if (first != null && System.currentTimeMillis() - first > 15000) {
							System.out.println("closing a dialog left open: " + shell.getText());
							((org.eclipse.jface.window.Window) shell.getData()).close();
						}
					}
				}
				// timerExec fires once, so the runnable reschedules itself every 500 ms until
				// watching is false.
				display.timerExec(500, this);
			}
		});
	}

	/** On an existing project and use case. */
	UseCaseEditorFixture(UCProject project, UseCase useCase) {
		this.project = project;
		this.domain = project.getEMFStorage().getEditingDomain();
		this.useCase = useCase;
	}

	UseCaseEditorFixture(String projectName) throws Exception {
		watchdog();
		// A project left over from an earlier run is force-deleted first so that createUCProject
		// gets a free name.
		IProject old = ResourcesPlugin.getWorkspace().getRoot().getProject(projectName);
		if (old.exists()) {
			old.delete(true, null);
		}
		project = ProjectFactory.createUCProject(projectName);
		domain = project.getEMFStorage().getEditingDomain();
		// The transactional editing domain needs model writes inside a transaction; the recording
		// command provides one and puts the whole setup on the command stack as a single entry.
		domain.getCommandStack().execute(new RecordingCommand(domain) {
			protected void doExecute() {
				Project p = project.getProject();
				Module main = p.getRequirementSpecification().getModuleMain();
				clerk = Factory.eINSTANCE.createActor(main);
				clerk.getName().setContents("Clerk");
				auditor = Factory.eINSTANCE.createActor(main);
				auditor.getName().setContents("Auditor");
				invoice = Factory.eINSTANCE.createBusinessObject(main);
				invoice.getName().setContents("Invoice");
				invoice.getDescription().setContents("A bill to pay");
				billing = Factory.eINSTANCE.createModule(main);
				billing.getName().setContents("Billing");
				useCase = Factory.eINSTANCE.createUseCase(main, p.getRequirementSpecification().getUserLevel());
				useCase.getName().setContents("Register invoice");
				useCase.setMainActor(clerk);
				// A new use case already has one step in its main scenario; step2 is appended
				// after it, so the steps are in that order.
				step1 = useCase.getMainScenario().getSteps().get(0);
				step1.getDescription().setContents("Clerk enters the invoice");
				step2 = Factory.eINSTANCE.createStep();
				step2.getDescription().setContents("System stores the invoice");
				useCase.getMainScenario().getSteps().add(step2);
			}
		});
	}

	TextEditor open(org.branelia.model.Artifact artifact) throws Exception {
		IWorkbenchPage page = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage();
		// The editor input is derived from the artifact, and the editor is kept in the field that
		// the viewer and text helpers read.
		editor = (TextEditor) page.openEditor(TextEditor.getEditorInputForArtifact(artifact), TextEditor.EDITOR_ID);
		// Lets the editor create and lay out its widgets before the test touches them.
		flush();
		return editor;
	}

	CyvaRiaSourceViewer viewer() {
		// The editor hands out its source viewer as the text operation target; the cast relies on
		// that viewer being a CyvaRiaSourceViewer.
		return (CyvaRiaSourceViewer) editor.getAdapter(ITextOperationTarget.class);
	}

	StyledText text() {
		return viewer().getTextWidget();
	}

	StructuredDocument doc() {
		return (StructuredDocument) viewer().getDocument();
	}

	int offsetOf(String s) {
		// Returns the first occurrence only; when the text is missing the AssertionError carries
		// the whole widget text, so the failing test shows what was there.
		int offset = text().getText().indexOf(s);
		if (offset < 0) {
			throw new AssertionError("no \"" + s + "\" in\n" + text().getText());
		}
		return offset;
	}

	/** Types (replaces) text in the widget as a key press does. */
	void type(int offset, int length, String s) {
		// Replaces the range from offset to offset plus length; a length of 0 inserts, so type(5,
		// 0, "x") puts x before the sixth character.
		text().replaceTextRange(offset, length, s);
		flush();
	}

	/** Puts the caret into a step's text. */
	void caretInto(Step step, int offset) {
		// The offset counts within the step's description contents, not within the whole widget
		// text.
		editor.modifySelection(new SelectionCommand(new StructuralFeatureInstance(TextPackage.ANNOTATED_TEXT__CONTENTS, step.getDescription(), step), SelectionCommand.RELATIVE_TO_OBJECT, offset));
		flush();
	}

	static void flush() {
		Display display = Display.getCurrent();
		// readAndDispatch returns false once the queue is empty, so the loop drains only events
		// already posted and does not wait for timers.
		while (display.readAndDispatch()) {
		}
	}

	void close() throws Exception {
		// The watchdog is stopped first, editors are closed without saving, and the events are
		// drained before the project is deleted under them.
		watching = false;
		PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().closeAllEditors(false);
		flush();
		project.getIProject().delete(true, null);
	}
}
