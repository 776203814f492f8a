/*
 * Labels the elements of the requirements navigator. Model objects get their image and text from a
 * label provider bound to their project's editing domain, module nodes get a fixed text, and
 * anything else gets none. The single cached label provider is replaced whenever an element from
 * another editing domain arrives. The composed adapter factory is built once and shared across
 * those replacements.
 */
package org.branelia.ui.navigator.content;

import java.util.ArrayList;
import java.util.Collection;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.edit.provider.ComposedAdapterFactory;
import org.eclipse.emf.transaction.RunnableWithResult;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.emf.transaction.ui.provider.TransactionalAdapterFactoryLabelProvider;
import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.jface.viewers.ILabelProviderListener;
import org.eclipse.swt.graphics.Image;
import org.branelia.model.actor.provider.ActorItemProviderAdapterFactory;
import org.branelia.model.businessobject.provider.BusinessObjectItemProviderAdapterFactory;
import org.branelia.model.module.provider.ModuleItemProviderAdapterFactory;
import org.branelia.model.project.UCProject;
import org.branelia.model.provider.ModelItemProviderAdapterFactory;
import org.branelia.model.usecase.provider.UsecaseItemProviderAdapterFactory;
import org.branelia.ui.navigator.content.nodes.ModuleNode;
import org.branelia.util.ResourceUtils;

/**
 * Labels come from a transactional label provider of the element's editing domain that composes
 * the item provider factories of every model package.
 */
public class RequirementsEditLabelProvider implements ILabelProvider {

	/**
	 * The current delegate, valid only for modelEditingDomain.
	 */
	private ILabelProvider modelLabelProvider;

	private TransactionalEditingDomain modelEditingDomain;

	/**
	 * Created lazily on the first label request and not disposed by this class, so it outlives
	 * each label provider built on it.
	 */
	private AdapterFactory adapterFactory;

	public RequirementsEditLabelProvider() {
		super();
	}

	@Override
	public Image getImage(Object element) {
		if (element instanceof EObject) {
			// Objects outside any requirements project get no image.
			final UCProject project = ResourceUtils.getUCProjectForEObject((EObject) element);
			if (project == null)
				return null;
			else
				return getModelLabelProvider(project.getEMFStorage().getEditingDomain()).getImage(element);
		}
		return null;
	}

	@Override
	public String getText(Object element) {
		if (element instanceof EObject) {
			final UCProject project = ResourceUtils.getUCProjectForEObject((EObject) element);
			// Text falls back to an empty string here, unlike getImage, which returns null.
			if (project == null)
				return "";
			else {
				final RunnableWithResult rw = new RunnableWithResult() {
					private String result;

					private IStatus status;

					public Object getResult() {
						return result;
					}

					public IStatus getStatus() {
						return status;
					}

					public void setStatus(IStatus status) {
						this.status = status;
					}

					public void run() {
						final ILabelProvider provider = getModelLabelProvider(project.getEMFStorage()
								.getEditingDomain());
						result = provider.getText(element);
					}
				};
				// The runnable runs directly on the calling thread, and only its result is read
				// afterward.
				rw.run();
				return (String) rw.getResult();
			}
		} else if (element instanceof ModuleNode) {
			// A ModuleNode always gets this fixed label.
			return "Requirements";
		}
		return null;
	}

	@Override
	public void addListener(ILabelProviderListener listener) {

	}

	@Override
	public void dispose() {

	}

	@Override
	public boolean isLabelProperty(Object element, String property) {
		// No property change forces a relabel, so labels change only through a viewer refresh or
		// update.
		return false;
	}

	@Override
	public void removeListener(ILabelProviderListener listener) {
	}

	/**
	 * Created with the editing domain of the project that asks, and created again whenever an element
	 * of another editing domain asks.
	 */
	private ILabelProvider getModelLabelProvider(TransactionalEditingDomain editingDomain) {
		// Example: labelling elements from domains A, B and then A builds the provider three times
		// and disposes it twice, each time on the same adapter factory.
		if (modelLabelProvider == null || modelEditingDomain != editingDomain) {
			if (modelLabelProvider != null)
				modelLabelProvider.dispose();
			if (adapterFactory == null)
				adapterFactory = getAdapterFactory();
			modelLabelProvider = new TransactionalAdapterFactoryLabelProvider(editingDomain, adapterFactory);
			modelEditingDomain = editingDomain;
		}
		return modelLabelProvider;
	}

	private AdapterFactory getAdapterFactory() {
		final Collection<AdapterFactory> factories = new ArrayList<AdapterFactory>();
		// The item providers of all five model packages are composed, so objects of each of these
		// packages find their labels and images.
		factories.add(new ModelItemProviderAdapterFactory());
		factories.add(new ModuleItemProviderAdapterFactory());
		factories.add(new ActorItemProviderAdapterFactory());
		factories.add(new UsecaseItemProviderAdapterFactory());
		factories.add(new BusinessObjectItemProviderAdapterFactory());

		return new ComposedAdapterFactory(factories);
	}

}
