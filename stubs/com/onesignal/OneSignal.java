package com.onesignal;

import android.content.Context;

/**
 * Stand-in for the OneSignal push SDK (its Maven POM cannot be resolved and its push service
 * cannot be had here): it keeps what it is given and receives no pushes.
 */
public class OneSignal {
    public enum LOG_LEVEL {
        NONE, VERBOSE
    }

    private static LOG_LEVEL logLevel = LOG_LEVEL.NONE;
    private static LOG_LEVEL visualLogLevel = LOG_LEVEL.NONE;
    private static Context context;
    private static String appId;

    public static void setLogLevel(LOG_LEVEL log, LOG_LEVEL visual) {
        logLevel = log;
        visualLogLevel = visual;
    }

    public static void initWithContext(Context ctx) {
        context = ctx.getApplicationContext();
    }

    public static void setAppId(String id) {
        appId = id;
    }
}
