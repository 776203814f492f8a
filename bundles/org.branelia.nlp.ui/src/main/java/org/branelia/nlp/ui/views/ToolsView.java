/*
 * Builds an Eclipse view with layer and language selectors, a checkbox that picks between the
 * processing chain and all available tools, a tool tree and a heap memory label. Each control's
 * selection handler updates chosenLayer, chosenLang or showInChains and then calls resetToolsView,
 * which fetches the list from ProcessingToolsManager and sets it as tree input. A right-click menu
 * enables, disables, initializes or disposes the selected tools through the manager. Tool state
 * notifications and a background timer both run their widget work on the UI thread through
 * Display.asyncExec.
 */
package org.branelia.nlp.ui.views;

import java.lang.management.ManagementFactory;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.SWT;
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
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.MenuItem;
import org.eclipse.ui.part.ViewPart;
import org.branelia.nlp.core.languages.Language;
import org.branelia.nlp.core.languages.LanguagesManager;
import org.branelia.nlp.core.tools.IProcessingTool;
import org.branelia.nlp.core.tools.IToolStateListener;
import org.branelia.nlp.core.tools.ProcessingToolsManager;
import org.branelia.nlp.ui.providers.ToolsLabelProvider;
import org.branelia.nlp.ui.providers.ToolsTreeContentProvider;

public class ToolsView extends ViewPart implements IToolStateListener {
	
	protected Label memoryUsageLabel;
	protected TreeViewer toolsViewer;
	protected Combo languageCombo;
	protected Combo layerCombo;
	protected Language chosenLang;
	protected String chosenLayer;
	
	/**
	 * True shows the tools returned by getTools (the processing chain); false shows those returned
	 * by getAvailableTools.
	 */
	protected boolean showInChains=true;

	/**
	 * Locale.US fixes the decimal separator to a dot, and "#.##" keeps at most two decimals.
	 */
	final private DecimalFormat formatter=new DecimalFormat("#.##", new DecimalFormatSymbols(Locale.US));

	
	/**
	 * The timer thread is cancelled when the view is disposed.
	 */
	private final Timer timer=new Timer();

	/**
	 * Widgets are laid out in a two-column grid; the checkbox, tree and memory label each span
	 * both columns.
	 */
	@Override
	public void createPartControl(Composite parent) {
		Composite comp = new Composite(parent, SWT.NONE);
		GridLayout layout = new GridLayout();
		layout.makeColumnsEqualWidth = false;
		layout.numColumns = 2;
		comp.setLayout(layout);
		Label label = new Label(comp, SWT.NONE);
		label.setText("Layer:");
		// layers Combo
		layerCombo = new Combo(comp, SWT.DROP_DOWN | SWT.READ_ONLY);
		layerCombo.addSelectionListener(new SelectionAdapter() {
			
			@Override
			public void widgetSelected(SelectionEvent e) {
				// The combo's text is passed on unchanged as the layer key to
				// ProcessingToolsManager.
				chosenLayer = layerCombo.getItem(layerCombo
						.getSelectionIndex());
				resetToolsView();
			}
		});
		label = new Label(comp, SWT.NONE);
		label.setText("Language:");
		languageCombo = new Combo(comp, SWT.DROP_DOWN | SWT.READ_ONLY);
		languageCombo.addSelectionListener(new SelectionAdapter() {

			@Override
			public void widgetSelected(SelectionEvent e) {
				chosenLang = LanguagesManager.getInstance().getLanguage(languageCombo.getItem(languageCombo.getSelectionIndex()));
				resetToolsView();
			}
		});
		
		final Button showInChainsButton = new Button(comp, SWT.CHECK);
		showInChainsButton.setText("Show in processing chain");
		showInChainsButton.setToolTipText("If checked tools will be presented in order used in processing");
		GridData layoutData = new GridData(GridData.FILL_HORIZONTAL);
		layoutData.horizontalSpan = 2;
		showInChainsButton.setLayoutData(layoutData);
		showInChainsButton.setSelection(showInChains);
		showInChainsButton.addSelectionListener(new SelectionAdapter() {

			@Override
			public void widgetSelected(SelectionEvent e) {
				showInChains=showInChainsButton.getSelection();
				resetToolsView();
			}
		});

		toolsViewer = new TreeViewer(comp);
		// Expands roots one level, so each tool's group nodes are visible without a click.
		toolsViewer.setAutoExpandLevel(1);
		toolsViewer.setUseHashlookup(true);
		layoutData = new GridData(GridData.FILL_BOTH);
		layoutData.horizontalSpan = 2;
		toolsViewer.getTree().setLayoutData(layoutData);
		
		toolsViewer.getTree().addMenuDetectListener(new MenuDetectListener() {
			
			@Override
			public void menuDetected(MenuDetectEvent e) {
				// A null menu means no tool node is selected, so no menu appears.
				Menu menu = createSelectedToolMenu(new Point(e.x, e.y));
				if(menu == null) {
					return;
				}
				menu.setLocation(e.x, e.y);
				menu.setVisible(true);
				// Runs the display event loop until the menu closes, so the menu can be disposed
				// only after its item handlers have run.
				while(!menu.isDisposed() && menu.isVisible()) {
					if(!menu.getDisplay().readAndDispatch())
						menu.getDisplay().sleep();
				}
				menu.dispose();
			}
			
		});

		toolsViewer.setContentProvider(new ToolsTreeContentProvider());
		toolsViewer.setLabelProvider(new ToolsLabelProvider());

		this.memoryUsageLabel=new Label(comp, SWT.NONE);
		layoutData = new GridData(GridData.FILL_HORIZONTAL);
		layoutData.horizontalSpan = 2;
		memoryUsageLabel.setLayoutData(layoutData);
		
		// Must run after the combos and viewer exist, since it fills the combos and sets the first
		// input.
		initContents();
		
		// From here on, tool state changes reach notifyToolStateChanged, which may arrive off the
		// UI thread.
		ProcessingToolsManager.getInstance().addToolStateChangeListener(this );
		
		
		// periodically refresh the memory usage while the view is visible
		timer.schedule(new TimerTask() {
			@Override
			public void run() {
				Display.getDefault().asyncExec(new Runnable() {
					
					@Override
					public void run() {
						// The task can still fire after the view closes, so disposed widgets are
						// checked before any access.
						if (toolsViewer.getControl().isDisposed()) return;
						if(getSite().getPage().isPartVisible(getSite().getPart())) {
							refreshMemoryUsage();
						}						
					}
				});
			}
		}, 1000, 2000);
	}

	/**
	 * Collects only IProcessingTool nodes from the selection, ignoring group and leaf nodes, and
	 * returns null when none remain. Each item is enabled when at least one selected tool would
	 * change, e.g. Enable when any one is disabled. The handlers only call the manager; the tree
	 * is redrawn later by notifyToolStateChanged.
	 */
	protected Menu createSelectedToolMenu(Point point) {
		StructuredSelection sel = (StructuredSelection) toolsViewer.getSelection();
		final Set<IProcessingTool> selectedTools = new HashSet<IProcessingTool>();
		for(Iterator<?> it=sel.iterator(); it.hasNext(); ) {
			Object obj = it.next();
			if(!(obj instanceof IProcessingTool)) {
				continue;
			}
			selectedTools.add((IProcessingTool) obj);
		}
		if(selectedTools.isEmpty()) {
			return null;
		}
		
		Menu menu = new Menu(toolsViewer.getControl());
		MenuItem item = new MenuItem(menu, SWT.PUSH);
		item.setText("Enable");
		boolean itemEnabled = false;
		for(IProcessingTool processingTool:selectedTools) {
			if(!processingTool.isEnabled()) {
				itemEnabled = true;
			}
		}
		item.setEnabled(itemEnabled);
		item.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				for(IProcessingTool processingTool:selectedTools) {
					ProcessingToolsManager.getInstance().setToolEnabled(processingTool, true);
				}
			};
		});
		item = new MenuItem(menu, SWT.PUSH);
		item.setText("Disable");
		itemEnabled = false;
		for(IProcessingTool processingTool:selectedTools) {
			if(processingTool.isEnabled()) {
				itemEnabled = true;
			}
		}
		item.setEnabled(itemEnabled);
		item.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				for(IProcessingTool processingTool:selectedTools) {
					ProcessingToolsManager.getInstance().setToolEnabled(processingTool, false);
				}
			};
		});
		
		item = new MenuItem(menu, SWT.SEPARATOR);
		
		item = new MenuItem(menu, SWT.PUSH);
		item.setText("Initialize");
		itemEnabled = false;
		for(IProcessingTool processingTool:selectedTools) {
			if(processingTool.isDisposed()) {
				itemEnabled = true;
			}
		}
		item.setEnabled(itemEnabled);
		item.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				for(IProcessingTool processingTool:selectedTools) {
					ProcessingToolsManager.getInstance().initTool(processingTool);
				}
			};
		});
		
		item = new MenuItem(menu, SWT.PUSH);
		item.setText("Dispose");
		itemEnabled = false;
		for(IProcessingTool processingTool:selectedTools) {
			if(!processingTool.isDisposed()) {
				itemEnabled = true;
			}
		}
		item.setEnabled(itemEnabled);
		item.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				for(IProcessingTool processingTool:selectedTools) {
					ProcessingToolsManager.getInstance().disposeTool(processingTool);
				}
			};
		});
		
		return menu;
	}

	/**
	 * If no language exists, chosenLang stays null and resetToolsView returns without setting an
	 * input. The layer is chosen before resetToolsView runs, because that method needs both fields
	 * to be set.
	 */
	private void initContents() {
		Set<String> langs = LanguagesManager.getInstance().getAvailableLanguagesIds();		
		String[] langsArray = langs.toArray(new String[langs.size()]);
		languageCombo.setItems(langsArray);
		if(!langs.isEmpty()){
			languageCombo.select(0);
			chosenLang = LanguagesManager.getInstance().getLanguage(languageCombo.getItem(languageCombo.getSelectionIndex()));
		}		
		
		layerCombo.setItems(new String[] { "Language Tools Layer (LTL)", "Uniforming Tools Layer (UTL)", "Analysis Tools Layer (ATL)" });
		layerCombo.select(0);

		chosenLayer = layerCombo.getItem(layerCombo.getSelectionIndex());

		resetToolsView();
		
		refreshMemoryUsage();
	}

	public void refreshMemoryUsage() {
		// Shows used heap bytes divided by 1024, e.g. 1536 bytes gives "Memory Used: 1.5KB".
		this.memoryUsageLabel.setText("Memory Used: "+formatter.format(((double)ManagementFactory.getMemoryMXBean().getHeapMemoryUsage().getUsed())/1024)+"KB");
	}

	@Override
	public void setFocus() {
		
	}

	@Override
	public void dispose() {
		// Stops the timer thread so that it schedules no more refreshes once the view is closed.
		timer.cancel();
		super.dispose();
	}
	
	public void resetToolsView(){
		if(chosenLayer == null || chosenLang == null ){
			return;
		}
		List<IProcessingTool> toolsChain;
		if(showInChains){
			toolsChain = ProcessingToolsManager.getInstance().getTools(chosenLayer, chosenLang);
		}
		else{
			toolsChain = ProcessingToolsManager.getInstance().getAvailableTools(chosenLayer, chosenLang);
		}		
		// Setting the input makes the content provider store this list, which it uses to find the
		// producers of input annotations.
		toolsViewer.setInput(toolsChain);
	}

	@Override
	public void notifyToolStateChanged(IProcessingTool tool) {
		Display.getDefault().asyncExec(new Runnable() {
			
			@Override
			public void run() {
				if (toolsViewer.getControl().isDisposed()) return;
				// A full refresh redraws every node, so enabled and disposed states are re-read
				// for all tools, not just the one passed in.
				toolsViewer.refresh();
				refreshMemoryUsage();
			}
		});
	}

}
