package org.branelia.nlp.ui.wizards;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.jface.viewers.ICellModifier;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.widgets.TableItem;

/**
 * Lets only the Value column of the features table be edited. The shared name-to-index map turns a
 * property into a column number.
 */
public class FeaturesDetailsCellModifier implements ICellModifier {
	
	private Map<String, Integer> columnNames=new HashMap<String, Integer>();
	private TableViewer viewer;
	
	public FeaturesDetailsCellModifier(Map<String, Integer> columnNames, 
			TableViewer tableViewer){
		this.columnNames=columnNames;
		this.viewer=tableViewer;
	}

	/**
	 * The Feature column cannot be modified.
	 * Only the Value field can be modified
	 */
	public boolean canModify(Object element, String property) {
		// Find the index of the column
		int columnIndex=columnNames.get(property);
		// The property must be a key of the map, because its value is unboxed to an int.
		switch(columnIndex){
			case 0 : {//feature name cannot be modified
		        return false;
		    }
            case 1 : {//only value can be modified
                return true;
            }
            default: return false;
		}
	}

	public Object getValue(Object element, String property) {
		// Find the index of the column
		int columnIndex=columnNames.get(property);
		
		Object result = null;
		Map.Entry<String,Object> entry = (Map.Entry<String,Object>) element;
		 
		switch(columnIndex){
            case 0 : {
                result = entry.getKey();
                break;
            }
            case 1 : {
                // The value is shown through its toString.
                result = entry.getValue().toString();
                break;
            }
            default : {
                result = "";
            }
		}
		return result;
	}

	public void modify(Object element, String property, Object value) {
		// Find the index of the column
		int columnIndex=columnNames.get(property);

		// Unlike getValue, modify receives the TableItem; its data is the map entry.
		TableItem item = (TableItem)element;
		Map.Entry<String,Object> entry = (Map.Entry<String,Object>) item.getData();
		
		switch(columnIndex){ 
            case 1 : {
            	// The trimmed text replaces the entry's value, which is written through to the
            	// features map.
            	String valueString=((String)value).trim();
                entry.setValue(valueString);
                break;
            }   
        }
		// A refresh is needed for the table to show the new value.
		viewer.refresh();
	}

}
