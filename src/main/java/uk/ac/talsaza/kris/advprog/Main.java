package uk.ac.talsaza.kris.advprog;

import java.awt.Desktop;
import java.io.IOException;
import java.nio.file.Paths;

/**
 * This is the main controlling class for the application. This does any pre-processing in the application startup,
 * then asks the Tester class to run the tests on the solution, and then asks the CompetitionRunner class to run the
 * scheduling competition if the solution is eligible.
 */
public class Main {

	/**
	 * The name of the PDF file to write. The filename can be configured with the "-pdf FILENAME" command line flag
	 */
	public static String PDF_FILENAME = "feedback.pdf";

	/**
	 * Whether to write a CSV file, and the name of that file. CSV output is off by default. It can be switched on
	 * with the "-csv FILENAME" command line flag, and the filename provided by that same flag will be used for the
	 * CSV output
	 */
	public static boolean DO_CSV = false;
	public static String CSV_FILENAME = "default.csv";

	/**
	 * A name identifying the student in the generated output. The student name can be set with the
	 * "-name STUDENTNAME" command line flag.
	 */
	public static String STUDENT_NAME = "Joe Bloggs";

/**
	 * The "main" function, which is called by code that launches the project, either from the command line or the IDE.
	 * It sets up anything needed by the application (including application data), sets up the PDF and CSV output
	 * provided in the PDFOutput and CSVOutput classes, calls the tester class to run some tests, and then
	 * calls the CompetitionRunner class to run the schedule generation competition.
	 */
	public static void main(String[] args) {

		/*
		 * Check for any command line options
		 */
		handleCommandLineParams(args);

		/*
		 * If we are running from a ".jar" file, extract the data packaged inside it
		 */
		if (Util.isRunningFromJar()) {
			// The extraction comes before anything reads the ./data or ./solution paths used
			// later.
			Util.extractJarData();
		}

		/*
		 * Create the PDF output file first, so that errors in writing to the drive are caught before any
		 * testing work is done.
		 */
		PDFOutput.intialise(Paths.get(PDF_FILENAME));

		/*
		 * And the CSV output file
		 */
		if (DO_CSV) {
			// The CSV file is opened before the tests run, so a file error ends the process early.
			CSVOutput.initialise(STUDENT_NAME, Paths.get(CSV_FILENAME));
		}

		/*
		 * If we are running from the project folder, make sure we take the solution classes
		 * from a known location
		 */
		if (Util.isRunningFromEclipseProjectFolder()) {
			Util.copySolutionToTempDir();
		}

		/*
		 * This loads the unit tests
		 */
		TestCollector.getInstance().loadTests();

		/*
		 * Create a Tester object for the solution folder and tell it to run the tests
		 */
		Tester tester = new Tester(Paths.get("./solution"));
		// Test results and competition eligibility both come from this one run.
		tester.performTests();

		PDFOutput.outputLog("Done Testing");
		PDFOutput.outputLog("");

		/*
		 * Check if the solution is eligible for the scheduling competition
		 */
		if (tester.getCompetitionEligibility()) {
			PDFOutput.outputCompetition("This solution is eligible for the scheduling competition.");
			CompetitionRunner runner = new CompetitionRunner();
			runner.runCompetition();
		} else {
			PDFOutput.outputCompetition
				("Because this solution is not eligible for the competition, no competition run was completed.");
		}

		/*
		 * Finally the PDF and CSV files are written to disk and closed
		 */
		PDFOutput.finalise();

		// The CSV record is written only after the tests and the competition have recorded their
		// data.
		if (DO_CSV) {
			CSVOutput.finalise();
		}

		/*
		 * And finally we try to auto open the PDF produced by this application
		 */
		try {
			// The PDF path is read again here, so the file opened is the one set by the -pdf flag.
			Desktop.getDesktop().open(Paths.get(PDF_FILENAME).toFile());
		} catch (IOException e) {
			System.err.println("Failed to Auto-Launch the generated PDF: " + e);
		}
	}

	/**
	 * This handles any command line flags passed to this application
	 *
	 * @param args : the list of arguments passed as arguments to this process
	 */
	private static void handleCommandLineParams(String[] args) {
		// An empty flag marks values that come before any flag; handleFlag ignores them.
		String flag = "";
		String value = "";
		for (int i = 0; i < args.length; i++) {
			if (args[i].startsWith("-")) {
				// When a new flag starts, the flag and words collected so far are handled first;
				// for example "-name Joe Bloggs -csv out.csv" gives name "Joe Bloggs" and csv
				// "out.csv".
				handleFlag(flag, value.trim());
				flag = args[i];
				value = "";
			} else {
				// Words are joined with single spaces, so a value can span several arguments, and
				// the trailing space is trimmed later.
				value += args[i] + " ";
			}
		}

		// The last flag has no flag after it, so it is handled here after the loop.
		handleFlag(flag, value.trim());
	}

	/**
	 * This actually handles a pair of command line flag and value from the command line
	 *
	 * @param flag : the flag controlling an option
	 * @param value : the value passed with the flag
	 */
	private static void handleFlag(String flag, String value) {
		if (flag.equals("")) return;

		if (flag.equalsIgnoreCase("-pdf")) {
			PDF_FILENAME = value;
		} else if (flag.equalsIgnoreCase("-csv")) {
			DO_CSV = true;
			// Setting a CSV filename also turns CSV output on; a -csv with no value leaves an
			// empty filename.
			CSV_FILENAME = value;
		} else if (flag.equalsIgnoreCase("-name")) {
			STUDENT_NAME = value;
		} else {
			System.err.println("Unknown Flag: " + flag);
			// An unknown flag ends the process before any output files are created.
			System.exit(1);
		}
	}

}
