package org.branelia.nlp.core.tools;

import java.lang.management.ManagementFactory;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;
import org.branelia.nlp.core.Activator;
import org.branelia.nlp.core.languages.Language;
import org.branelia.nlp.core.languages.LanguagesManager;
import org.branelia.nlp.core.preferences.BaseListEditor;
import org.branelia.nlp.core.scope.IScope;
import org.branelia.nlp.core.scope.ScopesManager;

/**
 * Keeps the processing tools contributed through the extension point org.branelia.nlp.core.tools,
 * one instance per contribution, grouped by layer and language; enables, disables, initialises and
 * disposes them, tells the state listeners, and keeps their resource consumption figures.
 * 
 * Element "tool": id, name, description, class (an {@link AbstractProcessingTool}), layer (one of
 * the layer names, or LTL, UTL, ATL), language (a language id; "uniform" for all languages),
 * enabled (default true), fileName (for {@link AbstractProcessingLookupTool}s); children
 * "input" and "output" (attribute type: an annotation type) and "scope" (attribute id: a scope
 * id of org.branelia.nlp.core.scopes). Tools whose id is listed in the preference
 * listToolsDisabled start disabled.
 */
public class ProcessingToolsManager {

	public static final String TOOLS_EXTENSION_POINT = "org.branelia.nlp.core.tools";

	public static final String LTL = "Language Tools Layer (LTL)";
	public static final String UTL = "Uniforming Tools Layer (UTL)";
	public static final String ATL = "Analysis Tools Layer (ATL)";

	/**
	 * Built lazily, under the lock of getInstance.
	 */
	private static ProcessingToolsManager instance;

	/** All tools in the order of their contributions. */
	private final List<IProcessingTool> tools = new ArrayList<IProcessingTool>();

	private final ProcessingLogger logger = new ProcessingLogger();

	private final List<IToolStateListener> listeners = new CopyOnWriteArrayList<IToolStateListener>();

	/**
	 * These three maps are only read or written inside synchronized methods.
	 */
	private final Map<IProcessingTool, Long> initTimes = new HashMap<IProcessingTool, Long>();
	private final Map<IProcessingTool, Long> initHeaps = new HashMap<IProcessingTool, Long>();
	/**
	 * Per tool, slot 0 is the sum of reported heap bytes and slot 1 the number of reports.
	 */
	private final Map<IProcessingTool, long[]> processingHeaps = new HashMap<IProcessingTool, long[]>();

	private ProcessingToolsManager() {
		// The preference is read once, when the single instance is built; a later change to it
		// does not re-disable any tool.
		Set<String> disabled = new HashSet<String>(Arrays.asList(BaseListEditor.parseValueToArray(
				Activator.getDefault().getPreferenceStore().getString("listToolsDisabled"))));
		for (IConfigurationElement element : Platform.getExtensionRegistry()
				.getConfigurationElementsFor(TOOLS_EXTENSION_POINT)) {
			try {
				// The class must extend AbstractProcessingTool, because the setters below exist
				// only there.
				AbstractProcessingTool tool = (AbstractProcessingTool) element.createExecutableExtension("class");
				tool.setId(element.getAttribute("id"));
				tool.setName(element.getAttribute("name"));
				tool.setDescription(element.getAttribute("description"));
				// Short names become the full layer labels; any other value is stored unchanged.
				tool.setLayerName(toLayerName(element.getAttribute("layer")));
				tool.setLanguage(LanguagesManager.getInstance().getLanguage(element.getAttribute("language")));
				// A missing enabled attribute means enabled; only "false" in any letter case, or
				// an id listed in the preference, turns the tool off.
				tool.setEnabled(!"false".equalsIgnoreCase(element.getAttribute("enabled"))
						&& !disabled.contains(tool.getId()));
				for (IConfigurationElement input : element.getChildren("input")) {
					tool.getInputAnnotationsTypes().add(input.getAttribute("type"));
				}
				for (IConfigurationElement output : element.getChildren("output")) {
					tool.getOutputAnnotationsTypes().add(output.getAttribute("type"));
				}
				for (IConfigurationElement scopeElement : element.getChildren("scope")) {
					IScope scope = ScopesManager.getInstance().getScope(scopeElement.getAttribute("id"));
					// An unknown scope id is dropped without a message.
					if (scope != null) {
						tool.getScopes().add(scope);
					}
				}
				// fileName is applied only to lookup tools; without the attribute the tool keeps
				// its own default.
				if (tool instanceof AbstractProcessingLookupTool && element.getAttribute("fileName") != null) {
					((AbstractProcessingLookupTool) tool).setFileName(element.getAttribute("fileName"));
				}
				// A contribution that fails with a CoreException is logged and never added, so one
				// bad contribution does not stop the others.
				tools.add(tool);
			} catch (CoreException e) {
				Activator.log(e.getStatus());
			}
		}
	}

	/**
	 * Synchronized so that concurrent first calls build only one instance and scan the extensions
	 * only once.
	 */
	public static synchronized ProcessingToolsManager getInstance() {
		if (instance == null) {
			instance = new ProcessingToolsManager();
		}
		return instance;
	}

	/**
	 * Null, full labels and unknown names come back as they are.
	 */
	private static String toLayerName(String layer) {
		if ("LTL".equals(layer)) {
			return LTL;
		} else if ("UTL".equals(layer)) {
			return UTL;
		} else if ("ATL".equals(layer)) {
			return ATL;
		}
		return layer;
	}

	public ProcessingLogger getLogger() {
		return logger;
	}

	/**
	 * The tools of a layer for a language, in the order of their contributions.
	 */
	public List<IProcessingTool> getAvailableTools(String layerName, Language language) {
		List<IProcessingTool> result = new ArrayList<IProcessingTool>();
		for (IProcessingTool tool : tools) {
			// Tools without a layer or a language never match any request.
			if (tool.getLayerName() != null && tool.getLayerName().equals(layerName)
					&& tool.getLanguage() != null && tool.getLanguage().equals(language)) {
				result.add(tool);
			}
		}
		return result;
	}

	/**
	 * The processing chain of a layer for a language: its tools ordered so that a tool comes after
	 * the tools of the chain that write its input annotation types; otherwise in the order of their
	 * contributions. Null when the layer has no tool for the language.
	 */
	public List<IProcessingTool> getTools(String layerName, Language language) {
		List<IProcessingTool> remaining = getAvailableTools(layerName, language);
		if (remaining.isEmpty()) {
			// Callers get null, not an empty list, and must check for it.
			return null;
		}
		List<IProcessingTool> chain = new ArrayList<IProcessingTool>();
		// Each pass moves one tool to the chain, so the loop ends after as many passes as there
		// are tools. Example: if A reads type X and B writes X, contributions [A, B] give the
		// chain [B, A].
		while (!remaining.isEmpty()) {
			IProcessingTool next = null;
			for (IProcessingTool candidate : remaining) {
				if (!needsOutputOfOthers(candidate, remaining)) {
					next = candidate;
					break;
				}
			}
			// a cycle of types: the first remaining tool goes next
			if (next == null) {
				next = remaining.get(0);
			}
			remaining.remove(next);
			chain.add(next);
		}
		return chain;
	}

	private boolean needsOutputOfOthers(IProcessingTool tool, List<IProcessingTool> others) {
		for (IProcessingTool other : others) {
			// A tool that reads one of its own output types does not count as depending on itself.
			if (other != tool) {
				for (String type : tool.getInputAnnotationsTypes()) {
					if (other.getOutputAnnotationsTypes().contains(type)) {
						return true;
					}
				}
			}
		}
		return false;
	}

	/** The output annotation types of all tools. */
	public Collection<String> getToolsOutAnnotationTypes() {
		// The linked set drops duplicate types and keeps them in the order in which they were
		// first contributed.
		Set<String> result = new LinkedHashSet<String>();
		for (IProcessingTool tool : tools) {
			result.addAll(tool.getOutputAnnotationsTypes());
		}
		return result;
	}

	public void setToolEnabled(IProcessingTool tool, boolean enabled) {
		((AbstractProcessingTool) tool).setEnabled(enabled);
		fireToolStateChanged(tool);
	}

	public void initTool(IProcessingTool tool) {
		try {
			// The heap figure is the change in used heap around init(). It includes other threads'
			// allocations and can be negative if a collection runs during init.
			long heap = ManagementFactory.getMemoryMXBean().getHeapMemoryUsage().getUsed();
			long time = System.currentTimeMillis();
			tool.init();
			time = System.currentTimeMillis() - time;
			heap = ManagementFactory.getMemoryMXBean().getHeapMemoryUsage().getUsed() - heap;
			// Figures are reported only when init succeeds; after a failure the figures of the
			// last successful init remain.
			reportToolInitResourceConsumption(tool, time, heap);
		} catch (ProcessingException e) {
			// Init failures are logged as warnings and not rethrown, so listeners are still
			// notified below.
			Activator.log(new Status(IStatus.WARNING, Activator.PLUGIN_ID, e.getLocalizedMessage(), e));
		}
		fireToolStateChanged(tool);
	}

	public void disposeTool(IProcessingTool tool) {
		try {
			tool.dispose();
		} catch (ProcessingException e) {
			Activator.log(new Status(IStatus.WARNING, Activator.PLUGIN_ID, e.getLocalizedMessage(), e));
		}
		fireToolStateChanged(tool);
	}

	public void addToolStateChangeListener(IToolStateListener listener) {
		listeners.add(listener);
	}

	private void fireToolStateChanged(IProcessingTool tool) {
		for (IToolStateListener listener : listeners) {
			listener.notifyToolStateChanged(tool);
		}
	}

	/**
	 * Synchronized together with the getters, so a reader never sees one map updated and the other
	 * not.
	 */
	public synchronized void reportToolInitResourceConsumption(IProcessingTool tool, long timeMillis, long heapBytes) {
		initTimes.put(tool, timeMillis);
		initHeaps.put(tool, heapBytes);
	}

	/** Adds the heap used while processing one element. */
	public synchronized void reportProcessingConsumption(IProcessingTool tool, long heapBytes) {
		long[] sumAndCount = processingHeaps.get(tool);
		if (sumAndCount == null) {
			sumAndCount = new long[2];
			processingHeaps.put(tool, sumAndCount);
		}
		sumAndCount[0] += heapBytes;
		// The sum and the count are updated together, so the count is at least 1 whenever the
		// array exists.
		sumAndCount[1]++;
	}

	/** Milliseconds of the tool's last init, null if it was not initialised. */
	public synchronized Long getToolInitTime(IProcessingTool tool) {
		return initTimes.get(tool);
	}

	/** Heap bytes taken by the tool's last init, null if it was not initialised. */
	public synchronized Long getToolInitHeapMemoryUsage(IProcessingTool tool) {
		return initHeaps.get(tool);
	}

	/** Mean heap bytes per processed element, null if it processed none. */
	public synchronized Double getMeanMemoryUsagePerElement(IProcessingTool tool) {
		long[] sumAndCount = processingHeaps.get(tool);
		if (sumAndCount == null) {
			return null;
		}
		// The count cannot be zero here, since the array is created only just before its first
		// report.
		return Double.valueOf((double) sumAndCount[0] / sumAndCount[1]);
	}
}
