/*
 * Shared constants: severity levels as ascending ints from 1 (minor) to 4 (critical), which Tester
 * sorts by and compares against, and the section names for tests. getSeverityFromScore turns a
 * level into its label, giving Unknown for any other number.
 */
package uk.ac.talsaza.kris.advprog;

public class Tests {
	public static final int SEVERITY_MINOR = 1;
	public static final int SEVERITY_SIGNIFICANT = 2;
	public static final int SEVERITY_MAJOR = 3;
	public static final int SEVERITY_CRITICAL = 4;
	
	public static final String TYPE_AIRCRAFT = "Aircraft";
	public static final String TYPE_CREW = "Crew";
	public static final String TYPE_ROUTE = "Route";
	public static final String TYPE_PASSENGERS = "Passenger Numbers";
	public static final String TYPE_SCHEDULER = "Scheduler";
	
	public static String getSeverityFromScore(int score) {
		if (score == SEVERITY_MINOR) { return "Minor"; }
		if (score == SEVERITY_SIGNIFICANT) { return "Significant"; }
		if (score == SEVERITY_MAJOR) { return "Major"; }
		if (score == SEVERITY_CRITICAL) { return "Critical"; }
		
		return "Unknown";
	}
}
