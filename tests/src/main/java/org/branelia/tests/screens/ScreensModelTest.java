/*
 * Builds a Screen with many component kinds, saves it as XMI in a workspace project and loads it
 * into a new resource set to compare it structurally. Along the way it checks that the package is
 * registered under its nsURI, that using it activates the bundle, that the combo's list keeps
 * unique entries, and that adding a component to a second container moves it there. The test
 * project is created when absent and deleted after the comparison.
 */
package org.branelia.tests.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Collections;

import org.branelia.screens.Button;
import org.branelia.screens.CheckBox;
import org.branelia.screens.ComboBox;
import org.branelia.screens.Edit;
import org.branelia.screens.Group;
import org.branelia.screens.RadioButton;
import org.branelia.screens.RadioButtonGroup;
import org.branelia.screens.Screen;
import org.branelia.screens.ScreensFactory;
import org.branelia.screens.ScreensPackage;
import org.branelia.screens.StaticText;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.Platform;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.ecore.xmi.XMIResource;
import org.junit.Test;
import org.osgi.framework.Bundle;

/** Screens model (019) as the platform joins it: generated package by nsURI, .screens parser, save and load. */
public class ScreensModelTest {

	@Test
	public void screenWithComponentsSavesAndLoadsBackEqual() throws Exception {
		Bundle bundle = Platform.getBundle("org.branelia.screens");
		assertNotNull(bundle);

		// Getting the package by nsURI loads its classes from the bundle, which moves a lazily
		// activated bundle to ACTIVE.
		EPackage pkg = EPackage.Registry.INSTANCE.getEPackage("http://org/branelia/screens");
		assertTrue(pkg instanceof ScreensPackage);
		// lazy activation: the package's classes loaded from the bundle start it
		assertEquals(Bundle.ACTIVE, bundle.getState());
		ScreensFactory f = ScreensFactory.eINSTANCE;
		assertSame(pkg, f.getEPackage());

		Screen screen = f.createScreen();
		screen.setName("Login");
		screen.setImagePath("Screens/login.png");
		Edit user = f.createEdit();
		user.setName("user");
		user.setLabel("User:");
		user.setText("admin");
		CheckBox remember = f.createCheckBox();
		remember.setChcecked(true);
		remember.setText("Remember me");
		ComboBox lang = f.createComboBox();
		lang.getList().add("en");
		lang.getList().add("pl");
		lang.getList().add("en"); // unique list: no second "en"
		assertEquals(2, lang.getList().size());
		RadioButtonGroup mode = f.createRadioButtonGroup();
		RadioButton fast = f.createRadioButton();
		fast.setSelected(true);
		fast.setText("fast");
		// The radio button belongs to the group, which is later added to the screen.
		mode.getRadioButtons().add(fast);
		Group footer = f.createGroup();
		StaticText note = f.createStaticText();
		note.setText("(c)");
		footer.getComponents().add(note);
		// After the button is moved in below, footer holds note, this hyperlink and ok, which is
		// the 3 checked after loading.
		footer.getComponents().add(f.createHyperLink());
		Button ok = f.createButton();
		ok.setText("OK");
		screen.getComponents().add(ok);
		// containment: putting the button into the group takes it off the screen
		footer.getComponents().add(ok);
		assertFalse(screen.getComponents().contains(ok));
		assertSame(footer, ok.eContainer());
		// The screen's order becomes user, remember, lang, mode, footer and three more, so index 1
		// is the check box and index 4 the footer when reading back.
		screen.getComponents().add(user);
		screen.getComponents().add(remember);
		screen.getComponents().add(lang);
		screen.getComponents().add(mode);
		screen.getComponents().add(footer);
		screen.getComponents().add(f.createRepeatableGroup());
		screen.getComponents().add(f.createImage());
		screen.getComponents().add(f.createListView());

		// A project left by an earlier run is reused. open is needed because IProject.create
		// leaves a new project closed.
		IProject project = ResourcesPlugin.getWorkspace().getRoot().getProject("screensTest");
		if (!project.exists()) {
			project.create(null);
		}
		project.open(null);
		// An encoded platform resource URI, so the file is written inside the workspace project.
		URI uri = URI.createPlatformResourceURI("/screensTest/login.screens", true);
		Resource res = new ResourceSetImpl().createResource(uri);
		assertTrue(res instanceof XMIResource); // factory from the "screens" extension parser
		res.getContents().add(screen);
		res.save(Collections.emptyMap());
		// refreshLocal syncs the workspace with the file system before exists() is checked.
		project.refreshLocal(IResource.DEPTH_INFINITE, null);
		assertTrue(project.getFile("login.screens").exists());

		// A new resource set forces a real load from the file instead of returning the resource
		// already in memory.
		Resource loaded = new ResourceSetImpl().getResource(uri, true);
		Screen back = (Screen) loaded.getContents().get(0);
		// EcoreUtil.equals compares attributes and contained objects deeply, so any value lost in
		// the XMI round trip fails here.
		assertTrue(EcoreUtil.equals(screen, back));
		assertTrue(((CheckBox) back.getComponents().get(1)).isChcecked());
		assertEquals(3, ((Group) back.getComponents().get(4)).getComponents().size());
		project.delete(true, null);
	}
}
