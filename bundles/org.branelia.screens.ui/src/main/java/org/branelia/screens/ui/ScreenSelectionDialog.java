/*
 * Lets the user pick one Screen model from those already loaded in a project's EMF resource set.
 * The constructor scans that resource set once, maps each workspace file whose first root object
 * is a Screen to that Screen, and gives the files to a ResourceListSelectionDialog. open shows the
 * dialog, and getResult maps the chosen file back to its Screen. Screens loaded after construction
 * are not listed.
 */
package org.branelia.screens.ui;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.Path;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.swt.widgets.Shell;
import org.branelia.model.project.UCProject;
import org.branelia.screens.Screen;

public class ScreenSelectionDialog {
	
	private IProject project;
	private UCProject ucProject;
	
	private ResourceListSelectionDialog dialog;
	/**
	 * Keys are workspace files found from each resource's file-system location; values are the
	 * root Screen of that resource.
	 */
	private Map<IResource,Screen> scrResources;
	
	public ScreenSelectionDialog(Shell parentShell, UCProject ucProject){
		super();
		this.project = ucProject.getIProject();
		this.ucProject = ucProject;
		// loadResources creates and fills the map, so it must run before the key set is read
		// below.
		this.loadResources();
		Set<IResource> resourceSet = this.scrResources.keySet();
		IResource[] resources = resourceSet.toArray(new IResource[resourceSet.size()]);
		
		this.dialog = new ResourceListSelectionDialog(parentShell,resources);
	
		this.dialog.setTitle("Select a screen");
		// With blocking on, open returns only after the dialog closes, so getResult can be called
		// right after open.
		this.dialog.setBlockOnOpen(true);
		this.dialog.setHelpAvailable(false);
	}
	
	private void loadResources() {
		this.scrResources = new HashMap<IResource,Screen>();
		EList<Resource> resources = ucProject.getEMFStorage().getResourceSet().getResources();
		
		for (Resource res : resources) {
			System.out.println("Res2: "+res);
			// A resource being reloaded (e.g. by the screens builder) holds nothing for a moment.
			if (res.getContents().isEmpty()) continue;
			// Only the first root object is checked; resources whose first root is not a Screen
			// are skipped.
			EObject eobj = res.getContents().get(0);
			if(eobj instanceof Screen){
				Screen scr = (Screen)eobj;
				System.out.println("Screen2: "+scr);
				
				URI uri = res.getURI();
				System.out.println("Uri: "+uri);
				// The file-system path is turned into a workspace file handle so the dialog can
				// list it as a resource.
				String p = uri.toFileString();
				System.out.println("Path2: "+p);
				IFile f = this.project.getWorkspace().getRoot().getFileForLocation(new Path(p));
				System.out.println("File2: "+f);
				this.scrResources.put(f, scr);
			}
		}
		
	}
	
	public int open(){
		return this.dialog.open();
	}
	
	public Screen getResult(){
		Object[] result = this.dialog.getResult();
		
		// A null or empty result means nothing was chosen; when several items are selected only
		// the first is used.
		if(result!=null&&result.length>0){
			// Gives null when the chosen element is not a key of the map.
			Screen s = this.scrResources.get(result[0]);
			if(s!=null)
				System.out.println("Selected "+((IResource)result[0]).getName());

			return s;
		}
		
		return null;
	}

	public void setTitle(String title) {
		this.dialog.setTitle(title);
	}

}
