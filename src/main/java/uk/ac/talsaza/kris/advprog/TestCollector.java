/*
 * Finds the test classes and builds one shared list of Test objects. loadTests scans either the
 * running jar or the working directory, and each scan creates an instance of every class it finds
 * through its no-argument constructor, then discards it; a test ends up in the list only if
 * something calls registerTest. getInstance returns the one collector, so registrations and
 * getTests share the same list.
 */
package uk.ac.talsaza.kris.advprog;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.net.URISyntaxException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public class TestCollector {
	private List<Test> _tests = new ArrayList<>();
	private static TestCollector instance = null;
	
	public static TestCollector getInstance() {
		if (instance == null) {
			instance = new TestCollector();
		}
		return instance;
	}
	
	private TestCollector() {
		
	}
	
	public void loadTests() {
		// Check if we're running from inside a Jar
		if (Util.isRunningFromJar()) {
			loadTestsFromJar();
		} else {
			loadTestsFromFile();
		}
	}
	
	/**
	 * The reflection exceptions are caught outside the loop, so one class that cannot be loaded or
	 * built stops the scan of all remaining entries.
	 */
	private void loadTestsFromJar() {
		try {
			// The location's URI is turned into a path, so escaped characters resolve and the path
			// holds on Linux and Windows alike.
			String codeSource = Paths.get(getClass().getProtectionDomain().getCodeSource().getLocation().toURI()).toString();
			PDFOutput.outputLog("Running from Package. Source: " + codeSource);
			
			JarFile jarfile = new JarFile(Paths.get(codeSource).toFile());
			List<JarEntry> entries = jarfile.stream().collect(Collectors.toList());
			for (JarEntry entry : entries) {
				if (entry.getName().startsWith("uk/ac/talsaza/kris/advprog/tests/")) {
					if (!entry.getName().endsWith("/")) { // Skip directory entries
						// An entry such as uk/ac/talsaza/kris/advprog/tests/Foo.class becomes the
						// class name uk.ac.talsaza.kris.advprog.tests.Foo.
						String classname = entry.getName().replace("/", ".").replace(".class", "");
						Class c = Class.forName(classname);
						Constructor cons = c.getDeclaredConstructor();
						cons.newInstance();
					}
				}
			}
			jarfile.close();
		} catch (IOException | URISyntaxException ioe) {
			System.err.println("Couldn't open Jar File to scan for tests:" + ioe);
		} catch (NoSuchMethodException | InvocationTargetException | IllegalAccessException | InstantiationException | ClassNotFoundException e) {
			System.err.println("Couldn't initialise test: " + e);
		}
	}
	
	private void loadTestsFromFile() {
		try {
			String codeSource = getClass().getProtectionDomain().getCodeSource().getLocation().toString();
			PDFOutput.outputLog("Running from File System. Source: " + codeSource);
			ArrayList<Path> paths = new ArrayList<>();
			// Walks the whole tree under the working directory, recursively, and keeps every path
			// before filtering.
			try (Stream<Path> walk = Files.walk(Paths.get("./"))) {
				paths.addAll(walk.collect(Collectors.toList()));
			}
			
			for (Path path : paths) {
				// Picks .class files whose parent directory is named tests and assumes they sit in
				// the uk.ac.talsaza.kris.advprog.tests package; unlike the jar scan, a failure
				// here is reported per class and the loop goes on.
				if (path.getFileName().toString().endsWith(".class") && path.getParent().endsWith("tests")) {
					try {
						Class c = Class.forName("uk.ac.talsaza.kris.advprog.tests." + path.getFileName().toString().replace(".class", ""));
						Constructor cons = c.getDeclaredConstructor();
						cons.newInstance();
					} catch (ClassNotFoundException | NoSuchMethodException | InvocationTargetException | IllegalAccessException | InstantiationException ex) {
						System.err.println("Problem loading tests: " + ex);
					} 
				}
			}
		} catch (IOException ioe) {
			System.err.println("Problem loading tests: " + ioe);
		}
	}
	
	public void registerTest(Test t) {
		_tests.add(t);
	}
	
	/**
	 * Returns the live list rather than a copy, so Tester's sort reorders it in place.
	 */
	public List<Test> getTests() {
		return _tests;
	}
}
