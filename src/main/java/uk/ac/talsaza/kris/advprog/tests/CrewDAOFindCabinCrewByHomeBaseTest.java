/*
 * Loads the small crew JSON and checks that findCabinCrewByHomeBase("LGW") returns exactly one
 * cabin crew member. That member must have the expected name, be based at LGW, and be rated for
 * A321 but not for A320. A static block registers the test with the TestCollector. performTest
 * returns at the first failing check after storing its message in reason for getFailReason.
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

public class CrewDAOFindCabinCrewByHomeBaseTest implements Test
{
    String reason = "";

    static
    {
        TestCollector.getInstance().registerTest(new CrewDAOFindCabinCrewByHomeBaseTest());
    }

    public String getName()
    {
        return "CrewDAO Find Cabin Crew By Home Base Test";
    }

    public String getSection()
    {
        return "Crew";
    }

    public int getSeverity()
    {
        return Tests.SEVERITY_SIGNIFICANT;
    }

    public CrewDAOFindCabinCrewByHomeBaseTest()
    {

    }

    @Override
    public boolean performTest(Tester t)
    {
        try
        {
            ICrewDAO crew = new CrewDAO();
            crew.loadCrewData(Paths.get("./data/mini_crew.json"));
            
            List<CabinCrew> cabincrew = crew.findCabinCrewByHomeBase("LGW");
            if (cabincrew == null)
            {
                reason = "The test failed because CrewDAO's findCabinCrewByHomeBase() method returned null";
                return false;
            }
            // Exactly one result is required. A search that ignored the home base and returned
            // every loaded crew member fails here whenever the file holds more than one.
            if (cabincrew.size() != 1)
            {
                reason = "The test failed because CrewDAO's findCabinCrewByHomeBase() method returned the wrong number of crew";
                return false;
            }
            
            CabinCrew p = cabincrew.get(0);
            // The A321 and A320 checks go beyond the home base being searched for, so they also
            // catch a loader that gives type ratings to the wrong person. A null forename throws
            // NullPointerException at equals and is reported through the catch block.
            if (!p.getForename().equals("Malia") || !p.getSurname().equals("Dufault") || !p.getHomeBase().equals("LGW") ||
                    !p.isQualifiedFor("A321") || p.isQualifiedFor("A320"))
            {
                reason = "The test failed because CrewDAO's findCabinCrewByHomeBase() method returned a crew member with incorrect details";
                return false;
            }
        }
        catch (Exception ex)
        {
            // Any Exception, from loading or from the checks, becomes a failure carrying its text,
            // and nothing is printed.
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
