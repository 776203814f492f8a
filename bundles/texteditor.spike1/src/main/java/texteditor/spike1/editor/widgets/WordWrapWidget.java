/*
 * Presents an element's unwrapped text as wrapped lines of at most textLength characters. Each
 * line after the first is prefixed with indentLength spaces, and lines are joined by newline
 * characters. calculateWrappedText rebuilds wrappedText and the per-line lineLengths table from
 * getUnwrappedText, and the offset-mapping methods walk that table to translate between wrapped
 * and unwrapped positions. Edits arrive through the two registered processors, which refuse
 * decoration offsets, map the position back to unwrapped text, pass the full new text to the
 * subclass's process, then rewrap and map the cursor forward.
 */
package texteditor.spike1.editor.widgets;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.eclipse.jface.text.IDocument;
import org.eclipse.swt.graphics.Point;

import texteditor.spike1.editor.extensions.IChangeProcessor;
import texteditor.spike1.editor.extensions.INewlineProcessor;
import texteditor.spike1.editor.extensions.ISelectionModifyingExtension;
import texteditor.spike1.editor.extensions.SelectionCommand;

public abstract class WordWrapWidget extends AbstractVisualComponent {
	/**
	 * Maximum characters per wrapped line; it is the maxLength given to getWordBoundOffset and the
	 * column limit used by isLineDecoration.
	 */
	private int textLength;
	private int indentLength;

	/**
	 * Refuses edits at decoration offsets and keeps the cursor command from the last processed
	 * change, so getNewSelection returns null until process has run or when the change was out of
	 * range.
	 */
	private class WordWrapChangeProcessor implements IChangeProcessor, ISelectionModifyingExtension {
	
		private SelectionCommand sc;
		
		public boolean canModify(IDocument document, Object o, String change, int offset, int length) {
			return !isLineDecoration(offset);
		}

		public void process(IDocument document, Object o, String change,
				int offset, int length) {
			
			sc = processChange(document, o, offset, length, change);
		}

		public SelectionCommand getNewSelection() {
			return sc;
		}
		
	}
	
	private class WordWrapNewlineProcessor implements INewlineProcessor, ISelectionModifyingExtension {

		private SelectionCommand sc;
		
		public boolean process(IDocument document, Object o, int offset) {
			if (isLineDecoration(offset)) {
				return false;
			} else {
				processChange(document, o, offset, 0, "\n");
				// The cursor lands after the inserted separator and the new line's indent: with
				// indentLength 2, an Enter at wrapped offset 5 gives offset 5 + 2 + 1 = 8.
				sc = new SelectionCommand(
						o,
						SelectionCommand.RELATIVE_TO_OBJECT,
						offset + indentLength + 1);
				return true;
			}
		}

		public SelectionCommand getNewSelection() {
			return sc;
		}
		
	}
	
	/**
	 * Describes one wrapped line: textLength counts its text without the indent or a user newline,
	 * and hasUserBreak marks a line ended by a newline from the unwrapped text rather than by
	 * wrapping.
	 */
	protected class LineInfo {
		public int textLength;
		public boolean hasUserBreak;
		
		public LineInfo(int textLength, boolean hasUserBreak) {
			this.textLength = textLength;
			this.hasUserBreak = hasUserBreak;
		}
	}
	
	//TODO: move static fields/methods into appropriate classes
	public final static char[] LINE_BREAKS = {' ', '\n', '\t', };
	private String indent;
	
	private String wrappedText;
	
	/**
	 * Rebuilt by calculateWrappedText with one entry per wrapped line, in order; every offset
	 * mapping reads it, so it must match the current wrappedText.
	 */
	protected List<LineInfo> lineLengths = new ArrayList<LineInfo>();
	
	public WordWrapWidget(Object element, int textLength, int indentLength) {
		super(element);
		this.textLength = textLength;
		this.indentLength = indentLength;
		indent = prepareIndent(indentLength);
		this.addExtensionProvider("ChangeProcessor",
				new WordWrapChangeProcessor());
		this.addExtensionProvider("NewlineProcessor",
				new WordWrapNewlineProcessor());
		calculateWrappedText();
	}

	public abstract String getUnwrappedText();
	
	@Override
	final public int getLength() {
		return wrappedText.length();
	}
	
	private String prepareIndent(int length) {
		char[] array = new char[length];
		Arrays.fill(array, ' ');
		return String.copyValueOf(array);
	}
	
	/**
	 * Offsets past the end are decoration and the end itself is editable. On later lines, columns
	 * below indentLength - 1, or at indentLength + textLength and beyond, count as decoration:
	 * with indent 2 and textLength 10, column 0 is refused and columns 1 to 11 are allowed.
	 */
	protected boolean isLineDecoration(int wrappedOffset) {
		if (wrappedOffset > getLength()) {
			return true;
		} else if (wrappedOffset == getLength()){
			//allow inserting a new line even if it does not make sense
			return false;
		}
		Point line = getLineNumber(wrappedOffset);
		if (line.y == 0) {
			if (line.x > lineLengths.get(0).textLength + 0) {
				return true;
			} else {
				return false;
			}
		}
		if (line.x < indentLength - 1 || line.x >= indentLength + textLength) {
			return true;
		} else {
			return false;
		}
	}
	
	/**
	 * Puts the column in x and the line index in y by subtracting each line's length plus one
	 * separator; an offset equal to a line's length stays on that line. For "hello " then "  world
	 * foo" with indent 2, offset 10 becomes 10 - 7 = 3, giving (3, 1). An empty table with offset
	 * 0 gives (0, 0).
	 */
	protected Point getLineNumber(int wrappedOffset) {
		int lineNo = 0;
		int lineLength;
		while (lineNo < lineLengths.size()) {
			LineInfo lineInfo = lineLengths.get(lineNo);
			lineLength = lineInfo.textLength;
			if (lineNo > 0) {
				lineLength += indentLength;
			}
			if (wrappedOffset <= lineLength) {
				return new Point(wrappedOffset, lineNo);
			} else {
				wrappedOffset -= lineLength + 1;
				lineNo++;
			}
		}
		if (wrappedOffset == 0) {
			return new Point(0, 0);
		} else {
			throw new IndexOutOfBoundsException();
		}
	}
	
	/**
	 * Adds each earlier line's text plus one for a user newline, then the column less the indent:
	 * offset 10 in the example above gives 6 + (3 - 2) = 7, the 'o' of "world".
	 */
	protected int wrappedOffsetToUnwrappedOffset(int wrappedOffset) {
		Point line = getLineNumber(wrappedOffset);
		int offset = 0;
		for (int i = 0; i < line.y; i++ ) {
			LineInfo lineInfo = lineLengths.get(i);
			offset += lineInfo.textLength + (lineInfo.hasUserBreak ? 1 : 0);
		}
		offset += line.x - (line.y == 0 ? 0 : indentLength);
		
		return offset;
	}
	
	/**
	 * Consumes unwrapped characters line by line; a full line adds its text, one separator and the
	 * next indent, so unwrapped 7 gives 6 + 1 + 2 = 9 and then 1 more, for 10.
	 */
	protected int unwrappedOffsetToWrappedOffset(int unwrappedOffset) {
		int wrappedOffset = 0;
		String unwrappedText = getUnwrappedText();
		int unwrappedLeft = unwrappedOffset;
		int lineNo = 0;
		while (unwrappedLeft > 0) {
			LineInfo line = lineLengths.get(lineNo);
			if (unwrappedLeft < line.textLength) {
				wrappedOffset += unwrappedLeft;
				unwrappedLeft = 0;
			} else if (unwrappedLeft == line.textLength) {
				wrappedOffset += unwrappedLeft;
				unwrappedLeft = 0;
				char c = unwrappedText.charAt(unwrappedOffset - 1);
				// At an exact line end the cursor stays there when the line is short, or when its
				// last character is not whitespace and the preceding window holds whitespace;
				// otherwise it moves past the separator and indent.
				if ((line.textLength < textLength - 1 ) || (
						(!isWhitespace(c)) &&
						(!noWhitespacesAt(unwrappedText, unwrappedOffset - textLength, textLength)))) {
					continue;
				} else {
					//do proceed to another wrapped line
					//if a) last character was a whitespace char or b) the preceding text has no whitespace
					wrappedOffset += 1 + indentLength;
				}
			} else {
				wrappedOffset += line.textLength + 1 + indentLength;
				unwrappedLeft -= line.textLength + (line.hasUserBreak ? 1 : 0);
			}
			lineNo++;
		}
		return wrappedOffset;
	}

	private boolean noWhitespacesAt(String unwrappedText, int offset,
			int length) {
		// A negative start is clamped to 0, so a window reaching before the text start is checked
		// from index 0.
		offset = offset < 0 ? 0 : offset;
		for (int i = offset; i < offset + length; i++) {
			if (isWhitespace(unwrappedText.charAt(i))) {
				return false;
			}
		}
		return true;
	}

	private SelectionCommand calculateCursorOffset(Object element, int unwrappedOffset) {
		int wrapped = unwrappedOffsetToWrappedOffset(unwrappedOffset);
		// The end-of-line case can add a separator and indent past the last character, so the
		// result is clamped to the wrapped length.
		if (wrapped > getLength()) {
			wrapped = getLength();
		}
		return new SelectionCommand(element, SelectionCommand.RELATIVE_TO_OBJECT, wrapped);
	}

	private SelectionCommand processChange(IDocument document, Object element,
			int offset,
			int length,
			String change) {
		int unwrappedOffset = wrappedOffsetToUnwrappedOffset(offset);
		StringBuffer sb = new StringBuffer(getUnwrappedText());
		int cursorOffsetAfterChange;
		SelectionCommand sc = null;
		try {
			// A negative length removes the range that ends at the offset: length -1 at unwrapped
			// 7 with an empty change deletes index 6 and puts the cursor at 6.
			if (length < 0) {
				sb.replace(unwrappedOffset + length, unwrappedOffset, change);
				cursorOffsetAfterChange = unwrappedOffset + length + change.length();
			}else {
				sb.replace(unwrappedOffset, unwrappedOffset + length, change);
				cursorOffsetAfterChange = unwrappedOffset + change.length();
			}
			// The subclass receives the full new unwrapped text; the wrapped text is then rebuilt
			// before the cursor is mapped.
			process(document, element, sb.toString());
			calculateWrappedText();
			sc = calculateCursorOffset(element, cursorOffsetAfterChange);
		} catch (StringIndexOutOfBoundsException e) {
			// an out-of-range change leaves no new selection
		}
		
		return sc;
	}

	public abstract void process(IDocument document, Object element,
			String text);

	/**
	 * Returns where the next line's text ends. That is the first newline within maxLength
	 * characters, or the text end when fewer than maxLength remain. Failing both, it is the last
	 * space, newline or tab in the window, else a hard cut at offset + maxLength. For "hello world
	 * foo" with maxLength 10, the backward scan stops at the space at index 5.
	 */
	private int getWordBoundOffset(String text, int offset, int maxLength) {
		int toCheck;
		int textLeft = text.length() - offset;
		// check for line breaks without scanning the string ahead (in an easy way)
		toCheck = Math.min(textLeft, maxLength);
		
		for (int i = offset; i < offset + toCheck; i++) {
			char c = text.charAt(i);
			if (c == '\n') {
				return i;
			}
		}		
		if (textLeft < maxLength) return offset + textLeft;
		// search for optimal split position (whitespace)
		for (int i = offset + maxLength - 1; i >= offset; i--) {
			char c = text.charAt(i);
			for (int j = 0; j < LINE_BREAKS.length; j++) {
				if (LINE_BREAKS[j] == c) {
					return i;
				}
			}
		}
		return offset + maxLength;
	}
	
	private boolean isWhitespace(char c) {
		if (c == ' ' || c == '\t') {
			return true;
		}
		return false;
	}
	
	private void calculateWrappedText() {
		
		StringBuffer wrapped = new StringBuffer();
		String unwrapped = getUnwrappedText();
		int textLeft = unwrapped.length();
		lineLengths.clear();
		boolean foundNewLine = false;
		// The loop runs once more after a consumed newline, so text ending in a newline gets a
		// final empty LineInfo and a trailing indent.
		while (textLeft > 0 || foundNewLine) {
			if (lineLengths.size() > 0) {
				wrapped.append(indent);
			}
			
			int beginIndex = unwrapped.length() - textLeft;
			int endIndex = getWordBoundOffset(unwrapped, beginIndex, textLength);
			
			foundNewLine = false;
			// trailing whitespace (and a following line break) stays on this line
			for (int i = endIndex; i < unwrapped.length(); i++) {
				char c = unwrapped.charAt(i);
				if (isWhitespace(c)) {
					continue;
				}
				if (c == '\n') {
					foundNewLine = true;
					i++;
				}
				endIndex = i;
				break;
			}
			
			wrapped.append(unwrapped.substring(beginIndex, endIndex));
			lineLengths.add(new LineInfo(endIndex - beginIndex - (foundNewLine ? 1 : 0), foundNewLine));
			textLeft -= endIndex - beginIndex;
			// A separator is added only when text remains and no user newline was already
			// appended.
			if ((textLeft > 0) && !foundNewLine) {
				wrapped.append("\n");
			}
		}
		wrappedText = wrapped.toString();
	}

	/**
	 * Rewraps from the current unwrapped text on every call, whereas getLength reports the text
	 * from the last rewrap.
	 */
	final public String getText() {
		calculateWrappedText();
		return wrappedText;
	}
	
}
