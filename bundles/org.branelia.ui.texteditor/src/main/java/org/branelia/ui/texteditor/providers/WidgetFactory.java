/*
 * Builds the editor's widgets for model features and fixed label texts, and wires in their key and
 * mouse handlers. The first createWidget picks a factory method from the container's EMF package,
 * classifier ID and feature ID; it returns null when nothing matches. The label overload caches
 * one StaticLabel per distinct text and styles it by pattern. The volatile overload maps feature
 * IDs 0 to 5 to icons, placeholders or coloured labels. Handlers change the model through
 * RecordingCommand or SetCommand on a command stack, then tell the editor where to put the
 * selection.
 */
package org.branelia.ui.texteditor.providers;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.edit.command.SetCommand;
import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.emf.transaction.RecordingCommand;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.jface.text.IDocument;
import org.eclipse.jface.text.TextAttribute;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.FontData;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.RGB;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.statushandlers.StatusManager;
import org.cyvaria.emf.utils.ContentIndependentHashedString;
import org.cyvaria.emf.utils.StructuralFeatureInstance;
import org.cyvaria.emf.widgets.EMFEnumComboBoxWidget;
import org.cyvaria.emf.widgets.EMFTextEdit;
import org.cyvaria.emf.widgets.EMFWordWrapWidget;
import org.branelia.model.Artifact;
import org.branelia.model.Factory;
import org.branelia.model.ModelPackage;
import org.branelia.model.actor.Actor;
import org.branelia.model.actor.ActorPackage;
import org.branelia.model.businessobject.BusinessObjectPackage;
import org.branelia.model.module.ModulePackage;
import org.branelia.model.project.UCProject;
import org.branelia.model.text.AnnotatedText;
import org.branelia.model.text.TextPackage;
import org.branelia.model.usecase.Extension;
import org.branelia.model.usecase.Scenario;
import org.branelia.model.usecase.Step;
import org.branelia.model.usecase.UseCase;
import org.branelia.model.usecase.UsecasePackage;
import org.branelia.screens.ui.ScreenSelectionDialog;
import org.branelia.ui.texteditor.commands.AddExtensionCommand;
import org.branelia.ui.texteditor.editor.AnnotatedTextFontProvider;
import org.branelia.ui.texteditor.processors.ExtensionDeleteProcessor;
import org.branelia.ui.texteditor.processors.ExtensionStepsSelectionButtonProcessor;
import org.branelia.ui.texteditor.processors.StepDeleteProcessor;
import org.branelia.util.ResourceUtils;

import texteditor.spike1.editor.CustomFontTextAttribute;
import texteditor.spike1.editor.abstractionlayer.VolatileFeatureInstance;
import texteditor.spike1.editor.extensions.IMouseButtonProcessor;
import texteditor.spike1.editor.extensions.SelectionCommand;
import texteditor.spike1.editor.extensions.SelectionModifyingNewlineProcessor;
import texteditor.spike1.editor.extensions.SelectionModifyingTabProcessor;
import texteditor.spike1.editor.widgets.AbstractVisualComponent;
import texteditor.spike1.editor.widgets.ComboBoxWidget;
import texteditor.spike1.editor.widgets.ControlWidget;
import texteditor.spike1.editor.widgets.IWidget;
import texteditor.spike1.editor.widgets.ImageWidget;
import texteditor.spike1.editor.widgets.StaticLabel;
import texteditor.spike1.editor.widgets.TwoStateWidget;
import texteditor.spike1.editor.widgets.Widget;
import texteditor.spike1.notification.EventGenerator;
import texteditor.spike1.notification.IModelChangeListener;

public class WidgetFactory {

	/**
	 * Label widgets keyed by their text. The map is static and nothing shown removes entries, so
	 * one widget instance serves every later request for the same text.
	 */
	private static Map<String, Widget> cache = new HashMap<String, Widget>();

	/**
	 * Exact texts that get the H2 font in the label overload of createWidget.
	 */
	private static String[] keywordLabels = { "Notes:", "Description:",
			"Main Scenario:", "Extensions:" };

	/**
	 * Exact texts that get the H1 font in the label overload of createWidget, unless a later rule
	 * there overrides it.
	 */
	private static String[] idHeader = { "Use case: #", "Module: #", "Actor: #",
			"Business object: #" };

	/**
	 * Dispatches on the package of the feature's container first, then on classifier and feature.
	 * Any feature of a business object, actor or module gets the ID widget. An unmatched
	 * combination falls through to null.
	 */
	public static IWidget createWidget(StructuralFeatureInstance element,
			EditingDomain domain) {
		// Without a container there is no EClass to dispatch on, so the caller gets null, the same
		// as for an unmatched feature.
		if (element.getContainer() == null) {
			System.out.println("is null");
			return null;
		}

		EClass eclass = element.getContainer().eClass();
		Object elementPackage = eclass.getEPackage();
		if (elementPackage instanceof UsecasePackage) {
			if (eclass.getClassifierID() == UsecasePackage.USE_CASE) {
				if (element.getFeatureID() == UsecasePackage.USE_CASE__ID) {
					return createWidgetId(element, domain);
				} else if (element.getFeatureID() == UsecasePackage.USE_CASE__MAIN_ACTOR) {
					return createWidgetMainActor(element, domain);
				}
			} else if (eclass.getClassifierID() == UsecasePackage.STEP) {
				switch (element.getFeatureID()) {
				case UsecasePackage.STEP__EXTENSIONS:
					return createWidgetAddExtensionButton(element, domain);
				case UsecasePackage.STEP__SCREEN:
					return createWidgetUseCaseScreen(element, domain);
				}
			}
		} else if (elementPackage instanceof BusinessObjectPackage) {
			return createWidgetId(element, domain);
		} else if (elementPackage instanceof ActorPackage) {
			return createWidgetId(element, domain);
		} else if (elementPackage instanceof ModulePackage) {
			return createWidgetId(element, domain);
		} else if (elementPackage instanceof ModelPackage) {
			switch (element.getFeatureID()) {
			case ModelPackage.LEVEL__LEVEL:
				return createWidgetUseCaseLevel(element, domain);
			}

		} else if (elementPackage instanceof TextPackage) {
			// For text contents, the order of the checks matters: a step's text is tested before
			// the container's container, and an Extension container wins over an Artifact
			// container.
			if (element.getFeatureID() == TextPackage.ANNOTATED_TEXT__CONTENTS) {
				if (element.getParent() instanceof Step) {
					return createWidgetStepContents(element, domain);
				} else if (element.getContainer().eContainer() instanceof Extension) {
					return createWidgetExtensionContents(element, domain);
				} else if (element.getContainer().eContainer() instanceof Artifact) {
					return createWidgetName(element, domain);
				} else {
					EMFWordWrapWidget widget = createWidgetAnnotatedText(
							element, domain);
					// Free text whose parent is an Extension keeps the word-wrap widget but is
					// drawn in the extension colour.
					if (element.getParent() instanceof Extension) {
						widget.setDefaultTextAttribute(getTextAttrs(
								FontAndColorProvider.NORMAL,
								FontAndColorProvider.EXTENSION_COLOR));
					}
					return widget;
				}
			}
		}
		return null;
	}

	private static IWidget createWidgetAddExtensionButton(
			StructuralFeatureInstance element, final EditingDomain domain) {
		IWidget widget = new ImageWidget(element) {
			@Override
			public Image getImage() {
				return FontAndColorProvider
				.getImage("icons/ext7r_16x16.gif");
			}
		};
		widget.addExtensionProvider("MouseButtonProcessor",
				new IMouseButtonProcessor() {

					@Override
					public boolean process(final IDocument document,
							Object element, int eventType, int button) {
						// Only a press of button 1 adds an extension; every event returns
						// false, so it is not consumed here.
						if (eventType == MouseDown && button == 1) {
							StructuralFeatureInstance sfi = (StructuralFeatureInstance) element;
							final Step step = (Step) sfi.getContainer();
							// The domain comes from the step's resource set, not from the
							// parameter, and is cast because AddExtensionCommand takes a
							// transactional domain.
							final EditingDomain editingDomain = TransactionalEditingDomain.Factory.INSTANCE
									.getEditingDomain(step.eResource()
											.getResourceSet());
							AddExtensionCommand newExtensionCommand = new AddExtensionCommand(
									(TransactionalEditingDomain) editingDomain,
									step);
							editingDomain.getCommandStack().execute(
									newExtensionCommand);
						}
						return false;
					}
				});
		return widget;
	}

	private static IWidget createWidgetUseCaseScreen(
			StructuralFeatureInstance element, final EditingDomain domain) {
		// The icon is recomputed from the current screen value on each draw, so it switches to the
		// enabled icon once a screen is set.
		IWidget widget = new ImageWidget(element) {
			@Override
			public Image getImage() {
				StructuralFeatureInstance sfi = (StructuralFeatureInstance) modelElement;
				String icon;
				if (sfi.get() == null) {
					icon = "icons/window_icon_disabled.gif";
				} else {
					icon = "icons/window_icon.gif";
				}
				return FontAndColorProvider.getImage(icon);
			}
		};
		widget.addExtensionProvider(
				"MouseButtonProcessor",
				new IMouseButtonProcessor() {

					@Override
					public boolean process(IDocument document,
							Object element, int eventType, int button) {
						// Only a button-1 press on a step without a screen opens the chooser;
						// clicking when a screen is already set does nothing.
						if (eventType == MouseDown && button == 1) {
							StructuralFeatureInstance sfi = (StructuralFeatureInstance) element;
							if (sfi.get() == null) {
								final Step step = (Step) sfi.getContainer();
								final UCProject project = ResourceUtils
										.getUCProjectForEObject(step);
								Shell shell = PlatformUI.getWorkbench()
										.getActiveWorkbenchWindow().getShell();
								ScreenSelectionDialog dialog = null;
								// If building the dialog throws, the error is logged and shown in
								// a blocking dialog, and dialog stays null.
								try {
									dialog = new ScreenSelectionDialog(shell,
											project);
								} catch (Exception e) {
									StatusManager
											.getManager()
											.handle(new Status(
													IStatus.ERROR,
													"org.branelia.ui.texteditor",
													e.getMessage(), e),
													StatusManager.LOG
															| StatusManager.BLOCK);
								}
								final ScreenSelectionDialog finalDialog = dialog;
								// A null dialog or a cancel leaves the model untouched.
								if (finalDialog != null && finalDialog.open() == Window.OK) {
									EditingDomain domain = TransactionalEditingDomain.Factory.INSTANCE
											.getEditingDomain(step.eResource()
													.getResourceSet());
									domain.getCommandStack()
											.execute(
													new RecordingCommand(
															(TransactionalEditingDomain) domain) {
														@Override
														public void doExecute() {
															step.setScreen(finalDialog
																	.getResult());
														}
													});
									// The change event is fired after the command has run, so
									// listeners see the new screen.
									EventGenerator.getInstance().fireEvent(
											step,
											IModelChangeListener.OBJECT_CHANGED);
								}
							}
						}
						// Returns true for every event, including presses of other buttons.
						return true;
					}
				});
		return widget;
	}

	private static IWidget createWidgetUseCaseLevel(
			StructuralFeatureInstance element, EditingDomain domain) {

		// The text edit and the enum combo share the same feature; TwoStateWidget holds both.
		AbstractVisualComponent textedit = new EMFTextEdit(element, domain);
		textedit.setDefaultTextAttribute(getTextAttrs(FontAndColorProvider.NORMAL));
		ControlWidget combo = new EMFEnumComboBoxWidget(element, domain) {
			// Level objects are shared by the use cases of a level: the use case is moved to the
			// specification's level of that name instead of renaming its level. It is moved in one
			// set (a SetCommand first removes it from its old level, and the use case without a
			// level would be laid out anew, the caret sent to the start of the text).
			public void setText(String text) {
				UseCase uc = (UseCase) element.getParent();
				// No command runs when the chosen name matches the use case's current level or
				// matches no level of the specification.
				for (org.branelia.model.Level level : ResourceUtils.getUCProjectForEObject(uc).getProject().getRequirementSpecification().getLevels()) {
					if (level.getLevel().getName().equals(text) && level != uc.getLevel()) {
						domain.getCommandStack().execute(new RecordingCommand((TransactionalEditingDomain) domain) {
							protected void doExecute() {
								uc.setLevel(level);
							}
						});
					}
				}
			}
		};
		return new TwoStateWidget(element, combo, textedit);
	}

	/**
	 * Black foreground with a null background and SWT.NORMAL style; only the font varies between
	 * callers.
	 */
	private static CustomFontTextAttribute getTextAttrs(FontData font) {
		Color fgColor = FontAndColorProvider.getColor(FontAndColorProvider.BLACK);
		Color bgColor = null;
		return new CustomFontTextAttribute(fgColor, bgColor, SWT.NORMAL,
				FontAndColorProvider.getFont(font));
	}
	
	/**
	 * Same as the single-argument form but with a caller-given foreground colour.
	 */
	private static CustomFontTextAttribute getTextAttrs(FontData font, RGB color) {
		Color fgColor = FontAndColorProvider.getColor(color);
		Color bgColor = null;
		return new CustomFontTextAttribute(fgColor, bgColor, SWT.NORMAL,
				FontAndColorProvider.getFont(font));
	}

	/**
	 * Artifact names are drawn in the H1 font; the font provider can still override parts of the
	 * annotated text.
	 */
	private static IWidget createWidgetName(StructuralFeatureInstance element,
			EditingDomain domain) {
		Widget widget = new EMFWordWrapWidget(element, 60, 0, domain);
		widget.setDefaultTextAttribute(getTextAttrs(FontAndColorProvider.H1));
		widget.addExtensionProvider(
				"FontProvider",
				new AnnotatedTextFontProvider(widget));
		return widget;
	}

	/**
	 * IDs are plain text edits in bold H1.
	 */
	private static IWidget createWidgetId(StructuralFeatureInstance element,
			EditingDomain domain) {
		Widget widget = new EMFTextEdit(element, domain);

		widget.setDefaultTextAttribute(getTextAttrs(FontAndColorProvider.H1_BOLD));

		return widget;
	}

	private static IWidget createWidgetMainActor(
			StructuralFeatureInstance element, EditingDomain domain) {
		AbstractVisualComponent textedit = new EMFTextEdit(element, domain) {
			@Override
			public String getText() {
				// Shows the main actor as "moduleId:name", the same label format the combo lists,
				// so the two states of TwoStateWidget match. An unset actor shows an empty string.
				StructuralFeatureInstance instance = (StructuralFeatureInstance) getAssociatedObject();
				Actor actor = (Actor) instance.get();
				String text = "";
				if (actor != null) {
					text = actor.getModule().getId() + ":"
							+ actor.getName().getContents();
				}
				return text;
			}
		};
		textedit.setDefaultTextAttribute(getTextAttrs(FontAndColorProvider.NORMAL));
		ControlWidget combo = new ComboBoxWidget(element) {

			@Override
			public List<String> getComboOptions() {
				// Options are rebuilt from the project's actors on each call. The empty entry lets
				// the user clear the actor.
				List<Actor> actors = ResourceUtils.getUCProjectForEObject(
						element.getContainer()).getProject().getAllActors();
				final List<String> result = new ArrayList<String>();
				result.add("");
				for (Actor actor : actors) {
					result.add(actor.getModule().getId() + ":"
							+ actor.getName().getContents());
				}
				// Sorts with the default-locale Collator. The empty string sorts before any
				// non-empty label, which keeps it at index 0.
				Collections.sort(result, new Comparator<String>() {
					public int compare(String o1, String o2) {
						return Collator.getInstance().compare(o1, o2);
					}
				});
				return result;
			}

			@Override
			public int getSelection() {
				List<Actor> actors = ResourceUtils.getUCProjectForEObject(
						element.getContainer()).getProject().getAllActors();
				StructuralFeatureInstance inst = (StructuralFeatureInstance) getAssociatedObject();
				UseCase uc = (UseCase) inst.getContainer();
				int idx = 0;
				// Index 0 is the empty entry. With a main actor set, the result is that actor's
				// index among the options, or 0 when it is not among them.
				if (uc.getMainActor() != null) {
					// Worked example: options ["", "M1:Clerk", "M2:Admin"] with main actor Admin
					// in module M2 gives index 2. A label not among the options gives indexOf -1,
					// which max turns into 0.
					idx = Math.max(0, getComboOptions().indexOf(uc.getMainActor().getModule().getId() + ":" + uc.getMainActor().getName().getContents()));
				}
				return idx;
			}

			@Override
			public void setText(String text) {
				List<Actor> actors = ResourceUtils.getUCProjectForEObject(
						element.getContainer()).getProject().getAllActors();
				StructuralFeatureInstance inst = (StructuralFeatureInstance) getAssociatedObject();
				UseCase uc = (UseCase) inst.getContainer();
				Actor actor = null;
				// The first actor whose label equals the text wins, so with duplicate labels the
				// earlier actor in getAllActors order is chosen.
				for (Actor actorIt : actors) {
					String actorItText = actorIt.getModule().getId() + ":"
							+ actorIt.getName().getContents();
					if (actorItText.equals(text)) {
						actor = actorIt;
						break;
					}
				}
				// Uses the domain passed to the factory, not one looked up from the resource set.
				if (actor != null) {
					domain.getCommandStack()
							.execute(
									SetCommand.create(domain,
											inst.getContainer(),
											inst.getStructuralFeature(), actor));
				} else {
					// The empty entry or any unmatched text clears the actor. No command is queued
					// when it is already null, so the stack gets no empty change.
					if (uc.getMainActor() != null) {
						domain.getCommandStack().execute(
								SetCommand.create(domain, inst.getContainer(),
										inst.getStructuralFeature(), null));
					}
				}
			}
		};
		return new TwoStateWidget(element, combo, textedit);
	}

	private static IWidget createWidgetExtensionContents(
			StructuralFeatureInstance element, EditingDomain domain) {
		EMFTextEdit widget = new EMFTextEdit(element, domain);
		widget.setDefaultTextAttribute(getTextAttrs(FontAndColorProvider.NORMAL));

		// Deletion inside an extension's text goes to ExtensionDeleteProcessor.
		widget.addExtensionProvider("DeleteProcessor",
				new ExtensionDeleteProcessor());
		// Returning true marks the newline as handled, so extension text stays on one line.
		widget.addExtensionProvider("NewlineProcessor",
				new SelectionModifyingNewlineProcessor() {
					@Override
					public boolean process(IDocument document, Object object,
							int widgetOffset) {
						// newlines are consumed without doing anything
						return true;
					}
				});
		widget.addExtensionProvider(
				"FontProvider",
				new AnnotatedTextFontProvider(widget));
		return widget;
	}

	private static EMFWordWrapWidget createWidgetAnnotatedText(
			StructuralFeatureInstance element, EditingDomain domain) {
		// Generic annotated text gets the same word-wrap widget as names, but in the normal font.
		EMFWordWrapWidget wordWrapWidget = new EMFWordWrapWidget(element, 60, 0, domain);

		wordWrapWidget
				.setDefaultTextAttribute(getTextAttrs(FontAndColorProvider.NORMAL));

		wordWrapWidget.addExtensionProvider(
				"FontProvider",
				new AnnotatedTextFontProvider(wordWrapWidget));

		return wordWrapWidget;
	}

	/**
	 * Returns the cached widget when the text was seen before; the style rules below then run only
	 * once per text.
	 */
	public static IWidget createWidget(ContentIndependentHashedString element) {
		if (cache.containsKey(element.toString())) {
			return cache.get(element.toString());
		}

		List<String> keywords = Arrays.asList(keywordLabels);
		List<String> idHeaderList = Arrays.asList(idHeader);
		Widget widget = new StaticLabel(element);
		String elementStr = element.toString();
		// The rules run in order and each later match replaces the attribute. For example, "\t-
		// Level: " first gets NORMAL_BOLD, then H1 because it ends with ": ". "Notes:" gets H2 and
		// keeps it, since it does not end with a space.
		if (keywords.contains(elementStr)) {
			widget.setDefaultTextAttribute(getTextAttrs(FontAndColorProvider.H2));
		}else if (idHeaderList.contains(elementStr)) {
			widget.setDefaultTextAttribute(getTextAttrs(FontAndColorProvider.H1));
		}

		// Bracketed texts get H2 in the STRANGE colour, overriding a keyword or header match.
		if (elementStr.startsWith("[")) {
			widget.setDefaultTextAttribute(getTextAttrs(FontAndColorProvider.H2, FontAndColorProvider.STRANGE));
		}

		if (elementStr.startsWith("\t- Level:")) {
			widget.setDefaultTextAttribute(getTextAttrs(FontAndColorProvider.NORMAL_BOLD));
		}
		if (elementStr.startsWith("\t- Main Actor:")) {
			widget.setDefaultTextAttribute(getTextAttrs(FontAndColorProvider.NORMAL_BOLD));
		}
		if (elementStr.endsWith(": ")) {
			widget.setDefaultTextAttribute(getTextAttrs(FontAndColorProvider.H1));
			
		}

		// Stored under toString(), the same key used by the lookup above.
		cache.put(element.toString(), widget);

		return widget;
	}

	public static IWidget createWidgetStepContents(
			StructuralFeatureInstance element, final EditingDomain domain) {

		Widget widget = new EMFTextEdit(element, domain);
		// TODO add fine granularity for font provider depending on the step
		// contents - an annotated text widget inside, if there is
		widget.addExtensionProvider(
				"FontProvider",
				new AnnotatedTextFontProvider(widget));
		widget.addExtensionProvider("DeleteProcessor",
				new StepDeleteProcessor());
		// Enter inserts a new empty step directly after this one in the same scenario. For
		// example, the step at index 2 gets the new step at index 3. The caret then moves to
		// offset 0 of the new step's description.
		widget.addExtensionProvider("NewlineProcessor",
				new SelectionModifyingNewlineProcessor() {
					@Override
					public boolean process(IDocument document, Object object,
							int widgetOffset) {
						StructuralFeatureInstance inst = (StructuralFeatureInstance) object;
						AnnotatedText text = (AnnotatedText) inst.getContainer();
						Step step = (Step) text.eContainer();
						final Scenario scenario = (Scenario) step.eContainer();
						// The insert index is taken before the command runs, from the step's
						// current position.
						final int index = scenario.getSteps().indexOf(step) + 1;
						final Step newStep = Factory.eINSTANCE.createStep();
						domain.getCommandStack().execute(
								new RecordingCommand(
										(TransactionalEditingDomain) domain) {
									@Override
									protected void doExecute() {
										scenario.getSteps().add(index, newStep);
									}
								});
						// The selection is requested after the command has run, so the new step
						// already exists in the scenario.
						setSelectionCommand(new SelectionCommand(
								new StructuralFeatureInstance(TextPackage.ANNOTATED_TEXT__CONTENTS, newStep
										.getDescription(), newStep), SelectionCommand.RELATIVE_TO_OBJECT, 0, 0));
						return true;
					}
				});
		widget.addExtensionProvider("TabProcessor",
				new SelectionModifyingTabProcessor() {
					@Override
					public boolean shiftLeft(IDocument document,
							Object object, int widgetOffset) {
						// Shift+Tab moves a nested step out one level. It is placed right after
						// the step that owns its scenario, in that step's scenario.
						StructuralFeatureInstance instance = (StructuralFeatureInstance) object;
						final Step step = (Step) instance.getParent();
						// When the step cannot shift, the key is still consumed and nothing
						// changes.
						if (!step.canShift(false)) {
							return true;
						}
						domain.getCommandStack().execute(
								new RecordingCommand(
										(TransactionalEditingDomain) domain) {
									@Override
									protected void doExecute() {
										// The parent step is found before the step is removed,
										// because removal detaches it from its container.
										Step parentStep = (Step) step
												.eContainer().eContainer();
										((Scenario) step.eContainer()).getSteps().remove(
												step);
										Scenario parentScenario = (Scenario) parentStep.eContainer();
										parentScenario.getSteps().add(
												parentScenario.getSteps().indexOf(parentStep) + 1, step);
									}
								});
						// The caret keeps its offset within the moved step's description.
						setSelectionCommand(new SelectionCommand(
								new StructuralFeatureInstance(TextPackage.ANNOTATED_TEXT__CONTENTS, step
										.getDescription(), step), SelectionCommand.RELATIVE_TO_OBJECT,
								widgetOffset));
						return true;
					}

					@Override
					public boolean shiftRight(IDocument document,
							Object object, int widgetOffset) {
						// Tab moves the step into the sub-scenario of the step before it and
						// appends it at the end there.
						StructuralFeatureInstance instance = (StructuralFeatureInstance) object;
						final Step step = (Step) instance.getParent();
						if (!step.canShift(true)) {
							return true;
						}
						domain.getCommandStack().execute(
								new RecordingCommand(
										(TransactionalEditingDomain) domain) {
									@Override
									protected void doExecute() {
										Scenario parentScenario = (Scenario) step
												.eContainer();
										// Worked example: scenario [A, B, C], shifting B.
										// currentIndex is 1, removal leaves [A, C], get(0) is A,
										// and B is appended to A's scenario. The index is read
										// before removal; after removal, currentIndex - 1 still
										// names the preceding step.
										int currentIndex = parentScenario.getSteps().indexOf(step);
										parentScenario.getSteps().remove(step);
										Step prevStep = parentScenario.getSteps().get(currentIndex - 1);
										prevStep.getScenario().getSteps().add(
												step);
									}
								});
						setSelectionCommand(new SelectionCommand(
								new StructuralFeatureInstance(TextPackage.ANNOTATED_TEXT__CONTENTS, step
										.getDescription(), step), SelectionCommand.RELATIVE_TO_OBJECT,
								widgetOffset));
						return true;
					}
				});

		// The normal font is set after the processors are registered; the font provider can still
		// restyle parts of the contents.
		widget
				.setDefaultTextAttribute(getTextAttrs(FontAndColorProvider.NORMAL));

		return widget;
	}

	/**
	 * Feature ID 5 gets the clickable reassign icon, and IDs 1 to 3 get a plain Widget. ID 0 gives
	 * a gray label and ID 4 a brown one; any other ID gives an unstyled StaticLabel.
	 */
	public static IWidget createWidget(VolatileFeatureInstance element) {
		if (element.getFeatureId() == 5)
			return getExtensionReassignIcon(element);

		switch (element.getFeatureId()) {
		case 1:
		case 2:
		case 3: {
			return new Widget(element);
		}
		}

		Widget widget = new StaticLabel(element);
		if (element instanceof VolatileFeatureInstance) {
			VolatileFeatureInstance volatileInstance = (VolatileFeatureInstance) element;
			if (volatileInstance.getFeatureId() == 0) {
				Color fgColor = FontAndColorProvider
						.getColor(FontAndColorProvider.NUMBERGRAY);
				Color bgColor = null;
				TextAttribute attrs = new TextAttribute(fgColor, bgColor,
						SWT.NORMAL);
				widget.setDefaultTextAttribute(attrs);
			} else if (volatileInstance.getFeatureId() == 4) {
				Color fgColor = FontAndColorProvider
					.getColor(FontAndColorProvider.BROWN);
				Color bgColor = null;
				TextAttribute attrs = new TextAttribute(fgColor, bgColor,
					SWT.NORMAL);
				widget.setDefaultTextAttribute(attrs);
				return widget;
			}
		}
				
		return widget;
	}

	/**
	 * Arrow icon whose clicks are handled by ExtensionStepsSelectionButtonProcessor, which is
	 * given the same element.
	 */
	private static IWidget getExtensionReassignIcon(
			VolatileFeatureInstance element) {
		IWidget widget = new ImageWidget(element) {
			@Override
			public Image getImage() {
				return FontAndColorProvider
						.getImage("icons/icon-arrows.gif");
			}
		};

		IMouseButtonProcessor mouseButtonActionProcessor = new ExtensionStepsSelectionButtonProcessor(
				element);
		widget.addExtensionProvider("MouseButtonProcessor",
				mouseButtonActionProcessor);
		return widget;
	}
}
