/*
 * Stand-in for a student's solution: the CrewDAO that this tool checks.
 */
package solution;

import baseclasses.CabinCrew;
import baseclasses.Crew;
import baseclasses.DataLoadingException;
import baseclasses.ICrewDAO;
import baseclasses.Pilot;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads pilots and cabin crew from a JSON file with the arrays "pilots" and "cabincrew"
 */
public class CrewDAO implements ICrewDAO {

	private final List<Pilot> pilots = new ArrayList<>();
	private final List<CabinCrew> cabinCrew = new ArrayList<>();

	@Override
	public void loadCrewData(Path p) throws DataLoadingException {
		List<Pilot> loadedPilots = new ArrayList<>();
		List<CabinCrew> loadedCabinCrew = new ArrayList<>();
		try {
			JSONObject root = new JSONObject(Files.readString(p));
			JSONArray pilotArray = root.getJSONArray("pilots");
			for (int i = 0; i < pilotArray.length(); i++) {
				JSONObject o = pilotArray.getJSONObject(i);
				loadedPilots.add(new Pilot(o.getString("forename"), o.getString("surname"), o.getString("home_airport"),
						typeRatings(o), Pilot.Rank.valueOf(o.getString("rank"))));
			}
			JSONArray cabinArray = root.getJSONArray("cabincrew");
			for (int i = 0; i < cabinArray.length(); i++) {
				JSONObject o = cabinArray.getJSONObject(i);
				loadedCabinCrew.add(new CabinCrew(o.getString("forename"), o.getString("surname"),
						o.getString("home_airport"), typeRatings(o)));
			}
		} catch (IOException | JSONException | IllegalArgumentException e) {
			throw new DataLoadingException(e);
		}
		pilots.addAll(loadedPilots);
		cabinCrew.addAll(loadedCabinCrew);
	}

	private static List<String> typeRatings(JSONObject o) {
		List<String> ratings = new ArrayList<>();
		JSONArray array = o.getJSONArray("type_ratings");
		for (int i = 0; i < array.length(); i++) {
			ratings.add(array.getString(i));
		}
		return ratings;
	}

	@Override
	public List<Crew> getAllCrew() {
		List<Crew> all = new ArrayList<>(pilots);
		all.addAll(cabinCrew);
		return all;
	}

	@Override
	public List<Pilot> getAllPilots() {
		return new ArrayList<>(pilots);
	}

	@Override
	public List<CabinCrew> getAllCabinCrew() {
		return new ArrayList<>(cabinCrew);
	}

	@Override
	public int getNumberOfPilots() {
		return pilots.size();
	}

	@Override
	public int getNumberOfCabinCrew() {
		return cabinCrew.size();
	}

	@Override
	public List<Pilot> findPilotsByHomeBase(String airportCode) {
		return pilots.stream().filter(c -> c.getHomeBase().equals(airportCode)).collect(Collectors.toList());
	}

	@Override
	public List<Pilot> findPilotsByTypeRating(String typeCode) {
		return pilots.stream().filter(c -> c.isQualifiedFor(typeCode)).collect(Collectors.toList());
	}

	@Override
	public List<Pilot> findPilotsByHomeBaseAndTypeRating(String typeCode, String airportCode) {
		return pilots.stream().filter(c -> c.isQualifiedFor(typeCode) && c.getHomeBase().equals(airportCode))
				.collect(Collectors.toList());
	}

	@Override
	public List<CabinCrew> findCabinCrewByHomeBase(String airportCode) {
		return cabinCrew.stream().filter(c -> c.getHomeBase().equals(airportCode)).collect(Collectors.toList());
	}

	@Override
	public List<CabinCrew> findCabinCrewByTypeRating(String typeCode) {
		return cabinCrew.stream().filter(c -> c.isQualifiedFor(typeCode)).collect(Collectors.toList());
	}

	@Override
	public List<CabinCrew> findCabinCrewByHomeBaseAndTypeRating(String typeCode, String airportCode) {
		return cabinCrew.stream().filter(c -> c.isQualifiedFor(typeCode) && c.getHomeBase().equals(airportCode))
				.collect(Collectors.toList());
	}

	@Override
	public void reset() {
		pilots.clear();
		cabinCrew.clear();
	}
}
