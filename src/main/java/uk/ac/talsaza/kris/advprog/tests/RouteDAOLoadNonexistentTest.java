/*
 * Checks that RouteDAO.loadRouteData reports a path that does not exist by throwing
 * DataLoadingException. After static registration with the TestCollector singleton, performTest
 * passes only if that exception is thrown. It fails if loading returns normally or throws anything
 * else.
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

public class RouteDAOLoadNonexistentTest implements Test {
	
	String reason = "";
	
	// Statically register the test
	static {
		TestCollector.getInstance().registerTest(new RouteDAOLoadNonexistentTest());
	}
	
	@Override
	public String getName() {
		return "RouteDAO Nonexistent Path Test";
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
			routes.loadRouteData(Paths.get("./data/not.real.file"));
			reason = "Asking the RouteDAO to load a nonexistent path did not raise a DataLoadingException";
			return false;
		} catch (DataLoadingException e) {
			return true;
		} catch (Exception e) {
			reason = "The test failed because the wrong type of exception was thrown when asking the RouteDAO to load a nonexistent path: " + e;
			e.printStackTrace();
			return false;
		}
	}

	@Override
	public String getFailReason() {
		return reason;
	}

}
