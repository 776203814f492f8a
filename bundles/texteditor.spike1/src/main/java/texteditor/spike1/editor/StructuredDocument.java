/*
 * Keeps an Eclipse text document in step with a tree-shaped model: a depth-first walk asks the
 * structure provider for each element's widget and children, joins the text of the visual widgets
 * into the document text and records each element's offset, length and subtree end. User edits
 * never change the text directly; `replace` maps the edit to one element and hands it to that
 * widget's change processor. Model change events are then turned into small replacements by
 * rebuilding the offset maps and comparing the new element sequence with the old one. Every
 * rebuild must clear all five maps and reset `lenCtr` before calling `process`, because `process`
 * only adds entries and counts onward from `lenCtr`.
 */
package texteditor.spike1.editor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.eclipse.jface.text.BadLocationException;
import org.eclipse.jface.text.Document;

import texteditor.spike1.editor.abstractionlayer.IFoldingProvider;
import texteditor.spike1.editor.abstractionlayer.IStructureProvider;
import texteditor.spike1.editor.extensions.IChangeProcessor;
import texteditor.spike1.editor.extensions.ISelectionModifyingExtension;
import texteditor.spike1.editor.extensions.SelectionCommand;
import texteditor.spike1.editor.widgets.IVisualComponent;
import texteditor.spike1.editor.widgets.IWidget;
import texteditor.spike1.notification.IModelChangeListener;

public class StructuredDocument extends Document 
{
	/**
	 * Root element of the tree; every rebuild starts its walk here.
	 */
	private Object         model;
	
	private IStructureProvider structureProvider;
	
	/**
	 * Stored and returned for other code; no method of this class reads it.
	 */
	private IFoldingProvider foldingProvider = null;
	private FoldingService foldingService;
	
	/**
	 * Start offset of each visual element in the text built by the last walk; the offsets are only
	 * correct in the live document once it holds that same text.
	 */
	private HashMap<Object, Integer> elementOffsets = new HashMap<Object,Integer>();
	/**
	 * Text length of each visual element from the last walk; the event handlers snapshot this map
	 * to know how long an element's old text still is in the document.
	 */
	private HashMap<Object, Integer> elementLenghts = new HashMap<Object, Integer>();
	/**
	 * Exclusive end offset of the text of an element and all its descendants, kept for every
	 * element visited, visual or not.
	 */
	private HashMap<Object, Integer> subtreeEndOffsets = new HashMap<Object, Integer>();
	/**
	 * Offset at which a non-visual element was reached in the walk, that is, where its
	 * descendants' text begins.
	 */
	private HashMap<Object, Integer> nonVisualElementOffsets = new HashMap<Object,Integer>();
	/**
	 * Visual elements in document order; the position lookups and the event handlers walk this
	 * list.
	 */
	private List<Object>             documentParts = new ArrayList<Object>();
	
	/**
	 * Running text length during `process`; it must be zeroed before each walk, or the recorded
	 * offsets are shifted by the previous total.
	 */
	private int lenCtr;
	/**
	 * Monitor handed out by `getLock`; this class never synchronizes on it itself.
	 */
	private Object lock = new Object();
	
	/**
	 * Selection requested by the last change processor that is an `ISelectionModifyingExtension`;
	 * `replace` sets it and this class never resets it.
	 */
	public SelectionCommand selCommand = null;
	
	private IRedrawAccess redrawAccess = null;
		
	public StructuredDocument()
	{
		// The folding service is given this document, and it is used in every walk to pick folded
		// states.
		foldingService = new FoldingService(this);
	}
		
	public void setStructureProvider(IStructureProvider _model)
	{
		structureProvider = _model;
	}
	
	public IStructureProvider getStructureProvider()
	{
		return structureProvider;
	}
	
	/**
	 * Setting the model rebuilds the whole text at once, so a structure provider must already be
	 * set.
	 */
	public void setModel(Object _model)
	{
		model = _model;
		refresh();
	}
	
	public Object getModel()
	{
		return model;
	}
	
	/**
	 * Depth-first, pre-order walk. A visual element records its offset, appends its text and
	 * records its length before its children are visited, so a parent's text comes before its
	 * descendants' text. Children depend on the element's own folded state, so a folded element
	 * can hide its subtree. The subtree end is recorded after the children. For example, a parent
	 * with text "ab" and one child with text "c", starting at 0, gives parent offset 0, child
	 * offset 2, child end 3 and parent end 3.
	 */
	private void process(Object o, StringBuffer buffer)
	{
		IWidget widget = getWidget(o);		
		
		if (widget instanceof IVisualComponent)
		{
			elementOffsets.put(o,new Integer(lenCtr));
			documentParts.add(o);
					
			String text = ((IVisualComponent)widget).getText();
			buffer.append(text);
			
			lenCtr += text.length();	
			elementLenghts.put(o, new Integer(text.length()));
		}
		else
		{
			nonVisualElementOffsets.put(o,new Integer(lenCtr));
		}
		
		// An error from the provider or a child is only printed; the walk continues with the
		// elements that come after, and the subtree end is still recorded.
		try
		{
			List<Object> list = 
				structureProvider.getChildren(o, getFoldingService().getFoldedState(o));
			if (list != null)
			{
				for (Object elem : list)
				{
					if (elem != null)
					{
						process(elem,buffer);
					}
				}
			}
		}catch (Exception e)
		{
			System.out.println("exception in process");
			e.printStackTrace();
		}
		subtreeEndOffsets.put(o, new Integer(lenCtr));			
	}
	
	/**
	 * Rebuilds the whole document text from the model - call when structure provider or model change.
	 */
	private void refresh()
	{		 		
		StringBuffer sb = new StringBuffer();
		
		// Same reset as in each event handler: the walk fills the maps from empty and counts from
		// zero.
		lenCtr = 0;
		elementLenghts.clear();
		elementOffsets.clear();
		nonVisualElementOffsets.clear();
		documentParts.clear();
		subtreeEndOffsets.clear();
		
		try
		{
			process(model,sb);
		}catch (Exception e)
		{
			e.printStackTrace();
		}		
		
		// The folding service works on the old text before the text is swapped, and it creates
		// annotations again afterwards against the new text.
		getFoldingService().updateAnnotations(false);		
		
		super.set(sb.toString());
		
		getFoldingService().createAnnotations();
	}
	
	/**
	 * The given text is ignored; the content is always rebuilt from the model. Only the
	 * modification stamp is passed on.
	 */
	@Override
	public void set(String text, long modificationStamp)
	{
		StringBuffer sb = new StringBuffer();
		
		lenCtr = 0;
		elementLenghts.clear();
		elementOffsets.clear();
		nonVisualElementOffsets.clear();
		documentParts.clear();
		subtreeEndOffsets.clear();
		
		process(model,sb);
		
		getFoldingService().updateAnnotations(false);
		super.set(sb.toString(),modificationStamp);
		getFoldingService().createAnnotations();
	}
	
	@Override
	public void set(String text)
	{
		// The given text is ignored here too; a plain set is the same as a full rebuild.
		refresh();
	}
	
	/**
	 * True for any element visited in the last walk, including non-visual ones and elements whose
	 * text is empty.
	 */
	public boolean hasElementOffset(Object o)
	{
		if (elementOffsets.containsKey(o))
			return true;
		if (nonVisualElementOffsets.containsKey(o))
			return true;
		return false;
	}
	
	/**
	 * Offsets of visual elements come first; a non-visual element gives the point where its
	 * descendants' text begins. An element not visited in the last walk causes a
	 * `BadLocationException`.
	 */
	public int getElementOffset(Object o) throws BadLocationException
	{
		try
		{
			Integer offs = elementOffsets.get(o);
			if (offs != null)
			{
				return offs;
			}
			else
			{
				if (nonVisualElementOffsets.containsKey(o))
				{
					return nonVisualElementOffsets.get(o);
				}
			}
		}catch (Exception e)
		{
			e.printStackTrace();
		}
		
		throw new BadLocationException();
	}	
	
	/**
	 * Returns 0 for an unknown element, which cannot be told apart from an element at offset 0
	 * with an empty subtree.
	 */
	public int getExclusiveSubtreeEndOffset(Object element)
	{
		if (subtreeEndOffsets.containsKey(element))
		{
			return subtreeEndOffsets.get(element);
		}
		return 0; 
	}
	
	
	/**
	 * Finds the element an edit at this caret offset belongs to by adding up part lengths. Inside
	 * a part's text, that part wins. On a boundary, the part starting there wins if it has a
	 * change processor; if not, the part ending there is tried; failing both, zero-length parts
	 * without a processor are skipped forward. For example, with A (length 3, editable), B (length
	 * 0, not editable) and C: offset 3 reaches B, B is not editable, and the lookup at 2 yields A,
	 * so A is returned.
	 */
	public Object getElementAt(int offset) throws BadLocationException
	{		
		int ofs = 0;
		Object lastpart = null;
		
		if (offset < 0)
		{
			throw new BadLocationException();
		}
		
		try
		{
			Iterator iterator = documentParts.iterator();
			
			while (iterator.hasNext())
			{
				Object part = iterator.next();
				// The sum is still before the offset, so this part either contains the offset or
				// ends before it.
				if (ofs < offset)
				{
					ofs += ((IVisualComponent)getWidget(part)).getLength();
					lastpart = part;
				}
				else
				{
					if (ofs == offset)
					{
						boolean currentSupportsEditing = getWidget(part).supportsExtension("ChangeProcessor");						
						
						if (currentSupportsEditing)
						{
							return part;
						}
						else
						{						
							Object prev = null;
							
							if (offset > 0)
								prev = getElementAt_NoOpenPartitions(offset-1);
							
							if (prev != null && getWidget(prev).supportsExtension("ChangeProcessor"))
							{
								return prev;
							}
							else
							{
								int index = documentParts.indexOf(part);
								
								while (index < (documentParts.size() - 1) && 
										elementLenghts.get(documentParts.get(index)) == 0 &&
										(!getWidget(documentParts.get(index)).supportsExtension("ChangeProcessor")))
								{
									index++;
								}								
								return documentParts.get(index);
							}
						}
					}
					else
					{
						// The sum has passed the offset, so the offset lies inside the part just
						// added.
						return lastpart;
					}
				}
			}
			
			// The offset is at or before the end of the text: the end of the document belongs to
			// the last part. With no parts and offset 0, this returns null.
			if (offset <= ofs)
			{
				return lastpart;
			}
		}catch (Exception e)
		{
			e.printStackTrace();
		}
		
		throw new BadLocationException();
	}
	
	/**
	 * Same lookup as `getElementAt`, but on a boundary it never falls back to the part that ends
	 * there; it looks only at the part starting there and at the zero-length parts after it.
	 * `getElementAt` uses it for that one step back.
	 */
	public Object getElementAt_NoOpenPartitions(int offset) throws BadLocationException
	{		
		int ofs = 0;
		Object lastpart = null;
		
		if (offset < 0)
		{
			throw new BadLocationException();
		}
		
		try
		{
			Iterator iterator = documentParts.iterator();
			
			while (iterator.hasNext())
			{
				Object part = iterator.next();
				if (ofs < offset)
				{
					ofs += ((IVisualComponent)getWidget(part)).getLength();
					lastpart = part;
				}
				else
				{
					if (ofs == offset)
					{
						boolean currentSupportsEditing = getWidget(part).supportsExtension("ChangeProcessor");																	
						
						if (currentSupportsEditing)
						{
							return part;
						}
						else
						{
							int index = documentParts.indexOf(part);
							
							// The scan stops at the last part, at the first part with text, or at
							// the first part with a change processor, so it always returns a valid
							// index.
							while (index < (documentParts.size()-1) && 
									elementLenghts.get(documentParts.get(index)) == 0 &&
									(!getWidget(documentParts.get(index)).supportsExtension("ChangeProcessor")))
							{
								index++;
							}
							return documentParts.get(index);
						}
					}
					else
					{
						return lastpart;
					}
				}
			}
			
			if (offset <= ofs)
			{
				return lastpart;
			}
		}catch (Exception e)
		{
			e.printStackTrace();
		}
		
		throw new BadLocationException();
	}		
	
	/**
	 * The document text is not changed here. The edit is changed into element-relative terms and
	 * given to the element's change processor. If the widget has no change processor, nothing
	 * happens.
	 */
	@Override
	public void replace(int offset,
            			int length,
            			String text,
            			long timestamp)
            			throws BadLocationException
    {   
    	Object edited = getElementAt(offset);
    	
    	IWidget widget = getWidget(edited); 

    	if (widget.supportsExtension("ChangeProcessor"))
    	{
    		IChangeProcessor processor = 
    			(IChangeProcessor)widget.getExtensionProvider("ChangeProcessor");
    	
	    	//the text the user is actually editing
	    	String currentText = ((IVisualComponent)widget).getText();
    	
	    	//use structural information here to find the edit position.
	    	int elementStartOffset = getElementOffset(edited);
	    	
	    	// The length is clipped at the element's end. For example, with an element at 10 of
	    	// length 5, replacing 4 characters at 13 gives change offset 3 and change length
	    	// min(4, 5 - 3) = 2.
	    	int elementLength = currentText.length();    	    	
	    	int changeOffset = offset - elementStartOffset;
	    	int changeLength = Math.min(length, elementLength - changeOffset);
	    	
	    	processor.process(this, 
	    			edited,
	    			text, 
	    			changeOffset, 
	    			changeLength);
	    	
	    	if (processor instanceof ISelectionModifyingExtension)
	    	{
	    		selCommand = 
	    			((ISelectionModifyingExtension)processor).getNewSelection();
	    	}
   		}
    }
	
	/**
	 * Returns -1 for non-visual or unknown elements, because only visual elements get a length.
	 */
	public int getElementLength(Object o)
	{
		if (elementLenghts.containsKey(o))
		{
			return elementLenghts.get(o);
		}
		return -1;
	}
	
	/**
	 * Change only what is different in the current text representation.<br/>
	 * The text is compared line by line and only the differing parts are replaced.
	 * @return always true; the replacement is done directly in the document.
	 */
	private boolean internalReplace(int offset, int length, String newText)
	{
		String oldText = null;
		
		try
		{
			oldText = get(offset, length);
			
			if (oldText != null && oldText.equals(newText))
			{
				//the same
				//just check for redraw
				if (getRedrawAccess() != null)
				{
					getRedrawAccess().setCursorVisible(true);
				}				
				return true;
			}
			
			if ("".equals(oldText))
			{
				super.replace(offset, 0, newText, getModificationStamp());
				return true;
			}			
			
			if ("".equals(newText))
			{
				super.replace(offset, oldText.length(), "", getModificationStamp());
				return true;
			}
			
			// `sb2` tracks the old text after each deletion so that later offsets can be found
			// from it; `sb` is updated alongside it.
			StringBuffer sb = new StringBuffer(oldText);
			StringBuffer sb2 = new StringBuffer(oldText);
			
			if (oldText != null)
			{
				// The limit -1 keeps trailing empty lines, so a text ending in a newline has one
				// more line, and the line counts match the newline counts.
				String[] oldLines = oldText.split("\n",-1);
				String[] newLines = newText.split("\n",-1);
				
				// Start offset of each old line. For example, "a\nb\nc" gives [0, 2, 4].
				int[] oldPositions = new int[oldLines.length];
				int p = 0;
				int counter = 1;
				oldPositions[0] = 0;
				while (oldText.indexOf('\n',p) != -1)
				{
					oldPositions[counter] = oldText.indexOf('\n',p) + 1;
					p = oldPositions[counter++];
				}

				String suffix = "";
				
				// The suffix begins at the newline before the first extra line. Old "a\nb\nc"
				// against new "a" gives suffix "\nb\nc", which is removed. New "a\nb\nc" against
				// old "a" gives the same suffix, which is added.
				if (oldLines.length > newLines.length)
				{					
					suffix = oldText.substring(Math.max(oldPositions[newLines.length] - 1,0), oldText.length());
				}
				else if (newLines.length > oldLines.length)
				{
					p = 0;
					counter = 1;
					int replLineStart = 0;
					
					while (counter <= oldLines.length && newText.indexOf('\n', p)!=-1)
					{
						replLineStart = newText.indexOf('\n', p) + 1;
						p = replLineStart;
						counter++;
					}
					suffix = newText.substring(replLineStart-1, newText.length());
				}

				//first remove lines, if necessary
				if (oldLines.length > newLines.length)
				{
					// Extra old lines are cut from the end first, so the start offsets of the
					// shared lines stay valid.
					super.replace(offset + oldPositions[newLines.length] - 1, 
							suffix.length(), 
							"", 
							getModificationStamp());
					
					//represent the actual final result
					sb.replace(oldPositions[newLines.length] - 1,
							oldPositions[newLines.length] - 1 + suffix.length(), "");
					
					sb2.replace(oldPositions[newLines.length] - 1,
							oldPositions[newLines.length] - 1 + suffix.length(), "");
				}

				//do the changes from end to beginning (to avoid complications with offset changes)
				for (int i = Math.min(oldLines.length, newLines.length) - 1; i >= 0; i--)
				{
					if (!oldLines[i].equals(newLines[i]))
					{
						List<TextDiff.ReplaceCommand> clist = 
							TextDiff.calculateLevenshteinDist(oldLines[i], newLines[i]);
											
						for (TextDiff.ReplaceCommand command : clist)
						{								
							if (command.text.length() < command.length)
							{
								super.replace(offset + oldPositions[i] + command.offset,
										command.length,
										command.text,
										getModificationStamp());							
								
								//represent the actual final result					
								sb.replace(oldPositions[i] + command.offset, 
										oldPositions[i] + command.offset + command.length,
										command.text);
	
								sb2.replace(oldPositions[i] + command.offset, 
										oldPositions[i] + command.offset + command.length,
										command.text);
							}
						}
						 						
					}				
				}
				
				// The old text after the deletions; the added lines go after it, and the second
				// pass measures its lines.
				String tempstr = sb2.toString();
				
				//then add the lines, if necessary
				if (oldLines.length < newLines.length)
				{						
					// The extra new lines are added at the end of the shortened old region, after
					// the shared lines.
					super.replace(offset + tempstr.length(),
							0, 
							suffix, 
							getModificationStamp());
				}												
				
				// Line starts are measured again on the shortened text, and the differences are
				// worked out again against it. This second pass applies every remaining command,
				// again from the last line backwards.
				oldLines = tempstr.split("\n",-1);
				
				p = 0;
				counter = 1;
				oldPositions[0] = 0;
				while (tempstr.indexOf('\n',p) != -1)
				{
					oldPositions[counter] = tempstr.indexOf('\n',p) + 1;
					p = oldPositions[counter++];
				}
				
				sb = new StringBuffer(tempstr);
				sb2 = new StringBuffer(tempstr);
				
				for (int i = Math.min(oldLines.length, newLines.length) - 1; i >= 0; i--)
				{
					if (!oldLines[i].equals(newLines[i]))
					{
						List<TextDiff.ReplaceCommand> clist = 
							TextDiff.calculateLevenshteinDist(oldLines[i], newLines[i]);
											
						for (TextDiff.ReplaceCommand command : clist)
						{								
								super.replace(offset + oldPositions[i] + command.offset,
										command.length,
										command.text,
										getModificationStamp());							
								
								//represent the actual final result					
								sb.replace(oldPositions[i] + command.offset, 
										oldPositions[i] + command.offset + command.length,
										command.text);
	
								sb2.replace(oldPositions[i] + command.offset, 
										oldPositions[i] + command.offset + command.length,
										command.text);							
						}						 
					}			
				}
				
				if (oldLines.length < newLines.length)
				{						
					sb.append(suffix);						
				}												
				return true;
			}					
		}catch (BadLocationException ble)
		{
			ble.printStackTrace();
		}
		
		return true;
	}
	
	
	/**
	 * Updates the document text after a change of the model element o.
	 * The lower three bits of eventType select how the change is handled.
	 */
	public boolean handleModelChangedEvent(Object o, int eventType)
	{				
		// Only the bits in `EVENT_TYPE_MASK` choose the branch; other flags in the event type are
		// ignored.
		eventType &= IModelChangeListener.EVENT_TYPE_MASK;
		
		// Insertion: the maps are rebuilt for the new tree, but the text is not replaced. The new
		// parts are then merged with the old ones from left to right, with `k` pointing at the
		// next old part that has not been matched. Each run of new parts that match nothing is
		// collected and inserted at the new offset of its first part. For example, old [A, C] and
		// new [A, B, C], with B "xy" after A of length 3, insert "xy" at 3 once C matches.
		if (eventType == IModelChangeListener.OBJECT_ADDED)
		{					
			List<Object> oldElements = new ArrayList<Object>();
			oldElements.addAll(documentParts);
			
			HashMap<Object, Integer> prevLens = new HashMap<Object, Integer>();
			// Old lengths are kept so that a matched part's old text in the document can still be
			// measured after the maps are cleared.
			prevLens = (HashMap<Object, Integer>)elementLenghts.clone();
			
			lenCtr = 0;
			elementLenghts.clear();
			elementOffsets.clear();
			nonVisualElementOffsets.clear();
			documentParts.clear();
			subtreeEndOffsets.clear();
						
			StringBuffer sb2 = new StringBuffer();
			process(model,sb2);															
			
			int k = 0;
			int i;
			
			//form 'total replace texts for most of the corrections'
			String totalReplText = "";
			int beginOffset = -1;
			
			try
			{
				for (i = 0; i < documentParts.size(); i++)
				{
					// Past the last old part, every remaining new part is new and adds to the
					// pending insertion.
					if (k >= oldElements.size())
					{
						if (beginOffset == -1)
							beginOffset = elementOffsets.get(documentParts.get(i));
						
						totalReplText += ((IVisualComponent)getWidget(documentParts.get(i))).getText();
					}
					else
					{
						// A dynamic element matches an old one through `isEquivalent`; other
						// elements match through `equals`.
						if (documentParts.get(i) instanceof IDynamicElement)
						{
							if (!((IDynamicElement)documentParts.get(i)).isEquivalent(oldElements.get(k)))
							{
								if (beginOffset == -1)
									beginOffset = elementOffsets.get(documentParts.get(i));
								
								totalReplText += ((IVisualComponent)getWidget(documentParts.get(i))).getText();									
							}
							else
							{
								//replace totalReplText
								if (beginOffset != -1)
								{
									// The pending run goes in before the matched part. After that,
									// the document text before this part equals the rebuilt text,
									// so the new offset of this part is correct in the live
									// document.
									super.replace(beginOffset,0,totalReplText,getModificationStamp());
									beginOffset = -1;
									totalReplText = "";
								}
														
								// A matched part's text may still have changed; its old-length
								// text at the new offset is replaced only if it differs.
								if (!get(elementOffsets.get(documentParts.get(i)), 
										prevLens.get(oldElements.get(k)))
										.equals(((IVisualComponent)getWidget(documentParts.get(i))).getText()))
								{
									super.replace(elementOffsets.get(documentParts.get(i)), 
						    				prevLens.get(oldElements.get(k)),
						    			((IVisualComponent)getWidget(documentParts.get(i))).getText(), 
						    			getModificationStamp());															
								}									
								k++;
							}
						}
						else
						{
							if (!documentParts.get(i).equals(oldElements.get(k)))
							{
								if (beginOffset == -1)
									beginOffset = elementOffsets.get(documentParts.get(i));
								
								totalReplText += ((IVisualComponent)getWidget(documentParts.get(i))).getText();									
							}
							else
							{																				
								if (beginOffset != -1)
								{
									super.replace(beginOffset,0,totalReplText,getModificationStamp());
									beginOffset = -1;
									totalReplText = "";
								}
														
								if (!get(elementOffsets.get(documentParts.get(i)), 
										prevLens.get(oldElements.get(k)))
										.equals(((IVisualComponent)getWidget(documentParts.get(i))).getText()))
								{
									super.replace(elementOffsets.get(documentParts.get(i)), 
						    				prevLens.get(oldElements.get(k)),
						    			((IVisualComponent)getWidget(documentParts.get(i))).getText(), 
						    			getModificationStamp());															
								}								
								k++;
							}
						}
					}
				}
				
				if (totalReplText.length() > 0)
				{
					// Any run still pending at the end is inserted at the offset of its first
					// part.
					super.replace(beginOffset,0,totalReplText,getModificationStamp());
				}									
			}catch (Exception e)
			{				
			}
		} 
		else if (eventType == IModelChangeListener.OBJECT_CHANGED)
		{					
			//object changed
			if (elementOffsets.containsKey(o))
			{
				int offset = elementOffsets.get(o);
				int len    = elementLenghts.get(o);
				// Reset before the rebuild, because `process` counts onward from this field.
				lenCtr = 0;				
								
				IWidget widget = getWidget(o);
				String newText = ((IVisualComponent)widget).getText();
								
				List<Object> oldElements = new ArrayList<Object>();
				oldElements.addAll(documentParts);
				
				HashMap<Object, Integer> prevLens = new HashMap<Object, Integer>();
				prevLens = (HashMap<Object, Integer>)elementLenghts.clone();
								
				try
				{
					elementLenghts.clear();
					elementOffsets.clear();
					documentParts.clear();
					subtreeEndOffsets.clear();		
					nonVisualElementOffsets.clear();
					
					// The tree is walked only to refresh the maps; the built text is thrown away,
					// and the document is patched part by part below.
					process(model,new StringBuffer());
				}catch (Exception ppa)
				{
					System.out.println("exception while processing OBJECT CHANGED EVENT");
					ppa.printStackTrace();					
				}
				
				// An in-place update needs the same sequence of parts. A different count or a part
				// that no longer matches falls back to a full rebuild.
				if (oldElements.size() != documentParts.size())
				{
					refresh();
					return false;
				}
				
				for (int k = 0; k < oldElements.size(); k++)
				{
					Object oldObject = oldElements.get(k);
					Object newObject = documentParts.get(k);
					
					if (oldObject instanceof IDynamicElement)					
					{
						if (!(newObject instanceof IDynamicElement) ||
								!(((IDynamicElement)oldObject).isEquivalent(newObject)))
						{
							System.out.println("invalid event - object changed");
							refresh();
							return false;
						}						
					}
					else
					{
						if (!oldObject.equals(newObject))
						{
							System.out.println("invalid event - object changed");
							refresh();
							return false;
						}
					}
				}
								
				try
				{
					// Parts are patched front to back with their new offsets. Each earlier part
					// already has its new length in the document, so each new offset is correct
					// when it is used. The changed element is always rewritten; other parts are
					// rewritten only if their text differs.
					for (int k = 0; k < oldElements.size(); k++)
					{										
						Object obj = documentParts.get(k);						
						
						if (obj.equals(o) ||
							!get(elementOffsets.get(obj), prevLens.get(oldElements.get(k)))
							.equals(((IVisualComponent)getWidget(obj)).getText()))
						{
							if (!internalReplace(elementOffsets.get(obj), 
									prevLens.get(oldElements.get(k)),
									((IVisualComponent)getWidget(obj)).getText()))
							{							
								super.replace(elementOffsets.get(obj), 
				    				prevLens.get(oldElements.get(k)),
				    				((IVisualComponent)getWidget(obj)).getText(), 
				    				getModificationStamp());
							}
						}
					}
				}catch (Exception ble)
				{
					ble.printStackTrace();
					System.out.println("exception while attempting to handle object changed event");					
				}
				return false;
			}
			else
			{
				refresh();
				return false;
			}
		}
		
		else if (eventType == IModelChangeListener.OBJECT_REMOVED)
		{
			List<Object> oldElements = new ArrayList<Object>();
			oldElements.addAll(documentParts);
			
			HashMap<Object, Integer> prevLens = new HashMap<Object, Integer>();
			prevLens = (HashMap<Object, Integer>)elementLenghts.clone();
			
			lenCtr = 0;
			elementLenghts.clear();
			elementOffsets.clear();
			documentParts.clear();
			subtreeEndOffsets.clear();
			nonVisualElementOffsets.clear();
			
			StringBuffer sb2 = new StringBuffer();
			process(model,sb2);		
			int k = 0;
			
			//lenToRemove will be >0, if there are remove operations that need to be processed
			int lenToRemove = 0, removeOffset = -1;			
			
			try
			{
				for (int i = 0; i < oldElements.size(); i++)
				{
					// Every new part has been matched, so the remaining old parts are all removed
					// and their lengths add to the pending deletion.
					if (k >= documentParts.size())
					{					
						lenToRemove += prevLens.get(oldElements.get(i));
					}
					else
					{
						if (oldElements.get(i) instanceof IDynamicElement)
						{
							if (!((IDynamicElement)oldElements.get(i)).isEquivalent(documentParts.get(k)))
							{
								if (removeOffset == -1)
									removeOffset = elementOffsets.get(documentParts.get(k));
								
								lenToRemove += prevLens.get(oldElements.get(i));									
							}
							else
							{
								//remove the pending text
								if (removeOffset != -1)
								{
									// After this deletion, the document text before the matched
									// part equals the rebuilt text, so its new offset can be used
									// directly.
									super.replace(removeOffset,lenToRemove,"",getModificationStamp());
									removeOffset = -1;
									lenToRemove = 0;
								}
														
								if (!get(elementOffsets.get(documentParts.get(k)), 
										prevLens.get(oldElements.get(i)))
										.equals(((IVisualComponent)getWidget(documentParts.get(k))).getText()))
								{
									super.replace(elementOffsets.get(documentParts.get(k)), 
						    				prevLens.get(oldElements.get(i)),
						    			((IVisualComponent)getWidget(documentParts.get(k))).getText(), 
						    			getModificationStamp());															
								}
								k++;
							}
						}
						else
						{
							if (!documentParts.get(k).equals(oldElements.get(i)))
							{
								if (removeOffset == -1)
									removeOffset = elementOffsets.get(documentParts.get(k));
								
								lenToRemove += prevLens.get(oldElements.get(i));
							}
							else
							{							
								if (removeOffset != -1)
								{
									super.replace(removeOffset,lenToRemove,"",getModificationStamp());
									removeOffset = -1;
									lenToRemove = 0;
								}
						
								if (!get(elementOffsets.get(documentParts.get(k)), 
										prevLens.get(oldElements.get(i)))
										.equals(((IVisualComponent)getWidget(documentParts.get(k))).getText()))
								{
									super.replace(elementOffsets.get(documentParts.get(k)), 
						    				prevLens.get(oldElements.get(i)),
						    			((IVisualComponent)getWidget(documentParts.get(k))).getText(), 
						    			getModificationStamp());															
								}
								k++;
							}					
						}					
					}
				}
				
				if (lenToRemove > 0)
				{					
						// The deletion left at the end starts at the new total length, because
						// everything before it already matches the rebuilt text.
						super.replace(sb2.toString().length(),lenToRemove,"",getModificationStamp());
				}						 			
			}
			catch (Exception e)
			{
				 e.printStackTrace();
			}
			return true;
		}
		
		else if (eventType == IModelChangeListener.OBJECT_FOLDED_STATE_CHANGED)
		{										
			// Folding changes only which descendants are walked, so only the element's own subtree
			// range needs new text.
			if (elementOffsets.containsKey(o) || nonVisualElementOffsets.containsKey(o))
			{
				// The exclusive end offset of the element's subtree in the old layout; it must be
				// read before the maps are cleared and rebuilt.
				int oldSubtreeEnd = subtreeEndOffsets.get(o);
				int oldOffset = 
					elementOffsets.containsKey(o)?
						elementOffsets.get(o):
					nonVisualElementOffsets.get(o);						
								
				lenCtr = 0;
					
				elementLenghts.clear();
				elementOffsets.clear();
				documentParts.clear();						
				nonVisualElementOffsets.clear();
				subtreeEndOffsets.clear();
				
				StringBuffer rebuiltText = new StringBuffer();						
				process(model,rebuiltText);
				
				// A subtree end of 0, before and after, means the element starts at offset 0 and its
				// subtree had and has no text, so there is nothing to replace.
				if (subtreeEndOffsets.get(o) == 0 && oldSubtreeEnd == 0)
				{
					return false;
				}
				
				// The old subtree range is replaced with the rebuilt subtree text. For example, an
				// element at 10 whose subtree ended at 40 and now ends at 15 gets 30 characters
				// replaced with rebuilt characters 10 to 15.
				int newOffset = 
					elementOffsets.containsKey(o)?
						elementOffsets.get(o):
					nonVisualElementOffsets.get(o);
	
				try 
				{
					super.replace(oldOffset, 
							      oldSubtreeEnd - oldOffset, 
								  rebuiltText.substring(newOffset, 
										  		 subtreeEndOffsets.get(o)), 
								   getModificationStamp());
					
		        } 
		        catch (Exception e) 
			    {
		        }
				
		        return true;
			}																
		} 					
		return false;
	}

	public List<Object> getDocumentParts()
	{
		return documentParts;
	}
	
	/**
	 * Callers can synchronize on this shared object; this class never locks it.
	 */
	public Object getLock()
	{
		return lock;
	}
	
	/**
	 * Get the list of elements that overlap the given range.
	 */
	public List<Object> getRelevantElements(int offset, int len)
	{
		List<Object> list = new ArrayList<Object>();
		
		for (Object x : documentParts)
		{
			//skip elements without text content
			if (elementLenghts.get(x) > 0)
			{
				if ((elementOffsets.get(x) >= offset) && (elementOffsets.get(x) < offset+len))
				{
					list.add(x);
				}
				else if ((elementOffsets.get(x) < offset) 
					&& (elementOffsets.get(x) + elementLenghts.get(x) > offset))
				{
					list.add(x);
				}
			}
		}
		
		return list;
	}

	public IFoldingProvider getFoldingProvider()
	{
		return foldingProvider;
	}
	
	public void setFoldingProvider(IFoldingProvider foldingProvider)
	{
		this.foldingProvider = foldingProvider;
	}
	
	public FoldingService getFoldingService()
	{
		return foldingService;
	}
	
	/**
	 * Returns the widget representation of the given model object. 
	 */
	public IWidget getWidget(Object elem)
	{
		// Widgets depend on the inherited folded state, so an element inside a folded ancestor can
		// be shown differently.
		return getStructureProvider().getWidget(elem, getFoldingService().getInheritedFoldedState(elem));
	}
	
	/**
	 * Returns a list of direct children of the given element.
	 */
	public List<Object> getChildren(Object element)
	{
		// Uses the element's own folded state, as `process` does, so these children are the ones
		// the walk visits.
		return getStructureProvider().getChildren(element, getFoldingService().getFoldedState(element));
	}
	
	/**
	 * Get the parent element of the given element
	 */
	public Object getParent(Object element)
	{
		return getStructureProvider().getParent(element);
	}

	public IRedrawAccess getRedrawAccess()
	{
		return redrawAccess;
	}

	public void setRedrawAccess(IRedrawAccess redrawAccess)
	{
		this.redrawAccess = redrawAccess;
	}
	
}
