/*
 * Builds a complete requirements project in memory, saves it to a temporary project.storage file
 * and reads it back through a second resource set, so every check after the reload runs against
 * freshly parsed objects. It first checks that the model bundle is installed and that each of the
 * ten namespace URIs resolves to a registered package with a matching nsURI. Objects are matched
 * across the reload by artifact id: the originals supply getId(), and the loaded project finds
 * each counterpart with getArtifactById. The checks then cover containment, opposite references,
 * derived step numbers, text annotations and the security model.
 */
package org.branelia.tests.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;

import org.branelia.model.Factory;
import org.branelia.model.LevelEnum;
import org.branelia.model.ModelPackage;
import org.branelia.model.Project;
import org.branelia.model.RequirementSpecification;
import org.branelia.model.actor.Actor;
import org.branelia.model.annotation.InOutEnum;
import org.branelia.model.businessobject.BusinessObject;
import org.branelia.model.module.Module;
import org.branelia.model.text.AnnotatedText;
import org.branelia.model.text.TextAnnotation;
import org.branelia.model.text.TextFactory;
import org.branelia.model.usecase.Extension;
import org.branelia.model.usecase.Step;
import org.branelia.model.usecase.UseCase;
import org.branelia.model.user.Permission;
import org.branelia.model.user.Role;
import org.branelia.model.user.Security;
import org.branelia.model.user.User;
import org.branelia.model.user.UserFactory;
import org.eclipse.core.runtime.Platform;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.ecore.xmi.XMIResource;
import org.junit.Test;

/**
 * The requirements model as the platform joins it: packages found by nsURI, the XMI parser
 * registered for "storage", a whole project built with the factories saved to project.storage and
 * read back by a fresh resource set with its cross-references intact.
 */
public class ModelStorageTest {

	/**
	 * The loop checks that each URI is registered and that its package reports the same nsURI, so
	 * a package registered under a different key fails.
	 */
	private static final String[] URIS = { "http://org.branelia.model", "http://org.branelia.model.annotation",
			"http://org.branelia.model.text", "http://org.branelia.model.reference", "http://org.branelia.model.usecase",
			"http://org.branelia.model.actor", "http://org.branelia.model.businessobject",
			"http://org.branelia.model.module", "http://org.branelia.model.glossary", "http://org.branelia.model.user" };

	@Test
	public void projectSavesToStorageAndLoadsBackWithReferences() throws Exception {
		// Fails before any registry lookup if the model bundle is not installed.
		assertNotNull(Platform.getBundle("org.branelia.model"));
		for (String uri : URIS) {
			EPackage pkg = EPackage.Registry.INSTANCE.getEPackage(uri);
			assertNotNull(uri, pkg);
			assertEquals(uri, pkg.getNsURI());
		}
		// The root package must be the same singleton the generated code uses, not just an equal
		// copy.
		assertSame(ModelPackage.eINSTANCE, EPackage.Registry.INSTANCE.getEPackage("http://org.branelia.model"));

		Factory f = Factory.eINSTANCE;
		Project project = f.createProject();
		project.setName("Shop");
		RequirementSpecification spec = project.getRequirementSpecification();
		// A new project already has a specification with three levels, and getUserLevel later
		// picks one of them.
		assertEquals(3, spec.getLevels().size());
		Module main = spec.getModuleMain();
		Module sales = f.createModule(main);
		Actor clerk = f.createActor(sales);
		clerk.setName("Clerk");
		Actor customer = f.createActor(main);
		// Ids are the keys used to find objects after the reload, so two artifacts from the
		// factory must not share one.
		assertFalse(clerk.getId().equals(customer.getId()));
		BusinessObject order = f.createBusinessObject(sales);
		order.setName("Order");
		UseCase buy = f.createUseCase(sales, spec.getUserLevel());
		buy.setName("Buy");
		buy.getActors().add(clerk);
		buy.setMainActor(customer);
		// A new use case starts with one step in its main scenario, so index 0 exists before any
		// step is added.
		Step first = buy.getMainScenario().getSteps().get(0);
		Step second = f.createStep();
		buy.getMainScenario().getSteps().add(second);
		Step nested = f.createStep();
		// Nested under the second main step, this step must be numbered 2.1 after the reload.
		second.getScenario().getSteps().add(nested);
		Extension ext = f.createExtension();
		buy.getExtensions().add(ext);
		// The use case contains the extension and the second step references it, so the reload
		// must keep both ends pointing to one object.
		second.getExtensions().add(ext);

		AnnotatedText text = TextFactory.eINSTANCE.createAnnotatedText("Customer buys");
		first.setDescription(text);
		TextAnnotation token = TextFactory.eINSTANCE.createTextAnnotation();
		token.setType("Token");
		token.setIn_outType(InOutEnum.OUT);
		token.setOffset(0);
		// Offset 0 and length 8 cover "Customer" in "Customer buys", which the substring check
		// confirms after the reload.
		token.setLength(8);
		text.addTextAnnotation(token);

		Security security = project.getSecurity();
		Permission manage = UserFactory.eINSTANCE.createPermission();
		manage.setId("org.branelia.permissions.manageUsers");
		security.getPermissions().add(manage);
		Role admin = UserFactory.eINSTANCE.createRole();
		admin.setId("org.branelia.Administrator");
		admin.getPermissions().add(manage);
		security.getRoles().add(admin);
		User anna = f.createUser();
		anna.setId("anna");
		anna.setPassword("secret");
		anna.getRoles().add(admin);
		security.getUsers().add(anna);
		// The login succeeds before saving, yet the reloaded security must start with no logged
		// user.
		assertTrue(security.loginUser("anna", "secret"));

		File dir = Files.createTempDirectory("model").toFile();
		// A new temporary directory for each run keeps the storage file from clashing with an
		// earlier run.
		URI uri = URI.createFileURI(new File(dir, "project.storage").getAbsolutePath());
		Resource out = new ResourceSetImpl().createResource(uri);
		// The resource set picks the resource type from the .storage extension, so this fails
		// unless that extension is registered for XMI.
		assertTrue("storage parser is XMI", out instanceof XMIResource);
		out.getContents().add(project);
		out.save(Collections.emptyMap());

		// A second ResourceSetImpl shares no objects with the first, so every cross-reference must
		// resolve from the file alone.
		Resource in = new ResourceSetImpl().getResource(uri, true);
		Project loaded = (Project) in.getContents().get(0);
		assertEquals("Shop", loaded.getName());
		RequirementSpecification lspec = loaded.getRequirementSpecification();
		// Loaded artifacts are looked up by the ids of the originals, which works only if the ids
		// were saved.
		Module lsales = (Module) loaded.getArtifactById(sales.getId());
		assertSame(lspec.getModuleMain(), lsales.getModule());
		UseCase lbuy = (UseCase) loaded.getArtifactById(buy.getId());
		assertSame(lsales, lbuy.getModule());
		assertSame(lspec.getUserLevel(), lbuy.getLevel());
		assertEquals(LevelEnum.USER_LITERAL, lbuy.getLevel().getLevel());
		assertTrue(lspec.getUserLevel().getUseCases().contains(lbuy));
		Actor lclerk = (Actor) loaded.getArtifactById(clerk.getId());
		assertSame(lclerk, loaded.getActorByName("Clerk"));
		assertTrue(lclerk.getUseCases().contains(lbuy));
		assertSame(loaded.getArtifactById(customer.getId()), lbuy.getMainActor());
		assertSame(loaded.getBusinessObjectByName("Order"), loaded.getArtifactById(order.getId()));
		// Two actors and one use case were created, so the total is 3.
		assertEquals(3, loaded.getAllActors().size() + loaded.getAllUseCases().size());

		Step lsecond = lbuy.getMainScenario().getSteps().get(1);
		Extension lext = lbuy.getExtensions().get(0);
		assertTrue(lsecond.getExtensions().contains(lext));
		assertTrue(lext.getExtendedSteps().contains(lsecond));
		// Step numbers are derived: the first nested step under main step 2 is 2.1, and the first
		// step of the extension attached to step 2 is 2.A.1.
		assertEquals("2.1", lsecond.getScenario().getSteps().get(0).getNumber());
		assertEquals("2.A.1", lext.getScenario().getSteps().get(0).getNumber());

		AnnotatedText ltext = lbuy.getMainScenario().getSteps().get(0).getDescription();
		TextAnnotation ltoken = (TextAnnotation) ltext.getAnnotations().get(0);
		assertSame(ltext, ltoken.getElement());
		assertEquals(InOutEnum.OUT, ltoken.getIn_outType());
		// The end offset must come out as 8 here, so that the span reads "Customer".
		assertEquals("Customer", ltext.getContents().substring(ltoken.getOffset(), ltoken.getEndOffset()));

		Security lsecurity = loaded.getSecurity();
		assertNull("the login is not stored", lsecurity.getLoggedUser());
		User lanna = lsecurity.getUserByID("anna");
		assertSame(lsecurity.getRoleById("org.branelia.Administrator"), lanna.getRoles().get(0));
		// Before saving, only the user's side of this link was set, so the role's user list is
		// filled in as the opposite end.
		assertTrue(lanna.getRoles().get(0).getUsers().contains(lanna));
		assertTrue(lanna.hasPermissionWithId("org.branelia.permissions.manageUsers"));
		// The same credentials log in after the reload, so the password was stored, and the login
		// sets the logged user.
		assertTrue(lsecurity.loginUser("anna", "secret"));
		assertSame(lanna, lsecurity.getLoggedUser());
	}
}
