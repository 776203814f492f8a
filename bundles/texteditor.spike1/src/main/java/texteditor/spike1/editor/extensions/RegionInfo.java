/*
 * Pairs a token with a document region, as returned in lists by IFontProvider.getTokens; both
 * parts can be replaced through setters.
 */
package texteditor.spike1.editor.extensions;

import org.eclipse.jface.text.IRegion;
import org.eclipse.jface.text.rules.IToken;

public class RegionInfo {
	private IToken token;
	private IRegion range;
	
	public RegionInfo(IToken token, IRegion range){
		this.range = range;
		this.token = token;
	}
	
	public IRegion getRange() {
		return range;
	}
	
	public void setRange(IRegion range) {
		this.range = range;
	}
	
	public IToken getToken() {
		return token;
	}
	
	public void setToken(IToken token) {
		this.token = token;
	}
	
	
}
