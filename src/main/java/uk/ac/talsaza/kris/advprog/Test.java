package uk.ac.talsaza.kris.advprog;

/**
 * Severity should be one of the Tests.SEVERITY_ constants; other values count as no severity level
 * and never stop a section.
 */
public interface Test {
	// Returns formatted name of the test
	public String getName();
	// Returns the name of the section the test belongs to (i.e. aircraft, crew, e.t.c)
	public String getSection();
	// Returns the severity of the error of this test going wrong
	public int getSeverity();
	// This method performs the test and returns whether the test was successful
	// or not.
	public boolean performTest(Tester tester);
	// If the test has been failed, supply a reason
	public String getFailReason();
}
