package org.branelia.nature;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;

import org.eclipse.core.resources.ICommand;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IProjectDescription;
import org.eclipse.core.resources.IProjectNature;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.QualifiedName;
import org.branelia.model.project.UCProject;
import org.branelia.model.project.impl.UCProjectImpl;
import org.branelia.util.BuildersExtensionPointUtils;

public class UCProjectNature implements IProjectNature {
	
	/**
	 * Must match the nature id the plugin declares, since getNature and hasNature look it up by
	 * this string.
	 */
	public final static String NATURE_ID = "org.branelia.UCNature";
	
	private IProject project;
	private UCProject ucProject;
	
	/** The project's UCProject, as a session property: a closed project drops it. */
	private static final QualifiedName UC_PROJECT = new QualifiedName(NATURE_ID, "ucProject");
	
	
	@Override
	public void configure() throws CoreException {
		IProjectDescription description = getProject().getDescription();
		// Registered builders are appended after existing ones, and any builder already present
		// keeps its position and is not duplicated.
		List<ICommand> newCommands = getBuildingCommandsWithBuildersExtensionPoint(description);
		description.setBuildSpec(newCommands.toArray(new ICommand[0]));
		getProject().setDescription(description, null);
	}
	
	@Override
	public void deconfigure() throws CoreException {
		IProjectDescription description = getProject().getDescription();
		List<ICommand> newCommands = getBuildingCommandsWithoutBuildersExtensionPoint(description);
		description.setBuildSpec(newCommands.toArray(new ICommand[0]));
		getProject().setDescription(description, null);
	}
	
	/**
	 * It gets the list of current commands for the project's description, and create a list of commands
	 * including both current commands (in this list) and building commands coming from the builders extension point.
	 * 
	 * @param description project's description
	 * @return the complete list of commands to be attached to current project
	 */
	private List<ICommand> getBuildingCommandsWithBuildersExtensionPoint(IProjectDescription description) {
        final ICommand[] commands = description.getBuildSpec();
        // The set returned here is modified below, so it needs to be a copy each call for later
        // callers to see every builder.
        final Set<String> buildersIds = BuildersExtensionPointUtils.getRegisteredBuilders();
        for (ICommand command : commands) {
        	buildersIds.remove(command.getBuilderName());
        }
        // Sized for existing commands plus only the builders not yet present; for example, 2
        // existing and 3 registered with 1 already present gives capacity 4.
        List<ICommand> newCommands = new ArrayList<ICommand>(commands.length
				+ buildersIds.size());
		newCommands.addAll(Arrays.asList(commands));
		
        for (String builderId : buildersIds) {
			ICommand command = description.newCommand();
			command.setBuilderName(builderId);
			newCommands.add(command);
		}
        
		return newCommands;
	}
	
	/**
	 * It gets the list of current commands for the project's description, and
	 * create a list of commands excluding the commands coming from the builders
	 * extension point.
	 * 
	 * @param description project's description
	 * @return the complete list of commands to be attached to current project
	 */
	private List<ICommand> getBuildingCommandsWithoutBuildersExtensionPoint(IProjectDescription description) {
		 // Every command whose builder id is registered is removed, even if it was present before
		 // configure ran.
		 final ICommand[] commands = description.getBuildSpec();
	     final Set<String> buildersIds = BuildersExtensionPointUtils.getRegisteredBuilders();
	     
	     List<ICommand> newCommands = new ArrayList<ICommand>(commands.length);
	     for (ICommand command : commands) {
			if (!buildersIds.contains(command.getBuilderName()))
				newCommands.add(command);
		 }
	     
	     return newCommands;
	}
	
	/**
	 * @param project
	 * @return this project nature
	 * @throws CoreException
	 */
    public static UCProjectNature getNature(IProject project)
            throws CoreException {
        // A closed project gives null instead of a lookup; an open project without this nature
        // also gives null.
        if (project.isOpen())
            return (UCProjectNature) project.getNature(NATURE_ID);

        return null;
    }
	
	/**
	 * Add this nature to the project
	 * @param project
	 * @throws CoreException
	 */
	protected static void addNature(IProject project) throws CoreException {
		// Skipping when already present keeps the id from appearing twice in the nature list.
		if (!project.hasNature(NATURE_ID)) {
			IProjectDescription description = project.getDescription();
			// Add current nature ID to the set of ids already defined for current project
			String[] natures = description.getNatureIds();
			String[] newNatures = new String[natures.length + 1];
			System.arraycopy(natures, 0, newNatures, 0, natures.length);
			newNatures[natures.length] = NATURE_ID;
			description.setNatureIds(newNatures);
			project.setDescription(description, null);
		}
	}
	
	/**
	 * @return the associated ucProject to this nature
	 */
	public UCProject getUCProject() {
		// Created on first use and then reused while the project is open. Threads asking at once (the
		// early startup, label decorators) may each get a nature of their own from the workspace, so
		// the one UCProject is kept on the project, under one lock, and every nature hands it out.
		synchronized (UCProjectNature.class) {
			if (ucProject == null) {
				try {
					this.ucProject = (UCProject) getProject().getSessionProperty(UC_PROJECT);
					if (ucProject == null) {
						this.ucProject = new UCProjectImpl(getProject());
						getProject().setSessionProperty(UC_PROJECT, ucProject);
					}
				} catch (CoreException e) {
					// a closed project keeps no properties: this nature's own one
					this.ucProject = new UCProjectImpl(getProject());
				}
			}
			return ucProject;
		}
	}
	
	@Override
	public IProject getProject() {
		return project;
	}

	@Override
	public void setProject(IProject project) {
		this.project = project;		
	}
	
	public static void addNatureToProject(IProject aProject) throws CoreException {
		UCProjectNature.addNature(aProject);
	}
	
	/**
	 * @param name
	 * @return a new Project with the given name
	 */
	public static IProject createProjectWithNature(String name) throws CoreException {
		return createProjectWithNature(name, null);
	}

	/** The project at the given location; null is the default location in the workspace. */
	public static IProject createProjectWithNature(String name, java.net.URI location) throws CoreException {
		IProject iproject = ResourcesPlugin.getWorkspace().getRoot().getProject(name);
		org.eclipse.core.resources.IProjectDescription description = ResourcesPlugin.getWorkspace().newProjectDescription(name);
		description.setLocationURI(location);
		// Fails if a project with this name already exists, since create is not guarded by an
		// existence check.
		iproject.create(description, null);
		iproject.open(null);
		addNature(iproject);
		return iproject;
	}

}
