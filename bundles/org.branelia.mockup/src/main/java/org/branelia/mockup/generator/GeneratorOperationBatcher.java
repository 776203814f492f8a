/*
 * Collects generated file contents keyed by a path relative to a destination container, then
 * writes them all in one workspace operation. Callers add files, then call finalizeOperation,
 * which creates or overwrites each file, leaves it read-only, derived and marked with the
 * ISO-8859-2 charset, and then empties the map. The map is created lazily by getGeneratedFiles and
 * reset to null by clean, so it only holds files added since the last finalize.
 */
package org.branelia.mockup.generator;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.util.HashMap;

import org.eclipse.core.resources.IContainer;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IWorkspace;
import org.eclipse.core.resources.IWorkspaceRunnable;
import org.eclipse.core.resources.ResourceAttributes;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.Path;
import org.branelia.util.ResourceUtils;

public class GeneratorOperationBatcher {
	private IContainer destination;
	private HashMap<String, InputStream> generatedFiles;
	
	public GeneratorOperationBatcher(IContainer destinationFolder) {
		destination = destinationFolder;
	}
	
	public void finalizeOperation() throws CoreException 
	{
		IWorkspaceRunnable updateFiles = new IWorkspaceRunnable() {
			public void run(IProgressMonitor monitor) throws CoreException 
			{
				monitor.beginTask("Updating files", getGeneratedFiles().keySet().size());
				for (String filename : getGeneratedFiles().keySet()) {
					// Reading the field directly works because getGeneratedFiles in the loop
					// header has already created the map.
					createFile(filename, generatedFiles.get(filename));
					monitor.worked(1);
				}
				// Runs only after every file is written; if createFile throws, clean is skipped
				// and the queued files stay in the map.
				clean();
			}			
		};
		IWorkspace workspace = ResourcesPlugin.getWorkspace();
		// Runs under the destination project's scheduling rule, and AVOID_UPDATE defers
		// resource-change notifications until all files are written.
		workspace.run(updateFiles, getDestination().getProject(), IWorkspace.AVOID_UPDATE, null);
	}
	
	public void clean() {
		generatedFiles = null;
	}
	
	public HashMap<String, InputStream> getGeneratedFiles() {
		
		if (generatedFiles == null) {
			generatedFiles = new HashMap<String, InputStream>(50);
		}
		return generatedFiles;
	}
	
	public void addGeneratedFile(String filename, String content) 
		throws UnsupportedEncodingException, CoreException
	{
		// Encoded as ISO-8859-2 to match the charset that createFile sets on the written file.
		ByteArrayInputStream stream
				= new ByteArrayInputStream(
						content.getBytes(GeneratorEngine.ISO_ENCODING));
		
		String filenameFormatted = filename.trim();
		
		// The first content queued for a trimmed name wins: adding "a.html " and then "a.html"
		// keeps only the first. The stream overload below neither trims nor checks, so it replaces
		// existing entries.
		if (!getGeneratedFiles().containsKey(filenameFormatted)) {
			getGeneratedFiles().put(filenameFormatted, stream);
		}		
	}	
	
	public void addGeneratedFile(String filename, InputStream contents) 
	{		
		getGeneratedFiles().put(filename, contents);
	}	
	
	public boolean isFileGenerated(String filename) 
	{
		return getGeneratedFiles().containsKey(filename);
	}	
	
	private IFile createFile(String filePath, InputStream contents) throws CoreException {			
		
		
		IFile newFile = getFile(filePath);
		
		// Create the parent folder when needed
		IContainer parentFolder = newFile.getParent();
		if (parentFolder instanceof IFolder) {						
			if (!parentFolder.exists()) {					
				ResourceUtils.createFolderRecursive((IFolder)parentFolder, true);					
			}
		}
		
		// If the file exists on disk but not in the workspace, refresh the destination folder
		File systemFile = newFile.getLocation().toFile();
		// Refreshing syncs the workspace with a file already on disk, so the branch below
		// overwrites it instead of creating it.
		if (!newFile.exists() && systemFile.exists()) {
			getDestination().refreshLocal(IResource.DEPTH_INFINITE, null);
		}
		
		// An earlier run left the file read-only, so that flag is cleared before setContents.
		if (newFile.exists()) {								
			// Set the file to writeable
			ResourceAttributes attr = new ResourceAttributes();
			attr.setReadOnly(false);
			newFile.setResourceAttributes(attr);
			// Force regeneration of the entire contents of the file
			
			newFile.setContents(contents, true, false, null);
		}
		else {
			newFile.create(contents, false, null);
		}
		
		// Set the file to read only
		ResourceAttributes attr = new ResourceAttributes();
		attr.setReadOnly(true);
		newFile.setResourceAttributes(attr);		
		
		// Set as derived resource
		newFile.setDerived(true);
		
		// Mark the file with the encoding used to generate it
		newFile.setCharset(GeneratorEngine.ISO_ENCODING, null);
		
		
		return newFile;
	}

	/**
	 * The path is resolved against the destination, so "pages/a.html" names a file in its pages
	 * subfolder.
	 */
	public IFile getFile(String filePath) {
		return destination.getFile(new Path(filePath));
	}

	public IContainer getDestination() {
		return destination;
	}
	
}
