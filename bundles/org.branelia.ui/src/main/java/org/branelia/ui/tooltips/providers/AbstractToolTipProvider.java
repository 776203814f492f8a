package org.branelia.ui.tooltips.providers;

import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.window.ToolTip;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Control;

/**
 * Convenience class to quickly create new ToolTipProviders. It sets the default delay
 * to 200ms.
 */
public abstract class AbstractToolTipProvider extends LabelProvider implements IToolTipProvider {

	/**
	 * Set containing classes supported by the provider.
	 */
	protected Set<Class<?>> supportedTypes = new HashSet<Class<?>>();

	/**
	 * Constructor.
	 */
	public AbstractToolTipProvider() {
		// Runs before any subclass field initializers, so registerSupportedTypes must only touch
		// supportedTypes and never fields declared in the subclass.
		registerSupportedTypes();
	}
	
	/**
	 * To be called from Constructor. Register classes when needed with the Set: {@link #supportedTypes}.
	 * Register the classes this Provider can utilize.
	 */
	protected abstract void registerSupportedTypes();

	/**
	 * @see IToolTipProvider#getSupportedTypes()
	 */
	@Override
	public Set<Class<?>> getSupportedTypes() {
		// Callers get a read-only view; only subclasses change the set, through the protected
		// field.
		return Collections.unmodifiableSet(supportedTypes);
	}
	
	/**
	 * @see IToolTipProvider#isToolTipProviderFor(Object)
	 */
	public boolean isToolTipProviderFor(Object element) {
		// Matches either by subclass or by an IAdaptable adapter for a supported type; an empty
		// set always yields false, and a null element throws.
		for(Class<?> type : supportedTypes) {
			
			// checking if element is subclass of supported type
			if(type.isAssignableFrom(element.getClass()))
				return true;
			else {
				// Adaptation is only tried when the element is not itself an instance of the type.
				if(element instanceof IAdaptable) {
					// checking if element is an adapter for supported type
					if(((IAdaptable)element).getAdapter(type) != null)
						return true;
				}
			}
		}
		return false;
	}
	
	/**
	 * @see IToolTipProvider#getToolTipDisplayDelayTime(Object)
	 */
	public int getToolTipDisplayDelayTime(Object element) {
		// Default delay before popping up, in milliseconds.
		return 200; // milliseconds
	}
	
	/**
	 * @see IToolTipProvider#getToolTipTimeDisplayed(Object)
	 */
	public int getToolTipTimeDisplayed(Object element) {
		// Zero means the tooltip stays until the pointer leaves.
		return 0;
	}

	/**
	 * @see IToolTipProvider#getToolTipShift(Object)
	 */
	public Point getToolTipShift(Object element) {
		// Null asks callers to use their own default shift.
		return null;
	}
	
	/**
	 * @see IToolTipProvider#getProperties(Object)
	 */
	public Map<String, String> getProperties(Object element) {
		// Null means no properties; callers check for it before using the map.
		return null;
	}
	
	/**
	 * @see IToolTipProvider#isProvidingOwnToolTipFor(Object)
	 */
	public boolean isProvidingOwnToolTipFor(Object element) {
		return false;
	}
	
	/**
	 * @see IToolTipProvider#getTitle(Object)
	 */
	public String getTitle(Object element) {
		return null;
	}
	
	/**
	 * @see IToolTipProvider#getProducedToolTipFor(Control, Object)
	 */
	public ToolTip getProducedToolTipFor(Control parent, Object element) {
		return null;
	}
}
