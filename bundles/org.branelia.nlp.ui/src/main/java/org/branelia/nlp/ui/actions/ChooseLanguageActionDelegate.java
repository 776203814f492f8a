/*
 * Lets the user pick a natural language for the selected annotated element, then shows that
 * language's icon and name on the action. selectionChanged records the first selected element and
 * its current language. It enables the action only for an AnnotatedElement, and on its first call
 * it saves the action's original icon and tooltip. run opens ChooseLanguageDialog with that
 * language preselected. On OK it stores the choice through LanguagesManager inside a
 * RecordingCommand on the project's editing domain, then refreshes the icon. init must run first,
 * because run needs the window's shell.
 */
package org.branelia.nlp.ui.actions;

import org.eclipse.emf.transaction.RecordingCommand;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.window.Window;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.IWorkbenchWindowActionDelegate;
import org.branelia.model.annotation.AnnotatedElement;
import org.branelia.model.project.UCProject;
import org.branelia.nlp.core.languages.Language;
import org.branelia.nlp.core.languages.LanguagesManager;
import org.branelia.util.ResourceUtils;

public class ChooseLanguageActionDelegate implements IWorkbenchWindowActionDelegate {
    private IWorkbenchWindow window;
    /**
     * Icon and tooltip the action had before any language replaced them, so setIconAndTooltip can
     * fall back to them.
     */
    private ImageDescriptor baseImageDesc = null;
    private String baseTooltip = null;

    protected AnnotatedElement element = null;
    /**
     * Language of element as LanguagesManager reports it; null while no AnnotatedElement is
     * selected.
     */
    protected Language lang = null;

    /**
     * The constructor.
     */
    public ChooseLanguageActionDelegate() {
        super();
    }

    /**
     * The action has been activated. The argument of the method represents the
     * 'real' action sitting in the workbench UI.
     *
     * @see IWorkbenchWindowActionDelegate#run
     */
    public void run(final IAction action) {
        // The dialog starts with the language read at selection time, so the element's current
        // language is highlighted.
        final ChooseLanguageDialog dialog = new ChooseLanguageDialog(window.getShell(),lang);
        if (dialog.open() == Window.OK) {
            UCProject ucproject = ResourceUtils.getUCProjectForEObject(element);
            TransactionalEditingDomain domain = ucproject.getEMFStorage().getEditingDomain();

            // Running the update as a RecordingCommand makes the model change happen in a write
            // transaction of the project's editing domain and puts it on that domain's command
            // stack.
            domain.getCommandStack().execute(new RecordingCommand(domain) {
                @Override
                protected void doExecute() {
                    // A null choice, such as OK with no row selected, leaves the element's
                    // language and the icon unchanged.
                    lang = dialog.getChosenLanguage();
                    if (lang != null) {
                        LanguagesManager manager = LanguagesManager.getInstance();
                        manager.setElementLanguage(element, lang);
                        setIconAndTooltip(action);
                    }
                }
            });

        }
    }

    @Override
    public void selectionChanged(IAction action, ISelection selection) {
        // lang is reset first so that a selection without an AnnotatedElement falls back to the
        // base icon and tooltip below.
        lang = null;
        // Captured only on the first call, before any language icon has been set, so a later call
        // never saves a language icon as the base.
        if (baseImageDesc == null) {
            baseImageDesc = action.getImageDescriptor();
        }
        if (baseTooltip == null) {
            baseTooltip = action.getToolTipText();
        }

        // Stays disabled unless the first selected object is an AnnotatedElement.
        action.setEnabled(false);
        if (selection instanceof IStructuredSelection) {
            IStructuredSelection ss = (IStructuredSelection) selection;
            Object selObj = ss.getFirstElement();
            if (selObj instanceof AnnotatedElement) {
                element = (AnnotatedElement) selObj;
                lang = LanguagesManager.getInstance().getLanguage(element);
                action.setEnabled(true);
            }
        }

        setIconAndTooltip(action);
    }

    /**
     * Shows the language's icon and name when the language has an icon; with no language, or a
     * language without an icon, the saved base values come back.
     */
    private void setIconAndTooltip(IAction action) {
        if (lang != null &&
                lang.getImageDescriptor() != null) {
            action.setImageDescriptor(lang.getImageDescriptor());
            action.setToolTipText(lang.getName());
        } else {
            action.setImageDescriptor(baseImageDesc);
            action.setToolTipText(baseTooltip);
        }
    }

    @Override
    public void dispose() {
    }

    @Override
    public void init(IWorkbenchWindow window) {
        this.window = window;
    }
}
