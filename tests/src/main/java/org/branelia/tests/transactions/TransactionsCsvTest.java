package org.branelia.tests.transactions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.eclipse.core.resources.IFile;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.StructuredSelection;
import org.branelia.model.Factory;
import org.branelia.model.transactions.TransactionsFactory;
import org.branelia.model.usecase.UseCase;
import org.branelia.tests.nlpui.NlpUi;
import org.branelia.transactions.ui.actions.GenerateTransactionsCSVActionDelegate;
import org.junit.Test;

/**
 * Transactions > Generate Transactions CSV writes <project>.csv with the number of
 * transactions of each use case (business-level ones left out) and the TOTAL row.
 */
public class TransactionsCsvTest {

	@Test
	public void generateTransactionsCsv() throws Exception {
		final TransactionsTestModel m = new TransactionsTestModel("trCsv");
		m.run(() -> {
			// UC3 is business-level and has a transaction. It must not appear in the report.
			UseCase business = Factory.eINSTANCE.createUseCase(m.spec.getModuleMain(), m.spec.getBusinessLevel());
			business.setId("UC3");
			business.getAnnotations().add(TransactionsFactory.eINSTANCE.createTransactionAnnotation());
		});
		// run before any selection reached the action: nothing to do, no failure
		new GenerateTransactionsCSVActionDelegate().run(null);

		NlpUi.openPerspective();
		IAction csv = NlpUi.action("org.branelia.transactions.ui.actions.generateTransactionsCSV");
		// The selection mixes a step and a use case, but the report covers every use case of the
		// project.
		NlpUi.select(csv, new StructuredSelection(new Object[] { m.step1, m.uc2 }));
		csv.run();
		// The report sits at the project root, named after the project.
		final IFile file = m.project.getIProject().getFile(m.project.getIProject().getName() + ".csv");
		// the report is written by a workspace job: wait until it has finished
		assertTrue(NlpUi.waitFor(() -> file.exists() && java.util.Arrays.stream(org.eclipse.core.runtime.jobs.Job.getJobManager().find(null))
				.noneMatch(job -> job.getName().startsWith("Generate Transactions")), 20000));
		// The separator is ";". UC2 with no transaction still gets a row, and TOTAL is 2 + 0.
		assertEquals("UC;Trans\nUC1;2\nUC2;0\nTOTAL;2\n", StateDiagramsTest.read(file));
	}
}
