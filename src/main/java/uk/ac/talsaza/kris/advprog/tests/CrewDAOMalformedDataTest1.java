/*
 * Gives CrewDAO a malformed crew file and passes only if loadCrewData throws DataLoadingException.
 * A normal return, or an exception of any other type, is a failure.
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

public class CrewDAOMalformedDataTest1 implements Test {

	String reason = "";

	@Override
	public String getName() {
		return "CrewDAO Malformed Data Test 1";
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
			crew.loadCrewData(Paths.get("./data/malformed_crew1.json"));
			// Reached only when the load finished without throwing.
			reason = "Loading a malformed JSON file did not raise a DataLoadingException";
			return false;

		} catch (Exception e) {
			// Exceptions of any other type fail the test, and their stack trace is printed to help
			// find the cause.
			if (!(e instanceof DataLoadingException)) {
				reason = "The test failed because the wrong type of exception was thrown when loading a malformed JSON file " +
						e;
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
		TestCollector.getInstance().registerTest(new CrewDAOMalformedDataTest1());
	}

}
