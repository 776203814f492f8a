package org.branelia.nlp.core.tools;

import org.eclipse.core.resources.IResourceChangeListener;

/**
 * Base of the tools that look up the words of a lexicon file. The file, relative to the
 * contributing bundle, comes from the attribute "fileName" of the tool's extension.
 */
public abstract class AbstractProcessingLookupTool extends AbstractProcessingTool implements IResourceChangeListener {

	/**
	 * Null until setFileName is called.
	 */
	private String fileName;

	public String getFileName() {
		return fileName;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}
}
