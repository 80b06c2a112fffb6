/*
 * Registers, when the class loads, one critical Route-section check that builds a RouteDAO and
 * loads ./data/mini_routes.xml. The check passes only if getAllRoutes then returns a list that is
 * non-null, non-empty and has a non-null first entry. Each failing path writes reason before
 * performTest returns false, so getFailReason reports the latest failure and stays empty after a
 * pass.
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
 * The RouteDAOLoadingTest performs a simple sanity
 * check on the Java API for RouteDAO. It simply tries to load some basic route information
 * and confirms that getAllRoutes returns a list of non-zero length.
 */
public class RouteDAOLoadingTest implements Test {

    String reason = "";

    static {
        // The static initialiser runs once, when the class is loaded, so the check is registered
        // only after something loads this class.
        TestCollector.getInstance().registerTest(new RouteDAOLoadingTest());
    }

    @Override
    public String getName() {
        return "RouteDAO Loading Test";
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
            IRouteDAO routes = new RouteDAO();
            routes.loadRouteData(Paths.get("./data/mini_routes.xml"));
            List<Route> allRoutes = routes.getAllRoutes();
            if (allRoutes == null) {
                reason = "The test failed because the RouteDAO's getAllRoutes() method returned null after loading data";
                return false;
            }
            if (allRoutes.isEmpty()) {
                reason = "The test failed because the RouteDAO's getAllRoutes() method returned an empty list after loading data";
                return false;
            }
            // Only the first element is checked for null; later entries are not inspected.
            if (allRoutes.get(0) == null) {
                reason = "The test failed because one of the routes returned by the RouteDAO's getAllRoutes() method was null";
                return false;
            }
            return true;
        } catch (Exception e) {
            reason = "The test failed because an exception was thrown by the RouteDAO: " + e;
            return false;
        }
    }

    @Override
    public String getFailReason() {
        return reason;
    }
}
