package uk.ac.talsaza.kris.advprog;

import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.nio.file.FileSystem;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public class Util {

	public static boolean isRunningFromEclipseProjectFolder() {
		// Check if .project exists in working directory
		return Files.exists(Paths.get(".project"));
	}
	
	/**
	 * Resets ./solution to hold only the .class files from ./bin/solution and exits the process on
	 * any IO error.
	 */
	public static void copySolutionToTempDir() {
		Path solutionDir = Paths.get("./solution");
		// Does the directory exist yet?
		if (!Files.exists(solutionDir)) {
			// Create Directory
			try {
				Files.createDirectory(solutionDir);
			} catch (IOException ioe) {
				System.err.println("Error creating temporary folder");
				ioe.printStackTrace();
				System.exit(1);
			}
		}
		
		// Clean up from previous runs by deleting the directory's contents.
		try (Stream<Path> walk = Files.walk(solutionDir)) {
			List<Path> solutionFiles = new ArrayList<Path>(walk.collect(Collectors.toList()));
			
			
			// Walk lists parents before children, so deleting in this order fails on a non-empty
			// subdirectory.
			for (Path p : solutionFiles) {
				if (!p.equals(solutionDir)) {
					Files.delete(p);
				}
			}
		} catch (IOException ioe) {
			System.err.println("Error clearing temporary folder");
			ioe.printStackTrace();
			System.exit(1);
		}
		
		// Copy files from bin/solution
		Path binDir = Paths.get("./bin/solution");
		// No Directory? Skip Copying.
		if (!Files.exists(binDir)) {
			return;
		}
		
		try (Stream<Path> walk = Files.walk(binDir)) {
			List<Path> binFiles = new ArrayList(walk.collect(Collectors.toList()));
			
			for (Path p : binFiles) {
				if (p.getFileName().toString().endsWith(".class")) {
					// Copies flatten the tree by file name; a second file with the same name
					// throws, because no REPLACE_EXISTING option is given, and that ends the
					// process.
					Files.copy(p, solutionDir.resolve(p.getFileName()));
				}
			}
		} catch (IOException ioe) {
			System.err.println("Error copying files to temporary folder");
			ioe.printStackTrace();
			System.exit(1);
		}
	}
	
	/**
	 * Are we being executed from within a Jar file?
	 * @return True if Jar
	 */
	public static boolean isRunningFromJar() {
		// A class loaded from a jar has a resource URL with the jar: scheme.
		return (Util.class.getResource("Util.class").toString().startsWith("jar:"));
	}
	
	/**
	 * Extract data files from Jar on runtime
	 */
	public static void extractJarData() {
		try {
			Path outputDir = Paths.get("./data/");
			if (!Files.exists(outputDir)) {
				Files.createDirectory(outputDir);
			}

			String codeSource = Paths.get(Util.class.getProtectionDomain().getCodeSource().getLocation().toURI()).toString();
			
			// Create Filesystem to open the jar for reading
			Map<String, String> env = new HashMap<>();
			URI anyJarEntryURI = Util.class.getResource("Util.class").toURI();
			// Opens a zip file system over the jar so that Paths.get can resolve jar: URIs below;
			// it must stay open until copying ends.
			FileSystem fs = FileSystems.newFileSystem(anyJarEntryURI, env);
			
			
			JarFile jarfile = new JarFile(Paths.get(codeSource).toFile());
			List<JarEntry> entries = jarfile.stream().collect(Collectors.toList());
			for (JarEntry entry : entries) {
				// Only entries at the jar root, with no folder part, count as data files to
				// extract to ./data.
				if (!entry.getName().contains("/")) {
					// Get the path from the jar
					URI uri = Util.class.getResource("/" + entry.getName()).toURI();
					Path source = Paths.get(uri);
					// And copy the file to disk
					Path dest = Paths.get("./data/" + entry.getName());
					Files.copy(source, dest, StandardCopyOption.REPLACE_EXISTING);
				}
			}
			
			jarfile.close();
			fs.close();
		} catch (IOException | URISyntaxException ioe) {
			System.err.println("Error writing data files on startup: " + ioe);
			System.exit(1);
		}
	}
}
