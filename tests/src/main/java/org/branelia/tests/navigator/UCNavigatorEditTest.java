/*
 * Drives the navigator view through its pop-up menu on a new project, then checks the model both
 * in memory and as reread from project.storage on disk. The first test chains creation, deletion,
 * three ways of saving (the workbench Save All command, the view's own tool bar action, and
 * answering Save when the view is hidden while dirty) and a project close and reopen, and it
 * gathers logged errors during the last part. The second test puts a folder where the storage file
 * should be, so a direct save throws, and checks that the saveable stays dirty.
 */
package org.branelia.tests.navigator;

import static org.branelia.tests.navigator.NavigatorFixture.popup;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.branelia.model.Artifact;
import org.branelia.model.Project;
import org.branelia.model.RequirementSpecification;
import org.branelia.model.actor.Actor;
import org.branelia.model.businessobject.BusinessObject;
import org.branelia.model.module.Module;
import org.branelia.model.project.UCProject;
import org.branelia.model.usecase.UseCase;
import org.branelia.ui.navigator.content.UCWSaveable;
import org.branelia.ui.navigator.view.UCNavigatorView;
import org.eclipse.core.commands.Command;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.ILogListener;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Platform;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.jface.action.ActionContributionItem;
import org.eclipse.jface.action.IContributionItem;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.emf.common.ui.URIEditorInput;
import org.eclipse.ui.ISaveablePart;
import org.eclipse.jface.dialogs.MessageDialog;
import org.branelia.tests.ui.UiRobot;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.commands.ICommandService;
import org.eclipse.ui.handlers.IHandlerService;
import org.eclipse.ui.navigator.CommonViewer;
import org.junit.Test;

/** New module / actor / use case / business object and delete from the pop-up menu; Save All writes project.storage, also after close and reopen, and so does closing the view with Save. */
public class UCNavigatorEditTest {

	/**
	 * The use-case editor check further on runs only when an editor with this id is registered, so
	 * the test still passes without it.
	 */
	private static final String TEXT_EDITOR = "org.branelia.ui.texteditor.editor";

	@Test
	public void createDeleteAndSaveThroughTheNavigator() throws Exception {
		UCProject ucp = NavigatorFixture.project("navEditProject");
		try {
			RequirementSpecification spec = ucp.getProject().getRequirementSpecification();
			Module main = spec.getModuleMain();
			UCNavigatorView view = NavigatorFixture.show();
			CommonViewer viewer = view.getCommonViewer();
			NavigatorFixture.expand(viewer, ucp.getIProject());
			NavigatorFixture.expand(viewer, spec);

			popup(viewer, spec, "New", "Module");
			// The module is the first artifact added to the main module, so it sits at index 0.
			// The next pop-up runs on the module, so that actor goes inside the module and not
			// into the main module.
			Module module = (Module) main.getArtifacts().get(0);
			popup(viewer, module, "New", "Actor");
			popup(viewer, spec, "New", "Actor");
			popup(viewer, spec, "New", "Use Case");
			popup(viewer, spec, "New", "Business Object");
			// The main module now holds the module, the actor made on spec, the use case and the
			// business object, at indexes 0 to 3. The actor inside the module is not counted.
			assertEquals(4, main.getArtifacts().size());
			assertTrue(module.getArtifacts().get(0) instanceof Actor);
			UseCase useCase = (UseCase) main.getArtifacts().get(2);
			assertEquals("a new use case is a user-level one", spec.getUserLevel(), useCase.getLevel());
			BusinessObject bo = (BusinessObject) main.getArtifacts().get(3);
			// Polled with waitFor instead of checked once, so a tree refresh that lands later
			// still counts.
			assertTrue("shown in the tree", NavigatorFixture.waitFor(() -> NavigatorFixture.item(viewer, bo) != null));
			IWorkbenchPage page = view.getSite().getPage();
			if (PlatformUI.getWorkbench().getEditorRegistry().findEditor(TEXT_EDITOR) != null) {
				assertNotNull("the new use case opened in the text editor", page.findEditor(editorInput(useCase)));
			}

			popup(viewer, bo, "Delete");
			// Deleting the business object leaves 3 of the 4 artifacts.
			assertEquals(3, main.getArtifacts().size());
			assertFalse(main.getArtifacts().contains(bo));
			assertTrue("view dirty after the changes", NavigatorFixture.waitFor(view::isDirty));

			// File > Save All (the navigator's saveable of the project)
			view.setFocus();
			view.getSite().getService(IHandlerService.class).executeCommand("org.eclipse.ui.file.saveAll", null);
			assertTrue("clean after Save All", NavigatorFixture.waitFor(() -> !view.isDirty()));
			List<String> saved = storedArtifacts(ucp);
			// The stored kinds follow the main module's list order after the delete. The module's
			// own actor lives inside the module, so it is not listed here.
			assertEquals(List.of("Module", "Actor", "UseCase"), saved);

			// the navigator's own Save All (tool bar) on the selected project, readied by the change itself
			popup(viewer, spec, "New", "Actor");
			// Lets pending UI work run before the tool bar action's enablement is read.
			NavigatorFixture.spin(100);
			ActionContributionItem saveAll = toolbarAction(view, "org.branelia.ui.navigator.saveAll");
			assertTrue(saveAll.getAction().isEnabled());
			List<Integer> props = new ArrayList<>();
			// Registered before run so that a property change fired during the save is caught.
			view.addPropertyListener((source, id) -> props.add(id));
			saveAll.getAction().run();
			// The actor added just before is appended, so the stored list grows by one "Actor" at
			// the end.
			assertEquals(List.of("Module", "Actor", "UseCase", "Actor"), storedArtifacts(ucp));
			assertTrue("view told it is clean", NavigatorFixture.waitFor(() -> props.contains(ISaveablePart.PROP_DIRTY)));

			// Open in Editor on the actor inside the module; deleting the module closes that editor too
			Artifact inModule = module.getArtifacts().get(0);
			NavigatorFixture.expand(viewer, module);
			// Closed without prompting, so the next findEditor can only succeed because Open in
			// Editor opened the actor.
			page.closeAllEditors(false);
			popup(viewer, inModule, "Open in Editor");
			assertNotNull("Open in Editor opened the actor", page.findEditor(editorInput(inModule)));
			popup(viewer, module, "Delete");
			assertNull("the editor of an artifact in the deleted module is closed", page.findEditor(editorInput(inModule)));

			// after close and reopen, only the reopened project's saveable: a save writes its model
			popup(viewer, spec, "New", "Actor");
			viewer.setSelection(new StructuredSelection(ucp.getIProject()), true);
			// The actor added just before is still unsaved when the project closes. After
			// reopening, the model comes back through getAdapter, and spec2 is used from then on
			// in place of spec.
			ucp.getIProject().close(null);
			ucp.getIProject().open(null);
			UCProject reopened = ucp.getIProject().getAdapter(UCProject.class);
			RequirementSpecification spec2 = reopened.getProject().getRequirementSpecification();
			NavigatorFixture.expand(viewer, ucp.getIProject());
			popup(viewer, spec2, "New", "Business Object");
			Command saveAllCommand = view.getSite().getService(ICommandService.class).getCommand("org.eclipse.ui.file.saveAll");
			// Exactly one saveable must match this IProject, so no saveable of the model from
			// before the close is left beside the new one.
			assertTrue("one saveable", NavigatorFixture.waitFor(() -> saveAllCommand.isEnabled() && Arrays.stream(view.getSaveables())
					.filter(saveable -> ((UCWSaveable) saveable).getProject().getIProject().equals(ucp.getIProject())).count() == 1));
			view.getSite().getService(IHandlerService.class).executeCommand("org.eclipse.ui.file.saveAll", null);
			// The expected list is the four kinds saved by the tool bar action plus the business
			// object added after reopening. The module deletion and the actor added just before
			// closing do not appear.
			assertEquals(List.of("Module", "Actor", "UseCase", "Actor", "BusinessObject"), storedArtifacts(ucp));

			// closed with unsaved changes, answered Save: the closed view is clean, so Save All (for the
			// open text editor) has nothing of it to save (no 'part was not rendered'); the hidden view's
			// content and saveables providers hear no more changes (no NPE, no 'Widget is disposed' from a
			// disposed one); the view shown again shows what New > Actor adds
			List<IStatus> errors = new ArrayList<>();
			// Collects every status logged from here on. Only those of ERROR severity are kept and
			// checked at the end.
			ILogListener log = (status, plugin) -> errors.add(status);
			Platform.addLogListener(log);
			NavigatorFixture.edit(reopened, () -> spec2.getModuleMain().getArtifacts().get(0).setName("Saved on close"));
			assertTrue("view dirty", NavigatorFixture.waitFor(view::isDirty));
			// Button 0 of the message dialog is pressed, the Save answer.
			UiRobot robot = new UiRobot().whenShown(MessageDialog.class, d -> UiRobot.press(d, 0)); // Save
			page.hideView(view);
			assertTrue(robot.done());
			// Reads the raw file bytes, so the rename must have been written by the Save answer
			// given while hiding the view.
			assertTrue(new String(Files.readAllBytes(Paths.get(ucp.getIProject().getFile("project.storage").getLocationURI())))
					.contains("Saved on close"));
			// Run on the workbench's handler service because the view is hidden and no longer a
			// target.
			PlatformUI.getWorkbench().getService(IHandlerService.class).executeCommand("org.eclipse.ui.file.saveAll", null);
			// This model change happens while the view is hidden. Any failure in that view's
			// providers would reach the log gathered above.
			NavigatorFixture.edit(reopened, () -> spec2.getModuleMain().getArtifacts().get(0).setName("Renamed"));
			CommonViewer shown = NavigatorFixture.show().getCommonViewer();
			NavigatorFixture.expand(shown, ucp.getIProject());
			NavigatorFixture.expand(shown, spec2);
			popup(shown, spec2, "New", "Actor");
			List<Artifact> artifacts = spec2.getModuleMain().getArtifacts();
			// New > Actor appends, so the last artifact is the one just added.
			Artifact added = artifacts.get(artifacts.size() - 1);
			assertTrue("shown again", NavigatorFixture.waitFor(() -> NavigatorFixture.item(shown, added) != null));
			// Gives late UI work time to log errors before the listener is removed.
			NavigatorFixture.spin(300);
			Platform.removeLogListener(log);
			errors.removeIf(status -> status.getSeverity() != IStatus.ERROR);
			assertEquals(List.of(), errors);
		} finally {
			PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().closeAllEditors(false);
			// Both flags true: the project's contents on disk are deleted too, and out-of-sync
			// resources do not block the delete.
			ucp.getIProject().delete(true, true, null);
		}
	}

	@Test
	public void aFailedSaveKeepsTheProjectDirty() throws Exception {
		UCProject ucp = NavigatorFixture.project("navSaveFailProject");
		Path storage = Paths.get(ucp.getIProject().getFile("project.storage").getLocationURI());
		// A sibling path in the same folder, used to keep the real file while a folder takes its
		// place.
		Path aside = storage.resolveSibling("project.storage.aside");
		try {
			RequirementSpecification spec = ucp.getProject().getRequirementSpecification();
			UCNavigatorView view = NavigatorFixture.show();
			CommonViewer viewer = view.getCommonViewer();
			NavigatorFixture.expand(viewer, ucp.getIProject());
			popup(viewer, spec, "New", "Actor");
			assertTrue("view dirty", NavigatorFixture.waitFor(view::isDirty));
			// Matched by identity with ucp, unlike the first test, which compares IProjects after
			// the reopen.
			UCWSaveable saveable = (UCWSaveable) Arrays.stream(view.getSaveables())
					.filter(s -> ((UCWSaveable) s).getProject() == ucp).findFirst().get();

			// the storage file cannot be written (a folder stands in its place)
			Files.move(storage, aside);
			// A directory at the storage path means the file cannot be written, so doSave throws.
			Files.createDirectory(storage);
			try {
				saveable.doSave(new NullProgressMonitor());
				// Reached only if doSave returns normally.
				fail("the save should fail");
			} catch (CoreException e) {
				assertTrue("still dirty after the failed save", saveable.isDirty());
			}
		} finally {
			PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().closeAllEditors(false);
			// Puts the original file back before the project is deleted.
			if (Files.isDirectory(storage)) {
				Files.delete(storage);
				Files.move(aside, storage);
			}
			ucp.getIProject().delete(true, true, null);
		}
	}

	private static URIEditorInput editorInput(Artifact artifact) {
		// The project name is fixed to the first test's project. The URI fragment "id=" plus the
		// artifact id must equal the editor's input for page.findEditor to find it.
		return new URIEditorInput(URI.createPlatformResourceURI("/navEditProject/project.storage", false).appendFragment("id=" + artifact.getId()));
	}

	private static ActionContributionItem toolbarAction(UCNavigatorView view, String id) {
		// Looked up by contribution id. A missing item fails with the id as the message.
		IContributionItem item = view.getViewSite().getActionBars().getToolBarManager().find(id);
		assertNotNull(id, item);
		return (ActionContributionItem) item;
	}

	/** Kinds of the main module's artifacts as stored in project.storage on disk. */
	private static List<String> storedArtifacts(UCProject ucp) {
		IFile file = ucp.getIProject().getFile("project.storage");
		// A fresh resource set on each call loads the file from disk, so the result shows what was
		// saved and not the workspace's live model.
		Resource resource = new ResourceSetImpl().getResource(URI.createFileURI(file.getLocation().toOSString()), true);
		Project project = (Project) resource.getContents().get(0);
		List<String> kinds = new ArrayList<>();
		for (Artifact a : project.getRequirementSpecification().getModuleMain().getArtifacts()) {
			// The EClass name gives kinds such as "Actor" or "UseCase", the strings the tests
			// compare.
			kinds.add(a.eClass().getName());
		}
		return kinds;
	}
}
