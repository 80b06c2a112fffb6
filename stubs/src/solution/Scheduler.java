/*
 * Stand-in for a student's solution: the Scheduler that this tool checks and enters in the competition.
 */
package solution;

import baseclasses.Aircraft;
import baseclasses.CabinCrew;
import baseclasses.FlightInfo;
import baseclasses.IAircraftDAO;
import baseclasses.ICrewDAO;
import baseclasses.IPassengerNumbersDAO;
import baseclasses.IRouteDAO;
import baseclasses.IScheduler;
import baseclasses.Pilot;
import baseclasses.Schedule;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Gives each flight the smallest aircraft that seats its predicted passengers, and the first rated crew.
 */
public class Scheduler implements IScheduler {

	@Override
	public Schedule generateSchedule(IAircraftDAO aircraft, ICrewDAO crew, IRouteDAO routes,
			IPassengerNumbersDAO passengers, LocalDate startDate, LocalDate endDate) {
		Schedule schedule = new Schedule(routes, startDate, endDate);
		List<Aircraft> fleet = aircraft.getAllAircraft();
		fleet.sort(Comparator.comparingInt(Aircraft::getSeats));

		for (FlightInfo flight : new ArrayList<>(schedule.getRemainingAllocations())) {
			int predicted = passengers.getPassengerNumbersFor(flight.getFlight().getFlightNumber(), flight.getDepartureDate());
			Aircraft plane = fleet.stream().filter(a -> a.getSeats() >= predicted).findFirst()
					.orElse(fleet.get(fleet.size() - 1));
			Pilot captain = findPilot(crew, plane, Pilot.Rank.CAPTAIN);
			Pilot firstOfficer = findPilot(crew, plane, Pilot.Rank.FIRST_OFFICER);
			List<CabinCrew> cabinCrew = crew.findCabinCrewByTypeRating(plane.getTypeCode());
			if (captain == null || firstOfficer == null || cabinCrew.size() < plane.getCabinCrewRequired()) {
				continue;
			}

			schedule.allocateAircraftTo(plane, flight);
			schedule.allocateCaptainTo(captain, flight);
			schedule.allocateFirstOfficerTo(firstOfficer, flight);
			for (CabinCrew c : cabinCrew.subList(0, plane.getCabinCrewRequired())) {
				schedule.allocateCabinCrewTo(c, flight);
			}
			schedule.completeFlight(flight);
		}
		return schedule;
	}

	/**
	 * The first pilot of this rank who is rated for the aircraft, or null
	 */
	private static Pilot findPilot(ICrewDAO crew, Aircraft plane, Pilot.Rank rank) {
		return crew.findPilotsByTypeRating(plane.getTypeCode()).stream().filter(p -> p.getRank() == rank).findFirst()
				.orElse(null);
	}
}
