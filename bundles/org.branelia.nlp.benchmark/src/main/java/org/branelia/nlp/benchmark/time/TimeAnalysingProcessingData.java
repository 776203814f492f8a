/*
 * Holds a processing-time total that starts at zero, plus three counters keyed by name: elements,
 * added annotations and removed temporary annotations.
 */
package org.branelia.nlp.benchmark.time;

import org.branelia.nlp.benchmark.util.ElementsCounter;

public class TimeAnalysingProcessingData {

	protected long overalProcessingTime = 0;

	protected ElementsCounter overallElements = new ElementsCounter();
	protected ElementsCounter overallAnnotationsAdded = new ElementsCounter();
	protected ElementsCounter overallTempAnnotationsRemoved = new ElementsCounter();

}
