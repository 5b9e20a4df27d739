/*
 * Spot-checks the lookup helpers and text forms of several enums: Char, FileType, SizeUnit,
 * DatePattern, HTMLEntity, Task, LogStatus, NewLine and CacheType. Each assertion pins one
 * constant's value or one helper's answer for a matching and a non-matching input.
 */
package com.velnebex.core.enums;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.velnebex.core.cache.CacheType;
import com.velnebex.core.w3c.dom.HTMLEntity;

import org.junit.Test;

public class EnumsTest {

	@Test
	public void lookupsAndTextForms() {
		// isEquals is true when the character equals any of the constants listed after it.
		assertTrue(Char.isEquals('\t', Char.SPACE, Char.HORIZONTAL_TAB));
		assertFalse(Char.isEquals('x', Char.SPACE, Char.HORIZONTAL_TAB));

		assertTrue(FileType.isEquals(FileType.JAVA, "Main.java"));
		assertTrue(FileType.isEquals(FileType.JAVA, ".JAVA"));
		assertFalse(FileType.isEquals(FileType.JAVA, "MAIN.JAVA"));
		// A null FileType gives false rather than an exception.
		assertFalse(FileType.isEquals(null, "a.java"));
		assertEquals("Java.java", FileType.JAVA.toString());
		assertEquals(".avi", FileType.AVI.toString());

		assertEquals(4096, SizeUnit.NORMAL_BUFFER_SIZE.getIntValue());
		// TB is 2^40, too large for an int, and getIntValue gives 0 for it, so callers needing
		// sizes this big must use getValue.
		assertEquals(1L << 40, SizeUnit.TB.getValue());
		assertEquals(0, SizeUnit.TB.getIntValue());
		assertEquals("EEE, MMM d, ''yy", DatePattern.EEE_COMMA_MMM_D_COMMA_YY.toString());

		// toHTMLEntity needs the entity and the symbol to belong to the same constant; a
		// mismatched pair gives null.
		assertEquals(HTMLEntity.LESS_THAN, HTMLEntity.toHTMLEntity("&lt;", "<"));
		assertNull(HTMLEntity.toHTMLEntity("&lt;", ">"));
		assertEquals("&amp;", HTMLEntity.AMPERSAND.getHtmlEntity("&"));
		// Input that is not the constant's symbol comes back unchanged.
		assertEquals("x", HTMLEntity.AMPERSAND.getHtmlEntity("x"));
		assertEquals(">", HTMLEntity.GREATER_THAN.getSymbol("&gt;"));

		assertEquals("no_task", Task.NO_TASK.toLowerCase());
		assertEquals("true", LogStatus.ENABLED.toString());
		assertEquals("\r\n", NewLine.CRLF.toString());
		assertEquals("session-cache", CacheType.SESSION_CACHE.getCacheType());
	}
}
