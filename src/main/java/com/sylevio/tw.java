/*
 * Static pass-throughs to ts_2 that need no instance; unlike toast, this class also forwards xx
 * and has no lts.
 */
package com.sylevio;

import app.toast.ts_2;

public class tw {
    public static void ts(String text) {
        ts_2.ts(text);
    }

    public static void cts(String text) {
        ts_2.cts(text);
    }

    public static void xx(String text) {
        ts_2.xx(text);
    }

    public static void jts(String text) {
        ts_2.jts(text);
    }
    
}
