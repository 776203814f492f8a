// A small working replacement of the WordNet API's PointerTarget, written from its callers:
// what a Pointer leads to (here always a Synset).
package edu.renvonia.wordnet;

public interface PointerTarget {
}
