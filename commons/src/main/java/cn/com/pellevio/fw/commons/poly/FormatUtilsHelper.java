package cn.com.pellevio.fw.commons.poly;

import java.text.ParseException;
import java.util.Date;

import org.apache.commons.lang3.time.DateFormatUtils;
import org.apache.commons.lang3.time.DateUtils;

/**
 * Formatting and parsing of dates.
 */
public final class FormatUtilsHelper {

    /**
     * Parses strictly: text that does not fit the pattern throws ParseException.
     */
    public static Date parseDate(String input, String pattern) throws ParseException {
        return DateUtils.parseDateStrictly(input, pattern);
    }

    public static String formatDate(long millis, String pattern) {
        return DateFormatUtils.format(millis, pattern);
    }

}
