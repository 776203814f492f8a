/*
 * Mutable value holding an annotation's type, owning model element, message, and its offset and
 * length relative to that owner.
 */
package org.branelia.ui.texteditor.annotations;

public class EditorAnnotation implements IEditorAnnotation {

	private String type;
	private Object owner;
	private String message;
	private int offset;
	private int length;
	
	public EditorAnnotation(String type, Object owner, String message, int offset, int length) {
		this.type = type;
		this.owner = owner;
		this.message = message;
		this.offset = offset;
		this.length = length;
	}
	
	@Override
	public int getLength() {
		return length;
	}

	@Override
	public int getOffset() {
		return offset;
	}

	@Override
	public String getMessage() {
		return this.message;
	}

	@Override
	public String getType() {
		return this.type;
	}

	@Override
	public Object getOwner() {
		return this.owner;
	}

	public void setType (String type) {
		this.type = type;
	}
	
	public void setOwner(Object owner) {
		this.owner = owner;
	}
	
	public void setMessage(String message) {
		this.message = message;
	}
	
	public void setOffset(int offset) {
		this.offset = offset;
	}
	
	public void setLength(int length) {
		this.length = length;
	}
	
	/**
	 * Equality compares the owner by identity and type and message by equals, ignoring offset and
	 * length, so AnnotationsManager treats an annotation that only moved as unchanged and keeps
	 * its old position.
	 */
	@Override
	public boolean equals(Object o) {
		if (o == null)
			return false;
		if (!(o instanceof IEditorAnnotation))
			return false;
		
		IEditorAnnotation a = (IEditorAnnotation) o;
		return (owner == a.getOwner())
				&& (type.equals(a.getType()))
				&& (message.equals(a.getMessage()));
	}
}
