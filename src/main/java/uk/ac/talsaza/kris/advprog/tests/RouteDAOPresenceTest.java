package uk.ac.talsaza.kris.advprog.tests;

import solution.RouteDAO;

import uk.ac.talsaza.kris.advprog.Test;
import uk.ac.talsaza.kris.advprog.TestCollector;
import uk.ac.talsaza.kris.advprog.Tester;
import uk.ac.talsaza.kris.advprog.Tests;

/**
 * The RouteDAOPresenceTest is the simplest possible route test. It doesn't test any functionality,
 * just the availability of a class that implements IRouteDAO and can be instantiated.
 */
public class RouteDAOPresenceTest implements Test {
    String reason = "";

    static {
        TestCollector.getInstance().registerTest(new RouteDAOPresenceTest());
    }

    @Override
    public String getName() {
        return "RoutesDAO Presence Test";
    }

    @Override
    public String getSection() {
        return "Route";
    }

    @Override
    public int getSeverity() {
        return Tests.SEVERITY_CRITICAL;
    }

    @Override
    public boolean performTest(Tester t) {
        try {
            // The instance is discarded; success only means the no-argument constructor returned
            // without throwing an Exception.
            new RouteDAO();
            return true;
        } catch (Exception e) {
            // An Error, unlike an Exception, is not caught here and escapes to the Tester.
            return false;
        }
    }

    @Override
    public String getFailReason() {
        return "The test failed because the RouteDAO class could not be constructed";
    }
}
