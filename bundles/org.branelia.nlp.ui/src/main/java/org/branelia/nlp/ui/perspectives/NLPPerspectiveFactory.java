/*
 * Builds the initial layout of the NLP perspective. It adds four action sets and places an
 * annotations view below the editor area. A folder with the tools-chains, transactions and
 * translation views sits to the left of the annotations view, and the navigator sits left of the
 * editor. It also adds a new-project wizard shortcut and a show-view shortcut for the navigator.
 */
package org.branelia.nlp.ui.perspectives;

import org.eclipse.ui.IFolderLayout;
import org.eclipse.ui.IPageLayout;
import org.eclipse.ui.IPerspectiveFactory;

public class NLPPerspectiveFactory implements IPerspectiveFactory
{

	public static final String ID = "org.branelia.nlp.ui.nlpPerspective";
	public static final String UCNAVIGATOR_ID = "org.branelia.ui.navigator.views.UCNavigator";
	public static final String NEW_PROJECT_WIZARD = "org.branelia.ui.newUCWProjectWizard";
	
	
	@Override
	public void createInitialLayout(IPageLayout layout)
	{
		// Add action sets.
		layout.addActionSet("org.branelia.nlp.ui.languagesActionSet");
		layout.addActionSet("org.branelia.nlp.ui.processNLPActionSet");
		layout.addActionSet("org.branelia.nlp.ui.clearAnnotationsSet");
		layout.addActionSet("org.branelia.nlp.benchmark.ui.benchmarkActionSet");
		// Add the editor area.		
		String editorArea = layout.getEditorArea();
		// With BOTTOM and 0.60f, the editor area keeps the top 60% of its space and this folder
		// takes the lower 40%.
		IFolderLayout bottomRight =
			layout.createFolder(
				"bottomRight", //$NON-NLS-1$
				IPageLayout.BOTTOM,
				0.60f,
				editorArea);
		bottomRight.addView("org.branelia.nlp.ui.annotationsView");
		// Placed relative to the annotations view, so that view must already be in the layout.
		// This folder takes the left 30% of the view's space.
		IFolderLayout bottomLeft =
			layout.createFolder(
				"bottomLeft", //$NON-NLS-1$
				IPageLayout.LEFT,
				0.3f,
				"org.branelia.nlp.ui.annotationsView"); //$NON-NLS-1$			
		bottomLeft.addView("org.branelia.nlp.ui.toolsChainsView");
		bottomLeft.addView("org.branelia.transactions.ui.transactionsView");
		bottomLeft.addView("org.branelia.nlp.ui.translationView");
	
		// The 0.25 ratio gives the navigator folder the left quarter of the space the editor area
		// holds at this point.
		IFolderLayout left =
			layout.createFolder("left", //$NON-NLS-1$
				IPageLayout.LEFT, 
				(float)0.25, 
				editorArea);
		// Same id as UCNAVIGATOR_ID, written as a literal.
		left.addView("org.branelia.ui.navigator.views.UCNavigator"); //$NON-NLS-1$

		layout.addNewWizardShortcut(NEW_PROJECT_WIZARD);
		layout.addShowViewShortcut("org.branelia.ui.navigator.views.UCNavigator");
	}

}
