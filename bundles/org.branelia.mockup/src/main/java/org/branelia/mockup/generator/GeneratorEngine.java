package org.branelia.mockup.generator;

import java.io.File;
import java.io.IOException;
import java.io.StringWriter;
import java.net.URISyntaxException;
import java.net.URL;

import org.apache.velocity.VelocityContext;
import org.apache.velocity.app.VelocityEngine;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.FileLocator;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;
import org.osgi.framework.Bundle;
import org.branelia.mockup.activator.Activator;
import org.branelia.util.ResourceUtils;
import org.branelia.util.UCLevelFilter;

public class GeneratorEngine 
{
	/**
	 * Uses the platform separator, since this path is handed to FileLocator and then to Velocity's
	 * file loader.
	 */
	public static final String MOCKUP_PATH 
			= "templates" + File.separator + "MockUp" + File.separator;
	
	public static final String MACRO_LIBRARY_NAME = "macros.vml";
	public static final String DEFAULT_LIB_AUTORELOAD = "true";
	
	public static final String DEFAULT_ENCODING = "UTF-8";
	
	public static final String ISO_ENCODING = "ISO-8859-2";
	
	private VelocityEngine ve;
	private String filename;
	private String generatedContent;	
	
	public GeneratorEngine()
	{
	}
	
	/**
	 * Returns the velocity engine, creating and initializing it on first use
	 * 
	 * @return the velocity engine
	 * @throws Exception
	 */
	public VelocityEngine getVelocityEngine() throws Exception 
	{
		// The engine is built once per GeneratorEngine; later property changes have no effect
		// after init().
		if (ve == null) {
			ve = new VelocityEngine();
			ve.setProperty("file.resource.loader.path", getRootPath());
			ve.setProperty("velocimacro.library", MACRO_LIBRARY_NAME);
			// Templates are read as UTF-8 but output is declared ISO-8859-2, matching the bytes
			// the batcher writes to disk.
			ve.setProperty("input.encoding", DEFAULT_ENCODING);
			ve.setProperty("output.encoding", ISO_ENCODING);
			ve.setProperty("velocimacro.library.autoreload", DEFAULT_LIB_AUTORELOAD);
			ve.init();
		}
		
		return ve;
	}
	
	/**
	 * Merges the template with the given model; the template must set the
	 * filename variable
	 * 
	 * @param model
	 * @param templateURL
	 * @throws Exception
	 */
	public void processTemplate(Object model, URL templateURL) throws Exception
	{
		if (model == null) {
			return;
		}		
		
		VelocityContext context = getVelocityContext(model);
		StringWriter sw = new StringWriter();
		// Velocity is given only the last path segment of the template URL, so templates are
		// resolved by file name against the root path; two templates with the same name in
		// different subfolders resolve to the same file.
		getVelocityEngine().mergeTemplate(
				new Path(templateURL.getFile())
						.segment(new Path(templateURL.getFile()).segmentCount() - 1), 
				DEFAULT_ENCODING, context, sw);
		
		// The context starts with an empty filename, so a template that never sets it fails the
		// length check below and raises a CoreException.
		String filename = context.get("filename").toString();
		
		if (filename != null && filename.length() > 0) {
			// The filename and content overwrite those of the previous template; callers must read
			// them before processing the next one.
			setFilename(filename);
			setGeneratedContents(sw.toString());
		}
		else {
			IStatus status = new Status(IStatus.ERROR, Activator.PLUGIN_ID, 
						"Template didn't set filename variable");
			throw new CoreException(status);
		}		
	}	
	
	
	
	/**
	 * Returns the velocity context for the current project
	 * @param model 
	 * @return context of current project
	 */
	private VelocityContext getVelocityContext(Object model) 
	{
		
		VelocityContext context = new VelocityContext();
		context.put("model", model);
		context.put("filename", "");
		context.put("uclevelfilter", new UCLevelFilter());
		context.put("resourcetool", new ResourceUtils());
		
		return context;		
	}
	
	private void setFilename(String filename) {
		this.filename = filename;
	}
	
	public String getFilename() {
		return filename;
	}
	
	private void setGeneratedContents(String generatedContents) {
		this.generatedContent = generatedContents;
	}
	
	public String getGeneratedContents() {
		return generatedContent;
	}	
	

	
	/**
	 * Retrieves the root path (in the file system of all the templates) 
	 *
	 * @return Returns the root path for all the templates
	 * @throws URISyntaxException
	 * @throws IOException 
	 */
	public String getRootPath() throws URISyntaxException, IOException 
	{

		Bundle bundle = Platform.getBundle(Activator.PLUGIN_ID);
		
		org.eclipse.core.runtime.Path path = new org.eclipse.core.runtime.Path(MOCKUP_PATH);
    	URL url = FileLocator.find(bundle, path, null);		
   

		/* Resolve to a file system URL */
		url = FileLocator.resolve(url);


		return url.getPath();
	}
}
