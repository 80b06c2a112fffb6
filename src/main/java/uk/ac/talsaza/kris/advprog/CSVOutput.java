package uk.ac.talsaza.kris.advprog;

import java.io.BufferedWriter;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardOpenOption;
import java.util.ArrayList;
import java.util.List;

/**
 * This class gives us functionality to write feedback data to a CSV file. The feedback for each section
 * (counts of passes and fails) and the competition score are written as one comma separated record per
 * student, so that the data can be opened in a spreadsheet application.
 */
public class CSVOutput {

  /**
   * Shared by initialise and finalise; it stays null if initialise was never called, so finalise
   * only works after a successful initialise.
   */
  private static BufferedWriter writer;

  /**
   * Information about feedback data in a particular section of the application (pass/fail counts)
   */
  private static class SectionData {
    public String section = "";
    public int passes = 0;
    public int minorFails = 0;
    public int significantFails = 0;
    public int majorFails = 0;
    public int criticalFails = 0;
  }

  /**
   * A List of "sections", where each section is a collection of feedback data
   */
  private static List<SectionData> sectionData = new ArrayList<SectionData>();

  /**
   * A user supplied name for the student the data is relevant to, used to identify data belonging to each
   * individual student in a final results view in the spreadsheet
   */
  private static String studentName;

  /** The competition score */
  private static long competitionScore = -1;

  /**
   * Opens the CSV file we are writing to for writing.
   *
   * @param studentName : student name
   * @param csvPath : path to csv file
   */
  public static void initialise(String studentName, Path csvPath) {
    try {
      // the student name is saved and outputted as part of the final CSV write process.
      CSVOutput.studentName = studentName;

      /*
       * If it doesn't already exist it needs to be created...
       */
      boolean doHeaders = false;
      // The header is written only when this run creates the file, so later runs append data rows
      // under one header.
      if (!Files.exists(csvPath)) {
        doHeaders = true;
        Files.createFile(csvPath);
      }

      /*
       * This takes the filename supplied by the user, and creates a BufferedWriter ready for writing.
       *
       * The outputted text gets appended to the end of the file
       */
      CSVOutput.writer = Files.newBufferedWriter(csvPath, StandardOpenOption.APPEND);

      /*
       * If it's a new file, we need to create a new header record in the CSV file
       */
      if (doHeaders) {
        writer.write("Student,");
        /*
         * A fixed number of sections is written, each with its name and the five counts,
         * comma separated
         */
        for (int i = 0; i < 5; i++) {
          // The header always has five section groups, but finalise writes one group per recorded
          // section, so rows line up with the header only when exactly five sections were added.
          writer.write("Section,");
          writer.write("Tests Passed,");
          writer.write("Minor Fails,");
          writer.write("Significant Fails,");
          writer.write("Major Fails,");
          writer.write("CriticalFails,");
        }
        writer.write("Competition Score");
        writer.newLine();
      }
    } catch (IOException ioe) {
      System.err.println("Error opening CSV file for writing: " + ioe);
      // A CSV file that cannot be opened ends the whole process before any testing is done.
      System.exit(1);
    }
  }

  /**
   * Adds the given data for a particular section to the set of data to be added to the CSV at the end
   *
   * @param section : section name
   * @param passes :number of passes
   * @param minorFails : number of minor fails
   * @param significantFails : number of significant fails
   * @param majorFails : number of major fails
   * @param criticalFails : number of critical fails
   */
  public static void outputSectionData(String section, int passes,
      int minorFails, int significantFails, int majorFails, int criticalFails) {

    SectionData s = new SectionData();
    s.section = section;
    s.passes = passes;
    s.minorFails = minorFails;
    s.significantFails = significantFails;
    s.majorFails = majorFails;
    s.criticalFails = criticalFails;
    // Sections are kept in the order they are added, and that order sets their column position in
    // the record.
    sectionData.add(s);
  }

  /**
   * Records the competition score to be added to the CSV at the end
   *
   * @param score : the competition score for the student
   */
  public static void outputCompetitionScore(long score) {
    // A later call replaces the earlier score; if none is recorded the field stays -1 and -1 is
    // written.
    competitionScore = score;
  }

  /**
   * Actually does the real work of writing the data gathered so far to the CSV. Since we want the write to
   * only happen right at the end of processing, the main data outputting functions don't write data, but add
   * it to the "sectionData" list. That list is later used by this function to provide a record for the
   * current student.
   */
  public static void finalise() {
    // Every field ends with a comma except the score, so each record has 1 + 6 × sections + 1
    // fields.
    try {
      /*
       * First the student name is written
       */
      writer.write(studentName + ",");

      /*
       * Then the data for each section
       */
      for (SectionData s : sectionData) {
        // Values are written raw with no quoting, so a comma in a section or student name shifts
        // the columns that follow.
        writer.write(s.section + ",");
        writer.write(s.passes + ",");
        writer.write(s.minorFails + ",");
        writer.write(s.significantFails + ",");
        writer.write(s.majorFails + ",");
        writer.write(s.criticalFails + ",");
      }

      /*
       * Then the competition score is written
       */
      writer.write(Long.toString(competitionScore));

      /*
       * And finally we terminate the current record and close the file
       */
      writer.newLine();
      // After close the writer cannot be used again, so this method can only run once per
      // initialise.
      writer.close();
    } catch (IOException ioe) {
      System.err.println("Error closing CSV file: " + ioe);
    }
  }
}
