package org.branelia.ui.tooltips.providers;

import java.util.Map;
import java.util.Set;

import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.jface.window.ToolTip;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Control;

/**
 * Interface to be extended while implementing tooltip providers. ToolTipProvider extend the ILabelProvider
 * to provide tool tip information (icon, property, text) for the extended elements.
 */
public interface IToolTipProvider extends ILabelProvider {

	/**
	 * Returns if this provider can provide information for the element in the parameter. 
	 * 
	 * @param element
	 * @return true if able to or false otherwise
	 */
	public boolean isToolTipProviderFor(Object element);

	/**
	 * Returns the types this provider supports.
	 * 
	 * @return Set<Class<?>>
	 */
	public Set<Class<?>> getSupportedTypes();

	/**
	 * Returns true if this provider is actually containing a Custom created tooltip.
	 * 
	 * @return boolean
	 */
	public boolean isProvidingOwnToolTipFor(Object element);
	
	/**
	 * Get tooltip for the current element. This implies a concrete creation of a 
	 * ToolTip instance
	 * 
	 * @param parent
	 * @param element
	 * @return ToolTip
	 */
	public ToolTip getProducedToolTipFor(Control parent, Object element);

	/**
	 * Get the title to be used for the generated tooltip.
	 * 
	 * @param element
	 * @return String
	 */
	public String getTitle(Object element);

	/**
	 * Returns the desired properties to be displayed for this tooltip.
	 * 
	 * @param element
	 * @return Map<String, String>
	 */
	public Map<String, String> getProperties(Object element);

	/**
	 * Milliseconds displaying the Tool tip. 0 means forever.
	 * 
	 * @param element
	 * @return int time in milliseconds
	 */
	public int getToolTipTimeDisplayed(Object element);

	/**
	 * Milliseconds staying in a tooltip area before popping up a tooltip.
	 * 
	 * @param element
	 * @return int time in milliseconds
	 */
	public int getToolTipDisplayDelayTime(Object element);

	/**
	 * Returns the tooltip shift from the mouse, or null if the default one should be used.
	 * 
	 * @param element
	 * @return Point
	 */
	public Point getToolTipShift(Object element);

}
