/*
 * Checks RouteDAO.findRoutesByDepartureAirportAndDay, which must match on both airport code and
 * day name. After static registration with the TestCollector singleton, performTest loads the
 * small route file and makes three queries. Belfast on Tuesday is expected to return exactly
 * flight 1848. Manchester on Tuesday has a matching day but not the airport, and Belfast on
 * Saturday has the airport but not the day. The first failed check sets reason for getFailReason.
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

public class RouteDAOFindRoutesByDepartureAirportAndDayTest implements Test {

	String reason = "";
	
	// Statically register the test
	static {
		TestCollector.getInstance().registerTest(new RouteDAOFindRoutesByDepartureAirportAndDayTest());
	}
	
	@Override
	public String getName() {
		return "RouteDAO Find Routes By Departure Airport & Day Test";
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
			List<Route> belfastTuesdayRoutes = routes.findRoutesByDepartureAirportAndDay("BFS", "Tue");
			if (belfastTuesdayRoutes == null) {
				reason = "The test failed because RouteDAO's findRoutesByDepartureAirportAndDay() method returned null";
				return false;
			}
			// Exactly one route is expected although Belfast has two routes in the file, so a
			// filter on airport alone would fail here.
			if (belfastTuesdayRoutes.size() != 1) {
				reason = "The test failed because RouteDAO's findRoutesByDepartureAirportAndDay() method returned the wrong number of routes";
				return false;
			}
			Route r = belfastTuesdayRoutes.get(0);
			// Departure 13:40 and arrival 18:05 differ by 4 hours 25 minutes, the duration
			// checked.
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
				reason = "The test failed because RouteDAO's findRoutesByDepartureAirportAndDay() method returned a route with incorrect details";
				return false;
			}
			// Keeps the day matching while the airport misses, so a filter on day alone would
			// return the Belfast Tuesday route and fail.
			List<Route> manchesterTuesdayRoutes = routes.findRoutesByDepartureAirportAndDay("MAN", "Tue");
			if (manchesterTuesdayRoutes == null) {
				reason = "The test failed because RouteDAO's findRoutesByDepartureAirportAndDay() method returned null when an airport/day has no routes, instead of an empty list";
				return false;
			}
			if (manchesterTuesdayRoutes.size() != 0) {
				reason = "The test failed because RouteDAO's findRoutesByDepartureAirportAndDay() method returned some routes for an airport/day for which there are none";
				return false;
			} 
			// Keeps the airport matching while the day misses; together with the previous query
			// this shows both conditions are applied.
			List<Route> belfastSaturdayRoutes = routes.findRoutesByDepartureAirportAndDay("BFS", "Sat");
			if (belfastSaturdayRoutes == null) {
				reason = "The test failed because RouteDAO's findRoutesByDepartureAirportAndDay() method returned null when an airport/day has no routes, instead of an empty list";
				return false;
			}
			if (belfastSaturdayRoutes.size() != 0) {
				reason = "The test failed because RouteDAO's findRoutesByDepartureAirportAndDay() method returned some routes for an airport/day for which there are none";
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
