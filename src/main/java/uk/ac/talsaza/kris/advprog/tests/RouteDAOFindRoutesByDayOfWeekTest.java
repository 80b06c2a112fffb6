/*
 * Checks RouteDAO.findRoutesByDayOfWeek against the small route file, using the three-letter day
 * names the routes carry. After static registration with the TestCollector singleton, performTest
 * loads the file and expects two Friday routes whose first entry matches flight 1980 in every
 * field. It then expects an empty, non-null list for Monday. The first failed check sets reason
 * for getFailReason.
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

public class RouteDAOFindRoutesByDayOfWeekTest implements Test {

	String reason = "";
	
	// Statically register the test
	static {
		TestCollector.getInstance().registerTest(new RouteDAOFindRoutesByDayOfWeekTest());
	}
	
	@Override
	public String getName() {
		return "RouteDAO Find Routes By Day-Of-Week Test";
	}

	@Override
	public String getSection() {
		return "Route";
	}

	@Override
	public int getSeverity() {
		return Tests.SEVERITY_SIGNIFICANT;
	}

	@Override
	public boolean performTest(Tester t) {
		try {
			IRouteDAO routes = new RouteDAO();
			routes.loadRouteData(Paths.get("./data/mini_routes.xml"));
			List<Route> fridayRoutes = routes.findRoutesByDayOfWeek("Fri");
			if (fridayRoutes == null) {
				reason = "The test failed because RouteDAO's findRoutesByDayOfWeek() method returned null";
				return false;
			}
			// Two Friday routes are expected, matching the count the date-based test expects for a
			// date on a Friday.
			if (fridayRoutes.size() != 2) {
				reason = "The test failed because RouteDAO's findRoutesByDayOfWeek() method returned the wrong number of routes";
				return false;
			}
			// Relies on flight 1980 being first among the Friday routes; its 14:00 departure and
			// 18:25 arrival give the 4 hours 25 minutes checked as duration.
			Route r = fridayRoutes.get(0);
			if (!(
					   r.getFlightNumber() == 1980
					&& r.getDayOfWeek().equals("Fri")
					&& r.getDepartureTime().equals(LocalTime.parse("14:00"))
					&& r.getDepartureAirport().equals("Belfast")
					&& r.getDepartureAirportCode().equals("BFS")
					&& r.getArrivalTime().equals(LocalTime.parse("18:25"))
					&& r.getArrivalAirport().equals("Tenerife-Sur")
					&& r.getArrivalAirportCode().equals("TFS")
					&& r.getDuration().equals(Duration.parse("PT4H25M")))) {
				reason = "The test failed because RouteDAO's findRoutesByDayOfWeek() method returned a route with incorrect details";
				return false;
			}
			// The file is expected to have no Monday routes, so this checks that the empty case
			// yields a list rather than null.
			List<Route> wednesdayRoutes = routes.findRoutesByDayOfWeek("Mon");
			if (wednesdayRoutes == null) {
				reason = "The test failed because RouteDAO's findRoutesByDayOfWeek() method returned null when a day has no routes, instead of an empty list";
				return false;
			}
			if (wednesdayRoutes.size() != 0) {
				reason = "The test failed because RouteDAO's findRoutesByDayOfWeek() method returned some routes on a day for which there are none";
				return false;
			}
			return true;
		} catch (Exception e) {
			reason = "The test failed because RouteDAO threw an exception: " + e;
			return false;
		}
	}

	@Override
	public String getFailReason() {
		return reason;
	}

}
