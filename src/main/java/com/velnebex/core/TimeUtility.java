package com.velnebex.core;

import com.velnebex.logger.LogManager;
import com.velnebex.logger.Logger;

import java.io.ObjectStreamException;
import java.io.Serializable;
import java.sql.Timestamp;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.TimeZone;

/**
 * Simple helper class for storing or retrieving dates.
 * 
 * @see com.velnebex.core.Utility
 */
public final class TimeUtility implements Serializable
{

	/**
	 * Fixed at 1 so serialized forms keep matching while the class changes; readResolve below
	 * still replaces whatever is read.
	 */
	private static final long serialVersionUID = 1L;

	// Definitions
	public static final String		DD_MMMM_YYYY			= "dd MMMMM yyyy";

	/**
	 * No separators, e.g. 15 Feb 2007 is "20070215".
	 */
	public static final String		YYYY_MM_DD					= "yyyyMMdd";

	public static final String		YYYY_HYPHEN_MM_HYPHEN_DD	= "yyyy-MM-dd";

	public static final String		DD_DOT_MM_DOT_YY			= "dd.MM.yy";

	public static final String		MM_SLASH_DD_SLASH_YY	= "MM/dd/yy";

	/** (SHORT) Basic UTC/GMT acceptable case. */
	public static final String		YYYY_DOT_MM_DOT_DD_G_HH_MM_SS_Z	= "yyyy.MM.dd G 'at' hh:mm:ss z";

	/** (MEDIUM) */
	public static final String		EEE_COMMA_MMM_D_COMMA_YY	= "EEE, MMM d, yy";

	/** (SHORT) */
	public static final String		H_MM_A									= "h:mm a";

	/** (MEDIUM) */
	public static final String		H_MM_SS_SSS							= "H:mm:ss:SSS";

	/** (SHORT) Time and Zone */
	public static final String		K_MM_A_COMMA_Z						= "K:mm a,z";

	/** (LONG) */
	public static final String		YYYY_DOT_MMMMM_DOT_DD_GGG_HH_MM_AAA	= "yyyy.MMMMM.dd GGG hh:mm aaa";

	public static final String		YYYY_DASH_MM_DASH_DD_HH_DASH_MM_DASH_SS_AAA = "yyyy-MM-dd hh-mm-ss aaa";

	public static final String		YYYY_MM_DD_HH_MM_SS_AAA = "yyyy MM dd hh:mm:ss aaa";

	public static final String     DAY_MONTH_DATE_HH_MM_SS_YEAR                    = "E MMM dd hh:mm:ss yyyy";

	public static final String     MM_DD_YYYY_HOURS_MINUTES_MERIDIAN  = "MM/dd/yyyy hh:mm a";

	public static final String     DD_MM_YYYY_HOURS_MINUTES_SECONDS  = "dd-MM-yyyy HH:mm:ss";

	public static final String     MM_DD_YYYY_HOURS_MINUTES_SECONDS  = "MM/dd/yyyy hh:mm:ss a";

	/**
	 * Web (RFC822/RFC1123 style) date format, e.g. "Tue, 23 Jan 2007 10:15:00 +0000".
	 * This format is not meant for storing time / machine readable dates.
	 */
	public static final String	WEB_FORMAT	= "EEE, d MMM yyyy HH:mm:ss Z";

	/**
	 * Format like 1977-15 which represents the 15th week of the year 1977.
	 */
	public static final String	YEAR_DASH_WEEK		= "yyyy-w";

	public static final String	YEAR_ONLY			= "yyyy";

	/**
	 * The 'Z' is quoted, so it is written and matched as literal text; the formatter's own time
	 * zone decides the digits before it.
	 */
	public static final String	SP_TIME	= "yyyy-MM-dd'T'HH:mm:ss'Z'";

	/** Useful Constants */
	public static final long	SECOND		= 1000L;

	/**
	 * 60 * SECOND.
	 */
	public static final long	MINUTE		= 60000L;

	/**
	 * 60 * MINUTE, i.e. 60 * 60 * 1000.
	 */
	public static final long	HOUR				= 3600000L;

	/**
	 * 24 * HOUR.
	 */
	public static final long	DAY				= 86400000L;

	/**
	 * 7 * DAY.
	 */
	public static final long	WEEK			= 604800000L;

	/**
	 * 365 * DAY = 31,536,000,000 ms; leap days are not counted.
	 */
	public static final long	YEAR			= 31536000000L;

	/** Time Zone Related Configuration items. */
	/** internal representation of GMTzone (zero meridian). */
	public static final String	GMTZONE		= "GMT";

	/**
	 * Resolved through TimeZone.getTimeZone by toGMTTime, reverseTimestamp,
	 * getMidnightGMTTimeOfDays and getServerTimezoneOffsetInMinutes, so changing it moves every
	 * server-to-GMT shift.
	 */
	public static final String	SERVER_ZONE				= "PST";

	/**
	 * Format for the SQL representation of date time values
	 * (YYYY-MM-DD HH:mm:ss).
	 */
	public static final String	SQL_FORMAT	= "yyyy-MM-dd HH:mm:ss";

	/**
	 * Appended to a yyyy-MM-dd date to build SQL_FORMAT bounds, e.g. "2007-02-15 00:00:00"; the
	 * leading space is the separator.
	 */
	public static final String ZERO_HOURS	= " 00:00:00";
	public static final String TWENTY_THREE_HOURS	= " 23:59:59";

	/** Lazily cached GMT time zone. */
	private static TimeZone gmtTimeZone = null;

	/**
	 * - Instance of SimpleDateFormat.
	 */
	private SimpleDateFormat		simpleDateFormat;

	/**
	 * - Instance of Calendar.
	 */
	private Calendar						calendar;

	/**
	 * - logger for TimeUtility
	 */
	private static Logger				logger		= LogManager
																				.getLogger(TimeUtility.class, false);

	/** - Singleton pattern */
	private static TimeUtility			instance;

	/** - Default Constructor */
	private TimeUtility()
	{
		// Logged once per construction, which getInstance limits to the first call.
		logger.info("TimeUtility()");
	}

	/**
	 * Deserialization hands back the current singleton instead of the decoded copy, so there is
	 * never a second live instance; it is created if getInstance has not yet run in this JVM.
	 */
	private Object readResolve() throws ObjectStreamException
	{
		return getInstance();
	}

	/**
	 * Instance of TimeUtility.
	 * 
	 * @return instance of TimeUtility
	 */
	public static TimeUtility getInstance()
	{
		// The outer check skips the lock once the instance exists; the inner check stops two
		// threads that both saw null from each constructing one.
		if (instance == null)
			synchronized (TimeUtility.class)
			{
				if (instance == null) instance = new TimeUtility();
			}
		return instance;
	}

	/* SIMPLE API */

	/**
	 * New instance of {@link java.util.Calendar}
	 * @return instance of {@link java.util.Calendar}
	 */
	public static Calendar newGregorianCalendar(TimeZone timeZone)
	{
		return (new GregorianCalendar(timeZone));
	}

	public static Calendar newGregorianCalendar()
	{
		return (new GregorianCalendar());
	}

	/**
	 * Created GregorianCalendar instance with a given date. 
	 * @param date
	 * @param timeZone
	 * @return
	 */
	public static Calendar newGregorianCalendar(Date date, TimeZone timeZone)
	{
		logger.debug("+newGregorianCalendar(" + date + ", " + timeZone + ")");
		Calendar calendar = newGregorianCalendar(timeZone);
		calendar.setTime(date);
		logger.debug("-newGregorianCalendar(), calendar:" + calendar);
		return (calendar);
	}

	/**
	 * Created GregorianCalendar instance with a given time in milliseconds.
	 * Uses the default time zone if <code>timeZone</code> is null.
	 * @param milliseconds
	 * @param timeZone
	 * @return
	 */
	public static Calendar newGregorianCalendar(long milliseconds, TimeZone timeZone)
	{
		logger.debug("+newGregorianCalendar(" + milliseconds + ", " + timeZone + ")");
		// A null zone selects the default-zone calendar; the instant set below is the same either
		// way, only the field values differ.
		Calendar calendar = (CoreUtility.isNull(timeZone)) ? 
				newGregorianCalendar() : newGregorianCalendar(timeZone);
		calendar.setTimeInMillis(milliseconds);
		logger.debug("-newGregorianCalendar(), calendar:" + calendar);
		return (calendar);
	}

	/**
	 * Created GregorianCalendar instance with a given time in milliseconds
	 * and the default time zone.
	 * @param milliseconds
	 * @return
	 */
	public static final Calendar newGregorianCalendar(long milliseconds)
	{
		return (newGregorianCalendar(milliseconds, null));
	}

	/**
	 * Wrapper API for creating
	 * {@link java.text.SimpleDateFormat} instance
	 * @return  {@link java.text.SimpleDateFormat} instance
	 */
	public static final SimpleDateFormat newSimpleDateFormat()
	{
		return new SimpleDateFormat();
	}

	/**
	 * Wrapper API for creating
	 * {@link java.text.SimpleDateFormat} instance from a given pattern
	 * @param pattern data format pattern
	 * @return  {@link java.text.SimpleDateFormat} instance
	 */
	public static SimpleDateFormat newSimpleDateFormat(String pattern)
	{
		return new SimpleDateFormat(pattern);
	}

	/**
	 * Retrieves the {@link java.util.Date}, set accordingly at midnight, for a given day(specified as {@link java.util.Date}) and time zone. 
	 * @param date
	 * @param timeZone
	 * @return
	 */
	public static Date midNight(Date date, TimeZone timeZone)
	{
		logger.debug("+midNight(" + date + ", " + timeZone + ")");
		Date midNightDate = null;
		// Fields are cleared in the given zone, so the result is that zone's midnight, e.g.
		// 2007-02-15 14:30 in the zone becomes 2007-02-15 00:00 in that zone.
		Calendar calendar = newGregorianCalendar(date, timeZone);
		calendar.set(Calendar.HOUR_OF_DAY, 0);
		calendar.set(Calendar.MINUTE, 0);
		calendar.set(Calendar.SECOND, 0);
		calendar.set(Calendar.MILLISECOND, 0);
		midNightDate = calendar.getTime();
		logger.debug("-midNight(), midNightDate:" + midNightDate);
		return midNightDate;
	}

	/**
	 * Computes a {@link java.util.Date} for a given day(specified as {@link java.util.Date}), number of days to be added and time zone.
	 * @param date
	 * @param days no. of days to be added
	 * @param timeZone
	 * @return {@link java.util.Date} after computing 
	 */
	public static Date addDays(Date date, int days, TimeZone timeZone)
	{
		logger.debug("+addDays(" + date + ", " + days + ", " + timeZone + ")");
		Date newDate = null;
		Calendar calendar = newGregorianCalendar(date, timeZone);
		// Calendar.add carries across month and year ends and accepts negative counts, e.g. Jan 30
		// + 3 days is Feb 2.
		calendar.add(Calendar.DATE, days);
		newDate = calendar.getTime();
		logger.debug("-addDays(), newDate:" + newDate);
		return newDate;
	}

	/**
	 * A simple utility method computes a year for a given week, as specified in a 
	 * given {@link java.util.GregorianCalendar} instance
	 * @param gCalendar instance of {@link java.util.GregorianCalendar}
	 * @return computed year for a week at the year boundary, 0 for any other week
	 */
	public static int getYearForWeek(GregorianCalendar gCalendar)
	{
		logger.debug("+getYearForWeek(" + gCalendar + ")");
		int yearForWeek = 0;
		// Year, week and day are read in the calendar's own zone and week rules.
		int year = gCalendar.get(Calendar.YEAR);
		int week = gCalendar.get(Calendar.WEEK_OF_YEAR);
		int dayOfMonth = gCalendar.get(Calendar.DAY_OF_MONTH);

		logger.debug("year:" + year + ", week:" + week	+ ", dayOfMonth:" + dayOfMonth);
		/* 
		 * For the first week in a new year the year gets
		 * incremented if this week is in the first part 
		 * of the new year. 
		 * We check this by making sure the current month 
		 * component is past the middle of the month.
		 */
		if ((week == 1) && (dayOfMonth > 20))
		{
			// Increment the year by 1.
			yearForWeek = year + 1;
		}
		/* 
		 * For the last week in an old year we reduce the year by 1
		 * if this week is in the last part of the old year. 
		 * We check this by making sure the current month 
		 * component earlier  to the middle of the month.
		 */
		else if ((week >= 52) && (dayOfMonth < 10))
		{
			// Reduce the year by 1.
			yearForWeek = year - 1;
		}
		logger.debug("-getYearForWeek(), yearForWeek:" + yearForWeek);
		return yearForWeek;
	}

	/**
	 * Simple helper method.
	 * @param milliseconds
	 * @return 
	 */
	public static Date toDate(long milliseconds)
	{
		return newGregorianCalendar(milliseconds).getTime();
	}

	/**
	 * Converts a (formatted) strDate to {@link java.util.Date} instance.
	 * @param dateString seed date in string format
	 * @param pattern matching format of a string date
	 * @return converted date
	 */
	public static Date toDate(String dateString, String pattern)
	{
		logger.debug("+toDate(" + dateString + ", " + pattern + ")");
		Date date = null;
		try
		{
			// Default lenient parse: text after a match is ignored and out-of-range fields roll
			// over; on ParseException the error is logged and null is returned.
			date = newSimpleDateFormat(pattern).parse(dateString);
		}
		catch (ParseException ex)
		{
			logger.error(ex);
		}
		logger.debug("-toDate(), date:" + date);
		return date;
	}

	/**
	 * Converts a (formatted) strDate to {@link java.util.Date} instance.
	 * Uses a default format pattern of YYYY_HYPHEN_MM_HYPHEN_DD i.e. '2007-02-15' 
	 * @param dateString seed date in string format
	 * @return converted date
	 */
	public static Date toDate(String dateString)
	{
		return toDate(dateString, YYYY_HYPHEN_MM_HYPHEN_DD);
	}

	/**
	 * Converts a given <code>milliseconds</code> to its date string representation
	 * @param milliseconds
	 * @return
	 */
	public static String toString(long milliseconds)
	{
		// Date.toString renders in the default time zone.
		return newGregorianCalendar(milliseconds).getTime().toString();
	}

	/**
	 * Converts a given <code>milliseconds</code> to a date string
	 * with a specified <code>pattern</code>
	 * @param milliseconds
	 * @param pattern
	 * @return
	 */
	public static String toString(long milliseconds, String pattern)
	{
		return newSimpleDateFormat(pattern).format(toDate(milliseconds));
	}

	/**
	 * Formats the current time with the given pattern.
	 * @param datePattern
	 * @return
	 */
	public static String now(String datePattern)
	{
		return newSimpleDateFormat(datePattern).format(Calendar.getInstance().getTime());
	}

	/**
	 * Computes day between current time and end date of current year.
	 * @return days left in the year.
	 * */
	public static int daysLeftInYear()
	{
		Calendar calendar = Calendar.getInstance();
		// End of year is Dec 31 23:59:59.000 in the default zone.
		long yearEnd = new GregorianCalendar(calendar.get
				(Calendar.YEAR), Calendar.DECEMBER, 31,23, 59, 59).getTimeInMillis();
		// Division truncates, so the +1 counts today; e.g. Dec 31 at noon leaves about 12 hours,
		// giving 0 + 1 = 1.
		int numOfDays = (int)((yearEnd - calendar.getTimeInMillis()) / DAY) + 1;
		return numOfDays;
	}

	/**
	 * Converts a (formatted) string date to {@link java.util.Date} instance,
	 * parsing strictly (not lenient).
	 * For e.g. The date string MMddyyyy("08171974") would be converted to a
	 * {@link java.util.Date}
	 * object with value of 17th August 1974.
	 * 
	 * @param dateAsText seed date in string format
	 * @param pattern matching format of a string date
	 * @param matchWholeString whether the pattern must consume the whole text
	 * @return converted date, or null if it does not match
	 */
	public static Date getDateFromString(String dateAsText, String pattern, 
			boolean matchWholeString)
	{
		try
		{
			DateFormat dateFormat = new SimpleDateFormat(pattern);
			// Non-lenient, so a value such as month 13 or Feb 30 fails instead of rolling into the
			// next month or year.
			dateFormat.setLenient(false);
			ParsePosition parsePosition = new ParsePosition(0);	
			// This overload returns null rather than throwing on a mismatch; without
			// matchWholeString that null is returned as is.
			Date date = dateFormat.parse(dateAsText, parsePosition);
			// With matchWholeString, unconsumed text throws, e.g. "08171974x" with MMddyyyy stops
			// at index 8 of 9; a failed parse leaves the index at 0 and throws too for non-empty
			// text.
			if (matchWholeString)
				if (parsePosition.getIndex() < dateAsText.length())
					throw new ParseException("Date pattern '" + dateFormat + 
							"' when resolved and applied to date text '" + 
							dateAsText + "' does not match whole of text string " +
							"passed, only to position " + parsePosition.getIndex(), 
							parsePosition.getIndex());
			return(date);
		}
		catch (ParseException e)
		{
			// The mismatch is printed to standard output and reported to the caller only as null.
			System.out.println(e);
			return(null);
		}
	}

	/**
	 * Converts a {@link java.sql.Timestamp} to {@link java.util.Date} instance.
	 * @param timestamp timestamp
	 * @return converted date
	 */
	public static Date toDate(Timestamp timestamp)
	{
		return new Date(timestamp.getTime());
	}

	/**
	 * Creates a {@link java.sql.Timestamp} for a give
	 * <code>milliseconds<code>
	 * @param milliseconds
	 * @return {@link java.sql.Timestamp} after conversion.
	 */
	public static Timestamp toSQLTimeStamp(long milliseconds)
	{
		Timestamp timestamp = new Timestamp(milliseconds);
		// Timestamp(1500) has getTime 1500 and nanos 500,000,000, so 1500 - 500 = 1000: the
		// sub-second part is dropped.
		long realMilliseconds = timestamp.getTime() - timestamp.getNanos() /1000000;
		return new Timestamp(realMilliseconds);
	}

	/**
	 * Determines whether the current year is leap year or not.
	 * @param year current year
	 * @return true, if the year is leap year fase otherwise
	 */
	public static boolean isLeapYear(int year)
	{
		// Centuries are leap only when divisible by 400: 2000 and 2024 are leap, 1900 is not.
		return ((year % 400 == 0) || ((year % 4 == 0) && (year % 100 != 0)));
	}

	/**
	 * Converts to instance of {@link java.util.Calendar} instance for a given 
	 * <code>utilDate</code> and {@link java.util.TimeZone}
	 * @param date instance of {@link java.util.Date}
	 * @param timeZone {@link java.util.TimeZone}
	 * @return converted instance of {@link java.util.Calendar} 
	 */
	public static Calendar toCalendar(final Date date, final TimeZone timeZone)
	{
		// Null date or zone gives null rather than a calendar.
		if (CoreUtility.isNull(date) || CoreUtility.isNull(timeZone)) return null;
		Calendar calendar = Calendar.getInstance(timeZone);
		calendar.setTime(date);
		return calendar;
	}

	/**
	 * Converts to instance of {@link java.util.Calendar} instance for a given 
	 * <code>utilDate</code> and default {@link java.util.TimeZone}
	 * @param date instance of {@link java.util.Date}
	 * @return converted instance of {@link java.util.Calendar} 
	 */
	public static Calendar toCalendar(final Date date)
	{
		return toCalendar(date, TimeZone.getDefault());
	}

	/**
	 * Compares the instants of two calendars; a null calendar gives false.
	 * @param calendar1 {@link java.util.Calendar}
	 * @param calendar2 {@link java.util.Calendar}
	 * @return <code>true</code> if both stand for the same instant
	 */
	public static boolean equals(Calendar calendar1, Calendar calendar2)
	{
		return CoreUtility.isNotNull(calendar1) && CoreUtility.isNotNull(calendar2) &&
			calendar1.getTimeInMillis() == calendar2.getTimeInMillis();
	}

	/**
	 * Compares two dates via {@link #equals(Calendar, Calendar)}.
	 * @param date1 {@link java.util.Date}
	 * @param date2 {@link java.util.Date}
	 * @return whether instances of {@link java.util.Date} are equal or not
	 */
	public static boolean equals(Date date1, Date date2)
	{
		return equals(toCalendar(date1), toCalendar(date2));
	}

	/**
	 * Compares the eras of two calendars; a null calendar gives false.
	 * @param calendar1 {@link java.util.Calendar}
	 * @param calendar2 {@link java.util.Calendar}
	 * @return <code>true</code> if two date is the same era, 
	 * <code>false</code> otherwise.
	 */
	public static boolean isSameEra(Calendar calendar1, Calendar calendar2)
	{
		return CoreUtility.isNotNull(calendar1) && CoreUtility.isNotNull(calendar2) &&
			calendar1.get(Calendar.ERA) == calendar2.get(Calendar.ERA);
	}

	/**
	 * Compares the eras of two dates via {@link #isSameEra(Calendar, Calendar)}.
	 * @param date1 {@link java.util.Date}
	 * @param date2 {@link java.util.Date}
	 * @return <code>true</code> if two date is the same era, 
	 * <code>false</code> otherwise.
	 */
	public static boolean isSameEra(Date date1, Date date2)
	{
		return isSameEra(toCalendar(date1), toCalendar(date2));
	}

	/**
	 * Returns true if the {@link Calendar}s passed in represent the same year.
	 * @param calendar1 {@link java.util.Calendar}
	 * @param calendar2 {@link java.util.Calendar}
	 * @return <code>true</code> if two date is the same year, 
	 * <code>false</code> otherwise.
	 */
	public static boolean isSameYear(Calendar calendar1, Calendar calendar2)
	{
		return isSameEra(calendar1, calendar2) &&
			calendar1.get(Calendar.YEAR) == calendar2.get(Calendar.YEAR);
	}

	/**
	 * Returns true if the {@link Date}s passed in represent the same year.
	 * @param date1 {@link java.util.Date}
	 * @param date2 {@link java.util.Date}
	 * @return <code>true</code> if two date is the same year, 
	 * <code>false</code> otherwise.
	 */
	public static boolean isSameYear(Date date1, Date date2)
	{
		return isSameYear(toCalendar(date1), toCalendar(date2));
	}

	/**
	 * Returns true if the {@link Calendar}s passed in represent the same month.
	 * @param calendar1 {@link java.util.Calendar}
	 * @param calendar2 {@link java.util.Calendar}
	 * @return <code>true</code> if two date is the same month, 
	 * <code>false</code> otherwise.
	 */
	public static boolean isSameMonth(Calendar calendar1, Calendar calendar2)
	{
		return isSameYear(calendar1, calendar2) &&
			calendar1.get(Calendar.MONTH) == calendar2.get(Calendar.MONTH);
	}

	/**
	 * Returns true if the {@link Date}s passed in represent the same month.
	 * @param date1 {@link java.util.Date}
	 * @param date2 {@link java.util.Date}
	 * @return <code>true</code> if two date is the same month, 
	 * <code>false</code> otherwise.
	 */
	public static boolean isSameMonth(Date date1, Date date2)
	{
		return isSameMonth(toCalendar(date1), toCalendar(date2));
	}

	/**
	 * Returns true if the {@link Calendar}s passed in represent the same day.
	 * @param calendar1 {@link java.util.Calendar}
	 * @param calendar2 {@link java.util.Calendar}
	 * @return <code>true</code> if two date is the same day, 
	 * <code>false</code> otherwise.
	 */
	public static boolean isSameDay(Calendar calendar1, Calendar calendar2)
	{
		return isSameYear(calendar1, calendar2) && isSameMonth(calendar1, calendar2) &&
			calendar1.get(Calendar.DAY_OF_YEAR) == calendar2.get(Calendar.DAY_OF_YEAR);
	}

	/**
	 * Returns true if the {@link Date}s passed in represent the same day.
	 * @param date1 {@link java.util.Date}
	 * @param date2 {@link java.util.Date}
	 * @return <code>true</code> if two date is the same day, 
	 * <code>false</code> otherwise.
	 */
	public static boolean isSameDay(Date date1, Date date2)
	{
		return isSameDay(toCalendar(date1), toCalendar(date2));
	}

	/**
	 * Adds a number <code>amount</code> of <code>field</code>s to a {@link Date},
	 * reading the fields in the given time zone.
	 * @param date
	 * @param field
	 * @param amount
	 * @param timeZone
	 * @return the adjusted date
	 */
	private static Date add(Date date, int field, int amount, TimeZone timeZone)
	{
		Calendar calendar = newGregorianCalendar(date, timeZone);
		calendar.add(field, amount);
		return calendar.getTime();
	}

	/**
	 * Add a number <code>amount</code> of <code>field</code>s to a {@link Date}
	 * A simple wrapper for {@link TimeUtility#add(Date, int, int, TimeZone)} 
	 * @param date
	 * @param field
	 * @param amount
	 * @return
	 */
	public static Date add(Date date, int field, int amount)
	{
		return add(date, field, amount, TimeZone.getDefault());
	}

	/**
	 * Adds number of years to a {@link java.util.Date} type date
	 * @param date current date
	 * @param years number of years to be added
	 * @return adjusted date 
	 */
	public static Date addYears(Date date, int years)
	{
		return add(date, Calendar.YEAR, years, TimeZone.getDefault());
	}

	/**
	 * Adds number of months to a {@link java.util.Date} type date
	 * @param date current date
	 * @param months number of months to be added
	 * @return adjusted date 
	 */
	public static Date addMonths(Date date, int months)
	{
		return add(date, Calendar.MONTH, months, TimeZone.getDefault());
	}

	/**
	 * Add days to a {@link java.util.Date} type date
	 * @param date current date
	 * @param days number of days to be added(+ve)/subtracted(-ve)
	 * @return swapped date 
	 */
	public static Date addDays(Date date, int days)
	{
		return add(date, Calendar.DAY_OF_YEAR, days, TimeZone.getDefault());
	}

	/**
	 * Add weeks to a {@link java.util.Date} type date
	 * @param date current date
	 * @param weeks number of weeks to be added
	 * @return swapped date 
	 */
	public static Date addWeeks(Date date, int weeks)
	{
		return add(date, Calendar.WEEK_OF_YEAR, weeks, TimeZone.getDefault());
	}

	/**
	 * Add hours to a {@link java.util.Date} type date 
	 * @param date current date
	 * @param hours number of hours to be added(+ve)/subtracted(-ve) 
	 * @return swapped date
	 */
	public static Date addHours(Date date, int hours)
	{
		return add(date, Calendar.HOUR, hours, TimeZone.getDefault());
	}

	/**
	 * Add minutes to a {@link java.util.Date} type date 
	 * @param date current date
	 * @param minutes number of minutes to be added(+ve)/subtracted(-ve) 
	 * @return swapped date
	 */
	public static Date addMinutes(Date date, int minutes)
	{
		return add(date, Calendar.MINUTE, minutes, TimeZone.getDefault());
	}

	/**
	 * Add seconds to a {@link java.util.Date} type date
	 * @param date current date
	 * @param seconds number of seconds to be added(+ve)/subtracted(-ve) 
	 * @return swapped date
	 */
	public static Date addSeconds(Date date, int seconds)
	{
		return add(date, Calendar.SECOND, seconds, TimeZone.getDefault());
	}

	/**
	 * Add milliseconds to a {@link java.util.Date} type date  
	 * @param date current date
	 * @param milliSeconds number of milliseconds to be added(+ve)/subtracted(-ve) 
	 * @return swapped date
	 */
	public static Date addMilliSeconds(Date date, int milliSeconds)
	{
		return add(date, Calendar.MILLISECOND, milliSeconds, TimeZone.getDefault());
	}

	/**
	 * Utility method to get the week number of the year 
	 * for a given timestamp, formatted in a YEAR_DASH_WEEK
	 * @param timestamp the current timestamp 
	 * @return  a year dash week for a given timestamp
	 */
	public static String getWeekInYear(Timestamp timestamp)
	{
		if (timestamp != null)
		{
			// Week numbers follow the default locale's first-day-of-week and minimal-days rules
			// and are paired with the calendar year.
			SimpleDateFormat dateformat = new SimpleDateFormat(TimeUtility.YEAR_DASH_WEEK);
			Date date = new Date(timestamp.getTime());
			return (dateformat.format(date));
		}
		else
		{
			// A null timestamp formats the current time.
			SimpleDateFormat dateformat = new SimpleDateFormat(TimeUtility.YEAR_DASH_WEEK);
			Date date = new Date();
			return (dateformat.format(date));
		}
	}

	/**
	 * Obtains the daylight saving adjustment of a time zone at a given date.
	 * 
	 * @param tzid Time zone id.
	 * @param startDate date at which the adjustment is required.
	 * @return the DST savings in milliseconds, or 0 if not in daylight time.
	 */
	public static int getDSTAdjustment(String tzid, Date startDate) 
	{
		/*
		 * Return a time difference only if the time zone is in daylight savings
		 * time at the given date.
		 */
		TimeZone tz = TimeZone.getTimeZone(tzid);
		// For example, 3,600,000 for a one-hour DST zone in summer; an unknown tzid resolves to
		// GMT, which gives 0.
		boolean inDaylightTime = tz.inDaylightTime(startDate);
		return inDaylightTime?tz.getDSTSavings():0;
	}

	/**
	 * Parses a string in SQL_FORMAT to a Date object.
	 * @param dateStr
	 * @return 
	 * @throws ParseException
	 */
	public static Date toSQLFormat(String dateStr) throws ParseException 
	{
		// Parsed leniently; ParseException reaches the caller.
		DateFormat df = new SimpleDateFormat(SQL_FORMAT);

		return df.parse(dateStr);
	}

	/**
	 * Converts a server time into a time stamp having GMT time into consideration.
	 * Server is using PST time. We can 
	 * calculate the PST time difference from GMT.
	 *
	 *@param timestamp
	 *@return timestamp
	 **/
	
	public static Timestamp toGMTTime(Timestamp timestamp)
	{
		Timestamp time = null;
		int timediff =0;
		try {
			TimeZone serverTimeZone = TimeZone.getTimeZone(SERVER_ZONE);
			TimeZone gmtTimeZone = TimeZone.getTimeZone(GMTZONE);
			GregorianCalendar cal = new GregorianCalendar();
			cal.setTimeInMillis(timestamp.getTime());
			// GMT's offset is 0, so timediff is the server zone's offset at this date, e.g.
			// -28,800,000 in winter.
			timediff = getZoneOffset(serverTimeZone,gmtTimeZone,cal);
			// Subtracting a negative offset moves forward, e.g. 08:00 server time becomes 16:00.
			cal.add(Calendar.MILLISECOND, -timediff);
			time = new Timestamp(cal.getTimeInMillis());
		} 
		catch (Exception e) {
			 logger.error(e);	
		}
		return time;
	}
	
	/**
	 * Retrieves the {@link Timestamp} for a given day(specified as 
	 * {@link java.util.Date}) with TimeZone taken into consideration. 
	 * 
	 * @param date {@link java.util.Date} or a date
	 * @return time stamp i.e. {@link java.sql.Timestamp}
	 */
	public static Timestamp toGMTTimestamp(Date date)
	{
		if (date == null) return null;
		Calendar c = Calendar.getInstance();
		c.setTime(date);
		// Get the TimeZone
	    TimeZone z = c.getTimeZone();
	    // Recalculate offset from GMT in Milliseconds
	    int offset = z.getRawOffset();
	    if (z.inDaylightTime(date))
	        offset += z.getDSTSavings();        
	    // The offset is split so the minutes keep the sign: +5:30 (19,800,000 ms) gives 5 h and 30
	    // min, -3:30 gives -3 h and -30 min.
	    int offsetHrs = offset / 1000 / 60 / 60;
	    int offsetMins = offset / 1000 / 60 % 60;
	     
	    c.add(Calendar.HOUR_OF_DAY, (-offsetHrs));
	    c.add(Calendar.MINUTE, (-offsetMins));
	     
	    return (new Timestamp(c.getTimeInMillis()));
	}

	/**
	 * Retrieves the {@link java.sql.Timestamp} for a given day(specified as {@link java.util.Date}) and number of days from the seed date.
	 * @param date
	 * @param days
	 * @return
	 */
	public static Timestamp getMidnightGMTTimeOfDays(Date date, int days) 
	{
       date = add(date, Calendar.DAY_OF_MONTH, days, TimeZone.getTimeZone(SERVER_ZONE));
       // Midnight is taken in the server zone, not the default zone.
       date = midNight(date, TimeZone.getTimeZone(SERVER_ZONE));
       int timediff = getZoneOffset(TimeZone.getTimeZone(SERVER_ZONE),
                                       TimeZone.getTimeZone(GMTZONE) ,toCalendar(date, TimeZone.getTimeZone(SERVER_ZONE)));
       // Subtracts the server offset at that midnight, so server midnight at -8:00 becomes 08:00 GMT.
       return  getGMTTime(timediff, date);
	}

	/**
	 * Retrieves the negated offset of the server time zone from UTC, in minutes.
	 * @return
	 */
	public static int getServerTimezoneOffsetInMinutes() {
		// getOffset includes DST at the current instant.
		int tz = TimeZone.getTimeZone(SERVER_ZONE).getOffset( new Date().getTime());
		//Offset in millis
		tz = (int) (tz / MINUTE);  //Offset is minutes
		// Negated, so -8:00 (-480 minutes) is returned as 480.
		return(- tz); //-ve sign needs to be added
	}

	/**
	 * Returns the current time as a {@link java.sql.Timestamp}.
	 **/

	public static Timestamp getGMTTimestamp()
	{  
		return(new Timestamp(System.currentTimeMillis()));
	}

	/**
	 * Adds the difference between the server time zone and GMT
	 * to the given timestamp.
	 * 
	 * Usage:
	 * Timestamp currentTime = reverseTimestamp(new Timestamp(System.currentTimeMillis()));
	 *
	 *@param outOfgetGMTTimestamp
	 *@return 
	 **/

	public static Timestamp reverseTimestamp(Timestamp outOfgetGMTTimestamp){
		Calendar calendar = null;
		TimeZone gmtTimeZone = null;
		TimeZone serverTimeZone = null;
		int timediff = 0;
		Timestamp timestamp = null;
		try {
			gmtTimeZone = TimeZone.getTimeZone(GMTZONE);
			calendar = Calendar.getInstance();
			calendar.setTime(outOfgetGMTTimestamp);
			serverTimeZone = TimeZone.getTimeZone(SERVER_ZONE);
			// The opposite shift of toGMTTime: a -8:00 offset moves the time 8 hours back.
			timediff = getZoneOffset(serverTimeZone, gmtTimeZone, calendar);
			calendar.add(Calendar.MILLISECOND, timediff);
			timestamp = new Timestamp(calendar.getTimeInMillis());
		} catch(Exception e) {
			// Failures, including a null argument, are logged and null is returned.
			logger.error(e);
		}
		return timestamp;
	}

	/**
	 * Formats the calendar time with the given format.
	 * @param format
	 * @param cal
	 * @return
	 */
	private static String formatCalendar(String format, GregorianCalendar cal) 
	{
		SimpleDateFormat displayFormat = new SimpleDateFormat(format);
		displayFormat.setLenient(true);
		String userDate = displayFormat.format(cal.getTime());
		return userDate;
	}

	/**
	 * Lazily caches the GMT time zone.
	 * @return  GMT time zone
	 */
	public static TimeZone getGMTTimeZone()
	{
		// Unsynchronized; concurrent first calls may each look up GMT, and each stores an
		// equivalent zone.
		if (gmtTimeZone == null)
		{
			gmtTimeZone = TimeZone.getTimeZone(GMTZONE);
		}
		return (gmtTimeZone);
	}

	/**
	 * Converts a server time to GMT by subtracting the given offset
	 * (difference between server time zone and GMT) from the date.
	 * This method does not give current Time in GMT format.
	 *
	 *@param tzoffsetRawMillis
	 *@param date
	 *@return timestamp
	 **/
	 public static Timestamp getGMTTime(int tzoffsetRawMillis, Date date) 
	 {
		Timestamp time = null;
		try {
			// With -28,800,000 the result is 8 hours later; only a null date reaches the catch,
			// which yields null.
			long gmtTimeInMillis = date.getTime() - tzoffsetRawMillis;
			time = new Timestamp(gmtTimeInMillis);
		} catch (Exception e) {
			logger.error(e);
		}
		return time;
	  }

	/**
	 * Adds the given offset to the date and returns it as a timestamp.
	 *
	 *@param tzoffsetRawMillis
	 *@param date
	 *@return time
	 */
	 public static Timestamp getGMTTimeOLSyncing(int tzoffsetRawMillis, Date date) 
	 {
		Timestamp time = null;
		try {

			// Adds where getGMTTime subtracts, so the two undo each other for the same offset.
			long gmtTimeInMillis = date.getTime() + tzoffsetRawMillis;
			time = new Timestamp(gmtTimeInMillis);
		} catch (Exception e) {
			logger.error(e);
		}
		return time;
	}

	/**
	 * The getZoneOffset method is used for
	 * getting the time difference between the two time zones supplied as zones.
	 *
	 *@param zone1
	 *@param zone2
	 *@param cal
	 *@return timediff
	 *
	 *@see java.util.TimeZone
	 *@see java.util.Calendar
	 **/
	private static int getZoneOffset(TimeZone zone1, TimeZone zone2, Calendar cal) 
	{
	int offset1 = 0;
	int offset2 = 0;
	int timediff = 0;
	// Both offsets use the fields as read in the calendar's own zone, at its time of day.
	int millisOfDay = (int) (cal.get(Calendar.HOUR_OF_DAY) * HOUR + cal.get(Calendar.MINUTE) * MINUTE
	                          + cal.get(Calendar.SECOND) * SECOND) + cal.get(Calendar.MILLISECOND);
	offset1 = zone1.getOffset(cal.get(Calendar.ERA),
	                          cal.get(Calendar.YEAR),
	                          cal.get(Calendar.MONTH),
	                          cal.get(Calendar.DAY_OF_MONTH),
	                          cal.get(Calendar.DAY_OF_WEEK),
	                          millisOfDay);
	offset2 = zone2.getOffset(cal.get(Calendar.ERA),
	                          cal.get(Calendar.YEAR),
	                          cal.get(Calendar.MONTH),
	                          cal.get(Calendar.DAY_OF_MONTH),
	                          cal.get(Calendar.DAY_OF_WEEK),
	                          millisOfDay);
	// timediff is difference between server time and GMT time
	timediff = offset1 - offset2;
	return timediff;
	}

}
