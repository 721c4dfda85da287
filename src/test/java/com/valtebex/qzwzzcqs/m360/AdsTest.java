/*
 * Drives MainActivity's ad calls and checks both which activity the game starts and the exact list
 * of messages Unity receives, read back from the Unity log tag through AppHost. Every test starts
 * the app afresh through AppHost.start, and ad screens run only when the test launches the intent
 * the game recorded. Banner tests instead inspect the views added to a screen or to the game's own
 * content.
 */
package com.valtebex.qzwzzcqs.m360;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    /**
     * Each expected line is target, method and JSON body as AppHost.unityMessages gives them; only
     * msgId differs between the four outcomes, and data stays empty.
     */
    private static final String SHOWN = "PlatformSdk JsonMessage {\"msgId\":2,\"data\":\"\"}";
    private static final String FAILED = "PlatformSdk JsonMessage {\"msgId\":1,\"data\":\"\"}";
    private static final String CLICKED = "PlatformSdk JsonMessage {\"msgId\":3,\"data\":\"\"}";
    private static final String SKIPPED = "PlatformSdk JsonMessage {\"msgId\":4,\"data\":\"\"}";

    @Test
    public void videoAdReportsShown() {
        MainActivity game = AppHost.start();
        game.showAdvertising("reward");
        // The ad screen runs only when launched here, because Robolectric records started intents
        // instead of running them.
        Activity screen = AppHost.launchStarted(game);
        assertTrue(screen instanceof RewardVideoActivity);
        // Destroyed means the screen finished itself during create, since AppHost.launch destroys
        // at once any activity already finishing after create.
        assertTrue(screen.isDestroyed());
        assertEquals(Collections.singletonList(SHOWN), AppHost.unityMessages());
    }

    @Test
    public void videoReportsAClickAndAnEarlyClose() {
        clickVideo(true);
        clickVideo(false);
        // Both runs add to one message list, so these three messages are counted over the two runs
        // together.
        assertEquals(Arrays.asList(SHOWN, CLICKED, SKIPPED), AppHost.unityMessages());
    }

    /**
     * The stand-in's video plays to its end unclicked, so with no network to load it the test
     * makes the SDK's calls itself: the video plays, is clicked, and is closed.
     */
    private static void clickVideo(boolean toItsEnd) {
        MainActivity game = AppHost.start();
        AppHost.networkOff();
        game.showAdvertising("reward");
        ActivityController<RewardVideoActivity> controller =
                Robolectric.buildActivity(RewardVideoActivity.class, shadowOf(game).getNextStartedActivity()).create();
        controller.get().onAdVideoPlay();
        controller.get().onAdClick();
        controller.get().onAdClose(toItsEnd);
        controller.destroy();
    }

    @Test
    public void interstitialReportsShown() {
        MainActivity game = AppHost.start();
        game.showAdvertising("death");
        assertTrue(AppHost.launchStarted(game) instanceof InterstitialActivity);
        assertEquals(Collections.singletonList(SHOWN), AppHost.unityMessages());
    }

    @Test
    public void unknownTypeFailsAtOnce() {
        MainActivity game = AppHost.start();
        game.showAdvertising("bogus");
        // An unknown type must start no activity at all and report FAILED straight away.
        assertNull(AppHost.launchStarted(game));
        assertEquals(Collections.singletonList(FAILED), AppHost.unityMessages());
    }

    @Test
    public void failedLoadReportsFailure() {
        MainActivity game = AppHost.start();
        AppHost.networkOff();
        game.showAdvertising("relive");
        assertTrue(AppHost.launchStarted(game) instanceof RewardVideoActivity);
        // The reward screen still starts, so the failure comes from its load and not from
        // showAdvertising.
        assertEquals(Collections.singletonList(FAILED), AppHost.unityMessages());
    }

    @Test
    public void bannerScreenHoldsABanner() {
        MainActivity game = AppHost.start();
        BannerActivity.start(game);
        Activity screen = AppHost.launchStarted(game);
        // The banner is the first child of this container, the view that shows the text AD.
        ViewGroup container = screen.findViewById(R.id.layout_banner_container);
        assertEquals("AD", ((TextView) container.getChildAt(0)).getText().toString());
    }

    @Test
    public void gameBannerShowsOverTheGameUntilHidden() {
        MainActivity game = AppHost.start();
        ViewGroup content = game.findViewById(android.R.id.content);
        game.showBannerAds();
        game.showBannerAds();
        // Two calls must still add only one view, at index 1, above the UnityPlayer that stays at
        // index 0.
        assertEquals(2, content.getChildCount());
        ViewGroup container = (ViewGroup) content.getChildAt(1);
        assertEquals("AD", ((TextView) container.getChildAt(0)).getText().toString());

        game.hideBannerAds();
        assertEquals(1, content.getChildCount());
        game.hideBannerAds();
        // A second hide leaves the content unchanged, with the UnityPlayer still in it.
        assertEquals(1, content.getChildCount());
    }
}
