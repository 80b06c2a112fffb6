package uk.ac.talsaza.kris.advprog;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Paths;

import org.junit.jupiter.api.Test;

/**
 * A run from the build folder: the checks are found by walking the file system, and the stand-in
 * solution passes them all.
 */
class BuildFolderRunTest {

	@Test
	void findsEveryCheckAndTheSolutionPassesThemAll() {
		// Loads the checks by walking the file system.
		TestCollector.getInstance().loadTests();
		// Every one of the 41 checks must be found before the run.
		assertEquals(41, TestCollector.getInstance().getTests().size());

		Tester tester = new Tester(Paths.get("./solution"));
		tester.performTests();

		// One entry for each of the five sections that JarRunIT looks for in the report.
		assertEquals(5, PDFOutput.sections.size());
		// The run's log is the failure message, so a short count shows which checks did not pass.
		assertEquals(41, PDFOutput.passes.values().stream().mapToInt(Integer::intValue).sum(),
				String.join("\n", PDFOutput.logContents));
		assertTrue(tester.getCompetitionEligibility());
	}
}
