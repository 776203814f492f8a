/*
 * A plain stand-in for GEF's org.eclipse.gef.LayerConstants (the renderer is served by no reachable
 * registry), written from its callers: the key of the printable layers.
 */
package org.eclipse.gef;

public interface LayerConstants {

	String PRINTABLE_LAYERS = "Printable Layers";
}
