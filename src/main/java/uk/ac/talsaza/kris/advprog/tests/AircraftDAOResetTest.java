/*
 * Exercises reset on AircraftDAO in three steps: load the small CSV and expect five aircraft, call
 * reset and expect a count of zero, then load the same file again and expect five once more. The
 * order matters, because the second load checks that the DAO still works after a reset.
 * Registration with the TestCollector happens in the static block, and the first failing step sets
 * reason.
 */
package uk.ac.talsaza.kris.advprog.tests;

import baseclasses.Aircraft;
import baseclasses.IAircraftDAO;

import java.nio.file.Paths;
import java.util.List;

import solution.AircraftDAO;

import uk.ac.talsaza.kris.advprog.Test;
import uk.ac.talsaza.kris.advprog.TestCollector;
import uk.ac.talsaza.kris.advprog.Tester;
import uk.ac.talsaza.kris.advprog.Tests;

public class AircraftDAOResetTest implements Test {
	
	String reason = "";

	static {
		TestCollector.getInstance().registerTest(new AircraftDAOResetTest());
	}

	public String getName() {
		return "AircraftDAO Reset Test";
	}
	
	public String getSection() {
		return "Aircraft";
	}
	
	public int getSeverity() {
		return Tests.SEVERITY_MINOR;
	}
	
	public AircraftDAOResetTest() {
		
	}

	@Override
	public boolean performTest(Tester t) {
		try {
			IAircraftDAO aircraft = new AircraftDAO();
			aircraft.loadAircraftData(Paths.get("./data/mini_aircraft.csv"));
		
			List<Aircraft> a = aircraft.getAllAircraft();
			if (a.size() != 5) {
				reason = "The test failed because the wrong number of aircraft was returned after loading mini_aircraft.csv";
				return false;
			}
			
			aircraft.reset();
			// After the reset, the count is read through getNumberOfAircraft, while the list
			// checks use getAllAircraft, so both views of the data are covered.
			if (aircraft.getNumberOfAircraft() != 0) {
				reason = "The test failed because the number of aircraft reported by the DAO after resetting was not zero";
				return false;
			}
			
			// reload the data and see if it returns the same number of aircraft again
			aircraft.loadAircraftData(Paths.get("./data/mini_aircraft.csv"));
			
			// A DAO whose reset left the list untouched and whose loading appends would return 10
			// here (five old plus five reloaded) and fail.
			a = aircraft.getAllAircraft();
			if (a.size() != 5) {
				reason = "The test failed because the wrong number of aircraft was returned after loading mini_aircraft.csv a second time after resetting";
				return false;
			}
			
		} catch (Exception ex) {
			reason = "The test failed because an exception was thrown by the AircraftDAO: " + ex;
			ex.printStackTrace();
			return false;
		}
		
		return true;
	}


	@Override
	public String getFailReason() {
		return reason;
	}

}
