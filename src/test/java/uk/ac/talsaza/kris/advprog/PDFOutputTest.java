/*
 * Writes a one-section report twice, once without and once with a competition score, reads back
 * its text and checks that the score row appears only in the second report.
 */
package uk.ac.talsaza.kris.advprog;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.text.NumberFormat;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class PDFOutputTest {

	@TempDir
	Path dir;

	private String writeReport(String name, Long score) throws Exception {
		// PDFOutput keeps static state, so it is reset before each report to stop the first call's
		// results leaking into the second.
		PDFOutput.reset();
		PDFOutput.intialise(dir.resolve(name));
		PDFOutput.outputResults("Aircraft", 11, 0);
		if (score != null) {
			PDFOutput.outputCompetitionScore(score);
		}
		PDFOutput.finalise();
		return ReportText.read(dir.resolve(name));
	}

	@Test
	void theCompetitionScoreRowAppearsOnlyWhereAScoreWasRecorded() throws Exception {
		assertFalse(writeReport("none.pdf", null).contains("Schedule Competition Score"));
		assertTrue(writeReport("scored.pdf", 16166L)
				.contains("Schedule Competition Score: " + NumberFormat.getInstance().format(16166)));
	}
}
