/*
 * Checks three helpers from the app's utils package: QihooUserInfo parsing, ProgressUtil's dialog
 * handling and the Utils device checks. Each test builds its own plain Activity with Robolectric.
 * The device test switches screen qualifiers and the network partway through, so its assertions
 * depend on their order.
 */
package com.valtebex.qzwzzcqs.m360.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Looper;

import com.valtebex.qzwzzcqs.m360.AppHost;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class HelpersTest {

    @Test
    public void userInfoParsesWrappedAndFlatInput() throws Exception {
        // The user may be wrapped under data with a status of ok, or given at top level as below;
        // both parse.
        QihooUserInfo wrapped = QihooUserInfo.parseJson(
                "{\"status\":\"ok\",\"data\":{\"id\":\"7\",\"name\":\"a\",\"avatar\":\"b\",\"nick\":\"n\"}}");
        assertEquals("7", wrapped.getId());
        assertEquals("n", wrapped.getNick());
        assertTrue(wrapped.isValid());
        QihooUserInfo flat = QihooUserInfo.parseJson("{\"id\":\"8\",\"name\":\"a\",\"avatar\":\"b\"}");
        assertEquals("8", flat.getId());
        // A field the input omits comes back null rather than empty.
        assertNull(flat.getSex());

        // parseJson gives null for empty text, for a user without an id, and for any status other
        // than ok.
        assertNull(QihooUserInfo.parseJson(""));
        assertNull(QihooUserInfo.parseJson("{\"name\":\"a\",\"avatar\":\"b\"}"));
        assertNull(QihooUserInfo.parseJson("{\"status\":\"error\",\"data\":{\"id\":\"7\",\"name\":\"a\",\"avatar\":\"b\"}}"));
        // parseUserInfo still builds an object from input without an id, and that object reports
        // itself invalid, where parseJson gives null.
        QihooUserInfo noId = QihooUserInfo.parseUserInfo(new JSONObject("{\"name\":\"a\",\"avatar\":\"b\"}"));
        assertEquals("a", noId.getName());
        assertFalse(noId.isValid());
    }

    @Test
    public void progressDialogShowsChangesAndDismisses() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ProgressDialog dialog = ProgressUtil.show(activity, "title", "wait");
        assertTrue(dialog.isShowing());
        assertEquals("wait", shadowOf(dialog).getMessage().toString());
        // A null title keeps the current one while the message is replaced.
        ProgressUtil.setText(dialog, null, "more");
        assertEquals("title", shadowOf(dialog).getTitle().toString());
        assertEquals("more", shadowOf(dialog).getMessage().toString());
        ProgressUtil.dismiss(dialog);
        assertFalse(dialog.isShowing());

        boolean[] cancelled = {false};
        // This overload takes resource ids and a cancel listener; the one-element array lets the
        // lambda record the call.
        dialog = ProgressUtil.show(activity, android.R.string.dialog_alert_title, android.R.string.ok,
                (DialogInterface d) -> cancelled[0] = true);
        assertEquals(activity.getText(android.R.string.ok), shadowOf(dialog).getMessage());
        dialog.cancel();
        // The cancel listener is run through the main looper, so it is idled before the check.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(cancelled[0]);
    }

    @Test
    @Config(qualifiers = "land")
    public void deviceChecksSeeNetworkAndOrientation() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        assertTrue(Utils.isNetAvailable(activity));
        assertTrue(Utils.isScreenLandscape(activity));
        // A null context is answered with false rather than an exception.
        assertFalse(Utils.isScreenLandscape(null));
        RuntimeEnvironment.setQualifiers("port");
        // After port is set, the application context reports portrait.
        assertFalse(Utils.isScreenLandscape(RuntimeEnvironment.getApplication()));
        AppHost.networkOff();
        assertFalse(Utils.isNetAvailable(activity));
    }
}
