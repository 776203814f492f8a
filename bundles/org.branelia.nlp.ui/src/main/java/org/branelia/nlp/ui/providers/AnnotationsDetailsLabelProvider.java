/*
 * Supplies the text and background colour for each row of an annotations table in which every
 * element is a TextAnnotation. Columns 0 to 4 show the type, the in/out type, the start offset,
 * the end offset and a one-line summary of the features. Dependency and action annotations append
 * their related annotations to that summary. The background comes from AnnotationsColorsRegister
 * by annotation type; images, fonts and foreground are null, so the viewer uses its defaults.
 */
package org.branelia.nlp.ui.providers;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.eclipse.emf.common.util.EMap;
import org.eclipse.jface.viewers.IColorProvider;
import org.eclipse.jface.viewers.IFontProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.Image;
import org.branelia.model.text.TextAnnotation;
import org.branelia.nlp.core.model.ActionTextAnnotation;
import org.branelia.nlp.core.model.DependencyTextAnnotation;
import org.branelia.nlp.ui.views.AnnotationsColorsRegister;

public class AnnotationsDetailsLabelProvider extends LabelProvider implements ITableLabelProvider, IFontProvider, IColorProvider
{

	@Override
	public Image getColumnImage(Object element, int columnIndex)
	{
		return null;
	}

	@Override
	public String getColumnText(Object element, int columnIndex)
	{
		String result = "";
		// Unchecked cast, so the content provider must supply only TextAnnotation elements. Column
		// indexes outside 0 to 4 give an empty string.
		TextAnnotation ann = (TextAnnotation)element;
		switch (columnIndex)
		{
		case 0:
			result = ann.getType();
			break;
		case 1:
			result = ann.getIn_outType().toString();
			break;
		case 2:
			result = ann.getOffset()+"";
			break;
		case 3:
			result = ann.getEndOffset()+"";
			break;
		case 4:
			result = prepareStringForMap(ann.getFeatures(), ann);
			break;
		default:
			break;
		}
		return result;
	}
	
	/**
	 * Builds "key = value | " for each feature in the map's order. For example, features
	 * string=run and pos=VB give "string = run | pos = VB | ". Dependency annotations then add a
	 * "%deps-> " section, and action annotations a "%parts-> " section.
	 */
	private String prepareStringForMap(EMap<String, Object> features, TextAnnotation ann) {
		StringBuffer result = new StringBuffer();
		for (Iterator iterator = features.iterator(); iterator.hasNext();)
		{
			Map.Entry<String, Object> entry = (Map.Entry<String, Object>) iterator.next();
			// toString is called on each feature value, so values must be non-null.
			result.append(entry.getKey()+ " = " + prepareString(entry.getValue().toString()) + " | ");
		}		
		if (ann instanceof DependencyTextAnnotation){
			DependencyTextAnnotation depAnn = (DependencyTextAnnotation)ann;
			result.append("%deps-> ");
			result.append("targetType = "+depAnn.getTargetAnnotationType());
			// Without a target, only the separator is appended after the target type.
			if (depAnn.getTarget()!=null){
				result.append(", target("+depAnn.getRelationType()+") = "+depAnn.getTarget().getOffset() + ":" + depAnn.getTarget().getEndOffset() + ":" + prepareString(depAnn.getTarget().getFeatureAsString("string")) + " | ");
			}
			else {
				result.append(" | ");
			}
			List<DependencyTextAnnotation> dependentAnns = depAnn.getDependent();
			if (dependentAnns!=null){
				result.append("dependent = [");
				// counter runs from 1 to size, so no comma follows the last dependent. Three
				// dependents give "a, b, c".
				int counter = 1;
				for (DependencyTextAnnotation dependent : dependentAnns)
				{
					result.append(dependent.getOffset() + ":" + dependent.getEndOffset() + ":" + prepareString(dependent.getFeatureAsString("string")) + "<" + dependent.getType()+ ">");
					if (counter!=dependentAnns.size()){
						result.append(", ");
					}
					counter++;
				}
				result.append("] | ");
			}
		}
		if (ann instanceof ActionTextAnnotation){
			ActionTextAnnotation actionAnn = (ActionTextAnnotation)ann;
			result.append("%parts-> ");
			// Subject, actor, predicate, complacement phrase and use case are all dereferenced, so
			// an action annotation must have every one of them.
			result.append("subject = "+prepareString(actionAnn.getSubject().getFeatureAsString("string"))+" | ");
			result.append("actor = (id:"+actionAnn.getActor().getId()+", main:"+actionAnn.isMainActorAction()+") | ");
			result.append("predicate = "+prepareString(actionAnn.getPredicate().getFeatureAsString("string"))+" | ");
			result.append("complacement = "+prepareString(actionAnn.getComplacementPhrase().getFeatureAsString("string"))+" | ");
			result.append("useCaseId = "+actionAnn.getUseCase().getId()+" | ");
		}
		return result.toString();
	}

	/**
	 * Turns CR LF, LF and tab into spaces, replacing CR LF first so a Windows line break becomes
	 * one space. Strings of 60 or more characters keep their first 50 and last 10, joined by
	 * "...", so a 75-character string shrinks to 63.
	 */
	private String prepareString(String string){
		String result = string.replaceAll("\r\n", " ");
		result = result.replaceAll("\n", " ");
		result = result.replaceAll("\t", " ");
		if (result.length()>=60){
			result = result.substring(0,50)+"..."+result.substring(result.length()-10);
		}
		return result;
	}
	@Override
	public Font getFont(Object element)
	{
		return null;
	}

	@Override
	public Color getBackground(Object element)
	{
		TextAnnotation annText = (TextAnnotation)element;
		// One colour per annotation type, so rows of the same type share a background.
		return AnnotationsColorsRegister.getColor(annText.getType());
	}

	@Override
	public Color getForeground(Object element)
	{
		return null;
	}

}
