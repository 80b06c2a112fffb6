/*
 * Builds a throwaway project folder holding an empty .project file, the compiled solution classes
 * under bin/solution and the built jar, then starts the jar in a child JVM with that folder as its
 * working folder. Each run's combined output goes to output.txt, which the tests search for
 * messages and show when a run exits badly. The tests then inspect the CSV and PDF files the run
 * wrote.
 */
package uk.ac.talsaza.kris.advprog;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.stream.Stream;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Runs the packaged jar as a user does, inside a student's Eclipse project folder that holds the compiled
 * stand-in solution. Needs a display (xvfb-run) for the desktop call at the end of a run.
 */
class JarRunIT {

	/**
	 * JUnit gives each test method a fresh folder, so marks.csv is absent at the start of every
	 * test, and both runs of the first test share one folder.
	 */
	@TempDir
	Path project;

	@BeforeEach
	void makeProject() throws IOException {
		Files.createFile(project.resolve(".project"));
		Path bin = Files.createDirectories(project.resolve("bin/solution"));
		// Only the top level of stubs/bin/solution is copied. The cast to Iterable lets a for loop
		// walk the stream, and try-with-resources closes the directory listing.
		try (Stream<Path> classes = Files.list(Paths.get("stubs/bin/solution"))) {
			for (Path c : (Iterable<Path>) classes::iterator) {
				Files.copy(c, bin.resolve(c.getFileName()));
			}
		}
		// The jar must already be built under target, because the path is relative to the folder
		// the tests run from.
		Files.copy(Paths.get("target/advprog-tester.jar"), project.resolve("advprog-tester.jar"));
	}

	private int run(String... args) throws Exception {
		// Using the java under java.home makes the child run on the same JDK as the tests.
		List<String> command = new ArrayList<>(List.of(
				Paths.get(System.getProperty("java.home"), "bin", "java").toString(), "-jar", "advprog-tester.jar"));
		command.addAll(List.of(args));
		// Relative names such as marks.csv and report.pdf resolve inside the project folder, and
		// stderr is merged into the same output file.
		ProcessBuilder builder = new ProcessBuilder(command).directory(project.toFile()).redirectErrorStream(true)
				.redirectOutput(project.resolve("output.txt").toFile());
		builder.environment().put("XDG_DATA_DIRS", project.toString());
		builder.environment().put("XDG_DATA_HOME", project.toString());
		Process p = builder.start();
		// exitValue throws while the process is still alive, so this bound has to pass first.
		assertTrue(p.waitFor(120, TimeUnit.SECONDS), "the run did not end");
		return p.exitValue();
	}

	@Test
	void marksTheSolutionAndAppendsOneRecordARun() throws Exception {
		assertEquals(0, run("-name", "Joe", "Bloggs", "-csv", "marks.csv", "-pdf", "report.pdf"),
				Files.readString(project.resolve("output.txt")));

		// The XDG data folders point at the project, which names no PDF application, so the desktop cannot open the report
		assertTrue(Files.readString(project.resolve("output.txt")).contains("Failed to Auto-Launch the generated PDF"));
		// The run leaves these two files in the project folder; only their presence is checked,
		// not their contents.
		assertTrue(Files.exists(project.resolve("data/mini_aircraft.csv")));
		assertTrue(Files.exists(project.resolve("solution/Scheduler.class")));

		List<String> csv = Files.readAllLines(project.resolve("marks.csv"));
		assertEquals(2, csv.size());
		assertTrue(csv.get(0).startsWith("Student,Section,"));
		String[] record = csv.get(1).split(",");
		// split drops trailing empty strings, so a record that ends in blank fields would fail
		// this count of 32 as well.
		assertEquals(32, record.length);
		assertEquals("Joe Bloggs", record[0]);
		// A field that is not a number fails the test here with NumberFormatException.
		long score = Long.parseLong(record[31]);
		assertNotEquals(-1, score);

		String report = ReportText.read(project.resolve("report.pdf"));
		assertTrue(report.contains("Advanced Programming Feedback"));
		for (String section : new String[] {"Aircraft", "Crew", "Passenger Numbers", "Route", "Scheduler"}) {
			assertTrue(report.contains(section + " 0 "), section + " is missing from the results table");
		}
		assertFalse(report.contains("Result: FAIL"));
		assertFalse(report.contains("Result: CRASH"));
		// The expected text uses the default locale's grouping, so 16166 becomes "16,166" in an
		// English locale.
		assertTrue(report.contains("Schedule Competition Score: " + NumberFormat.getInstance().format(score)));

		// A third line, not a fresh header, shows the record is appended. "Aircraft" right after
		// the name shows it is the first section field.
		assertEquals(0, run("-name", "Jane", "-csv", "marks.csv", "-pdf", "report.pdf"));
		csv = Files.readAllLines(project.resolve("marks.csv"));
		assertEquals(3, csv.size());
		assertTrue(csv.get(2).startsWith("Jane,Aircraft,"));
	}

	@Test
	void anUnknownFlagEndsTheRunBeforeAnyFileIsMade() throws Exception {
		// Neither file exists afterwards, so the flag is rejected before the CSV or PDF is
		// created.
		assertEquals(1, run("-name", "Joe", "-csv", "marks.csv", "-pdf", "report.pdf", "-colour", "red"));
		assertFalse(Files.exists(project.resolve("report.pdf")));
		assertFalse(Files.exists(project.resolve("marks.csv")));
	}
}
