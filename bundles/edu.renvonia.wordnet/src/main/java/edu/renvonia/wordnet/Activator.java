package edu.renvonia.wordnet;

import org.eclipse.core.runtime.Plugin;
import org.osgi.framework.BundleContext;

/**
 * The activator of the WordNet bundle; the English synset dictionary finds the WordNet data
 * through its bundle.
 */
public class Activator extends Plugin {

	private static Activator plugin;

	public void start(BundleContext context) throws Exception {
		super.start(context);
		plugin = this;
	}

	public void stop(BundleContext context) throws Exception {
		plugin = null;
		super.stop(context);
	}

	/**
	 * Null before start and after stop. EnglishSynsetDictionary can be created only while the
	 * bundle is active.
	 */
	public static Activator getDefault() {
		return plugin;
	}
}
