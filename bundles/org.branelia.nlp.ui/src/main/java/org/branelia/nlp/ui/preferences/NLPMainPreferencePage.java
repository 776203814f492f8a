/*
 * Preference page that shows only a description. createFieldEditors adds no editors and no
 * preference store is set.
 */
package org.branelia.nlp.ui.preferences;

import org.eclipse.jface.preference.FieldEditorPreferencePage;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPreferencePage;

public class NLPMainPreferencePage extends FieldEditorPreferencePage implements
		IWorkbenchPreferencePage
{

	@Override
	protected void createFieldEditors()
	{
	}

	@Override
	public void init(IWorkbench workbench)
	{
		setDescription("Main preferences for the NLP processing mechanism.");
	}

}
