import java.util.EventObject;

//A click on a word: where it happened, how many clicks, and the word itself.
public class ModelEvent extends EventObject {
	private int x;
	private int y;
	private int clicks;
	private String word;

	/**
	 * The renderer passes 1 for a single click and 2 for a double click, with a word whose
	 * punctuation is already removed.
	 */
	public ModelEvent(Object source, int x, int y, int clicks, String word) {
		super(source);
		this.x = x;
		this.y = y;
		this.clicks = clicks;
		this.word = word;
	}

	public int getX() {
		return x;
	}

	public int getY() {
		return y;
	}

	public int getClicks() {
		return clicks;
	}

	public String getWord() {
		return word;
	}
}
