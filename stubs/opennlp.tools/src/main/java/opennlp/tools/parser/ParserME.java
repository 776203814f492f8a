// A small working replacement of the OpenNLP 1.4 maximum-entropy parser
// (opennlp.tools.parser.ParserME), written from its callers: it hands parse requests on to a
// served OpenNLP 1.5 parser (built by opennlp.tools.lang.english.TreebankParser).
package opennlp.tools.parser;

public class ParserME {

	private final Parser parser;

	public ParserME(Parser parser) {
		this.parser = parser;
	}

	/** Returns up to numParses parses of the tokens under the given incomplete root. */
	public Parse[] parse(Parse tokens, int numParses) {
		return parser.parse(tokens, numParses);
	}
}
