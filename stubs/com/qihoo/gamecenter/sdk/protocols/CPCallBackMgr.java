/*
 * Stand-in for the 360 game SDK, a sign-in service that can't be had here: holds the callback
 * through which the SDK asks the game to run a function (0x82B login, 0x102 account switch).
 */
package com.qihoo.gamecenter.sdk.protocols;

import android.content.Context;

public class CPCallBackMgr {
    public interface MatrixCallBack {
        void execute(Context context, int functionCode, String sdkReserve);
    }
}
