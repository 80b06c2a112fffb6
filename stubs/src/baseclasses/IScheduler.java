/*
 * Stand-in for the assignment framework's IScheduler, written for this tool's checks.
 */
package baseclasses;

import java.time.LocalDate;

public interface IScheduler {

	/**
	 * Allocates aircraft and crew to every flight from startDate to endDate, both included
	 */
	Schedule generateSchedule(IAircraftDAO aircraft, ICrewDAO crew, IRouteDAO routes, IPassengerNumbersDAO passengers,
			LocalDate startDate, LocalDate endDate);
}
