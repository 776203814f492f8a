/*
 * Starts the IDE workbench application, found through the extension registry, after registering
 * itself as the workbench's test harness, so the workbench calls runTests once it is up. runTests
 * wraps runAll in the testable object's start and finish calls, and runAll fills the passed and
 * failed counters. start reads the counters only after ide.start has returned and turns them into
 * the exit code.
 */
package org.branelia.tests;

import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;

import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtension;
import org.eclipse.core.runtime.Platform;
import org.eclipse.equinox.app.IApplication;
import org.eclipse.equinox.app.IApplicationContext;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.testing.ITestHarness;
import org.eclipse.ui.testing.TestableObject;
import org.junit.runner.JUnitCore;
import org.junit.runner.Request;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;
import org.osgi.framework.Bundle;
import org.osgi.framework.FrameworkUtil;

/**
 * Runs the IDE workbench with a test harness; once it is up, runs every JUnit class of this bundle
 * whose name ends in Test (and matches -Dtests=REGEX) in the UI thread, prints each failure and the
 * closing line "N passed, N failed", closes the workbench and returns 1 when any test failed.
 */
public class TestApp implements IApplication, ITestHarness {
	private TestableObject testable;
	private int passed;
	private int failed;

	@Override
	public Object start(IApplicationContext context) throws Exception {
		// Fails with an exception if the workbench application extension or its first run element
		// is missing.
		IExtension ext = Platform.getExtensionRegistry().getExtension("org.eclipse.core.runtime.applications",
				"org.eclipse.ui.ide.workbench");
		IConfigurationElement run = ext.getConfigurationElements()[0].getChildren("run")[0];
		IApplication ide = (IApplication) run.createExecutableExtension("class");
		testable = PlatformUI.getTestableObject();
		// The harness must be set before ide.start, which does not return until the workbench
		// closes.
		testable.setTestHarness(this);
		ide.start(context);
		System.out.println(passed + " passed, " + failed + " failed");
		// For example, 0 passed and 0 failed gives 1, so a run that finds no tests still counts as
		// failed.
		return passed > 0 && failed == 0 ? IApplication.EXIT_OK : Integer.valueOf(1);
	}

	@Override
	public void runTests() {
		testable.testingStarting();
		testable.runTest(this::runAll);
		testable.testingFinished();
	}

	private void runAll() {
		Bundle bundle = FrameworkUtil.getBundle(getClass());
		String filter = System.getProperty("tests", ".*");
		List<String> names = new ArrayList<>();
		// Entries are searched recursively under /org; findEntries gives null when nothing
		// matches, which the loop guards against.
		Enumeration<URL> entries = bundle.findEntries("/org", "*Test.class", true);
		while (entries != null && entries.hasMoreElements()) {
			String path = entries.nextElement().getPath();
			// For example, "/org/branelia/tests/FooTest.class" becomes
			// "org.branelia.tests.FooTest".
			String name = path.substring(1, path.length() - ".class".length()).replace('/', '.');
			// Names with "$" belong to nested classes and are skipped, and matches needs the whole
			// name to fit the pattern, for example -Dtests=.*Foo.*.
			if (!name.contains("$") && name.matches(filter)) {
				names.add(name);
			}
		}
		// Sorting gives the classes a fixed run order, whatever order the bundle returns them in.
		Collections.sort(names);
		JUnitCore core = new JUnitCore();
		for (String name : names) {
			try {
				Result result = core.run(Request.aClass(bundle.loadClass(name)));
				// Only tests that ran and did not fail count as passed.
				passed += result.getRunCount() - result.getFailureCount();
				failed += result.getFailureCount();
				System.out.println(name + ": " + result.getRunCount() + " run, " + result.getFailureCount() + " failed");
				for (Failure failure : result.getFailures()) {
					System.out.println("FAIL " + failure.getTestHeader() + ": " + failure.getMessage());
					System.out.println(failure.getTrace());
				}
			} catch (Throwable e) {
				// A class that fails to load or to run counts as a single failure, and the loop
				// goes on to the next class.
				failed++;
				System.out.println("FAIL " + name + ": " + e);
				e.printStackTrace(System.out);
			}
		}
	}

	@Override
	public void stop() {
	}
}
