/*
 * Checks that PassengerNumbersDAO loads the small passenger file correctly. The static block
 * registers one instance with the TestCollector singleton when the class initialises. performTest
 * then loads the file, checks the entry count and then one stored value, and stores the reason for
 * the first failed check in reason, which getFailReason returns.
 */
package uk.ac.talsaza.kris.advprog.tests;

import baseclasses.IPassengerNumbersDAO;

import java.nio.file.Paths;
import java.time.LocalDate;

import solution.PassengerNumbersDAO;

import uk.ac.talsaza.kris.advprog.Test;
import uk.ac.talsaza.kris.advprog.TestCollector;
import uk.ac.talsaza.kris.advprog.Tester;
import uk.ac.talsaza.kris.advprog.Tests;

public class PassengerNumbersDAOLoadingTest implements Test {

	String reason = "";

	// Statically register the test
	static {
		TestCollector.getInstance().registerTest(new PassengerNumbersDAOLoadingTest());
	}

	public String getName() {
		return "PassengerNumbersDAO Loading Test";
	}

	public String getSection() {
		return "Passenger Numbers";
	}

	public int getSeverity() {
		return Tests.SEVERITY_CRITICAL;
	}

	public boolean performTest(Tester t) {
		try {
			IPassengerNumbersDAO passengers = new PassengerNumbersDAO();
			passengers.loadPassengerNumbersData(Paths.get("./data/mini_passengers.db"));
			int number = passengers.getNumberOfEntries();
			// The count check comes first, so a wrong load size fails before any lookup is tried.
			if (number != 9) {
				reason = "The test failed because the wrong number of flights' data was loaded by the PassengerNumbersDAO";
				return false;
			}
			long numberOfPassengers = passengers.getPassengerNumbersFor(618, LocalDate.parse("2020-08-05"));
			if (numberOfPassengers == 131) {
				return true;
			} else {
				reason = "The test failed because one of the flights in mini_passengers.db had the wrong information after loading";
				return false;
			}
		} catch (Exception e) {
			reason = "The test failed because an exception was thrown by the PassengerNumbersDAO: " + e;
			return false;
		}
	}

	public String getFailReason() {
		return reason;
	}
}
