/*
 * Builds an actor, business object or use case in memory from the text markers chosen on an
 * earlier page, and shows it so the user can check it before the import. buildArtifact gathers and
 * sorts the markers, passes them to the builder for the chosen type, and then updateView fills the
 * ID field and a read-only content text from the new artifact. The ID field and the level combo
 * write directly back into that artifact, and after each change verify decides whether the page
 * may be completed. For use cases, a stack of scenarios tracks which scenario each numbered step
 * is nested into while the markers are walked.
 */
package org.branelia.ui.importWizards;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.branelia.model.Artifact;
import org.branelia.model.Factory;
import org.branelia.model.Level;
import org.branelia.model.LevelEnum;
import org.branelia.model.ModelFactory;
import org.branelia.model.actor.Actor;
import org.branelia.model.businessobject.BusinessObject;
import org.branelia.model.module.Module;
import org.branelia.model.text.TextFactory;
import org.branelia.model.usecase.Extension;
import org.branelia.model.usecase.Scenario;
import org.branelia.model.usecase.Step;
import org.branelia.model.usecase.UseCase;

/**
 * This page is for user to verify the result by importing the textual format
 * requirements under the UC Workbench hierarchy.
 */
public class ImportReqsSummaryWizardPage extends WizardPage {

	
	/**
	 * The artifact being built. It is replaced on every buildArtifact call and edited in place by
	 * the ID field and the level combo.
	 */
	protected Artifact artifact;
	/**
	 * The artifact type key from ImportUtilsProvider. It picks the builder and the content layout,
	 * and decides whether verify requires a level.
	 */
	protected String type;
	/**
	 * The markers of all the chosen type's properties, in sorted order. The builders read them in
	 * this order, and some builders consume a prefix marker together with the marker right after
	 * it.
	 */
	protected List<TextMarker> markers;

	protected Text id;
	protected Text content;

	protected Combo levelsCombo;

	/**
	 * Shared level objects whose indexes match LEVELS_NAMES and the combo items, so a combo
	 * selection index can be used directly as an index into this array.
	 */
	protected static Level[] LEVELS;
	protected static String[] LEVELS_NAMES = new String[3];
	static {
		List<Level> tempLevels = new ArrayList<Level>();
		Level level = ModelFactory.eINSTANCE.createLevel();
		level.setLevel(LevelEnum.BUSINESS_LITERAL);
		LEVELS_NAMES[0] = Messages.ImportReqsSummaryWizardPage_business;
		tempLevels.add(level);
		
		level = ModelFactory.eINSTANCE.createLevel();
		level.setLevel(LevelEnum.USER_LITERAL);
		LEVELS_NAMES[1] = Messages.ImportReqsSummaryWizardPage_user;
		tempLevels.add(level);

		level = ModelFactory.eINSTANCE.createLevel();
		level.setLevel(LevelEnum.SUBFUNCTION_LITERAL);
		LEVELS_NAMES[2] = Messages.ImportReqsSummaryWizardPage_subfunctional;
		tempLevels.add(level);

		LEVELS = new Level[3];
		tempLevels.toArray(LEVELS);

	}

	/**
	 * A list used as a stack of the scenarios that new steps are added to. The top of the stack is
	 * the last element.
	 */
	class ScenariosStack extends ArrayList<Scenario> {

		private static final long serialVersionUID = 1L;

		public void push(Scenario scenario) {
			this.add(scenario);
		}

		/**
		 * Returns the top scenario but leaves the bottom one in place, so popping never empties a
		 * non-empty stack. With [main, sub] it returns sub and leaves [main]; a further pop
		 * returns main and still leaves [main]. Only clear empties the stack.
		 */
		public Scenario pop() {
			if (this.isEmpty())
				return null;
			Scenario result = this.get(this.size() - 1);
			if (this.size() > 1) {
				this.remove(result);
			}
			return result;
		}
		
		/**
		 * Returns the top scenario without removing it, or null when the stack is empty.
		 * buildUseCase treats null as having nowhere to put a step.
		 */
		public Scenario getCurrent() {
			if (this.isEmpty())
				return null;
			return this.get(this.size() - 1);
		}

	}

	/**
	 * The page starts as complete; verify narrows this once an artifact is shown.
	 */
	protected ImportReqsSummaryWizardPage(String pageName) {
		super(pageName);
		setPageComplete(true);
		setTitle(pageName);
		setDescription(Messages.ImportReqsSummaryWizardPage_description);
	}

	@Override
	public void createControl(Composite parent) {
		Composite mainArea = new Composite(parent, SWT.NONE);
		setControl(mainArea);

		GridData layoutData = new GridData(GridData.FILL_BOTH);
		mainArea.setLayoutData(layoutData);
		GridLayout mainAreaLayout = new GridLayout();
		// Three columns: each row has a label, and its field spans the remaining two columns.
		mainAreaLayout.numColumns = 3;
		mainAreaLayout.makeColumnsEqualWidth = false;
		mainAreaLayout.marginWidth = 0;
		mainAreaLayout.marginHeight = 0;
		mainArea.setLayout(mainAreaLayout);

		Label idLabel = new Label(mainArea, SWT.NONE);
		idLabel.setText(ImportUtilsProvider.ID);
		layoutData = new GridData();
		idLabel.setLayoutData(layoutData);

		id = new Text(mainArea, SWT.BORDER);
		// Each edit of the ID is written into the artifact and revalidated, so the artifact must
		// already exist when the text changes. updateView setting the ID text also passes through
		// this listener.
		id.addModifyListener(new ModifyListener() {

			@Override
			public void modifyText(ModifyEvent e) {
				artifact.setId(id.getText());
				verify();
			}
		});
		layoutData = new GridData();
		layoutData.horizontalSpan = 2;
		layoutData.widthHint = 150;
		id.setLayoutData(layoutData);

		Label levelLabel = new Label(mainArea, SWT.NONE);
		levelLabel.setText(ImportUtilsProvider.LEVEL);
		layoutData = new GridData();
		levelLabel.setLayoutData(layoutData);

		levelsCombo = new Combo(mainArea, SWT.READ_ONLY | SWT.BEGINNING);
		// Only acts for use cases. The selected index picks the shared Level from LEVELS, and
		// performFinish later replaces it with the specification's own level of the same kind.
		levelsCombo.addSelectionListener(new SelectionAdapter() {

			@Override
			public void widgetSelected(SelectionEvent e) {
				if (type.equals(ImportUtilsProvider.USE_CASE) && artifact != null) {
					UseCase uc = (UseCase) artifact;
					uc.setLevel(LEVELS[levelsCombo.getSelectionIndex()]);
					verify();
				}
				super.widgetSelected(e);
			}

		});
		levelsCombo.setItems(LEVELS_NAMES);
		levelsCombo.setToolTipText(Messages.ImportReqsSummaryWizardPage_chooseLevel);
		layoutData = new GridData();
		layoutData.horizontalSpan = 2;
		levelsCombo.setLayoutData(layoutData);

		Label contentLabel = new Label(mainArea, SWT.NONE);
		contentLabel.setText(Messages.ImportReqsSummaryWizardPage_content);
		layoutData = new GridData(GridData.VERTICAL_ALIGN_BEGINNING);
		contentLabel.setLayoutData(layoutData);

		// A read-only view of the built artifact; it can only be changed through the ID and level
		// fields.
		content = new Text(mainArea, SWT.MULTI | SWT.READ_ONLY | SWT.BORDER | SWT.H_SCROLL | SWT.V_SCROLL);
		layoutData = new GridData(GridData.FILL_BOTH);
		layoutData.horizontalSpan = 2;
		content.setLayoutData(layoutData);
	}

	/**
	 * Called before the page is shown. It merges the markers of every property, sorts them so the
	 * builders can read them in order, builds a fresh artifact for the type and refreshes the
	 * fields.
	 */
	public void buildArtifact(Map<String, ArtifactProperty> propertiesForChosenArtifactType, String type) {
		this.type = type;
		markers = new ArrayList<TextMarker>();
		for (ArtifactProperty property : propertiesForChosenArtifactType.values()) {
			markers.addAll(property.getMarkers());
		}
		Collections.sort(markers);
		if (type.equals(ImportUtilsProvider.ACTOR)) {
			buildActor();
		} else if (type.equals(ImportUtilsProvider.BUSINESS_OBJECT)) {
			buildBusinessObject();
		} else if (type.equals(ImportUtilsProvider.USE_CASE)) {
			buildUseCase();
		}
		updateView();
	}

	/**
	 * Renders the artifact as text in the content field and enables the level combo only for use
	 * cases. The use case form lists the main scenario's steps, then each extension as its number
	 * directly followed by its condition, then that extension's steps.
	 */
	private void updateView() {
		id.setText(artifact.getId());
		StringBuffer contentValue = new StringBuffer();

		if (type.equals(ImportUtilsProvider.ACTOR)) {
			levelsCombo.setEnabled(false);
			Actor actor = (Actor) artifact;
			contentValue.append(ImportUtilsProvider.NAME + ": " + actor.getName().getContents() + "\n");
			contentValue.append(("\n" + ImportUtilsProvider.DESCRIPTION + ":\n") + actor.getDescription().getContents() + "\n");

		} else if (type.equals(ImportUtilsProvider.BUSINESS_OBJECT)) {
			levelsCombo.setEnabled(false);
			BusinessObject businenssObj = (BusinessObject) artifact;
			contentValue.append(ImportUtilsProvider.NAME + ": " + businenssObj.getName().getContents() + "\n");
			contentValue.append(("\n" + ImportUtilsProvider.DESCRIPTION + ":\n") + businenssObj.getDescription().getContents() + "\n");

		} else if (type.equals(ImportUtilsProvider.USE_CASE)) {
			levelsCombo.setEnabled(true);
			UseCase uc = (UseCase) artifact;
			contentValue.append(ImportUtilsProvider.NAME + ": " + uc.getName().getContents() + "\n");
			contentValue.append(("\n" + ImportUtilsProvider.DESCRIPTION + ":\n") + uc.getDescription().getContents() + "\n");
			contentValue.append(("\n" + ImportUtilsProvider.NOTES + ":\n") + uc.getNotes().getContents() + "\n");
			contentValue.append(("\n" + Messages.ImportReqsSummaryWizardPage_mainScenario + ":\n"));
			for (Step step : uc.getMainScenario().getSteps()) {
				appendStepContent(step, contentValue);
			}			

			contentValue.append(("\n" + Messages.ImportReqsSummaryWizardPage_extensions + ":\n"));
			for (Extension extension : uc.getExtensions()) {
				contentValue.append(extension.getNumber() + extension.getDescription().getContents() + "\n");
				
				for (Step step : extension.getScenario().getSteps()) {
					appendStepContent(step, contentValue);
				}
			}
		}

		content.setText(contentValue.toString());
		// The ID and type have just changed, so the completion state is recomputed.
		verify();
	}

	/**
	 * Works depth-first: it writes the step as indent, number and description, then recurses into
	 * the step's own scenario. So a step with sub-steps 2.1 and 2.2 is followed by both of them
	 * before the next top-level step is written.
	 */
	private void appendStepContent(Step step, StringBuffer contentValue) {
		contentValue.append(step.getIndent() + step.getNumber() + " " + step.getDescription().getContents() + "\n");
		Scenario stepScenario = step.getScenario();
		for (Step subStep : stepScenario.getSteps()) {
			appendStepContent(subStep, contentValue);
		}

	}

	/**
	 * Markers are matched by the name of their parent property. ID and name take the last matching
	 * marker, while description pieces are appended in order with no separator, so the trimmed
	 * texts "First part." and "Second" give "First part.Second". The actor is created against a
	 * placeholder module; performFinish sets the real module.
	 */
	private void buildActor() {
		Module dummyModule = Factory.eINSTANCE.createModule("", "");
		artifact = Factory.eINSTANCE.createActor(dummyModule);
		Actor actor = (Actor) artifact;
		for (TextMarker marker : markers) {
			if (marker.getParent().getName().equals(ImportUtilsProvider.ID)) {
				actor.setId(marker.getText().trim());
			}
			if (marker.getParent().getName().equals(ImportUtilsProvider.NAME)) {
				actor.setName(marker.getText().trim());
			}
			if (marker.getParent().getName().equals(ImportUtilsProvider.DESCRIPTION)) {
				String text = actor.getDescription().getContents() + marker.getText().trim();
				actor.setDescription(TextFactory.eINSTANCE.createAnnotatedText(text));
			}
		}

	}

	/**
	 * Same marker handling as buildActor, applied to a business object.
	 */
	private void buildBusinessObject() {
		Module dummyModule = Factory.eINSTANCE.createModule("", "");
		artifact = Factory.eINSTANCE.createBusinessObject(dummyModule);
		BusinessObject businessObject = (BusinessObject) artifact;
		for (TextMarker marker : markers) {
			if (marker.getParent().getName().equals(ImportUtilsProvider.ID)) {
				businessObject.setId(marker.getText().trim());
			}
			if (marker.getParent().getName().equals(ImportUtilsProvider.NAME)) {
				businessObject.setName(marker.getText().trim());
			}
			if (marker.getParent().getName().equals(ImportUtilsProvider.DESCRIPTION)) {
				String text = businessObject.getDescription().getContents() + marker.getText().trim();
				businessObject.setDescription(TextFactory.eINSTANCE.createAnnotatedText(text));
			}
		}

	}

	/**
	 * Walks the sorted markers once, filling simple fields as buildActor does and turning
	 * prefix/text pairs into steps and extensions. While still in the main scenario, each new step
	 * scans ahead for the extension prefixes that belong to it and registers them by number in
	 * extMapping. After the first extension prefix, each registered number routes the following
	 * steps into that extension's scenario.
	 */
	private void buildUseCase() {
		artifact = Factory.eINSTANCE.createUseCase(null, null);

		UseCase uc = (UseCase) artifact;
		Step lastStep = null;
		ScenariosStack stack = new ScenariosStack();
		// The main scenario sits at the bottom of the stack, so steps go there until a deeper step
		// number pushes a sub-scenario.
		stack.push(uc.getMainScenario());
		
		Map<String, Extension> extMapping = new HashMap<String, Extension>();

		boolean inMainScenario = true;
		int i = 0;
		for (i = 0; i < markers.size(); i++) {
			TextMarker marker = markers.get(i);
			if (marker.getParent().getName().equals(ImportUtilsProvider.ID)) {
				uc.setId(marker.getText().trim());
			}
			if (marker.getParent().getName().equals(ImportUtilsProvider.NAME)) {
				uc.setName(marker.getText().trim());
			}
			if (marker.getParent().getName().equals(ImportUtilsProvider.DESCRIPTION)) {
				String text = uc.getDescription().getContents() + marker.getText().trim();
				uc.setDescription(TextFactory.eINSTANCE.createAnnotatedText(text));
			}
			if (marker.getParent().getName().equals(ImportUtilsProvider.NOTES)) {
				String text = uc.getNotes().getContents() + marker.getText().trim();
				uc.setNotes(TextFactory.eINSTANCE.createAnnotatedText(text));
			}
			// The level name is compared ignoring case. A name that matches none of the three
			// keeps the level as created and leaves the combo selection unchanged, so verify may
			// then report that no level is chosen.
			if (marker.getParent().getName().equals(ImportUtilsProvider.LEVEL)) {
				String levelName = marker.getText().trim();
				Level level = ModelFactory.eINSTANCE.createLevel();

				if (levelName.equalsIgnoreCase(Messages.ImportReqsSummaryWizardPage_business)) {
					levelsCombo.select(0);
					level.setLevel(LevelEnum.BUSINESS_LITERAL);
				}

				else if (levelName.equalsIgnoreCase(Messages.ImportReqsSummaryWizardPage_user)) {
					levelsCombo.select(1);
					level.setLevel(LevelEnum.USER_LITERAL);
				} else if (levelName.equalsIgnoreCase(Messages.ImportReqsSummaryWizardPage_subfunction)) {
					levelsCombo.select(2);
					level.setLevel(LevelEnum.SUBFUNCTION_LITERAL);
				}

				uc.setLevel(level);
			}

			// A step number marker only counts when the next marker holds the step text and some
			// scenario is current; otherwise the marker is passed over.
			if (marker.getParent().getName().equals(ImportUtilsProvider.STEP_PREFIX) && ((i + 1) < markers.size()) && stack.getCurrent() != null) {
				TextMarker nextMarker = markers.get(i + 1);
				if (nextMarker.getParent().getName().equals(ImportUtilsProvider.STEP)) {
					Step thisStep = Factory.eINSTANCE.createStep();
					thisStep.setDescription(TextFactory.eINSTANCE.createAnnotatedText(nextMarker.getText()));

					if (lastStep != null) {
						// a deeper step number nests into the previous step's scenario
						String lastNumber = lastStep.getNumber();
						String thisNumber = marker.text;
						// Depth is the count of dot-separated parts, so "2.1" after "2" pushes the
						// last step's scenario. A shallower number pops one level per missing part,
						// so "3" after "2.1.1" returns to depth one.
						if (thisNumber.split("[.]").length > lastNumber.split("[.]").length) {
							stack.push(lastStep.getScenario());
						} else {
							for (int d = thisNumber.split("[.]").length; d < lastNumber.split("[.]").length; d++) {
								stack.pop();
							}
						}
					} else {
						// When no step has been placed yet, either at the start or right after the
						// first extension prefix, the current scenario's existing steps are
						// dropped so that only imported steps remain.
						stack.getCurrent().getSteps().clear();
					}

					stack.getCurrent().getSteps().add(thisStep);

					lastStep = thisStep;
					// Skips the step text marker that was just consumed; processExtensions starts
					// its scan from this index.
					i++;
					if (inMainScenario) {
						processExtensions(i, thisStep, uc, extMapping);
					}
				}
			}
			
			// The first extension prefix ends the main scenario. The stack is emptied, so until a
			// known extension number pushes its scenario, a step that follows finds no current
			// scenario and is left out.
			if (marker.getParent().getName().equals(ImportUtilsProvider.EXT_PREFIX)) {
				if (inMainScenario) {
					inMainScenario = false;
					stack.clear();
					lastStep = null;
				}
				
				// An extension prefix is paired with the following condition marker, which is then
				// skipped. A number that processExtensions did not register pushes nothing onto
				// the stack.
				if ((i + 1) < markers.size()) {
					TextMarker nextMarker = markers.get(i + 1);
					if (nextMarker.getParent().getName().equals(ImportUtilsProvider.EXTENSION_CONDITION)) {
						Extension extension = extMapping.get(marker.getText().trim());
						if (extension != null) {
							stack.push(extension.getScenario());
						}

						i++;
					}
				}
			}
		}
	}

	/**
	 * Scans from startIndex to the end for extension prefixes numbered as the step's number, a
	 * dot, one non-digit and a dot. For step 3 this accepts "3.a." but not "3.1." or "3.ab.". Each
	 * match followed by a condition marker becomes an extension attached to both the step and the
	 * use case, and is stored under its number for buildUseCase to find. Skipping the condition
	 * marker here does not advance the caller's index.
	 */
	private void processExtensions(int startIndex, Step thisStep, UseCase uc, Map<String, Extension> extMapping) {
		for (int i = startIndex; i < markers.size(); i++) {
			TextMarker marker = markers.get(i);
			if (marker.getParent().getName().equals(ImportUtilsProvider.EXT_PREFIX)) {
				String stepNumber = thisStep.getNumber().trim();
				String extNumber = marker.getText().trim();
				if (extNumber.matches("^" + stepNumber + "[.][\\D][.]$") && (i + 1) < markers.size()) {
					TextMarker nextMarker = markers.get(i + 1);
					if (nextMarker.getParent().getName().equals(ImportUtilsProvider.EXTENSION_CONDITION)) {
						Extension extension = Factory.eINSTANCE.createExtension();
						extension.setDescription(TextFactory.eINSTANCE.createAnnotatedText(nextMarker.getText()));
						thisStep.getExtensions().add(extension);
						uc.getExtensions().add(extension);
						extMapping.put(extNumber, extension);

						i++;
					}
				}
			}
		}
	}

	/**
	 * Checks in order: a use case needs a selected level, then every type needs a non-empty ID.
	 * The first failure shows its message and marks the page incomplete.
	 */
	protected void verify() {
		if (type.equals(ImportUtilsProvider.USE_CASE) && levelsCombo.getText().equals("")) {
			setPageComplete(false);
			setErrorMessage("Please choose the level for the use case");
			return;
		}

		if (id.getText().equals("")) {
			setPageComplete(false);
			setErrorMessage("Please enter the artifact ID");
			return;
		}

		setPageComplete(true);
		setErrorMessage(null);
	}

	/**
	 * The artifact built here is not yet in any model; the wizard attaches it to the chosen module
	 * when the user finishes.
	 */
	public Artifact getArtifact() {
		return artifact;
	}

	public String getType() {
		return type;
	}
}
