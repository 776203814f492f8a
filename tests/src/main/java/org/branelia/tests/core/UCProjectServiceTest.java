package org.branelia.tests.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.branelia.model.Project;
import org.branelia.model.project.ProjectFactory;
import org.branelia.model.project.UCProject;
import org.branelia.nature.UCProjectNature;
import org.eclipse.core.resources.IProject;
import org.eclipse.emf.transaction.RecordingCommand;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.junit.Test;

/** J16: a project made by ProjectFactory is a UC project (nature, adapter, storage, folders) and its model survives close and reopen. */
public class UCProjectServiceTest {

	@Test
	public void createdProjectHasNatureStorageFoldersAndKeepsItsModel() throws Exception {
		final UCProject ucp = ProjectFactory.createUCProject("coreServiceProject");
		IProject p = ucp.getIProject();
		try {
			assertTrue(p.hasNature(UCProjectNature.NATURE_ID));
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
			ucp.getEMFStorage().saveAll();

			p.close(null);
			assertNull(p.getAdapter(UCProject.class));
			p.open(null);
			UCProject reopened = p.getAdapter(UCProject.class);
			assertNotSame(ucp, reopened);
			assertNotSame(model, reopened.getProject());
			assertEquals("Kept after reopen", reopened.getProject().getName());
			assertNotNull(reopened.getSecurity().getRoleById("org.branelia.Administrator"));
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
