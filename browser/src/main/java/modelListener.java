import java.util.EventListener;

//Receives the clicks on single words that the tree's cell editor reports.
public interface modelListener extends EventListener {
	//A single click on a word.
	void oneClick(ModelEvent e);
	//A double click on a word.
	void twoClicks(ModelEvent e);
}
