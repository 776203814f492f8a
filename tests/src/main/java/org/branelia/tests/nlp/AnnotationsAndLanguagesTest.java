/*
 * Runs three checks against a small model from NlpTestModel, whose run method is used for every
 * change to it. The first check adds OUT annotations to steps of two use cases and one IN
 * annotation. It clears a compound scope holding only the first use case, then the full scope, and
 * shows that the OUT annotations go only within the scope while the IN one stays. The second check
 * sets a language on a use case, then follows its inheritance, its grouping by FullScopeOfChange,
 * its survival through clearing and its reset. The third builds scopes from a step and from the
 * specification.
 */
package org.branelia.tests.nlp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Map;
import java.util.Set;

import org.branelia.model.annotation.InOutEnum;
import org.branelia.model.text.AnnotatedText;
import org.branelia.model.text.TextAnnotation;
import org.branelia.model.text.TextFactory;
import org.branelia.nlp.core.change.AnnotationsClearer;
import org.branelia.nlp.core.change.CompoundScopeOfChange;
import org.branelia.nlp.core.change.FullScopeOfChange;
import org.branelia.nlp.core.change.IScopeOfChange;
import org.branelia.nlp.core.change.ScopeOfChangeBuildingManager;
import org.branelia.nlp.core.languages.Language;
import org.branelia.nlp.core.languages.LanguagesManager;
import org.junit.Test;

/**
 * Clearing annotations of an element and of a whole project, the language of elements, and the
 * scopes of change.
 */
public class AnnotationsAndLanguagesTest {

	@Test
	public void clearsToolAnnotationsOfAnElementThenOfTheProject() throws Exception {
		final NlpTestModel m = new NlpTestModel("nlpClear");
		m.run(() -> {
			// Two annotations on step1 and one on step3, each covering the first three characters.
			annotate(m.step1.getDescription(), "Out", InOutEnum.OUT);
			annotate(m.step1.getDescription(), "In", InOutEnum.IN);
			annotate(m.step3.getDescription(), "Out", InOutEnum.OUT);
		});
		m.run(() -> {
			// Starts from the specification and adds only uc1, so step3, which belongs to the
			// other use case, stays outside the scope.
			IScopeOfChange scope = new CompoundScopeOfChange(m.spec);
			scope.addAffectedObject(m.uc1);
			AnnotationsClearer.clearAnnotations(scope);
		});
		assertEquals(0, m.step1.getDescription().getTextAnnotations("Out").size());
		assertEquals("user annotations stay", 1, m.step1.getDescription().getTextAnnotations("In").size());
		assertEquals("other use case untouched", 1, m.step3.getDescription().getTextAnnotations("Out").size());
		// The full scope now reaches step3, and the IN annotation on step1 still survives.
		m.run(() -> AnnotationsClearer.clearAnnotations(new FullScopeOfChange(m.spec)));
		assertEquals(0, m.step3.getDescription().getTextAnnotations("Out").size());
		assertEquals(1, m.step1.getDescription().getTextAnnotations("In").size());
	}

	@Test
	public void languageOfAnElementIsKeptInTheModelAndInherited() throws Exception {
		final NlpTestModel m = new NlpTestModel("nlpLang");
		final LanguagesManager manager = LanguagesManager.getInstance();
		final Language test = manager.getLanguage("nlptest");
		assertTrue(manager.getAvailableLanguages().contains(test));
		// With no language set, an element reports NONE_LANGUAGE rather than null.
		assertSame(Language.NONE_LANGUAGE, manager.getLanguage(m.uc1));
		m.run(() -> manager.setElementLanguage(m.uc1, test));
		assertSame(test, manager.getLanguage(m.uc1));
		// The step description has no language of its own and takes the one set on its use case.
		assertSame(test, manager.getLanguage(m.step1.getDescription()));
		assertSame(Language.NONE_LANGUAGE, manager.getLanguage(m.uc2));
		// Grouping puts each affected object under its language, so both keys must be present
		// here.
		Map<Language, Set<Object>> grouped = new FullScopeOfChange(m.spec).getAffectedGroupedByLanguage();
		assertTrue(grouped.get(test).contains(m.step1.getDescription()));
		assertTrue(grouped.get(Language.NONE_LANGUAGE).contains(m.uc2));
		// clearing the tool annotations keeps the language
		m.run(() -> AnnotationsClearer.clearAnnotations(new FullScopeOfChange(m.spec)));
		assertSame(test, manager.getLanguage(m.uc1));
		m.run(() -> manager.setElementLanguage(m.uc1, Language.NONE_LANGUAGE));
		// The reset reaches the step through the same inheritance.
		assertSame(Language.NONE_LANGUAGE, manager.getLanguage(m.step1));
	}

	@Test
	public void modifiedStepMakesItsUseCaseAffectedAndFullScopeHoldsAllArtifacts() throws Exception {
		NlpTestModel m = new NlpTestModel("nlpScope");
		// A scope built from one step widens to its whole use case, including the sibling step1
		// and its text, but not to the other use case or to actors.
		Set<Object> affected = ScopeOfChangeBuildingManager.getInstance().buildScopeOfChange(m.step2).getAffectedObjects();
		assertTrue(affected.contains(m.uc1));
		assertTrue(affected.contains(m.step1));
		assertTrue(affected.contains(m.step1.getDescription()));
		assertFalse(affected.contains(m.uc2));
		assertFalse(affected.contains(m.clerk));
		Set<Object> all = ScopeOfChangeBuildingManager.getInstance().buildScopeOfChange(m.spec).getAffectedObjects();
		// The specification's scope covers every artifact and also nested objects such as step
		// descriptions.
		assertTrue(all.containsAll(m.spec.getAllArtifacts()));
		assertTrue(all.contains(m.clerk) && all.contains(m.invoice) && all.contains(m.step3.getDescription()));
	}

	/**
	 * Offset 0 and length 3 span the first three characters of any text; the text's contents are
	 * never checked.
	 */
	private static void annotate(AnnotatedText text, String type, InOutEnum inOut) {
		TextAnnotation annotation = TextFactory.eINSTANCE.createTextAnnotation();
		annotation.setType(type);
		annotation.setIn_outType(inOut);
		annotation.setOffset(0);
		annotation.setLength(3);
		text.addTextAnnotation(annotation);
	}
}
