/*
 * Checks that AircraftDAO, after loading the small aircraft CSV, answers findAircraftBySeats(329)
 * with exactly two aircraft, each having at least 329 seats. The class registers an instance with
 * the shared TestCollector when it is first initialised. The runner then calls performTest, and
 * getFailReason returns the message written on the failing path.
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

public class AircraftDAOFindAircraftBySeatsTest implements Test {
	
	String reason = "";

	static {
		TestCollector.getInstance().registerTest(new AircraftDAOFindAircraftBySeatsTest());
	}

	public String getName() {
		return "AircraftDAO Find Aircraft By Seats Test";
	}
	
	public String getSection() {
		return "Aircraft";
	}
	
	public int getSeverity() {
		return Tests.SEVERITY_SIGNIFICANT;
	}
	
	public AircraftDAOFindAircraftBySeatsTest() {
	}

	@Override
	public boolean performTest(Tester t) {
		try {
			IAircraftDAO aircraft = new AircraftDAO();
			aircraft.loadAircraftData(Paths.get("./data/mini_aircraft.csv"));
		
			// The threshold is a minimum, not an exact match: an aircraft with 329 or more seats
			// qualifies, while one with 328 makes the loop below fail. A null list makes a.size()
			// throw NullPointerException, which the catch block reports.
			List<Aircraft> a = aircraft.findAircraftBySeats(329);
			
			if (a.size() != 2) {
				reason = "The test failed because the wrong number of aircraft was returned by findAircraftBySeats(329) after loading mini_aircraft.csv";
				return false;
			}
			
			for (Aircraft p : a) {
				if (p.getSeats() < 329) {
					reason = "The test failed because at least one of the aircraft returned by findAircraftBySeats(329) after loading mini_aircraft.csv was too small";
					return false;
				}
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
