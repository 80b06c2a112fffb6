/*
 * Checks, as a minor Route-section test, that reset empties a RouteDAO and that the same file can
 * then be loaded again. The steps must run in order: load ./data/mini_routes.xml and expect 4
 * routes, reset and expect getNumberOfRoutes to be 0, then reload and expect 4 again. The first
 * mismatch sets reason and returns false.
 */
package uk.ac.talsaza.kris.advprog.tests;

import baseclasses.IRouteDAO;
import baseclasses.Route;

import java.nio.file.Paths;
import java.util.List;

import solution.RouteDAO;

import uk.ac.talsaza.kris.advprog.Test;
import uk.ac.talsaza.kris.advprog.TestCollector;
import uk.ac.talsaza.kris.advprog.Tester;
import uk.ac.talsaza.kris.advprog.Tests;

/**
 * The RouteDAO tests make sure the class can load correct data, and complains
 * appropriately when bad data is encountered.
 */
public class RouteDAOResetTest implements Test {
    String reason = "";

    static {
        TestCollector.getInstance().registerTest(new RouteDAOResetTest());
    }

    @Override
    public String getName() {
        return "RouteDAO Reset Test";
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
            routes.loadRouteData(Paths.get("./data/mini_routes.xml"));

            List<Route> list = routes.getAllRoutes();
            // The expected 4 is the route count of mini_routes.xml. A null list here throws
            // NullPointerException, which the catch below reports as an exception.
            if (list.size() != 4) {
                reason = "The test failed because the wrong number of routes was returned after loading mini_routes.xml";
                return false;
            }

            routes.reset();
            // The count is read through getNumberOfRoutes rather than getAllRoutes, so this step
            // checks that method against the reset state.
            if (routes.getNumberOfRoutes() != 0) {
                reason = "The test failed because the number of routes reported by the DAO after resetting was not zero";
                return false;
            }

            // Reloading into the same instance checks that a reset DAO accepts data again. Any
            // total other than 4 afterwards, for example routes kept from the first load, fails
            // the test.
            routes.loadRouteData(Paths.get("./data/mini_routes.xml"));

            list = routes.getAllRoutes();
            if (list.size() != 4) {
                reason = "The test failed because the wrong number of routes was returned after loading mini_routes.xml a second time after resetting";
                return false;
            }

            return true;

        } catch (Exception e) {
            reason = "The test failed because an exception was thrown by the RouteDAO: " + e;
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public String getFailReason() {
        return reason;
    }
}
