/*
 * Checks MainActivity's start, its answers to the game's queries, how messages to Unity are
 * wrapped and routed, and the exit confirmation. Messages are read back from the Unity log through
 * AppHost. The exit checks idle the main looper so the button's posted work has run before
 * anything is asserted.
 */
package com.valtebex.qzwzzcqs.m360;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowProcess;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startShowsTheUnityPlayerAndListensForAds() {
        MainActivity game = AppHost.start();
        ViewGroup content = game.findViewById(android.R.id.content);
        assertTrue(content.getChildAt(0) instanceof UnityPlayer);
        // The started activity must have set itself as the ad manager's static listener, so ad
        // callbacks reach it.
        assertSame(game, UniRxQH360AdManager.adListener);
    }

    @Test
    public void bridgeAnswersQueriesAndWrapsMessagesForTheTarget() {
        MainActivity game = AppHost.start();
        // Known and unknown keys alike answer false, null or 0 here, and the test fixes these
        // defaults.
        assertFalse(game.requestBoolean("IS_DEBUG"));
        assertFalse(game.requestBoolean("HAS_LOGIN_FORM"));
        assertFalse(game.requestBoolean("nope"));
        assertNull(game.requestString("any"));
        assertEquals(0, game.requestInteger("any"));

        // This one call accounts for the first two messages below, msgId 2 and then 3, both still
        // sent to PlatformSdk.
        game.onAdCompleted(true);
        // Only messages sent after this call carry the new target name; the finally puts
        // PlatformSdk back even if a call throws.
        game.requestSetUnityTarget("Menu");
        try {
            game.onAdFailedToLoad();
            // The id and data are wrapped in the same JsonMessage form, so 7 and "ok" become
            // {"msgId":7,"data":"ok"}.
            game.sendToUnity(7, "ok");
        } finally {
            game.requestSetUnityTarget("PlatformSdk");
        }
        assertEquals(Arrays.asList(
                "PlatformSdk JsonMessage {\"msgId\":2,\"data\":\"\"}",
                "PlatformSdk JsonMessage {\"msgId\":3,\"data\":\"\"}",
                "Menu JsonMessage {\"msgId\":1,\"data\":\"\"}",
                "Menu JsonMessage {\"msgId\":7,\"data\":\"ok\"}"), AppHost.unityMessages());
    }

    @Test
    public void exitAsksFirstAndLeavesOnlyOnExit() {
        MainActivity game = AppHost.start();
        game.requestExit();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("真的要退出游戏吗？", shadowOf(dialog).getMessage().toString());
        assertEquals("再玩一会儿", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // The click's effect is posted to the main looper, so it is idled before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(game.isFinishing());
        // The negative button must neither finish the game nor start anything.
        assertNull(shadowOf(game).getNextStartedActivity());

        game.requestExit();
        dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("退出", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(game.isFinishing());
        // Confirming finishes the game, starts a home-screen intent and kills this process.
        assertTrue(shadowOf(game).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));
        assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
    }
}
