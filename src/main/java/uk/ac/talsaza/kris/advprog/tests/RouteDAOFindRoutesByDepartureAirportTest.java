/*
 * Checks RouteDAO.findRoutesDepartingAirport against the small route file, matching on the
 * departure airport code. After static registration with the TestCollector singleton, performTest
 * loads the file and expects two Belfast routes whose first entry matches flight 1848 in every
 * field. It then expects an empty, non-null list for Manchester. The first failed check sets
 * reason for getFailReason.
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

public class RouteDAOFindRoutesByDepartureAirportTest implements Test {

	String reason = "";

	// Statically register the test
	static {
		TestCollector.getInstance().registerTest(new RouteDAOFindRoutesByDepartureAirportTest());
	}

	public String getName() {
		return "RouteDAO Find Routes By Departure Airport Test";
	}

	public String getSection() {
		return "Route";
	}

	public int getSeverity() {
		return Tests.SEVERITY_SIGNIFICANT;
	}

	public boolean performTest(Tester t) {
		try {
			IRouteDAO routes = new RouteDAO();
			routes.loadRouteData(Paths.get("./data/mini_routes.xml"));
			List<Route> belfastRoutes = routes.findRoutesDepartingAirport("BFS");
			// Null is tested before size so a null result gets its own message rather than a
			// NullPointerException.
			if (belfastRoutes == null) {
				reason = "The test failed because RouteDAO's findRoutesDepartingAirport() method returned null";
				return false;
			} 
			if (belfastRoutes.size() != 2) {
				reason = "The test failed because RouteDAO's findRoutesDepartingAirport() method returned the wrong number of routes";
				return false;
			}
			// Relies on flight 1848 coming first among the Belfast routes; 13:40 to 18:05 gives
			// the 4 hours 25 minutes checked as duration.
			Route r = belfastRoutes.get(0);
			if (!(
					   r.getFlightNumber() == 1848
					&& r.getDayOfWeek().equals("Tue")
					&& r.getDepartureTime().equals(LocalTime.parse("13:40"))
					&& r.getDepartureAirport().equals("Belfast")
					&& r.getDepartureAirportCode().equals("BFS")
					&& r.getArrivalTime().equals(LocalTime.parse("18:05"))
					&& r.getArrivalAirport().equals("Tenerife-Sur")
					&& r.getArrivalAirportCode().equals("TFS")
					&& r.getDuration().equals(Duration.parse("PT4H25M")))) {
				reason = "The test failed because RouteDAO's findRoutesDepartingAirport() method returned a route with incorrect details";
				return false;
			}
			List<Route> manchesterRoutes = routes.findRoutesDepartingAirport("MAN");
			// An airport code with no departing routes must give an empty list, not null, which is
			// checked before its size is read.
			if (manchesterRoutes == null) {
				reason = "The test failed because RouteDAO's findRoutesDepartingAirport() method returned null when an airport has no routes, instead of an empty list";
				return false;
			}
			if (manchesterRoutes.size() != 0){
				reason = "The test failed because RouteDAO's findRoutesDepartingAirport() method returned some routes for an airport for which there are none";
				return false;
			}
			return true;
		} catch (Exception e) {
			reason = "The test failed because RouteDAO threw an exception: " + e;
			return false;
		}
	}

	public String getFailReason() {
		return reason;
	}

}
