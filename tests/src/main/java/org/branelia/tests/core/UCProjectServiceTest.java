/*
 * Checks that ProjectFactory makes a project with the UC nature, a cached adapter, a storage file
 * and folders, and that a saved model is read back after close and reopen. Two tests race threads
 * against project creation and closing: each adapter lookup during creation must return the one
 * finished UCProject, and a close during calls must not write an unsaved change. A last test
 * checks that a deleted project answers null for its model parts. Each test deletes its projects
 * in finally.
 */
package org.branelia.tests.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import org.branelia.model.Project;
import org.branelia.model.project.ProjectFactory;
import org.branelia.model.project.UCProject;
import org.branelia.nature.UCProjectNature;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResourceChangeEvent;
import org.eclipse.core.resources.IResourceChangeListener;
import org.eclipse.core.resources.IResourceDelta;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.transaction.RecordingCommand;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.junit.Test;

/** A project made by ProjectFactory is a UC project (nature, adapter, storage, folders) and its model survives close and reopen. */
public class UCProjectServiceTest {

	@Test
	public void createdProjectHasNatureStorageFoldersAndKeepsItsModel() throws Exception {
		final UCProject ucp = ProjectFactory.createUCProject("coreServiceProject");
		IProject p = ucp.getIProject();
		try {
			assertTrue(p.hasNature(UCProjectNature.NATURE_ID));
			// The adapter returns the same UCProject instance that the factory made.
			assertSame(ucp, p.getAdapter(UCProject.class));
			assertTrue(p.getFile("project.storage").exists());
			final Project model = ucp.getProject();
			assertNotNull(model.getSecurity());
			assertNotNull(model.getRequirementSpecification());

			ucp.createObligatoryFolders();
			assertTrue(p.getFolder("MockUp").exists());
			assertTrue(p.getFolder("Screens").exists());

			TransactionalEditingDomain domain = ucp.getEMFStorage().getEditingDomain();
			domain.getCommandStack().execute(new RecordingCommand(domain) {
				@Override
				protected void doExecute() {
					model.setName("Kept after reopen");
				}
			});
			// Saving writes the name to the storage file, the only place it can be read from after
			// reopen.
			ucp.getEMFStorage().saveAll();

			p.close(null);
			// While the project is closed the adapter gives no UCProject.
			assertNull(p.getAdapter(UCProject.class));
			p.open(null);
			UCProject reopened = p.getAdapter(UCProject.class);
			// Reopening builds a new UCProject and model, so the name below comes from the file.
			assertNotSame(ucp, reopened);
			assertNotSame(model, reopened.getProject());
			assertEquals("Kept after reopen", reopened.getProject().getName());
			assertNotNull(reopened.getSecurity().getRoleById("org.branelia.Administrator"));
		} finally {
			p.delete(true, true, null);
		}
	}

	@Test
	public void aViewAskingFromItsOwnThreadSeesTheProjectOnlyWhenItIsMade() throws Exception {
		// as a view hears of a new project and its label decorator then asks for the model from a job
		for (int i = 0; i < 5; i++) {
			final Set<UCProject> seen = ConcurrentHashMap.newKeySet();
			final List<Throwable> errors = new CopyOnWriteArrayList<>();
			final AtomicBoolean made = new AtomicBoolean();
			final List<Thread> decorators = new CopyOnWriteArrayList<>();
			// Acts as a view: for each added project it starts a thread that keeps asking the
			// adapter and its security until creation has returned.
			IResourceChangeListener view = event -> {
				for (IResourceDelta added : event.getDelta().getAffectedChildren(IResourceDelta.ADDED)) {
					IProject project = (IProject) added.getResource();
					Thread decorator = new Thread(() -> {
						// do-while so each thread asks at least once even when made is already
						// set.
						do {
							try {
								UCProject ucp = project.getAdapter(UCProject.class);
								if (ucp != null) {
									seen.add(ucp);
									ucp.getSecurity();
								}
							} catch (Throwable e) {
								errors.add(e);
							}
						} while (!made.get());
					});
					decorators.add(decorator);
					decorator.start();
				}
			};
			ResourcesPlugin.getWorkspace().addResourceChangeListener(view, IResourceChangeEvent.POST_CHANGE);
			UCProject ucp;
			try {
				ucp = ProjectFactory.createUCProject("coreSeen" + i);
			} finally {
				// Set in finally so the threads stop and the listener is removed even if creation
				// throws.
				made.set(true);
				ResourcesPlugin.getWorkspace().removeResourceChangeListener(view);
			}
			for (Thread decorator : decorators) {
				decorator.join();
			}
			try {
				// Any exception thrown on a decorator thread is listed here and fails the round.
				assertEquals(List.of(), errors);
				// Every lookup must have answered with the UCProject the factory returned; a
				// second instance in the set fails.
				assertEquals("one UCProject for the project", Set.of(ucp), seen);
				IFile file = ucp.getIProject().getFile("project.storage");
				// Read with a fresh resource set, apart from the project's domain; a Project root
				// shows the file was fully written.
				Resource stored = new ResourceSetImpl().getResource(URI.createFileURI(file.getLocation().toOSString()), true);
				assertTrue(stored.getContents().get(0) instanceof Project);
			} finally {
				ucp.getIProject().delete(true, true, null);
			}
		}
	}

	@Test
	public void aDecoratorAskingWhileTheProjectClosesWritesNoUnsavedChange() throws Exception {
		IProject p = ProjectFactory.createUCProject("coreClosing").getIProject();
		try {
			for (int i = 0; i < 20; i++) {
				final UCProject ucp = p.getAdapter(UCProject.class);
				TransactionalEditingDomain domain = ucp.getEMFStorage().getEditingDomain();
				// Leaves an unsaved rename in the model before each close.
				domain.getCommandStack().execute(new RecordingCommand(domain) {
					@Override
					protected void doExecute() {
						ucp.getProject().setName("Unsaved");
					}
				});
				final AtomicBoolean asking = new AtomicBoolean();
				final AtomicBoolean closed = new AtomicBoolean();
				// Keeps asking for security until the close is done.
				Thread decorator = new Thread(() -> {
					do {
						ucp.getSecurity();
						asking.set(true);
					} while (!closed.get());
				});
				decorator.start();
				// Waits until the thread has asked once, so the close overlaps live calls.
				while (!asking.get()) {
					Thread.yield();
				}
				p.close(null);
				closed.set(true);
				decorator.join();
				p.open(null);
				// The name read after reopen must equal the one saved at creation, so the unsaved
				// rename was not written by the close.
				assertEquals("closing left the file as it was saved", "", p.getAdapter(UCProject.class).getProject().getName());
			}
		} finally {
			p.delete(true, true, null);
		}
	}

	@Test
	public void deletedProjectHasNoModel() throws Exception {
		UCProject gone = ProjectFactory.createUCProject("coreDeleted");
		gone.getIProject().delete(true, true, null);
		// asked by a decorator that still has it queued: no model, and no storage made again
		assertNull(gone.getSecurity());
		assertNull(gone.getCurrentUser());
	}
}
