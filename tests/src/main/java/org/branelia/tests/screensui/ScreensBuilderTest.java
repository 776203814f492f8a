/*
 * Checks the screens builder end to end in a UC project. It first confirms that the build spec
 * lists the builder. A full build must turn a saved screen model and its diagram file into
 * Screens/login.png with drawn content, rewrite the model's image path to that PNG, and leave only
 * the main workbench window open. Deleting the model and building again must remove the PNG. Each
 * build is followed by a wait for the auto-build job family, and the window captured at
 * construction is the one the @After method keeps.
 */
package org.branelia.tests.screensui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.util.Arrays;

import org.branelia.model.project.ProjectFactory;
import org.branelia.screens.Button;
import org.branelia.screens.Edit;
import org.branelia.screens.Screen;
import org.branelia.screens.ScreensFactory;
import org.eclipse.core.resources.ICommand;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IncrementalProjectBuilder;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.swt.graphics.ImageData;
import org.eclipse.swt.graphics.RGB;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;
import org.junit.After;
import org.junit.Test;

/** Building a UC project renders each screen diagram to Screens/<name>.png and links it from the screen. */
public class ScreensBuilderTest {

	/**
	 * Captured when JUnit constructs the test instance, before any build, so it is the window the
	 * cleanup keeps.
	 */
	private IWorkbenchWindow main = PlatformUI.getWorkbench().getActiveWorkbenchWindow();

	@Test
	public void buildRendersScreenAndSetsImagePath() throws Exception {
		IProject project = ProjectFactory.createUCProject("screensBuild").getIProject();
		// the UC nature took the builder from the org.branelia.builders extension point
		assertTrue(Arrays.stream(project.getDescription().getBuildSpec()).map(ICommand::getBuilderName)
				.anyMatch("org.branelia.screens.ui.imagesForScreensBuilder"::equals));

		if (!project.getFolder("Screens").exists()) {
			project.getFolder("Screens").create(true, true, null);
		}
		Screen screen = ScreensFactory.eINSTANCE.createScreen();
		screen.setName("Login");
		// A .gif path differs from the .png the builder writes, so the later equality check shows
		// the builder changed the path rather than the test's own value surviving.
		screen.setImagePath("Screens/login.gif");
		Edit user = ScreensFactory.eINSTANCE.createEdit();
		user.setName("user");
		Button ok = ScreensFactory.eINSTANCE.createButton();
		ok.setName("ok");
		// Two components give the diagram more than just the screen's name to draw.
		screen.getComponents().addAll(Arrays.asList(user, ok));
		IFile model = project.getFile("Screens/login.screens");
		// A fresh resource set with a platform resource URI saves the screen into the workspace
		// file before any build reads it.
		Resource resource = new ResourceSetImpl().createResource(URI.createPlatformResourceURI(model.getFullPath().toString(), true));
		resource.getContents().add(screen);
		resource.save(null);
		// A minimal diagram file is placed next to the model, named after it with the _diagram
		// suffix.
		project.getFile("Screens/login.screens_diagram").create(new ByteArrayInputStream("<diagram/>".getBytes()), true, null);
		// Refreshing to infinite depth makes the workspace see every file written above before the
		// build runs.
		project.refreshLocal(IResource.DEPTH_INFINITE, null);

		// A full build is forced rather than waiting for auto-build, and the auto-build family is
		// then awaited as well.
		project.build(IncrementalProjectBuilder.FULL_BUILD, null);
		waitForAutoBuild();

		IFile png = project.getFile("Screens/login.png");
		assertTrue(png.exists());
		// ImageData reads the PNG from its file system location, so its pixels can be inspected
		// without creating a display image.
		ImageData image = new ImageData(png.getLocation().toOSString());
		// the rendered diagram: the screen's name and a node per component
		int inked = 0;
		// The one-pixel border is skipped on every side; each inner pixel that is not white counts
		// as ink, and more than 100 of them means something was drawn.
		for (int y = 1; y < image.height - 1; y++) {
			for (int x = 1; x < image.width - 1; x++) {
				// getPixel gives a raw pixel value and palette.getRGB maps it to a colour, which
				// is then compared with white.
				inked += new RGB(255, 255, 255).equals(image.palette.getRGB(image.getPixel(x, y))) ? 0 : 1;
			}
		}
		assertTrue("diagram drawn", inked > 100);
		// The model is re-read through a new resource set with a file URI, so the image path comes
		// from disk and not from the in-memory screen above.
		Screen saved = (Screen) new ResourceSetImpl().getResource(URI.createFileURI(model.getLocation().toOSString()), true)
				.getContents().get(0);
		assertEquals("Screens/login.png", saved.getImagePath());
		// the renderer's window is closed again
		assertEquals(1, PlatformUI.getWorkbench().getWorkbenchWindows().length);

		// removing the screen removes its image
		model.delete(true, null);
		// An incremental build is enough to act on the deletion, after which the PNG must be gone.
		project.build(IncrementalProjectBuilder.INCREMENTAL_BUILD, null);
		waitForAutoBuild();
		assertFalse(png.exists());
	}

	/**
	 * Spins the event loop for up to 30 s until no auto-build job is waiting, sleeping or running.
	 */
	private static void waitForAutoBuild() throws InterruptedException {
		Ui.spinUntil(() -> Job.getJobManager().find(ResourcesPlugin.FAMILY_AUTO_BUILD).length == 0, 30000);
	}

	/** Should a renderer window stay open, close it so later tests see the main window. */
	@After
	public void closeRendererWindows() {
		for (IWorkbenchWindow window : PlatformUI.getWorkbench().getWorkbenchWindows()) {
			if (window != main) {
				window.close();
			}
		}
	}
}
