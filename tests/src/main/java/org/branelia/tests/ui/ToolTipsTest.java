/*
 * Checks the rich tool tips in two ways. The hover test sends hover events to the project's item
 * in the Project Explorer and in the use-case navigator, then reads the labels of the shell that
 * pops up. The other test asks ToolTipLabelProvider which tool tip type it produces for a use
 * case, a PNG file, a user and a folder, shows each tool tip and reads its labels. The project and
 * the Project Explorer tree are static and set once for the class. Before each pop-up, the set of
 * open shells is recorded so the tool tip's new shell can be told apart.
 */
package org.branelia.tests.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.imageio.ImageIO;

import org.branelia.model.Factory;
import org.branelia.model.RequirementSpecification;
import org.branelia.model.project.UCProject;
import org.branelia.model.usecase.UseCase;
import org.branelia.tests.navigator.NavigatorFixture;
import org.branelia.tests.nlpui.NlpUi;
import org.branelia.ui.tooltips.ImagePropertiesWindowToolTip;
import org.branelia.ui.tooltips.PropertiesWindowToolTip;
import org.branelia.ui.tooltips.UseCaseWindowToolTip;
import org.branelia.ui.tooltips.providers.ToolTipLabelProvider;
import org.eclipse.core.resources.IFile;
import org.eclipse.emf.transaction.RecordingCommand;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.jface.window.ToolTip;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.navigator.CommonNavigator;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/** Rich tool tips from the providers registered at org.branelia.ui.toolTipsProviders. */
// hovering first: its flush lets the window's pending events pass before show() (one of them closes a
// tool tip still waiting to pop up)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class ToolTipsTest {

	/**
	 * These are shared by both tests. show also passes the tree to the label provider as the tool
	 * tip's control.
	 */
	private static UCProject ucp;
	private static Tree tree;

	@BeforeClass
	public static void createProject() throws Exception {
		// The Project Explorer is opened before the project is created. hoverProject later
		// searches this tree's top-level items for the project.
		tree = ((CommonNavigator) PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage()
				.showView("org.eclipse.ui.navigator.ProjectExplorer")).getCommonViewer().getTree();
		ucp = UcProjectWizardDriver.create("toolTipsProject");
	}

	@Test
	public void hoveringAProjectInTheNavigatorsShowsItsToolTip() throws Exception {
		IWorkbenchPage page = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage();
		hoverProject(tree);
		// The use-case navigator is opened only here, after the Project Explorer hover, and its
		// tree is hovered the same way.
		hoverProject(((CommonNavigator) page.showView("org.branelia.ui.navigator.views.UCNavigator")).getCommonViewer().getTree());
	}

	private static void hoverProject(Tree tree) {
		TreeItem item = null;
		// Only top-level items are scanned. A later match overwrites an earlier one, and item
		// stays null when no item's data is the project.
		for (TreeItem candidate : tree.getItems()) {
			if (ucp.getIProject().equals(candidate.getData())) {
				item = candidate;
			}
		}
		tree.showItem(item); // scrolled to, as a user sees it before hovering it
		UiRobot.flush();
		Rectangle bounds = item.getBounds();
		Event hover = new Event();
		// The hover point is the item's centre. For example, bounds (0, 40, 120, 18) give x = 60
		// and y = 49.
		hover.x = bounds.x + bounds.width / 2;
		hover.y = bounds.y + bounds.height / 2;
		// Shells open now form the baseline. Any shell found beyond them afterwards is taken to be
		// the tool tip.
		List<Shell> before = Arrays.asList(Display.getCurrent().getShells());
		List<String> labels = popUp(before, () -> {
			tree.notifyListeners(SWT.MouseHover, hover); // the tool tip content provider picks the provider
			tree.notifyListeners(SWT.MouseHover, hover); // the tool tip itself pops up after its delay
		});
		assertTrue(labels.toString(), labels.contains("Project folder"));
		assertTrue(labels.toString(), labels.contains("toolTipsProject"));
		// No ToolTip object is at hand here, so the new shells are disposed directly. This keeps
		// them out of the next test's baseline.
		closeNewShells(before);
	}

	@Test
	public void useCaseImageUserAndFolderToolTips() throws Exception {
		TransactionalEditingDomain domain = ucp.getEMFStorage().getEditingDomain();
		RequirementSpecification spec = ucp.getProject().getRequirementSpecification();
		UseCase[] created = new UseCase[1];
		// The use case is created inside a RecordingCommand on the project's transactional editing
		// domain, which expects model changes to run within a command. The one-element array
		// carries the new object out of the anonymous class.
		domain.getCommandStack().execute(new RecordingCommand(domain) {
			protected void doExecute() {
				created[0] = Factory.eINSTANCE.createUseCase(spec.getModuleMain(), spec.getUserLevel());
				created[0].setName("Buy a ticket");
			}
		});
		// A use case must get a UseCaseWindowToolTip showing its generated id, its name and a Main
		// scenario label.
		List<String> labels = show(created[0], UseCaseWindowToolTip.class);
		assertTrue(labels.toString(), labels.contains(created[0].getId()));
		assertTrue(labels.toString(), labels.contains("Buy a ticket"));
		assertTrue(labels.toString(), labels.contains("Main scenario"));

		// A blank 40 x 30 RGB image is encoded as PNG bytes in memory, giving the Screens folder a
		// real image file.
		BufferedImage image = new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB);
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		ImageIO.write(image, "png", png);
		IFile file = ucp.getIProject().getFile("Screens/shot.png");
		// The force flag set to true creates the file even if the workspace and disk are out of
		// sync.
		file.create(new ByteArrayInputStream(png.toByteArray()), true, null);
		labels = show(file, ImagePropertiesWindowToolTip.class);
		assertTrue(labels.toString(), labels.contains("shot.png"));
		assertTrue(labels.toString(), labels.contains("Image"));

		// The wizard driver entered anna's full name and e-mail, and the user tool tip must show
		// both.
		labels = show(ucp.getSecurity().getUserByID("anna"), PropertiesWindowToolTip.class);
		assertTrue(labels.toString(), labels.contains("Anna Analyst"));
		assertTrue(labels.toString(), labels.contains("anna@example.org"));

		labels = show(ucp.getIProject().getFolder("Screens"), PropertiesWindowToolTip.class);
		assertTrue(labels.toString(), labels.contains("Screens of the application and their images."));
	}

	/** Produces the tool tip the navigator would produce for the element and shows it. */
	private static List<String> show(Object element, Class<? extends ToolTip> expectedType) {
		// The exact class is compared, so a subclass of the expected tool tip type fails the
		// check.
		ToolTip tip = new ToolTipLabelProvider().getProducedToolTipFor(tree, element);
		assertEquals(expectedType, tip.getClass());
		List<Shell> before = Arrays.asList(Display.getCurrent().getShells());
		// The tool tip is shown at (10, 10), a point relative to the tree. It is then hidden and
		// deactivated so it stops reacting to later events on the shared tree.
		List<String> labels = popUp(before, () -> tip.show(new Point(10, 10)));
		tip.hide();
		tip.deactivate();
		return labels;
	}

	/**
	 * Pops the tool tip up and waits until it shows, after its delay (a timer). A tool tip closed while it
	 * waited (the window's deactivation closes it, and a busy machine can deliver a late one) pops up again.
	 */
	private static List<String> popUp(List<Shell> before, Runnable popUp) {
		List<String> labels = new ArrayList<>();
		// The loop makes at most three attempts and stops as soon as any label has been read.
		for (int i = 0; i < 3 && labels.isEmpty(); i++) {
			NlpUi.runQueued(); // such a closing queued by the window runs before
			popUp.run();
			// The wait ends when new visible shells yield labels, or when every shell is back in
			// the baseline because the tool tip closed before it could be read. The second case
			// leaves labels empty, so the loop pops the tool tip up again.
			NavigatorFixture.waitFor(() -> labels.addAll(labelsOfNewShells(before))
					|| Arrays.stream(Display.getCurrent().getShells()).allMatch(shell -> before.contains(shell)));
		}
		return labels;
	}

	private static List<String> labelsOfNewShells(List<Shell> before) {
		List<String> labels = new ArrayList<>();
		for (Shell shell : Display.getCurrent().getShells()) {
			// New shells that are not yet visible are skipped, so a tool tip still waiting out its
			// delay contributes no labels.
			if (!before.contains(shell) && shell.isVisible()) {
				for (Label label : UiRobot.all(shell, Label.class)) {
					labels.add(label.getText());
				}
			}
		}
		return labels;
	}

	private static void closeNewShells(List<Shell> before) {
		for (Shell shell : Display.getCurrent().getShells()) {
			if (!before.contains(shell)) {
				shell.dispose();
			}
		}
	}
}
