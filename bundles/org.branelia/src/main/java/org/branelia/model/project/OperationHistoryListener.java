/*
 * Re-tags undoable operations with a chosen undo context. On every history notification it removes
 * the default context from the operation. Once the operation is done, it adds the given context if
 * any resource the operation affected is in the set captured at construction, so these operations
 * are undone under that context rather than the default one.
 */
package org.branelia.model.project;

import java.util.HashSet;
import java.util.Set;

import org.eclipse.core.commands.operations.IOperationHistoryListener;
import org.eclipse.core.commands.operations.IUndoContext;
import org.eclipse.core.commands.operations.IUndoableOperation;
import org.eclipse.core.commands.operations.OperationHistoryEvent;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.workspace.ResourceUndoContext;

public class OperationHistoryListener implements IOperationHistoryListener {


	private IUndoContext context;
	private Set<Resource> resources;
	private IUndoContext defaultContext;

	public OperationHistoryListener(IUndoContext defaultContext, Set<Resource> resources, IUndoContext context) {
		this.defaultContext = defaultContext;
		// Copied, so later changes to the caller's set do not change which resources match.
		this.resources = new HashSet<Resource>(resources);
		this.context = context;
	}

	@Override
	public void historyNotification(OperationHistoryEvent event) {
		IUndoableOperation operation = event.getOperation();
		
		operation.removeContext(defaultContext);
		
		if(event.getEventType() == OperationHistoryEvent.DONE) {
			Set<Resource> affectedResources = ResourceUndoContext.getAffectedResources(operation);
		
			for(Resource r : affectedResources) {
				if(resources.contains(r)) {
					operation.addContext(context);
				}
			}
		}

	}

}
