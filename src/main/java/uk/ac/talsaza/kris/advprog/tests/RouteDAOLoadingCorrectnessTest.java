/*
 * Checks that RouteDAO loads the small route file with the right count and field values. After
 * static registration with the TestCollector singleton, performTest loads the file and requires
 * getAllRoutes to be non-null and hold 4 routes, and getNumberOfRoutes to agree. It then compares
 * the first route field by field. The first failed check sets reason for getFailReason.
 */
package uk.ac.talsaza.kris.advprog.tests;

import baseclasses.IRouteDAO;
import baseclasses.Route;

import java.nio.file.Paths;
import java.time.Duration;
import java.time.LocalTime;
import java.util.List;

import solution.RouteDAO;

import uk.ac.talsaza.kris.advprog.Test;
import uk.ac.talsaza.kris.advprog.TestCollector;
import uk.ac.talsaza.kris.advprog.Tester;
import uk.ac.talsaza.kris.advprog.Tests;

public class RouteDAOLoadingCorrectnessTest implements Test {

	String reason = "";

	// Statically register the test
	static {
		TestCollector.getInstance().registerTest(new RouteDAOLoadingCorrectnessTest());
	}

	public String getName() {
		return "RouteDAO Data Correctness Test";
	}

	public String getSection() {
		return "Route";
	}

	public int getSeverity() {
		return Tests.SEVERITY_MAJOR;
	}

	public boolean performTest(Tester t) {
		try {
			IRouteDAO routes = new RouteDAO();
			routes.loadRouteData(Paths.get("./data/mini_routes.xml"));
			List<Route> allRoutes = routes.getAllRoutes();
			if (allRoutes == null) {
				reason = "The test failed because the RouteDAO's getAllRoutes() method returned null after loading data";
				return false;
			}
			if (allRoutes.size() != 4) {
				reason = "The test failed because the wrong number of routes was returned by getAllRoutes() after loading data";
				return false;
			}
			// Both counts must be 4, so the list and the counter cannot disagree.
			if (routes.getNumberOfRoutes() != 4) {
				reason = "The test failed because the wrong number of routes was returned by getNumberOfRoutes() after loading data";
				return false;
			}
			// Relies on getAllRoutes putting flight 1848 first; 13:40 to 18:05 gives the 4 hours
			// 25 minutes checked as duration.
			Route r = allRoutes.get(0);
			if (r.getFlightNumber() == 1848 && r.getDayOfWeek().equals("Tue")
					&& r.getDepartureTime().equals(LocalTime.parse("13:40")) && r.getDepartureAirport().equals("Belfast")
					&& r.getDepartureAirportCode().equals("BFS") && r.getArrivalTime().equals(LocalTime.parse("18:05"))
					&& r.getArrivalAirport().equals("Tenerife-Sur") && r.getArrivalAirportCode().equals("TFS")
					&& r.getDuration().equals(Duration.parse("PT4H25M"))) {
				return true;
			} else {
				reason = "The test failed because one of the routes in mini_routes.xml had the wrong information after loading";
				return false;
			}
		} catch (Exception e) {
			reason = "The test failed because an exception was thrown by the RouteDAO: " + e;
			return false;
		}
	}

	public String getFailReason() {
		return reason;
	}
}
