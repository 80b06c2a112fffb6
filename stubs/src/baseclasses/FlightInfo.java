/*
 * Stand-in for the assignment framework's FlightInfo, written for this tool's checks.
 */
package baseclasses;

import java.time.LocalDate;

/**
 * One flight of a route on one date.
 */
public class FlightInfo {

	private final Route flight;
	private final LocalDate departureDate;

	public FlightInfo(Route flight, LocalDate departureDate) {
		this.flight = flight;
		this.departureDate = departureDate;
	}

	public Route getFlight() {
		return flight;
	}

	public LocalDate getDepartureDate() {
		return departureDate;
	}
}
