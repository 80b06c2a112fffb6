/*
 * Collects a feedback report's content in static lists and maps while tests run, then lays it out
 * as a PDF with iText in one pass. intialise must run first to open the output file and load
 * fonts; the output methods only buffer text and counts; finalise writes the header, results
 * table, test log and competition log in that order and closes the document. All state is static
 * and shared, so reset clears the buffered data between reports, while the writer and document are
 * replaced only by another intialise call.
 */
package uk.ac.talsaza.kris.advprog;

import com.itextpdf.kernel.colors.ColorConstants;
import com.itextpdf.kernel.font.PdfFont;
import com.itextpdf.kernel.font.PdfFontFactory;
import com.itextpdf.kernel.pdf.PdfDocument;
import com.itextpdf.kernel.pdf.PdfWriter;
import com.itextpdf.layout.Document;
import com.itextpdf.layout.borders.SolidBorder;
import com.itextpdf.layout.element.Cell;
import com.itextpdf.layout.element.Paragraph;
import com.itextpdf.layout.element.Table;
import com.itextpdf.layout.property.HorizontalAlignment;
import com.itextpdf.layout.property.TextAlignment;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PDFOutput {
	// PDF-related Stuff
	static PdfWriter writer;
	static PdfDocument pdocument;
	static Document document;
	
	// Document Data
	static List<String> logContents = new ArrayList<>();
	static List<String> competitionContents = new ArrayList<>();
	/**
	 * Section names in the order they were first reported; this sets the table's row order, while
	 * the two maps hold each section's latest counts.
	 */
	static List<String> sections = new ArrayList<String>();
	static Map<String, Integer> passes = new HashMap<String, Integer>();
	static Map<String, Integer> fails = new HashMap<String, Integer>();
	/**
	 * -1 marks that no score was given; writeResultsTable adds the score row only when this holds
	 * another value.
	 */
	static long competitionScore = -1;
	
	// Fonts
	static PdfFont ralewayBold;
	static PdfFont ralewaySemibold;
	static PdfFont cmuTypeWriter;
	
	
	/**
	 * Opens the PDF at p and loads three TrueType fonts from ./data, relative to the working
	 * directory, embedded with the Cp1252 encoding. Any IOException, such as a missing font file,
	 * prints a message and ends the process with status 1, so later methods can assume these
	 * fields are set.
	 */
	public static void intialise(Path p) {
		// Open up PDF Stuff
		try {
			writer = new PdfWriter(Files.newOutputStream(p));
			pdocument = new PdfDocument(writer);
			document = new Document(pdocument);
			
			// Load Fonts
			ralewayBold = PdfFontFactory.createFont("./data/Raleway-Bold.ttf", "Cp1252", true);
			ralewaySemibold = PdfFontFactory.createFont("./data/Raleway-SemiBold.ttf", "Cp1252", true);
			cmuTypeWriter = PdfFontFactory.createFont("./data/cmuntt.ttf", "Cp1252", true);
			
		} catch (IOException e) {
			System.err.println("Error Opening PDF file for writing... " + e);
			System.exit(1);
		}
	}
	
	public static void outputLog(String s) {
		logContents.add(s);
	}
	
	public static void outputCompetition(String s) {
		competitionContents.add(s);
	}
	
	/**
	 * Calling again with the same section keeps its first position but replaces both counts, e.g.
	 * (Crew, 3, 1) then (Crew, 5, 0) leaves one Crew row showing 0 failed and 5 passed.
	 */
	public static void outputResults(String section, int testsPassed, int testsFailed) {
		if (!sections.contains(section)) {
			sections.add(section);
		}
		
		passes.put(section, testsPassed);
		fails.put(section, testsFailed);
	}
	
	public static void outputCompetitionScore(long score) {
		competitionScore = score;
	}
	
	/**
	 * Must follow intialise and runs once per file, since closing the document ends all writing to
	 * it. The results table is skipped when no section was reported, but the log and competition
	 * headings are written even when their lists are empty.
	 */
	public static void finalise() {
		// Write Header
		writeHeader();
		
		// Print Results Table
		if (!sections.isEmpty()) { writeResultsTable(); }
		
		// Print Log
		writeLog();
		
		// Print Compeition Results
		writeCompetitionResults();
		
		// Close file
		document.close();
	}
	
	/**
	 * Clears only the buffered content; the writer, document and fonts are left as they are.
	 */
	public static void reset() {
		logContents = new ArrayList<>();
		competitionContents = new ArrayList<>();
		sections = new ArrayList<>();
		passes = new HashMap<String, Integer>();
		fails = new HashMap<String, Integer>();
		competitionScore = -1;
	}
	
	private static void writeHeader() {
		// Heading
		Paragraph header = new Paragraph("Advanced Programming Feedback");
		Paragraph subhead = new Paragraph("Assignment 1: Airline Scheduling System");
		
		header.setFont(ralewayBold);
		subhead.setFont(ralewaySemibold);
		
		header.setFontSize(30);
		subhead.setFontSize(12);
		
		header.setTextAlignment(TextAlignment.CENTER);
		subhead.setTextAlignment(TextAlignment.RIGHT);
		
		header.setBorder(new SolidBorder(ColorConstants.BLACK, 4));
		
		document.add(header);
		document.add(subhead);
	}
	
	/**
	 * Three columns of 120, 80 and 80 points; every row must supply exactly three cells, in
	 * Section, Failed, Passed order to match the headers.
	 */
	private static void writeResultsTable() {
		// SubHead
		writeHeading("Results");
		
		// Table
		float[] columnWidths = {120f, 80f, 80f};
		Table table = new Table(columnWidths);
		
		table.setHorizontalAlignment(HorizontalAlignment.CENTER);
		table.setBorder(new SolidBorder(ColorConstants.BLACK, 2f));
		table.setMarginTop(25);
		
		// Headers
		String[] headers = {"Section", "Tests Failed", "Tests Passed"};
		
		for (String h : headers) {
			Cell c = new Cell();
			c.setBold();
			
			Paragraph p = new Paragraph(h);
			c.add(p);
			
			table.addHeaderCell(c);
		}
		
		// Table Data
		for (String s : sections) {
			// Section
			table.addCell(s);
			
			// Fails
			if (fails.containsKey(s)) {
				// A non-zero failure count gets its own cell so it can be coloured red; zero and
				// missing counts are added as a plain "0".
				if (fails.get(s) > 0) {
					Cell c = new Cell();
					c.add(new Paragraph(fails.get(s) + ""));
					c.setFontColor(ColorConstants.RED);
					table.addCell(c);
				} else {
					table.addCell("0");
				}
			} else {
				table.addCell("0");
			}
			
			// Passes
			if (passes.containsKey(s)) {
				table.addCell(passes.get(s) + "");
			} else {
				table.addCell("0");
			}
		}
		
		// Competition Score
		if (competitionScore != -1) {
			// Spans two columns so the label plus the value cell fill one three-column row.
			Cell competitionScoreTextCell = new Cell(1, 2);
			competitionScoreTextCell.setBold();
			Paragraph p = new Paragraph("Schedule Competition Score:"); 
			competitionScoreTextCell.add(p);
			table.addCell(competitionScoreTextCell);
			// Uses the default locale's grouping, e.g. 1234567 becomes 1,234,567 in an English
			// locale.
			NumberFormat nf = NumberFormat.getInstance();
			table.addCell(nf.format(competitionScore));
 		}
		
		// Add the Table to Document
		document.add(table);
	}
	
	/**
	 * Each buffered line becomes its own 9 pt paragraph in the cmuTypeWriter font, in the order
	 * outputLog received them.
	 */
	private static void writeLog() {
		// Write Header
		writeHeading("Test Log");
		
		// Write Contents
		for (String s : logContents) {
			Paragraph p = new Paragraph(s);
			p.setFont(cmuTypeWriter);
			p.setFontSize(9);
			document.add(p);
		}
	}
	
	/**
	 * Same layout as writeLog, for the lines given to outputCompetition.
	 */
	private static void writeCompetitionResults() {
		// Write Header
		writeHeading("Scheduling Competition");
		
		// Write Contents
		for (String s : competitionContents) {
			Paragraph p = new Paragraph(s);
			p.setFont(cmuTypeWriter);
			p.setFontSize(9);
			document.add(p);
		}
	}
	
	/**
	 * Shared heading style: 14 pt semibold text with 25 pt of space above and a 2 pt rule
	 * underneath.
	 */
	private static void writeHeading(String s) {
		Paragraph header = new Paragraph(s);
		header.setFont(ralewaySemibold);
		header.setFontSize(14);
		header.setMarginTop(25);
		header.setBorderBottom(new SolidBorder(ColorConstants.BLACK, 2));
		document.add(header);
	}
}
