/*
 * Passes if AircraftDAO can be constructed without throwing, and registers itself with the
 * TestCollector in its static block.
 */
package uk.ac.talsaza.kris.advprog.tests;

import solution.AircraftDAO;

import uk.ac.talsaza.kris.advprog.Test;
import uk.ac.talsaza.kris.advprog.TestCollector;
import uk.ac.talsaza.kris.advprog.Tester;
import uk.ac.talsaza.kris.advprog.Tests;

public class AircraftDAOPresenceTest implements Test
{
    String reason = "";

    static
    {
        TestCollector.getInstance().registerTest(new AircraftDAOPresenceTest());
    }

    public String getName()
    {
        return "AircraftDAO Presence Test";
    }

    public String getSection()
    {
        return "Aircraft";
    }

    public int getSeverity()
    {
        return Tests.SEVERITY_CRITICAL;
    }

    public AircraftDAOPresenceTest()
    {

    }

    @Override
    public boolean performTest(Tester t)
    {
        try
        {
            // Only the no-argument constructor runs and no data is loaded, so a failure here
            // points at construction alone. Any Exception yields false, and no stack trace is
            // printed.
            new AircraftDAO();
            return true;
        } catch (Exception ex)
        {
            return false;
        }
    }


    @Override
    public String getFailReason()
    {
        // The message is fixed, since construction is the only step that can fail.
        return "The test failed because the AircraftDAO class could not be constructed";
    }

}
