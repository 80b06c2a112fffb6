/*
 * Stand-in for a student's solution: the AircraftDAO that this tool checks.
 */
package solution;

import baseclasses.Aircraft;
import baseclasses.DataLoadingException;
import baseclasses.IAircraftDAO;

import java.io.BufferedReader;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

/**
 * Reads aircraft from a CSV file: a header line, then
 * TailCode,TypeCode,Manufacturer,Model,Seats,CabinCrewRequired,StartingPosition
 */
public class AircraftDAO implements IAircraftDAO {

	private final List<Aircraft> aircraft = new ArrayList<>();

	@Override
	public void loadAircraftData(Path p) throws DataLoadingException {
		List<Aircraft> loaded = new ArrayList<>();
		try (BufferedReader reader = Files.newBufferedReader(p)) {
			reader.readLine();
			String line;
			while ((line = reader.readLine()) != null) {
				String[] fields = line.split(",");
				loaded.add(new Aircraft(fields[0], fields[1], Aircraft.Manufacturer.valueOf(fields[2].toUpperCase()),
						fields[3], Integer.parseInt(fields[4]), Integer.parseInt(fields[5]), fields[6]));
			}
		} catch (IOException | IllegalArgumentException | IndexOutOfBoundsException e) {
			throw new DataLoadingException(e);
		}
		aircraft.addAll(loaded);
	}

	@Override
	public List<Aircraft> getAllAircraft() {
		return new ArrayList<>(aircraft);
	}

	@Override
	public int getNumberOfAircraft() {
		return aircraft.size();
	}

	@Override
	public Aircraft findAircraftByTailCode(String tailCode) {
		return aircraft.stream().filter(a -> a.getTailCode().equals(tailCode)).findFirst().orElse(null);
	}

	@Override
	public List<Aircraft> findAircraftByType(String typeCode) {
		return aircraft.stream().filter(a -> a.getTypeCode().equals(typeCode)).collect(Collectors.toList());
	}

	@Override
	public List<Aircraft> findAircraftBySeats(int seats) {
		return aircraft.stream().filter(a -> a.getSeats() >= seats).collect(Collectors.toList());
	}

	@Override
	public List<Aircraft> findAircraftByStartingPosition(String startingPosition) {
		return aircraft.stream().filter(a -> a.getStartingPosition().equals(startingPosition)).collect(Collectors.toList());
	}

	@Override
	public void reset() {
		aircraft.clear();
	}
}
