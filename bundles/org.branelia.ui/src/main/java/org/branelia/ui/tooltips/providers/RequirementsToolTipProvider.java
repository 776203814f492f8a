/*
 * Supplies tooltip content for requirement model elements, meaning any Artifact or
 * RequirementSpecification, matched directly or through IAdaptable. Titles and images come from an
 * EMF label provider built over a composed item-provider factory and bound to the editing domain
 * of the element's UCProject. Text comes from the artifact's description or from a fixed message
 * for its kind. For a UseCase it builds and activates its own UseCaseWindowToolTip, configured
 * from the shift, delay and image getters.
 */
package org.branelia.ui.tooltips.providers;

import java.util.ArrayList;
import java.util.Collection;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.edit.provider.ComposedAdapterFactory;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.emf.transaction.ui.provider.TransactionalAdapterFactoryLabelProvider;
import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.jface.window.ToolTip;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Control;
import org.branelia.model.Artifact;
import org.branelia.model.RequirementSpecification;
import org.branelia.model.actor.Actor;
import org.branelia.model.actor.provider.ActorItemProviderAdapterFactory;
import org.branelia.model.businessobject.provider.BusinessObjectItemProviderAdapterFactory;
import org.branelia.model.module.Module;
import org.branelia.model.module.provider.ModuleItemProviderAdapterFactory;
import org.branelia.model.project.UCProject;
import org.branelia.model.provider.ModelItemProviderAdapterFactory;
import org.branelia.model.usecase.UseCase;
import org.branelia.model.usecase.provider.UsecaseItemProviderAdapterFactory;
import org.branelia.ui.tooltips.UseCaseWindowToolTip;
import org.branelia.util.ResourceUtils;

public class RequirementsToolTipProvider extends AbstractToolTipProvider {

	/**
	 * Stays null until getModelLabelProvider first runs for a title or image, and is then reused.
	 */
	protected ILabelProvider modelLabelProvider;
	
	/**
	 * @see AbstractToolTipProvider#registerSupportedTypes()
	 */
	@Override
	protected void registerSupportedTypes() {
		// Runs inside the superclass constructor, so it may only touch supportedTypes.
		supportedTypes.add(Artifact.class);
		supportedTypes.add(RequirementSpecification.class);
	}

	/**
	 * @see IToolTipProvider#getTitle(Object)
	 */
	@Override
	public String getTitle(Object element) {
		
		// Only an EObject can be mapped to a UCProject; anything else, or an object without a
		// project, gets the superclass title, which is null.
		if(element instanceof EObject) {
			
			// getting the right label provider through the EMFLabelProvider
			
			UCProject p = ResourceUtils.getUCProjectForEObject((EObject) element);
			if(p!=null)
				return getModelLabelProvider(p.getEMFStorage().getEditingDomain()).getText(element);
		}
		
		return super.getTitle(element);
	}

	/**
	 * @see IToolTipProvider#getText(Object)
	 */
	@Override
	public String getText(Object element) {
		
		// Tested first, so a RequirementSpecification always takes this fixed text even if it is
		// also an Artifact.
		if(element instanceof RequirementSpecification) {
			return Messages.RequirementsToolTipProvider_reqSpecText;
		}

		if(element instanceof Artifact) {
			Artifact a = (Artifact) element;
			// A non-blank description is returned as is; a blank one such as "  " gives the fixed
			// text for Actor, Module or UseCase, while a missing description or another artifact
			// kind falls through to LabelProvider's text.
			if(a.getDescription()!=null && a.getDescription().getContents()!=null) {
				if(!a.getDescription().getContents().trim().equals(""))
					return a.getDescription().getContents();
				else {
					if(a instanceof Actor)
						return Messages.RequirementsToolTipProvider_actorText;
					if(a instanceof Module)
						return Messages.RequirementsToolTipProvider_moduleText;
					if(a instanceof UseCase)
						return Messages.RequirementsToolTipProvider_useCaseText;
				}
			}
		}
		
		return super.getText(element);
	}

	@Override
	public Image getImage(Object element) {
		
		if(element instanceof EObject) {

			// getting the right label provider through the EMFLabelProvider
			
			UCProject p = ResourceUtils.getUCProjectForEObject((EObject) element);
			// Uses the same cached label provider as getTitle; without a project, LabelProvider's
			// image, null, is returned.
			if(p!=null)
				return getModelLabelProvider(p.getEMFStorage().getEditingDomain()).getImage(element);
		}
		
		return super.getImage(element);
	}
	
	@Override
	public boolean isProvidingOwnToolTipFor(Object element) {
		if(element instanceof UseCase) {
			return true;
		}
		return super.isProvidingOwnToolTipFor(element);
	}
	
	@Override
	public ToolTip getProducedToolTipFor(Control parent, Object element) {
		if(element instanceof UseCase) {

			UseCase uc = (UseCase) element;
			UseCaseWindowToolTip toolTip = new UseCaseWindowToolTip(parent, uc);
			
			Point p = getToolTipShift(element);
			// Unless a subclass overrides getToolTipShift it returns null, so the tooltip is
			// placed 5 pixels right of and 15 below the pointer.
			if(p==null) {
				
				toolTip.setShift(new Point(5, 15));
			}
			else {
				toolTip.setShift(p);
			}
			
			initImageWindowToolTip(element, toolTip);
			
			// The inherited hide delay of 0 keeps the tooltip open with no time limit, and the
			// popup delay is 200 ms.
			toolTip.setHideOnMouseDown(false);
			toolTip.setHideDelay(getToolTipTimeDisplayed(element));
			toolTip.setPopupDelay(getToolTipDisplayDelayTime(element));

			// activate hooks the tooltip onto parent; it is returned to the caller only once it is
			// active.
			toolTip.activate();

			return toolTip;
			
		}
		else {
			return super.getProducedToolTipFor(parent, element);
		}
	}

	protected void initImageWindowToolTip(Object element, UseCaseWindowToolTip toolTip) {
		Image i = getImage(element);
		if(i!=null) {
			toolTip.setIcon(i);
		}
	}
	
	private ILabelProvider getModelLabelProvider(TransactionalEditingDomain domain) {
		// Built once, with the editing domain of the first element asked about, and reused for
		// every later element.
		if (modelLabelProvider==null) {
			modelLabelProvider = new TransactionalAdapterFactoryLabelProvider(
					domain, getAdapterFactory());
		}
		return modelLabelProvider;
	}
	
	private AdapterFactory getAdapterFactory() {
		
		Collection<AdapterFactory> factories = new ArrayList<AdapterFactory>();
		factories.add(new ModelItemProviderAdapterFactory());
		factories.add(new ModuleItemProviderAdapterFactory());
		factories.add(new ActorItemProviderAdapterFactory());
		factories.add(new UsecaseItemProviderAdapterFactory());
		factories.add(new BusinessObjectItemProviderAdapterFactory());
		
		ComposedAdapterFactory f = new ComposedAdapterFactory(factories);
		
		return f;
	}
}
