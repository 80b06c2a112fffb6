package uk.ac.talsaza.kris.advprog;

import baseclasses.IAircraftDAO;
import baseclasses.ICrewDAO;
import baseclasses.IPassengerNumbersDAO;
import baseclasses.IRouteDAO;
import baseclasses.IScheduler;
import baseclasses.QualityScoreCalculator;
import baseclasses.Schedule;
import baseclasses.SchedulerRunner;

import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.NumberFormat;
import java.time.LocalDate;

import solution.AircraftDAO;
import solution.CrewDAO;
import solution.PassengerNumbersDAO;
import solution.RouteDAO;
import solution.Scheduler;

/**
 * This is what runs the competition. This sets up objects we are going to use and then calls the students
 * scheduler to generate a schedule, and then prints out the quality score for that schedule.
 */
public class CompetitionRunner {

  /**
   * The function which does the work to run the "competition": it loads the data, runs the scheduler once
   * and reports the quality score of the resulting schedule.
   */
  public void runCompetition() {

    /*
     * Declare the DAO objects to be used to provide data to the students scheduler.
     * This initialises an object of the classes which will ultimately be used, but does not actually load the data yet
     */
    PDFOutput.outputCompetition("Initialising DAOs...");
    // The DAOs are passed to both the SchedulerRunner and the QualityScoreCalculator, so the score
    // is based on the same loaded data the scheduler saw.
    IAircraftDAO aircraft = new AircraftDAO();
    ICrewDAO crew = new CrewDAO();
    IRouteDAO routes = new RouteDAO();
    IPassengerNumbersDAO passengers = new PassengerNumbersDAO();

    /*
     * Create the student scheduler object
     */
    LocalDate from = LocalDate.parse("2020-07-01");
    // These fixed dates set the scheduling period given to the scheduler, the first of July to the
    // end of August.
    LocalDate to = LocalDate.parse("2020-08-31");
    PDFOutput.outputCompetition("Initialising Scheduler with dates: " + from.toString() + " to " + to.toString());

    IScheduler scheduler = new Scheduler();

    // The runner is built before any data is loaded; it only reads the DAOs when run() is called.
    SchedulerRunner runner = new SchedulerRunner(aircraft, crew,
        routes, passengers, from, to, scheduler);

    Schedule completedSchedule;

    /*
     * Load the competition data using the student DAOs
     */
    try {
      Path aircraftFile = Paths.get("./data/aircraft.csv");
      Path crewFile = Paths.get("./data/crew.json");
      Path routesFile = Paths.get("./data/routes.xml");
      Path passengerNumbersFile = Paths.get("./data/passengernumbers.db");

      aircraft.loadAircraftData(aircraftFile);
      crew.loadCrewData(crewFile);
      routes.loadRouteData(routesFile);
      passengers.loadPassengerNumbersData(passengerNumbersFile);
    } catch (Throwable th) {
      PDFOutput.outputCompetition("There was an error loading the competition data: " + th);
      PDFOutput.outputCompetition("Stack Trace:");
      StackTraceElement[] stack = th.getStackTrace();
      for (int i = 0; i < stack.length; i++) {
        PDFOutput.outputCompetition(stack[i].getMethodName() + "(" + stack[i].getFileName() + ":"
            + stack[i].getLineNumber() + ")");
      }

      PDFOutput.outputCompetition("Because of this error, no entry to the competition was made");
      // Returning here skips the final "Competition Run Complete" message.
      return;
    }

    /*
     * Generate the schedule using the student scheduler
     */
    try {
      PDFOutput.outputCompetition("Running Scheduler...");
      long start = System.currentTimeMillis();
      // A null result means no schedule was returned in time, and this is handled after the try
      // block.
      completedSchedule = runner.run();
      long end = System.currentTimeMillis();
      PDFOutput.outputCompetition("Finished Running Scheduler (took " + (end - start) + "ms)");
    } catch (Throwable th) {
      PDFOutput.outputCompetition("There was an error running the scheduler: " + th);
      PDFOutput.outputCompetition("Because of this error, no entry to the competition was made");
      return;
    }

    /*
     * If no schedule was returned within the time limit, no entry is made.
     *
     * Otherwise the QualityScoreCalculator works out a score for the schedule; a score of -1 means the
     * schedule was invalid.
     */
    if (completedSchedule == null) {
      PDFOutput.outputCompetition("No schedule was returned within the maximum allowed time, " +
          "so no entry to the competition was made");
    } else {
      QualityScoreCalculator calc = new QualityScoreCalculator(aircraft, crew, passengers, completedSchedule);
      // -1 is the invalid-schedule marker, so it is checked before the score is reported or
      // recorded.
      long score = calc.calculateQualityScore();

      if (score != -1) {
        NumberFormat nf = NumberFormat.getInstance();
        PDFOutput.outputCompetition("Quality score of generated schedule: " + nf.format(score));
        // Only a valid score is recorded; an invalid or missing schedule leaves the recorded score
        // unset.
        PDFOutput.outputCompetitionScore(score);
        CSVOutput.outputCompetitionScore(score);
        PDFOutput.outputCompetition("");
        PDFOutput.outputCompetition("Quality Score Breakdown:");
        String[] explanation = calc.describeQualityScore();
        for (int i = 0; i < explanation.length; i++) {
          PDFOutput.outputCompetition(explanation[i]);
        }
        PDFOutput.outputCompetition("");
      } else {
        PDFOutput.outputCompetition("The generated schedule was invalid, and a quality score of -1 was returned, " +
            "so no entry to the competition was made");
      }
    }

    PDFOutput.outputCompetition("Competition Run Complete");

  }

}
