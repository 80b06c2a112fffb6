/*
 * Loads the small crew JSON into a CrewDAO and queries findCabinCrewByHomeBaseAndTypeRating with
 * "A321" and "LGW". It expects exactly one cabin crew member, based at LGW and qualified for A321
 * but not for A320. The static block registers an instance with the TestCollector. performTest
 * stops at the first failed check, and getFailReason returns the stored message.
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

public class CrewDAOFindCabinCrewByBothTest implements Test
{
    String reason = "";

    static
    {
        TestCollector.getInstance().registerTest(new CrewDAOFindCabinCrewByBothTest());
    }

    public String getName()
    {
        return "CrewDAO Find Cabin Crew By Home Base & Type Rating Test";
    }

    public String getSection()
    {
        return "Crew";
    }

    public int getSeverity()
    {
        return Tests.SEVERITY_SIGNIFICANT;
    }

    public CrewDAOFindCabinCrewByBothTest()
    {

    }

    @Override
    public boolean performTest(Tester t)
    {
        try
        {
            ICrewDAO crew = new CrewDAO();
            crew.loadCrewData(Paths.get("./data/mini_crew.json"));
            
            List<CabinCrew> cabincrew = crew.findCabinCrewByHomeBaseAndTypeRating("A321", "LGW");
            // Null is ruled out before size(), so a null result gets its own message instead of a
            // NullPointerException.
            if (cabincrew == null)
            {
                reason = "The test failed because CrewDAO's findCabinCrewByHomeBaseAndTypeRating() method returned null";
                return false;
            }
            if (cabincrew.size() != 1)
            {
                reason = "The test failed because CrewDAO's findCabinCrewByHomeBaseAndTypeRating() method returned the wrong number of crew";
                return false;
            }
            
            CabinCrew p = cabincrew.get(0);
            // Besides the expected forename and surname, the member must be based at LGW, rated
            // for A321 and not rated for A320. A result that happens to be rated for both types
            // therefore fails. A null name or home base throws NullPointerException at equals and
            // is reported through the catch block.
            if (!p.getForename().equals("Malia") || !p.getSurname().equals("Dufault") || !p.getHomeBase().equals("LGW") ||
                    !p.isQualifiedFor("A321") || p.isQualifiedFor("A320"))
            {
                reason = "The test failed because CrewDAO's findCabinCrewByHomeBaseAndTypeRating() method returned a crew member with incorrect details";
                return false;
            }
        }
        catch (Exception ex)
        {
            // Unlike the aircraft tests, no stack trace is printed; only the exception text ends
            // up in reason.
            reason = "The test failed because CrewDAO threw an exception: " + ex;
            return false;
        }
        return true;
    }

    @Override
    public String getFailReason()
    {
        return reason;
    }

}
