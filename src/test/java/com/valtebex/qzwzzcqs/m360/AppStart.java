/*
 * Plays a fixed script of the Unity game's calls against MainActivity and prints one line per
 * step, each followed by any messages Unity received since the previous print. Login is checked
 * before and after requestLogin, three ad types are shown, the banner is shown and hidden, and the
 * exit dialog is confirmed. It asserts nothing, so it fails only when a step throws.
 */
package com.valtebex.qzwzzcqs.m360;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowProcess;

import java.util.List;

/**
 * The app's start, kept out of the test suite: mvn test -Dtest=AppStart. Android (Robolectric)
 * starts the app from its manifest, then this plays the Unity game's calls and prints what each
 * returned and every message that reached Unity.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    /**
     * Count of Unity messages already printed; it only grows, so each message is printed once,
     * under the step that caused it.
     */
    private int printed;

    @Test
    public void run() {
        MainActivity game = AppHost.start();
        print("started " + game.getClass().getSimpleName());
        print("requestBoolean(\"isLoggedIn\") = " + game.requestBoolean("isLoggedIn"));
        game.requestLogin();
        print("requestLogin()");
        print("requestBoolean(\"isLoggedIn\") = " + game.requestBoolean("isLoggedIn"));
        for (String type : new String[] {"reward", "death", "bogus"}) {
            game.showAdvertising(type);
            // Launching here also takes the started intent off the queue, so each type is matched
            // to its own screen, and bogus prints none.
            Activity screen = AppHost.launchStarted(game);
            print("showAdvertising(\"" + type + "\"), ad screen: " + (screen == null ? "none" : screen.getClass().getSimpleName()));
        }
        ViewGroup content = game.findViewById(android.R.id.content);
        game.showBannerAds();
        print("showBannerAds(), views in the content: " + content.getChildCount());
        game.hideBannerAds();
        print("hideBannerAds(), views in the content: " + content.getChildCount());
        game.requestExit();
        // The last dialog shown, or null if there is none, which the next line would then throw
        // on.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        print("requestExit(), dialog: " + shadowOf(dialog).getMessage());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs the work the button click posted, so finishing, the home
        // intent and the process kill are visible to the line below.
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(game).getNextStartedActivity();
        print("tap \"" + dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText() + "\": finishing "
                + game.isFinishing() + ", home screen " + next.hasCategory(Intent.CATEGORY_HOME)
                + ", process ended " + ShadowProcess.wasKilled(android.os.Process.myPid()));
    }

    private void print(String line) {
        System.out.println("> " + line);
        List<String> messages = AppHost.unityMessages();
        // The loop starts at the first unprinted message, so messages logged before the first
        // print appear under it.
        for (; printed < messages.size(); printed++) {
            System.out.println("  Unity gets: " + messages.get(printed));
        }
    }
}
