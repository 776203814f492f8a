/*
 * Precomputes every token for a requested range of a StructuredDocument, then hands the tokens out
 * one by one. setRange maps each element touching the range to one-character image or control
 * tokens, to font tokens from the nearest FontProvider up the parent chain, or to plain null-data
 * tokens. nextToken walks that list, and getTokenOffset and getTokenLength describe the token it
 * last returned, so setRange must run first.
 */
package texteditor.spike1.editor;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.text.IDocument;
import org.eclipse.jface.text.IRegion;
import org.eclipse.jface.text.Region;
import org.eclipse.jface.text.rules.IToken;
import org.eclipse.jface.text.rules.ITokenScanner;
import org.eclipse.jface.text.rules.Token;
import org.eclipse.jface.text.source.ISourceViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Device;

import texteditor.spike1.Activator;
import texteditor.spike1.editor.extensions.IFontProvider;
import texteditor.spike1.editor.extensions.RegionInfo;
import texteditor.spike1.editor.widgets.ControlWidget;
import texteditor.spike1.editor.widgets.IWidget;
import texteditor.spike1.editor.widgets.ImageWidget;

public class CustomFontImageTokenScanner implements ITokenScanner {	
	/**
	 * Tokens with their document regions, in the order setRange built them.
	 */
	private List<RegionInfo> ranges = new ArrayList<RegionInfo>(); 
	/**
	 * Index of the next token to return; the current token sits at rIndex - 1, and offset and
	 * length report 0 while rIndex is 0.
	 */
	private int rIndex;
	private ISourceViewer sourceViewer;
	
	public CustomFontImageTokenScanner(ISourceViewer viewer) {
		sourceViewer = viewer;
	}
	
	public int getTokenLength() {
		int i = 0;
		if(rIndex  > 0 && rIndex <= ranges.size()) {
			IRegion region = ranges.get(rIndex - 1).getRange(); 
			i = region.getLength();
		}
		return i;
	}

	public int getTokenOffset() {
		int i = 0;
		if(rIndex > 0 &&  rIndex <= ranges.size()) {
			IRegion region = ranges.get(rIndex-1).getRange();
			i = region.getOffset();
		}
		return i;
	}

	public IToken nextToken() {
		// Once the list is exhausted, every call returns EOF without advancing rIndex, so offset
		// and length keep describing the last real token.
		if(rIndex < ranges.size()) {
			return ranges.get(rIndex++).getToken();
		}
		
		return Token.EOF;
	}

	public void setRange(IDocument document, int offset, int length) {
		// Earlier tokens are discarded. For a document that is not a StructuredDocument the list
		// stays empty, and the first nextToken returns EOF.
		rIndex = 0;
		ranges.clear();
		
		int imageWidgetCounter = 0;
		
		if (document instanceof StructuredDocument) {
			StructuredDocument sDoc = (StructuredDocument) document;
			List<Object> objList = sDoc.getRelevantElements(offset, length);
			// Any exception in the loop ends the scan silently and leaves the tokens added so far.
			try {
				// For all the elements in the range find the text attribute which will make the text a certain colour
				int prevEnd = -1;
				for (Object o : objList) {
					int elementOffset = sDoc.getElementOffset(o);
					// Clips the element to the requested range. An element at 10 with length 20,
					// checked against offset 15 and length 10, gives rangeStart 15 and rangeLen
					// 15, which is then trimmed to 10 so the range ends at 25.
					int rangeStart = Math.max(elementOffset, offset);
					int rangeLen = sDoc.getElementLength(o) - (rangeStart - elementOffset);
					if(rangeStart + rangeLen > offset+length) {
						rangeLen = offset+length - rangeStart;
					}
					
						IWidget widget = sDoc.getWidget(o);
						if (widget instanceof ImageWidget) {

							ImageWidget imageWidget = (ImageWidget) widget;

							// An image always takes one character at rangeStart, whatever the
							// element's length, and uses system black as its foreground.
							IRegion region = new Region(rangeStart, 1);
							Device device = Activator.getDefault()
									.getWorkbench().getDisplay();
							Color color = device.getSystemColor(SWT.COLOR_BLACK);
							CustomImageTextAttribute imageAttr = new CustomImageTextAttribute(
									color, imageWidget.getImage());
							IToken token = new Token(imageAttr);
							RegionInfo regionInfo = new RegionInfo(token, region);
							ranges.add(regionInfo);
							imageWidgetCounter++;
						} else if (widget instanceof ControlWidget && widget.supportsExtension("SWTControlWrapper")) {
							ControlWidget controlWidget = (ControlWidget) widget;
							// A control is likewise placed on one character, but only for widgets
							// that report the SWTControlWrapper extension.
							IRegion region = new Region(rangeStart, 1);
							Device device = Activator.getDefault()
									.getWorkbench().getDisplay();
							Color color = device.getSystemColor(SWT.COLOR_BLACK);
							CustomControlTextAttribute controlAttr = new CustomControlTextAttribute(
									color, controlWidget.getControl(sourceViewer));
							IToken token = new Token(controlAttr);
							RegionInfo regionInfo = new RegionInfo(token, region);
							ranges.add(regionInfo);
						} else if (sDoc.getWidget(o).supportsExtension("FontProvider")){
							// Walk up the parents until a widget provides a font provider
							IWidget w;
							// Climbs while the widget has a parent, supports FontProvider and has
							// no provider instance. It stops at the first provider, at the root,
							// or at a widget that lacks the extension.
							for (w = sDoc.getWidget(o);
									sDoc.getStructureProvider().getParent(w.getAssociatedObject()) != null
									&& w.supportsExtension("FontProvider") && w.getExtensionProvider("FontProvider") == null;
									w = sDoc.getWidget(sDoc.getStructureProvider().getParent(w.getAssociatedObject()))) {
							}
							if (w.supportsExtension("FontProvider") && w.getExtensionProvider("FontProvider") != null){
								// Provider regions are relative to the element's start and are
								// shifted to document offsets before clipping.
								List<RegionInfo> ll = ((IFontProvider) w.getExtensionProvider("FontProvider")).getTokens(document, o);
								for (RegionInfo ri : ll) {
									IRegion reg = ri.getRange();
									ri.setRange(new Region(reg.getOffset() + sDoc.getElementOffset(o), reg.getLength()));
									reg = ri.getRange();
									
									// A token that starts before the range is cut at its front.
									// For example, offset 12 and length 5 against range offset 15
									// gives (15, 2), and a token lying wholly outside is dropped.
									if(reg.getOffset() < offset) {
										int newlen = reg.getLength() + reg.getOffset() - offset;
										if(newlen <= 0) {
											continue;
										}
										reg = new Region(offset, newlen);
										ri.setRange(new Region(reg.getOffset(), reg.getLength()));
									}									
									// The same trimming happens at the range end. A token at 22
									// with length 6 and a range end of 25 becomes (22, 3).
									if(reg.getOffset() + reg.getLength() > offset + length) {
										int newlen = offset + length - reg.getOffset();
										if(newlen <= 0) {
											continue;
										}
										reg = new Region(reg.getOffset(), newlen);
										ri.setRange(new Region(reg.getOffset(), reg.getLength()));
									}
									ranges.add(ri);
								}
							} else {
								// Without any provider, the element gets a plain token over its
								// clipped range, and continue skips the prevEnd update below.
								IRegion reg = new Region(rangeStart, rangeLen);
								IToken token = new Token(null);
								ranges.add(new RegionInfo(token, reg));
								continue;
							}
						} else {
							// Elements that offer no font provider get a token with null data,
							// which the repairer renders with its default text attribute.
							IRegion reg = new Region(rangeStart, rangeLen);
							IToken token = new Token(null);
							ranges.add(new RegionInfo(token, reg));
						}
						
						RegionInfo ri = ranges.get(ranges.size()-1);
						if(prevEnd >= ri.getRange().getOffset()) {
							System.out.println("We have a situation here...");
							Object prevObject = objList.get(objList.indexOf(o)-1);
							int presStart = sDoc.getElementOffset(prevObject);
							int presEnd = sDoc.getElementLength(prevObject);
							int curStart = sDoc.getElementOffset(o);
						}
						// Stores the inclusive end for the overlap check on the next element. For
						// example, region (15, 10) gives 24, and the starting value is -1.
						prevEnd = ri.getRange().getOffset() + ri.getRange().getLength() - 1;
					}
			} catch (Exception e) {
			}
		}
	}
}
