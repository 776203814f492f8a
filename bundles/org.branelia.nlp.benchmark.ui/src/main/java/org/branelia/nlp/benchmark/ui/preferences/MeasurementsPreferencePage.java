/*
 * Preference page for editing a list of additional annotations used by the NLP measurement
 * utilities. The workbench calls init first, which binds the page to the benchmark bundle's
 * preference store. It then calls createFieldEditors, whose single list editor loads and saves its
 * entries under the key listAdditionalAnnotations.
 */
package org.branelia.nlp.benchmark.ui.preferences;

import org.eclipse.jface.preference.FieldEditorPreferencePage;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPreferencePage;
import org.branelia.nlp.benchmark.Activator;
import org.branelia.nlp.benchmark.preferences.BaseListEditor;

public class MeasurementsPreferencePage extends FieldEditorPreferencePage implements IWorkbenchPreferencePage {

	public MeasurementsPreferencePage() {
		// GRID lays the field editors out in a grid of columns.
		super(GRID);
	}

	public MeasurementsPreferencePage(int style) {
		super(style);
	}

	public MeasurementsPreferencePage(String title, int style) {
		super(title, style);
	}

	public MeasurementsPreferencePage(String title, ImageDescriptor image,
			int style) {
		super(title, image, style);
	}
	
	@Override
	protected void createFieldEditors() {
		
		BaseListEditor additionalAnnotationEditor = new BaseListEditor(
				"listAdditionalAnnotations", "Additional Annotations:", 
				getFieldEditorParent(), "Add addtional annotaiton entry (to add feature use AnnType.feature e.g. Token.string)");
		
		addField(additionalAnnotationEditor);
	}

	@Override
	public void init(IWorkbench workbench) {
		// This store must be set before the field editors are created, because they read and write
		// whichever store the page holds.
		setPreferenceStore(Activator.getDefault().getPreferenceStore());
		setDescription("This page contains preferences for the NLP-processing measurement utilities.");
	}
}
