/*
 * A plain stand-in for Draw2d's org.eclipse.draw2d.Viewport (the renderer is served by no reachable
 * registry), written from its callers: the top figure of a viewer; painting it paints the layers
 * it holds.
 */
package org.eclipse.draw2d;

public class Viewport extends Figure {
}
