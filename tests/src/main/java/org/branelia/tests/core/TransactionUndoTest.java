/*
 * Takes the project's own editing domain and checks that a committed RecordingCommand reaches a
 * resource-set listener and can be undone and redone through the domain's command stack. A command
 * that throws after changing the name leaves the model as it was and sends no further
 * notification. The project is deleted in finally.
 */
package org.branelia.tests.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.branelia.model.Project;
import org.branelia.model.project.ProjectFactory;
import org.branelia.model.project.UCProject;
import org.eclipse.emf.common.command.CommandStack;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.transaction.RecordingCommand;
import org.eclipse.emf.transaction.ResourceSetChangeEvent;
import org.eclipse.emf.transaction.ResourceSetListenerImpl;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.junit.Test;

/** The transaction stand-in on the project's own domain: commit tells listeners, undo/redo through the stack, a failing command is rolled back. */
public class TransactionUndoTest {

	@Test
	public void recordingCommandIsUndoneThroughTheProjectDomainsStack() throws Exception {
		UCProject ucp = ProjectFactory.createUCProject("coreUndoProject");
		try {
			final Project model = ucp.getProject();
			final TransactionalEditingDomain domain = ucp.getEMFStorage().getEditingDomain();
			// The domain found through the model's resource set must be the very one the project
			// storage returns.
			assertSame(domain, TransactionalEditingDomain.Factory.INSTANCE.getEditingDomain(model.eResource().getResourceSet()));
			final List<Notification> heard = new ArrayList<Notification>();
			// Collects the notifications of each committed transaction, so heard counts changes
			// that reached listeners.
			domain.addResourceSetListener(new ResourceSetListenerImpl() {
				@Override
				public void resourceSetChanged(ResourceSetChangeEvent event) {
					heard.addAll(event.getNotifications());
				}
			});
			String before = model.getName();
			CommandStack stack = domain.getCommandStack();

			stack.execute(new RecordingCommand(domain) {
				@Override
				protected void doExecute() {
					model.setName("After");
				}
			});
			assertEquals("After", model.getName());
			// One notification for the single name set.
			assertEquals(1, heard.size());
			assertTrue(stack.canUndo());

			stack.undo();
			assertEquals(before, model.getName());
			// Undo is committed as one more change: the count goes from 1 to 2.
			assertEquals(2, heard.size());
			stack.redo();
			assertEquals("After", model.getName());

			// Worked count: execute 1, undo 2, redo 3; this command sets the name then throws.
			stack.execute(new RecordingCommand(domain) {
				@Override
				protected void doExecute() {
					model.setName("Half done");
					throw new IllegalStateException("fails on purpose");
				}
			});
			assertEquals("After", model.getName());
			// Still 3: the rolled-back change reached no listener, and the name is the one left by
			// redo.
			assertEquals(3, heard.size());
		} finally {
			ucp.getIProject().delete(true, true, null);
		}
	}
}
