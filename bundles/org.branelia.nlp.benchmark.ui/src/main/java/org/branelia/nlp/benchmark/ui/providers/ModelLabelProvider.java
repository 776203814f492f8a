/*
 * Supplies the text and icons for elements of the benchmark's model tree. Annotated texts and use
 * case projects get their labels here. Every other element goes to an EMF label provider built
 * from the model's item provider factories, and if that provider yields nothing, the plain JFace
 * defaults apply.
 */
package org.branelia.nlp.benchmark.ui.providers;

import org.eclipse.emf.edit.provider.ComposedAdapterFactory;
import org.eclipse.emf.edit.ui.provider.AdapterFactoryLabelProvider;
import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;
import org.branelia.model.actor.provider.ActorItemProviderAdapterFactory;
import org.branelia.model.businessobject.provider.BusinessObjectItemProviderAdapterFactory;
import org.branelia.model.module.provider.ModuleItemProviderAdapterFactory;
import org.branelia.model.project.UCProject;
import org.branelia.model.text.AnnotatedText;
import org.branelia.model.usecase.provider.UsecaseItemProviderAdapterFactory;
import org.branelia.nlp.benchmark.ui.Activator;
import org.branelia.ui.util.DisposalObligedResourcesManager;

public class ModelLabelProvider extends LabelProvider{

	/**
	 * Built once in the constructor, this delegate resolves labels through the item provider
	 * adapters of the composed factory.
	 */
	private final ILabelProvider coreModelLabelProvider;
	
	public ModelLabelProvider(){
		
		// Starting from the global registry lets any registered model package be labelled, while
		// the explicit factories cover the module, use case, actor and business object packages.
		ComposedAdapterFactory adapterFactory = new ComposedAdapterFactory(ComposedAdapterFactory.Descriptor.Registry.INSTANCE);
    	adapterFactory.addAdapterFactory(new ModuleItemProviderAdapterFactory());
    	adapterFactory.addAdapterFactory(new UsecaseItemProviderAdapterFactory());
    	adapterFactory.addAdapterFactory(new UsecaseItemProviderAdapterFactory());
    	adapterFactory.addAdapterFactory(new ActorItemProviderAdapterFactory());
    	adapterFactory.addAdapterFactory(new BusinessObjectItemProviderAdapterFactory());
		coreModelLabelProvider = new AdapterFactoryLabelProvider(adapterFactory);
	}
	
	@Override
	public String getText(Object element) {
		
		if(element instanceof AnnotatedText){
			AnnotatedText text = (AnnotatedText) element;
			return text.getContents();
		} else if(element instanceof UCProject){
			UCProject ucp = (UCProject) element;
			return ucp.getIProject().getName();
		} else if(coreModelLabelProvider.getText(element) != null){
			return coreModelLabelProvider.getText(element);
		}
		
		return super.getText(element);
	}

	@Override
	public Image getImage(Object element) {
		
		if(element instanceof AnnotatedText){
			
			// All annotated texts share one icon loaded from this bundle. Use case projects get no
			// special icon here and go to the delegate.
			return DisposalObligedResourcesManager.getImage(Activator.getDefault(), 
		    		"org.branelia.nlp.benchmark.ui", "icons/obj16/annotated_text16.png", false);
		} else if(coreModelLabelProvider.getImage(element) != null){
			return coreModelLabelProvider.getImage(element);
		}
		
		return super.getImage(element);
	}
}
