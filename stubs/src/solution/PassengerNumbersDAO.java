/*
 * Stand-in for a student's solution: the PassengerNumbersDAO that this tool checks.
 */
package solution;

import baseclasses.DataLoadingException;
import baseclasses.IPassengerNumbersDAO;

import java.nio.file.Files;
import java.nio.file.NoSuchFileException;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.time.DateTimeException;
import java.time.LocalDate;
import java.util.HashMap;
import java.util.Map;

/**
 * Reads passenger number predictions from the PassengerNumbers table of an SQLite file
 */
public class PassengerNumbersDAO implements IPassengerNumbersDAO {

	/**
	 * Predictions by date, then by flight number
	 */
	private final Map<LocalDate, Map<Integer, Integer>> predictions = new HashMap<>();

	@Override
	public void loadPassengerNumbersData(Path p) throws DataLoadingException {
		// SQLite would make an empty database where there is no file
		if (!Files.exists(p)) {
			throw new DataLoadingException(new NoSuchFileException(p.toString()));
		}
		Map<LocalDate, Map<Integer, Integer>> loaded = new HashMap<>();
		try (Connection c = DriverManager.getConnection("jdbc:sqlite:" + p);
				Statement s = c.createStatement();
				ResultSet rs = s.executeQuery("SELECT Date, FlightNumber, LoadEstimate FROM PassengerNumbers")) {
			while (rs.next()) {
				loaded.computeIfAbsent(LocalDate.parse(rs.getString("Date")), d -> new HashMap<>())
						.put(rs.getInt("FlightNumber"), rs.getInt("LoadEstimate"));
			}
		} catch (SQLException | DateTimeException e) {
			throw new DataLoadingException(e);
		}
		loaded.forEach((date, flights) -> predictions.computeIfAbsent(date, d -> new HashMap<>()).putAll(flights));
	}

	@Override
	public int getNumberOfEntries() {
		return predictions.values().stream().mapToInt(Map::size).sum();
	}

	@Override
	public int getPassengerNumbersFor(int flightNumber, LocalDate date) {
		return predictions.getOrDefault(date, Map.of()).getOrDefault(flightNumber, -1);
	}

	@Override
	public void reset() {
		predictions.clear();
	}
}
