/*
 * Preference page with one text field for the path of the dot executable, stored under
 * P_GRAPHVIZ_PATH in this plugin's preference store. The workbench calls init first, which binds
 * the store that the field reads from and writes back to.
 */
package org.branelia.transactions.ui.preferences;

import org.eclipse.jface.preference.FieldEditorPreferencePage;
import org.eclipse.jface.preference.StringFieldEditor;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPreferencePage;
import org.branelia.transactions.ui.Activator;

public class GraphVizPreferencePage extends FieldEditorPreferencePage implements
		IWorkbenchPreferencePage {
	public GraphVizPreferencePage() {
		super(FieldEditorPreferencePage.GRID);
	}

	public GraphVizPreferencePage(int style) {
		super(style);
	}

	public GraphVizPreferencePage(String title, int style) {
		super(title, style);
	}

	public GraphVizPreferencePage(String title, ImageDescriptor image,
			int style) {
		super(title, image, style);
	}

	@Override
	protected void createFieldEditors() {
		// 40 is the field's width in characters.
		StringFieldEditor graphVizPathEditor = new StringFieldEditor(PreferenceConstants.P_GRAPHVIZ_PATH, "Path to GraphViz dot tool:", 40, getFieldEditorParent());
		addField(graphVizPathEditor);
	}

	@Override
	public void init(IWorkbench workbench) {
		// Must run before the field editors are created, as they load and store through this
		// store.
		setPreferenceStore(Activator.getDefault().getPreferenceStore());
		setDescription("This page contains preferences regarding GraphViz tool used to generate state diagrams.");
	}
}
