/*
 * View action that resets the tools view and then refreshes its memory usage. init stores the view
 * cast to ToolsView, so the action works only on that view.
 */
package org.branelia.nlp.ui.actions;

import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.ui.IViewActionDelegate;
import org.eclipse.ui.IViewPart;
import org.branelia.nlp.ui.views.ToolsView;

public class ToolViewRefreshActionDelegate implements IViewActionDelegate
{
	protected ToolsView view;
	@Override
	public void run(IAction action)
	{
		view.resetToolsView();
		view.refreshMemoryUsage();
	}

	@Override
	public void selectionChanged(IAction action, ISelection selection)
	{
		
	}

	@Override
	public void init(IViewPart view)
	{
		this.view = (ToolsView) view;
	}

}
