/*
 * Expects CrewDAO.loadCrewData to reject a path that does not exist by throwing
 * DataLoadingException. The test passes only inside the catch block, and only when the caught
 * exception is of that type.
 */
package uk.ac.talsaza.kris.advprog.tests;

import baseclasses.DataLoadingException;
import baseclasses.ICrewDAO;

import java.nio.file.Paths;

import solution.CrewDAO;

import uk.ac.talsaza.kris.advprog.Test;
import uk.ac.talsaza.kris.advprog.TestCollector;
import uk.ac.talsaza.kris.advprog.Tester;
import uk.ac.talsaza.kris.advprog.Tests;

public class CrewDAOLoadNonExistentTest implements Test {

	String reason = "";

	@Override
	public String getName() {
		return "CrewDAO Nonexistent Path Test";
	}

	@Override
	public String getSection() {
		return "Crew";
	}

	@Override
	public int getSeverity() {
		return Tests.SEVERITY_MINOR;
	}

	@Override
	public boolean performTest(Tester t) {
		try {
			ICrewDAO crew = new CrewDAO();
			crew.loadCrewData(Paths.get("./data/not.real.file"));
			// Reaching this line means the load returned normally, which counts as a failure.
			reason = "Asking the CrewDAO to load a nonexistent file did not raise a DataLoadingException";
			return false;

		} catch (Exception e) {
			// An exception of any other type, such as an unchecked one, fails the test, and its
			// stack trace is printed to help find where it came from.
			if (!(e instanceof DataLoadingException)) {
				reason = "The test failed because the wrong type of exception was thrown when asking the CrewDAO to load a nonexistent file: " +
						" " + e;
				e.printStackTrace();
				return false;
			}
			return true;
		}
	}

	@Override
	public String getFailReason() {
		return reason;
	}
	
	static {
		// Register this test with the test collector
		TestCollector.getInstance().registerTest(new CrewDAOLoadNonExistentTest());
	}

}
