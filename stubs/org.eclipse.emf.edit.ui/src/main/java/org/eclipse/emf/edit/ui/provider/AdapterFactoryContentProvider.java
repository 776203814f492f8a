/*
 * A small working replacement of EMF Edit UI's AdapterFactoryContentProvider, written from its callers:
 * a JFace tree content provider that hands each request on to the adapter factory's
 * IStructuredItemContentProvider / ITreeItemContentProvider, and refreshes its viewer (on the UI thread)
 * when the adapter factory reports a change.
 */
package org.eclipse.emf.edit.ui.provider;

import java.util.Collections;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.edit.provider.IChangeNotifier;
import org.eclipse.emf.edit.provider.INotifyChangedListener;
import org.eclipse.emf.edit.provider.IStructuredItemContentProvider;
import org.eclipse.emf.edit.provider.ITreeItemContentProvider;
import org.eclipse.emf.edit.provider.IViewerNotification;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.StructuredViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.widgets.Control;

/**
 * Answers tree queries through the item content provider that the adapter factory adapts each
 * element to, and refreshes the viewer from inputChanged on its UI thread when the factory reports
 * a change.
 */
public class AdapterFactoryContentProvider implements ITreeContentProvider, INotifyChangedListener {

	protected AdapterFactory adapterFactory;

	protected Viewer viewer;

	public AdapterFactoryContentProvider(AdapterFactory adapterFactory) {
		this.adapterFactory = adapterFactory;
		if (adapterFactory instanceof IChangeNotifier) {
			((IChangeNotifier) adapterFactory).addListener(this);
		}
	}

	public AdapterFactory getAdapterFactory() {
		return adapterFactory;
	}

	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
		this.viewer = viewer;
	}

	public Object[] getElements(Object object) {
		IStructuredItemContentProvider provider = (IStructuredItemContentProvider) adapterFactory.adapt(object, IStructuredItemContentProvider.class);
		return (provider != null ? provider.getElements(object) : Collections.EMPTY_LIST).toArray();
	}

	public Object[] getChildren(Object object) {
		ITreeItemContentProvider provider = (ITreeItemContentProvider) adapterFactory.adapt(object, ITreeItemContentProvider.class);
		return (provider != null ? provider.getChildren(object) : Collections.EMPTY_LIST).toArray();
	}

	public boolean hasChildren(Object object) {
		ITreeItemContentProvider provider = (ITreeItemContentProvider) adapterFactory.adapt(object, ITreeItemContentProvider.class);
		return provider != null && provider.hasChildren(object);
	}

	public Object getParent(Object object) {
		ITreeItemContentProvider provider = (ITreeItemContentProvider) adapterFactory.adapt(object, ITreeItemContentProvider.class);
		return provider != null ? provider.getParent(object) : null;
	}

	public void notifyChanged(Notification notification) {
		final Viewer target = viewer;
		if (target == null || target.getControl() == null || target.getControl().isDisposed()) {
			return;
		}
		final Object element = notification instanceof IViewerNotification ? ((IViewerNotification) notification).getElement() : null;
		final boolean labels = !(notification instanceof IViewerNotification) || ((IViewerNotification) notification).isLabelUpdate();
		target.getControl().getDisplay().asyncExec(new Runnable() {
			public void run() {
				Control control = target.getControl();
				if (control == null || control.isDisposed()) {
					return;
				}
				// EMF Edit UI batches notifications and only updates labels for one that is not a
				// content refresh; here each notification posts its own asyncExec and always
				// refreshes.
				if (element != null && target instanceof StructuredViewer) {
					((StructuredViewer) target).refresh(element, labels);
				} else {
					target.refresh();
				}
			}
		});
	}

	public void dispose() {
		if (adapterFactory instanceof IChangeNotifier) {
			((IChangeNotifier) adapterFactory).removeListener(this);
		}
		viewer = null;
	}
}
