/*
 * Builds an in-memory project tree with plain EMF factories and setters, outside any workspace or
 * transaction, then asks the model's item providers for labels, children and icons through one
 * ComposedAdapterFactory and an AdapterFactoryItemDelegator. A second composition holding only the
 * module factory checks the tree content provider and the change notifications it forwards. A bare
 * users factory then labels a permission, and both composed factories are disposed at the end.
 */
package org.branelia.tests.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import org.branelia.model.ModelFactory;
import org.branelia.model.Project;
import org.branelia.model.RequirementSpecification;
import org.branelia.model.actor.Actor;
import org.branelia.model.actor.ActorFactory;
import org.branelia.model.actor.provider.ActorItemProviderAdapterFactory;
import org.branelia.model.businessobject.BusinessObject;
import org.branelia.model.businessobject.BusinessObjectFactory;
import org.branelia.model.businessobject.provider.BusinessObjectItemProviderAdapterFactory;
import org.branelia.model.glossary.GlossaryFactory;
import org.branelia.model.glossary.GlossaryTerm;
import org.branelia.model.module.Module;
import org.branelia.model.module.ModuleFactory;
import org.branelia.model.module.provider.ModuleItemProviderAdapterFactory;
import org.branelia.model.provider.ModelItemProviderAdapterFactory;
import org.branelia.model.text.TextFactory;
import org.branelia.model.usecase.Extension;
import org.branelia.model.usecase.Scenario;
import org.branelia.model.usecase.Step;
import org.branelia.model.usecase.UseCase;
import org.branelia.model.usecase.UsecaseFactory;
import org.branelia.model.usecase.provider.UsecaseItemProviderAdapterFactory;
import org.branelia.model.user.Permission;
import org.branelia.model.user.Role;
import org.branelia.model.user.Security;
import org.branelia.model.user.User;
import org.branelia.model.user.UserFactory;
import org.branelia.model.user.provider.UserItemProviderAdapterFactory;
import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.edit.provider.AdapterFactoryItemDelegator;
import org.eclipse.emf.edit.provider.ComposedAdapterFactory;
import org.eclipse.emf.edit.provider.IItemLabelProvider;
import org.eclipse.emf.edit.provider.INotifyChangedListener;
import org.eclipse.emf.edit.provider.ITreeItemContentProvider;
import org.eclipse.emf.edit.provider.IViewerNotification;
import org.junit.Test;

/** The model's item providers, composed as the navigator, editors and users view compose them. */
public class ItemProvidersTest {

	@Test
	public void labelsAndChildrenOfEachShownClass() throws Exception {
		Project project = ModelFactory.eINSTANCE.createProject();
		project.setName("Shop");
		RequirementSpecification spec = ModelFactory.eINSTANCE.createRequirementSpecification();
		project.setRequirementSpecification(spec);
		Module main = ModuleFactory.eINSTANCE.createModule();
		main.setName(TextFactory.eINSTANCE.createAnnotatedText("Main"));
		spec.setModuleMain(main);
		Actor customer = ActorFactory.eINSTANCE.createActor();
		customer.setName(TextFactory.eINSTANCE.createAnnotatedText("Customer"));
		BusinessObject order = BusinessObjectFactory.eINSTANCE.createBusinessObject();
		order.setName(TextFactory.eINSTANCE.createAnnotatedText("Order"));
		GlossaryTerm term = GlossaryFactory.eINSTANCE.createGlossaryTerm();
		term.setName(TextFactory.eINSTANCE.createAnnotatedText("Cart"));
		Module sub = ModuleFactory.eINSTANCE.createModule();
		UseCase buy = UsecaseFactory.eINSTANCE.createUseCase();
		buy.setName(TextFactory.eINSTANCE.createAnnotatedText("Buy goods"));
		// The order given here is the order expected for the module's children.
		main.getArtifacts().addAll(Arrays.asList(customer, order, term, sub, buy));
		Scenario scenario = UsecaseFactory.eINSTANCE.createScenario();
		buy.setMainScenario(scenario);
		Step pay = UsecaseFactory.eINSTANCE.createStep();
		pay.setDescription(TextFactory.eINSTANCE.createAnnotatedText("Customer pays"));
		scenario.getSteps().add(pay);
		Extension noMoney = UsecaseFactory.eINSTANCE.createExtension();
		noMoney.setDescription(TextFactory.eINSTANCE.createAnnotatedText("Card refused"));
		buy.getExtensions().add(noMoney);
		// The extension only refers to the step it extends; the step stays a child of the
		// scenario.
		noMoney.getExtendedSteps().add(pay);
		Security security = UserFactory.eINSTANCE.createSecurity();
		project.setSecurity(security);
		User admin = UserFactory.eINSTANCE.createUser();
		admin.setId("admin");
		Role analyst = UserFactory.eINSTANCE.createRole();
		analyst.setName("Analyst");
		Permission manage = UserFactory.eINSTANCE.createPermission();
		manage.setName("Manage users");
		security.getUsers().add(admin);
		security.getRoles().add(analyst);
		security.getPermissions().add(manage);

		// As TextEditor and RequirementsEditLabelProvider compose them, plus the users factory.
		ComposedAdapterFactory composed = new ComposedAdapterFactory(new AdapterFactory[] {
				new ModelItemProviderAdapterFactory(), new ModuleItemProviderAdapterFactory(),
				new ActorItemProviderAdapterFactory(), new UsecaseItemProviderAdapterFactory(),
				new BusinessObjectItemProviderAdapterFactory(), new UserItemProviderAdapterFactory() });
		// For each object the delegator takes the adapter from whichever composed factory supports
		// that object's package.
		AdapterFactoryItemDelegator items = new AdapterFactoryItemDelegator(composed);

		assertEquals("Shop", items.getText(project));
		assertEquals("Requirement Specification", items.getText(spec));
		assertEquals("Main", items.getText(main));
		assertEquals("Module", items.getText(sub)); // no name: the type
		assertEquals("Customer", items.getText(customer));
		assertEquals("Order", items.getText(order));
		// No factory of the glossary package is composed, yet the term still gets its name.
		assertEquals("Cart", items.getText(term)); // glossary: through the Artifact provider
		assertEquals("Buy goods", items.getText(buy));
		assertEquals("Scenario", items.getText(scenario));
		assertEquals("Customer pays", items.getText(pay));
		assertEquals("Card refused", items.getText(noMoney));
		assertEquals("Security", items.getText(security));
		assertEquals("admin", items.getText(admin));
		assertEquals("Analyst", items.getText(analyst));
		assertEquals("Manage users", items.getText(manage));

		// The project's children are its specification and then its security.
		assertEquals(Arrays.asList(spec, security), new ArrayList<Object>(items.getChildren(project)));
		assertEquals(Arrays.asList(main), new ArrayList<Object>(items.getChildren(spec)));
		assertEquals(Arrays.asList(customer, order, term, sub, buy), new ArrayList<Object>(items.getChildren(main)));
		// The use case shows its main scenario and then its extensions; the step appears only
		// under the scenario.
		assertEquals(Arrays.asList(scenario, noMoney), new ArrayList<Object>(items.getChildren(buy)));
		assertEquals(Arrays.asList(pay), new ArrayList<Object>(items.getChildren(scenario)));
		assertEquals(Arrays.asList(admin, analyst, manage), new ArrayList<Object>(items.getChildren(security)));
		// An actor has no children, and the delegator returns an empty collection, not null.
		assertTrue(items.getChildren(customer).isEmpty());

		// Every shown class has an icon of this bundle that can be read.
		for (Object o : new Object[] { project, spec, main, customer, order, term, buy, scenario, pay, noMoney,
				security, admin, analyst, manage }) {
			Object image = items.getImage(o);
			// Each image is a URL into this bundle rather than a loaded image.
			assertTrue(o + " -> " + image, image instanceof URL);
			InputStream in = ((URL) image).openStream();
			// GIF files begin with the byte 'G', so reading it shows that the icon exists and is
			// readable.
			assertTrue(in.read() == 'G');
			in.close();
		}

		// The navigator's content provider composes only the module factory (an anonymous subclass).
		ComposedAdapterFactory navigator = new ComposedAdapterFactory(new AdapterFactory[] {
				new ModuleItemProviderAdapterFactory() { } });
		// A tree content provider for the empty sub-module.
		ITreeItemContentProvider tree = (ITreeItemContentProvider) navigator.adapt(sub, ITreeItemContentProvider.class);
		assertTrue(!tree.hasChildren(sub));
		final List<Notification> seen = new ArrayList<Notification>();
		// The listener collects the notifications the composed factory forwards from its item
		// providers.
		navigator.addListener(new INotifyChangedListener() {
			public void notifyChanged(Notification notification) {
				seen.add(notification);
			}
		});
		Actor clerk = ActorFactory.eINSTANCE.createActor();
		// Adding an actor is a single change, so exactly one notification arrives, and it asks
		// viewers to refresh content.
		sub.getArtifacts().add(clerk);
		assertEquals(Arrays.asList(clerk), new ArrayList<Object>(tree.getChildren(sub)));
		assertEquals(1, seen.size());
		assertTrue(((IViewerNotification) seen.get(0)).isContentRefresh());

		// EditRolePage labels permissions with a bare users factory.
		IItemLabelProvider label = (IItemLabelProvider) new UserItemProviderAdapterFactory().adapt(manage,
				IItemLabelProvider.class);
		assertEquals("Manage users", label.getText(manage));
		// A step has no children.
		Collection<?> none = items.getChildren(pay);
		assertTrue(none.isEmpty());
		// Disposing the factories removes the adapters they attached to the model objects.
		composed.dispose();
		navigator.dispose();
	}
}
