/*
 * Runs every collected test against one solution, section by section, writing progress to the PDF
 * log and handing per-section totals to PDFOutput and CSVOutput. Tests are sorted by severity,
 * grouped into sections in that order, and run most severe first; a failed major or critical test
 * ends its section early and clears the competition flag that getCompetitionEligibility reports. A
 * new Tester starts eligible, so each solution needs its own instance.
 */
package uk.ac.talsaza.kris.advprog;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class Tester {
	
	private Path _cwd;
	boolean _eligibleForCompetition = true;
	
	public Tester(Path studentwork) {
		_cwd = studentwork;
	}
	
	public void performTests() {
		PDFOutput.outputLog("Testing Solution: " + _cwd);
		PDFOutput.outputLog("");
		
		List<Test> tests = TestCollector.getInstance().getTests();
		
		// Sort the tests so the most severe come first, then by section
		Collections.sort(tests, new Comparator<Test>() {
			public int compare(Test o1, Test o2) {
				if (o1.getSeverity() > o2.getSeverity()) { return -1; }
				if (o1.getSeverity() < o2.getSeverity()) { return 1; }
				if (o1.getSection().charAt(0) < o2.getSection().charAt(0)) { return -1; }
				if (o1.getSection().charAt(0) > o2.getSection().charAt(0)) { return 1; }
				return 0;
			}
		});
		
		// Sections come in first-seen order of the sorted list, so the section holding the most
		// severe test runs first.
		List<String> sections = getSectionNames(tests);
		// Loop each section
		for (String section : sections) {
			PDFOutput.outputLog("Starting Tests in section: " + section);
			PDFOutput.outputLog("");
			int sectionPasses = 0;
			int sectionFails = 0;
			
			int sectionMinors = 0;
			int sectionSignificants = 0;
			int sectionMajors = 0;
			int sectionCriticals = 0;
			
			List<Test> sectionTests = getTestsInSection(tests, section);
			// Loop each Test
			for (Test t : sectionTests) {
				PDFOutput.outputLog("Running Test: " + t.getName());
				
				boolean result = false;

				// Perform Test. Catch any errors with Student's code.
				try {
					result = t.performTest(this);
					
					if (result) {
						PDFOutput.outputLog("Result: PASS");
						sectionPasses++;
					} else {
						sectionFails++;
						PDFOutput.outputLog("Result: FAIL");
						PDFOutput.outputLog("Reason: " + t.getFailReason());
					}
				} catch (Throwable th) {
					// Any Throwable, errors included, counts as a failure; result stays false, so
					// the severity handling below still runs.
					sectionFails++;
					
					
					PDFOutput.outputLog("Result: CRASH");
					PDFOutput.outputLog("Error: " + th);
					PDFOutput.outputLog("Stack Trace:");
					StackTraceElement[] trace = th.getStackTrace();
					for (int i = 0; i < trace.length; i++) {
						// Each frame is logged as method(File:line).
						PDFOutput.outputLog(trace[i].getMethodName() + "(" + trace[i].getFileName() + ":" + trace[i].getLineNumber() + ")");
					}
				}
				
				
				PDFOutput.outputLog("");
				
				if (!result) {
					PDFOutput.outputLog("This failed test has a severity of: " + Tests.getSeverityFromScore(t.getSeverity()));
					
					// A severity outside 1 to 4 still counts as a failure but goes into none of
					// these buckets.
					if (t.getSeverity() == Tests.SEVERITY_MINOR) {
						sectionMinors++;
					} else if (t.getSeverity() == Tests.SEVERITY_SIGNIFICANT) {
						sectionSignificants++;
					} else if (t.getSeverity() == Tests.SEVERITY_MAJOR) {
						sectionMajors++;
					} else if  (t.getSeverity() == Tests.SEVERITY_CRITICAL) {
						sectionCriticals++;
					}
					
					// If we've failed a critical or major test, skip the rest of the section.
					if (t.getSeverity() == Tests.SEVERITY_CRITICAL) {
						PDFOutput.outputLog("Because this is a critical failure, the tester skips the rest of the section and this solution is ineligible for the scheduling comeptition");
						_eligibleForCompetition = false;
						// Tests after this one in the section are neither run nor counted in
						// passes or fails.
						break;
					} 
					else if (t.getSeverity() == Tests.SEVERITY_MAJOR) {
						PDFOutput.outputLog("Because this is a major failure, the tester skips the rest of this section and this solution is ineligible for the scheduling comeptition.");
						_eligibleForCompetition = false;
						break;
					}
				}
			}
			
			PDFOutput.outputResults(section, sectionPasses, sectionFails);
			CSVOutput.outputSectionData(section, sectionPasses, sectionMinors, sectionSignificants, sectionMajors, sectionCriticals);
		}
	}
	
	public boolean getCompetitionEligibility() {
		return _eligibleForCompetition;
	}
	
	private List<String> getSectionNames(List<Test> tests) {
		List<String> sections = new ArrayList<>();
		for (Test t : tests) {
			if (!sections.contains(t.getSection())) {
				sections.add(t.getSection());
			}
		}
		return sections;
	}
	
	private List<Test> getTestsInSection(List<Test> tests, String section) {
		List<Test> results = new ArrayList<>();
		
		for (Test t : tests) {
			if (t.getSection().equals(section)) {
				results.add(t);
			}
		}
		
		return results;
	}
}
