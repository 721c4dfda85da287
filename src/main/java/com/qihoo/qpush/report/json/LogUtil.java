/*
 * Writes a message and its throwable to the Android log at error level, under the given tag.
 */
package com.qihoo.qpush.report.json;

import android.util.Log;

public class LogUtil {
    public static void log(String tag, String msg, Throwable e) {
        Log.e(tag, msg, e);
    }
}
