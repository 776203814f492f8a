package org.branelia.tests.badsmells;

import static org.junit.Assert.assertEquals;

import org.branelia.model.text.AnnotatedText;
import org.branelia.model.text.TextAnnotation;
import org.branelia.model.usecase.UseCase;
import org.branelia.tests.polish.PolishUseCases;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The bad-smell detectors, each on a use case with a step that has the smell and a clean
 * step, processed by the whole tool chain on Polish steps (the Polish tools write Sentence,
 * Token categories, Subject and Predicate; the reference finder writes Actor).
 */
public class BadSmellsTest {

	/**
	 * One project serves the whole class; each test adds its own use case to it.
	 */
	private static PolishUseCases fixture;

	@BeforeClass
	public static void createProject() throws Exception {
		fixture = new PolishUseCases("BadSmells");
		// Klient is the only actor, so a step whose subject is System has no actor.
		fixture.addActor("Klient");
	}

	/**
	 * Gives the text each annotation of the smell covers in the step, joined by "|". It is empty
	 * when the step lacks the smell.
	 */
	private static String smells(UseCase uc, int step, String smell) {
		AnnotatedText text = PolishUseCases.step(uc, step);
		StringBuilder result = new StringBuilder();
		for (TextAnnotation annotation : text.getTextAnnotations(smell).asList()) {
			result.append(result.length() == 0 ? "" : "|").append(PolishUseCases.covered(text, annotation));
		}
		return result.toString();
	}

	/** Processes a use case of the two steps; the smell covers `expected` in the first and nothing in the second. */
	private static void check(String smell, String smelly, String clean, String expected) {
		UseCase uc = fixture.addUseCase(smell, smelly, clean);
		fixture.process(uc);
		assertEquals(expected, smells(uc, 0, smell));
		assertEquals("", smells(uc, 1, smell));
	}

	@Test
	public void lackOfSubject() {
		check("LackOfSubjectBadSmell", "Wprowadza dane.", "Klient wprowadza numer.", "Wprowadza dane.");
	}

	@Test
	public void lackOfPredicate() {
		check("LackOfPredicateBadSmell", "Numer klienta.", "Klient wprowadza numer.", "Numer klienta.");
	}

	@Test
	public void lackOfObject() {
		// Both steps have the same text. The Object annotation marked by hand on step 1 before
		// processing is what makes that step clean.
		UseCase uc = fixture.addUseCase("LackOfObject", "Klient wprowadza numer.", "Klient wprowadza numer.");
		fixture.mark(uc, 1, "Object", "numer");
		fixture.process(uc);
		assertEquals("Klient wprowadza numer.", smells(uc, 0, "LackOfObjectBadSmell"));
		assertEquals("", smells(uc, 1, "LackOfObjectBadSmell"));
	}

	@Test
	public void lackOfActor() {
		check("LackOfActorBadSmell", "System zapisuje zamówienie.", "Klient wprowadza numer.", "System zapisuje zamówienie.");
	}

	@Test
	public void conditionalSentence() {
		check("ConditionalSentenceBadSmell", "Klient wprowadza numer przez formularz.", "Klient wprowadza numer.",
				"Klient wprowadza numer przez formularz.");
	}

	@Test
	public void passiveVoicePredicate() {
		// This smell and the next one cover only the predicate word, not the whole step.
		check("PassiveVoicePredicateBadSmell", "Zamówienie zapisane.", "System zapisuje zamówienie.", "zapisane");
	}

	@Test
	public void wrongPredicateForm() {
		check("WrongPredicateFormBadSmell", "Klient wprowadził numer.", "Klient wprowadza numer.", "wprowadził");
	}
}
