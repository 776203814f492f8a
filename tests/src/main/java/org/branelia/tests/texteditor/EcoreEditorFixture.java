/*
 * Builds the input for the test editor. It ensures a TexteditorTest project and an empty
 * library.ecore file exist, creates the library package in memory, and puts it into a resource of
 * a new editing domain at that file's platform URI. The domain is registered in
 * EcoreTextEditor.DOMAINS under that URI before the editor opens, because the editor's init looks
 * it up there. The input is the resource URI plus the package's fragment, so the package becomes
 * the document root. Tests then reach the viewer and StyledText through the editor, type with
 * replaceTextRange and call close, with flush draining pending UI events after each step.
 */
package org.branelia.tests.texteditor;

import java.io.ByteArrayInputStream;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.emf.common.command.BasicCommandStack;
import org.eclipse.emf.common.ui.URIEditorInput;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.EcoreFactory;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.edit.domain.AdapterFactoryEditingDomain;
import org.eclipse.emf.edit.provider.ReflectiveItemProviderAdapterFactory;
import org.eclipse.swt.custom.StyledText;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PlatformUI;

import texteditor.spike1.editor.CyvaRiaSourceViewer;

/**
 * Opens the structured test editor on a small Ecore package (library: Book with title and pages,
 * Writer with name) kept in a resource of its own editing domain, under a workspace file.
 */
class EcoreEditorFixture {

	/**
	 * The text the editor is expected to show for the model built in open, with each element on
	 * its own line and features indented.
	 */
	static final String TEXT = "Package library\nClass Book\n  - title\n  - pages\nClass Writer\n  - name\n";

	/**
	 * Set by open and read by the tests to check model changes made through the editor.
	 */
	EPackage library;
	EClass book;
	EClass writer;
	AdapterFactoryEditingDomain domain;
	EcoreTextEditor editor;

	EcoreEditorFixture open() throws Exception {
		IProject project = ResourcesPlugin.getWorkspace().getRoot().getProject("TexteditorTest");
		if (!project.exists()) {
			project.create(null);
		}
		project.open(null);
		IFile file = project.getFile("library.ecore");
		// The file only has to exist: open never saves the resource, so it stays empty and only
		// the in-memory resource at its URI is used.
		if (!file.exists()) {
			file.create(new ByteArrayInputStream(new byte[0]), true, null);
		}
		URI uri = URI.createPlatformResourceURI(file.getFullPath().toString(), true);

		EcoreFactory f = EcoreFactory.eINSTANCE;
		library = f.createEPackage();
		library.setName("library");
		book = f.createEClass();
		book.setName("Book");
		book.getEStructuralFeatures().add(attribute("title"));
		book.getEStructuralFeatures().add(attribute("pages"));
		writer = f.createEClass();
		writer.setName("Writer");
		writer.getEStructuralFeatures().add(attribute("name"));
		library.getEClassifiers().add(book);
		library.getEClassifiers().add(writer);

		domain = new AdapterFactoryEditingDomain(new ReflectiveItemProviderAdapterFactory(), new BasicCommandStack());
		Resource resource = domain.getResourceSet().createResource(uri);
		resource.getContents().add(library);
		// Must come before openEditor, because EcoreTextEditor.init reads the domain from this
		// static map using the URI without its fragment; a later open for the same URI replaces
		// the entry.
		EcoreTextEditor.DOMAINS.put(uri, domain);

		IWorkbenchPage page = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage();
		// The fragment from getURIFragment addresses the package inside the resource, and the
		// editor resolves it as its document root.
		editor = (EcoreTextEditor) page.openEditor(new URIEditorInput(resource.getURI().appendFragment(resource.getURIFragment(library))),
				EcoreTextEditor.ID);
		// Flushing lets the editor finish queued UI work before the tests read its text.
		flush();
		return this;
	}

	private static EStructuralFeature attribute(String name) {
		EStructuralFeature a = EcoreFactory.eINSTANCE.createEAttribute();
		a.setName(name);
		return a;
	}

	/**
	 * The editor hands out its source viewer as the ITextOperationTarget adapter; the cast expects
	 * the CyvaRiaSourceViewer type.
	 */
	CyvaRiaSourceViewer viewer() {
		return (CyvaRiaSourceViewer) editor.getAdapter(org.eclipse.jface.text.ITextOperationTarget.class);
	}

	StyledText text() {
		return viewer().getTextWidget();
	}

	/** Types (replaces) text in the widget, as a key press does, and lets pending UI work run. */
	void type(int offset, int length, String text) {
		text().replaceTextRange(offset, length, text);
		flush();
	}

	/**
	 * Dispatches events until none is pending and returns without sleeping, so only work that is
	 * already queued runs.
	 */
	static void flush() {
		Display display = Display.getCurrent();
		while (display.readAndDispatch()) {
		}
	}

	void close() {
		if (editor != null) {
			// Passing false closes the editor without saving, and the editor field keeps its value
			// afterwards.
			editor.getSite().getPage().closeEditor(editor, false);
			flush();
		}
	}
}
