/*
 * A small working replacement of EMF Transaction UI's TransactionalAdapterFactoryContentProvider,
 * written from its callers: EMF Edit UI's content provider whose every read runs exclusively in the
 * editing domain.
 */
package org.eclipse.emf.transaction.ui.provider;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.transaction.RunnableWithResult;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.emf.edit.ui.provider.AdapterFactoryContentProvider;

/**
 * Runs each tree query of the inherited provider inside domain.runExclusive, so it waits for any
 * open transaction; an interrupted wait sets the interrupt flag again and answers null, or false
 * for hasChildren.
 */
public class TransactionalAdapterFactoryContentProvider extends AdapterFactoryContentProvider {

	private final TransactionalEditingDomain domain;

	public TransactionalAdapterFactoryContentProvider(TransactionalEditingDomain domain, AdapterFactory adapterFactory) {
		super(adapterFactory);
		this.domain = domain;
	}

	@SuppressWarnings("unchecked")
	private <T> T run(RunnableWithResult<? extends T> run) {
		try {
			return (T) domain.runExclusive(run);
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
			return null;
		}
	}

	@Override
	public Object[] getElements(final Object object) {
		return run(new RunnableWithResult.Impl<Object[]>() {
			public void run() {
				setResult(TransactionalAdapterFactoryContentProvider.super.getElements(object));
			}
		});
	}

	@Override
	public Object[] getChildren(final Object object) {
		return run(new RunnableWithResult.Impl<Object[]>() {
			public void run() {
				setResult(TransactionalAdapterFactoryContentProvider.super.getChildren(object));
			}
		});
	}

	@Override
	public boolean hasChildren(final Object object) {
		Boolean result = run(new RunnableWithResult.Impl<Boolean>() {
			public void run() {
				setResult(TransactionalAdapterFactoryContentProvider.super.hasChildren(object));
			}
		});
		return result != null && result;
	}

	@Override
	public Object getParent(final Object object) {
		return run(new RunnableWithResult.Impl<Object>() {
			public void run() {
				setResult(TransactionalAdapterFactoryContentProvider.super.getParent(object));
			}
		});
	}
}
