// A small working replacement of the WordNet API's PointerType, written from its callers
// (HYPERNYM, PART_MERONYM, SUBSTANCE_MERONYM, PART_HOLONYM, SUBSTANCE_HOLONYM); each maps to JWI's pointer.
package edu.renvonia.wordnet;

import edu.mit.jwi.item.IPointer;

public enum PointerType {
	HYPERNYM(edu.mit.jwi.item.Pointer.HYPERNYM),
	PART_MERONYM(edu.mit.jwi.item.Pointer.MERONYM_PART),
	SUBSTANCE_MERONYM(edu.mit.jwi.item.Pointer.MERONYM_SUBSTANCE),
	PART_HOLONYM(edu.mit.jwi.item.Pointer.HOLONYM_PART),
	SUBSTANCE_HOLONYM(edu.mit.jwi.item.Pointer.HOLONYM_SUBSTANCE);

	final IPointer jwi;

	PointerType(IPointer jwi) {
		this.jwi = jwi;
	}
}
