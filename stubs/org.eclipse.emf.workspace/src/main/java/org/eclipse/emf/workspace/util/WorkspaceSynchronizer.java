/*
 * A small working replacement of EMF Workspace's WorkspaceSynchronizer, written from its callers:
 * keeps a domain's resources (addressed by platform:/resource URIs) in step with the workspace
 * files: a deleted file unloads and drops its resource, a file changed on disk is reloaded.
 */
package org.eclipse.emf.workspace.util;

import java.io.IOException;
import java.util.Collections;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IResourceChangeEvent;
import org.eclipse.core.resources.IResourceChangeListener;
import org.eclipse.core.resources.IResourceDelta;
import org.eclipse.core.resources.IResourceDeltaVisitor;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.plugin.EcorePlugin;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.transaction.TransactionalEditingDomain;

public final class WorkspaceSynchronizer {

	private final TransactionalEditingDomain domain;

	private final IResourceChangeListener listener = new IResourceChangeListener() {
		public void resourceChanged(IResourceChangeEvent event) {
			if (event.getDelta() == null) {
				return;
			}
			try {
				event.getDelta().accept(new IResourceDeltaVisitor() {
					public boolean visit(IResourceDelta delta) {
						if (delta.getResource() instanceof IFile) {
							fileChanged(delta);
							return false;
						}
						return true;
					}
				});
			} catch (CoreException e) {
				EcorePlugin.INSTANCE.log(e);
			}
		}
	};

	public WorkspaceSynchronizer(TransactionalEditingDomain domain) {
		this.domain = domain;
		ResourcesPlugin.getWorkspace().addResourceChangeListener(listener, IResourceChangeEvent.POST_CHANGE);
	}

	public TransactionalEditingDomain getEditingDomain() {
		return domain;
	}

	public void dispose() {
		ResourcesPlugin.getWorkspace().removeResourceChangeListener(listener);
	}

	private void fileChanged(IResourceDelta delta) {
		URI uri = URI.createPlatformResourceURI(delta.getResource().getFullPath().toString(), true);
		Resource resource = domain.getResourceSet().getResource(uri, false);
		if (resource == null || !resource.isLoaded()) {
			return;
		}
		// A moved file is treated as removed, and its new path is ignored; EMF Workspace's default
		// repoints the resource there.
		if (delta.getKind() == IResourceDelta.REMOVED) {
			resource.unload();
			domain.getResourceSet().getResources().remove(resource);
		} else if (delta.getKind() == IResourceDelta.CHANGED && (delta.getFlags() & IResourceDelta.CONTENT) != 0) {
			resource.unload();
			try {
				resource.load(Collections.EMPTY_MAP);
			} catch (IOException e) {
				EcorePlugin.INSTANCE.log(e);
			}
		}
	}
}
