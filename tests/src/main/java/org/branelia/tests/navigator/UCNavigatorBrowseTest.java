/*
 * Fills a new UC project with an actor, a use case, a business object and a sub-module holding a
 * second actor. It then checks the UC Navigator tree: the specification sits under the project,
 * its children include those artifacts and the MockUp node, and the sub-module lists only its own
 * actor. Last, it checks that the view's global Open handler follows the selection. On an artifact
 * it is the navigator's OpenAction and enabled, on the specification it is something else, and it
 * comes back when an artifact is selected again.
 */
package org.branelia.tests.navigator;

import static org.branelia.tests.navigator.NavigatorFixture.edit;
import static org.branelia.tests.navigator.NavigatorFixture.expand;
import static org.branelia.tests.navigator.NavigatorFixture.item;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.branelia.model.Factory;
import org.branelia.model.RequirementSpecification;
import org.branelia.model.actor.Actor;
import org.branelia.model.module.Module;
import org.branelia.model.project.UCProject;
import org.branelia.ui.navigator.view.UCNavigatorView;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.ui.navigator.CommonViewer;
import org.eclipse.ui.navigator.ICommonActionConstants;
import org.junit.Test;

/** A UC project's requirements in the UC Navigator; Open on an artifact. */
public class UCNavigatorBrowseTest {

	@Test
	public void requirementsTreeShowsModulesArtifactsAndMockUpNode() throws Exception {
		UCProject ucp = NavigatorFixture.project("navBrowseProject");
		try {
			RequirementSpecification spec = ucp.getProject().getRequirementSpecification();
			Module main = spec.getModuleMain();
			// One-element arrays let the lambda hand out the objects it creates, since captured
			// locals must be effectively final.
			Actor[] clerk = new Actor[1];
			Module[] billing = new Module[1];
			edit(ucp, () -> {
				Factory.eINSTANCE.createActor(main).getName().setContents("Clerk");
				Factory.eINSTANCE.createUseCase(main, spec.getUserLevel()).getName().setContents("Register a sale");
				Factory.eINSTANCE.createBusinessObject(main).getName().setContents("Invoice");
				billing[0] = Factory.eINSTANCE.createModule(main);
				billing[0].getName().setContents("Billing");
				clerk[0] = Factory.eINSTANCE.createActor(billing[0]);
				clerk[0].getName().setContents("Accountant");
			});
			UCNavigatorView view = NavigatorFixture.show();
			CommonViewer viewer = view.getCommonViewer();

			expand(viewer, ucp.getIProject());
			assertNotNull("specification under the project", item(viewer, spec));
			assertNull("MockUp folder only under the specification",
					item(viewer, ucp.getIProject().getFolder("MockUp")));

			// containsAll checks neither order nor any further children.
			List<String> labels = expand(viewer, spec);
			assertTrue(labels.toString(), labels.containsAll(List.of("Clerk", "Register a sale", "Invoice", "Billing", "MockUp")));
			// An exact list: the sub-module shows its own actor and nothing from the main module.
			assertEquals(List.of("Accountant"), expand(viewer, billing[0]));

			// Open (double click) on an artifact is the navigator's OpenAction
			viewer.setSelection(new StructuredSelection(clerk[0]), true);
			// the navigator fills its action bars on the selection change
			NavigatorFixture.waitFor(() -> view.getViewSite().getActionBars().getGlobalActionHandler(ICommonActionConstants.OPEN) != null);
			IAction open = view.getViewSite().getActionBars().getGlobalActionHandler(ICommonActionConstants.OPEN);
			assertNotNull(open);
			assertEquals("org.branelia.ui.navigator.OpenAction", open.getId());
			assertTrue(open.isEnabled());
			// On the specification, the handler may be removed or replaced by another action, and
			// the check below accepts either.
			viewer.setSelection(new StructuredSelection(spec), true);
			NavigatorFixture.waitFor(() -> !artifactOpen(view));
			open = view.getViewSite().getActionBars().getGlobalActionHandler(ICommonActionConstants.OPEN);
			assertTrue("no artifact Open on the specification", open == null || !"org.branelia.ui.navigator.OpenAction".equals(open.getId()));
			// back on an artifact after the Open was disabled: the handler is set again
			viewer.setSelection(new StructuredSelection(clerk[0]), true);
			NavigatorFixture.waitFor(() -> artifactOpen(view));
			open = view.getViewSite().getActionBars().getGlobalActionHandler(ICommonActionConstants.OPEN);
			assertTrue("artifact Open again", open != null && "org.branelia.ui.navigator.OpenAction".equals(open.getId()) && open.isEnabled());
		} finally {
			ucp.getIProject().delete(true, true, null);
		}
	}

	/** Whether the view's Open handler is the navigator's OpenAction, enabled. */
	private static boolean artifactOpen(UCNavigatorView view) {
		IAction open = view.getViewSite().getActionBars().getGlobalActionHandler(ICommonActionConstants.OPEN);
		return open != null && "org.branelia.ui.navigator.OpenAction".equals(open.getId()) && open.isEnabled();
	}
}
