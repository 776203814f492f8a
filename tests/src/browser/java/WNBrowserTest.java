/*
 * Drives the browser window end to end through its own Swing widgets. start launches it once
 * through its main method and picks the frame out of all open AWT frames, and stop disposes it on
 * the event thread, so every test shares one window. Each search reaches the private text field
 * and button by reflection through field, then reads the root of the dictionary tree, which each
 * new search replaces. group selects a top-level node by its exact label, and find looks for the
 * editor component that the tree shows while it edits.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.lang.reflect.Field;

import javax.swing.JButton;
import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/** The WordNet browser (002) as started by its main: wn.props and the WordNet files in its working folder. */
public class WNBrowserTest {
	private static WNBrowser browser;

	@BeforeClass
	public static void start() throws Exception {
		WNBrowser.main(new String[0]);
		// If several browser frames are open, the last one in the array is kept; if none is found,
		// the assert fails the whole class.
		for (Frame frame : Frame.getFrames()) {
			if (frame instanceof WNBrowser) {
				browser = (WNBrowser) frame;
			}
		}
		assertNotNull(browser);
	}

	@AfterClass
	public static void stop() throws Exception {
		SwingUtilities.invokeAndWait(browser::dispose);
	}

	/**
	 * Reads a private field of the shared browser by reflection, so renaming txtWord, btnSearch or
	 * treeDictionary in the browser makes these tests throw NoSuchFieldException.
	 */
	private static Object field(String name) throws Exception {
		Field f = WNBrowser.class.getDeclaredField(name);
		f.setAccessible(true);
		return f.get(browser);
	}

	private static DefaultMutableTreeNode search(String word) throws Exception {
		JTextField txtWord = (JTextField) field("txtWord");
		JButton find = (JButton) field("btnSearch");
		// invokeAndWait returns only after the click's listeners have run on the event thread, so
		// the tree model read below already holds this search's results.
		SwingUtilities.invokeAndWait(() -> {
			txtWord.setText(word);
			find.doClick();
		});
		return (DefaultMutableTreeNode) ((JTree) field("treeDictionary")).getModel().getRoot();
	}

	/**
	 * Returns null when no top-level child has this label; callers either assert on that or fail
	 * with a NullPointerException.
	 */
	private static DefaultMutableTreeNode group(DefaultMutableTreeNode root, String label) {
		for (int i = 0; i < root.getChildCount(); i++) {
			DefaultMutableTreeNode child = (DefaultMutableTreeNode) root.getChildAt(i);
			if (child.toString().equals(label)) {
				return child;
			}
		}
		return null;
	}

	@Test
	public void orderListsNounAndVerbSensesWithGlosses() throws Exception {
		DefaultMutableTreeNode root = search("order");
		DefaultMutableTreeNode nouns = group(root, "noun Matches");
		assertNotNull(nouns);
		assertNotNull(group(root, "verb Matches"));
		DefaultMutableTreeNode first = (DefaultMutableTreeNode) nouns.getChildAt(0);
		assertTrue(first.getUserObject() instanceof SynSetNode);
		assertTrue(first.toString().contains("command given by a superior"));
		// the sense's own word is listed below it and highlighted
		boolean highlighted = false;
		for (int i = 0; i < first.getChildCount(); i++) {
			// The |= keeps the flag true once any child matches the exact HTML string, so the
			// order of the listed words does not matter.
			highlighted |= first.getChildAt(i).toString().equals("<html><b><i>Order</b></i></html>");
		}
		assertTrue(highlighted);
	}

	@Test
	public void doubleClickOnAWordOfASenseLooksItUp() throws Exception {
		DefaultMutableTreeNode root = search("order");
		JTree tree = (JTree) field("treeDictionary");
		TreeNode sense = group(root, "noun Matches").getChildAt(0);
		TreePath path = new TreePath(((DefaultMutableTreeNode) sense).getPath());
		// One-element array so the lambda running on the event thread can hand the editor back to
		// the test thread.
		JTextField[] editor = new JTextField[1];
		SwingUtilities.invokeAndWait(() -> {
			// The parent group is expanded first so that the sense's row is visible before editing
			// starts on it.
			tree.expandPath(path.getParentPath());
			tree.startEditingAtPath(path);
			editor[0] = find(tree, JTextTreeRenderer.class);
		});
		assertNotNull(editor[0]);
		// the editor shows the gloss without html tags; click twice on "command"
		String text = editor[0].getText();
		assertTrue(text, text.startsWith("(often plural) a command"));
		SwingUtilities.invokeAndWait(() -> {
			try {
				// For a text beginning "(often plural) a command", indexOf gives 17, so offset 19
				// falls on the "m", inside the word; two pixels below the top edge of that
				// character's box keeps the point on the line.
				Rectangle at = editor[0].modelToView2D(text.indexOf("command") + 2).getBounds();
				// A click count of 2 makes this a double click, with no modifiers and no popup
				// trigger.
				editor[0].dispatchEvent(new MouseEvent(editor[0], MouseEvent.MOUSE_CLICKED, 0, 0, at.x, at.y + 2, 2, false));
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
		});
		// Looking the word up puts it in the search field and runs a new search, so the tree root
		// is read again below.
		assertEquals("command", ((JTextField) field("txtWord")).getText());
		DefaultMutableTreeNode commands = group((DefaultMutableTreeNode) tree.getModel().getRoot(), "noun Matches");
		// The first word under the first noun sense of the new search is the highlighted form of
		// the searched word.
		assertEquals("<html><b><i>Command</b></i></html>", commands.getChildAt(0).getChildAt(0).toString());
	}

	@Test
	public void unknownWordSaysNothingMatchedAndBrowserGoesOn() throws Exception {
		DefaultMutableTreeNode root = search("qwxzzyk");
		// A word with no entry leaves exactly one message node instead of part-of-speech groups.
		assertEquals(1, root.getChildCount());
		assertEquals("Nothing matched \"qwxzzyk\"", root.getChildAt(0).toString());
		// A later search still works and gives the full groups, so a failed lookup leaves the
		// browser usable.
		root = search("run");
		assertTrue(group(root, "verb Matches").getChildCount() > 30);
		assertNotNull(group(root, "noun Matches"));
		// a search word is matched literally in the glosses, not as a regular expression
		// ("et al." as a pattern would also mark "et ali" of "et alii")
		String gloss = group(search("et al."), "adverb Matches").getChildAt(0).toString();
		assertTrue(gloss, gloss.contains("'<b><i>et al.</b></i>' is used") && gloss.contains("`et alii'"));
	}

	/**
	 * Depth-first search that returns the first matching component below c, not c itself, or null
	 * when none matches.
	 */
	private static <T> T find(Container c, Class<T> type) {
		for (Component child : c.getComponents()) {
			if (type.isInstance(child)) {
				return type.cast(child);
			}
			if (child instanceof Container) {
				T found = find((Container) child, type);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}
}
