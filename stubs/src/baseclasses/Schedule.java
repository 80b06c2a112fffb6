/*
 * Stand-in for the assignment framework's Schedule, written for this tool's checks.
 */
package baseclasses;

import java.time.LocalDate;
import java.time.format.TextStyle;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Every flight from a start date to an end date, both included, with the aircraft and crew allocated to
 * each. A flight stays remaining until it is completed.
 */
public class Schedule {

	private final List<FlightInfo> remaining = new ArrayList<>();
	private final List<FlightInfo> completed = new ArrayList<>();

	private final Map<FlightInfo, Aircraft> aircraft = new HashMap<>();
	private final Map<FlightInfo, Pilot> captains = new HashMap<>();
	private final Map<FlightInfo, Pilot> firstOfficers = new HashMap<>();
	private final Map<FlightInfo, List<CabinCrew>> cabinCrew = new HashMap<>();

	public Schedule(IRouteDAO routes, LocalDate startDate, LocalDate endDate) {
		List<Route> allRoutes = routes.getAllRoutes();
		for (LocalDate date = startDate; !date.isAfter(endDate); date = date.plusDays(1)) {
			String day = date.getDayOfWeek().getDisplayName(TextStyle.SHORT, Locale.ENGLISH);
			for (Route route : allRoutes) {
				if (route.getDayOfWeek().equals(day)) {
					remaining.add(new FlightInfo(route, date));
				}
			}
		}
	}

	public void allocateAircraftTo(Aircraft a, FlightInfo flight) {
		aircraft.put(flight, a);
	}

	public void allocateCaptainTo(Pilot captain, FlightInfo flight) {
		captains.put(flight, captain);
	}

	public void allocateFirstOfficerTo(Pilot firstOfficer, FlightInfo flight) {
		firstOfficers.put(flight, firstOfficer);
	}

	public void allocateCabinCrewTo(CabinCrew crew, FlightInfo flight) {
		cabinCrew.computeIfAbsent(flight, f -> new ArrayList<>()).add(crew);
	}

	/**
	 * Moves the flight from the remaining allocations to the completed ones
	 */
	public void completeFlight(FlightInfo flight) {
		if (remaining.remove(flight)) {
			completed.add(flight);
		}
	}

	public List<FlightInfo> getRemainingAllocations() {
		return remaining;
	}

	public List<FlightInfo> getCompletedAllocations() {
		return completed;
	}

	/**
	 * Whether no flight remains to be allocated
	 */
	public boolean isCompleted() {
		return remaining.isEmpty();
	}

	public Aircraft getAircraftFor(FlightInfo flight) {
		return aircraft.get(flight);
	}

	public Pilot getCaptainOf(FlightInfo flight) {
		return captains.get(flight);
	}

	public Pilot getFirstOfficerOf(FlightInfo flight) {
		return firstOfficers.get(flight);
	}

	public List<CabinCrew> getCabinCrewOf(FlightInfo flight) {
		return cabinCrew.get(flight);
	}
}
