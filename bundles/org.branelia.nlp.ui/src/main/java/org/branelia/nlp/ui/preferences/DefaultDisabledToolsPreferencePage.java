/*
 * Preference page for the tools that are disabled by default. The list is edited through a
 * BaseListEditor stored under the key "listToolsDisabled". init sets the core plug-in's preference
 * store, and the field editor reads from and writes to that store.
 */
package org.branelia.nlp.ui.preferences;

import org.eclipse.jface.preference.FieldEditorPreferencePage;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPreferencePage;
import org.branelia.nlp.core.Activator;
import org.branelia.nlp.core.preferences.BaseListEditor;

public class DefaultDisabledToolsPreferencePage extends FieldEditorPreferencePage implements
		IWorkbenchPreferencePage
{

	public DefaultDisabledToolsPreferencePage()
	{
		// GRID lays out the field editors in a grid. The other constructors only forward their
		// arguments.
		super(GRID);
	}

	public DefaultDisabledToolsPreferencePage(int style)
	{
		super(style);
	}

	public DefaultDisabledToolsPreferencePage(String title, int style)
	{
		super(title, style);
	}

	public DefaultDisabledToolsPreferencePage(String title, ImageDescriptor image, int style)
	{
		super(title, image, style);
	}

	@Override
	protected void createFieldEditors()
	{
		BaseListEditor disabledToolsEditor = new BaseListEditor("listToolsDisabled",
				"Default disabled tools:", getFieldEditorParent(),
				"Add default disabled tools.");
		addField(disabledToolsEditor);
	}

	@Override
	public void init(IWorkbench workbench)
	{
		// Same store as the annotations page, the core bundle's, not this UI bundle's.
		setPreferenceStore(Activator.getDefault().getPreferenceStore());
		setDescription("This page contains preferences concerning tools.");
	}

}
