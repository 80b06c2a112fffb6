/*
 * Checks that reset empties CrewDAO and leaves it reusable. It loads the fixture, confirms six
 * crew, resets, confirms both counts are zero, then loads again and expects six once more. The
 * steps must run in this order on one instance, because each stage depends on the state the one
 * before left behind.
 */
package uk.ac.talsaza.kris.advprog.tests;

import baseclasses.Crew;
import baseclasses.ICrewDAO;

import java.nio.file.Paths;
import java.util.List;

import solution.CrewDAO;

import uk.ac.talsaza.kris.advprog.Test;
import uk.ac.talsaza.kris.advprog.TestCollector;
import uk.ac.talsaza.kris.advprog.Tester;
import uk.ac.talsaza.kris.advprog.Tests;

public class CrewDAOResetTest implements Test {

	String reason = "";

	@Override
	public String getName() {
		return "CrewDAO Reset Test";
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
			crew.loadCrewData(Paths.get("./data/mini_crew.json"));

			List<Crew> list = crew.getAllCrew();

			if (list.size() != 6) {
				reason = "The test failed because the wrong number of crew was returned after loading mini_crew.json";
				return false;
			}

			// After the reset, only the counters are checked, not getAllCrew, so the reload below
			// is the only check on the list itself.
			crew.reset();

			if (crew.getNumberOfPilots() != 0) {
				reason = "The test failed because the number of pilots reported by the DAO after resetting was not zero";
				return false;
			}

			if (crew.getNumberOfCabinCrew() != 0) {
				reason = "The test failed because the number of cabin crew reported by the DAO after resetting was not zero";
				return false;
			}

			crew.loadCrewData(Paths.get("./data/mini_crew.json"));

			list = crew.getAllCrew();

			// Expecting six rather than twelve means a second load must not add to crew kept from
			// before the reset.
			if (list.size() != 6) {
				reason = "The test failed because the wrong number of crew was returned after loading mini_crew.json a second time after resetting";
				return false;
			}

			return true;

		} catch (Exception e) {
			reason = "The test failed because an exception was thrown by the CrewDAO: " + e;
			// The stack trace is printed as well as stored in reason, so the failing call can be
			// found from the console.
			e.printStackTrace();
			return false;
		}
	}

	@Override
	public String getFailReason() {
		return reason;
	}

	static {
		// Register this test with the test collector
		TestCollector.getInstance().registerTest(new CrewDAOResetTest());
	}
}
