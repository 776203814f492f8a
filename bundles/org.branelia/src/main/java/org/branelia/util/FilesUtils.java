package org.branelia.util;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * This class is in charge of file-related utilities. 
 *
 */
public class FilesUtils {
	
	/**
	 * This method copy file into specified directory.
	 * 
	 * @param filePath - path to file that should be copied
	 * @param dirPath - path of directory, to which file should be copied
	 * @throws FileNotFoundException
	 * @throws IOException
	 */
	public static void copy(String filePath, String dirPath)
		throws IOException {
		// A separator is added so the file name joins onto the directory rather than onto its last
		// segment.
		if (!dirPath.endsWith(File.separator)) {
			dirPath += File.separator;
		}
		String newFilePath = dirPath + FileNamesUtils.getFileName(filePath);
		
		//Copy file
		BufferedInputStream input =
				new BufferedInputStream(new FileInputStream(filePath));
		// Any existing file with the same name in the target directory is overwritten.
		BufferedOutputStream output =
				new BufferedOutputStream(new FileOutputStream(newFilePath));
		
		int i = 0;
		for (int c = input.read() ; c != -1; ++i, c = input.read()) {
			output.write(c);
		}
		
		// The streams are closed only after a full copy. If read or write throws, neither stream
		// is closed.
		input.close();
		output.close();
	}
}
