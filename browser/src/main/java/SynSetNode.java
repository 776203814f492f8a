import edu.renvonia.wordnet.Synset;

//The following is a class for storing the SynSet in the tree, as well as giving it a
//better representation when displayed in the tree (not just the lemmas)!
public class SynSetNode {
	//Store the SynSet and the current word (for highlighting!)
	private Synset sense;
	/**
	 * curWord is matched literally (it was used as a regular expression). Every match is wrapped,
	 * including matches inside longer words.
	 */
	private String curWord;
	
	public SynSetNode(Synset sense, String curWord) {
		this.sense = sense;
		this.curWord = curWord;
	}
	
	/**
	 * Shows only the text before the first ';'. For example, a gloss of "a feline; 'the cat sat'"
	 * displays as "A feline". The gloss must not start with ';', because an empty first segment
	 * makes substring(0,1) throw.
	 */
	@Override
	public String toString() {
		//Only print the definition, without the examples.
		String[] retStrs = sense.getGloss().split(";");
		
		retStrs[0] = retStrs[0].substring(0,1).toUpperCase() + retStrs[0].substring(1);
		String retStr = retStrs[0].replace(curWord, "<b><i>" + curWord + "</b></i>");
		return  "<html>" + retStr+ "</html>";
	}
	
	//Used when the sense node is expanded: shows the definition and all examples.
	public String getDescription() {
		//Get the current description of the word sense and parse out the original definition
		//and the examples.
		String[] retStrs = sense.getGloss().split(";");
		retStrs[0] = retStrs[0].substring(0,1).toUpperCase() + retStrs[0].substring(1);
		String retStr = retStrs[0].replace(curWord, "<b><i>" + curWord + "</b></i>");
		//Put the original definition in the first line, unbulletted.
		retStr = "<html>" + retStr + "<UL>";
		// Segments after the first are examples. When the gloss separates them with "; ", each one
		// starts with a space, so capitalizing its first character leaves it unchanged.
		for (int i = 1; i < retStrs.length; i++) {
			//All Examples are printed as a bulleted list
			retStrs[i] = retStrs[i].substring(0,1).toUpperCase() + retStrs[i].substring(1);
			retStr += "<LI>" + retStrs[i].replace(curWord, "<b><i>" + curWord + "</b></i>") + "</LI>";
		}
		//Return the entire string.
		return retStr + "</UL></html>";
	}
	
	//Used when the sense node is collapsed: shows only the examples containing the word.
	public String getCurrentDescription() {
		//Get the current description of the word sense and parse out the original definition
		//and any example, if it contains the original word!
		String[] retStrs = sense.getGloss().split(";");
		retStrs[0] = retStrs[0].substring(0,1).toUpperCase() + retStrs[0].substring(1);
		String retStr = retStrs[0].replace(curWord, "<b><i>" + curWord + "</b></i>");
		//Put the original definition in the first line, unbulletted.
		retStr = "<html>" + retStr + "<UL>";
		for (int i = 1; i < retStrs.length; i++) {
			//All Examples are printed as a bulleted list, only if it contains the word again.
			if (retStrs[i].indexOf(curWord) > -1) {
				retStrs[i] = retStrs[i].substring(0,1).toUpperCase() + retStrs[i].substring(1);
				retStr += "<LI>" + retStrs[i].replace(curWord, "<b><i>" + curWord + "</b></i>") + "</LI>";
			}
		}
		//return the entire string.
		return retStr + "</UL></html>";
	}
	

}
