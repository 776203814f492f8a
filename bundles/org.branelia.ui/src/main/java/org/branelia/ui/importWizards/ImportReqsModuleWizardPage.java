/*
 * Lets the user pick the module of a requirements project that will receive the imported artifact.
 * The project comes from the first element of the wizard selection. The tree shows that project's
 * main module and its nested modules. The page is complete only when a module is chosen and that
 * module does not already hold an artifact with the same id as the summary page's artifact. verify
 * runs on every tree selection change and on every repaint of the page.
 */
package org.branelia.ui.importWizards;

import org.eclipse.emf.edit.provider.ComposedAdapterFactory;
import org.eclipse.emf.edit.ui.provider.AdapterFactoryLabelProvider;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.PaintEvent;
import org.eclipse.swt.events.PaintListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.branelia.model.Artifact;
import org.branelia.model.RequirementSpecification;
import org.branelia.model.module.Module;
import org.branelia.model.module.provider.ModuleItemProviderAdapterFactory;
import org.branelia.model.project.UCProject;
import org.branelia.util.ResourceUtils;

public class ImportReqsModuleWizardPage extends WizardPage {

    protected UCProject project = null;
    protected Module module = null;
    protected TreeViewer viewer = null;
    protected ComposedAdapterFactory adapterFactory;
    /**
     * Supplies the artifact whose id verify checks against the chosen module.
     */
    protected ImportReqsSummaryWizardPage summaryPage;
    
    /**
     * When the first selected element is itself a Module, it becomes the target at once. The tree
     * selection is not set to match. The page starts incomplete until verify accepts a module.
     */
    protected ImportReqsModuleWizardPage(String pageName, IStructuredSelection selection, 
                                         ImportReqsSummaryWizardPage summaryPage) {
        super(pageName);
        this.summaryPage = summaryPage;
        setPageComplete(false);
        setTitle(pageName);
        setDescription(Messages.ImportReqsModuleWizardPage_description);
        
        if(!selection.isEmpty()) {
            project = ResourceUtils.getUCProjectForObject(selection.getFirstElement());
            if(selection.getFirstElement() instanceof Module) {
                module = (Module) selection.getFirstElement();
            }
        }
        
        // Combines the globally registered adapter factories with the module one; the tree's
        // labels and icons come from it.
        adapterFactory = new ComposedAdapterFactory(
                ComposedAdapterFactory.Descriptor.Registry.INSTANCE);
                adapterFactory.addAdapterFactory(new ModuleItemProviderAdapterFactory());
    }
    
    public void createControl(Composite parent) {
        // Create main area
        Composite mainArea = new Composite(parent, SWT.NONE);
        setControl(mainArea);
        
            // layout
        GridData layoutData = new GridData(GridData.FILL_HORIZONTAL);
        mainArea.setLayoutData(layoutData);
        GridLayout mainAreaLayout = new GridLayout();
        // Three columns: the label sits in the first and the tree spans the other two.
        mainAreaLayout.numColumns = 3;
        mainAreaLayout.makeColumnsEqualWidth = false;
        mainAreaLayout.marginWidth = 0;
        mainAreaLayout.marginHeight = 0;
        mainArea.setLayout(mainAreaLayout);
        
            // module selection
        final Label moduleLabel = new Label(mainArea, SWT.BEGINNING);
        moduleLabel.setText(Messages.ImportReqsModuleWizardPage_module);
        layoutData = new GridData(GridData.VERTICAL_ALIGN_BEGINNING);
        moduleLabel.setLayoutData(layoutData);
        
        viewer = new TreeViewer(mainArea, SWT.MULTI | SWT.H_SCROLL | SWT.V_SCROLL | SWT.BORDER);
        viewer.setUseHashlookup(true);
        layoutData = new GridData(GridData.FILL_BOTH);
        layoutData.horizontalSpan = 2;
        viewer.getControl().setLayoutData(layoutData);
        
        viewer.setContentProvider(new ITreeContentProvider() {
            @Override
            public void dispose() { }
            public void inputChanged(Viewer viewer, Object oldInput, Object newInput) { }
            
            @Override
            public Object[] getChildren(Object parentElement) {
                if(parentElement instanceof Module) {
                    Module module = (Module) parentElement;
                    return module.getModules().toArray();
                }
                return null;
            }
            @Override
            public Object getParent(Object element) {
                if(element instanceof Module) {
                    Module module = (Module) element;
                    return module.eContainer();
                }
                return null;
            }
            @Override
            public boolean hasChildren(Object element) {
                if(element instanceof Module) {
                    Module module = (Module) element;
                    return !module.getModules().isEmpty();
                }
                return false;
            }
            @Override
            public Object[] getElements(Object inputElement) {
                if(inputElement instanceof UCProject) {
                    UCProject project = (UCProject) inputElement;
                    // The tree has a single root, the main module of the project's requirement
                    // specification.
                    Object [] modules = {project.getProject().getRequirementSpecification()
                            .getModuleMain()};
                    return modules; 
                }
                // With no project, which happens when the selection was empty, the tree is empty.
                return new Object[0];
            }
            
        });
        viewer.setLabelProvider(new AdapterFactoryLabelProvider(adapterFactory));
        
        viewer.setInput(project);
        viewer.addSelectionChangedListener(new ISelectionChangedListener() {
            @Override
            public void selectionChanged(SelectionChangedEvent event) {
                if(event.getSelection() instanceof IStructuredSelection) {
                    IStructuredSelection selection = (IStructuredSelection) event.getSelection();
                    // The tree only holds modules, so the cast holds. When the selection is
                    // cleared the first element is null, which makes module null and the page
                    // incomplete.
                    module = (Module) selection.getFirstElement();
                    verify();
                }
            }
        });
        
        // Running verify on each paint checks a module preset from the wizard selection once the
        // page is shown, even though no selection event has fired.
        mainArea.addPaintListener(new PaintListener() {
            @Override
            public void paintControl(PaintEvent e) {
                verify();
            }
        });
    }

    /**
     * If the module has no artifact with the summary artifact's id, the error is cleared and the
     * page completes. If it has one, an error is shown and the page stays incomplete. With no
     * module the page is incomplete and any earlier error message stays as it was.
     */
    protected void verify() {
        Artifact artifact = summaryPage.getArtifact();
        if(module != null) {
            // don't let the user finish if the chosen module already contains 
            // an artifact with the id of the one to be imported.
            if(module.getArtifactById(artifact.getId()) == null) {
                setErrorMessage(null);
                setPageComplete(true);
            } else {
                setErrorMessage(Messages.ImportReqsModuleWizardPage_artifactExists);
                setPageComplete(false);
            }
        } else {
            setPageComplete(false);
        }
    }
    
    public Module getModule() {
        return module;
    }
    
    /**
     * Returns null when no project was found from the selection.
     */
    public RequirementSpecification getRequirementsSpecification() {
        if(project != null) {
            return project.getProject().getRequirementSpecification();
        } else {
            return null;
        }
    }
    
    public UCProject getProject() {
        return project;
    }
}
