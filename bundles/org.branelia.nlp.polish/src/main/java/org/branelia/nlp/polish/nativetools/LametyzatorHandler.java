/*
 * Lazily builds one shared Lametyzator from the bundle's Polish dictionary resource and returns it
 * on every later call. If loading throws an IOException, the trace is printed and null is
 * returned, so the next call tries to load it again.
 */
package org.branelia.nlp.polish.nativetools;

import com.dawidweiss.stemmers.Lametyzator;

import java.io.IOException;
import java.net.URL;

import org.eclipse.core.runtime.FileLocator;
import org.eclipse.core.runtime.Path;
import org.branelia.nlp.polish.Activator;

/**
 * Handles the Lametyzator lemmatizer
 *
 */
public class LametyzatorHandler {

	private static Lametyzator lametyzatorInstance;

	private final static String RESOURCE_FILENAME="resource/pl/polish.dict";
	
	public static Lametyzator getLametyzator(){
		if (lametyzatorInstance==null){
			URL url = FileLocator.find(Activator.getDefault().getBundle(), new Path(RESOURCE_FILENAME), null);
			
				try {
					url=FileLocator.resolve(url);
					// The dictionary stream is decoded as ISO 8859-2.
					lametyzatorInstance = new Lametyzator(
							url.openStream(),
							"iso8859-2", 
							'+',
							true,
							true);
				} catch (IOException e) {
					e.printStackTrace();
				}
		}
		return lametyzatorInstance;
	}
}
