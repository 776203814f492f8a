/*
 * Runs the sample action, which builds project EDITORTEST and leaves an editor for BO1 active. It
 * then finds UC1 through the project's UCProject adapter, opens it with a fixture built on that
 * existing project, and checks that Enter in the first step's text makes two steps.
 */
package org.branelia.tests.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.branelia.model.project.UCProject;
import org.branelia.model.usecase.UseCase;
import org.branelia.ui.texteditor.actions.SampleAction;
import org.branelia.ui.texteditor.editor.TextEditor;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PlatformUI;
import org.junit.After;
import org.junit.Test;

/** The sample action builds project EDITORTEST and opens BO1; its use case UC1 then edits as usual. */
public class SampleProjectTest {

	@After
	public void close() throws Exception {
		// Editors close without saving (false) before the project they show is deleted.
		PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().closeAllEditors(false);
		UseCaseEditorFixture.flush();
		ResourcesPlugin.getWorkspace().getRoot().getProject("EDITORTEST").delete(true, null);
	}

	@Test
	public void sampleProjectOpensAndItsUseCaseTakesANewStep() throws Exception {
		new SampleAction().run(null);
		UseCaseEditorFixture.flush();
		IWorkbenchPage page = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage();
		TextEditor bo = (TextEditor) page.getActiveEditor();
		// The active editor's input names BO1 by its id.
		assertTrue(bo.getEditorInput().getToolTipText().endsWith("#id=BO1"));

		UCProject project = ResourcesPlugin.getWorkspace().getRoot().getProject("EDITORTEST").getAdapter(UCProject.class);
		UseCase uc1 = (UseCase) project.getProject().getArtifactById("UC1");
		// A fixture on the existing sample project and use case, not one it creates itself.
		UseCaseEditorFixture fx = new UseCaseEditorFixture(project, uc1);
		fx.open(uc1);
		// Offset + 3 is the start of step 1's text, right after "\t1 ".
		fx.type(fx.offsetOf("\t1 ") + 3, 0, "\n");
		assertEquals(2, uc1.getMainScenario().getSteps().size());
	}
}
