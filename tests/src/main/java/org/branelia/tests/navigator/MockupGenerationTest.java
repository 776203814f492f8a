/*
 * Creates a workspace UC project, adds an actor and two use cases in a write transaction, and then
 * drives the UC Navigator as a user would: it expands down to the requirements specification,
 * finds the MockUp child node and presses Generate Mock-up. After the background job ends, it
 * reads the generated HTML files with the ISO-8859-2 charset. It checks their text, their derived
 * and read-only flags and their charset, and that the pages appear under the node. The project is
 * deleted in finally, so a failing run leaves nothing in the workspace for the next test.
 */
package org.branelia.tests.navigator;

import static org.branelia.tests.navigator.NavigatorFixture.edit;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.io.InputStream;
import java.nio.charset.Charset;

import org.branelia.mockup.MockupNode;
import org.branelia.model.Factory;
import org.branelia.model.RequirementSpecification;
import org.branelia.model.actor.Actor;
import org.branelia.model.module.Module;
import org.branelia.model.project.UCProject;
import org.branelia.model.usecase.UseCase;
import org.branelia.ui.navigator.view.UCNavigatorView;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IFolder;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.ui.navigator.CommonViewer;
import org.junit.Test;

/** Generate Mock-up on the MockUp node writes one page per use case and actor and an index. */
public class MockupGenerationTest {

	@Test
	public void generatesPagesOfUseCasesAndActorIntoMockUp() throws Exception {
		UCProject ucp = NavigatorFixture.project("navMockupProject");
		try {
			RequirementSpecification spec = ucp.getProject().getRequirementSpecification();
			Module main = spec.getModuleMain();
			// The later page names rely on creation order: the first use case is checked as UC1,
			// the second as UC2 and the actor as A1.
			edit(ucp, () -> {
				Actor customer = Factory.eINSTANCE.createActor(main);
				customer.getName().setContents("Customer");
				customer.getDescription().setContents("Buys things.");
				UseCase order = Factory.eINSTANCE.createUseCase(main, spec.getUserLevel());
				order.getName().setContents("Place an order");
				order.setMainActor(customer);
				order.getMainScenario().getSteps().get(0).getDescription().setContents("Customer picks a product.");
				// This use case is on a different level from the first, and it still gets its own
				// page, UC2.
				UseCase pay = Factory.eINSTANCE.createUseCase(main, spec.getBusinessLevel());
				pay.getName().setContents("Pay the invoice");
			});
			UCNavigatorView view = NavigatorFixture.show();
			CommonViewer viewer = view.getCommonViewer();
			NavigatorFixture.expand(viewer, ucp.getIProject());
			NavigatorFixture.expand(viewer, spec);
			MockupNode node = null;
			// Scans the specification's children for the MockupNode; if several matched, the last
			// one would be kept.
			for (TreeItem child : NavigatorFixture.item(viewer, spec).getItems()) {
				if (child.getData() instanceof MockupNode) {
					node = (MockupNode) child.getData();
				}
			}
			assertNotNull("MockUp node", node);

			NavigatorFixture.popup(viewer, node, "Generate Mock-up");
			IFolder mockup = ucp.getIProject().getFolder("MockUp");
			// the generation job writes the pages one by one, each file's charset last
			assertTrue("generated", NavigatorFixture.waitFor(
					() -> NavigatorFixture.noJob("Generating the mock-up") && mockup.getFile("index.html").exists()));

			// Each page is decoded with the same charset that is asserted on the files below.
			String index = text(mockup.getFile("index.html"));
			assertTrue(index, index.contains("Customer") && index.contains("Place an order") && index.contains("Pay the invoice"));
			String uc1 = text(mockup.getFile("UC1.html"));
			// The use case page must also show its main actor as A1.
			assertTrue(uc1, uc1.contains("Place an order") && uc1.contains("Customer picks a product.") && uc1.contains("A1"));
			assertTrue(text(mockup.getFile("UC2.html")).contains("Pay the invoice"));
			assertTrue(text(mockup.getFile("A1.html")).contains("Buys things."));
			assertTrue("copied from templatesToCopy", mockup.getFile("style.css").exists());
			IFile page = mockup.getFile("UC1.html");
			// Both flags are checked together, so a page missing either one fails.
			assertTrue(page.isDerived() && page.getResourceAttributes().isReadOnly());
			assertEquals("ISO-8859-2", page.getCharset());

			// An effectively final copy of node, needed because the lambda below cannot capture a
			// local that was reassigned.
			MockupNode shown = node;
			// Retried with waitFor because expand returns the labels present at that moment, and
			// the pages may not be listed yet.
			assertTrue("pages under the MockUp node",
					NavigatorFixture.waitFor(() -> NavigatorFixture.expand(viewer, shown).contains("UC1.html")));
		} finally {
			// Deletes the project and its content even when out of sync, so the next run can
			// create a project with the same name.
			ucp.getIProject().delete(true, true, null);
		}
	}

	/**
	 * Decodes as ISO-8859-2 whatever charset the file records; the recorded charset is asserted
	 * separately.
	 */
	private static String text(IFile file) throws Exception {
		try (InputStream in = file.getContents()) {
			return new String(in.readAllBytes(), Charset.forName("ISO-8859-2"));
		}
	}
}
