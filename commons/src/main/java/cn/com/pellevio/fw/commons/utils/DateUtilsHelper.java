/*
 * Static date and calendar helpers built on java.util.Calendar and commons-lang DateUtils. The add
 * and set families each route through one generic method that takes a Calendar field constant,
 * while get, differ and same read or compare fields of Calendar objects. The list-building
 * getCalendars overload, with the AsBegin, AsEnd and AsCenter wrappers over it, builds a window of
 * calendars around a given one by repeated offsets. Month numbers are zero-based in set and
 * createDate, as Calendar keeps them, but one-based from get and into getQuarter.
 */
package cn.com.pellevio.fw.commons.utils;

import cn.com.pellevio.fw.commons.poly.ConvertUtilsHelper;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Iterator;
import java.util.List;

import org.apache.commons.lang3.time.DateUtils;

public final class DateUtilsHelper {
	
	/**
	 * Converts the date with ConvertUtilsHelper.parseCalendar and lets Calendar.add carry overflow
	 * into larger fields, so adding one month to January 31 gives the last day of February; a
	 * negative amount moves back.
	 */
	public static Date add(Date date, int field, int amount) {
		final Calendar calendar = ConvertUtilsHelper.parseCalendar(date);
		calendar.add(field, amount);
		return calendar.getTime();
	}
	
	public static Date addYear(Date date, int amount) {
		return add(date, Calendar.YEAR, amount);
	}
	
	public static Date addMonth(Date date, int amount) {
		return add(date, Calendar.MONTH, amount);
	}
	
	public static Date addDay(Date date, int amount) {
		return add(date, Calendar.DATE, amount);
	}
	
	public static Date addHour(Date date, int amount) {
		return add(date, Calendar.HOUR_OF_DAY, amount);
	}
	
	public static Date addMinute(Date date, int amount) {
		return add(date, Calendar.MINUTE, amount);
	}
	
	public static Date addSecond(Date date, int amount) {
		return add(date, Calendar.SECOND, amount);
	}
	
	/**
	 * Uses a fresh non-lenient Calendar in the default time zone, so an out-of-range value such as
	 * day 32 makes getTime throw IllegalArgumentException instead of rolling into the next month.
	 */
	public static Date set(Date date, int field, int value) {
		final Calendar calendar = Calendar.getInstance();
		calendar.setLenient(false);
		calendar.setTime(date);
		calendar.set(field, value);
		return calendar.getTime();
	}
	
	public static Date setYear(Date date, int years) {
		return set(date, Calendar.YEAR, years);
	}
	
	/**
	 * months is Calendar's zero-based month, so 0 sets January.
	 */
	public static Date setMonth(Date date, int months) {
		return set(date, Calendar.MONTH, months);
	}
	
	public static Date setDay(Date date, int days) {
		return set(date, Calendar.DATE, days);
	}
	
	public static Date setHour(Date date, int hours) {
		return set(date, Calendar.HOUR_OF_DAY, hours);
	}
	
	public static Date setMinute(Date date, int minutes) {
		return set(date, Calendar.MINUTE, minutes);
	}
	
	public static Date setSecond(Date date, int seconds) {
		return set(date, Calendar.SECOND, seconds);
	}
	
	/**
	 * MONTH is the only field adjusted: it comes back one-based, so January reads as 1, while
	 * every other field is Calendar's raw value.
	 */
	@SuppressWarnings("MagicConstant")
	public static int get(Date date, int field) {
		final Calendar calendar = ConvertUtilsHelper.parseCalendar(date);
		final int value = calendar.get(field);
		if (field == Calendar.MONTH) {
			return value + 1;
		}
		return value;
	}
	
	public static Calendar getDateOfWeek(Calendar date, int day) {
		AssertUtilsHelper.argument(day >= 1 && day <= 7, "Input day must between 1 and 7!");
		// Moves the given Calendar to the requested day of its own week, counted from
		// getFirstDayOfWeek(). Example: first day Sunday (1), day 2, current Wednesday (4) is day
		// (4 - 1 + 7) % 7 = 3 of the week, so 1 - 3 = -2 gives Monday. The wrap keeps a Sunday in
		// a week that starts on Monday. The passed Calendar is changed and returned.
		final int offset = (day - 1) - (date.get(Calendar.DAY_OF_WEEK) - date.getFirstDayOfWeek() + 7) % 7;
		date.add(Calendar.DATE, offset);
		return date;
	}
	
	/**
	 * Delegates to DateUtils.iterator, which takes one of its RANGE_ constants and walks the days
	 * of the range that contains date.
	 */
	public static Iterator<Calendar> getCalendars(Calendar date, int rangeStyle) {
		return DateUtils.iterator(date, rangeStyle);
	}
	
	/**
	 * Builds, in order, forwardAmount calendars before date, date itself, then nextAmount after
	 * it, one unit of field apart. Example with field DATE, forwardAmount 2, nextAmount 1 on the
	 * 10th: 8th, 9th, 10th, 11th. The offsets are clones, but date goes into the list as the same
	 * object, so changing it later changes that entry. Zero or negative amounts add nothing on
	 * that side.
	 */
	public static Iterator<Calendar> getCalendars(Calendar date, int field, int forwardAmount, int nextAmount) {
		final List<Calendar> calendars = new ArrayList<>();
		for (int index = -1 * forwardAmount; index < 0; index ++) {
			final Calendar cal = (Calendar) date.clone();
			cal.add(field, index);
			calendars.add(cal);
		}
		calendars.add(date);
		for (int index = 1; index <= nextAmount; index ++) {
			final Calendar cal = (Calendar) date.clone();
			cal.add(field, index);
			calendars.add(cal);
		}
		return calendars.iterator();
	}
	
	/**
	 * Starts the window at date and runs amount units forward.
	 */
	public static Iterator<Calendar> getCalendarsAsBegin(Calendar date, int field, int amount) {
		return getCalendars(date, field, 0, amount);
	}
	
	/**
	 * Ends the window at date, with amount units before it.
	 */
	public static Iterator<Calendar> getCalendarsAsEnd(Calendar date, int field, int amount) {
		return getCalendars(date, field, amount, 0);
	}
	
	/**
	 * Puts date in the middle, amount units on each side, 2 * amount + 1 calendars in all.
	 */
	public static Iterator<Calendar> getCalendarsAsCenter(Calendar date, int field, int amount) {
		return getCalendars(date, field, amount, amount);
	}
	
	/**
	 * YEAR, MONTH and DAY_OF_YEAR compare calendar fields, not elapsed time, so 2023-12-31 23:59
	 * against 2024-01-01 00:00 has a YEAR difference of -1. HOUR, MINUTE and SECOND come from
	 * milliseconds by integer division. A positive result means date1 is later.
	 */
	public static long differ(Calendar date1, Calendar date2, int field) {
		long value = 0;
		switch (field) {
		    case Calendar.YEAR :
		    	value = date1.get(Calendar.YEAR) - date2.get(Calendar.YEAR);
			    break;
		    // Example: date1 in February 2024 and date2 in November 2023 give 1 - 10 = -9, plus 1
		    // * 12 for the year, so 3.
		    case Calendar.MONTH :
		    	value = date1.get(Calendar.MONTH) - date2.get(Calendar.MONTH);
			    value += differ(date1, date2, Calendar.YEAR) * 12;
			    break;
			case Calendar.DAY_OF_YEAR :
				value = date1.get(Calendar.DAY_OF_YEAR) - date2.get(Calendar.DAY_OF_YEAR);
				// Adds the days of each year between, so 2024-01-01 against 2023-12-31 gives 1.
				final Calendar year = (Calendar) date2.clone();
				while (year.get(Calendar.YEAR) < date1.get(Calendar.YEAR)) {
					value += year.getActualMaximum(Calendar.DAY_OF_YEAR);
					year.add(Calendar.YEAR, 1);
				}
				// Covers date2 in a later year: it steps back before subtracting, so the year
				// taken off is the one between them. Example: date1 2023-12-31, date2 2024-01-01
				// gives 365 - 1 = 364, minus 365 for 2023, so -1.
				while (year.get(Calendar.YEAR) > date1.get(Calendar.YEAR)) {
					year.add(Calendar.YEAR, -1);
					value -= year.getActualMaximum(Calendar.DAY_OF_YEAR);
				}
				break;
			// Both hour fields give whole hours: 5,400,000 ms is 5,400 s, then 90 minutes, then 1
			// hour; each division truncates toward zero, so -90 minutes also gives -1 hour.
			case Calendar.HOUR :
			case Calendar.HOUR_OF_DAY :
				value = differ(date1, date2, Calendar.MINUTE) / 60;
				break;
			case Calendar.MINUTE :
				value = differ(date1, date2, Calendar.SECOND) / 60;
				break;
			case Calendar.SECOND :
				value = differ(date1, date2, Calendar.MILLISECOND) / 1000;
				break;
			case Calendar.MILLISECOND :
				value = date1.getTimeInMillis() - date2.getTimeInMillis();
				break;
			default :
				throw new IllegalArgumentException("The field " + field + " is not supported");
		}
		return value;
	}
	
	/**
	 * YEAR and MONTH match on the calendar field; the time fields count as same when less than one
	 * whole unit apart, even across a boundary, so 10:59:59 and 11:00:00 are the same HOUR.
	 * DAY_OF_YEAR uses isSameDay and MILLISECOND compares instants.
	 */
	public static boolean same(Calendar date1, Calendar date2, int field) {
		switch (field) {
		    case Calendar.YEAR :
		    case Calendar.MONTH :
		    case Calendar.HOUR :
		    case Calendar.HOUR_OF_DAY :
		    case Calendar.MINUTE :
		    case Calendar.SECOND :
		    	return differ(date1, date2, field) == 0;
			case Calendar.DAY_OF_YEAR :
				return DateUtils.isSameDay(date1, date2);
			case Calendar.MILLISECOND :
				return DateUtils.isSameInstant(date1, date2);
			default:
				throw new IllegalArgumentException("The field " + field + " is not supported");
		}
	}
	
	/**
	 * month is zero-based as in GregorianCalendar and the time is midnight in the default time
	 * zone, so createDate(2024, 0, 15) is January 15.
	 */
	public static Date createDate(int year, int month, int day) {
		return new GregorianCalendar(year, month, day).getTime();
	}
	
	/**
	 * Example: month 5 gives 5 / 3 + 1 = 2; month 6 divides evenly and gives 6 / 3 = 2; month 12
	 * gives 4.
	 */
	public static int getQuarter(int month) {
		AssertUtilsHelper.argument(month > 0 && month <= 12, "Input month must between 1 and 12!");
		if (month % 3 == 0) {
			return month / 3;
		}
		return month / 3 + 1;
	}
	
	/**
	 * Only years after 1900 pass the check. 2000 is leap because it divides by 400; 2100 is not,
	 * dividing by 100 but not by 400; 2024 is, by the rule of 4.
	 */
	public static boolean isLeap(int year) {
		AssertUtilsHelper.argument(year > 1900, "Input year must larger than 1900!");
		return ( year % 4 == 0 && year % 100 != 0 ) || year % 400 == 0;
	}
	
}
