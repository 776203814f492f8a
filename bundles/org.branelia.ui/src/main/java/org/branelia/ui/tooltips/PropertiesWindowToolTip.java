package org.branelia.ui.tooltips;

import java.util.Map;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;

/**
 * Class displays a list of unordered properties in a specific way on mouseover events on the specific controls
 */
public class PropertiesWindowToolTip extends StandardWindowToolTip {
	
	/**
	 * Null means no property grid is shown; it is read each time the content area is built.
	 */
	protected Map<String,String> properties = null;
	
	public PropertiesWindowToolTip(Control control) {
		super(control);
	}
	
	public PropertiesWindowToolTip(Control control, int style,
			boolean manualActivation) {
		super(control, style, manualActivation);
	}
	
	
	protected Composite createContentArea(Composite parent) {
		Composite comp = new Composite(parent, SWT.NONE);
		comp.setBackground(contentBackgroundColor);
		GridLayout gl = new GridLayout(1,false);
		comp.setLayout(gl);
		textLabel = new Label(comp, SWT.NONE);
		textLabel.setText(text);
		textLabel.setBackground(contentBackgroundColor);
		
		// Add properties
		if(properties!=null){
			// Add properties composite
			Composite propComp = new Composite(comp, SWT.NONE);
			propComp.setBackground(contentBackgroundColor);
			// Two columns, so each key label is followed by its value label on the same row.
			gl = new GridLayout(2,false);
			propComp.setLayout(gl);
			
						
			// Rows appear in the map's iteration order. Entries with a null key or null value are
			// skipped.
			for(String propKey : properties.keySet()){
				if(propKey!=null && properties.get(propKey)!=null){
					Label key = new Label(propComp, SWT.NONE);
					key.setText(propKey);
					key.setBackground(contentBackgroundColor);
					Label value = new Label(propComp, SWT.NONE);
					value.setText(properties.get(propKey));
					value.setBackground(contentBackgroundColor);
				}
			}
		}
		
		
		// Subclasses add content below the properties through this hook, and it decides the
		// composite that is returned.
		return createContentUnderProperties(comp);
	}
	
	/**
	 * Create content under the properties list
	 * @param comp
	 * @return
	 */
	protected Composite createContentUnderProperties(Composite comp){
		return comp;
	}
	
	
	/**
	 * Get property description map
	 * @return
	 */
	public Map<String,String> getProperties(){
		return properties;
	}
	
	/**
	 * Set property description map
	 * @param properties
	 */
	public void setProperties(Map<String,String> properties){
		this.properties=properties;
	}
	
	protected void afterHideToolTip(Event event){
		super.afterHideToolTip(event);
	}
}
