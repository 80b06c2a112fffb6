/*
 * Stand-in for a student's solution: the RouteDAO that this tool checks.
 */
package solution;

import baseclasses.DataLoadingException;
import baseclasses.IRouteDAO;
import baseclasses.Route;

import java.io.IOException;
import java.nio.file.Path;
import java.time.DateTimeException;
import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.format.TextStyle;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.stream.Collectors;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

/**
 * Reads routes from an XML file: a Routes element holding one Route element for each route
 */
public class RouteDAO implements IRouteDAO {

	private final List<Route> routes = new ArrayList<>();

	@Override
	public void loadRouteData(Path p) throws DataLoadingException {
		List<Route> loaded = new ArrayList<>();
		try {
			NodeList nodes = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(p.toFile())
					.getElementsByTagName("Route");
			for (int i = 0; i < nodes.getLength(); i++) {
				Element e = (Element) nodes.item(i);
				loaded.add(new Route(Integer.parseInt(text(e, "FlightNumber")), text(e, "DayOfWeek"),
						LocalTime.parse(text(e, "DepartureTime")), text(e, "DepartureAirport"),
						text(e, "DepartureAirportIATACode"), LocalTime.parse(text(e, "ArrivalTime")),
						text(e, "ArrivalAirport"), text(e, "ArrivalAirportIATACode"), Duration.parse(text(e, "Duration"))));
			}
		} catch (IOException | ParserConfigurationException | SAXException | IllegalArgumentException
				| DateTimeException e) {
			throw new DataLoadingException(e);
		}
		routes.addAll(loaded);
	}

	/**
	 * The text of the route's child element with this name
	 */
	private static String text(Element route, String name) {
		NodeList found = route.getElementsByTagName(name);
		if (found.getLength() == 0) {
			throw new IllegalArgumentException("A route has no " + name);
		}
		return found.item(0).getTextContent().trim();
	}

	@Override
	public List<Route> getAllRoutes() {
		return new ArrayList<>(routes);
	}

	@Override
	public int getNumberOfRoutes() {
		return routes.size();
	}

	@Override
	public List<Route> findRoutesbyDate(LocalDate date) {
		return findRoutesByDayOfWeek(date.getDayOfWeek().getDisplayName(TextStyle.SHORT, Locale.ENGLISH));
	}

	@Override
	public List<Route> findRoutesByDayOfWeek(String dayOfWeek) {
		return routes.stream().filter(r -> r.getDayOfWeek().equals(dayOfWeek)).collect(Collectors.toList());
	}

	@Override
	public List<Route> findRoutesDepartingAirport(String airportCode) {
		return routes.stream().filter(r -> r.getDepartureAirportCode().equals(airportCode)).collect(Collectors.toList());
	}

	@Override
	public List<Route> findRoutesByDepartureAirportAndDay(String airportCode, String dayOfWeek) {
		return routes.stream().filter(r -> r.getDepartureAirportCode().equals(airportCode)
				&& r.getDayOfWeek().equals(dayOfWeek)).collect(Collectors.toList());
	}

	@Override
	public void reset() {
		routes.clear();
	}
}
