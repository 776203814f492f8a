/*
 * A small working replacement of EMF Transaction's TransactionalEditingDomainImpl, written from its
 * callers: EMF's AdapterFactoryEditingDomain with a transactional command stack, one job-manager lock for the
 * transactions and exclusive readers, and a content adapter on the resource set that collects every
 * notification into the open transaction; on the outermost commit the listeners get them in one
 * ResourceSetChangeEvent. Notifications made outside any transaction (other than resource loading)
 * reach the listeners one by one, as they happen. A thread waits for the lock in short steps: before each
 * step the workbench runs the syncExecs that the lock's holder is waiting for, so the UI thread waiting
 * for the lock lets the holder go on, as EMF Transaction's lock does.
 */
package org.eclipse.emf.transaction.impl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.ILock;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.plugin.EcorePlugin;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.ecore.util.EContentAdapter;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.edit.domain.AdapterFactoryEditingDomain;
import org.eclipse.emf.edit.provider.ComposedAdapterFactory;
import org.eclipse.emf.transaction.ResourceSetChangeEvent;
import org.eclipse.emf.transaction.ResourceSetListener;
import org.eclipse.emf.transaction.RunnableWithResult;
import org.eclipse.emf.transaction.TransactionalEditingDomain;

public class TransactionalEditingDomainImpl extends AdapterFactoryEditingDomain
		implements InternalTransactionalEditingDomain {

	/**
	 * A job-manager lock: before a thread waits for it, the workbench's lock listener runs the holder's
	 * pending syncExecs on the UI thread.
	 */
	@SuppressWarnings("deprecation")
	private final ILock lock = Job.getJobManager().newLock();
	private volatile TransactionImpl activeTransaction;
	private final List<ResourceSetListener> listeners = new CopyOnWriteArrayList<ResourceSetListener>();

	public TransactionalEditingDomainImpl(AdapterFactory adapterFactory, ResourceSet resourceSet) {
		this(adapterFactory, new TransactionalCommandStackImpl(), resourceSet);
	}

	protected TransactionalEditingDomainImpl(AdapterFactory adapterFactory, TransactionalCommandStackImpl stack,
			ResourceSet resourceSet) {
		super(adapterFactory, stack, resourceSet);
		stack.setDomain(this);
		resourceSet.eAdapters().add(new Collector());
	}

	/** Finds the domain that manages the resource set, or null. */
	public static TransactionalEditingDomain getEditingDomain(ResourceSet rset) {
		Collector link = (Collector) EcoreUtil.getExistingAdapter(rset, TransactionalEditingDomain.class);
		return link == null ? null : link.domain();
	}

	public void addResourceSetListener(ResourceSetListener l) {
		if (!listeners.contains(l)) {
			listeners.add(l);
		}
	}

	public void removeResourceSetListener(ResourceSetListener l) {
		listeners.remove(l);
	}

	public InternalTransaction startTransaction(boolean readOnly, Map<?, ?> options) throws InterruptedException {
		acquire();
		TransactionImpl tx = new TransactionImpl(this, activeTransaction, readOnly);
		activeTransaction = tx;
		return tx;
	}

	/**
	 * Takes the lock in steps of 10 ms, so that a syncExec the holder makes while the UI thread waits runs
	 * at the next step rather than after the workbench's one-second deadlock check.
	 */
	private void acquire() {
		while (true) {
			try {
				if (lock.acquire(10)) {
					return;
				}
			} catch (InterruptedException e) {
				// the workbench interrupts a waiting UI thread to run a holder's syncExec: wait on
			}
		}
	}

	public InternalTransaction getActiveTransaction() {
		return activeTransaction;
	}

	public Map<?, ?> getUndoRedoOptions() {
		return Collections.emptyMap();
	}

	void endTransaction(TransactionImpl tx, boolean rollback) {
		activeTransaction = tx.parent;
		if (tx.parent != null) {
			if (!rollback) {
				tx.parent.notifications.addAll(tx.notifications);
			}
			lock.release();
			return;
		}
		lock.release();
		if (!rollback && !tx.notifications.isEmpty()) {
			broadcast(new ArrayList<Notification>(tx.notifications));
		}
	}

	private void broadcast(List<Notification> notifications) {
		ResourceSetChangeEvent event = new ResourceSetChangeEvent(this, Collections.unmodifiableList(notifications));
		for (ResourceSetListener l : listeners) {
			try {
				l.resourceSetChanged(event);
			} catch (RuntimeException e) {
				EcorePlugin.INSTANCE.log(e);
			}
		}
	}

	public Object runExclusive(Runnable read) throws InterruptedException {
		InternalTransaction tx = startTransaction(true, null);
		try {
			read.run();
		} finally {
			try {
				tx.commit();
			} catch (org.eclipse.emf.transaction.RollbackException e) {
				// cannot happen: the transaction was open
			}
		}
		if (read instanceof RunnableWithResult<?>) {
			RunnableWithResult<?> withResult = (RunnableWithResult<?>) read;
			withResult.setStatus(Status.OK_STATUS);
			return withResult.getResult();
		}
		return null;
	}

	void notificationReceived(Notification n) {
		TransactionImpl tx = activeTransaction;
		// A change from any thread joins the open transaction, even one that is read-only; EMF
		// Transaction throws IllegalStateException for both.
		if (tx != null) {
			tx.add(n);
		} else if (!isLoading(n.getNotifier())) {
			broadcast(Collections.singletonList(n));
		}
	}

	private static boolean isLoading(Object notifier) {
		Resource resource = notifier instanceof Resource ? (Resource) notifier
				: notifier instanceof EObject ? ((EObject) notifier).eResource() : null;
		return resource instanceof Resource.Internal && ((Resource.Internal) resource).isLoading();
	}

	/** Collects every notification of the resource set, its resources and their contents. */
	private class Collector extends EContentAdapter {
		TransactionalEditingDomain domain() {
			return TransactionalEditingDomainImpl.this;
		}

		@Override
		public boolean isAdapterForType(Object type) {
			return type == TransactionalEditingDomain.class;
		}

		@Override
		public void notifyChanged(Notification notification) {
			super.notifyChanged(notification);
			if (!notification.isTouch() && notification.getEventType() != Notification.REMOVING_ADAPTER) {
				notificationReceived(notification);
			}
		}
	}

	/** TransactionalEditingDomain.Factory.INSTANCE: makes domains on EMF's command stack. */
	public static class FactoryImpl implements TransactionalEditingDomain.Factory {

		public TransactionalEditingDomain createEditingDomain() {
			return createEditingDomain(new ResourceSetImpl());
		}

		public TransactionalEditingDomain createEditingDomain(ResourceSet rset) {
			return new TransactionalEditingDomainImpl(
					new ComposedAdapterFactory(ComposedAdapterFactory.Descriptor.Registry.INSTANCE), rset);
		}

		public TransactionalEditingDomain getEditingDomain(ResourceSet rset) {
			return TransactionalEditingDomainImpl.getEditingDomain(rset);
		}
	}
}
