/*
 * Preference page for the list of temporary annotation types. The editor's hint says those types
 * are removed after processing. The list is edited through a BaseListEditor under the key
 * "listTemporaryAnnotations". init points the page at the core plug-in's preference store, which
 * the field editor then loads from and saves to.
 */
package org.branelia.nlp.ui.preferences;

import org.eclipse.jface.preference.FieldEditorPreferencePage;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPreferencePage;
import org.branelia.nlp.core.Activator;
import org.branelia.nlp.core.preferences.BaseListEditor;

public class AnnotationsManagementPreferencePage extends FieldEditorPreferencePage implements
		IWorkbenchPreferencePage
{

	public AnnotationsManagementPreferencePage()
	{
		// GRID lays out the field editors in a grid. The other constructors pass their style,
		// title and image straight to the superclass.
		super(GRID);
	}

	public AnnotationsManagementPreferencePage(int style)
	{
		super(style);
	}

	public AnnotationsManagementPreferencePage(String title, int style)
	{
		super(title, style);
	}

	public AnnotationsManagementPreferencePage(String title, ImageDescriptor image, int style)
	{
		super(title, image, style);
	}

	@Override
	protected void createFieldEditors()
	{
		BaseListEditor temporaryAnnotationsEditor = new BaseListEditor(
				"listTemporaryAnnotations",
				"Temporary Annotations:", getFieldEditorParent(),
				"Add temporary annotaiton types (those annotations will be removed after processing)");
		addField(temporaryAnnotationsEditor);
	}

	@Override
	public void init(IWorkbench workbench)
	{
		// Uses the core bundle's Activator rather than the UI one, so the list is kept in the core
		// plug-in's preferences.
		setPreferenceStore(Activator.getDefault().getPreferenceStore());
		setDescription("This page contains preferences concerning annotations management.");
	}

}
