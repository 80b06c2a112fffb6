/*
 * Smoke test for loading. After reading the small aircraft CSV, getAllAircraft must return a
 * non-null, non-empty list whose first element is not null. It is registered through the
 * TestCollector in the static block and rated critical. getFailReason returns whichever message
 * the failing step stored.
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

public class AircraftDAOLoadingTest implements Test {
	
	String reason = "";

	static {
		TestCollector.getInstance().registerTest(new AircraftDAOLoadingTest());
	}

	public String getName() {
		return "AircraftDAO Data Loading Test";
	}
	
	public String getSection() {
		return "Aircraft";
	}
	
	public int getSeverity() {
		return Tests.SEVERITY_CRITICAL;
	}
	
	public AircraftDAOLoadingTest() {

	}

	@Override
	public boolean performTest(Tester t) {
		try {
			IAircraftDAO aircraft = new AircraftDAO();
			aircraft.loadAircraftData(Paths.get("./data/mini_aircraft.csv"));
		
			List<Aircraft> a = aircraft.getAllAircraft();
			// The three checks run from coarsest to finest: null list, then empty list, then a
			// null first element. Each one reports a distinct reason, and a.get(0) is only reached
			// on a list with at least one entry.
			if (a == null) {
				reason = "The test failed because the AircraftDAO's getAllAircraft() method returned null";
				return false;
			}
			
			if (a.size() == 0) {
				reason = "The test failed because the list of aircraft returned after loading mini_aircraft.csv was empty";
				return false;
			}
			
			Aircraft p = a.get(0);
			if (p == null) {
				reason = "The test failed because an aircraft obtained from the DAO after loading mini_aircraft.csv was null";
				return false;
			}
			
		} catch (Exception ex) {
			// Anything thrown while loading or reading the list is reported here with its text,
			// and the stack trace is printed.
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
