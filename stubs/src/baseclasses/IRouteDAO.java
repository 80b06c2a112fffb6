/*
 * Stand-in for the assignment framework's IRouteDAO, written for this tool's checks.
 */
package baseclasses;

import java.nio.file.Path;
import java.time.LocalDate;
import java.util.List;

public interface IRouteDAO {

	/**
	 * Loads the routes in the given XML file, adding them to any loaded before
	 */
	void loadRouteData(Path p) throws DataLoadingException;

	List<Route> getAllRoutes();

	int getNumberOfRoutes();

	/**
	 * @return the routes that fly on the day of the week of this date
	 */
	List<Route> findRoutesbyDate(LocalDate date);

	/**
	 * @param dayOfWeek : "Mon" to "Sun"
	 */
	List<Route> findRoutesByDayOfWeek(String dayOfWeek);

	List<Route> findRoutesDepartingAirport(String airportCode);

	List<Route> findRoutesByDepartureAirportAndDay(String airportCode, String dayOfWeek);

	/**
	 * Forgets all the routes loaded so far
	 */
	void reset();
}
