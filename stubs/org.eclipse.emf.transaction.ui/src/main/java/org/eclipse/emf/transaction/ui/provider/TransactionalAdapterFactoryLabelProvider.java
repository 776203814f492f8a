/*
 * A small working replacement of EMF Transaction UI's TransactionalAdapterFactoryLabelProvider,
 * written from its callers: EMF Edit UI's label provider whose every read runs exclusively in the
 * editing domain.
 */
package org.eclipse.emf.transaction.ui.provider;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.transaction.RunnableWithResult;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.emf.edit.ui.provider.AdapterFactoryLabelProvider;
import org.eclipse.swt.graphics.Image;

/**
 * Runs each text and image query of the inherited label provider inside domain.runExclusive,
 * waiting for any open transaction; an interrupted wait sets the interrupt flag again and answers
 * null.
 */
public class TransactionalAdapterFactoryLabelProvider extends AdapterFactoryLabelProvider {

	private final TransactionalEditingDomain domain;

	public TransactionalAdapterFactoryLabelProvider(TransactionalEditingDomain domain, AdapterFactory adapterFactory) {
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
	public String getText(final Object object) {
		return run(new RunnableWithResult.Impl<String>() {
			public void run() {
				setResult(TransactionalAdapterFactoryLabelProvider.super.getText(object));
			}
		});
	}

	@Override
	public Image getImage(final Object object) {
		return run(new RunnableWithResult.Impl<Image>() {
			public void run() {
				setResult(TransactionalAdapterFactoryLabelProvider.super.getImage(object));
			}
		});
	}

	@Override
	public String getColumnText(final Object object, final int columnIndex) {
		return run(new RunnableWithResult.Impl<String>() {
			public void run() {
				setResult(TransactionalAdapterFactoryLabelProvider.super.getColumnText(object, columnIndex));
			}
		});
	}

	@Override
	public Image getColumnImage(final Object object, final int columnIndex) {
		return run(new RunnableWithResult.Impl<Image>() {
			public void run() {
				setResult(TransactionalAdapterFactoryLabelProvider.super.getColumnImage(object, columnIndex));
			}
		});
	}
}
