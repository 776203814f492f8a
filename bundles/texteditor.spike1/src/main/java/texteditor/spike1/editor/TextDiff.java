/*
 * Turns one string into another as a short list of replace commands. calculateLevenshteinDist
 * strips the common prefix and suffix through getActualDamage, fills an edit-distance table over
 * the differing middles, then walks the table back from the bottom-right corner, merging adjacent
 * edit steps into runs. The table is a static array shared by every call, and it only ever grows.
 */
package texteditor.spike1.editor;

import java.util.ArrayList;
import java.util.List;

public class TextDiff {
	private static int[][] tab = new int[100][100];
	private static int currentN=100;
	private static int currentM=100;
	/**
	 * Lets the static methods create instances of the non-static inner classes TrimData and
	 * ReplaceCommand.
	 */
	private static TextDiff singleton = new TextDiff();
	
	private TextDiff(){}
	
	private class TrimData{
		public String source;
		public String objective;
		public int leftTrim = 0;
		public int rightTrim = 0;
	}
	
	public class ReplaceCommand{
		public int offset;
		public int length;
		public String text;
		public int data=0;
		
		public ReplaceCommand(int offs, int len, String t){
			offset = offs;
			length = len;
			text = t;	
		}
	}
	
	
	private static String reverse(String s){
		char[]chars=s.toCharArray();
		char c='\0';
		for (int k=0; k<chars.length/2; k++){
			c=chars[s.length()-1-k];
			chars[s.length()-1-k]=chars[k];
			chars[k]=c;
		}
		return new String(chars);
	}
	
	
	/**
	 * Stores the differing middles and the trim counts in data. Example: "abcXdef" to "abcYZdef"
	 * gives leftTrim 3, rightTrim 3, source "X" and objective "YZ".
	 */
	public static void getActualDamage(String oldS, String newS, TrimData data){
		int leftI;
		int rightI;
		for (leftI=0;leftI<oldS.length() && leftI<newS.length() && oldS.charAt(leftI)==newS.charAt(leftI);leftI++);
		if (leftI<oldS.length() && leftI<newS.length()){
			oldS=oldS.substring(leftI, oldS.length());
			newS=newS.substring(leftI, newS.length());
			for (rightI=0;oldS.length()-1-rightI>=0 &&newS.length()-1-rightI>=0 && oldS.charAt(oldS.length()-1-rightI)==newS.charAt(newS.length()-1-rightI);rightI++);
			oldS=oldS.substring(0, oldS.length()-rightI);
			newS=newS.substring(0, newS.length()-rightI);
			data.leftTrim=leftI;
			data.source=oldS;
			data.objective=newS;
			data.rightTrim=rightI;
		}else{
			// One string is a prefix of the other, or both are equal, so the shorter side becomes
			// empty and no suffix is trimmed.
			if (leftI>=oldS.length()){
				oldS="";
				if (leftI<=newS.length()){
					newS=newS.substring(leftI, newS.length());
				}
			}else{
				newS="";
				if (leftI<=oldS.length()){
					oldS=oldS.substring(leftI, oldS.length());
				}
			}
			data.leftTrim=leftI;
			data.source=oldS;
			data.objective=newS;
			data.rightTrim=0;	
		}	
	}
	
	
	public static List<ReplaceCommand> calculateLevenshteinDist(String src, String dst){
		TrimData data = singleton.new TrimData();
		StringBuffer sb = new StringBuffer(src);
		String origDst=new String(dst);
		getActualDamage(src, dst, data);
		List<ReplaceCommand> clist = new ArrayList<ReplaceCommand>();
		src=data.source;
		dst=data.objective;
        //Resize cache array if needed
        if (src.length()+1>currentM ||dst.length()+1>currentN){
        	currentM=Math.max(currentM, src.length()+1);
        	currentN=Math.max(currentN, dst.length()+1);
        	tab = new int[currentM][currentN];
        }
        //cost calculation
        tab[0][0]=0;
        int m=src.length();
        int n=dst.length();
        for(int k=0;k<m;k++){tab[k+1][0]=k+1;}
        for(int k=0;k<n;k++){tab[0][k+1]=k+1;}
        
        // tab[i][j] is the fewest single-character edits that turn the first i source chars into
        // the first j target chars.
        for(int i=1;i<=m;i++){
            for(int j=1;j<=n;j++){
                tab[i][j]=Math.min(tab[i-1][j-1]+(src.charAt(i-1)==dst.charAt(j-1)?0:1), tab[i][j-1]+1);
                tab[i][j]=Math.min(tab[i][j], tab[i-1][j]+1);
            }
        }
        //command calculation
        int i=m;
        int j=n;
        int replOffset=-2;
        int replLen=0;
        String newText="";
        int lastI=-2;
        int lastJ=-2;
        // Prefers deletion, then insertion, then the diagonal. A step next to the last edited cell
        // extends the open run; otherwise a new run starts. The text is gathered backwards and
        // reversed on output.
        while (i>0 || j>0){
        	if (i>0 && (j<=0 || tab[i][j]==tab[i-1][j]+1)){
        		if (Math.abs(i-lastI)<=1 && Math.abs(j-lastJ)<=1){
	        		//delete char
	        		replLen++;
        		}else{
        			replOffset=i-1;
        			replLen=1;
        			newText=""; 			
        		}
        		lastI=i;
        		lastJ=j;
        		i--;
        		continue;

        	}
        	if (j>0 && (i<=0 || tab[i][j]==tab[i][j-1]+1)){
        		if (Math.abs(i-lastI)<=1 && Math.abs(j-lastJ)<=1){
	        		//insert new char at the end
	        		newText=newText+dst.charAt(j-1);
        		}else{
        			// i can be 0 here, which gives -1 for an insertion before the first char; the
        			// later range checks accept that value.
        			replOffset=i-1;
        			replLen=0;	
        			newText=""+dst.charAt(j-1);
        		}
        		lastI=i;
        		lastJ=j;
        		j--;
        		continue;
        	}
        	if (tab[i][j]==tab[i-1][j-1]+(src.charAt(i-1)==dst.charAt(j-1)?0:1) ){
        		// A match closes the open run. Runs are emitted from the end toward the start, so
        		// applying the list in order keeps each later offset valid.
        		if (src.charAt(i-1)==dst.charAt(j-1)){
        			if (replOffset>=-1 && replOffset<m){
	        			replOffset=data.leftTrim+replOffset-replLen+1;
	        	        clist.add(singleton.new ReplaceCommand(replOffset, replLen, reverse(newText)));
	        			sb.replace(replOffset, replOffset+replLen, reverse(newText));	
        			}
	        		replOffset=-2;
	        		lastI=-2;
	        		lastJ=-2;
        		} else{
            		if (Math.abs(i-lastI)<=1 && Math.abs(j-lastJ)<=1){
            			newText=newText+dst.charAt(j-1);
            			replLen++;
    	        		
            		} else{
    	        		replOffset=i-1;
    	        		replLen=1;
    	        		newText=""+dst.charAt(j-1);
            		}
            		lastI=i;
            		lastJ=j;

        		}

        		i--;
        		j--;
        		continue;
        	}
        	System.out.println("error !!");
        }
		// Flushes the last run. For "X" to "YZ" after leftTrim 3, the walk inserts Z and then
		// swaps X for Y. That leaves replOffset 0, replLen 1 and text "ZY", so the command is
		// offset 3+0-1+1 = 3, length 1, text "YZ".
		if (replOffset>=-1 && replOffset<m){
			replOffset=data.leftTrim+replOffset-replLen+1;
	        clist.add(singleton.new ReplaceCommand(replOffset, replLen, reverse(newText)));
			sb.replace(replOffset, replOffset+replLen, reverse(newText));
		}
		// Replays the commands on a copy of the original source and only prints a message if the
		// result differs from dst.
		if (!sb.toString().equals(origDst)){
			System.out.println("<local>failure...");
		}
        return clist;
	}
	
}
