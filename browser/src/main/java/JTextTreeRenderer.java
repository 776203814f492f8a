import java.awt.Component;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;

import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.event.EventListenerList;
import javax.swing.tree.TreeCellRenderer;

//Created a JTextField TreeCellRenderer to draw words as words!
public class JTextTreeRenderer extends JTextField implements TreeCellRenderer, MouseMotionListener, MouseListener {

	//Store all the modelListeners for the model!
	 private EventListenerList modelListeners = new EventListenerList();
	
	/**
	 * Registers itself for its own mouse events, so hovering or clicking over the rendered text
	 * drives word selection and fires the model events.
	 */
	public JTextTreeRenderer() {
		setEditable(true);
		setBorder(null);
		addMouseMotionListener(this);
		addMouseListener(this);
	}
	
	/**
	 * The same component is returned for every row, holding only the text of the last value
	 * rendered. value must not be null, because its toString() text is what is shown and scanned
	 * for words.
	 */
	public Component getTreeCellRendererComponent(JTree tree, Object value, boolean selected, boolean expanded, boolean leaf, int row, boolean hasFocus) {
		setText(value.toString());
		return this;
	}
	
	//Don't need to listen for drags!
	public void mouseDragged(MouseEvent e) {}

	//Get the location of the mouse, and parse for word boundries!
	public void mouseMoved(MouseEvent e) {
		//Get the location of the mouse.
		int startPos = viewToModel(e.getPoint());
		//Initialize a string for getting the current word chosen.
		String curString = getText();
		int endPos;
		// An offset at or past the text length makes charAt throw. That exception is swallowed, so
		// nothing is selected and no event fires.
		try {
			//Find the beginning of the word under the mouse.
			while (!(curString.charAt(startPos) == ' ') && (startPos >= 0)) {
				// Stops at -1 before the loop test reads charAt(-1), so the increment below lands
				// on 0 for the first word. For example, with "big red dog" and the mouse on index
				// 5, the scan stops on the space at 3, giving 4; indexOf returns 7, and
				// select(4,7) picks "red".
				if (--startPos == -1) {
					break;
				}
			}
			//Start at the beginning of the current word.
			startPos++;
			//Get the end of the word (first space)
			endPos = curString.indexOf(' ', startPos);
			// With no space after the word, the word runs to the end of the text.
			if (endPos == -1) {
				endPos = curString.length();
			}
			//Select the word.
			select(startPos, endPos);
			//Get the current word.
			curString = curString.substring(startPos,endPos);
			// Plain moves report a click count of 0, so only calls routed from mouseClicked fire
			// events. A count of 1 fires the single-click event, 2 fires the double-click event,
			// and higher counts fire nothing.
			if (e.getClickCount() == 1) {
				//If they clicked once, fire a modelEvent.
				fireSingleClick(e.getX(), e.getY(), curString);
			} else {
				if (e.getClickCount() == 2) {
					//They clicked twice, fire modelEvent.
					fireDoubleClick(e.getX(),e.getY(),curString);
				}
			}
		} catch (Exception e1) {}
	}
	
	public void addModelListener(modelListener l) {
		 modelListeners.add(modelListener.class, l);
	}
	
	public void removeModelListener(modelListener l) {
		 modelListeners.remove(modelListener.class, l);
	}	
	
	//They clicked once, so fire the event!
	public void fireSingleClick(int x, int y, String curWord) {
		//Get rid of any special characters (probably won't match to a word!)
		curWord = curWord.replaceAll("(\\\"|\\!|\\.|\\?|\\,|\\:|\\(|\\))","");
		//Create a model event passing in the word and x,y coordinates!
		ModelEvent e = new ModelEvent(this, x, y,1,curWord);
		 // The listener list holds class/listener pairs, so the listener for a matching class
		 // entry is at i+1.
		 Object[] listeners = modelListeners.getListenerList();
		 int numListeners = listeners.length;
		 for (int i = 0; i < numListeners; i++) {
			if (listeners[i] == modelListener.class) {
			    ((modelListener)listeners[i+1]).oneClick(e);
			}
		 }
	}
	//They clicked twice, so fire the event!
	public void fireDoubleClick(int x, int y, String curWord) {
		//Get rid of any special characters (probably won't match to a word!)
		curWord = curWord.replaceAll("(\\\"|\\!|\\.|\\?|\\,|\\:|\\(|\\))","");
		//Create a model event passing in the word and x,y coordinates!
		ModelEvent e = new ModelEvent(this, x, y,2,curWord);
		 Object[] listeners = modelListeners.getListenerList();
		 int numListeners = listeners.length;
		 for (int i = 0; i < numListeners; i++) {
			if (listeners[i] == modelListener.class) {
			    ((modelListener)listeners[i+1]).twoClicks(e);
			}
		 }
	}
	//Pass on everything to mouseMoved to catch.
	public void mouseClicked(MouseEvent e) {
		// Clicks reuse the hover logic, so the word under the pointer is selected before the event
		// is fired.
		mouseMoved(e);
	}
	
	//There is nothing to do with these!
	public void mouseEntered(MouseEvent e) {}
	public void mouseExited(MouseEvent e) {}
	public void mousePressed(MouseEvent e) {}
	public void mouseReleased(MouseEvent e) {}

}
