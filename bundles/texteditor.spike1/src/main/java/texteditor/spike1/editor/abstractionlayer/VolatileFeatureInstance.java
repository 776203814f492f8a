/*
 * Pairs a feature id with an object and a parent; the parent defaults to the object itself.
 * Equality and hash use only the id and the object, never the parent, so two instances that differ
 * only in parent are equal. toString returns getText, which is empty unless a subclass overrides
 * it.
 */
package texteditor.spike1.editor.abstractionlayer;

public class VolatileFeatureInstance {
	
	protected Object object;
	protected Object parent;
	protected int featureID;
	
	public VolatileFeatureInstance(int id, Object o){
		object = o;
		featureID = id;		
		this.parent = o;
	}
	
	public VolatileFeatureInstance(int id, Object o, Object p){
		object = o;
		featureID = id;
		this.parent = p;
	}
	
	public int getFeatureId(){
		return featureID;
	}
	
	protected String getText(){
		return "";
	}
	
	public boolean equals(Object obj){
		if (obj instanceof VolatileFeatureInstance){
			VolatileFeatureInstance inst = (VolatileFeatureInstance)obj;
			if (inst.featureID==featureID && 
				(inst.object==null&&object==null || (inst.object!=null&&inst.object.equals(object)))
					)
				return true;
		}
		return false;
	}

	public int hashCode(){
		return (featureID>=0?featureID*1000:-1000*featureID)+(object!=null?object.hashCode():0);
	}
	
	public String toString(){
		return getText();
	}
	
	public Object getParent(){
		return parent;
	}
	
}
