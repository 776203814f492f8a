/*
 * A wizard that edits a given text annotation, or creates one when none is passed in. addPages
 * adds the single AnnotationWizardPage, and performFinish copies that page's type, in/out kind,
 * offset, length and features into the annotation. When the annotation's project has an editing
 * domain, the copy runs as a recorded command on that domain's command stack; otherwise the fields
 * are set directly.
 */
package org.branelia.nlp.ui.wizards;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.eclipse.emf.transaction.RecordingCommand;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.swt.graphics.Point;
import org.branelia.model.annotation.InOutEnum;
import org.branelia.model.project.UCProject;
import org.branelia.model.text.TextAnnotation;
import org.branelia.model.text.TextFactory;
import org.branelia.nlp.ui.views.AnnotationTypeWrapper;
import org.branelia.util.ResourceUtils;

public class AnnotationWizard extends Wizard {

	protected AnnotationWizardPage annPage;
	protected TextAnnotation annotation;
	protected Set<AnnotationTypeWrapper> availableAnnTypes;
	protected int maxOffset;
	protected int initLength;
	protected int initOffset;
	protected String text;

	public AnnotationWizard(Set<AnnotationTypeWrapper> annotationsTypes,
			TextAnnotation initAnnotation, String text, Point initSelection) {
		this.availableAnnTypes = annotationsTypes;
		this.annotation = initAnnotation;
		this.text = text;
		this.maxOffset = text.length();
		// The initial selection's x is taken as the start offset and its y as the length;
		// maxOffset is the full text length.
		this.initOffset = initSelection.x;
		this.initLength = initSelection.y;

		setWindowTitle("Annotation");
	}

	@Override
	public boolean performFinish() {
		if (annotation == null) {
			annotation = TextFactory.eINSTANCE.createTextAnnotation();
		}

		TransactionalEditingDomain domain = getEditingDomain();
		if (domain != null) {
			// Wrapping the writes in a RecordingCommand lets EMF Transaction allow them inside a
			// write transaction and records them as one undoable change.
			domain.getCommandStack().execute(new RecordingCommand(domain) {
				@Override
				protected void doExecute() {
					fillAnnotation();
				}
			});
		} else {
			fillAnnotation();
		}

		return true;
	}

	@Override
	public void addPages() {
		annPage = new AnnotationWizardPage("Annotation", this);
		addPage(annPage);
		super.addPages();
	}

	public TextAnnotation getAnnotation() {
		return annotation;
	}

	private TransactionalEditingDomain getEditingDomain() {
		UCProject ucproject = ResourceUtils
				.getUCProjectForEObject(annotation);
		if (ucproject != null) {
			return ucproject
					.getEMFStorage().getEditingDomain();
		}
		return null;
	}

	private void fillAnnotation() {
		annotation.setType(annPage.annType.getText());
		// Any in/out text other than "IN" or "STICKY", including an empty one, becomes OUT.
		if (annPage.in_outType.getText().equals("IN"))
			annotation.setIn_outType(InOutEnum.IN);
		else if (annPage.in_outType.getText().equals("STICKY"))
			annotation.setIn_outType(InOutEnum.STICKY);
		else
			annotation.setIn_outType(InOutEnum.OUT);
		// Integer.parseInt throws NumberFormatException when the page field is empty or not a
		// number.
		annotation.setOffset(Integer.parseInt(annPage.annStartOffset.getText()));
		annotation.setLength(Integer.parseInt(annPage.annLength.getText()));

		Iterator<Map.Entry<String, Object>> it = annPage.features.entrySet()
				.iterator();
		while (it.hasNext()) {
			Map.Entry<String, Object> entry = it.next();
			// Entries are merged with put: keys from the page overwrite existing features, and
			// features not on the page are left as they are.
			annotation.getFeatures().put(entry.getKey(), entry.getValue());
		}
	}

}
