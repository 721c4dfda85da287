/*
 * Logs a throwable at error level under a tag, with an empty message.
 */
package com.zentero.framework;

import android.util.Log;

public class LogUtil {
    public static void log(String tag, Throwable e) {
        Log.e(tag, "", e);
    }
}
