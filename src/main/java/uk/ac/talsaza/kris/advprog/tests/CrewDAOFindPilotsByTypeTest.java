/*
 * Checks CrewDAO's pilot filter by type rating. After the fixture is loaded, exactly one pilot
 * must be rated on the requested type, and that pilot must have the expected name and home base.
 * The first mismatch sets reason and returns false.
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

public class CrewDAOFindPilotsByTypeTest implements Test {

	String reason = "";

	@Override
	public String getName() {
		return "CrewDAO Find Pilots By Type Rating Test";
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

			// The cabin crew test asks for the same type and expects three, so the DAO must filter
			// pilots and cabin crew separately. If it mixed them, this list would hold four.
			List<Pilot> pilots = crew.findPilotsByTypeRating("A321");
			if (pilots == null) {
				reason = "The test failed because CrewDAO's findPilotsByTypeRating() method returned null";
				return false;
			}
			// Size is checked before get(0), so an empty result is reported as a wrong count, not
			// as an exception.
			if (pilots.size() != 1) {
				reason = "The test failed because CrewDAO's findPilotsByTypeRating() method returned the wrong number of pilots";
				return false;
			}

			Pilot p = pilots.get(0);
			if (!p.getForename().equals("Teresa") || !p.getSurname().equals("Severa") ||
					!p.getHomeBase().equals("GLA") || !p.isQualifiedFor("A321")) {
				reason = "The test failed because CrewDAO's findPilotsByTypeRating() method returned a pilot with incorrect details";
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
		TestCollector.getInstance().registerTest(new CrewDAOFindPilotsByTypeTest());
	}

}
