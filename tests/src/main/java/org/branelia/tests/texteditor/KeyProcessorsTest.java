/*
 * Each test opens the fixture editor, types one key or deletion at an offset found in the shown
 * text, then checks both the model and the text.
 */
package org.branelia.tests.texteditor;

import static org.junit.Assert.assertEquals;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * Enter, Tab and delete in a field are routed by KeyFilteringAutoEditStrategy to
 * the field's processor, which decides whether the keystroke becomes a model command.
 */
public class KeyProcessorsTest {

	private EcoreEditorFixture fx;

	@Before
	public void open() throws Exception {
		fx = new EcoreEditorFixture().open();
	}

	@After
	public void close() {
		fx.close();
	}

	@Test
	public void enterAtTheEndOfAClassNameAddsAFeature() {
		// The offset just past "Writer" is the end of the class name, where the Enter processor
		// acts; the unchanged class name shows the newline did not go into it.
		int end = fx.text().getText().indexOf("Writer") + "Writer".length();
		fx.type(end, 0, "\n");
		assertEquals(2, fx.writer.getEStructuralFeatures().size());
		assertEquals("Writer", fx.writer.getName());
		assertEquals(EcoreEditorFixture.TEXT + "  - attribute\n", fx.text().getText());
	}

	@Test
	public void tabInAFeatureMovesItToTheNextClass() {
		// Two characters into title is inside the feature name; Tab moves the feature to Writer,
		// after its name feature.
		fx.type(fx.text().getText().indexOf("title") + 2, 0, "\t");
		assertEquals("title", fx.writer.getEStructuralFeatures().get(1).getName());
		assertEquals("Package library\nClass Book\n  - pages\nClass Writer\n  - name\n  - title\n", fx.text().getText());
	}

	@Test
	public void deleteRemovesAFeatureOnlyWhenItsWholeNameGoes() {
		int pages = fx.text().getText().indexOf("pages");
		// Deleting 1 character at the start of the 5-character pages only renames it.
		fx.type(pages, 1, "");
		assertEquals("ages", fx.book.getEStructuralFeatures().get(1).getName());

		// Now the deletion spans the whole 4-character name ages, so the feature is removed.
		fx.type(pages, "ages".length(), "");
		assertEquals(1, fx.book.getEStructuralFeatures().size());
		assertEquals("Package library\nClass Book\n  - title\nClass Writer\n  - name\n", fx.text().getText());
	}
}
