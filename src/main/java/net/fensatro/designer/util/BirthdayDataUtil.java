/*
 * Builds the string lists behind a year, month and day birthday picker, and converts birthdays
 * between text and Calendar. Each list getter clears and refills its own field list and returns
 * it, so a list returned earlier changes on the next call. Two parsers read a date-time format and
 * a MM/dd/yyyy format. getBirthday writes year-month-day text.
 */
package net.fensatro.designer.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class BirthdayDataUtil {
    private ArrayList<String> dataYear = new ArrayList<>();
    private ArrayList<String> dataMonth = new ArrayList<>();
    private ArrayList<String> dataDay = new ArrayList<>();
    /**
     * Zero-pads to two digits, so 3 becomes "03".
     */
    private String formatStr = "%02d";
    private String formatStrBirthday = "%s-%s-%s";

    public ArrayList<String> getDataYear() {
        dataYear.clear();

        // 102 years, 1949 through 2050, unpadded.
        for(int i = 1949 ; i <= 2050 ; i++)
            dataYear.add(String.valueOf(i));

        return dataYear;
    }

    public ArrayList<String> getDataMonth() {
        dataMonth.clear();

        // Gives "01" through "12". getDataDay expects a zero-based month, so a position in this
        // list is the month getDataDay takes.
        for(int i = 1 ; i <= 12 ; i++)
            dataMonth.add(String.format(formatStr, i));

        return dataMonth;
    }

    /**
     * month is zero-based as in Calendar: getDataDay(2024, 1) is February 2024 and yields "01" to
     * "29", while (2023, 1) stops at "28".
     */
    public ArrayList<String> getDataDay(int year, int month) {
        dataDay.clear();
        Calendar rightNow = Calendar.getInstance();
        // 先設為 1 號，避免今天的日期超出目標月份天數而進位到下個月
        rightNow.set(Calendar.DAY_OF_MONTH, 1);
        rightNow.set(Calendar.YEAR, year);
        rightNow.set(Calendar.MONTH, month);
        // Largest valid day for that month, read after all three fields are set.
        int dDays = rightNow.getActualMaximum(Calendar.DAY_OF_MONTH);

        for(int i = 1 ; i <= dDays ; i++)
            dataDay.add(String.format(formatStr, i));

        return dataDay;
    }

    /* *************************************************
     * Member 生日
     * *************************************************/
    public Calendar getMemberBirthday(String birthdayString) {
        // Expects text such as 1990-05-17T00:00:00. On a parse failure the date stays at the
        // current time, so the result is today rather than an error.
        SimpleDateFormat sdf = new SimpleDateFormat( "yyyy-MM-dd'T'HH:mm:ss", Locale.TAIWAN );

        Date date = new Date();
        try {
            date = sdf.parse(birthdayString);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);

        return calendar;
    }

    /* *************************************************
     * Member 的 Facebook 生日
     * *************************************************/
    public Calendar getMemberFacebookBirthday(String birthdayString) {
        // Expects text such as 05/17/1990; a failed parse again falls back to the current time.
        SimpleDateFormat sdf = new SimpleDateFormat( "MM/dd/yyyy", Locale.TAIWAN );

        Date date = new Date();
        try {
            date = sdf.parse(birthdayString);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);

        return calendar;
    }

    public String getBirthday(String year, String month, String day) {
        // Joins the parts as given with hyphens and adds no padding.
        return String.format(formatStrBirthday, year, month, day);
    }

    public String getBirthday(Calendar calendar) {
        String year = String.valueOf(calendar.get(Calendar.YEAR));
        // Calendar months start at 0, so May (4) becomes "05"; a calendar on 7 May 1990 gives
        // "1990-05-07".
        String month = String.format(formatStr, (calendar.get(Calendar.MONTH)+1));
        String day = String.format(formatStr, calendar.get(Calendar.DAY_OF_MONTH));

        return String.format(formatStrBirthday, year, month, day);
    }
}
