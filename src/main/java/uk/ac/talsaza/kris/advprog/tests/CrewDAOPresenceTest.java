/*
 * Checks only that a CrewDAO can be constructed without throwing an exception; no data is loaded
 * and the Tester argument is not used.
 */
package uk.ac.talsaza.kris.advprog.tests;

import solution.CrewDAO;

import uk.ac.talsaza.kris.advprog.Test;
import uk.ac.talsaza.kris.advprog.TestCollector;
import uk.ac.talsaza.kris.advprog.Tester;
import uk.ac.talsaza.kris.advprog.Tests;

public class CrewDAOPresenceTest implements Test {

	String reason = "";

	@Override
	public String getName() {
		return "CrewDAO Presence Test";
	}

	@Override
	public String getSection() {
		return "Crew";
	}

	@Override
	public int getSeverity() {
		return Tests.SEVERITY_CRITICAL;
	}

	@Override
	public boolean performTest(Tester t) {
		try {
			new CrewDAO();
			return true;	
		} catch (Exception e) {
			return false;
		}

	}

	@Override
	public String getFailReason() {
		// The message is fixed because the only way to fail is an exception from the constructor.
		return "The test failed because the CrewDAO class could not be constructed";
	}
	
	static {
		// Register this test with the test collector
		TestCollector.getInstance().registerTest(new CrewDAOPresenceTest());
	}

}
