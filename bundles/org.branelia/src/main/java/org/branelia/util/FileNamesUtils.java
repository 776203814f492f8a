package org.branelia.util;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

/**
 * This class is in charge of file-related utilities. 
 *
 */
public class FileNamesUtils {
	
	/**
	 * 
	 * This method generates map with key based on file's
	 * path and value with supposed name of the file.
	 * 
	 * 
	 * Method generate name of file (input parameter) based on
	 * it's base name and extension name. If in set there is
	 * two or more file's with same name, then the names are
	 * generated as follows : baseName_number.extensionName
	 * 
	 * @param filesPaths - set with path of files
	 * @param extensionName - extension
	 * @return map with key based on file's path and value
	 * with generated name for file
	 */
	public static Map<String,String> prepareFilesNames
			(Set<String> filesPaths, String extensionName) {
		// Paths are grouped by base name, so files that differ only in directory or extension
		// share one group. Null entries in the input set fail in getBaseFileName.
		Map<String,Set<String>> filesBaseNamesToPathSet =
				new HashMap<String,Set<String>>();
		for (String path : filesPaths) {
			String baseName = getBaseFileName(path);
			Set<String> pathSet = filesBaseNamesToPathSet.get(baseName);
			if (pathSet == null) {
				// A TreeSet keeps each group's paths sorted, so the numeric suffixes follow path
				// order and are stable from call to call.
				pathSet = new TreeSet<String>();
				filesBaseNamesToPathSet.put(baseName, pathSet);
			}
			
			pathSet.add(path);
		}//for (String path : filesPaths)
		
		Map<String,String> filesPathToNames = new HashMap<String, String>();
		//Generate names for files
		for (String baseName : filesBaseNamesToPathSet.keySet()) {
			Set<String> pathSet = filesBaseNamesToPathSet.get(baseName);
			
			//There is only one file with such baseName
			if (pathSet.size() == 1) {
				// A base name that is unique gets no suffix; with extension "xml", "dir/model.uc"
				// becomes "model.xml".
				String name = baseName + "." + extensionName;
				String path = pathSet.iterator().next();
				filesPathToNames.put(path, name);
			}
			else {
				// Suffixes start at 0: for "a/x.txt" and "b/x.c" with extension "xml", the results
				// are "x_0.xml" and "x_1.xml".
				int number = 0;
				for (String path : pathSet) {
					String name = baseName + "_" +
								  number + "." +
								  extensionName;
					filesPathToNames.put(path, name);
					++number;
				}//for (String path : pathSet)
			}//else
		}//for (String baseName : filesBaseNamesToPathSet.keySet())
		
		return filesPathToNames;
	}
	
	public static String getFileName(String path) {
		// An empty path, or one that is only the separator, names no file and is rejected. A path
		// ending in the separator still returns an empty name.
		if (path.length() == 0 ||
		    path.equals(File.separator)) {
	            throw new IllegalArgumentException("the path doesn't " +
	                                               "point to a file");
		}
		int i = path.lastIndexOf(File.separatorChar);
		
		String fileName;
		if (i == -1) {
			fileName = path;
		} else {
			fileName = path.substring(i + 1);
		}
		
		return fileName;
	}
	
	public static String getDirectory(String path) {
		String fileName = getFileName(path);
		
		// The directory is everything before the file name and keeps its trailing separator;
		// "a/b/c.txt" gives "a/b/".
		int endIndex = path.length() - fileName.length();
		String dir = path.substring(0, endIndex);
			
		return dir;
	}
	
	public static String getBaseFileName(String path) {
		String fileName = getFileName(path);
		
		// Only the last dot counts, so "a.tar.gz" has the base name "a.tar". A name such as ".cfg"
		// has the base name "".
		int dotIndex = fileName.lastIndexOf('.');
		String baseName;
		if (dotIndex == -1) {
			baseName = fileName;
		} else {
			baseName = fileName.substring(0, dotIndex);
		}
		
		return baseName;
	}
	
	public static String getExtension(String path) {
		String fileName = getFileName(path);
		
		int dotIndex = fileName.lastIndexOf('.');
		String extension;
		// A name ending in a dot, or having no dot, has the extension "".
		if (dotIndex == -1 || dotIndex == fileName.length() - 1) {
			extension = "";
		} else {
			extension = fileName.substring(dotIndex + 1);
		}
		
		return extension;
	}
}
