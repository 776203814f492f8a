import edu.renvonia.wordnet.DictionaryDatabase;
import edu.renvonia.wordnet.FileBackedDictionary;
import edu.renvonia.wordnet.IndexWord;
import edu.renvonia.wordnet.POS;
import edu.renvonia.wordnet.Synset;
import edu.renvonia.wordnet.Word;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.SystemColor;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.FileInputStream;
import java.util.Properties;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.border.EtchedBorder;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

/**
 * Implements modelListener to receive single and double clicks on words from the tree's cell
 * editor.
 */
public class WNBrowser extends JFrame implements TreeSelectionListener, modelListener{
    //The WordNet dictionary used for all lookups.
    static DictionaryDatabase dictionary;
    
    Point pausePoint;

    public WNBrowser() {
        try {
            //Try to set the L&F as if it were in the system.
            UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
        } catch (Exception e) {
            //Unable to use System L&F, so gracefully Revert!
        }
                
        //Construct all of the necessary GUI components.
        initComponents();
        
        //Set the middle portion (tree) to scroll on expand.
        treeDictionary.setScrollsOnExpand(true);
        //Editable allows the user to select text on the labels.
        treeDictionary.setEditable(true);
        
        //Set the icons for the tree nodes: pages for branches, paper for leaves.
        DefaultTreeCellRenderer dt = new DefaultTreeCellRenderer();
        ImageIcon node = new ImageIcon("icons/pages.gif");
        ImageIcon leaf = new ImageIcon("icons/paper.gif");
        dt.setLeafIcon(leaf);
        dt.setClosedIcon(node);
        dt.setOpenIcon(node);
        treeDictionary.setCellRenderer(dt);
        //Add a custom Editor to add individual word highlights!
        treeDictionary.setCellEditor(new MyTreeCellEditor(treeDictionary,dt,null,this,this));
        
        //Give it an empty tree! There are no words to lookup yet!
        treeDictionary.setModel(new DefaultTreeModel(new DefaultMutableTreeNode("")));
        // Single selection makes getLastSelectedPathComponent the only selected node.
        treeDictionary.getSelectionModel().setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);
        //Add in our own listener for tree clicks!
        treeDictionary.addTreeSelectionListener(this);
        
    }
    
    /** This method is called from within the constructor to
     * initialize the form.
     */
    private void initComponents() {
        pnlOrient = new JPanel();
        pnlNorth = new JPanel();
        lblEnterWord = new JLabel();
        txtWord = new JTextField();
        btnSearch = new JButton();
        pnlCenter = new JPanel();
        scrTree = new JScrollPane();
        treeDictionary = new JTree();
        pnlSouth = new JScrollPane();
        txtDescription = new JTextArea();
        lblDescription = new JLabel();
        //Default close operation of the JFrame
        setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
        setTitle("WordNet Browser");
        setName("WNBrowser");
        setState(java.awt.Frame.MAXIMIZED_HORIZ);
        addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent evt) {
                exitForm(evt);
            }
        });
        
        pnlOrient.setLayout(new BorderLayout());
        
        pnlOrient.setMinimumSize(new Dimension(400, 300));
        pnlNorth.setLayout(new BorderLayout());
        
        lblEnterWord.setText("Enter a Word:");
        pnlNorth.add(lblEnterWord,java.awt.BorderLayout.WEST);
        
        txtWord.setHorizontalAlignment(SwingConstants.LEFT);
        txtWord.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                txtWordKeyPressed(evt);
            }
        });
        
        txtWord.addMouseMotionListener(new MouseMotionAdapter() {
            public void mouseMoved(MouseEvent evt) {
                txtWordMouseMoved(evt);
            }
        });
        
        pnlNorth.add(txtWord,java.awt.BorderLayout.CENTER);
        
        btnSearch.setText("Find");
        btnSearch.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnSearchActionPerformed(evt);
            }
        });
        
        pnlNorth.add(btnSearch,java.awt.BorderLayout.EAST);
        
        pnlOrient.add(pnlNorth,java.awt.BorderLayout.NORTH);
        
        pnlCenter.setLayout(new BorderLayout());
        
        treeDictionary.setEditable(true);
        treeDictionary.setRootVisible(false);
        treeDictionary.setAutoscrolls(true);
        treeDictionary.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                treeDictionaryMouseClicked(evt);
            }
        });
        
        treeDictionary.addMouseMotionListener(new MouseMotionAdapter() {
            public void mouseMoved(MouseEvent evt) {
                treeDictionaryMouseMoved(evt);
            }
        });
        
        scrTree.setViewportView(treeDictionary);
        
        pnlCenter.add(scrTree,java.awt.BorderLayout.CENTER);
        
        pnlOrient.add(pnlCenter,java.awt.BorderLayout.CENTER);
        
        pnlSouth.setBackground(new Color(255, 255, 204));
        txtDescription.setBackground(SystemColor.info);
        txtDescription.setEditable(false);
        txtDescription.setBorder(new EtchedBorder());
        txtDescription.setDisabledTextColor(new Color(0, 0, 0));
        txtDescription.setFocusable(false);
        txtDescription.setEnabled(false);
        pnlSouth.setViewportView(txtDescription);
        
        lblDescription.setBackground(new Color(255, 255, 204));
        lblDescription.setOpaque(true);
        // A viewport holds one view, so this replaces txtDescription. The label is what shows the
        // descriptions, and txtDescription still receives text and row counts.
        pnlSouth.setViewportView(lblDescription);
        
        pnlOrient.add(pnlSouth,java.awt.BorderLayout.SOUTH);
        
        getContentPane().add(pnlOrient, java.awt.BorderLayout.CENTER);
        
        //Get the screen size so the browser will be centered at launch!
        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        // A 500x400 window centred on screen. For example, a 1920x1080 screen puts it at (710,
        // 340).
        setBounds((screenSize.width-500)/2,(screenSize.height-400)/2,500,400);
    }
    
    private void treeDictionaryMouseMoved(MouseEvent evt) {
        //Get the current path that the user is hovering over.
        TreePath tp = treeDictionary.getPathForLocation((int) evt.getPoint().getX(),(int) evt.getPoint().getY());
        if (tp == null) { 
            return; 
        }
        try {
            //If this branch is a top-level POS match, automatically expand it because 
            //there won't be any senses above it!
            if ((tp.getLastPathComponent().toString()).endsWith("Matches")) {
                treeDictionary.expandPath(tp);
            }
            //Once the POS nodes are open, allow the current path to be edited (for word highlighting!)
            treeDictionary.startEditingAtPath(tp);
                if (evt.getClickCount() == 1) {
                    //One clicks just results in an expansion or collapse of the node!
                    if (treeDictionary.isCollapsed(tp)) {
                        treeDictionary.expandPath(tp);
                    } else {
                        treeDictionary.collapsePath(tp);
                    }
                }
        } catch (Exception e) {
            //If an error occurred, just return!
        }
    }
    
    private void txtWordMouseMoved(MouseEvent evt) {
    }
    
    //Handle user hits enter!
    private void txtWordKeyPressed(KeyEvent evt) {
        // Passing null is allowed because btnSearchActionPerformed never reads its event.
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            btnSearchActionPerformed(null);
        }
    }

    private void treeDictionaryMouseClicked(MouseEvent evt) {
        //Get the currently selected node!
        DefaultMutableTreeNode node =  (DefaultMutableTreeNode) treeDictionary.getLastSelectedPathComponent();       
        if (node == null) {
            return;
        }
        if (evt.getClickCount() == 1) {
            TreePath tp  = new TreePath(node.getPath());
            // getDepth is the height of the subtree, so 1 means a sense node that has lemma
            // leaves. Its user object is then a SynSetNode. A sense with no words has depth 0 and
            // falls into the else branch.
            if (node.getDepth() == 1) {
                //If they click at the sense level, see if it has been expanded.  If it is
                //collapsed, only show the examples which have that word.  If it is expanded,
                //show all of them!
                if (treeDictionary.isCollapsed(tp)) {
                    lblDescription.setText(((SynSetNode)node.getUserObject()).getCurrentDescription());
                } else {
                    lblDescription.setText(((SynSetNode)node.getUserObject()).getDescription());
                }
                //Be sure the all the lines are displayed.
                txtDescription.setRows(txtDescription.getLineCount());
                pnlSouth.setVisible(true);
                pnlOrient.doLayout();
            } else {
                //If they clicked anywhere else, don't print anything!
                txtDescription.setText("");
                lblDescription.setText("");
                // Zero rows lets the text area's preferred height follow its content.
                txtDescription.setRows(0);
                pnlSouth.setVisible(false);
                pnlOrient.doLayout();
            }
        }
     }
    
    //This method is called to add the syncset matches to the root, as well as add each individual sense
    private void addMatches(POS type, String searchWord, DefaultMutableTreeNode root) {
        //Lookup the IndexWord in WordNet
        IndexWord word = dictionary.lookupIndexWord(type, searchWord);
        // Returns here when the word has no entry for this part of speech, so that group is left
        // out.
        if (word == null) {
            return;
        }
        Synset[] senses;
        try {
            senses = word.getSenses();
        }
        catch(Exception e) {
            //No senses, return!
            return;
        }
        
        //Create the POS node that is added to the root node!
        DefaultMutableTreeNode posNode = new DefaultMutableTreeNode(type.getLabel() + " Matches");
        for(int i = 0; i < senses.length; i++) {
            Synset sense = senses[i];
            
            if (sense != null) {
                //Get all of the words in the SynSet!
                Word[] printWords = sense.getWords();
                DefaultMutableTreeNode curSenseNode = new DefaultMutableTreeNode(new SynSetNode(sense,searchWord));
                for (int j=0; j < printWords.length; j++) {
                    //Add each word of the SynSet below the SynSetNode.
                    String curLemma = printWords[j].getLemma();
                    //If it is a canidate for the bolding, then bold the word.  Otherwise just add it!
                    //Also, change the first letter of each word to be uppercase!
                    curLemma = curLemma.substring(0,1).toUpperCase() + curLemma.substring(1);
                    // Compares the raw lemma, before capitalization, with an exact case-sensitive
                    // match.
                    if (printWords[j].getLemma().equals(searchWord)) {
                        curSenseNode.add(new DefaultMutableTreeNode("<html><b><i>" + curLemma + "</b></i></html>"));
                    } else {
                        curSenseNode.add(new DefaultMutableTreeNode(curLemma));
                    }
                }
                posNode.add(curSenseNode);
            }
        }
        // Added even when every sense is null, which leaves an empty group.
        root.add(posNode);
    }
    
    private void btnSearchActionPerformed(ActionEvent evt) {
        //Get the root and initialize the tree.
        if (!txtWord.getText().equals(lastSearch) && (!txtWord.getText().equals(""))){
            // Recorded before the lookup, so a search that finds nothing is not re-run for the
            // same text.
            lastSearch = new String(txtWord.getText());
            DefaultMutableTreeNode root = new DefaultMutableTreeNode("Root");
            DefaultTreeModel tm = new DefaultTreeModel(root);
            //Grab the search word.
            String searchWord = txtWord.getText();
            //This loop will search each of the POS's and add them to the tree if they have a match!
            for (int i = 0; i < POS.CATS.length; i++ ) {
                addMatches(POS.CATS[i], searchWord, root);
            }
            if (root.getChildCount() == 0) {
                root.add(new DefaultMutableTreeNode("Nothing matched \"" + searchWord + "\""));
            }
            // The tree gets the new model only after all groups are built.
            treeDictionary.setModel(tm);
        } 
        //If they had the same search as last time, then just return!
        else { return; }
    }
    
    //Selection changes are handled by the mouse listeners.
    public void valueChanged(TreeSelectionEvent e) {
    } 
    
    private void exitForm(WindowEvent evt) {
        // Ends the whole JVM, even though the default close operation only disposes the frame.
        System.exit(0);
    }
    
    /**
     * @param args the command line arguments
     */
    public static void main(String args[]) {
        // Create a java properties object
        Properties p = new Properties();
        // If wn.props is missing or unreadable, the program exits with status 0. A missing
        // dictionary.path key yields null.
        try {
            // Open the properties file, wn.props
            FileInputStream f = new FileInputStream("wn.props");
            // Read in the properties
            p.load(f);
        } catch (Exception e) {
            // If we could not find the wn.props file or if we couldn't load 
            // it, then we print a message and exit
            System.out.println("Dictionary not found");
            System.exit(0);
        }
        // Get the path of the dictionary
        String dicFile = p.getProperty("dictionary.path");
        // Create the dictionary object used to access the dictionary database
        dictionary = new FileBackedDictionary(dicFile);
        new WNBrowser().show();
    }
    
    //The following is for catching mouselisteners in the render
    public void oneClick(ModelEvent e) {
        //Go to trees' mouse click and process like that!
        treeDictionaryMouseClicked(new MouseEvent((Component) e.getSource(), 0, 0, 0, e.getX(), e.getY(), 1, false));
    }
    
    /**
     * A double click searches for the clicked word, with punctuation already removed by the
     * renderer.
     */
    public void twoClicks(ModelEvent e) {
        txtWord.setText(e.getWord());
        btnSearchActionPerformed(null);
    }
    
    //Will store the last search to see if it has to be reexecuted!
    private String lastSearch = new String("");
    private JButton btnSearch;
    private JLabel lblEnterWord;
    private JPanel pnlCenter;
    private JPanel pnlNorth;
    private JPanel pnlOrient;
    private JScrollPane pnlSouth;
    private JScrollPane scrTree;
    private JTree treeDictionary;
    private JTextArea txtDescription;
    private JLabel lblDescription;
    private JTextField txtWord;
    
}
