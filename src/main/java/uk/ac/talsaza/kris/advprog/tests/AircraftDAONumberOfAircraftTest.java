/*
 * Confirms that getNumberOfAircraft reports 5 after the small aircraft CSV is loaded into a fresh
 * AircraftDAO. The static block registers it with the TestCollector, and getFailReason returns the
 * message set on whichever path failed.
 */
package uk.ac.talsaza.kris.advprog.tests;

import baseclasses.IAircraftDAO;

import java.nio.file.Paths;

import solution.AircraftDAO;

import uk.ac.talsaza.kris.advprog.Test;
import uk.ac.talsaza.kris.advprog.TestCollector;
import uk.ac.talsaza.kris.advprog.Tester;
import uk.ac.talsaza.kris.advprog.Tests;

public class AircraftDAONumberOfAircraftTest implements Test {
	
	String reason = "";

	static {
		TestCollector.getInstance().registerTest(new AircraftDAONumberOfAircraftTest());
	}

	public String getName() {
		return "AircraftDAO Number of Aircraft Test";
	}
	
	public String getSection() {
		return "Aircraft";
	}
	
	public int getSeverity() {
		return Tests.SEVERITY_SIGNIFICANT;
	}
	
	public AircraftDAONumberOfAircraftTest() {
	}

	@Override
	public boolean performTest(Tester t) {
		try {
			IAircraftDAO aircraft = new AircraftDAO();
			aircraft.loadAircraftData(Paths.get("./data/mini_aircraft.csv"));
		
			// Only the count method is exercised here. A DAO whose getAllAircraft holds five
			// entries but whose count disagrees still fails.
			if (aircraft.getNumberOfAircraft() != 5) {
				reason = "The test failed because the wrong number of aircraft was returned by getNumberOfAircraft after loading mini_aircraft.csv";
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
