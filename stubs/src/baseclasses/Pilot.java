/*
 * Stand-in for the assignment framework's Pilot, written for this tool's checks.
 */
package baseclasses;

import java.util.List;

public class Pilot extends Crew {

	public enum Rank { CAPTAIN, FIRST_OFFICER }

	private final Rank rank;

	public Pilot(String forename, String surname, String homeBase, List<String> typeRatings, Rank rank) {
		super(forename, surname, homeBase, typeRatings);
		this.rank = rank;
	}

	public Rank getRank() {
		return rank;
	}
}
