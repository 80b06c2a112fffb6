/*
 * Loads the small crew fixture and checks its exact contents: six crew in total, split into three
 * pilots and three cabin crew, with the count methods agreeing with the list sizes. It then checks
 * one pilot and one cabin crew member field by field, including ratings they must not hold. The
 * checks run in sequence, and the first mismatch writes reason and returns false, so later checks
 * are skipped.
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

public class CrewDAOLoadingCorrectnessTest implements Test {

	String reason = "";

	@Override
	public String getName() {
		return "CrewDAO Data Correctness Test";
	}

	@Override
	public String getSection() {
		return "Crew";
	}

	@Override
	public int getSeverity() {
		return Tests.SEVERITY_MAJOR;
	}

	@Override
	public boolean performTest(Tester t) {
		try {
			ICrewDAO crew = new CrewDAO();
			crew.loadCrewData(Paths.get("./data/mini_crew.json"));

			// All three lists are fetched before any check. A null list would throw a
			// NullPointerException at its first size call and be reported through the catch block.
			List<Crew> allCrew = crew.getAllCrew();
			List<CabinCrew> cabinCrew = crew.getAllCabinCrew();
			List<Pilot> pilots = crew.getAllPilots();

			if (allCrew.size() != 6) {
				reason = "The test failed because the wrong number of crew was returned by getAllCrew() after loading data";
				return false;
			}

			if (cabinCrew.size() != 3) {
				reason = "The test failed because the wrong number of cabin crew was returned by getAllCabinCrew() after loading data";
				return false;
			}

			if (pilots.size() != 3) {
				reason = "The test failed because the wrong number of pilots was returned by getAllPilots() after loading data";
				return false;
			}

			// The counters are checked apart from the list sizes, so a DAO whose lists and counts
			// disagree fails here.
			if (crew.getNumberOfPilots() != 3) {
				reason = "The test failed because the wrong number of piltos was returned by getNumberOfPilots() after loading data";
				return false;
			}

			if (crew.getNumberOfCabinCrew() != 3) {
				reason = "The test failed because the wrong number of cabin crew was returned by getNumberOfCabinCrew() after loading data";
				return false;
			}

			// Index 0 assumes a fixed order of pilots. This pilot must be a captain rated on one
			// type and on none of seven others, so extra ratings are caught as well as missing
			// ones.
			Pilot vernon = pilots.get(0);
			if (!vernon.getForename().equals("Vernon") || !vernon.getSurname().equals("Schmuck") ||
					!vernon.getRank().equals(Pilot.Rank.CAPTAIN) || !vernon.getHomeBase().equals("LGW") ||
							!vernon.isQualifiedFor("A320") || vernon.isQualifiedFor("B757") || vernon.isQualifiedFor("B767") ||
									vernon.isQualifiedFor("B737") || vernon.isQualifiedFor("A321") || vernon.isQualifiedFor("A330") ||
											vernon.isQualifiedFor("A380") || vernon.isQualifiedFor("F70")) {
				reason = "The test failed because one of the pilots in mini_crew.json had the wrong information after loading";
				return false;
			}

			// Index 1 is the second cabin crew entry. It must hold four of the listed ratings and
			// lack the fifth.
			CabinCrew cheri = cabinCrew.get(1);
			if (!cheri.getForename().equals("Cheri") || !cheri.getSurname().equals("Driskill") ||
					!cheri.getHomeBase().equals("EMA") || !cheri.isQualifiedFor("B767") || !cheri.isQualifiedFor("A330") ||
							!cheri.isQualifiedFor("A321") || !cheri.isQualifiedFor("B757") || cheri.isQualifiedFor("A380")) {
				reason = "The test failed because one of the cabin crew in mini_crew.json had the wrong information after loading";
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
		TestCollector.getInstance().registerTest(new CrewDAOLoadingCorrectnessTest());
	}
}
