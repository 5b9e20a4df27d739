/*
 * Checks CoreUtility's static helpers: null and empty checks, text conversions and the sentinel
 * values they return on failure, reflection over the Address bean, class and file paths, process
 * execution, jar rewriting and console printing. captureOut redirects System.out for the length of
 * one block, so the printing helpers can be compared as plain text. Each test gets a fresh
 * TemporaryFolder for any files it needs.
 */
package com.velnebex.core;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.velnebex.testcases.core.xml.Address;
import com.velnebex.testcases.core.xml.BookParser;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.ListResourceBundle;
import java.util.Properties;
import java.util.jar.Attributes;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.jar.JarOutputStream;
import java.util.jar.Manifest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class CoreUtilityTest {

	/**
	 * JUnit creates a new folder before each test and deletes it afterwards, so files made in one
	 * test never reach another.
	 */
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/**
	 * Lets the lambdas passed to captureOut throw checked exceptions, which a Runnable could not.
	 */
	interface Block {
		void run() throws Exception;
	}

	/** Runs the block and returns what it printed to System.out, with line ends as "\n". */
	static String captureOut(final Block block) throws Exception {
		// The original stream is saved and then restored in finally, even when the block throws;
		// otherwise later output would keep going into the byte buffer.
		final PrintStream out = System.out;
		final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		System.setOut(new PrintStream(bytes, true));
		try {
			block.run();
		} finally {
			System.setOut(out);
		}
		// Windows line ends are normalised so that the expected strings hold on any platform.
		return bytes.toString().replace("\r\n", "\n");
	}

	@Test
	public void checksAndConversionsGiveTheirSentinels() {
		assertTrue(CoreUtility.isNullOrEmpty(""));
		assertTrue(CoreUtility.isNullOrEmpty((String) null));
		assertTrue(CoreUtility.isNullOrEmpty(Collections.emptyList()));
		assertTrue(CoreUtility.isNullOrEmpty(new int[0]));
		assertFalse(CoreUtility.isNullOrEmpty(new String[] { "a" }));
		assertFalse(CoreUtility.isNullOrEmpty(Collections.singletonMap("k", "v")));
		// Index 11 maps to the hex digit 'B'. Index 16 lies past the sixteen digits and is
		// expected to throw.
		assertEquals('B', CoreUtility.getHexDigitAt(11));
		try {
			CoreUtility.getHexDigitAt(16);
			fail();
		} catch (final ArrayIndexOutOfBoundsException expected) {
		}
		// toBoolean trims and ignores case, but toInt does not trim: " 5" fails and gives the
		// Integer.MIN_VALUE sentinel.
		assertTrue(CoreUtility.toBoolean(" TRUE "));
		assertFalse(CoreUtility.toBoolean(null));
		assertEquals(42, CoreUtility.toInt("42"));
		assertEquals(Integer.MIN_VALUE, CoreUtility.toInt(" 5"));
		assertEquals(Long.MIN_VALUE, CoreUtility.toLong("x"));
		// Double.MIN_VALUE and Float.MIN_VALUE are the smallest positive values, not negative
		// ones, so these sentinels are greater than zero.
		assertEquals(Double.MIN_VALUE, CoreUtility.toDouble("x"), 0);
		assertEquals(Float.MIN_VALUE, CoreUtility.toFloat(""), 0);
		assertEquals(1.5f, CoreUtility.toFloat("1.5"), 0);
		assertEquals(65, CoreUtility.toChar("A"));
		assertEquals(0, CoreUtility.toChar(""));
		assertEquals(1, CoreUtility.hashCode(null));
		assertFalse(CoreUtility.isInstanceOf(null, String.class));
		assertTrue(CoreUtility.isValidIndex(new String[] { "a", "b" }, 0, 1));
		// For a two-element array, indexes 0 and 1 are valid, but 2 is past the end.
		assertFalse(CoreUtility.isValidIndex(new int[] { 1, 2 }, 0, 2));
	}

	@Test
	public void propertyValuesAreReadAndWrittenThroughTheBeansMethods() throws Exception {
		final Address address = new Address();
		// Object.class is passed as the class at which the search of the type hierarchy stops.
		// "pinCode" is resolved through setPinCode and getPinCode.
		CoreUtility.setPropertyValue("pinCode", "411001", address, Object.class);
		assertEquals("411001", address.getPinCode());
		assertEquals("411001", CoreUtility.getPropertyValue("pinCode", address));
		try {
			// A property with no matching getter is expected to throw NoSuchMethodException rather
			// than return null.
			CoreUtility.getPropertyValue("zip", address);
			fail();
		} catch (final NoSuchMethodException expected) {
		}
		address.setCity("Pune");
		final Address copy = new Address();
		CoreUtility.copy(address, copy, Object.class);
		assertEquals(Arrays.asList("Pune", "411001"), Arrays.asList(copy.getCity(), copy.getPinCode()));
		assertTrue(CoreUtility.newInstance(Address.class.getName()) instanceof Address);
		// An unknown class name is expected to give null rather than throw.
		assertNull(CoreUtility.newInstance("no.such.Klass"));
	}

	@Test
	public void findsGettersSettersFieldsAndSuperClasses() throws Exception {
		final Method getCity = Address.class.getMethod("getCity");
		final Method setCity = Address.class.getMethod("setCity", String.class);
		assertTrue(CoreUtility.isGetter(getCity));
		assertFalse(CoreUtility.isGetter(setCity));
		assertTrue(CoreUtility.isSetter(setCity));
		// hashCode takes no arguments and returns a value, yet it is not counted as a getter.
		assertFalse(CoreUtility.isGetter(Address.class.getMethod("hashCode")));
		assertArrayEquals(new String[] { "getPinCode", "setPinCode" }, CoreUtility.getGetterAndSetterNames("pinCode"));
		assertNull(CoreUtility.getGetterAndSetterNames(""));
		// The lookup expects the title-cased property name: "City" finds getCity, while "city"
		// finds nothing.
		assertEquals(getCity, CoreUtility.getAccessor(Address.class, "City"));
		assertEquals(setCity, CoreUtility.getMutator(Address.class, "City"));
		assertNull(CoreUtility.getAccessor(Address.class, "city"));
		// Ten methods are Address's five getters and five setters, and the five fields are its
		// five private properties. Both counts stop at Object.
		assertEquals(10, CoreUtility.getMethods(Address.class, Object.class).length);
		assertEquals(5, CoreUtility.getFields(Address.class, Object.class).length);
		assertEquals("java.lang.String", CoreUtility.getFields(new Address()).get("city"));
		// All of Address's fields are private, so no public fields are found.
		assertTrue(CoreUtility.getPublicFields(new Address()).isEmpty());
		// The superclasses are listed nearest first, from Number up to Object.
		assertEquals(Arrays.asList("java.lang.Number", "java.lang.Object"), CoreUtility.getSuperClasses(Integer.class));
	}

	@Test
	public void namesClassesPathsAndTheSystem() throws Exception {
		// The expected paths are built with File.separator so that the assertions hold on any
		// operating system.
		final String sep = File.separator;
		assertEquals("com.velnebex.core", CoreUtility.getPackage(CoreUtility.class));
		assertEquals("com" + sep + "velnebex" + sep + "core" + sep + "CoreUtility", CoreUtility.getPackage(CoreUtility.class, true));
		assertEquals("CoreUtility", CoreUtility.getClassName(CoreUtility.class));
		final String classPath = "com" + sep + "velnebex" + sep + "core" + sep + "CoreUtility";
		// With the flag set, the extension follows the base directory: ".java" under "src" and
		// ".class" under "bin". Without the flag, no extension is added.
		assertEquals("src" + sep + classPath + ".java", CoreUtility.getClassDirPath(CoreUtility.class, "src", true));
		assertEquals("bin" + sep + classPath + ".class", CoreUtility.getClassDirPath(CoreUtility.class, "bin", true));
		assertEquals("src" + sep + classPath, CoreUtility.getClassDirPath(CoreUtility.class, "src"));
		assertEquals("a" + sep + "b", CoreUtility.pathString("a", "b"));
		// No second "b" is added when the first path already ends with it. A null first path
		// yields the second path alone.
		assertEquals("a" + sep + "b", CoreUtility.pathString("a" + sep + "b", "b"));
		assertEquals("b", CoreUtility.pathString(null, "b"));
		// Books.xml is resolved as a real file next to BookParser, and a missing name gives null.
		assertTrue(new File(CoreUtility.getFilePath(BookParser.class, "Books.xml")).isFile());
		assertNull(CoreUtility.getFilePath(BookParser.class, "Missing.xml"));
		assertEquals("com.velnebex.core/images/x.png", CoreUtility.getImagePath(CoreUtility.class, "x.png"));
		assertEquals("Java", CoreUtility.getFileTypeByExtension("Main.java"));
		// The extension is expected upper-cased after trimming when it is not a known type.
		assertEquals("MD", CoreUtility.getFileTypeByExtension(" md "));
		assertNull(CoreUtility.getFileTypeByExtension(""));

		final File root = new File(tmp.getRoot(), "root");
		CoreUtility.createRootDir(root.getPath());
		assertTrue(root.isDirectory());
		try {
			// An empty directory path is expected to be rejected with IllegalArgumentException.
			CoreUtility.createRootDir("");
			fail();
		} catch (final IllegalArgumentException expected) {
		}

		assertEquals(System.getProperty("os.name"), CoreUtility.getOSName());
		// The root-directory checks run only on Linux, so the test still passes on other systems.
		if (CoreUtility.isLinux()) {
			assertEquals("/", CoreUtility.getRootDir());
			assertFalse(CoreUtility.isWindows() || CoreUtility.isMac());
		}
		assertEquals(System.getProperty("user.dir"), CoreUtility.getUserDir());
		assertEquals(System.getProperty("java.io.tmpdir"), CoreUtility.getJavaTempDir());
		assertEquals(System.getProperty("user.name"), CoreUtility.getUserName());
	}

	@Test
	public void runsProcessesAndWritesTheirOutput() throws Exception {
		final Process echo = CoreUtility.createProcess("echo hello   world", null, null);
		// The three spaces collapse to one, which shows that the command string is split into
		// separate arguments before echo runs.
		assertEquals("<ProcessResult>\nhello world\n</ProcessResult>\n", captureOut(() -> CoreUtility.writeProcessOutput(echo)));
		assertNull(CoreUtility.createProcess("  ", null, null));

		new File(tmp.getRoot(), "marker.txt").createNewFile();
		// "oops" goes to stderr, yet the expected output holds it and the error block is empty.
		// The process made from a command list therefore has its error stream merged into its
		// output. Its environment and working directory come from the map and the folder passed
		// in.
		final List<String> command = Arrays.asList("sh", "-c", "echo $GREETING; ls; echo oops 1>&2");
		final Process shell = CoreUtility.createProcess(command, Collections.singletonMap("GREETING", "hi"), tmp.getRoot().getPath());
		// Waits for the shell to finish before its output is read.
		shell.waitFor();
		assertEquals("<ProcessResult>\nhi\nmarker.txt\noops\n</ProcessResult>\n", captureOut(() -> CoreUtility.writeProcessOutput(shell)));
		assertEquals("<ProcessError>\n</ProcessError>\n", captureOut(() -> CoreUtility.writeProcessError(shell)));
		// Each input line is written between the tag lines, with a newline added after the last
		// line even though the input has none.
		assertEquals("<X>\na\nb\n</X>\n", captureOut(() -> CoreUtility.writeProcessResult(new ByteArrayInputStream("a\nb".getBytes()), "X")));
	}

	@Test
	public void makeJarRunnableCopiesTheJarWithItsMainClass() throws Exception {
		final Manifest manifest = new Manifest();
		manifest.getMainAttributes().put(Attributes.Name.MANIFEST_VERSION, "1.0");
		// A jar with a manifest, and one without, which makeJarRunnable gives a new manifest.
		for (final boolean withManifest : new boolean[] { true, false }) {
			final File in = tmp.newFile(withManifest + ".jar");
			try (JarOutputStream jar = withManifest ? new JarOutputStream(new FileOutputStream(in), manifest) : new JarOutputStream(new FileOutputStream(in))) {
				jar.putNextEntry(new JarEntry("a.txt"));
				jar.write("content".getBytes());
			}
			final File out = new File(tmp.getRoot(), "out-" + withManifest + ".jar");
			CoreUtility.makeJarRunnable(in.getPath(), "com.example.Main", out.getPath());
			try (JarFile jar = new JarFile(out)) {
				assertEquals("com.example.Main", jar.getManifest().getMainAttributes().getValue("Main-Class"));
				assertEquals("content", new String(jar.getInputStream(jar.getEntry("a.txt")).readAllBytes()));
			}
		}
		final File in = new File(tmp.getRoot(), "true.jar");
		final File ignored = new File(tmp.getRoot(), "ignored.jar");
		// The two-argument form is expected to leave no file at its second path.
		CoreUtility.makeJarRunnable(in.getPath(), ignored.getPath());
		assertFalse(ignored.exists());
	}

	@Test
	public void printsPropertiesResourcesAndLines() throws Exception {
		final Properties properties = new Properties();
		properties.setProperty("a", "1");
		// Each property is printed as key, colon and value.
		assertEquals("a:1\n", captureOut(() -> CoreUtility.printProperties(properties)));
		final ListResourceBundle bundle = new ListResourceBundle() {
			@Override
			protected Object[][] getContents() {
				return new Object[][] { { "k", "v" } };
			}
		};
		assertEquals("k=v\n", captureOut(() -> CoreUtility.printLocalizedResources(bundle)));
		// The heading is framed by rules of '=' exactly as wide as "== AB ==" (eight characters),
		// with a blank line before it.
		assertEquals("\n========\n== AB ==\n========\n", captureOut(() -> CoreUtility.getInstance().printLineWithHeading("AB", '=', 4)));
		assertTrue(captureOut(() -> CoreUtility.getInstance().getProp()).contains("= System Properties ="));

		// Splitting on runs of non-digits leaves an empty first element when the text starts with
		// a letter, so the three numbers are at indexes 1 to 3. The check expects the second
		// number to equal the first minus the third, e.g. 100, 60, 40.
		final String[] memory = CoreUtility.logMemoryUsage().split("[^0-9]+");
		assertEquals(Long.parseLong(memory[1]) - Long.parseLong(memory[3]), Long.parseLong(memory[2]));
	}
}
