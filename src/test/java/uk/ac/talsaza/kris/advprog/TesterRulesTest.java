/*
 * Registers made-up checks with the shared TestCollector singleton, runs a Tester over ./solution
 * and reads the counts and section order that PDFOutput keeps in static fields. The tests cover
 * what a failed or crashed check does to the rest of its section and to other sections, and how
 * sections are ordered.
 */
package uk.ac.talsaza.kris.advprog;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Paths;
import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

/**
 * The Tester's rules for severities and sections, with checks whose outcome is set by the test.
 */
class TesterRulesTest {

	/**
	 * A check that passes, fails or crashes as it is told, and counts its runs
	 */
	static class Check implements uk.ac.talsaza.kris.advprog.Test {
		final String section;
		final int severity;
		final String outcome;
		int runs = 0;

		Check(String section, int severity, String outcome) {
			this.section = section;
			this.severity = severity;
			this.outcome = outcome;
			// Constructing a check registers it, so creation order is registration order. An
			// unkept check, like the first one in the parameterized test, still runs.
			TestCollector.getInstance().registerTest(this);
		}

		public String getName() {
			return section + " " + severity + " " + outcome;
		}

		public String getSection() {
			return section;
		}

		public int getSeverity() {
			return severity;
		}

		public boolean performTest(Tester tester) {
			// The count goes up before a crash is thrown, so a crashing check still counts as run.
			runs++;
			if (outcome.equals("crash")) {
				throw new IllegalStateException("crashed");
			}
			return outcome.equals("pass");
		}

		public String getFailReason() {
			return "told to fail";
		}
	}

	@BeforeEach
	void clear() {
		// Clearing the list returned by getTests() empties the collector, so checks registered
		// elsewhere in the process do not run here.
		TestCollector.getInstance().getTests().clear();
		PDFOutput.reset();
	}

	private Tester runChecks() {
		Tester tester = new Tester(Paths.get("./solution"));
		tester.performTests();
		return tester;
	}

	@ParameterizedTest
	@CsvSource({"4, fail", "3, crash"})
	void aFailedCriticalOrMajorCheckEndsItsSectionAndMakesTheSolutionIneligible(int severity, String outcome) {
		new Check("Aircraft", severity, outcome);
		Check later = new Check("Aircraft", Tests.SEVERITY_MINOR, "pass");
		Check otherSection = new Check("Crew", Tests.SEVERITY_MINOR, "pass");

		Tester tester = runChecks();

		assertEquals(0, later.runs);
		assertEquals(0, PDFOutput.passes.get("Aircraft"));
		assertEquals(1, PDFOutput.fails.get("Aircraft"));
		assertEquals(1, otherSection.runs);
		assertFalse(tester.getCompetitionEligibility());
	}

	@Test
	void aFailedMinorCheckLetsTheSectionGoOn() {
		new Check("Aircraft", Tests.SEVERITY_MINOR, "fail");
		Check later = new Check("Aircraft", Tests.SEVERITY_MINOR, "pass");

		Tester tester = runChecks();

		assertEquals(1, later.runs);
		assertEquals(1, PDFOutput.passes.get("Aircraft"));
		assertTrue(tester.getCompetitionEligibility());
	}

	@Test
	void sectionsRunInTheOrderOfTheirMostSevereCheck() {
		new Check("Aircraft", Tests.SEVERITY_MINOR, "pass");
		new Check("Route", Tests.SEVERITY_MAJOR, "pass");

		runChecks();

		// Route is registered after Aircraft yet runs first, because its only check is major while
		// Aircraft's is minor.
		assertEquals(List.of("Route", "Aircraft"), PDFOutput.sections);
	}
}
