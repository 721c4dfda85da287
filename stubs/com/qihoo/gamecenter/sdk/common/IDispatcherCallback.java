/*
 * Stand-in for the 360 game SDK, a sign-in service that can't be had here: the callback that
 * receives the JSON result of a login or an account switch.
 */
package com.qihoo.gamecenter.sdk.common;

public interface IDispatcherCallback {
    void onFinished(String data);
}
