package cn.com.pellevio.fw.commons.poly;

import cn.com.pellevio.fw.commons.CommonsConstants;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.util.Calendar;
import java.util.Date;

import org.apache.commons.io.IOUtils;
import org.apache.commons.lang3.BooleanUtils;

/**
 * Conversions between common types.
 */
public final class ConvertUtilsHelper {

    /**
     * The string's UTF-8 bytes as a stream.
     */
    public static InputStream parseInputStream(String input) {
        return new ByteArrayInputStream(input.getBytes(Charset.forName(CommonsConstants.EncodingType.UTF_8)));
    }

    public static Calendar parseCalendar(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar;
    }

    /**
     * "true", "on", "yes" and "y" give true, anything else false.
     */
    public static boolean parseBoolean(String input) {
        return BooleanUtils.toBoolean(input);
    }

    /**
     * Reads the whole stream in the encoding given; the stream stays open.
     */
    public static String parseString(InputStream input, String encoding) throws IOException {
        return IOUtils.toString(input, encoding);
    }

}
