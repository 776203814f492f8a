package org.branelia.nlp.core.tools;

import java.util.Set;

import org.branelia.nlp.core.change.IScopeOfChange;
import org.branelia.nlp.core.languages.Language;
import org.branelia.nlp.core.scope.IScope;

/**
 * A tool of a processing chain: it works in one layer for one language, reads annotations of its
 * input types and writes annotations of its output types on the objects of its scopes.
 */
public interface IProcessingTool {

	/**
	 * The controller uses the name to skip a uniform-language tool when one of that name already
	 * ran in the layer.
	 */
	String getName();

	String getDescription();

	/** One of the layer names of {@link ProcessingToolsManager}. */
	String getLayerName();

	Language getLanguage();

	Set<String> getInputAnnotationsTypes();

	Set<String> getOutputAnnotationsTypes();

	Set<IScope> getScopes();

	boolean isEnabled();

	boolean isDisposed();

	/**
	 * The controller calls process only for inputs this accepts.
	 */
	boolean isInScope(Object input);

	void init() throws ProcessingException;

	void dispose() throws ProcessingException;

	void process(Object input, IScopeOfChange scopeOfChange) throws ProcessingException;
}
