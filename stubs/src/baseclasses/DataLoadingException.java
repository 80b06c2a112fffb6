/*
 * Stand-in for the assignment framework's DataLoadingException, written for this tool's checks.
 */
package baseclasses;

/**
 * Raised by a DAO when its data file cannot be read or holds data it cannot understand.
 */
public class DataLoadingException extends Exception {

	private static final long serialVersionUID = 1L;

	public DataLoadingException(Throwable cause) {
		super(cause);
	}
}
