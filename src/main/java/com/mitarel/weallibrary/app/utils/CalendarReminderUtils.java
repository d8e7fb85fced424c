/*
 * Finds or creates one local calendar under the account name weal, then writes hour-long events
 * with an alert reminder into it through the Calendar provider. Each add or delete calls
 * calendarId first, so the calendar appears on first use. The calendar read and write permissions
 * must already be held; nothing here requests them.
 */
package com.mitarel.weallibrary.app.utils;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.CalendarContract;

import java.util.TimeZone;

/**
 * Reminders in the system calendar, in a local calendar of this app's own.
 */
public class CalendarReminderUtils {
    private static final String ACCOUNT_NAME = "weal";
    /**
     * HOUR is 3,600,000 ms and DAY 86,400,000 ms; both are long, so day * DAY cannot overflow int.
     */
    private static final long HOUR = 60 * 60 * 1000L;
    private static final long DAY = 24 * HOUR;

    /**
     * Returns the id of the first calendar whose account name is weal, inserts a new one when none
     * exists, and returns -1 when that insert gives no URI.
     */
    private static long calendarId(Context context) {
        ContentResolver resolver = context.getContentResolver();
        Cursor cursor = resolver.query(CalendarContract.Calendars.CONTENT_URI, new String[]{CalendarContract.Calendars._ID},
                CalendarContract.Calendars.ACCOUNT_NAME + "=?", new String[]{ACCOUNT_NAME}, null);
        if (cursor != null) {
            try {
                // A null or empty cursor falls through to creating the calendar.
                if (cursor.moveToFirst()) return cursor.getLong(0);
            } finally {
                // Closing in finally also releases the cursor on the early return.
                cursor.close();
            }
        }
        ContentValues values = new ContentValues();
        values.put(CalendarContract.Calendars.NAME, ACCOUNT_NAME);
        values.put(CalendarContract.Calendars.ACCOUNT_NAME, ACCOUNT_NAME);
        values.put(CalendarContract.Calendars.ACCOUNT_TYPE, CalendarContract.ACCOUNT_TYPE_LOCAL);
        values.put(CalendarContract.Calendars.CALENDAR_DISPLAY_NAME, ACCOUNT_NAME);
        values.put(CalendarContract.Calendars.VISIBLE, 1);
        values.put(CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL, CalendarContract.Calendars.CAL_ACCESS_OWNER);
        values.put(CalendarContract.Calendars.OWNER_ACCOUNT, ACCOUNT_NAME);
        values.put(CalendarContract.Calendars.SYNC_EVENTS, 1);
        values.put(CalendarContract.Calendars.CALENDAR_TIME_ZONE, TimeZone.getDefault().getID());
        // The provider accepts a calendar insert only from a sync adapter, so the URI marks the
        // caller as one and repeats the account name and local type.
        Uri uri = CalendarContract.Calendars.CONTENT_URI.buildUpon()
                .appendQueryParameter(CalendarContract.CALLER_IS_SYNCADAPTER, "true")
                .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_NAME, ACCOUNT_NAME)
                .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_TYPE, CalendarContract.ACCOUNT_TYPE_LOCAL)
                .build();
        Uri created = resolver.insert(uri, values);
        // The new row's URI ends in its id, so a URI ending in /5 gives 5.
        return created == null ? -1 : Long.parseLong(created.getLastPathSegment());
    }

    /**
     * One event of an hour at start + offset (ms), with a reminder previousMinutes before it.
     */
    public static boolean addCalendarEvent(Context context, String title, String description, long start, int previousMinutes, long offset) {
        long id = calendarId(context);
        if (id < 0) return false;
        // Example: start at 9:00 today with offset DAY gives an event from 9:00 to 10:00 tomorrow.
        long begin = start + offset;
        ContentValues event = new ContentValues();
        event.put(CalendarContract.Events.CALENDAR_ID, id);
        event.put(CalendarContract.Events.TITLE, title);
        event.put(CalendarContract.Events.DESCRIPTION, description);
        event.put(CalendarContract.Events.DTSTART, begin);
        event.put(CalendarContract.Events.DTEND, begin + HOUR);
        event.put(CalendarContract.Events.HAS_ALARM, 1);
        // The provider requires an event time zone, so the device default is set.
        event.put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().getID());
        Uri uri = context.getContentResolver().insert(CalendarContract.Events.CONTENT_URI, event);
        if (uri == null) return false;
        ContentValues reminder = new ContentValues();
        reminder.put(CalendarContract.Reminders.EVENT_ID, Long.parseLong(uri.getLastPathSegment()));
        reminder.put(CalendarContract.Reminders.MINUTES, previousMinutes);
        reminder.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT);
        // A failed reminder insert returns false but leaves the event in place.
        return context.getContentResolver().insert(CalendarContract.Reminders.CONTENT_URI, reminder) != null;
    }

    /**
     * The same event on each of the next seven days, the first tomorrow.
     */
    public static void add7DaysCalendar(Context context, String title, String description, long start, int previousMinutes) {
        // Offsets run from DAY to 7 * DAY; each call repeats the calendar lookup, and its result
        // is ignored, so one failed day does not stop the rest.
        for (int day = 1; day <= 7; day++) {
            addCalendarEvent(context, title, description, start, previousMinutes, day * DAY);
        }
    }

    public static void deleteCalendarEvent(Context context, String title) {
        // Deletes every event with this title in the app calendar; calendarId runs here too and
        // creates the calendar if it is missing.
        context.getContentResolver().delete(CalendarContract.Events.CONTENT_URI,
                CalendarContract.Events.TITLE + "=? AND " + CalendarContract.Events.CALENDAR_ID + "=?",
                new String[]{title, String.valueOf(calendarId(context))});
    }
}
