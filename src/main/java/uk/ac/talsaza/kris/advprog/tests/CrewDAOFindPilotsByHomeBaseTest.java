/*
 * Asks CrewDAO for the pilots at one home base after loading the small fixture, and expects a
 * single pilot with set details. The checks run in order: null, then count, then field values.
 * Each one writes its own message to reason and returns false at the first mismatch.
 */
package uk.ac.talsaza.kris.advprog.tests;

import baseclasses.ICrewDAO;
import baseclasses.Pilot;

import java.nio.file.Paths;
import java.util.List;

import solution.CrewDAO;

import uk.ac.talsaza.kris.advprog.Test;
import uk.ac.talsaza.kris.advprog.TestCollector;
import uk.ac.talsaza.kris.advprog.Tester;
import uk.ac.talsaza.kris.advprog.Tests;

public class CrewDAOFindPilotsByHomeBaseTest implements Test {

	String reason = "";

	@Override
	public String getName() {
		return "CrewDAO Find Pilots By Home Base Test";
	}

	@Override
	public String getSection() {
		return "Crew";
	}

	@Override
	public int getSeverity() {
		return Tests.SEVERITY_SIGNIFICANT;
	}

	@Override
	public boolean performTest(Tester t) {
		try {
			ICrewDAO crew = new CrewDAO();
			crew.loadCrewData(Paths.get("./data/mini_crew.json"));

			// Uses the same base and expects the same pilot as the combined home-base-and-type
			// test, so a fixture change that moves this pilot breaks both tests.
			List<Pilot> pilots = crew.findPilotsByHomeBase("BFS");
			if (pilots == null) {
				reason = "The test failed because CrewDAO's findPilotsByHomeBase() method returned null";
				return false;
			}
			if (pilots.size() != 1) {
				reason = "The test failed because CrewDAO's findPilotsByHomeBase() method returned the wrong number of pilots";
				return false;
			}

			Pilot p = pilots.get(0);
			// A type rating is also checked even though only home base was filtered on, so the
			// returned object must carry its ratings too.
			if (!p.getForename().equals("Dung") || !p.getSurname().equals("Bohr") ||
					!p.getHomeBase().equals("BFS") || !p.isQualifiedFor("B757")) {
				reason = "The test failed because CrewDAO's findPilotsByHomeBase() method returned a pilot with incorrect details";
				return false;
			}

			return true;

		} catch (Exception e) {
			reason = "The test failed because CrewDAO threw an exception: " + e;
			return false;
		}
	}

	@Override
	public String getFailReason() {
		return reason;
	}
	
	static {
		// Register this test with the test collector
		TestCollector.getInstance().registerTest(new CrewDAOFindPilotsByHomeBaseTest());
	}

}
