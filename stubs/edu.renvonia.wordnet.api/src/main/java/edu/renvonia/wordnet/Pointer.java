// A small working replacement of the WordNet API's Pointer, written from its callers (getTarget):
// one semantic relation of a synset, read through JWI.
package edu.renvonia.wordnet;

public class Pointer {
	private final PointerTarget target;

	Pointer(PointerTarget target) {
		this.target = target;
	}

	public PointerTarget getTarget() {
		return target;
	}
}
