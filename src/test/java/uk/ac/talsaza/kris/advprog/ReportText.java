/*
 * Joins the extracted text of every page of a PDF using iText, counting pages from 1 and ending
 * each page with a line break. Try-with-resources closes the document.
 */
package uk.ac.talsaza.kris.advprog;

import com.itextpdf.kernel.pdf.PdfDocument;
import com.itextpdf.kernel.pdf.PdfReader;
import com.itextpdf.kernel.pdf.canvas.parser.PdfTextExtractor;

import java.io.IOException;
import java.nio.file.Path;

/**
 * Reads back the text of a generated PDF report, for the tests.
 */
class ReportText {

	static String read(Path pdf) throws IOException {
		StringBuilder text = new StringBuilder();
		try (PdfDocument document = new PdfDocument(new PdfReader(pdf.toString()))) {
			for (int i = 1; i <= document.getNumberOfPages(); i++) {
				text.append(PdfTextExtractor.getTextFromPage(document.getPage(i))).append('\n');
			}
		}
		return text.toString();
	}
}
