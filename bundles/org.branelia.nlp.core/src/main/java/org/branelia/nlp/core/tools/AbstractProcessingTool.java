package org.branelia.nlp.core.tools;

import java.util.LinkedHashSet;
import java.util.Set;

import org.branelia.nlp.core.change.IScopeOfChange;
import org.branelia.nlp.core.languages.Language;
import org.branelia.nlp.core.scope.IScope;

/**
 * Base of the processing tools. The {@link ProcessingToolsManager} fills its description from the
 * tools extension; a subclass implements {@link #processInThisTool(Object, IScopeOfChange)} and
 * overrides {@link #init()}, {@link #dispose()} and {@link #isDisposed()} when it holds resources.
 * A tool without resources counts as disposed until its first init and as initialised after it.
 */
public abstract class AbstractProcessingTool implements IProcessingTool {

	private String id;
	private String name;
	private String description;
	private String layerName;
	private Language language = Language.NONE_LANGUAGE;
	private final Set<String> inputAnnotationsTypes = new LinkedHashSet<String>();
	private final Set<String> outputAnnotationsTypes = new LinkedHashSet<String>();
	/**
	 * Insertion-ordered, so scopes are tried in the order they were added.
	 */
	private final Set<IScope> scopes = new LinkedHashSet<IScope>();
	private boolean enabled = true;
	/**
	 * Starts true so the controller calls init() before the first run. Only the base init() and
	 * dispose() change it; an override that skips super leaves it as it was.
	 */
	private boolean disposed = true;

	public AbstractProcessingTool() {
	}

	protected abstract void processInThisTool(Object input, IScopeOfChange scopeOfChange) throws ProcessingException;

	/**
	 * Does not check isInScope; ProcessingController checks it before calling.
	 */
	public void process(Object input, IScopeOfChange scopeOfChange) throws ProcessingException {
		processInThisTool(input, scopeOfChange);
	}

	public void init() throws ProcessingException {
		disposed = false;
	}

	public void dispose() throws ProcessingException {
		disposed = true;
	}

	public boolean isDisposed() {
		return disposed;
	}

	/**
	 * True when the input is an instance of a type supported by one of the tool's scopes.
	 */
	public boolean isInScope(Object input) {
		// A tool with no scopes is never in scope, and a null input never matches.
		for (IScope scope : scopes) {
			for (Class<?> type : scope.getSupportedTypes()) {
				if (type.isInstance(input)) {
					return true;
				}
			}
		}
		return false;
	}

	/** The id of the tool's extension, used by the preference listToolsDisabled. */
	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getLayerName() {
		return layerName;
	}

	public void setLayerName(String layerName) {
		this.layerName = layerName;
	}

	public Language getLanguage() {
		return language;
	}

	public void setLanguage(Language language) {
		this.language = language;
	}

	/**
	 * Returns the live set, so changes made through it change the tool.
	 */
	public Set<String> getInputAnnotationsTypes() {
		return inputAnnotationsTypes;
	}

	public Set<String> getOutputAnnotationsTypes() {
		return outputAnnotationsTypes;
	}

	public Set<IScope> getScopes() {
		return scopes;
	}

	public boolean isEnabled() {
		return enabled;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	@Override
	public String toString() {
		// Null until setName is called.
		return name;
	}
}
