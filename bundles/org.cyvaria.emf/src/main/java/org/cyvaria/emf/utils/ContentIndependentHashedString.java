package org.cyvaria.emf.utils;

import texteditor.spike1.editor.IDynamicElement;

/**
 * Wraps a string whose content may change.
 * Equality and hashing are not based on the string's content; content is
 * compared through isEquivalent. The string may not be null.
 *
 */
public class ContentIndependentHashedString implements IDynamicElement {
	
    private String data;
    
    public ContentIndependentHashedString (String s) {
    	if (s == null) throw new NullPointerException("ContentIndependentHashedString can't have null string");
    	data = s;
    }
    
    /**
     * This overload only compares against a String; it does not override Object.equals.
     */
    public boolean equals(String s) {
    	return data.equals(s);
    }
	
    public String toString(){
    	return data;
    }

	@Override
	public boolean isEquivalent(Object other) {
		if(other instanceof ContentIndependentHashedString) {
			return data.equals(((ContentIndependentHashedString) other).data);
		} else {
			return false;
		}
	}   
	
}
