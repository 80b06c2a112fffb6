/*
 * Checks that PassengerNumbersDAO answers -1 for a flight and date that have no loaded entry.
 * After registering itself statically like the other tests, performTest loads the small passenger
 * file and asks for flight 618 on a day with no record. getFailReason reports why the last run
 * failed.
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

public class PassengerNumbersDAONonExistantFlightTest implements Test {

	String reason = "";

	// Statically register the test
	static {
		TestCollector.getInstance().registerTest(new PassengerNumbersDAONonExistantFlightTest());
	}

	public String getName() {
		return "PassengerNumbersDAO Non-Existant Flight Test";
	}

	public String getSection() {
		return "Passenger Numbers";
	}

	public int getSeverity() {
		return Tests.SEVERITY_SIGNIFICANT;
	}

	public boolean performTest(Tester t) {
		try {
			IPassengerNumbersDAO passengers = new PassengerNumbersDAO();
			passengers.loadPassengerNumbersData(Paths.get("./data/mini_passengers.db"));
			long numberOfPassengers = passengers.getPassengerNumbersFor(618, LocalDate.parse("2020-08-06"));
			// Only -1 passes. A 0 returned for the missing day fails, so absence is kept apart
			// from a count of zero.
			if (numberOfPassengers == -1) {
				return true;
			} else {
				reason = "The test failed because the number of passengers returned for a non-existant flight was not -1";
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
