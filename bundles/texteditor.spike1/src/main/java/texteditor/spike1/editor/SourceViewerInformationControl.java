/*
 * Implements a hover window: a borderless on-top shell with a one-pixel black frame around a
 * read-only SourceViewer. A document input is shown as it is, a string is wrapped in a new
 * Document, and anything else clears the viewer. Size, location, visibility and disposal act on
 * the shell, while colors and focus act on the text widget.
 */
package texteditor.spike1.editor;

import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.jface.text.Document;
import org.eclipse.jface.text.IDocument;
import org.eclipse.jface.text.IInformationControl;
import org.eclipse.jface.text.IInformationControlExtension;
import org.eclipse.jface.text.IInformationControlExtension2;
import org.eclipse.jface.text.source.SourceViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.StyledText;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.events.FocusListener;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;

/**
 * Source viewer based hover control that shows a folded element's content, after JFace's
 * projection SourceViewerInformationControl. The input is the StructuredDocument built for the
 * folded element (or a plain string).
 */
class SourceViewerInformationControl implements IInformationControl, IInformationControlExtension, IInformationControlExtension2 {

	private Shell fShell;
	private SourceViewer fViewer;
	private StyledText fText;

	public SourceViewerInformationControl(Shell parent, String symbolicFontName) {
		// NO_FOCUS keeps the window from taking focus when it opens, and ON_TOP with TOOL makes it
		// float above the editor.
		fShell = new Shell(parent, SWT.NO_FOCUS | SWT.ON_TOP | SWT.TOOL);
		Display display = fShell.getDisplay();
		// The black background shows through the one-pixel layout margins and draws the frame
		// around the text.
		fShell.setBackground(display.getSystemColor(SWT.COLOR_BLACK));

		Composite composite = fShell;
		GridLayout layout = new GridLayout(1, false);
		layout.marginHeight = 1;
		layout.marginWidth = 1;
		composite.setLayout(layout);

		// With a null vertical ruler, no ruler column is shown, only the text.
		fViewer = new SourceViewer(composite, null, SWT.MULTI | SWT.READ_ONLY);
		fViewer.setEditable(false);
		fText = fViewer.getTextWidget();
		fText.setLayoutData(new GridData(GridData.BEGINNING | GridData.FILL_BOTH));
		fText.setForeground(display.getSystemColor(SWT.COLOR_INFO_FOREGROUND));
		fText.setBackground(display.getSystemColor(SWT.COLOR_INFO_BACKGROUND));
		// The font is fetched from the JFace font registry, so the caller passes a registry key
		// rather than a font.
		fText.setFont(JFaceResources.getFont(symbolicFontName));
	}

	public void setInput(Object input) {
		// A document is set directly, so the folded element's own document is shown unchanged.
		if (input instanceof IDocument)
			fViewer.setDocument((IDocument) input);
		else if (input instanceof String)
			setInformation((String) input);
		else
			setInformation(null);
	}

	public void setInformation(String content) {
		// Null clears the viewer input instead of showing an empty document.
		if (content == null) {
			fViewer.setInput(null);
			return;
		}
		fViewer.setDocument(new Document(content));
	}

	public boolean hasContents() {
		// Counts the widget's characters, so an empty string or empty document reports no
		// contents.
		return fText.getCharCount() > 0;
	}

	/**
	 * The limits are ignored, and the size hint is the shell's full preferred size.
	 */
	public void setSizeConstraints(int maxWidth, int maxHeight) {
	}

	public Point computeSizeHint() {
		return fShell.computeSize(SWT.DEFAULT, SWT.DEFAULT);
	}

	public void setVisible(boolean visible) {
		fShell.setVisible(visible);
	}

	public void setSize(int width, int height) {
		fShell.setSize(width, height);
	}

	public void setLocation(Point location) {
		fShell.setLocation(location);
	}

	public void dispose() {
		// The guard lets dispose be called again after the shell is already gone.
		if (fShell != null && !fShell.isDisposed())
			fShell.dispose();
	}

	public void addDisposeListener(DisposeListener listener) {
		fShell.addDisposeListener(listener);
	}

	public void removeDisposeListener(DisposeListener listener) {
		fShell.removeDisposeListener(listener);
	}

	public void setForegroundColor(Color foreground) {
		fText.setForeground(foreground);
	}

	public void setBackgroundColor(Color background) {
		fText.setBackground(background);
	}

	public boolean isFocusControl() {
		return fText.isFocusControl();
	}

	public void setFocus() {
		// The shell was made with NO_FOCUS, so focus is forced onto it before the text widget
		// takes it.
		fShell.forceFocus();
		fText.setFocus();
	}

	public void addFocusListener(FocusListener listener) {
		fText.addFocusListener(listener);
	}

	public void removeFocusListener(FocusListener listener) {
		fText.removeFocusListener(listener);
	}
}
