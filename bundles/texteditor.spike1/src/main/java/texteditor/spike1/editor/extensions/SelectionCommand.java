/*
 * Describes a new selection as an object, an offset and a length, plus a change type. The type is
 * meant to be one of the int constants RELATIVE_TO_CURR_OFFSET, RELATIVE_TO_OBJECT or ABSOLUTE,
 * valued 0 to 2, but any int is accepted. The three-argument constructor gives a selection of
 * length 0. Every field can be changed after construction.
 */
package texteditor.spike1.editor.extensions;

public class SelectionCommand {
	public static final int RELATIVE_TO_CURR_OFFSET=0;
	public static final int RELATIVE_TO_OBJECT=1;
	public static final int ABSOLUTE=2;

	private Object object;
	private int selectionChangeType;
	private int offset;
	private int length;
	
	public SelectionCommand(Object o, int changeType, int offset, int length){
		this.object=o;
		this.selectionChangeType = changeType;
		this.offset=offset;
		this.length=length;
	}
	
	public SelectionCommand(Object o, int changeType, int offset){
		this.object=o;
		this.selectionChangeType = changeType;
		this.offset=offset;
		this.length=0;
	}	
	
	public Object getObject() {
		return object;
	}
	
	public void setObject(Object object) {
		this.object = object;
	}
	
	public int getSelectionChangeType() {
		return selectionChangeType;
	}
	
	public void setSelectionChangeType(int selectionChangeType) {
		this.selectionChangeType = selectionChangeType;
	}
	
	public int getOffset() {
		return offset;
	}
	
	public void setOffset(int value) {	
		this.offset = value;
	}
	
	public int getLength() {
		return length;
	}
	
	public void setLength(int length) {
		this.length = length;
	}
	
	
	
}
