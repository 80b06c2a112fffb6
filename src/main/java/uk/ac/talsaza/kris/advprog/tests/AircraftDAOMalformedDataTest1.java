/*
 * Loads the aircraft CSV named as malformed and passes only if loadAircraftData throws
 * DataLoadingException. A normal return or any other exception type is a failure. Registration is
 * through the TestCollector in the static block, and the failure text is kept in reason.
 */
package uk.ac.talsaza.kris.advprog.tests;

import baseclasses.DataLoadingException;
import baseclasses.IAircraftDAO;

import java.nio.file.Paths;

import solution.AircraftDAO;

import uk.ac.talsaza.kris.advprog.Test;
import uk.ac.talsaza.kris.advprog.TestCollector;
import uk.ac.talsaza.kris.advprog.Tester;
import uk.ac.talsaza.kris.advprog.Tests;

public class AircraftDAOMalformedDataTest1 implements Test {
	
	String reason = "";

	static {
		TestCollector.getInstance().registerTest(new AircraftDAOMalformedDataTest1());
	}

	public String getName() {
		return "AircraftDAO Malformed Data Test 1";
	}
	
	public String getSection() {
		return "Aircraft";
	}
	
	public int getSeverity() {
		return Tests.SEVERITY_MINOR;
	}
	
	public AircraftDAOMalformedDataTest1() {
		
	}

	@Override
	public boolean performTest(Tester t) {
		try {
			IAircraftDAO aircraft = new AircraftDAO();
			aircraft.loadAircraftData(Paths.get("./data/malformed_aircraft1.csv"));
			
			reason = "Loading a malformed CSV file did not raise a DataLoadingException";
			return false;
			
		} catch (Exception ex) {
			// A parser that lets a NumberFormatException or similar escape is reported here as the
			// wrong exception type, with its stack trace printed.
			if (ex instanceof DataLoadingException) {
				return true;
			} else {
				reason = "The test failed because the wrong type of exception was thrown when loading a malformed CSV file " + ex;
				ex.printStackTrace();
				return false;
			}
		}
	}


	@Override
	public String getFailReason() {
		return reason;
	}

}
