/*
 * Base widget of the presentation model: it keeps the associated object, a map of extension
 * providers by name and a separate set of names marked supported. A provider can therefore be
 * registered yet reported unsupported, or the reverse. The constructor registers a FontProvider
 * that styles a visual component with the default text attribute, which stays null until
 * setDefaultTextAttribute is called.
 */
package texteditor.spike1.editor.widgets;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import org.eclipse.jface.text.IDocument;
import org.eclipse.jface.text.Region;
import org.eclipse.jface.text.TextAttribute;
import org.eclipse.jface.text.rules.Token;

import texteditor.spike1.editor.StructuredDocument;
import texteditor.spike1.editor.extensions.IFontProvider;
import texteditor.spike1.editor.extensions.RegionInfo;

/**
 * A Widget is an element of the presentation model.  Widgets implement IWidget which
 * provides methods for adding and querying extensions.  A widget is initialized with the
 * associated object which it represents (a model object usually, but not always).
 * 
 */
public class Widget implements IWidget {
	protected HashMap<String, Object> extensionsMap = new HashMap<String, Object>();
	/**
	 * Names checked by supportsExtension; it can disagree with the keys of extensionsMap after
	 * setSupportsExtension or a null provider.
	 */
	protected HashSet<String> extensionSupport = new HashSet<String>();
	protected TextAttribute defaultTextAttribute = null;
	protected Object modelElement;
	
	public Widget(Object element) {
		this.modelElement = element;
		final Widget widget = this;
		addExtensionProvider("FontProvider" , new IFontProvider() {
			// Returns an empty list for a null obj. Otherwise it returns one region from offset 0
			// over the whole length of a visual component, found through the StructuredDocument's
			// widget for obj; a 5-character label gives Region(0, 5).
			public List<RegionInfo> getTokens(IDocument document, Object obj) {
				List<RegionInfo> rList = new ArrayList<RegionInfo>();
				if(obj != null) {
					if(!obj.equals(this)) {
						StructuredDocument sDoc = (StructuredDocument)document;
						IWidget w = sDoc.getWidget(obj);
						int len = 0;
						if(w instanceof IVisualComponent) {
							len = ((IVisualComponent)w).getLength();
							rList.add(new RegionInfo(new Token(getDefaultTextAttribute()), new Region(0, len)));
						}
					}
					else {
						if(widget instanceof IVisualComponent) {
							rList.add(new RegionInfo(new Token(getDefaultTextAttribute()), new Region(0, ((IVisualComponent)widget).getLength())));
						}
					}
				}
				return rList;
			}
		});
	}	
	
	public Object getAssociatedObject() {
		return modelElement;
	}

	public Object getExtensionProvider(String extensionName) {
		return extensionsMap.get(extensionName);
	}

	public boolean supportsExtension(String extensionName) {
		return extensionSupport.contains(extensionName);
	}

	/**
	 * Registering null stores null under the name, so getExtensionProvider returns null, but an
	 * earlier support flag is left as it was.
	 */
	public void addExtensionProvider(String extensionName, Object provider) {
		extensionsMap.put(extensionName, provider);
		if(provider != null) {
			extensionSupport.add(extensionName);
		}
	}

	public void setAssociatedObject(Object obj) {
		modelElement = obj;
	}

	public void setSupportsExtension(String extensionName, boolean supports) {
		if(supports) {
			extensionSupport.add(extensionName);
		}
		else {
			extensionSupport.remove(extensionName);
		}
	}

	public TextAttribute getDefaultTextAttribute() {
		return defaultTextAttribute;
	}

	public void setDefaultTextAttribute(TextAttribute defaultTextAttribute) {
		this.defaultTextAttribute = defaultTextAttribute;
	}
}
