/*
 * Holds the launch, message and network helpers the m360 tests share. start and launchStarted both
 * go through launch, which builds the named activity with Robolectric and runs its lifecycle,
 * while unityMessages reads back everything logged under the Unity tag. networkOff changes what
 * ConnectivityManager reports for the rest of the test.
 */
package com.valtebex.qzwzzcqs.m360;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Runs the app in Robolectric as Android does: activities are launched from the intents that
 * start them, and destroyed once they have finished.
 */
public final class AppHost {

    /** Launches the app from its launcher intent. */
    public static MainActivity start() {
        Context app = RuntimeEnvironment.getApplication();
        // The launch intent comes from the manifest's launcher entry; the cast fails if that
        // activity is not a MainActivity.
        return (MainActivity) launch(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    /** Launches the activity that the given one started last, or returns null if it started none. */
    public static Activity launchStarted(Activity from) {
        // getNextStartedActivity removes the intent it returns, so each started activity is
        // launched once, and a second call sees the next intent or null.
        Intent intent = shadowOf(from).getNextStartedActivity();
        return intent == null ? null : launch(intent);
    }

    private static Activity launch(Intent intent) {
        try {
            // The class is read from the intent's explicit component; an intent without one throws
            // NullPointerException here.
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).create();
            // An activity that calls finish in onCreate is destroyed without being started; any
            // other runs through start, postCreate and resume to visible.
            if (controller.get().isFinishing()) {
                controller.destroy();
            } else {
                controller.start().postCreate(null).resume().visible();
            }
            // The activity is returned in either state, so callers check isDestroyed or its views.
            return controller.get();
        } catch (ClassNotFoundException e) {
            // A component naming a class that can't be loaded is a setup error, rethrown unchecked
            // so tests need not declare it.
            throw new IllegalStateException(e);
        }
    }

    /** What Unity has received so far: "gameObject method message" for each message. */
    public static List<String> unityMessages() {
        List<String> messages = new ArrayList<>();
        // Only entries logged under the Unity tag count, each entry's text being one message, in
        // the order logged.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Unity")) {
            messages.add(item.msg);
        }
        return messages;
    }

    /** Takes the device's network down. */
    public static void networkOff() {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A disconnected mobile network becomes the active one, so later network checks in the app
        // see it as offline.
        shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.DISCONNECTED));
    }
}
