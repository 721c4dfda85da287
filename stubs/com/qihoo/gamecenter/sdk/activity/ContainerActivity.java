/*
 * Stand-in for the 360 game SDK, a sign-in service that can't be had here: the screen that the
 * login and account switch intents name. It shows nothing.
 */
package com.qihoo.gamecenter.sdk.activity;

import android.app.Activity;

public class ContainerActivity extends Activity {
}
