package org.branelia.ui.importWizards;

import org.eclipse.swt.dnd.Clipboard;
import org.eclipse.swt.dnd.TextTransfer;
import org.eclipse.swt.widgets.Display;

/**
 * Requirements text provider for clipboard input.
 * Default clipboard content will be retrieved.
 */
public class ImportClipboardReqsTextProvider implements ImportReqsTextProvider {

	/**
	 * Default clipboard instance.
	 */
	protected Clipboard cb;
	
	/**
	 * Default constructor.
	 */
	public ImportClipboardReqsTextProvider() {
		this.cb = new Clipboard(Display.getCurrent());
	}

	@Override
	public String getRequirementsText() {
        final TextTransfer transfer = TextTransfer.getInstance();
        // Null when the clipboard holds no text. TextTransfer yields a String, hence the cast.
        final String data = (String) cb.getContents(transfer);

        return data;
	}

}
