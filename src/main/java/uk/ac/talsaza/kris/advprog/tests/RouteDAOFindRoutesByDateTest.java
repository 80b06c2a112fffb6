/*
 * Checks RouteDAO.findRoutesbyDate against the small route file. After static registration with
 * the TestCollector singleton, performTest loads the file and queries a date that falls on a
 * Friday, expecting two routes with a fully matching first one. It then queries a date that falls
 * on a Wednesday and expects an empty list. The first failed check sets reason, which
 * getFailReason returns.
 */
package uk.ac.talsaza.kris.advprog.tests;

import baseclasses.IRouteDAO;
import baseclasses.Route;

import java.nio.file.Paths;
import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalTime;
import java.util.List;

import solution.RouteDAO;

import uk.ac.talsaza.kris.advprog.Test;
import uk.ac.talsaza.kris.advprog.TestCollector;
import uk.ac.talsaza.kris.advprog.Tester;
import uk.ac.talsaza.kris.advprog.Tests;

public class RouteDAOFindRoutesByDateTest implements Test {

	String reason = "";
	
	// Statically register the test
	static {
		TestCollector.getInstance().registerTest(new RouteDAOFindRoutesByDateTest());
	}
	
	@Override
	public String getName() {
		return "RouteDAO Find Routes By Date Test";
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
			List<Route> fridayRoutes = routes.findRoutesbyDate(LocalDate.parse("2019-09-06"));
			// Null is checked before size so that a null result is reported with its own message
			// instead of a NullPointerException.
			if (fridayRoutes == null) {
				reason = "The test failed because RouteDAO's findRoutesbyDate() method returned null";
				return false;
			}
			if (fridayRoutes.size() != 2) {
				reason = "The test failed because RouteDAO's findRoutesbyDate() method returned the wrong number of routes";
				return false;
			}
			// The first element must be flight 1980, so the match also depends on the order routes
			// come back in; departure 14:00 and arrival 18:25 differ by the 4 hours 25 minutes
			// checked as duration.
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
				reason = "The test failed because RouteDAO's findRoutesbyDate() method returned a route with incorrect details";
				return false;
			}
			List<Route> wednesdayRoutes = routes.findRoutesbyDate(LocalDate.parse("2019-09-04"));
			// A date with no routes must give an empty list, not null.
			if (wednesdayRoutes == null) {
				reason = "The test failed because RouteDAO's findRoutesbyDate() method returned null when a date has no routes, instead of an empty list";
				return false;
			}
			if (wednesdayRoutes.size() != 0) {
				reason = "The test failed because RouteDAO's findRoutesbyDate() method returned some routes on a date for which there are none";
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
