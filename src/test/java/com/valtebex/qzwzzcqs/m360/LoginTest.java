/*
 * Checks MainActivity's login flow through the isLoggedIn query: with the network up, a login
 * leaves the user logged in, even after a second requestLogin, and with the network down the login
 * fails with a toast and the user stays logged out.
 */
package com.valtebex.qzwzzcqs.m360;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @Test
    public void loginThenAccountSwitchKeepsTheUserLoggedIn() {
        MainActivity game = AppHost.start();
        assertFalse(game.requestBoolean("isLoggedIn"));
        game.requestLogin();
        assertTrue(game.requestBoolean("isLoggedIn"));
        game.requestLogin();
        assertTrue(game.requestBoolean("isLoggedIn"));
        // A successful login must show no toast at all.
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void loginWithoutTokenShowsTheFailureToast() {
        MainActivity game = AppHost.start();
        AppHost.networkOff();
        game.requestLogin();
        assertEquals("登录失败!", ShadowToast.getTextOfLatestToast());
        assertFalse(game.requestBoolean("isLoggedIn"));
    }
}
