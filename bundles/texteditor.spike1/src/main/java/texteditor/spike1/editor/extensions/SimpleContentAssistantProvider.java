/*
 * Builds completion proposals from the plain strings given by getStringProposals. It finds the
 * word of letters and digits at the offset and keeps the strings that start with it, ignoring
 * case. It then sorts them and turns each into a proposal that replaces that word.
 */
package texteditor.spike1.editor.extensions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import org.eclipse.jface.text.contentassist.CompletionProposal;
import org.eclipse.jface.text.contentassist.ICompletionProposal;

import texteditor.spike1.editor.StructuredDocument;

public abstract class SimpleContentAssistantProvider implements IContentAssistantProvider {
	@Override
	public ICompletionProposal[] getCompletionProposals(StructuredDocument doc, Object element, String content, int offset){
		String fullContent = content;
		int wordEnd=offset;
		int wordStart=wordEnd;
		while (wordStart>0 && Character.isLetterOrDigit(fullContent.charAt(wordStart-1))==true){
			wordStart--;
		} 
		// The word extends rightward only when letters precede the offset. In "foo bar" at offset
		// 4 the prefix is empty and every string matches; at offset 5 it is "bar".
		if (wordStart!=wordEnd){
			while (wordEnd<doc.getElementLength(element) && Character.isLetterOrDigit(fullContent.charAt(wordEnd))==true){
				wordEnd++;
			}
		}
		if (wordEnd-wordStart>0) content = fullContent.substring(wordStart, wordEnd); else content="";
		Set<String> props = getStringProposals(doc, element, fullContent, offset);
		List<String> stringList = new ArrayList<String>();
		ICompletionProposal[] proposals;
		if (props==null) return null;
		for (String s : props){
			if (s.toUpperCase().startsWith(content.toUpperCase())){
				stringList.add(s);
			}
		}
		Collections.sort(stringList);
		proposals = new ICompletionProposal[stringList.size()];
		int cnt = 0;
		try{
			for (String sProp : stringList){
				// Each proposal replaces the word at the element offset plus wordStart and puts
				// the cursor after its text; any exception yields null.
				proposals[cnt++]=new CompletionProposal(sProp,doc.getElementOffset(element)+wordStart,content.length(),sProp.length());
			}		
			return proposals;
		} catch (Exception e){
			return null;
		}
	}
	
	protected abstract Set<String> getStringProposals(StructuredDocument doc, Object element, String content, int offset);
}
