/*
 * Runs a verb lexicon lookup over the description text of a scenario item, with one lexicon per
 * workspace project cached in memory. setFileName records the lexicon path and its base file name
 * and registers the tool as a workspace resource listener. prepareLookup reads the lexicon from
 * the project's Data folder, first copying the bundled file there when it is absent. If the file
 * still does not exist, it reads the bundled file directly. resourceChanged reloads a project's
 * cached lexicon when a file with that base name changes.
 */
package org.branelia.nlp.core.tools.lookup;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResourceChangeEvent;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.FileLocator;
import org.eclipse.core.runtime.Path;
import org.branelia.model.project.UCProject;
import org.branelia.model.text.AnnotatedText;
import org.branelia.model.usecase.ScenarioItem;
import org.branelia.nlp.core.change.IScopeOfChange;
import org.branelia.nlp.core.dictionaries.DictionaryWord;
import org.branelia.nlp.core.dictionaries.LexiconLookup;
import org.branelia.nlp.core.tools.AbstractProcessingLookupTool;
import org.branelia.nlp.core.tools.ProcessingException;
import org.branelia.nlp.english.Activator;
import org.branelia.util.ResourceUtils;

public class GeneralPurposeEnglishLookupTool extends AbstractProcessingLookupTool
{
	/**
	 * Base name of the lexicon file; it is the name looked up in the Data folder and the name
	 * matched in resourceChanged.
	 */
	private String wordsFileName;

	/**
	 * Lexicon word arrays keyed by project, filled on the first load from the Data folder and
	 * replaced when the file changes.
	 */
	private final Map<IProject, String[]> wordsLexicons = new HashMap<IProject, String[]>();

	@Override
	public void setFileName(String fileName)
	{
		super.setFileName(fileName);
		this.wordsFileName = this.retrieveFileName(this.getFileName());	
		
		ResourcesPlugin.getWorkspace().addResourceChangeListener(this);
	}

	private String retrieveFileName(String filePath)
	{
		String fileName;
		String sep;
		String relativeFilePath;
		relativeFilePath = this.getFileName();
		
		sep = File.separator;
		
		// Takes the text after the last platform separator of the stored file name; with "/" as
		// separator, "lexicons/verbs.txt" gives lastIndexOf 8 and so "verbs.txt", and a name
		// without a separator gives index -1 + 1 = 0, the whole string.
		fileName = relativeFilePath.substring(relativeFilePath.lastIndexOf(sep) + 1, relativeFilePath.length());
		return fileName;
	}

	
	protected void processInThisTool(Object input, IScopeOfChange scopeOfChange)
			throws ProcessingException
	{
		// Input must be a ScenarioItem; any other type throws ClassCastException here.
		AnnotatedText text = ((ScenarioItem) input).getDescription();
		UCProject project = ResourceUtils.getUCProjectForEObject(text);
		LexiconLookup wordsLookup;

		// With no file name set, the tool does nothing.
		if (this.wordsFileName == null || this.wordsFileName.length() == 0)
		{
			return;
		}

		wordsLookup = this.prepareLookup(project, text, wordsLexicons, wordsFileName, this.getFileName());

		// A null lookup means the lexicon could not be read, and then the text is left
		// unannotated.
		if (wordsLookup != null)
			wordsLookup.lookup(text, this.getOutputAnnotationsTypes());
	}
	
	
	protected LexiconLookup prepareLookup(UCProject project, AnnotatedText text, Map<IProject, String[]> cache, String fileName, String sourcePath)
	{
		//TODO: Clean-up duplicate code
		if (cache.containsKey(project.getProject()))
		{
			LexiconLookup result;
			// A cache hit builds a new lookup from the stored word array without reading the file.
			result = new LexiconLookup(cache.get(project.getProject()));
			result.setUseLemmas(true);
			result.setPos(DictionaryWord.POS.VERB);
			return result;
		}
		else
		{
			IFolder dataFolder = project.getFolder("Data");
			IFile file = dataFolder.getFile(fileName);
			
			URL url;
			// The bundled copy is found inside this plug-in at sourcePath and resolved to a local
			// file path; failures are only printed, and the next check decides what to read.
			if (!file.exists())
			{
				// Copy the bundled default into the project's data folder
				url = FileLocator.find(Activator.getDefault().getBundle(),
						new Path(sourcePath), null);
				try {
					url = FileLocator.resolve(url);
					String path = url.getPath();
					file.create(new FileInputStream(new File(
							path)), true, null);
				} catch (FileNotFoundException e) {
					e.printStackTrace();
				} catch (CoreException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				}
			} 
			if (file.exists())
			{
				LexiconLookup result;
				try
				{
					result = new LexiconLookup(file.getLocation().toFile());
					result.setUseLemmas(true);
					result.setPos(DictionaryWord.POS.VERB);
					// Only lexicons read from the Data folder are cached.
					cache.put(project.getIProject(), result.getLexicon());
					return result;
				}
				catch (IOException e)
				{
					e.printStackTrace();
					return null;
				}
			}
			else
			{
				// Fallback when the project file could not be created: the bundled file is read on
				// every call and never cached.
				url = FileLocator.find(Activator.getDefault().getBundle(),
						new Path(sourcePath), null);
				LexiconLookup result;
				try {
					url = FileLocator.resolve(url);
					String path = url.getPath();
					result = new LexiconLookup(new File(path));
					result.setUseLemmas(true);
					result.setPos(DictionaryWord.POS.VERB);
					return result;
				} catch (IOException e) {
					e.printStackTrace();
					return null;
				}
			}
			
		}
	}
	  // Reloads the cached lexicon when the words file changes
	  public void resourceChanged(IResourceChangeEvent event) {
		  if (event.getResource() != null) {
	   		 	
			  IProject project;
				IFile file;
				// Matches any file with this name, ignoring case, in any project or folder.
				if (event.getResource().getName().equalsIgnoreCase(this.wordsFileName) && (event.getResource() instanceof IFile))
				{
					project = event.getResource().getProject();
					file = (IFile) event.getResource();
					LexiconLookup result;
					try
					{
						result = new LexiconLookup(file.getLocation().toFile());
						result.setUseLemmas(true);
						result.setPos(DictionaryWord.POS.VERB);
						// The new words replace the project's entry for later lookups; if reading
						// fails, the old entry stays.
						this.wordsLexicons.put(project, result.getLexicon());
					}
					catch (IOException e)
					{
						e.printStackTrace();
					}
				}
			}
	  }
}
