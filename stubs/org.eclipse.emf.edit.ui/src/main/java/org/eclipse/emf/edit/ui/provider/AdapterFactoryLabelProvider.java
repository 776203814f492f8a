/*
 * A small working replacement of EMF Edit UI's AdapterFactoryLabelProvider, written from its callers:
 * a JFace label provider that asks the adapter factory for each element's IItemLabelProvider
 * (IItemColorProvider/IItemFontProvider are not used by the callers) and turns the item provider's
 * image object into an SWT image through ExtendedImageRegistry. Listeners are told of label changes
 * that the adapter factory reports.
 */
package org.eclipse.emf.edit.ui.provider;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.edit.provider.IChangeNotifier;
import org.eclipse.emf.edit.provider.INotifyChangedListener;
import org.eclipse.emf.edit.provider.IItemLabelProvider;
import org.eclipse.emf.edit.provider.ITableItemLabelProvider;
import org.eclipse.emf.edit.provider.IViewerNotification;
import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.jface.viewers.ILabelProviderListener;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProviderChangedEvent;
import org.eclipse.swt.graphics.Image;

/**
 * Answers labels through the item label provider that the adapter factory adapts each element to,
 * and tells listeners of the label changes the factory reports.
 */
public class AdapterFactoryLabelProvider implements ILabelProvider, ITableLabelProvider, INotifyChangedListener {

	protected AdapterFactory adapterFactory;

	protected List<ILabelProviderListener> labelProviderListeners = new ArrayList<ILabelProviderListener>();

	public AdapterFactoryLabelProvider(AdapterFactory adapterFactory) {
		this.adapterFactory = adapterFactory;
		if (adapterFactory instanceof IChangeNotifier) {
			((IChangeNotifier) adapterFactory).addListener(this);
		}
	}

	public AdapterFactory getAdapterFactory() {
		return adapterFactory;
	}

	public Image getImage(Object object) {
		IItemLabelProvider itemLabelProvider = (IItemLabelProvider) adapterFactory.adapt(object, IItemLabelProvider.class);
		// Gives null when there is no item label provider, unlike EMF Edit UI, which gives a
		// default image.
		return itemLabelProvider == null ? null : getImageFromObject(itemLabelProvider.getImage(object));
	}

	public String getText(Object object) {
		IItemLabelProvider itemLabelProvider = (IItemLabelProvider) adapterFactory.adapt(object, IItemLabelProvider.class);
		return itemLabelProvider != null ? itemLabelProvider.getText(object) : object == null ? "" : object.toString();
	}

	public Image getColumnImage(Object object, int columnIndex) {
		ITableItemLabelProvider tableItemLabelProvider = (ITableItemLabelProvider) adapterFactory.adapt(object, ITableItemLabelProvider.class);
		return tableItemLabelProvider != null ? getImageFromObject(tableItemLabelProvider.getColumnImage(object, columnIndex))
				: columnIndex == 0 ? getImage(object) : null;
	}

	public String getColumnText(Object object, int columnIndex) {
		ITableItemLabelProvider tableItemLabelProvider = (ITableItemLabelProvider) adapterFactory.adapt(object, ITableItemLabelProvider.class);
		// Without a table provider, columns past 0 get empty text and no image here, while EMF
		// Edit UI gives every column the item label.
		return tableItemLabelProvider != null ? tableItemLabelProvider.getColumnText(object, columnIndex)
				: columnIndex == 0 ? getText(object) : "";
	}

	protected Image getImageFromObject(Object object) {
		return ExtendedImageRegistry.INSTANCE.getImage(object);
	}

	public void addListener(ILabelProviderListener listener) {
		labelProviderListeners.add(listener);
	}

	public void removeListener(ILabelProviderListener listener) {
		labelProviderListeners.remove(listener);
	}

	public boolean isLabelProperty(Object object, String id) {
		return true;
	}

	public void notifyChanged(Notification notification) {
		if (!(notification instanceof IViewerNotification) || ((IViewerNotification) notification).isLabelUpdate()) {
			fireLabelProviderChanged(notification.getNotifier());
		}
	}

	protected void fireLabelProviderChanged(Object element) {
		LabelProviderChangedEvent event = new LabelProviderChangedEvent(this, element);
		for (ILabelProviderListener listener : new ArrayList<ILabelProviderListener>(labelProviderListeners)) {
			listener.labelProviderChanged(event);
		}
	}

	public void dispose() {
		if (adapterFactory instanceof IChangeNotifier) {
			((IChangeNotifier) adapterFactory).removeListener(this);
		}
	}
}
