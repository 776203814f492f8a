/*
 * Label provider for the tools tree. Tool nodes show their name with their init heap memory in KB,
 * an icon for their enabled and disposed state, and gray text when disabled. Wrapper child nodes
 * get a fixed label and icon by their type string, except "Description", which shows the tool's
 * description. Every image comes from DisposalObligedResourcesManager for this bundle, with a
 * green bullet as the fallback.
 */
package org.branelia.nlp.ui.providers;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

import org.eclipse.jface.viewers.IColorProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Display;
import org.branelia.nlp.core.tools.IProcessingTool;
import org.branelia.nlp.core.tools.ProcessingToolsManager;
import org.branelia.nlp.ui.Activator;
import org.branelia.nlp.ui.providers.ToolsTreeContentProvider.ToolChildrenNodesWrapper;
import org.branelia.ui.util.DisposalObligedResourcesManager;

public class ToolsLabelProvider extends LabelProvider implements IColorProvider
{
	/**
	 * Locale.US fixes '.' as the decimal separator. "#.##" keeps at most two fraction digits and
	 * drops trailing zeros, so 1536 bytes shows as "1.5KB".
	 */
	private final DecimalFormat formatter = new DecimalFormat("#.##", new DecimalFormatSymbols(Locale.US));
	@Override
	public String getText(Object element) {
		if (element instanceof IProcessingTool){
			IProcessingTool tool = (IProcessingTool)element;
			String toolLabel = tool.getName();
			// A null result means no memory figure, and the label is the bare tool name.
			Long memory = ProcessingToolsManager.getInstance().getToolInitHeapMemoryUsage(tool);
			if (memory!=null){
				toolLabel = toolLabel + " ("+formatter.format((double)memory/1024)+"KB)";
			}
			return toolLabel;
		}
		
		// Any wrapper type other than these four falls through to super.getText.
		if (element instanceof ToolChildrenNodesWrapper){
			ToolChildrenNodesWrapper wrapper = (ToolChildrenNodesWrapper)element;
			if (wrapper.type.equals("Input")){
				return "Input";
			}
			if (wrapper.type.equals("Output")){
				return "Output";
			}
			if (wrapper.type.equals("Scopes")){
				return "Scopes";
			}
			if (wrapper.type.equals("Description")){
				return wrapper.tool.getDescription();
			}
		}
		return super.getText(element);
	}
	@Override
	public Image getImage(Object element)
	{
		if (element instanceof IProcessingTool){
			IProcessingTool tool = (IProcessingTool)element;
			// Enabled and disposed gives the plain wrench, enabled and live gives the green
			// wrench, and disabled gives the dview wrench whatever the disposed state.
			if (tool.isEnabled()){
				if (tool.isDisposed()){
					return DisposalObligedResourcesManager.getImage(Activator.getDefault(), "org.branelia.nlp.ui", "icons/cview16/wrench16.png", false);
				}
				return DisposalObligedResourcesManager.getImage(Activator.getDefault(), "org.branelia.nlp.ui", "icons/cview16/wrench_green16.png", false);
			}
			return DisposalObligedResourcesManager.getImage(Activator.getDefault(), "org.branelia.nlp.ui", "icons/dview16/dwrench16.png", false);
		}
		else if (element instanceof ToolChildrenNodesWrapper){
			ToolChildrenNodesWrapper wrapper = (ToolChildrenNodesWrapper)element;
			if (wrapper.type.equals("Input")){
				return DisposalObligedResourcesManager.getImage(Activator.getDefault(), "org.branelia.nlp.ui", "icons/cview16/arrow_inout16.png", false);
			}
			if (wrapper.type.equals("Output")){
				return DisposalObligedResourcesManager.getImage(Activator.getDefault(), "org.branelia.nlp.ui", "icons/cview16/arrow_out16.png", false);
			}
			if (wrapper.type.equals("Scopes")){
				return DisposalObligedResourcesManager.getImage(Activator.getDefault(), "org.branelia.nlp.ui", "icons/cview16/model16.png", false);
			}
			if (wrapper.type.equals("Description")){
				return DisposalObligedResourcesManager.getImage(Activator.getDefault(), "org.branelia.nlp.ui", "icons/cview16/page_white_text16.png", false);
			}
		}
		// Fallback icon for any other element and for wrapper types not listed above.
		return DisposalObligedResourcesManager.getImage(Activator.getDefault(), "org.branelia.nlp.ui", "icons/cview16/bullet_green16.png", false);
	}
	@Override
	public Color getBackground(Object element)
	{
		return null;
	}
	@Override
	public Color getForeground(Object element)
	{
		if (element instanceof IProcessingTool){
			IProcessingTool tool = (IProcessingTool)element;
			if (!tool.isEnabled()){
				// Display.getCurrent is null off the UI thread, so this must run on it, as viewer
				// callbacks do.
				return Display.getCurrent().getSystemColor(SWT.COLOR_GRAY);
			}
		}
		return null;
	}
	
}
