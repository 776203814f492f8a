/*
 * Renames a project's main module through its editing domain's command stack and checks that the
 * contributed RecordingModuleListener received a notification from that module and that the
 * notification service marks the project and the module as changed. It then saves and clears the
 * project, after which the service reports it unchanged. The project is deleted in finally.
 */
package org.branelia.tests.core;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.branelia.model.module.Module;
import org.branelia.model.project.ProjectFactory;
import org.branelia.model.project.UCProject;
import org.branelia.notification.NotificationActivator;
import org.branelia.notification.NotificationService;
import org.eclipse.core.resources.IProject;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.transaction.RecordingCommand;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.junit.Test;

/** A listener from ucprojectListeners hears of a committed model change; the project is changed until saved. */
public class NotificationServiceTest {

	@Test
	public void contributedListenerHearsCommittedChangeAndProjectIsDirtyUntilSaved() throws Exception {
		NotificationService service = NotificationActivator.getDefault().getNotificationService();
		UCProject ucp = ProjectFactory.createUCProject("coreNotifiedProject");
		IProject p = ucp.getIProject();
		try {
			final Module main = ucp.getProject().getRequirementSpecification().getModuleMain();
			// Clearing first removes changes recorded while the project was made, so the
			// assertFalse checks a clean start.
			service.clear(p);
			// The listener's list is static and shared, so it is emptied before the change.
			RecordingModuleListener.received.clear();
			assertFalse(service.isChanged(p));

			TransactionalEditingDomain domain = ucp.getEMFStorage().getEditingDomain();
			// The rename runs as a RecordingCommand so it is committed as a transaction, which the
			// listener is then told of.
			domain.getCommandStack().execute(new RecordingCommand(domain) {
				@Override
				protected void doExecute() {
					main.setName("Renamed module");
				}
			});

			boolean heard = false;
			for (Object o : RecordingModuleListener.received) {
				// Only a Notification whose notifier is the renamed module counts; anything else
				// in the list is ignored.
				heard |= o instanceof Notification && ((Notification) o).getNotifier() == main;
			}
			assertTrue(heard);
			assertTrue(service.isChanged(p));
			assertTrue(service.isChanged(main, p));

			// saving as the navigator's saveable does: write, then clear the project's changes
			ucp.getEMFStorage().saveAll();
			// saveAll writes the files but the change state is reset only by this clear.
			service.clear(p);
			assertFalse(service.isChanged(p));
		} finally {
			p.delete(true, true, null);
		}
	}
}
