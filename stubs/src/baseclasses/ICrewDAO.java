/*
 * Stand-in for the assignment framework's ICrewDAO, written for this tool's checks.
 */
package baseclasses;

import java.nio.file.Path;
import java.util.List;

public interface ICrewDAO {

	/**
	 * Loads the pilots and cabin crew in the given JSON file, adding them to any loaded before
	 */
	void loadCrewData(Path p) throws DataLoadingException;

	/**
	 * @return the pilots, then the cabin crew
	 */
	List<Crew> getAllCrew();

	List<Pilot> getAllPilots();

	List<CabinCrew> getAllCabinCrew();

	int getNumberOfPilots();

	int getNumberOfCabinCrew();

	List<Pilot> findPilotsByHomeBase(String airportCode);

	List<Pilot> findPilotsByTypeRating(String typeCode);

	List<Pilot> findPilotsByHomeBaseAndTypeRating(String typeCode, String airportCode);

	List<CabinCrew> findCabinCrewByHomeBase(String airportCode);

	List<CabinCrew> findCabinCrewByTypeRating(String typeCode);

	List<CabinCrew> findCabinCrewByHomeBaseAndTypeRating(String typeCode, String airportCode);

	/**
	 * Forgets all the crew loaded so far
	 */
	void reset();
}
