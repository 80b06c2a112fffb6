/*
 * Checks findAircraftByType by loading the small aircraft CSV and requiring exactly one result for
 * type code F70, whose getTypeCode must equal F70. Registration happens in the static block
 * through the TestCollector instance. performTest returns the verdict and leaves the failure text
 * in reason for getFailReason.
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

public class AircraftDAOFindAircraftByTypeTest implements Test {
	
	String reason = "";

	static {
		TestCollector.getInstance().registerTest(new AircraftDAOFindAircraftByTypeTest());
	}

	public String getName() {
		return "AircraftDAO Find Aircraft By Type Test";
	}
	
	public String getSection() {
		return "Aircraft";
	}
	
	public int getSeverity() {
		return Tests.SEVERITY_SIGNIFICANT;
	}
	
	public AircraftDAOFindAircraftByTypeTest() {
	}

	@Override
	public boolean performTest(Tester t) {
		try {
			IAircraftDAO aircraft = new AircraftDAO();
			aircraft.loadAircraftData(Paths.get("./data/mini_aircraft.csv"));
		
			// Matching is on the type code string, which equals compares case-sensitively, so a
			// returned aircraft whose getTypeCode gives "f70" would fail the loop check.
			List<Aircraft> a = aircraft.findAircraftByType("F70");
			
			if (a.size() != 1) {
				reason = "The test failed because the wrong number of aircraft was returned by findAircraftByType(\"F70\") after loading mini_aircraft.csv";
				return false;
			}
			
			for (Aircraft p : a) {
				if (!p.getTypeCode().equals("F70")) {
					reason = "The test failed because at least one of the aircraft returned by findAircraftByType(\"F70\") after loading mini_aircraft.csv was of the wrong type";
					return false;
				}
			}
			
		} catch (Exception ex) {
			// Any Exception, including a NullPointerException from a null list, lands here with
			// its text appended and the stack trace printed.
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
