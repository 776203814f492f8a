/*
 * Supplies a JFace tree with a list of processing tools as roots, and under each tool four
 * labelled group nodes that expand into that tool's input annotation types, output annotation
 * types and scopes as display strings. The viewer passes the tool list through inputChanged, which
 * stores it in toolsChain. getChildren later reads that list to show, for each input annotation,
 * which enabled tools in the same list produce it. hasChildren follows the same type checks as
 * getChildren.
 */
package org.branelia.nlp.ui.providers;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.Viewer;
import org.branelia.nlp.core.scope.IScope;
import org.branelia.nlp.core.tools.IProcessingTool;

public class ToolsTreeContentProvider implements ITreeContentProvider {

	/**
	 * These strings act both as node kinds, compared with equals in getChildren and hasChildren,
	 * and as the labels of the group nodes.
	 */
	final static String DESCRIPTION = "Description";
	final static String OUTPUT = "Output";
	final static String INPUT = "Input";
	final static String SCOPES = "Scopes";

	/**
	 * Set only by inputChanged, and only when the new input is a List; findToolsNamesWithOutput
	 * reads it, so the viewer must have been given its input before any input node is expanded.
	 */
	List<IProcessingTool> toolsChain;

	/**
	 * A group node under a tool: it pairs the node kind with the tool so that expanding it can
	 * fetch that tool's data.
	 */
	class ToolChildrenNodesWrapper {

		public String type;
		public IProcessingTool tool;

		public ToolChildrenNodesWrapper(String type, IProcessingTool tool) {
			super();
			this.type = type;
			this.tool = tool;
		}

	}

	@Override
	public Object[] getChildren(Object parentElement) {
		if (parentElement instanceof IProcessingTool) {
			IProcessingTool tool = (IProcessingTool) parentElement;
			ToolChildrenNodesWrapper description = new ToolChildrenNodesWrapper(
					DESCRIPTION, tool);
			ToolChildrenNodesWrapper input = new ToolChildrenNodesWrapper(
					INPUT, tool);
			ToolChildrenNodesWrapper output = new ToolChildrenNodesWrapper(
					OUTPUT, tool);
			ToolChildrenNodesWrapper scopes = new ToolChildrenNodesWrapper(
					SCOPES, tool);
			// The Description node gets no children, because getChildren falls through to null for
			// it and hasChildren returns false.
			return new Object[] { description, input, output, scopes };
		} else if (parentElement instanceof ToolChildrenNodesWrapper) {
			ToolChildrenNodesWrapper wrapper = (ToolChildrenNodesWrapper) parentElement;
			if (wrapper.type.equals(INPUT))
				return prepareInputAnnotations(wrapper.tool
						.getInputAnnotationsTypes());
			else if (wrapper.type.equals(OUTPUT))
				return wrapper.tool.getOutputAnnotationsTypes().toArray();
			else if (wrapper.type.equals(SCOPES))
				return prepareScops(wrapper.tool.getScopes());
		}

		// Null is returned for Description nodes and for leaf strings, which hasChildren reports
		// as childless.
		return null;
	}

	/**
	 * Builds one string per scope from its id and its supported classes, e.g. scope "doc" with
	 * String.class gives "doc (class java.lang.String)".
	 */
	private Object[] prepareScops(Set<IScope> scopes) {
		List<String> result = new ArrayList<String>();
		for (IScope scope : scopes) {
			StringBuffer entry = new StringBuffer(scope.getId());
			entry.append(" (");
			for(Class type:scope.getSupportedTypes()) {
				entry.append(type.toString()+", ");
			}
			// Cuts the last two characters, which are the ", " left by the final class, before
			// closing the bracket.
			result.add(entry.toString().substring(0, entry.toString().length()-2)+")");
		}
		return result.toArray();
	}

	private Object[] prepareInputAnnotations(Set<String> set) {
		List<String> result = new ArrayList<String>();
		for (String ann : set) {
			// Empty annotation names are skipped; each other name is shown with its producers,
			// e.g. "Token <- Tokenizer, Splitter".
			if (ann.length() > 0)
				result.add(ann + " <- " + findToolsNamesWithOutput(ann));

		}
		return result.toArray();
	}

	/**
	 * Scans the current tool list for enabled tools whose output types contain ann and joins their
	 * names with ", ", dropping the trailing separator; disabled tools are not counted as
	 * producers.
	 */
	private String findToolsNamesWithOutput(String ann) {
		String result = "";
		for (IProcessingTool tool : toolsChain) {
			if(tool.isEnabled() && tool.getOutputAnnotationsTypes().contains(ann))
				result += tool.getName() + ", ";
		}

		return (result.equals("")) ? "not provided by tools in this layer!"
				: result.substring(0, result.length() - 2);

	}

	@Override
	public Object getParent(Object element) {
		return null;
	}

	@Override
	public boolean hasChildren(Object element) {
		// Tool nodes always expand, because getChildren always gives them the four group nodes.
		if (element instanceof IProcessingTool) {
			return true;
		} else if (element instanceof ToolChildrenNodesWrapper) {
			ToolChildrenNodesWrapper wrapper = (ToolChildrenNodesWrapper) element;
			if (wrapper.type.equals(INPUT))
				return !wrapper.tool.getInputAnnotationsTypes().isEmpty();
			else if (wrapper.type.equals(OUTPUT))
				return !wrapper.tool.getOutputAnnotationsTypes().isEmpty();
			else if (wrapper.type.equals(SCOPES))
				return !wrapper.tool.getScopes().isEmpty();
		}
		return false;
	}

	@Override
	public Object[] getElements(Object inputElement) {
		// The viewer input is expected to be the tool list itself; any other input shows an empty
		// tree.
		if (inputElement instanceof List)
			return ((List<?>) inputElement).toArray();
		else
			return new Object[0];
	}

	@Override
	public void dispose() {
	}

	@Override
	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
		if (newInput instanceof List) {
			toolsChain = (List<IProcessingTool>) newInput;
		}
	}

}
