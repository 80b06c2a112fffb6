/*
 * Stand-in for the assignment framework's QualityScoreCalculator, written for this tool's checks.
 */
package baseclasses;

/**
 * Scores a completed schedule by its penalties: the lower, the better.
 */
public class QualityScoreCalculator {

	/**
	 * Penalty for each predicted passenger beyond an aircraft's seats
	 */
	public static final long OVERBOOKED_PASSENGER_WEIGHT = 50;

	/**
	 * Penalty for each seat a flight is predicted to leave empty
	 */
	public static final long EMPTY_SEAT_WEIGHT = 1;

	private final IPassengerNumbersDAO passengers;
	private final Schedule schedule;

	public QualityScoreCalculator(IAircraftDAO aircraft, ICrewDAO crew, IPassengerNumbersDAO passengers,
			Schedule schedule) {
		this.passengers = passengers;
		this.schedule = schedule;
	}

	/**
	 * @return the total penalty of the schedule, or -1 where it is not completed
	 */
	public long calculateQualityScore() {
		return score(countPenalties());
	}

	/**
	 * One line for each part of the score and one for the total
	 */
	public String[] describeQualityScore() {
		long[] counts = countPenalties();
		return new String[] {
			"Overbooked passengers: " + counts[0] + " x " + OVERBOOKED_PASSENGER_WEIGHT + " = " + counts[0] * OVERBOOKED_PASSENGER_WEIGHT,
			"Empty seats: " + counts[1] + " x " + EMPTY_SEAT_WEIGHT + " = " + counts[1] * EMPTY_SEAT_WEIGHT,
			"Total: " + score(counts)
		};
	}

	private long score(long[] counts) {
		if (!schedule.isCompleted()) {
			return -1;
		}
		return counts[0] * OVERBOOKED_PASSENGER_WEIGHT + counts[1] * EMPTY_SEAT_WEIGHT;
	}

	/**
	 * @return the passengers beyond the seats, and the seats left empty, over every completed flight that
	 * has a prediction
	 */
	private long[] countPenalties() {
		long[] counts = new long[2];
		for (FlightInfo flight : schedule.getCompletedAllocations()) {
			int predicted = passengers.getPassengerNumbersFor(flight.getFlight().getFlightNumber(), flight.getDepartureDate());
			if (predicted == -1) {
				continue;
			}
			int seats = schedule.getAircraftFor(flight).getSeats();
			counts[0] += Math.max(0, predicted - seats);
			counts[1] += Math.max(0, seats - predicted);
		}
		return counts;
	}
}
