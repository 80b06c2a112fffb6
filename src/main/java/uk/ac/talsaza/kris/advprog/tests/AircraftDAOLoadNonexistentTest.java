/*
 * Expects loading a file that does not exist to raise DataLoadingException. A normal return from
 * loadAircraftData counts as a failure, and so does any other exception type. Like the other
 * tests, it registers itself with the TestCollector in a static block and reports its failure text
 * through getFailReason.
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

public class AircraftDAOLoadNonexistentTest implements Test {
	
	String reason = "";

	static {
		TestCollector.getInstance().registerTest(new AircraftDAOLoadNonexistentTest());
	}

	public String getName() {
		return "AircraftDAO Nonexistent Path Test";
	}
	
	public String getSection() {
		return "Aircraft";
	}
	
	public int getSeverity() {
		return Tests.SEVERITY_MINOR;
	}
	
	public AircraftDAOLoadNonexistentTest() {
	}

	@Override
	public boolean performTest(Tester t) {
		try {
			IAircraftDAO aircraft = new AircraftDAO();
			aircraft.loadAircraftData(Paths.get("./data/not.real.file"));
			
			reason = "Asking the AircraftDAO to load a nonexistent file did not raise a DataLoadingException";
			return false;
			
		} catch (Exception ex) {
			// instanceof also accepts subclasses of DataLoadingException. A Throwable that is not
			// an Exception, such as an Error, is not caught here and leaves performTest.
			if (ex instanceof DataLoadingException) {
				return true;
			} else {
				reason = "The test failed because the wrong type of exception was thrown when asking the AircraftDAO to load a nonexistent file: " + ex;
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
