/*
 * Stand-in for the 360 game SDK, a sign-in service that can't be had here. No server is asked:
 * while the device has a connected network every login or account switch succeeds with a new
 * access token; without one it answers an error.
 */
package com.qihoo.gamecenter.sdk.matrix;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.qihoo.gamecenter.sdk.common.IDispatcherCallback;
import com.qihoo.gamecenter.sdk.protocols.CPCallBackMgr;

import java.util.UUID;

public class Matrix {
    private static final int FUNCTION_SWITCH_ACCOUNT = 0x102;
    private static final int FUNCTION_LOGIN = 0x82B;

    /** Whether an account has signed in through this stand-in since the application started. */
    private static boolean sSignedIn;

    public static void initInApplication(Application application) {
        sSignedIn = false;
    }

    /** Asks the game at once to log in, or to switch accounts once one has signed in. */
    public static void setActivity(Activity activity, CPCallBackMgr.MatrixCallBack callback, boolean debug) {
        callback.execute(activity, sSignedIn ? FUNCTION_SWITCH_ACCOUNT : FUNCTION_LOGIN, "");
    }

    public static void execute(Activity activity, Intent intent, IDispatcherCallback callback) {
        signIn(activity, callback);
    }

    public static void invokeActivity(Activity activity, Intent intent, IDispatcherCallback callback) {
        signIn(activity, callback);
    }

    private static void signIn(Context context, IDispatcherCallback callback) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager.getActiveNetworkInfo();
        if (network == null || !network.isConnected()) {
            callback.onFinished("{\"errno\":1,\"errmsg\":\"network unavailable\"}");
            return;
        }
        sSignedIn = true;
        callback.onFinished("{\"errno\":0,\"data\":{\"access_token\":\"" + UUID.randomUUID() + "\"}}");
    }
}
