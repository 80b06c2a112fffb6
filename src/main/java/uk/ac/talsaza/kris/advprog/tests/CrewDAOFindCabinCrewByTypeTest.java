/*
 * Loads the small crew fixture into a new CrewDAO, asks for cabin crew rated on one aircraft type,
 * and passes only when exactly three come back and the third has the expected name, home base and
 * rating. performTest writes each failure message into reason, and getFailReason hands it back.
 * Any exception from loading or querying becomes a failure instead of being passed on.
 */
package uk.ac.talsaza.kris.advprog.tests;

import baseclasses.CabinCrew;
import baseclasses.ICrewDAO;

import java.nio.file.Paths;
import java.util.List;

import solution.CrewDAO;

import uk.ac.talsaza.kris.advprog.Test;
import uk.ac.talsaza.kris.advprog.TestCollector;
import uk.ac.talsaza.kris.advprog.Tester;
import uk.ac.talsaza.kris.advprog.Tests;

public class CrewDAOFindCabinCrewByTypeTest implements Test {

	/**
	 * Stays empty until performTest fails; getFailReason returns whatever the last failing check
	 * wrote here.
	 */
	String reason = "";

	@Override
	public String getName() {
		return "CrewDAO Find Cabin Crew By Type Rating Test";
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

			List<CabinCrew> cabincrew = crew.findCabinCrewByTypeRating("A321");
			if (cabincrew == null) {
				reason = "The test failed because CrewDAO's findCabinCrewByTypeRating() method returned null";
				return false;
			}
			// Runs after the null check, so a null result gets its own message instead of a
			// NullPointerException in the catch block. It also guards get(2) below, which would
			// throw on a shorter list.
			if (cabincrew.size() != 3) {
				reason = "The test failed because CrewDAO's findCabinCrewByTypeRating() method returned the wrong number of crew";
				return false;
			}

			// Index 2 is the last of the three, so the test depends on the DAO returning results
			// in a fixed order.
			CabinCrew p = cabincrew.get(2);
			if (!p.getForename().equals("Johnette") || !p.getSurname().equals("Sease") ||
					!p.getHomeBase().equals("MAN") || !p.isQualifiedFor("A321")) {
				reason = "The test failed because CrewDAO's findCabinCrewByTypeRating() method returned a crew member with incorrect details";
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
		TestCollector.getInstance().registerTest(new CrewDAOFindCabinCrewByTypeTest());
	}

}
