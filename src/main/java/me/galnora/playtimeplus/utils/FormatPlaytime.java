/*
 * Turns a tick count into the day, hour, minute and second text that the playtime messages show.
 */
package me.galnora.playtimeplus.utils;

public class FormatPlaytime {

    /** Ticks (20 a second) as "1d 2h 3m 4s", leading zero units left out: 72000 is "1h 0m 0s". */
    public static String formatPlaytime(int ticks) {
        // Integer division drops leftover ticks, so 19 ticks print as 0s.
        int seconds = ticks / 20;
        String formatted = seconds % 60 + "s";
        if (seconds >= 60) {
            formatted = seconds / 60 % 60 + "m " + formatted;
        }
        if (seconds >= 3600) {
            formatted = seconds / 3600 % 24 + "h " + formatted;
        }
        if (seconds >= 86400) {
            formatted = seconds / 86400 + "d " + formatted;
        }
        return formatted;
    }
}
