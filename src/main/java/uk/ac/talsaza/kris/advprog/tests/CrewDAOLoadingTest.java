/*
 * Smoke-tests CrewDAO loading. After the small fixture is read, each of the three list getters
 * must return a list that is non-null and non-empty, with a non-null first element. It checks
 * presence only, not counts or field values. The checks are grouped in three passes, so each
 * failure names the exact getter and problem.
 */
package uk.ac.talsaza.kris.advprog.tests;

import baseclasses.CabinCrew;
import baseclasses.Crew;
import baseclasses.ICrewDAO;
import baseclasses.Pilot;

import java.nio.file.Paths;
import java.util.List;

import solution.CrewDAO;

import uk.ac.talsaza.kris.advprog.Test;
import uk.ac.talsaza.kris.advprog.TestCollector;
import uk.ac.talsaza.kris.advprog.Tester;
import uk.ac.talsaza.kris.advprog.Tests;

public class CrewDAOLoadingTest implements Test {

	String reason = "";

	@Override
	public String getName() {
		return "CrewDAO Loading Test";
	}

	@Override
	public String getSection() {
		return "Crew";
	}

	@Override
	public int getSeverity() {
		return Tests.SEVERITY_CRITICAL;
	}

	@Override
	public boolean performTest(Tester t) {
		try {

			ICrewDAO crew = new CrewDAO();
			crew.loadCrewData(Paths.get("./data/mini_crew.json"));

			// Each list is read once and reused, so every check sees the same result.
			List<Crew> allCrew = crew.getAllCrew();
			List<CabinCrew> cabinCrew = crew.getAllCabinCrew();
			List<Pilot> pilots = crew.getAllPilots();

			if (allCrew == null) {
				reason = "The test failed because the CrewDAO's getAllCrew() method returned null after loading data";
				return false;
			}
			if (cabinCrew == null) {
				reason = "The test failed because the CrewDAO's getAllCabinCrew() method returned null after loading data";
				return false;
			}
			if (pilots == null) {
				reason = "The test failed because the CrewDAO's getAllPilots() method returned null after loading data";
				return false;
			}

			// Runs only after all three null checks pass, since isEmpty on a null list would
			// throw.
			if (allCrew.isEmpty()) {
				reason = "The test failed because the CrewDAO's getAllCrew() method returned an empty list after loading data";
				return false;
			}
			if (cabinCrew.isEmpty()) {
				reason = "The test failed because the CrewDAO's getCabinCrew() method returned an empty list after loading data";
				return false;
			}
			if (pilots.isEmpty()) {
				reason = "The test failed because the CrewDAO's getAllPilots() method returned an empty list after loading data";
				return false;
			}

			// Only the first element is checked. get(0) cannot fail here because each list was
			// just shown to be non-empty.
			if (allCrew.get(0) == null) {
				reason = "The test failed because one of the crew obtained from CrewDAO's getAllCrew() method was null after loading data";
				return false;
			}
			if (cabinCrew.get(0) == null) {
				reason = "The test failed because one of the crew obtained from CrewDAO's getAllCabinCrew() method was null after loading data";
				return false;
			}
			if (pilots.get(0) == null) {
				reason = "The test failed because one of the pilots obtained from CrewDAO's getAllPilots() method was null after loading data";
				return false;
			}

			return true;

		} catch (Exception e) {
			reason = "The test failed because an exception was thrown by the CrewDAO: " + e;
			return false;
		}
	}

	@Override
	public String getFailReason() {
		return reason;
	}
	
	static {
		// Register this test with the test collector
		TestCollector.getInstance().registerTest(new CrewDAOLoadingTest());
	}

}
