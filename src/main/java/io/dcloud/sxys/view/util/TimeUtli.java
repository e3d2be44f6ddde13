package io.dcloud.sxys.view.util;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

/**
 * Date and duration helpers.
 */
public class TimeUtli {

    /**
     * Formats a duration in milliseconds with {@code format}, e.g. 83000 with "mm:ss" gives
     * "01:23". The duration is read as a UTC time so no time-zone offset creeps in; the caller's
     * format object is not changed.
     */
    public static String millis2String(int millis, SimpleDateFormat format) {
        SimpleDateFormat utc = (SimpleDateFormat) format.clone();
        utc.setTimeZone(TimeZone.getTimeZone("UTC"));
        return utc.format(new Date(millis));
    }

    /**
     * Parses a date that starts with "yyyy-MM-dd" ("2020-03-05", "2020-3-5" or
     * "2020-03-05 10:20:00"; the time part is ignored). Returns null when it doesn't parse.
     */
    public static Date strToDateLong(String strDate) {
        if (strDate == null) {
            return null;
        }
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        return formatter.parse(strDate.trim(), new ParsePosition(0));
    }
}
