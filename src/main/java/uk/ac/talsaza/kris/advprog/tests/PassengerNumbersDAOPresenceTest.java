/*
 * Checks only that PassengerNumbersDAO can be constructed without throwing; it registers itself
 * with the TestCollector singleton on class initialisation, and a failure is critical.
 */
package uk.ac.talsaza.kris.advprog.tests;

import solution.PassengerNumbersDAO;

import uk.ac.talsaza.kris.advprog.Test;
import uk.ac.talsaza.kris.advprog.TestCollector;
import uk.ac.talsaza.kris.advprog.Tester;
import uk.ac.talsaza.kris.advprog.Tests;

public class PassengerNumbersDAOPresenceTest implements Test {

	String reason = "";

	// Statically register the test
	static {
		TestCollector.getInstance().registerTest(new PassengerNumbersDAOPresenceTest());
	}

	public String getName() {
		return "PassengerNumbersDAO Presence Test";
	}

	public String getSection() {
		return "Passenger Numbers";
	}

	public int getSeverity() {
		return Tests.SEVERITY_CRITICAL;
	}

	public boolean performTest(Tester t) {
		try {
			new PassengerNumbersDAO();
			return true;
		} catch (Exception e) {
			return false;
		}
	}

	/**
	 * The message is fixed because failing to construct is the only way this test can fail, so no
	 * per-run reason is needed.
	 */
	public String getFailReason() {
		return "The test failed because the PassengerNumbersDAO class could not be constructed";
	}

}
