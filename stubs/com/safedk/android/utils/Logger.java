package com.safedk.android.utils;

import android.util.Log;

/**
 * Stand-in for SafeDK's logger, which comes with the AppLovin SDK (ad services are not rebuilt).
 */
public class Logger {
    public static void d(String message) {
        Log.d("SafeDK", message);
    }
}
