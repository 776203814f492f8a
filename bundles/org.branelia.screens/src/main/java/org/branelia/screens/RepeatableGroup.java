/*
 * Declares a group subtype that adds no features of its own.
 */
package org.branelia.screens;

public interface RepeatableGroup extends Group {

}
