package org.branelia.mockup.generator;

import java.net.URL;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

import org.eclipse.core.resources.IContainer;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.Path;
import org.eclipse.emf.common.util.EList;
import org.eclipse.ui.statushandlers.StatusManager;
import org.branelia.mockup.IMockupNode;
import org.branelia.mockup.activator.Activator;
import org.branelia.model.Artifact;
import org.branelia.model.Project;
import org.branelia.model.actor.Actor;
import org.branelia.model.businessobject.BusinessObject;
import org.branelia.model.project.UCProject;
import org.branelia.model.usecase.UseCase;
import org.branelia.util.ResourceUtils;

public class MockupGenerator 
{
	
	
	public static final String USECASE_TEMPLATE_EXTENSION = "uct";
	public static final String PROJECT_TEMPLATE_EXTENSION = "prt";
	public static final String ACTOR_TEMPLATE_EXTENSION = "act";
	public static final String BO_TEMPLATE_EXTENSION = "bot";

	
	public static final String MOCKUP_TEMPLATE_LOCATION = "templates/MockUp";
	
	private GeneratorEngine engine;
	private GeneratorOperationBatcher operationBatcher;
	private IFolder destinationFolder;
	private UCProject ucProject;
	
	/**
	 * Constructor
	 * 
	 * @param ucProject project to generate the mockup for
	 */
	public MockupGenerator(UCProject ucProject) 
	{	
		
		this.ucProject = ucProject;
		// The destination is the MockUp folder named in IMockupNode, inside the UC project.
		destinationFolder = ucProject.getFolder(IMockupNode.MOCK_UP_FOLDER_NAME);
		setOperationBatcher(new GeneratorOperationBatcher(destinationFolder));
	}	
	
	public void exportProject(Project project) 	throws Exception {
		
		// Clean the mockup folder and copy the project template
		try {			
			// The template files are copied only when deleting the old mockup succeeded.
			if (removeGeneratedMockup(null)) 
				copyTemplate(null);
		}
		catch (CoreException e) {
			// If cleaning fails the error is reported and the folder is recreated empty, then
			// generation continues without the copied templates.
			StatusManager.getManager().handle(e.getStatus());			
			// Error cleaning folder
			cleanGeneratedMockup(null);
		} catch (Exception e1) {
			throw e1;
		}
		
		EList<Artifact> artifactList 
				= project.getAllArtifacts();
		
		// Artifacts are generated before project templates; artifacts of other types produce no
		// output.
		for (Artifact artifact: artifactList) exportArtifact(artifact);
		
		//generate project templates
		for (URL templateURL : getTemplatesByExtension(PROJECT_TEMPLATE_EXTENSION))		
			processTemplate(project, templateURL);

	}
	
	/**
	 * Exports the artifact
	 * 
	 * @param artifact
	 * @throws Exception
	 */
	private void exportArtifact(Artifact artifact) throws Exception {
		if (artifact instanceof UseCase)			
			exportUseCase((UseCase)artifact);
		else if (artifact instanceof Actor)
			exportActor((Actor)artifact);
		else if (artifact instanceof BusinessObject)
			exportBusinessObject((BusinessObject)artifact);
	}
	
	private void exportUseCase(UseCase uc) throws Exception {
		for (URL templateURL : getTemplatesByExtension(USECASE_TEMPLATE_EXTENSION))
			processTemplate(uc, templateURL);
	}
	
	private void exportActor(Actor actor) throws Exception {
		for (URL templateURL : getTemplatesByExtension(ACTOR_TEMPLATE_EXTENSION))		
			processTemplate(actor, templateURL);
	}
	
	private void exportBusinessObject(BusinessObject bo) throws Exception {
		for (URL templateURL : getTemplatesByExtension(BO_TEMPLATE_EXTENSION))
			processTemplate(bo, templateURL);		
	}
	
	/**
	 * Returns the template URLs by extension from the templates folder in mockup
	 * location
	 * 
	 * @param extension template extensions
	 * @return list of URLs or empty list if no templates were found
	 */
	public List<URL> getTemplatesByExtension(String extension) {
		List<URL> result = new ArrayList<URL>();
		// Searches subfolders recursively; findEntries returns null when nothing matches, hence
		// the null check.
		Enumeration e = Activator.getDefault().getBundle().findEntries(
				MOCKUP_TEMPLATE_LOCATION + "/", "*." + extension, true);
		
		while ((e != null) && e.hasMoreElements()) {
			URL url = (URL) e.nextElement();
			result.add(url);
		}
		
		return result;
	}	
	
	/**
	 * Copies the templates to the new mockup location
	 * @throws CoreException in case of any problems
	 */
	private void copyTemplate(IProgressMonitor pm) throws CoreException 
	{		
		IPath destPath = destinationFolder.getProjectRelativePath();
		ResourceUtils.copyResources(
				Activator.PLUGIN_ID,
				new Path(MOCKUP_TEMPLATE_LOCATION + "/templatesToCopy/"), 
				"*.*", true, ucProject.getIProject(), destPath, pm);
	}	
	
	/**
	 * Removes the generated mockup
	 * @param pm	progress monitor
	 * @return result of deleting the mockup folder
	 */
	private boolean removeGeneratedMockup(IProgressMonitor pm) 
	{
		IPath destPath = destinationFolder.getProjectRelativePath();
		return ResourceUtils.deleteFolder(destPath, true, ucProject.getIProject(), pm);
	}
	
	/**
	 * Clean the generated mockup by removing it and creating a new folder
	 * @param pm	progress monitor
	 */
	public void cleanGeneratedMockup(IProgressMonitor pm) throws CoreException {
		// The deletion result is ignored; create fails if the folder still exists.
		removeGeneratedMockup(pm);
		destinationFolder.create(true, true, pm);		
	}
	

	/**
	 * Processes the template with the given model and writes the generated file
	 * 
	 * @param model model passed to the template
	 * @param templateURL URL of the template
	 * @throws Exception 
	 */
	private void processTemplate(Object model, URL templateURL) throws Exception 
	{
		getEngine().processTemplate(model, templateURL);
		// Each template's output is queued and written at once, so every template runs its own
		// workspace operation.
		getOperationBatcher().addGeneratedFile(getEngine().getFilename(), 
				getEngine().getGeneratedContents());
		getOperationBatcher().finalizeOperation();
		getEngine().getGeneratedContents();
		
	}
	
    /**
     * Returns the template engine
     * @return the engine
     */
    public GeneratorEngine getEngine() {
    	if (this.engine == null) {
    		this.engine = new GeneratorEngine();
    	}
    	return this.engine;
    }
    
	/**
	 * Returns the destinationFolder
	 * @return the destinationFolder
	 */
	public IContainer getDestinationFolder() {
		return this.destinationFolder;
	}	
	
	private void setOperationBatcher(GeneratorOperationBatcher operationBatcher) {
		this.operationBatcher = operationBatcher;
	}
	
	private GeneratorOperationBatcher getOperationBatcher() {
		return operationBatcher;
	}
	
}
