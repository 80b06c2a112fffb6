/*
 * Stand-in for the assignment framework's CabinCrew, written for this tool's checks.
 */
package baseclasses;

import java.util.List;

public class CabinCrew extends Crew {

	public CabinCrew(String forename, String surname, String homeBase, List<String> typeRatings) {
		super(forename, surname, homeBase, typeRatings);
	}
}
