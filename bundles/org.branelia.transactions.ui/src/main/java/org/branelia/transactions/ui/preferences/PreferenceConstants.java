/*
 * Key under which the dot tool path is stored.
 */
package org.branelia.transactions.ui.preferences;

public class PreferenceConstants {
	public static final String P_GRAPHVIZ_PATH = "graphVizPath";
}
