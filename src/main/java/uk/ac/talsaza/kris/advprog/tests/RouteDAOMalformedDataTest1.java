/*
 * Registers a minor Route-section check that loading ./data/malformed_routes1.xml makes RouteDAO
 * throw a DataLoadingException. performTest passes only when that exception type escapes
 * loadRouteData. A normal return or any other exception fails the check and sets reason, which
 * getFailReason returns.
 */
package uk.ac.talsaza.kris.advprog.tests;

import baseclasses.DataLoadingException;
import baseclasses.IRouteDAO;

import java.nio.file.Paths;

import solution.RouteDAO;

import uk.ac.talsaza.kris.advprog.Test;
import uk.ac.talsaza.kris.advprog.TestCollector;
import uk.ac.talsaza.kris.advprog.Tester;
import uk.ac.talsaza.kris.advprog.Tests;

/**
 * The RouteDAO tests make sure the class can load correct data, and complains
 * appropriately when bad data is encountered.
 */
public class RouteDAOMalformedDataTest1 implements Test {
    String reason = "";

    static {
        TestCollector.getInstance().registerTest(new RouteDAOMalformedDataTest1());
    }

    @Override
    public String getName() {
        return "RouteDAO Malformed Data Test 1";
    }

    @Override
    public String getSection() {
        return "Route";
    }

    @Override
    public int getSeverity() {
        return Tests.SEVERITY_MINOR;
    }

    @Override
    public boolean performTest(Tester t) {
        try {

            IRouteDAO routes = new RouteDAO();
            routes.loadRouteData(Paths.get("./data/malformed_routes1.xml"));
            // Reaching this line means loadRouteData returned normally, which counts as a failure
            // for a malformed file.
            reason = "Loading a malformed XML file (invalid flight number) did not raise a DataLoadingException";
            return false;

        } catch (Exception e) {
            // instanceof also accepts subclasses of DataLoadingException; any other exception has
            // its stack trace printed to standard error to show where it came from.
            if (e instanceof DataLoadingException) {
                return true;
            } else {
                reason = "The test failed because the wrong type of exception was thrown when loading a malformed XML file (invalid flight number)" + e;
                e.printStackTrace();
                return false;
            }
        }
    }

    @Override
    public String getFailReason() {
        return reason;
    }
}
