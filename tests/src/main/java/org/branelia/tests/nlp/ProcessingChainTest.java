/*
 * Checks ProcessingController end to end, with TraceTool instances as the tools of
 * tests/plugin.xml. Each processing test builds a fresh NlpTestModel and sets TraceTool.trace so
 * the tools record "layer/language/name" and write their annotations. It resets the trace to null
 * in a finally block, because a non-null trace makes every later processing run record and
 * annotate too. The first test also swaps the temporary-annotations preference, a log handler and
 * System.err for the run, and puts all of them back before asserting. The third test only reads
 * the default preference and the ATL tool list.
 */
package org.branelia.tests.nlp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.preference.IPreferenceStore;
import org.branelia.model.text.AnnotatedText;
import org.branelia.nlp.core.Activator;
import org.branelia.nlp.core.change.CompoundScopeOfChange;
import org.branelia.nlp.core.languages.LanguagesManager;
import org.branelia.nlp.core.tools.ILogHandler;
import org.branelia.nlp.core.tools.LogEntry;
import org.branelia.nlp.core.tools.ProcessingController;
import org.branelia.nlp.core.tools.ProcessingToolsManager;
import org.junit.Test;

/**
 * Processing a modified step of a use case through ProcessingController with the test tools of
 * tests/plugin.xml, the log of the run and the default-disabled tools.
 */
public class ProcessingChainTest {

	/**
	 * These layer names from ProcessingToolsManager are the first part of each trace entry, so the
	 * strings below are built from them.
	 */
	private static final String LTL = ProcessingToolsManager.LTL;
	private static final String UTL = ProcessingToolsManager.UTL;
	private static final String ATL = ProcessingToolsManager.ATL;

	@Test
	public void layersRunInOrderPerLanguageThenUniformAndTemporaryAnnotationsGo() throws Exception {
		final NlpTestModel m = new NlpTestModel("nlpChain");
		// Only UC1 gets the "nlptest" language, set in a write transaction, so step1 runs the
		// nlptest chains as well as the uniform ones while UC2 has no language.
		m.run(() -> LanguagesManager.getInstance().setElementLanguage(m.uc1, LanguagesManager.getInstance().getLanguage("nlptest")));
		IPreferenceStore store = Activator.getDefault().getPreferenceStore();
		String temporary = store.getString("listTemporaryAnnotations");
		// The value is a list of types joined by "|". Adding NlpTestTemp lets the test check that
		// processing removes it at the end; the old value is put back in finally.
		store.setValue("listTemporaryAnnotations", "Other|NlpTestTemp");
		List<String> trace = new ArrayList<String>();
		TraceTool.trace = trace;
		List<LogEntry> log = new ArrayList<LogEntry>();
		// Collects the entries passed to handlers during the run. It is removed in finally so
		// later runs do not keep adding to this list.
		ILogHandler handler = log::add;
		ProcessingToolsManager.getInstance().getLogger().addLogHandler(handler);
		PrintStream err = System.err;
		ByteArrayOutputStream console = new ByteArrayOutputStream();
		// Autoflush is on, so the console handler's lines are in the buffer when the last
		// assertion searches it.
		System.setErr(new PrintStream(console, true));
		try {
			ProcessingController.getInstance().process(m.step1, null);
		} finally {
			System.setErr(err);
			TraceTool.trace = null;
			ProcessingToolsManager.getInstance().getLogger().removeLogHandler(handler);
			store.setValue("listTemporaryAnnotations", temporary);
		}

		// each layer after the one before; in a layer the language's chain, then the uniform one
		int ltl = trace.lastIndexOf(LTL + "/nlptest/LTL test");
		int ltlUniform = trace.indexOf(LTL + "/uniform/LTL uniform test");
		int utl = trace.indexOf(UTL + "/uniform/UTL test");
		int atlFirst = trace.indexOf(ATL + "/nlptest/ATL first test");
		int atl = trace.indexOf(ATL + "/nlptest/ATL test");
		assertTrue(trace.toString(), ltl >= 0 && ltl < ltlUniform && trace.lastIndexOf(LTL + "/uniform/LTL uniform test") < utl);
		// the ATL chain puts the writer of "NlpTestAtlIn" before its reader, declared first
		assertTrue(trace.toString(), trace.lastIndexOf(UTL + "/uniform/UTL test") < atlFirst
				&& trace.lastIndexOf(ATL + "/nlptest/ATL first test") < atl);
		// "Disabled test" is in the default disabled list, as the third test checks, so it must
		// never run.
		assertFalse(trace.toString(), trace.contains(ATL + "/nlptest/Disabled test"));

		AnnotatedText text = m.step1.getDescription();
		assertEquals(1, text.getTextAnnotations("NlpTestLtl").size());
		assertEquals(1, text.getTextAnnotations("NlpTestUtl").size());
		assertEquals(1, text.getTextAnnotations("NlpTestAtl").size());
		// Only the preference set above makes NlpTestTemp temporary, so this zero shows that
		// removal took place.
		assertEquals("temporary annotations removed", 0, text.getTextAnnotations("NlpTestTemp").size());
		// the texts of the other use case are out of the scope
		assertEquals(0, m.step3.getDescription().getTextAnnotations("NlpTestLtl").size());

		// log handlers get the entries; the contributed console handler writes them
		boolean started = false;
		// The |= makes one matching entry anywhere in the log enough. The target must be the very
		// AnnotatedText of step1, compared by identity.
		for (LogEntry entry : log) {
			started |= entry.getTool() != null && "LTL test".equals(entry.getTool().getName())
					&& entry.getMessage().equals("START: processing") && entry.getTarget() == text;
		}
		assertTrue(started);
		// The console handler joins the fields with " : ", so the tool name and the message appear
		// between separators.
		assertTrue(console.toString().contains(" : LTL test : START: processing : "));
	}

	@Test
	public void givenScopeIsProcessedAsItIsWithTheUniformChainForElementsWithoutLanguage() throws Exception {
		NlpTestModel m = new NlpTestModel("nlpAffected");
		// The scope covers the whole specification but has UC2 as its only affected object.
		// process must return this same scope object.
		CompoundScopeOfChange scope = new CompoundScopeOfChange(m.spec);
		scope.addAffectedObject(m.uc2);
		TraceTool.trace = new ArrayList<String>();
		try {
			assertSame(scope, ProcessingController.getInstance().process(scope, null));
		} finally {
			TraceTool.trace = null;
		}
		// UC2 has no language, so only the uniform chain runs on step3: there is a UTL annotation
		// but no LTL one. step1 lies outside the scope and gets nothing.
		assertEquals(1, m.step3.getDescription().getTextAnnotations("NlpTestUtl").size());
		assertEquals(0, m.step3.getDescription().getTextAnnotations("NlpTestLtl").size());
		assertEquals(0, m.step1.getDescription().getTextAnnotations("NlpTestUtl").size());
	}

	@Test
	public void toolsOfTheDisabledListStartDisabled() {
		// The default string is read, not the current one, so a changed preference does not affect
		// the check.
		assertTrue(Activator.getDefault().getPreferenceStore().getDefaultString("listToolsDisabled")
				.contains("org.branelia.nlp.english.tokenizerOpenNLP"));
		boolean found = false;
		for (org.branelia.nlp.core.tools.IProcessingTool tool : ProcessingToolsManager.getInstance()
				.getAvailableTools(ATL, LanguagesManager.getInstance().getLanguage("nlptest"))) {
			if (tool.getName().equals("Disabled test")) {
				found = true;
				assertFalse(tool.isEnabled());
			}
		}
		// found keeps the test from passing without checking anything when the tool is not
		// registered.
		assertTrue(found);
	}
}
