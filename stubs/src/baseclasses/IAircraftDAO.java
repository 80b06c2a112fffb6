/*
 * Stand-in for the assignment framework's IAircraftDAO, written for this tool's checks.
 */
package baseclasses;

import java.nio.file.Path;
import java.util.List;

public interface IAircraftDAO {

	/**
	 * Loads the aircraft in the given CSV file, adding them to any loaded before
	 */
	void loadAircraftData(Path p) throws DataLoadingException;

	List<Aircraft> getAllAircraft();

	int getNumberOfAircraft();

	/**
	 * @return the aircraft with this tail code, or null
	 */
	Aircraft findAircraftByTailCode(String tailCode);

	List<Aircraft> findAircraftByType(String typeCode);

	/**
	 * @return the aircraft with at least this many seats
	 */
	List<Aircraft> findAircraftBySeats(int seats);

	List<Aircraft> findAircraftByStartingPosition(String startingPosition);

	/**
	 * Forgets all the aircraft loaded so far
	 */
	void reset();
}
