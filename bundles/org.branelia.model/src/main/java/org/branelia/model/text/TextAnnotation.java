package org.branelia.model.text;

import org.eclipse.emf.common.util.EMap;
import org.branelia.model.annotation.Annotation;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Text Annotation</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * <ul>
 *   <li>{@link org.branelia.model.text.TextAnnotation#getOffset <em>Offset</em>}</li>
 *   <li>{@link org.branelia.model.text.TextAnnotation#getLength <em>Length</em>}</li>
 *   <li>{@link org.branelia.model.text.TextAnnotation#getFeatures <em>Features</em>}</li>
 * </ul>
 * </p>
 *
 * @see org.branelia.model.text.TextPackage#getTextAnnotation()
 * @model extendedMetaData="name='TextAnnotation'"
 */
public interface TextAnnotation 
	extends Annotation {
	
	/**
	 * Returns the value of the '<em><b>Offset</b></em>' attribute.
	 * The default value is <code>"0"</code>.
	 * <!-- begin-user-doc -->
	 * <p>
	 * Returns the value of the '<em>Offset</em>' attribute.
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Offset</em>' attribute.
	 * @model default="0"
	 */
	int getOffset();

	/**
	 * Sets the value of the '{@link org.branelia.model.text.TextAnnotation#getOffset <em>Offset</em>}' attribute.
	 * @param value the new value of the '<em>Offset</em>' attribute.
	 */
	void setOffset(int value);

	/**
	 * Returns the value of the '<em><b>Length</b></em>' attribute.
	 * The default value is <code>"0"</code>.
	 * <!-- begin-user-doc -->
	 * <p>
	 * Returns the value of the '<em>Length</em>' attribute.
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Length</em>' attribute.
	 * @model default="0"
	 */
	int getLength();

	/**
	 * Sets the value of the '{@link org.branelia.model.text.TextAnnotation#getLength <em>Length</em>}' attribute.
	 * @param value the new value of the '<em>Length</em>' attribute.
	 */
	void setLength(int value);

	/**
	 * Returns the value of the '<em><b>Features</b></em>' map.
	 * @return the value of the '<em>Features</em>' map.
	 */
	EMap<String, Object> getFeatures();

	
	/**
	 * @return The ending offset.
	 */
	public int getEndOffset();
		
	
	/**
	 * Looks up a named entry in the features map.
	 */
	public Object getFeature(String featureName);
	/**
	 * String form of the named feature.
	 */
	public String getFeatureAsString(String featureName);
	
	/**
	 * Derives a string feature from the offset and length, presumably a slice of the annotated
	 * text.
	 */
	public void calculateStringFeatureBasedOnOffsetAndLength();
	
} // TextAnnotation
