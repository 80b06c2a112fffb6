/*
 * Stand-in for the assignment framework's Crew, written for this tool's checks.
 */
package baseclasses;

import java.util.List;

/**
 * A member of staff who flies: the base of Pilot and CabinCrew.
 */
public abstract class Crew {

	private final String forename;
	private final String surname;
	private final String homeBase;
	private final List<String> typeRatings;

	protected Crew(String forename, String surname, String homeBase, List<String> typeRatings) {
		this.forename = forename;
		this.surname = surname;
		this.homeBase = homeBase;
		this.typeRatings = typeRatings;
	}

	public String getForename() {
		return forename;
	}

	public String getSurname() {
		return surname;
	}

	public String getHomeBase() {
		return homeBase;
	}

	/**
	 * Whether this crew member holds a rating for the given aircraft type code
	 */
	public boolean isQualifiedFor(String typeCode) {
		return typeRatings.contains(typeCode);
	}
}
