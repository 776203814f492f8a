package org.branelia.tests.transactions;

import org.branelia.model.Factory;
import org.branelia.model.actor.Actor;
import org.branelia.model.annotation.InOutEnum;
import org.branelia.model.text.AnnotatedText;
import org.branelia.model.text.TextAnnotation;
import org.branelia.model.text.TextFactory;
import org.branelia.model.transactions.TransactionAnnotation;
import org.branelia.model.transactions.TransactionsFactory;
import org.branelia.model.usecase.Extension;
import org.branelia.model.usecase.Step;
import org.branelia.nlp.core.languages.LanguagesManager;
import org.branelia.nlp.core.model.ActionTextAnnotation;
import org.branelia.nlp.core.model.DependencyTextAnnotation;
import org.branelia.nlp.core.model.ModelFactory;
import org.branelia.tests.nlp.NlpTestModel;

/**
 * A processed English use case, built through the factories as the English actions finder would
 * leave it: UC1 (main actor Clerk, language en) "1. The clerk enters the invoice." (action a1),
 * "2. The system saves the data." (a2), extension 3.A (the use case starts with an empty step) "The data is invalid" with
 * "1. The system displays an error message." (a3); transaction t1 = {a1 request, a2 response} (certain, with a
 * note), transaction t2 = {a3} (uncertain). UC2 has no transaction.
 */
public class TransactionsTestModel extends NlpTestModel {

	/**
	 * Filled inside run(...) in the constructor; every field below is set only there.
	 */
	public Actor system;
	public Extension extension;
	public Step errorStep;
	public ActionTextAnnotation a1, a2, a3;
	public TransactionAnnotation t1, t2;

	public TransactionsTestModel(String name) throws Exception {
		super(name);
		run(() -> {
			system = Factory.eINSTANCE.createActor(spec.getModuleMain());
			system.setId("A2");
			system.setName("System");
			// The clerk is the main actor, so the view labels Clerk "(main)" and System
			// "(supporting)".
			uc1.setMainActor(clerk);
			// Only UC1 is tagged English, the language the lemmas and categories below are in; the
			// view test's translation starts from it.
			LanguagesManager.getInstance().setElementLanguage(uc1, LanguagesManager.getInstance().getLanguage("en"));
			extension = Factory.eINSTANCE.createExtension();
			uc1.getExtensions().add(extension);
			// The extension is listed both by the use case and by the step it extends.
			step2.getExtensions().add(extension);
			extension.getDescription().setContents("The data is invalid");
			// Relies on a new extension's scenario already holding one step; get(0) fails if it is
			// empty.
			errorStep = extension.getScenario().getSteps().get(0);
			errorStep.getDescription().setContents("The system displays an error message.");
			// "The clerk enters the invoice."
			a1 = action(step1.getDescription(), clerk, new String[][] { { "The", "the", "DT" }, { "clerk", "clerk", "NN" },
					{ "enters", "enter", "VBZ" }, { "the", "the", "DT" }, { "invoice", "invoice", "NN" } });
			// "The system saves the data."
			a2 = action(step2.getDescription(), system, new String[][] { { "The", "the", "DT" }, { "system", "system", "NN" },
					{ "saves", "save", "VBZ" }, { "the", "the", "DT" }, { "data", "data", "NNS" } });
			// "The system displays an error message." (complement: "an error message")
			a3 = action(errorStep.getDescription(), system, new String[][] { { "The", "the", "DT" }, { "system", "system", "NN" },
					{ "displays", "display", "VBZ" }, { "an", "an", "DT" }, { "message", "message", "NN" } });
			// Only t1 gets request and response roles and a note; t2 has actions only, so the view
			// shows no notes for it.
			t1 = transaction(true, a1, a2);
			t1.getMainActorRequestActions().add(a1);
			t1.getSystemResponseActions().add(a2);
			t1.getNotes().add("No system validation found");
			t2 = transaction(false, a3);
		});
	}

	/**
	 * Every transaction is added to uc1 and marked OUT, as tool output; UC2 therefore never has
	 * one.
	 */
	private TransactionAnnotation transaction(boolean certain, ActionTextAnnotation... actions) {
		TransactionAnnotation t = TransactionsFactory.eINSTANCE.createTransactionAnnotation();
		t.setType("Transaction");
		t.setCertain(certain);
		// OUT sets these apart from a user's IN transaction, as in the reprocessing test.
		t.setIn_outType(InOutEnum.OUT);
		for (ActionTextAnnotation a : actions) {
			t.getActions().add(a);
		}
		uc1.getAnnotations().add(t);
		return t;
	}

	/** Tokens of "Det Subject Verb Det Object." and the Action of subject-verb-object over them. */
	private ActionTextAnnotation action(AnnotatedText text, Actor actor, String[][] words) {
		TextAnnotation[] tokens = new TextAnnotation[words.length];
		int offset = 0;
		for (int i = 0; i < words.length; i++) {
			// The search starts after the previous token, so a repeated word maps to its own
			// occurrence; every word must occur in the text, in order.
			offset = text.getContents().indexOf(words[i][0], offset);
			tokens[i] = annotation(text, TextFactory.eINSTANCE.createTextAnnotation(), "Token", offset, words[i][0].length());
			tokens[i].getFeatures().put("lemma", words[i][1]);
			tokens[i].getFeatures().put("category", words[i][2]);
			offset += words[i][0].length();
		}
		// Subject and predicate are the single tokens at positions 1 and 2.
		DependencyTextAnnotation subject = (DependencyTextAnnotation) annotation(text,
				ModelFactory.eINSTANCE.createDependencyTextAnnotation(), "Subject", tokens[1].getOffset(), tokens[1].getLength());
		DependencyTextAnnotation predicate = (DependencyTextAnnotation) annotation(text,
				ModelFactory.eINSTANCE.createDependencyTextAnnotation(), "Predicate", tokens[2].getOffset(), tokens[2].getLength());
		// The complement runs from token 3 to the end of token 4, so skipped words are inside it:
		// "an ... message" spans "an error message".
		TextAnnotation complement = annotation(text, TextFactory.eINSTANCE.createTextAnnotation(), "ComplacementPhrase",
				tokens[3].getOffset(), tokens[4].getEndOffset() - tokens[3].getOffset());
		// For "The clerk enters the invoice." the tokens sit at 0, 4, 10, 17 and 21, so the action
		// is offset 4, length 28 - 4 = 24: "clerk enters the invoice".
		ActionTextAnnotation action = (ActionTextAnnotation) annotation(text, ModelFactory.eINSTANCE.createActionTextAnnotation(),
				"Action", tokens[1].getOffset(), tokens[4].getEndOffset() - tokens[1].getOffset());
		action.setSubject(subject);
		action.setPredicate(predicate);
		action.setComplacementPhrase(complement);
		action.setActor(actor);
		action.setUseCase(uc1);
		return action;
	}

	private static TextAnnotation annotation(AnnotatedText text, TextAnnotation a, String type, int offset, int length) {
		a.setType(type);
		a.setIn_outType(InOutEnum.OUT);
		a.setOffset(offset);
		a.setLength(length);
		// The annotation joins the text before its string feature is computed from offset and
		// length.
		text.addTextAnnotation(a);
		a.calculateStringFeatureBasedOnOffsetAndLength();
		return a;
	}
}
