/*
 * Loads the small aircraft CSV into a fresh AircraftDAO and checks that
 * findAircraftByStartingPosition("DXB") returns exactly one aircraft whose starting position is
 * DXB. A static block registers an instance with the TestCollector. performTest records why it
 * failed in reason, which getFailReason hands back.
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

public class AircraftDAOFindAircraftByStartingPosition implements Test {
	
	String reason = "";

	static {
		TestCollector.getInstance().registerTest(new AircraftDAOFindAircraftByStartingPosition());
	}

	public String getName() {
		return "AircraftDAO Find Aircraft By Starting Position Test";
	}
	
	public String getSection() {
		return "Aircraft";
	}
	
	public int getSeverity() {
		return Tests.SEVERITY_SIGNIFICANT;
	}
	
	public AircraftDAOFindAircraftByStartingPosition() {
	}

	@Override
	public boolean performTest(Tester t) {
		try {
			IAircraftDAO aircraft = new AircraftDAO();
			// The path is relative, so it resolves against the working directory the runner is
			// started from.
			aircraft.loadAircraftData(Paths.get("./data/mini_aircraft.csv"));
		
			// The count is checked before the contents, so a wrong-length result is reported as a
			// count failure. A null starting position on a returned aircraft throws
			// NullPointerException at equals, and that ends up in the exception message instead.
			List<Aircraft> a = aircraft.findAircraftByStartingPosition("DXB");
			
			if (a.size() != 1) {
				reason = "The test failed because the wrong number of aircraft was returned by findAircraftByStartingPosition(\"DXB\") after loading mini_aircraft.csv";
				return false;
			}
			
			for (Aircraft p : a) {
				if (!p.getStartingPosition().equals("DXB")) {
					reason = "The test failed because at least one of the aircraft returned by findAircraftByStartingPosition(\"DXB\") after loading mini_aircraft.csv wasn't starting there";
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
