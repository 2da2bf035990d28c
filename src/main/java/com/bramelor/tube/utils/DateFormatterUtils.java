/*
 * Formats and parses dates with the SimpleDateFormat patterns listed in Formatter. Output uses the
 * app's current language from LanguageManager as locale. Parsing uses the device default locale
 * and, unless a zone is passed, the default time zone. Overloads taking an offset such as "+09:00"
 * build the ID "GMT" plus that offset and treat "" as "+08:00". The getSimple* variants catch
 * ParseException, log it and return "" or null.
 */
package com.bramelor.tube.utils;

import android.content.Context;
import android.text.TextUtils;

import com.bramelor.apollologger.tracker.ExceptionTracker;
import com.bramelor.baselibrary.utils.Logger;
import com.bramelor.tube.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

public class DateFormatterUtils {

    public enum Formatter {
        DATE_SLASH("yyyy/MM/dd"),
        TIME("HH:mm"),
        DATE_TIME_SLASH("yyyy/MM/dd HH:mm"),
        YEAR_MONTH_SINGLE_SLASH("yyyy/M"),
        YEAR_MONTH_SLASH("yyyy/MM"),
        /**
         * In SimpleDateFormat, "DD" is day of year and "HH" is hour of day, so this pattern prints
         * a point in time rather than a count of days.
         */
        DAY_TIME("DD:HH:mm:ss"),
        DATE_TIME_T_SLASH("yyyy/MM/dd'T'HH:mm:ss"),
        DATE_TIME_TZZZZZ_SLASH("yyyy/MM/dd'T'HH:mm:ssZZZZZ"),
        MONTH_DAY_SLASH("MM/dd"),
        DATE_DASH("yyyy-MM-dd"),
        DATE_TIME_T_DASH("yyyy-MM-dd'T'HH:mm:ss"),
        DATE_TIME_TZ_DASH("yyyy-MM-dd'T'HH:mm:ssZ"),
        DATE_TIME_Tz_DASH("yyyy-MM-dd'T'HH:mm:ssz"),
        DATE_TIME_TZZZZZ_DASH("yyyy-MM-dd'T'HH:mm:ssZZZZZ"),

        YEAR_MONTH_KEY("yyyyMM"),
        DATE_KEY("yyyyMMdd"),
        DATE_TIME_KEY("yyyyMMddHHmm"),

        YEAR("yyyy"),
        MONTH("M"); //ex. 1

        private String formatText;

        Formatter(String formatText) {
            this.formatText = formatText;
        }

        public String getFormatText() {
            return formatText;
        }
    }

    public static String getFormattedDate(Formatter formatter, Date dateTime) {
        return getFormattedDate(formatter.getFormatText(), dateTime);
    }

    public static String getFormattedDate(Formatter formatter, long dateTime) {
        return getFormattedDate(formatter.getFormatText(), dateTime);
    }

    public static String getFormattedDate(Formatter dateFormatter, String oldDate, Formatter oldFormatter)
            throws ParseException {
        // A null or empty oldDate returns "" without parsing; otherwise a parse failure propagates
        // as ParseException.
        if (!android.text.TextUtils.isEmpty(oldDate)) {
            Date oldDateObj = getDate(oldFormatter, oldDate);
            return getFormattedDate(dateFormatter, oldDateObj);
        } else {
            return "";
        }
    }

    public static String getFormattedDate(Formatter dateFormatter, String oldDate, Formatter oldFormatter, String timeZone)
            throws ParseException {
        // Only "" gets the default. A null offset becomes part of the ID "GMTnull", which
        // TimeZone.getTimeZone resolves to GMT.
        if ("".equals(timeZone)) {
            timeZone = "+08:00";
        }
        if (!android.text.TextUtils.isEmpty(oldDate)) {
            SimpleDateFormat parser = new SimpleDateFormat(oldFormatter.getFormatText());
            // The text is parsed and formatted in the same zone, so the wall-clock value only
            // changes shape; e.g. "+09:00" gives the zone GMT+09:00 for both steps.
            parser.setTimeZone(TimeZone.getTimeZone("GMT" + timeZone));
            Date oldDateObj = parser.parse(oldDate);
            return getFormattedDate(dateFormatter, oldDateObj, timeZone);
        } else {
            return "";
        }
    }

    public static String getSimpleFormattedDate(Formatter dateFormatter, String oldDate,
                                                Formatter oldFormatter) {
        try {
            return getFormattedDate(dateFormatter, oldDate, oldFormatter);
        } catch (ParseException exception) {
            ExceptionTracker.logHandledException(exception);
            Logger.exception(exception);
            return "";
        }
    }

    public static String getSimpleFormattedDate(Formatter dateFormatter, String oldDate,
                                                Formatter oldFormatter, String timeZone) {
        try {
            if ("".equals(timeZone)) {
                timeZone = "+08:00";
            }
            return getFormattedDate(dateFormatter, oldDate, oldFormatter, timeZone);
        } catch (ParseException exception) {
            ExceptionTracker.logHandledException(exception);
            Logger.exception(exception);
            return "";
        }
    }

    /**
     * DateFormat.format(Object) accepts a Date or a Number of epoch milliseconds, which lets both
     * public overloads funnel into this one; other types throw IllegalArgumentException. No zone
     * is set, so the device default zone applies.
     */
    private static String getFormattedDate(String format, Object object) {
        SimpleDateFormat formatter = new SimpleDateFormat(
                format, LanguageManager.getInstance().getCurrentLanguage().toLocale());
        return formatter.format(object);
    }

    private static String getFormattedDate(String format, Object object, String zones) {
        String timeZone = "GMT";
        if ("".equals(zones)) {
            zones = "+08:00";
        }
        // For example "+05:30" becomes "GMT+05:30"; an ID TimeZone cannot parse falls back to GMT.
        timeZone = timeZone + zones;
        SimpleDateFormat formatter = new SimpleDateFormat(
                format, LanguageManager.getInstance().getCurrentLanguage().toLocale());
        formatter.setTimeZone(TimeZone.getTimeZone(timeZone));
        return formatter.format(object);
    }

    public static Date getDate(Formatter formatter, String dateText) throws ParseException {
        // Uses the default locale and time zone; unlike getSimpleDate, text that does not match
        // the pattern throws ParseException to the caller.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(formatter.getFormatText());
        return simpleDateFormat.parse(dateText);
    }

    public static Date getSimpleDate(Formatter formatter, String dateText) {
        // Returns null for null text or text that does not match the pattern, logging only the
        // parse failure.
        if (dateText == null) {
            return null;
        }
        try {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(formatter.getFormatText());
            return simpleDateFormat.parse(dateText);
        } catch (ParseException exception) {
            ExceptionTracker.logHandledException(exception);
            Logger.exception(exception);
        }
        return null;
    }

    public static String toDayHourMinute(Context context, long millis) {
        String day = "0";
        String hour = "0";
        String minute = "0";
        // Zero or negative durations print as 0 days, 0 hours and 0 minutes. Days are whole days,
        // and hours and minutes are remainders: 90,061,000 ms gives 1 day, 25 % 24 = 1 hour and
        // 1,501 % 60 = 1 minute. Seconds are dropped.
        if (millis > 0) {
            day = "" + TimeUnit.MILLISECONDS.toDays(millis);
            hour = "" + TimeUnit.MILLISECONDS.toHours(millis) % 24;
            minute = "" + TimeUnit.MILLISECONDS.toMinutes(millis) % 60;
        }

       return context.getString(R.string.SH_DayHourAndMinute, day, hour, minute);
    }
    public static String getFormattedDate(Formatter formatter, Date dateTime, String timeZone) {
        return getFormattedDate(formatter.getFormatText(), dateTime, timeZone);
    }
    public static String getFormattedDate(Formatter formatter, long dateTime, String timeZone) {
        return getFormattedDate(formatter.getFormatText(), dateTime, timeZone);
    }
    /**
     * Prints only the calendar day of date as yyyy-MM-dd in the given offset, so the same instant
     * can give different days in different zones.
     */
    public static String getTzDate(Date date, String timeZone) {
        if ("".equals(timeZone)) {
            timeZone = "+08:00";
        }
        return getFormattedDate(Formatter.DATE_DASH, date.getTime(), timeZone);
    }
    /**
     * Works like getTzDate but prints the HH:mm time of day in the given offset.
     */
    public static String getTzTime(Date date, String timeZone) {
        if ("".equals(timeZone)) {
            timeZone = "+08:00";
        }
        return getFormattedDate(Formatter.TIME, date.getTime(), timeZone);
    }
}
