/*
 * Lets the user mark regions of a read-only requirements text as values of properties of a chosen
 * artifact type. Each property in propertiesForChosenArtifactType keeps its own list of markers.
 * The tree shows that map, and redrawArtifactText paints each visible marker as a coloured
 * background in the text. The type combo swaps the map. Auto-mark and reset rebuild the map from a
 * new provider, and auto-mark first runs the auto-marker for the chosen format over the text. A
 * right-click menu adds a marker for an unmarked selection or removes the markers under a marked
 * spot. setTextProvider must be called before createControl, which reads the text from the
 * provider.
 */
package org.branelia.ui.importWizards;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.SashForm;
import org.eclipse.swt.custom.StyleRange;
import org.eclipse.swt.custom.StyledText;
import org.eclipse.swt.events.MenuDetectEvent;
import org.eclipse.swt.events.MenuDetectListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.MenuItem;
import org.branelia.ui.Activator;
import org.branelia.ui.util.DisposalObligedResourcesManager;

public class ImportReqsMarkingWizardPage extends WizardPage {

    /**
     * Bundle-relative icon path for the remove-marking menu item, loaded through
     * DisposalObligedResourcesManager from the org.branelia.ui bundle.
     */
    private static final String ICON_DELETE_PATH = "/icons/cview16/delete_edit.gif";
    
    /**
     * createControl and reloadArtifactTextContent both read the text from this provider, so it
     * must be set before either runs.
     */
    protected ImportReqsTextProvider textProvider;
    
    protected String BASIC = Messages.ImportReqsMarkingWizardPage_basic;
    protected String VELNEZA = "VelneZa";
    /**
     * Built from BASIC and VELNEZA at construction, so the combo items and the format lookup
     * by index share one order.
     */
    protected String [] ARTIFACT_FORMATS = { BASIC, VELNEZA };
    
    /**
     * Names of the selected artifact type and format. They are kept in step with the combos by the
     * selection listeners, and set by hand after each programmatic select.
     */
    protected String type;
    protected String format;
    
    /**
     * Maps property name to property, and each property holds its markers. Auto-mark, reset and
     * reload replace it with the map from a newly created provider. The tree input is reset to the
     * new map each time.
     */
    protected Map<String, ArtifactProperty> propertiesForChosenArtifactType = null;
    protected ImportUtilsProvider propertiesProvider = new ImportUtilsProvider();
    
    /**
     * The page is complete from the start, so the wizard can move on without any marking.
     */
    protected ImportReqsMarkingWizardPage(String pageName) {
        super(pageName);
        setPageComplete(true);
        setTitle(pageName);
        setDescription(Messages.ImportReqsMarkingWizardPage_description);
    }
    
    // GUI Component
    private TreeViewer viewer = null;
    protected StyledText artifactText;
    
    /**
     * Lays out a six-column top row with the type label and combo, the format label and combo,
     * auto-mark and reset. Below it, a sash holds the text and the property tree. The widgets are
     * built in the order the listeners and initial state need them.
     */
    public void createControl(Composite parent) {
        // Create main area
        Composite mainArea = new Composite(parent, SWT.NONE);
        setControl(mainArea);
            // layout
        {
            GridLayout mainAreaLayout = new GridLayout();
            mainAreaLayout.numColumns = 1;
            mainAreaLayout.makeColumnsEqualWidth = false;
            mainAreaLayout.marginWidth = 0;
            mainAreaLayout.marginHeight = 0;
            mainArea.setLayout(mainAreaLayout);
        }
        
        // Create top area
        Composite topArea = new Composite(mainArea, SWT.NONE);
            // layout
        GridData layoutData = new GridData();
        topArea.setLayoutData(layoutData);
        {
            GridLayout topAreaLayout = new GridLayout();
            topAreaLayout.numColumns = 6;
            topAreaLayout.makeColumnsEqualWidth = false;
            topAreaLayout.marginWidth = 0;
            topAreaLayout.marginHeight = 0;
            topArea.setLayout(topAreaLayout);
        }
            // artifact type
        Label artifactTypeLabel = new Label(topArea, SWT.BEGINNING);
        artifactTypeLabel.setText(Messages.ImportReqsMarkingWizardPage_type);
        layoutData = new GridData();
        artifactTypeLabel.setLayoutData(layoutData);
        final Combo artifactType = new Combo(topArea, SWT.READ_ONLY | SWT.BEGINNING);
        artifactType.setItems(ImportUtilsProvider.ARTIFACT_TYPES);
        artifactType.setToolTipText(Messages.ImportReqsMarkingWizardPage_chooseType);
        artifactType.addSelectionListener(new SelectionAdapter() {
            @Override
            public void widgetSelected(SelectionEvent e) {
                // The selection index maps straight into ARTIFACT_TYPES because the combo items
                // were set from the same array.
                type = ImportUtilsProvider.ARTIFACT_TYPES[artifactType.getSelectionIndex()];
                propertiesForChosenArtifactType = propertiesProvider.getPropertiesForType(type);
                viewer.setInput(propertiesForChosenArtifactType);
                redrawArtifactText();
                super.widgetSelected(e);
            }
        });
        // Preselects the third type, so ARTIFACT_TYPES needs at least three entries. SWT's select
        // fires no selection event, so type and the map are set by hand next.
        artifactType.select(2);
        type = ImportUtilsProvider.ARTIFACT_TYPES[artifactType.getSelectionIndex()];
        // viewer is still null at this point; the map is handed to the tree once it is created at
        // the end of this method.
        propertiesForChosenArtifactType = propertiesProvider.getPropertiesForType(type);
        layoutData = new GridData();
        artifactType.setLayoutData(layoutData);
            // artifact format
        Label artifactFormatLabel = new Label(topArea, SWT.END);
        artifactFormatLabel.setText(Messages.ImportReqsMarkingWizardPage_format);
        layoutData = new GridData();
        artifactFormatLabel.setLayoutData(layoutData);
        final Combo artifactFormat = new Combo(topArea, SWT.READ_ONLY | SWT.BEGINNING);
        artifactFormat.addSelectionListener(new SelectionAdapter() {
            @Override
            public void widgetSelected(SelectionEvent e) {
                format = ARTIFACT_FORMATS[artifactFormat.getSelectionIndex()];
                super.widgetSelected(e);
            }
        });
        artifactFormat.setItems(ARTIFACT_FORMATS);
        artifactFormat.setToolTipText(Messages.ImportReqsMarkingWizardPage_chooseFormat);
        // Index 0 is BASIC. As with the type combo, select sends no event, so format is assigned
        // directly.
        artifactFormat.select(0);
        format = ARTIFACT_FORMATS[artifactFormat.getSelectionIndex()];
        layoutData = new GridData();
        artifactFormat.setLayoutData(layoutData);
            // automarking button
        Button autoMarkButton = new Button(topArea, SWT.PUSH);
        autoMarkButton.setText(Messages.ImportReqsMarkingWizardPage_automark);
        autoMarkButton.setToolTipText(Messages.ImportReqsMarkingWizardPage_automarTooltip);
        autoMarkButton.addSelectionListener(new SelectionAdapter() {
            @Override
            public void widgetSelected(SelectionEvent e) {
                // ask for confirmation
                boolean confirm = MessageDialog.openConfirm(
                        e.widget.getDisplay().getActiveShell(),
                        Messages.ImportReqsMarkingWizardPage_confirmAutomark,
                        Messages.ImportReqsMarkingWizardPage_doYouWantToAutomark + 
                        Messages.ImportReqsMarkingWizardPage_formatTooltip + format);
                
                if(confirm) {
                    // Marking starts from a new provider's map, so the markers the auto-marker
                    // adds are not merged into the map shown before. The tree and highlights are
                    // then rebuilt from that same map.
                    propertiesProvider = new ImportUtilsProvider();
                    propertiesForChosenArtifactType = propertiesProvider.getPropertiesForType(type);                    
                    ImportAutoMarker autoMarker = AutoMarkersProvider.getDefault().
                                                                      getMarkerForFormat(format);
                    String text = autoMarker.mark(artifactText.getText(), 
                                                  propertiesForChosenArtifactType, type);
                    // The widget text is replaced only when the auto-marker returned different
                    // text.
                    if(!text.equals(artifactText.getText())) {
                        artifactText.setText(text);
                    }
                    viewer.setInput(propertiesForChosenArtifactType);
                    redrawArtifactText();
                }
                super.widgetSelected(e);
            }
        });
        layoutData = new GridData();
        autoMarkButton.setLayoutData(layoutData);
            // reset button
        Button restetMarkButton = new Button(topArea, SWT.PUSH);
        restetMarkButton.setText(Messages.ImportReqsMarkingWizardPage_reset);
        restetMarkButton.setToolTipText(Messages.ImportReqsMarkingWizardPage_clickToReset);
        restetMarkButton.addSelectionListener(new SelectionAdapter() {
            @Override
            public void widgetSelected(SelectionEvent e) {
                // ask for confirmation
                boolean confirm = MessageDialog.openConfirm(
                        e.widget.getDisplay().getActiveShell(),
                        Messages.ImportReqsMarkingWizardPage_confirmReset, 
                        Messages.ImportReqsMarkingWizardPage_doYouWantToReset);
                if(confirm) {
                    // Same rebuild as auto-mark without running a marker; the text itself is left
                    // unchanged.
                    propertiesProvider = new ImportUtilsProvider();
                    propertiesForChosenArtifactType = propertiesProvider.getPropertiesForType(type);                    
                    viewer.setInput(propertiesForChosenArtifactType);
                    redrawArtifactText();
                }
                super.widgetSelected(e);
            }
        });
        layoutData = new GridData();
        restetMarkButton.setLayoutData(layoutData);
        
        // Create center area
        Composite centerArea = new Composite(mainArea, SWT.NONE);
            // layout
        layoutData = new GridData(GridData.FILL_BOTH);
        centerArea.setLayoutData(layoutData);
        {
            GridLayout centerAreaLayout = new GridLayout();
            centerAreaLayout.numColumns = 1;
            centerAreaLayout.makeColumnsEqualWidth = false;
            centerAreaLayout.marginWidth = 0;
            centerAreaLayout.marginHeight = 0;
            centerArea.setLayout(centerAreaLayout);
        }
        SashForm sash = new SashForm(centerArea, SWT.HORIZONTAL | SWT.BORDER);
        layoutData = new GridData(GridData.FILL_BOTH);
        sash.setLayoutData(layoutData);
            // artifact text
        artifactText = new StyledText(sash, SWT.H_SCROLL | SWT.MULTI | SWT.BORDER | 
                                                     SWT.V_SCROLL | SWT.READ_ONLY);
        // textProvider is dereferenced here, so it must already be set.
        artifactText.setText(textProvider.getRequirementsText());
        artifactText.setToolTipText(Messages.ImportReqsMarkingWizardPage_readOnlyView);
        artifactText.addMenuDetectListener(new MenuDetectListener() {
            @Override
            public void menuDetected(MenuDetectEvent e) {
                // A new menu is built on each request from the current selection and click point.
                // The loop pumps events until the menu closes, and the item listeners run inside
                // it. The menu is then disposed so menus do not pile up on the text widget.
                Menu menu = createMarkersMenu(new Point(e.x, e.y));
                menu.setLocation(e.x, e.y);
                menu.setVisible(true);
                while (!menu.isDisposed() && menu.isVisible()) {
                    if (!menu.getDisplay().readAndDispatch())
                        menu.getDisplay().sleep();
                }
                menu.dispose();
            }
        });
            // tree table
        viewer = new TreeViewer(sash, SWT.V_SCROLL | SWT.MULTI |
                                                        SWT.H_SCROLL | SWT.BORDER);
        viewer.setUseHashlookup(true);
        layoutData = new GridData(GridData.FILL_BOTH);
        viewer.getControl().setLayoutData(layoutData);
        
        // initialization
        viewer.setContentProvider(new ArtifactPropertiesContentProvider());
        viewer.setLabelProvider(new ArtifactPropertiesLabelProvider());
        viewer.setInput(propertiesForChosenArtifactType);
        // Gives the text two thirds of the width and the tree one third.
        sash.setWeights(new int[]{2, 1});
    }

    /**
     * Clears all styles, builds one background-coloured range per visible marker, and skips hidden
     * ones. The ranges are sorted by start, because StyledText.setStyleRanges expects ordered,
     * non-overlapping ranges. Manual marking refuses a selection that overlaps an existing marker.
     * When no marker is visible, the cleared styles stay empty.
     */
    protected void redrawArtifactText() {
        artifactText.setStyleRanges(new StyleRange[0]);
        List list = new LinkedList();
        for(ArtifactProperty property: propertiesForChosenArtifactType.values()) {
            for(TextMarker marker: property.getMarkers()) {
                if(marker.isVisible()) {
                    StyleRange styleRange = new StyleRange();
                    styleRange.start = marker.getStartOffset();
                    styleRange.length = marker.getLength();
                    styleRange.background = marker.getColor();                    
                    list.add(styleRange);
                }
            }
        }
        if(!list.isEmpty()) {
            // Equal starts compare as 0. Collections.sort is stable, so such ranges keep their
            // collection order.
            Collections.sort(list, new Comparator() {
                @Override
                public int compare(Object o1, Object o2) {
                    StyleRange style1 = (StyleRange) o1;
                    StyleRange style2 = (StyleRange) o2;
                    if(style1.start == style2.start)
                        return 0;
                    return style1.start > style2.start ? 1 : -1;
                }
            });
            artifactText.setStyleRanges((StyleRange []) list.toArray(new StyleRange[list.size()]));
        }
        artifactText.redraw();
    }

    /**
     * Works out a range to test against the markers and fills the menu from the result. With a
     * selection of x=10 and y=5, the range is start 10 to end 15. With no selection, both offsets
     * are the character under the click. An unmarked non-empty selection gets one mark-as item per
     * property, sorted by name. A range touching a marker gets a single remove item. Otherwise,
     * for example a right-click on unmarked text with nothing selected, the menu is empty.
     */
    protected Menu createMarkersMenu(Point menuLocation) {
        final int startOffset, endOffset;
        // The y of the selection range is its length, so 0 means nothing is selected.
        if(artifactText.getSelectionRange().y == 0) {
            // MenuDetectEvent gives display coordinates; they are converted to widget coordinates
            // before looking up the offset.
            Point position = artifactText.toControl(menuLocation);
            // -1 when the point is not over any character, which lies inside no marker.
            endOffset = artifactText.getOffsetAtPoint(position);
            startOffset = endOffset;
        } else {
            startOffset = artifactText.getSelectionRange().x;
            endOffset = startOffset + artifactText.getSelectionRange().y;
        }
        boolean isClickedTextMarked = isTextAlreadyMarked(startOffset, endOffset);
        final Menu markersMenu = new Menu(this.artifactText);
        if(!artifactText.getSelectionText().equals("") && !isClickedTextMarked) {
            List<String> list = new ArrayList<String>(propertiesForChosenArtifactType.keySet());
            Collections.sort(list);
            for(final String propertyName: list) {
                MenuItem item = new MenuItem(markersMenu, SWT.PUSH);
                item.setText(Messages.ImportReqsMarkingWizardPage_markAs + propertyName);
                item.setImage(propertiesProvider.getImage(propertyName));
                item.addSelectionListener(new SelectionAdapter() {
                    @Override
                    public void widgetSelected(SelectionEvent e) {
                        ArtifactProperty property = propertiesForChosenArtifactType.get(propertyName);
                        // The marker is built from the selection at the moment the item is chosen.
                        // The selection is then cleared, so the next right-click tests the click
                        // point instead.
                        TextMarker marker = new TextMarker(artifactText.getSelectionRange().x, true, 
                                                           artifactText.getSelectionText(), property);
                        property.getMarkers().add(marker);
                        artifactText.setSelection(0,0);
                        redrawArtifactText();
                        // Refreshes the tree so the new marker shows under its property.
                        refreshDialog();
                        super.widgetSelected(e);
                    }
                });            
            }
        } else if(isClickedTextMarked) {
            MenuItem item = new MenuItem(markersMenu, SWT.PUSH);
            item.setText(Messages.ImportReqsMarkingWizardPage_removeMarking);
            item.setImage(DisposalObligedResourcesManager.getImage(
                    Activator.getDefault(), 
                    "org.branelia.ui", ICON_DELETE_PATH, false));
            item.addSelectionListener(new SelectionAdapter() {
                @Override
                public void widgetSelected(SelectionEvent e) {
                    // Uses the offsets captured when the menu was built; they are final so the
                    // listener can read them.
                    removeCurrentlySelectedMarking(startOffset, endOffset);
                    artifactText.setSelection(0, 0);
                    redrawArtifactText();
                    refreshDialog();
                    super.widgetSelected(e);
                }
            });
        }
        return markersMenu;
    }

    /**
     * Overlap test of the range against every marker's start and end offsets. Take a marker from
     * 10 to 15. A selection from 12 to 20 matches on the first test. A selection from 15 to 20
     * matches none, so touching ranges are allowed. A click at 12 matches the first test. A click
     * at 15 matches the second test, because 15 is greater than 10 and no more than 15.
     */
    private boolean isTextAlreadyMarked(int startOffset, int endOffset) {
        for(ArtifactProperty property: propertiesForChosenArtifactType.values()) {
            for(TextMarker marker: property.getMarkers()) {
                // a part of a to be marked text is already marked
                if(startOffset >= marker.getStartOffset() && startOffset < marker.getEndOffset() ||
                   endOffset > marker.getStartOffset() && endOffset <= marker.getEndOffset() ||
                   startOffset <= marker.getStartOffset() && endOffset >= marker.getEndOffset()) { 
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Removes, from every property, each marker that meets the range under the same three tests as
     * isTextAlreadyMarked. Removing by index shifts later markers down, so j is stepped back to
     * check the one that moved into slot j.
     */
    private void removeCurrentlySelectedMarking(int startOffset, int endOffset) {
        for(int i = 0; i < propertiesForChosenArtifactType.values().size(); i ++) {
            ArtifactProperty property = (ArtifactProperty) 
                                  propertiesForChosenArtifactType.values().toArray()[i];
            for(int j = 0; j < property.getMarkers().size(); j ++) {
                TextMarker marker = property.getMarkers().get(j);
                if(startOffset >= marker.getStartOffset() && startOffset < marker.getEndOffset() ||
                       endOffset > marker.getStartOffset() && endOffset <= marker.getEndOffset() ||
                       startOffset <= marker.getStartOffset() && endOffset >= marker.getEndOffset()) {
                    property.getMarkers().remove(marker);
                    j--;
                }
            }
        }
    }

    /**
     * Refreshes the tree first, then repaints the highlights from the same map.
     */
    private void refreshDialog() {
        viewer.refresh();
        redrawArtifactText();
    }
    
    @Override
    public void dispose() {
        super.dispose();
    }

    /**
     * Re-reads the text from textProvider and rebuilds the map from a new provider for the current
     * type. It uses artifactText and viewer, so createControl must already have run.
     */
    public void reloadArtifactTextContent() {
        propertiesProvider = new ImportUtilsProvider();
        propertiesForChosenArtifactType = propertiesProvider.getPropertiesForType(type);
        artifactText.setText(textProvider.getRequirementsText());
        viewer.setInput(propertiesForChosenArtifactType);
        redrawArtifactText();
    }
    
    public ImportReqsTextProvider getTextProvider() {
        return textProvider;
    }

    /**
     * Must be called before createControl, which reads the text from this provider.
     */
    public void setTextProvider(ImportReqsTextProvider textProvider) {
        this.textProvider = textProvider;
    }
}
