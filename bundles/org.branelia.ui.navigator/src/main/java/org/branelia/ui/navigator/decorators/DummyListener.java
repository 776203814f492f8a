/*
 * Listener that registers Artifact as its supported type and writes each change it is told of to
 * standard output.
 */
package org.branelia.ui.navigator.decorators;

import java.util.Date;

import org.branelia.model.Artifact;
import org.branelia.notification.IUCProjectListener;
import org.branelia.notification.UCProjectListenerAdapter;

public class DummyListener extends UCProjectListenerAdapter implements IUCProjectListener {

	@Override
	protected void registerSupportedTypes() {
		supportedTypes.add(Artifact.class);
	}

	@Override
	public void notifyChange(Object changed) {
		// Prints the changed object's string form followed by the current date and time.
		System.out.println(changed + " " + new Date());
		
	}
	
}
