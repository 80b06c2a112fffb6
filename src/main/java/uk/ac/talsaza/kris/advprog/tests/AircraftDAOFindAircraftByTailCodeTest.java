/*
 * Verifies that findAircraftByTailCode returns the aircraft with tail code G-AAAB after the small
 * CSV is loaded. It fails on a null result or on a different tail code. The static block registers
 * one instance with the TestCollector, and getFailReason reports the text of the failing check.
 */
package uk.ac.talsaza.kris.advprog.tests;

import baseclasses.Aircraft;
import baseclasses.IAircraftDAO;

import java.nio.file.Paths;

import solution.AircraftDAO;

import uk.ac.talsaza.kris.advprog.Test;
import uk.ac.talsaza.kris.advprog.TestCollector;
import uk.ac.talsaza.kris.advprog.Tester;
import uk.ac.talsaza.kris.advprog.Tests;

public class AircraftDAOFindAircraftByTailCodeTest implements Test {
	
	String reason = "";

	static {
		TestCollector.getInstance().registerTest(new AircraftDAOFindAircraftByTailCodeTest());
	}

	public String getName() {
		return "AircraftDAO Find Aircraft By Tailcode Test";
	}
	
	public String getSection() {
		return "Aircraft";
	}
	
	public int getSeverity() {
		return Tests.SEVERITY_SIGNIFICANT;
	}
	
	public AircraftDAOFindAircraftByTailCodeTest() {
	}

	@Override
	public boolean performTest(Tester t) {
		try {
			IAircraftDAO aircraft = new AircraftDAO();
			aircraft.loadAircraftData(Paths.get("./data/mini_aircraft.csv"));
		
			Aircraft a = aircraft.findAircraftByTailCode("G-AAAB");
			
			// Null is tested first so the equals call below cannot throw. An absent aircraft is
			// therefore reported as its own failure rather than as an exception.
			if (a == null) {
				reason = "The test failed because findAircraftByTailCode(G-AAAB) after loading mini_aircraft.csv returned null";
				return false;
			}
			
			if (!a.getTailCode().equals("G-AAAB")) {
				reason = "The test failed because findAircraftByTailCode(G-AAAB) after loading mini_aircraft.csv returned an aircraft with another tailcode";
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
