/*
 * Routes each tooltip query to the provider that the shared ToolTipsProvidersUtils singleton finds
 * for the object's class. Each getter runs that lookup afresh; when no provider is found, it
 * returns null or a fixed delay. getProducedToolTipFor either takes the provider's own tooltip or
 * builds a PropertiesWindowToolTip whose delays, title, text, icon, shift and properties all come
 * from this class's delegating getters.
 */
package org.branelia.ui.tooltips.providers;

import java.util.Map;
import java.util.Set;

import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.window.ToolTip;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Control;
import org.branelia.ui.tooltips.PropertiesWindowToolTip;

/**
 * Label provider based on data from extensionPoint: toolTipsProviders.
 */
public class ToolTipLabelProvider extends LabelProvider implements IToolTipProvider {
	@Override
	public int getToolTipTimeDisplayed(Object object) {
		IToolTipProvider provider = ToolTipsProvidersUtils.getDefault().getProviderFor(object);
		if (provider != null)
			return provider.getToolTipTimeDisplayed(object);
		// Fallback that getProducedToolTipFor passes to setHideDelay when no provider matches the
		// object.
		return 2000;
	}

	@Override
	public int getToolTipDisplayDelayTime(Object object) {
		IToolTipProvider provider = ToolTipsProvidersUtils.getDefault().getProviderFor(object);
		if (provider != null)
			return provider.getToolTipDisplayDelayTime(object);
		// Fallback that getProducedToolTipFor passes to setPopupDelay when no provider matches the
		// object.
		return 200;
	}

	@Override
	public boolean isToolTipProviderFor(Object object) {
		// Matches an exact class, a registered supertype, or an IAdaptable that yields an adapter
		// for a registered type.
		return ToolTipsProvidersUtils.getDefault().hasProviderFor(object);
	}

	@Override
	public ToolTip getProducedToolTipFor(Control control, Object object) {
		IToolTipProvider provider = ToolTipsProvidersUtils.getDefault().getProviderFor(object);
		if (provider == null)
			return null;
		else {
			// The provider's own tooltip always gets the (5, 15) shift, and getToolTipShift is not
			// consulted; a null tip is returned unchanged.
			if (provider.isProvidingOwnToolTipFor(object)) {
				ToolTip tip = provider.getProducedToolTipFor(control, object);
				if (tip != null)
					tip.setShift(new Point(5, 15));
				return tip;
			} else {
				PropertiesWindowToolTip tip = new PropertiesWindowToolTip(control);
				Point shift = getToolTipShift(object);
				// A null shift from the provider falls back to the same (5, 15) offset used for
				// provider-made tooltips.
				if (shift == null)
					tip.setShift(new Point(5, 15));
				else
					tip.setShift(shift);
				// Keeps the tooltip open when the user clicks inside it.
				tip.setHideOnMouseDown(false);
				tip.setHideDelay(getToolTipTimeDisplayed(object));
				tip.setPopupDelay(getToolTipDisplayDelayTime(object));

				// Title, text and icon are set only when non-null, so the tooltip keeps its own
				// defaults otherwise.
				String title = getTitle(object);
				if (title != null)
					tip.setTitle(title);
				String text = getText(object);
				if (text != null)
					tip.setText(text);
				Image image = getImage(object);
				if (image != null)
					tip.setIcon(image);

				Map<String, String> properties = getProperties(object);
				if (properties != null)
					tip.setProperties(properties);
				// Called last, after every field is configured.
				tip.activate();
				return tip;
			}
		}
	}

	@Override
	public Map<String, String> getProperties(Object object) {
		IToolTipProvider provider = ToolTipsProvidersUtils.getDefault().getProviderFor(object);
		if (provider != null) {
			return provider.getProperties(object);
		}
		return null;
	}

	@Override
	public Set<Class<?>> getSupportedTypes() {
		return ToolTipsProvidersUtils.getDefault().getSupportedTypes();
	}

	@Override
	public String getTitle(Object object) {
		IToolTipProvider provider = ToolTipsProvidersUtils.getDefault().getProviderFor(object);
		if (provider != null) {
			return provider.getTitle(object);
		}
		return null;
	}

	@Override
	public boolean isProvidingOwnToolTipFor(Object object) {
		// Reports an own tooltip whenever any provider is registered for the object.
		return isToolTipProviderFor(object);
	}

	@Override
	public void dispose() {
		super.dispose();
	}

	@Override
	public Image getImage(Object element) {
		IToolTipProvider provider = ToolTipsProvidersUtils.getDefault().getProviderFor(element);
		if (provider != null) {
			return provider.getImage(element);
		}
		return null;
	}

	@Override
	public String getText(Object element) {
		IToolTipProvider provider = ToolTipsProvidersUtils.getDefault().getProviderFor(element);
		if (provider != null) {
			return provider.getText(element);
		}
		return null;
	}

	@Override
	public Point getToolTipShift(Object object) {
		IToolTipProvider provider = ToolTipsProvidersUtils.getDefault().getProviderFor(object);
		if (provider != null) {
			return provider.getToolTipShift(object);
		}
		return null;
	}
}
