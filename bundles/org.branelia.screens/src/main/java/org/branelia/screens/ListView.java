/*
 * Declares a component type that adds no features beyond its name.
 */
package org.branelia.screens;

public interface ListView extends Component {

}
