/*
 * Stand-in for the assignment framework's IPassengerNumbersDAO, written for this tool's checks.
 */
package baseclasses;

import java.nio.file.Path;
import java.time.LocalDate;

public interface IPassengerNumbersDAO {

	/**
	 * Loads the passenger number predictions in the given SQLite file, adding them to any loaded before
	 */
	void loadPassengerNumbersData(Path p) throws DataLoadingException;

	int getNumberOfEntries();

	/**
	 * @return the predicted number of passengers on this flight on this date, or -1 where there is none
	 */
	int getPassengerNumbersFor(int flightNumber, LocalDate date);

	/**
	 * Forgets all the predictions loaded so far
	 */
	void reset();
}
