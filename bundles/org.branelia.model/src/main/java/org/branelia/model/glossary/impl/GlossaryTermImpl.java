package org.branelia.model.glossary.impl;

import org.eclipse.emf.ecore.EClass;
import org.branelia.model.glossary.GlossaryPackage;
import org.branelia.model.glossary.GlossaryTerm;
import org.branelia.model.impl.ArtifactImpl;

/**
 * <!-- begin-user-doc --> An implementation of the model object '<em><b>Glossary Term</b></em>'. <!--
 * end-user-doc -->
 * 
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 * </ul>
 * 
 * @generated
 */
public class GlossaryTermImpl extends ArtifactImpl implements GlossaryTerm {
	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	protected GlossaryTermImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return GlossaryPackage.Literals.GLOSSARY_TERM;
	}

} //GlossaryTermImpl
