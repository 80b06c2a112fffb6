/*
 * Applies the same pass rule as the first malformed-data check, this time to
 * ./data/malformed_routes5.xml. A DataLoadingException from loadRouteData passes, while a normal
 * return or any other exception fails and leaves the cause in reason. The class registers itself
 * with TestCollector when it loads and is graded minor in the Route section.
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
 * appropriately when it encounters bad data.
 */
public class RouteDAOMalformedDataTest5 implements Test {
    String reason = "";

    static {
        TestCollector.getInstance().registerTest(new RouteDAOMalformedDataTest5());
    }

    @Override
    public String getName() {
        return "RouteDAO Malformed Data Test 5";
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
            routes.loadRouteData(Paths.get("./data/malformed_routes5.xml"));
            // reason is set only after loading returns normally, so a passing run leaves it empty.
            reason = "Loading a malformed XML file did not raise a DataLoadingException";
            return false;

        } catch (Exception e) {
            if (e instanceof DataLoadingException) {
                return true;
            } else {
                reason = "The test failed because the wrong type of exception was thrown when loading a malformed XML file " + e;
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
