/*
 * Checks field-level parsing of the small aircraft CSV. The DAO must hold five aircraft, and the
 * one at index 2 must carry tail code PH-EZA, type E190, manufacturer EMBRAER, model 190, 50
 * seats, 2 cabin crew and starting position BFS. The static block registers the test with the
 * TestCollector. performTest stops at the first failing check and stores its message in reason.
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

public class AircraftDAOLoadingCorrectnessTest implements Test {
	
	String reason = "";

	static {
		TestCollector.getInstance().registerTest(new AircraftDAOLoadingCorrectnessTest());
	}

	public String getName() {
		return "AircraftDAO Data Correctness Test";
	}
	
	public String getSection() {
		return "Aircraft";
	}
	
	public int getSeverity() {
		return Tests.SEVERITY_MAJOR;
	}
	
	public AircraftDAOLoadingCorrectnessTest() {
	}

	@Override
	public boolean performTest(Tester t) {
		try {
			IAircraftDAO aircraft = new AircraftDAO();
			aircraft.loadAircraftData(Paths.get("./data/mini_aircraft.csv"));
		
			List<Aircraft> a = aircraft.getAllAircraft();
			// The count of five guards the get(2) call below, which would otherwise throw
			// IndexOutOfBoundsException when fewer than three aircraft are present.
			if (a.size() != 5) {
				reason = "The test failed because the wrong number of aircraft was returned after loading mini_aircraft.csv";
				return false;
			}
			
			// check that an aircraft read in from the file is correct
			Aircraft b = a.get(2);
			
			// The check is positional, so a DAO that loads correct values but puts them in a
			// different order fails here or at the field comparison.
			if (b == null) {
				reason = "The test failed because one of the aircraft checked after loading mini_aircraft.csv was null";
				return false;
			}
			
			// The null tests come first in the short-circuiting || chain, so a missing field is
			// reported as incorrect data before any equals call could throw. Manufacturer is
			// compared against the enum constant, while seats and crew are compared as primitives
			// with !=.
			if (b.getTailCode() == null || b.getTypeCode() == null || b.getManufacturer() == null || b.getModel() == null || 
					b.getStartingPosition() == null || !b.getTailCode().equals("PH-EZA") || !b.getTypeCode().equals("E190") || 
					!b.getManufacturer().equals(Aircraft.Manufacturer.EMBRAER) || !b.getModel().equals("190") || b.getSeats() != 50 || 
					b.getCabinCrewRequired() != 2 || !b.getStartingPosition().equals("BFS")) {
				reason = "The test failed because the data of one of the aircraft checked after loading mini_aircraft.csv was incorrect";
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
