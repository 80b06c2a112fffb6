/*
 * Expects PassengerNumbersDAO.loadPassengerNumbersData to throw DataLoadingException for a path
 * that does not exist. No exception, or one of any other type, fails the test. Registration sits
 * in a static block before the methods; it works the same as the trailing blocks in the crew
 * tests, since it runs once when the class is initialised.
 */
package uk.ac.talsaza.kris.advprog.tests;

import baseclasses.DataLoadingException;
import baseclasses.IPassengerNumbersDAO;

import java.nio.file.Paths;

import solution.PassengerNumbersDAO;

import uk.ac.talsaza.kris.advprog.Test;
import uk.ac.talsaza.kris.advprog.TestCollector;
import uk.ac.talsaza.kris.advprog.Tester;
import uk.ac.talsaza.kris.advprog.Tests;

public class PassengerNumbersDAOLoadNonexistentTest implements Test {
	
	String reason = "";
	
	static {
		// Register this test with the test collector
		TestCollector.getInstance().registerTest(new PassengerNumbersDAOLoadNonexistentTest());
	}

	@Override
	public String getName() {
		return "PassengerNumbersDAO Nonexistent Path Test";
	}

	@Override
	public String getSection() {
		return "Passenger Numbers";
	}

	@Override
	public int getSeverity() {
		return Tests.SEVERITY_MINOR;
	}

	@Override
	public boolean performTest(Tester t) {
		try {
			IPassengerNumbersDAO passengers = new PassengerNumbersDAO();
			// This path is absolute, starting at the filesystem root, whereas the crew tests use
			// paths relative to the working directory.
			passengers.loadPassengerNumbersData(Paths.get("/data/not.real.file"));
			reason = "The test failed because asking the PassengerNumbersDAO to load a nonexistent file did not raise a DataLoadingException";
			return false;

		} catch (Exception e) {
			// A wrong exception type is reported in reason only; no stack trace is printed here.
			if (!(e instanceof DataLoadingException)) {
				reason = "The test failed because the wrong type of exception was thrown when asking the PassengerNumbersDAO to load a nonexistent file: " + e;
				return false;
			}
			return true;
		}
	}

	@Override
	public String getFailReason() {
		return reason;
	}

}
