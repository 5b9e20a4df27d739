/*
 * Tests I10NUtility lookups against resource bundles on the test classpath: plain and formatted
 * strings, typed getters, a key prefix and a default bundle name. Lookups that fail return the key
 * wrapped in << >> or, from typed getters, a MIN_VALUE sentinel instead of throwing. The key
 * prefix and default bundle name are static, so they carry over between instances and tests.
 */
package com.velnebex.core.i10n;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.After;
import org.junit.Test;

public class I10NUtilityTest {

	/**
	 * Both settings are static, so without this reset a prefix or bundle name from one test would
	 * alter lookups in the next.
	 */
	@After
	public void restoreStaticSettings() {
		I10NUtility.setClassNameAsKeyPrefix(null);
		I10NUtility.setDefaultResourceBundleName(null);
	}

	@Test
	public void programLooksUpItsOwnBundle() {
		// Given I10NUtility.class and no default bundle name, the lookup uses that class's own
		// bundle.
		final I10NUtility resources = I10NUtility.getResources(I10NUtility.class);
		assertEquals("IN", resources.getValue("region"));
		assertEquals("en", resources.getValue("language"));
		assertFalse(resources.getValueAsBoolean("Company"));
		assertEquals(12, resources.getValueAsInt("Month"));
		assertFalse(resources.getValueAsBoolean("HasGrayHair"));
		assertEquals('F', resources.getValueAsMnemonic("valueAsMnemonic"));
	}

	@Test
	public void bundleNameKeyPrefixArgumentsAndMarkers() {
		I10NUtility.setDefaultResourceBundleName("Test");
		final I10NUtility resources = I10NUtility.getResources(String.class);
		// The arguments fill the message's placeholders in order: "Tom" and then 3.
		assertEquals("Hello Tom, you have 3 mails", resources.getValue("greeting", new Object[] { "Tom", 3 }));
		I10NUtility.setClassNameAsKeyPrefix("Main");
		// With prefix "Main" the key becomes "Main.title". A prefix that already ends in a dot
		// gives the same key, as the next lines show.
		assertEquals("Crocus", resources.getValue("title"));
		I10NUtility.setClassNameAsKeyPrefix("Main.");
		assertEquals("Crocus", resources.getValue("title"));
		// The marker shows the prefixed key that was actually looked up, "Main.greeting", which
		// the bundle lacks.
		assertEquals("<<Main.greeting>>", resources.getValue("greeting"));

		I10NUtility.setClassNameAsKeyPrefix(null);
		// A bundle that does not exist raises no error; every lookup falls back to the key marker
		// or the typed sentinel.
		final I10NUtility missing = I10NUtility.getResources("com.velnebex.NoSuchBundle");
		assertEquals("<<region>>", missing.getValue("region"));
		assertEquals(Integer.MIN_VALUE, missing.getValueAsInt("Month"));
	}

	@Test
	public void typedGettersGiveTheirSentinelForAMissingPrefixedKey() {
		I10NUtility.setDefaultResourceBundleName("Test");
		final I10NUtility resources = I10NUtility.getResources(String.class);
		I10NUtility.setClassNameAsKeyPrefix("Main");
		assertEquals(Integer.MIN_VALUE, resources.getValueAsInt("count"));
		assertEquals(Character.MIN_VALUE, resources.getValueAsChar("count"));
	}

	/**
	 * A present but non-numeric value throws, unlike a missing key, which gives Integer.MIN_VALUE.
	 */
	@Test(expected = NumberFormatException.class)
	public void nonNumericValueMakesGetValueAsIntThrow() {
		I10NUtility.getResources(I10NUtility.class).getValueAsInt("region");
	}
}
