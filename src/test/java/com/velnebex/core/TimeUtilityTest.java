/*
 * Checks TimeUtility's formatting and parsing, calendar arithmetic, date comparisons and time-zone
 * shifts. Before each test the default zone is pinned to UTC and the locale to US, and afterwards
 * both are restored, so the expected strings do not depend on the machine running the tests. The
 * helpers at and text parse and format with one pattern, so a round trip through them compares
 * wall-clock minutes.
 */
package com.velnebex.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.sql.Timestamp;
import java.time.Instant;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class TimeUtilityTest {

	private static final TimeZone UTC = TimeZone.getTimeZone("UTC");
	private static final String PATTERN = "yyyy-MM-dd HH:mm";

	private TimeZone zone;
	private Locale locale;

	/**
	 * The current defaults are saved before being replaced so that restoreZoneAndLocale can put
	 * them back.
	 */
	@Before
	public void fixZoneAndLocale() {
		zone = TimeZone.getDefault();
		locale = Locale.getDefault();
		TimeZone.setDefault(UTC);
		Locale.setDefault(Locale.US);
	}

	@After
	public void restoreZoneAndLocale() {
		TimeZone.setDefault(zone);
		Locale.setDefault(locale);
	}

	private static Date at(final String text) {
		return TimeUtility.toDate(text, PATTERN);
	}

	private static String text(final Date date) {
		return TimeUtility.toString(date.getTime(), PATTERN);
	}

	@Test
	public void formatsAndParses() throws Exception {
		assertEquals("2024-01-15 08:30", text(at("2024-01-15 08:30")));
		// The US locale gives a 12-hour clock with an AM marker.
		assertEquals("12/30/2024 10:00:00 AM", TimeUtility.toString(at("2024-12-30 10:00").getTime(), TimeUtility.MM_DD_YYYY_HOURS_MINUTES_SECONDS));
		// The one-argument toDate reads a date without a time, which gives midnight. A day-first
		// date such as "15/01/2024" is expected to give null.
		assertEquals(at("2024-01-15 00:00"), TimeUtility.toDate("2024-01-15"));
		assertNull(TimeUtility.toDate("15/01/2024"));
		assertEquals(at("2024-01-15 08:30"), TimeUtility.toSQLFormat("2024-01-15 08:30:00"));
		// Under US week rules, weeks start on Sunday and 1 January starts week 1. Monday 15
		// January 2024 then falls in week 3, which runs from 14 to 20 January.
		assertEquals("2024-3", TimeUtility.getWeekInYear(new Timestamp(at("2024-01-15 08:30").getTime())));

		assertEquals(at("1974-08-17 00:00"), TimeUtility.getDateFromString("08171974", "MMddyyyy", true));
		// Month 13 is expected to give null. With the flag true, trailing text also gives null;
		// with it false, trailing text is accepted.
		assertNull(TimeUtility.getDateFromString("13171974", "MMddyyyy", false));
		assertNull(TimeUtility.getDateFromString("08171974x", "MMddyyyy", true));
		assertNotNull(TimeUtility.getDateFromString("08171974x", "MMddyyyy", false));
	}

	@Test
	public void addsToDates() {
		// Adding a month to 31 January gives 29 February because the month is clamped to its last
		// day. Likewise, 29 February plus a year gives 28 February 2025.
		assertEquals("2024-02-29 10:00", text(TimeUtility.addMonths(at("2024-01-31 10:00"), 1)));
		assertEquals("2025-02-28 10:00", text(TimeUtility.addYears(at("2024-02-29 10:00"), 1)));
		assertEquals("2024-02-29 10:00", text(TimeUtility.addDays(at("2024-03-01 10:00"), -1)));
		assertEquals("2024-01-08 10:00", text(TimeUtility.addWeeks(at("2024-01-01 10:00"), 1)));
		// Adding 25 hours crosses into the next day: 10:00 becomes 11:00 on 2 January.
		assertEquals("2024-01-02 11:00", text(TimeUtility.addHours(at("2024-01-01 10:00"), 25)));
		assertEquals("2023-12-31 23:59", text(TimeUtility.addMinutes(at("2024-01-01 00:00"), -1)));
		assertEquals(at("2024-01-01 00:01").getTime(), TimeUtility.addSeconds(at("2024-01-01 00:00"), 60).getTime());
		assertEquals(at("2024-01-01 00:00").getTime() + 5, TimeUtility.addMilliSeconds(at("2024-01-01 00:00"), 5).getTime());
		assertEquals("2024-02-02 10:00", text(TimeUtility.addDays(at("2024-01-30 10:00"), 3, UTC)));
		assertEquals("2024-01-15 00:00", text(TimeUtility.midNight(at("2024-01-15 14:30"), UTC)));

		// 1900 is divisible by 100 but not by 400, so it is not a leap year; 2000 is divisible by
		// 400 and is.
		assertFalse(TimeUtility.isLeapYear(1900));
		assertTrue(TimeUtility.isLeapYear(2000));
		assertTrue(TimeUtility.isLeapYear(2024));

		final GregorianCalendar us = new GregorianCalendar(UTC, Locale.US);
		us.setTime(at("2024-12-30 10:00"));
		// Under US rules, 30 December 2024 is in week 1 of 2025, so the week's year is 2025.
		assertEquals(2025, TimeUtility.getYearForWeek(us));
		final GregorianCalendar iso = new GregorianCalendar(UTC, Locale.GERMANY);
		// Under ISO rules, Friday 1 January 2021 belongs to week 53 of 2020. In June, the week's
		// year equals the calendar year, and the expected result is then 0.
		iso.setTime(at("2021-01-01 10:00"));
		assertEquals(2020, TimeUtility.getYearForWeek(iso));
		iso.setTime(at("2021-06-01 10:00"));
		assertEquals(0, TimeUtility.getYearForWeek(iso));
	}

	@Test
	public void comparesDates() {
		final Date morning = at("2024-05-10 08:00");
		assertTrue(TimeUtility.isSameDay(morning, at("2024-05-10 23:00")));
		assertFalse(TimeUtility.isSameDay(morning, at("2024-05-11 08:00")));
		assertTrue(TimeUtility.isSameMonth(morning, at("2024-05-31 08:00")));
		assertFalse(TimeUtility.isSameMonth(morning, at("2023-05-10 08:00")));
		assertTrue(TimeUtility.isSameYear(morning, at("2024-01-01 00:00")));
		// A date in 1066 is in the same era, AD, as one in 2024.
		assertTrue(TimeUtility.isSameEra(morning, at("1066-10-14 00:00")));
		assertTrue(TimeUtility.equals(morning, new Date(morning.getTime())));
		assertFalse(TimeUtility.equals(morning, at("2024-05-10 08:01")));
		assertFalse(TimeUtility.equals(morning, null));
		assertFalse(TimeUtility.isSameDay(null, morning));
		assertNull(TimeUtility.toCalendar(null));
	}

	@Test
	public void shiftsBetweenZones() {
		final Timestamp winter = new Timestamp(at("2024-01-15 08:00").getTime());
		// A UTC 08:00 becomes 16:00: eight hours are added in January, and seven after daylight
		// saving starts, as the next check shows.
		final Timestamp gmt = TimeUtility.toGMTTime(winter);
		assertEquals("2024-01-15 16:00", text(gmt));
		assertEquals(winter, TimeUtility.reverseTimestamp(gmt));
		assertNull(TimeUtility.reverseTimestamp(null));
		// Noon of the day daylight saving starts in Los Angeles, 2 a.m. having passed.
		assertEquals("2024-03-10 19:00", text(TimeUtility.toGMTTime(new Timestamp(at("2024-03-10 12:00").getTime()))));

		final Date date = at("2024-01-15 08:00");
		// A negative offset of one minute moves the result one minute later. getGMTTimeOLSyncing
		// with the same offset undoes getGMTTime.
		assertEquals(date.getTime() + 60000, TimeUtility.getGMTTime(-60000, date).getTime());
		assertEquals(date, TimeUtility.getGMTTimeOLSyncing(60000, TimeUtility.getGMTTime(60000, date)));
		// 3600000 ms is the one hour that daylight saving adds in July; January has none.
		assertEquals(3600000, TimeUtility.getDSTAdjustment("America/Los_Angeles", at("2024-07-01 12:00")));
		assertEquals(0, TimeUtility.getDSTAdjustment("America/Los_Angeles", date));

		// Milliseconds are dropped: 1500 ms becomes 1000.
		assertEquals(1000, TimeUtility.toSQLTimeStamp(1500).getTime());
		assertEquals(new Date(1000), TimeUtility.toDate(new Timestamp(1000)));

		final TimeZone pst = TimeZone.getTimeZone(TimeUtility.SERVER_ZONE);
		// The expected value is midnight two days after the 15th, that is on the 17th, in
		// SERVER_ZONE, less that zone's offset at that instant.
		final long pstMidnight = TimeUtility.midNight(at("2024-01-17 12:00"), pst).getTime();
		assertEquals(pstMidnight - pst.getOffset(pstMidnight), TimeUtility.getMidnightGMTTimeOfDays(at("2024-01-15 12:00"), 2).getTime());
	}

	@Test
	public void conversionsUseTheGivenDatesOwnOffset() {
		// The default is changed only for this test; @After restores it. Berlin is two hours ahead
		// in July and one in January, so the offset taken is the one in force at each date.
		TimeZone.setDefault(TimeZone.getTimeZone("Europe/Berlin"));
		assertEquals(instant("2024-07-15T08:00:00Z"), TimeUtility.toGMTTimestamp(instant("2024-07-15T10:00:00Z")));
		assertEquals(instant("2024-01-15T10:00:00Z"), TimeUtility.toGMTTimestamp(instant("2024-01-15T11:00:00Z")));
		// Midnight of 2024-07-01 in Los Angeles is 07:00 GMT under daylight saving.
		assertEquals(instant("2024-07-01T14:00:00Z"), TimeUtility.getMidnightGMTTimeOfDays(instant("2024-06-30T17:00:00Z"), 1));

		final Timestamp timestamp = new Timestamp(instant("2024-01-15T23:59:59Z").getTime());
		// Timestamp.getTime includes the whole milliseconds of the nanos, here 123, and toDate is
		// expected to keep them.
		timestamp.setNanos(123456789);
		assertEquals(timestamp.getTime(), TimeUtility.toDate(timestamp).getTime());
	}

	/**
	 * Instant.parse reads an explicit UTC time, so these dates do not depend on the default zone.
	 */
	private static Date instant(final String text) {
		return Date.from(Instant.parse(text));
	}
}
