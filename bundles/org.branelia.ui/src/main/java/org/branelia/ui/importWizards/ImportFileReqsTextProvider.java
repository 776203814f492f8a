/*
 * Reads the whole requirements file chosen on an input wizard page into one string. Each call
 * re-reads the file and encoding from the page, decodes the file with that charset, and rejoins
 * its lines with the platform line separator.
 */
package org.branelia.ui.importWizards;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;

/**
 * Requirements text provider for file input.
 */
public class ImportFileReqsTextProvider implements ImportReqsTextProvider {

	/**
	 * Source requirements file.
	 */
	protected File sourceFile;
	
	/**
	 * Encoding of the requirements file.
	 */
	protected String encoding = "UTF-8"; //$NON-NLS-1$
	
	/**
	 * Requirements file wizard page to pass the input from.
	 */
	protected ImportReqsInputWizardPage filePage;
	

	/**
	 * Constructor.
	 * 
	 * @param filePage
	 */
	public ImportFileReqsTextProvider(ImportReqsInputWizardPage filePage) {
		this.filePage = filePage;
	}

	@Override
	public String getRequirementsText() {
		// cache input
		sourceFile = filePage.getFile();
		encoding = filePage.getEncoding();
		
		final StringBuffer contents = new StringBuffer();
		
		// With no file chosen, the result is an empty string.
		if (sourceFile != null) {
			BufferedReader input = null;
			try {
				final InputStream is = new BufferedInputStream(new FileInputStream(sourceFile));
				final Reader reader = new InputStreamReader(is, encoding);
				input = new BufferedReader(reader);
			
				String line = null;
				// readLine drops the original line terminators, so every line, the last included,
				// is followed by the system separator; for example "a\r\nb" becomes "a" + sep +
				// "b" + sep.
				while ((line = input.readLine()) != null) {
					contents.append(line);
					contents.append(System.getProperty("line.separator")); //$NON-NLS-1$
				}
			} catch (FileNotFoundException ex) {
				// Read failures are only printed, and whatever text was read before the failure is
				// still returned.
				ex.printStackTrace();
			} catch (IOException ex) {
				ex.printStackTrace();
			} finally {
				try {
					if (input!= null) input.close();
				} catch (IOException ex) {
					ex.printStackTrace();
				}
			}
		}
		
		return contents.toString();
	}

}
