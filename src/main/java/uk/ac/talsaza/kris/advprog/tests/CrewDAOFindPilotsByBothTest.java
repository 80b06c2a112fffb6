/*
 * Checks CrewDAO's combined home-base-and-type filter against the small crew fixture. Exactly one
 * pilot must match, and that pilot's name, home base and rating must equal the expected values.
 * Each failing check stores its message in reason for getFailReason. Any exception from loading or
 * querying is turned into a failure rather than passed on.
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

public class CrewDAOFindPilotsByBothTest implements Test {

	String reason = "";

	@Override
	public String getName() {
		return "CrewDAO Find Pilots By Home Base & Type Rating Test";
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

			List<Pilot> pilots = crew.findPilotsByHomeBaseAndTypeRating("B757", "BFS");
			if (pilots == null) {
				reason = "The test failed because CrewDAO's findPilotsByHomeBaseAndTypeRating() method returned null";
				return false;
			}
			// The size check comes before get(0), so an empty list fails here with a clear message
			// instead of an index exception.
			if (pilots.size() != 1) {
				reason = "The test failed because CrewDAO's findPilotsByHomeBaseAndTypeRating() method returned the wrong number of pilots";
				return false;
			}

			Pilot p = pilots.get(0);
			// Home base and rating are checked again on the returned pilot, so a result with the
			// right name but wrong data still fails.
			if (!p.getForename().equals("Dung") || !p.getSurname().equals("Bohr") ||
					!p.getHomeBase().equals("BFS") || !p.isQualifiedFor("B757")) {
				reason = "The test failed because CrewDAO's findPilotsByHomeBaseAndTypeRating() method returned a pilot with incorrect details";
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
		TestCollector.getInstance().registerTest(new CrewDAOFindPilotsByBothTest());
	}

}
