package org.branelia.model.glossary;

import org.branelia.model.Artifact;

/**
 * <!-- begin-user-doc --> A representation of the model object '
 * <em><b>Glossary Term</b></em>'. <!-- end-user-doc -->
 * 
 * @see org.branelia.model.glossary.GlossaryPackage#getGlossaryTerm()
 * @generated
 */
public interface GlossaryTerm extends Artifact {

} // GlossaryTerm
