/*
 * Checks the shared Utility instance: string escaping and token helpers, file and directory
 * handling, database lock files, trace output and time formatting. The time checks pin the default
 * zone to UTC inside try and restore it in finally.
 */
package com.velnebex.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.util.TimeZone;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class UtilityTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private final Utility utility = Utility.getInstance();

	@Test
	public void stringHelpersWorkAsTheirCommentsSay() {
		assertEquals("a\\'b\\\"c", Utility.addSlashes("a'b\"c"));
		assertEquals("", Utility.addSlashes(null));
		assertEquals("a\\b", utility.removeLeadingTrailingBackslashes("\\a\\b\\"));
		// Only one backslash is removed from each end, so the leading "\\" leaves "\a".
		assertEquals("\\a", utility.removeLeadingTrailingBackslashes("\\\\a"));
		assertEquals("a-b-c", utility.replaceAll("a.b.c", ".", "-"));
		// The pattern and replacement are used literally: "[x]" is not a character class and "$1"
		// is not a group reference.
		assertEquals("a$1b", utility.replaceAll("a[x]b", "[x]", "$1"));
		assertEquals("c", utility.getStringAfterToken("a/b/c", "/"));
		assertEquals("abc", utility.getStringAfterToken("abc", "/"));
		// The text after the last occurrence of a token of any length is returned; without the
		// token, the whole text is returned.
		assertEquals("c", utility.getStringAfterToken("a::b::c", "::"));
	}

	@Test
	public void filesDirectoriesAndDatabaseLocks() throws Exception {
		final String dir = new File(tmp.getRoot(), "dir").getPath();
		assertTrue(utility.createDir(dir));
		assertTrue(utility.doesFileExists(dir));
		assertFalse(utility.doesFileExists(""));
		final File file = new File(dir, "f.txt");
		file.createNewFile();
		try {
			// A directory that is not empty is expected to be rejected. Once emptied, it is
			// deleted, and deleting it a second time gives false.
			utility.deleteFile(dir);
			fail();
		} catch (final IllegalArgumentException expected) {
		}
		assertTrue(utility.deleteFile(file.getPath()));
		assertTrue(utility.deleteFile(dir));
		assertFalse(utility.deleteFile(dir));

		final String db = new File(tmp.getRoot(), "app").getPath();
		assertFalse(utility.isDBLocked(db));
		// The lock is the database path with ".lck" appended.
		new File(db + ".lck").createNewFile();
		assertTrue(utility.isDBLocked(db));
		assertTrue(utility.unLockDB(db));
		assertFalse(utility.isDBLocked(db));
	}

	@Test
	public void tracesAndFormatsTimes() throws Exception {
		final String trace = CoreUtilityTest.captureOut(() -> utility.trace("hello"));
		// The trace line is a number, the thread name in brackets, two more numbers and the
		// message.
		assertTrue(trace, trace.matches("\\d+\\(" + Thread.currentThread().getName() + "\\): \\d+, \\d+, hello\n"));

		final TimeZone zone = TimeZone.getDefault();
		TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
		try {
			// A null pattern gives a full timestamp with milliseconds: 13 hours plus 1500 ms gives
			// 13:00:01.500.
			assertEquals("1970-01-01 13:00:01.500", utility.parse(null, 13 * 3600000L + 1500));
			assertEquals("1970", utility.parse("yyyy", 0));
		} finally {
			TimeZone.setDefault(zone);
		}
	}
}
