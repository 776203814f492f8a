/*
 * Each test builds a fresh English model with one step, runs the step's processing and checks the
 * annotations the action finder and the general-purpose word lookup leave on the step's text.
 * Annotations are located by the text they cover through EnglishTestModel.find. Every test deletes
 * its project in finally, so a failed assertion leaves no project behind.
 */
package org.branelia.tests.english;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.branelia.model.text.AnnotatedText;
import org.branelia.model.text.TextAnnotation;
import org.branelia.nlp.core.model.ActionTextAnnotation;
import org.eclipse.core.resources.IFile;
import org.junit.Test;

/** The actions finder (ATL) and the general-purpose word lookup (UTL) on English steps. */
public class EnglishActionsAndLookupTest {

	@Test
	public void stepOfTheClerkYieldsAnActionWithActorAndComplement() throws Exception {
		EnglishTestModel m = new EnglishTestModel("englishActions", "The clerk enters the order number.");
		try {
			AnnotatedText text = m.process();
			assertEquals(1, text.getTextAnnotations("Action").size());
			ActionTextAnnotation action = (ActionTextAnnotation) text.getTextAnnotations("Action").getTextAnnotation(0);
			// The clerk is the use case's main actor, so the action is attributed to that actor
			// and counts as the main actor's action.
			assertSame(m.clerk, action.getActor());
			assertSame(m.useCase, action.getUseCase());
			assertTrue(action.isMainActorAction());
			assertEquals("enters", action.getPredicate().getFeatureAsString("string"));
			// The subject covers only the noun, without the article the complement keeps.
			assertEquals("clerk", action.getSubject().getFeatureAsString("string"));
			assertEquals("the order number", action.getComplacementPhrase().getFeatureAsString("string"));
			// The complement also appears as a standalone annotation of type ComplacementPhrase
			// over the same text.
			assertNotNull(EnglishTestModel.find(text, "ComplacementPhrase", "the order number"));
		} finally {
			m.delete();
		}
	}

	@Test
	public void aWordInsideTheComplementEndsItWithNoStrayPhraseAfter() throws Exception {
		EnglishTestModel m = new EnglishTestModel("englishActionsOf", "The clerk enters the number of the order quickly.");
		try {
			AnnotatedText text = m.process();
			assertEquals(1, text.getTextAnnotations("Action").size());
			ActionTextAnnotation action = (ActionTextAnnotation) text.getTextAnnotations("Action").getTextAnnotation(0);
			// The complement runs across "of the order" but stops before the adverb "quickly".
			assertEquals("the number of the order", action.getComplacementPhrase().getFeatureAsString("string"));
		} finally {
			m.delete();
		}
	}

	@Test
	public void wordsOfTheProjectsDataListAreFoundByLemma() throws Exception {
		EnglishTestModel m = new EnglishTestModel("englishLookup", "The clerk enters the order number and the system displays it.");
		try {
			AnnotatedText text = m.process();
			// "enters" by its lemma, "displays" likewise; "order" is not in the list
			TextAnnotation enters = EnglishTestModel.find(text, "GeneralPurposeWord", "enters");
			assertNotNull(enters);
			assertNotNull(EnglishTestModel.find(text, "GeneralPurposeWord", "displays"));
			// Exactly two: "enters" and "displays"; no other word of the sentence is in the list.
			assertEquals(2, text.getTextAnnotations("GeneralPurposeWord").size());
			// the list was copied into the project's Data folder, where the user can edit it
			IFile list = m.project.getIProject().getFolder("Data").getFile("generalPurposeWords.txt");
			assertTrue(list.exists());
		} finally {
			m.delete();
		}
	}
}
