/*
 * Checks that PassengerNumbersDAO.reset clears loaded data and leaves the object usable for a
 * fresh load. performTest runs a fixed order on one instance: load the small file and expect 9
 * entries, reset and expect 0, look up a flight that had data and expect -1, then load again and
 * expect 9. The first failing step sets reason for getFailReason.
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

public class PassengerNumbersDAOResetTest implements Test {
	
	String reason = "";
	
	// Statically register the test
	static {
		TestCollector.getInstance().registerTest(new PassengerNumbersDAOResetTest());
	}
	
	@Override
	public String getName() {
		return "PassengerNumbersDAO Reset Test";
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
			passengers.loadPassengerNumbersData(Paths.get("./data/mini_passengers.db"));
			int number = passengers.getNumberOfEntries();
			// The initial count of 9 proves the load worked, so a later 0 can only come from
			// reset.
			if (number != 9) {
				reason = "The test failed because the wrong number of flights' data was returned after loading mini_passengers";
				return false;
			}
			passengers.reset();
			number = passengers.getNumberOfEntries();
			if (number != 0) {
				reason = "The test failed because the wrong number of flights' data was returned by getNumberOfEntries() after calling reset()";
				return false;
			}
			// Flight 618 on this day has a value after loading, so -1 here shows the stored values
			// were cleared, not just the counter.
			long numberOfPassengers = passengers.getPassengerNumbersFor(618, LocalDate.parse("2020-08-05"));
			if (numberOfPassengers != -1) {
				reason = "The test failed because a flight still had data available from the DAO after calling reset()";
				return false;
			}
			passengers.loadPassengerNumbersData(Paths.get("./data/mini_passengers.db"));
			number = passengers.getNumberOfEntries();
			// Expecting 9 again, not more, shows the second load did not add to anything left
			// behind by the first.
			if (number == 9) {
				return true;
			} else {
				reason = "The test failed because the wrong number of flights' data was returned after loading mini_passengers a second time, after calling reset()";
				return false;
			}
		} catch (Exception e) {
			reason = "The test failed because an exception was thrown by the PassengerNumbersDAO: " + e;
			e.printStackTrace();
			return false;
		}
	}

	@Override
	public String getFailReason() {
		return reason;
	}

}
